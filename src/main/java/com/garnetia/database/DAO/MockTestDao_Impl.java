/*
 * Serves each MockTestDao call against one RoomDatabase: arguments are bound by position into SQL,
 * and cursor rows are mapped back into the question, option, section, selected-option, fill-in and
 * report models. The constructor builds the insert adapters, the whole-row question update adapter
 * and the reusable update and delete statements once, and the methods only acquire and release
 * them. Each write runs inside its own transaction on __db. Each read runs a pooled
 * RoomSQLiteQuery and closes its cursor and releases its query in a finally block. In this class
 * only savePaperDetails and savePaperTimeElapsed write to PapersModel.
 */
package com.garnetia.database.DAO;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnetia.models.FillInTheBlackOptionsModel;
import com.garnetia.models.MockQuestionsModel;
import com.garnetia.models.OptionsModel;
import com.garnetia.models.QuestionReportModel;
import com.garnetia.models.SectionModel;
import com.garnetia.models.SelectedOptionsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * MockTestDao over the mock-test tables (questions, options, sections, selected options, fill-in
 * answers, report types) and the paper pause columns, in the form Room 2.2.5 writes.
 */
public final class MockTestDao_Impl implements MockTestDao {
  /**
   * Every statement and query here runs against this database, and each write method begins and
   * ends its own transaction on it. Android SQLite transactions nest, so a caller that opens an
   * outer transaction makes these writes commit or roll back with it.
   */
  private final RoomDatabase __db;

  /**
   * Writes one fill-in answer row per call. Under INSERT OR REPLACE, a row that collides on a key
   * is replaced rather than rejected.
   */
  private final EntityInsertionAdapter<FillInTheBlackOptionsModel> __insertionAdapterOfFillInTheBlackOptionsModel;

  /**
   * Inserts question rows, one at a time or as a batch, writing all 43 MockQuestionsModel columns.
   * These include the four view-state columns that the read paths restore through setters rather
   * than the constructor.
   */
  private final EntityInsertionAdapter<MockQuestionsModel> __insertionAdapterOfMockQuestionsModel;

  /**
   * Inserts option rows of eleven columns each, with replace-on-conflict.
   */
  private final EntityInsertionAdapter<OptionsModel> __insertionAdapterOfOptionsModel;

  /**
   * Inserts section rows of nineteen columns each, with replace-on-conflict.
   */
  private final EntityInsertionAdapter<SectionModel> __insertionAdapterOfSectionModel;

  /**
   * Backs updateSelectOptionTable. Despite that method's name it inserts, and the REPLACE conflict
   * rule makes it behave as an upsert for a colliding row.
   */
  private final EntityInsertionAdapter<SelectedOptionsModel> __insertionAdapterOfSelectedOptionsModel;

  /**
   * Stores report-type rows for getReportTypesFromLocal, replacing a row whose key already exists.
   */
  private final EntityInsertionAdapter<QuestionReportModel> __insertionAdapterOfQuestionReportModel;

  /**
   * Rewrites every column of one question row, matched on questionId. It never inserts, so an
   * unmatched questionId leaves the table unchanged.
   */
  private final EntityDeletionOrUpdateAdapter<MockQuestionsModel> __updateAdapterOfMockQuestionsModel;

  /**
   * Each SharedSQLiteStatement below holds one fixed UPDATE or DELETE, and its compiled form is
   * reused across calls. A method acquires it, binds every placeholder afresh, runs it, and
   * releases it after ending its transaction, so values from an earlier call never carry over.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateIntoQuestionTable;

  /**
   * Filters by questionId and paperId, unlike the question updates that match on questionId alone.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMarkedForReview;

  /**
   * Uses the same question-and-paper scope as the review-flag statement above.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkVisited;

  /**
   * Targets PapersModel, not a question table, and stores the paused-test string for one paper.
   */
  private final SharedSQLiteStatement __preparedStmtOfSavePaperDetails;

  /**
   * Removes all questions of one paper in a single statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromQuestionTable;

  /**
   * Option rows are keyed by question, so this delete takes a questionId, not a paper.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromOptionsTable;

  /**
   * Removes the sections of one paper, keyed like the question delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromSectionTable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAnswerFillInHindiLanguage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAnswerFillInEnglishLanguage;

  /**
   * Writes the language choice into one question row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLanguageInQuestion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromFillInTheTable;

  /**
   * Restores five per-question fields at once, matching question, section and paper together.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionTablefromPausedData;

  /**
   * Writes only lastTimeStop, under the same three-key match as the paused-data restore.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTimerStateInQuestionsModel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGivenAnswer;

  /**
   * Has the same SQL text as __preparedStmtOfUpdateTimeElapsed. Each is kept as its own statement
   * for its own DAO method.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSectionTableFromPausedData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTimeElapsed;

  /**
   * Targets PapersModel and writes the paper-wide elapsed time string.
   */
  private final SharedSQLiteStatement __preparedStmtOfSavePaperTimeElapsed;

  /**
   * Builds every adapter and shared statement up front. No SQL is compiled here, because each
   * createQuery runs only when its statement is first acquired.
   */
  public MockTestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Fill-in answers: questionId is bound as a long, and a null answer is bound as SQL NULL.
    this.__insertionAdapterOfFillInTheBlackOptionsModel = new EntityInsertionAdapter<FillInTheBlackOptionsModel>(__db) {
      @Override
      public String createQuery() {
        // The column order in this text fixes the placeholder numbers that bind uses: questionId
        // is 1 and answer is 2.
        return "INSERT OR REPLACE INTO `FillInTheBlackOptionsModel` (`questionId`,`answer`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FillInTheBlackOptionsModel value) {
        stmt.bindLong(1, value.getQuestionId());
        // Strings are checked for null first because bindString rejects a null value; the column
        // then stores SQL NULL instead.
        if (value.getAnswer() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAnswer());
        }
      }
    };
    // Question insert: positions 1 to 4 are the view-state columns, and 5 to 43 follow the
    // MockQuestionsModel constructor order used when reading rows back.
    this.__insertionAdapterOfMockQuestionsModel = new EntityInsertionAdapter<MockQuestionsModel>(__db) {
      @Override
      public String createQuery() {
        // There are 43 placeholders, one per listed column. Adding a column means adding it here,
        // to the placeholder list and to bind, or every later position shifts by one.
        return "INSERT OR REPLACE INTO `MockQuestionsModel` (`isMarkedForReview`,`isVisited`,`timeState`,`languageSelected`,`questionId`,`directionId`,`directionText`,`directionTextHindi`,`directionImage`,`directionImageHindi`,`packageId`,`sectionId`,`paperId`,`question`,`questionHindi`,`questionImage`,`questionImageHindi`,`explanation`,`explanationHindi`,`explanationLink`,`optionsType`,`status`,`userSelectedOptionId`,`serialNumber`,`orderOfQuestions`,`lastTimeStop`,`explainationImage`,`explainationImageHindi`,`isGivenAnswer`,`isAnswered`,`isCorrect`,`fillInTheBlankOption`,`fillInTheBlankOptionHindi`,`answer`,`answerHindi`,`attemptedQuestionsCount`,`correctQuestionsCount`,`incorrectQuestionsCount`,`fastTimeTaken`,`avgTimeTaken`,`timeTaken`,`correctMarking`,`negativeMarking`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MockQuestionsModel value) {
        final int _tmp;
        // Booleans are stored as 1 or 0, and the read paths turn any nonzero value back into true.
        _tmp = value.isMarkedForReview() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isVisited() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        // timeState and, at position 26, lastTimeStop are longs, and the read paths use getLong
        // for them, unlike the int columns around them.
        stmt.bindLong(3, value.getTimeState());
        stmt.bindLong(4, value.getLanguageSelected());
        // questionId is the column that the update adapter and most single-question statements
        // match on.
        stmt.bindLong(5, value.getQuestionId());
        stmt.bindLong(6, value.getDirectionId());
        // Direction text and images in both languages are optional: each null becomes SQL NULL,
        // and reads give null back.
        if (value.getDirectionText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDirectionText());
        }
        if (value.getDirectionTextHindi() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDirectionTextHindi());
        }
        if (value.getDirectionImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDirectionImage());
        }
        if (value.getDirectionImageHindi() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDirectionImageHindi());
        }
        // packageId, sectionId and paperId scope the reads: paper plus package for the paper-wide
        // lists, and section plus paper for the section lists.
        stmt.bindLong(11, value.getPackageId());
        stmt.bindLong(12, value.getSectionId());
        stmt.bindLong(13, value.getPaperId());
        if (value.getQuestion() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getQuestion());
        }
        if (value.getQuestionHindi() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getQuestionHindi());
        }
        if (value.getQuestionImage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getQuestionImage());
        }
        if (value.getQuestionImageHindi() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getQuestionImageHindi());
        }
        if (value.getExplanation() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExplanation());
        }
        if (value.getExplanationHindi() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExplanationHindi());
        }
        if (value.getExplanationLink() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExplanationLink());
        }
        stmt.bindLong(21, value.getOptionsType());
        final int _tmp_2;
        _tmp_2 = value.getStatus() ? 1 : 0;
        stmt.bindLong(22, _tmp_2);
        // userSelectedOptionId holds the single chosen option. updateIntoQuestionTable and the
        // paused-data restore overwrite it.
        stmt.bindLong(23, value.getUserSelectedOptionId());
        // serialNumber orders every list read of questions. orderOfQuestions is stored, but no
        // query here sorts by it.
        stmt.bindLong(24, value.getSerialNumber());
        stmt.bindLong(25, value.getOrderOfQuestions());
        // lastTimeStop is the per-question timer value that updateTimerStateInQuestionsModel
        // writes and getLastTimeState reads.
        stmt.bindLong(26, value.getLastTimeStop());
        if (value.getExplainationImage() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getExplainationImage());
        }
        if (value.getExplainationImageHindi() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getExplainationImageHindi());
        }
        // isGivenAnswer, isAnswered and isCorrect drive the correct, incorrect, skipped and
        // answered-count filters of the queries below.
        final int _tmp_3;
        _tmp_3 = value.isGivenAnswer() ? 1 : 0;
        stmt.bindLong(29, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isAnswered() ? 1 : 0;
        stmt.bindLong(30, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isCorrect() ? 1 : 0;
        stmt.bindLong(31, _tmp_5);
        if (value.getFillInTheBlankOption() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getFillInTheBlankOption());
        }
        if (value.getFillInTheBlankOptionHindi() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getFillInTheBlankOptionHindi());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getAnswer());
        }
        if (value.getAnswerHindi() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAnswerHindi());
        }
        // The count and time columns from attemptedQuestionsCount to timeTaken are ints, bound
        // widened to long.
        stmt.bindLong(36, value.getAttemptedQuestionsCount());
        stmt.bindLong(37, value.getCorrectQuestionsCount());
        stmt.bindLong(38, value.getIncorrectQuestionsCount());
        stmt.bindLong(39, value.getFastTimeTaken());
        stmt.bindLong(40, value.getAvgTimeTaken());
        stmt.bindLong(41, value.getTimeTaken());
        // correctMarking and negativeMarking are strings in this table, whereas SectionModel
        // stores its marking columns as doubles.
        if (value.getCorrectMarking() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getCorrectMarking());
        }
        if (value.getNegativeMarking() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getNegativeMarking());
        }
      }
    };
    // Option insert: eleven columns, booleans as 1 or 0, and nullable option texts and image
    // names.
    this.__insertionAdapterOfOptionsModel = new EntityInsertionAdapter<OptionsModel>(__db) {
      @Override
      public String createQuery() {
        // fetchFromOptions reads these rows back, and deleteFromOptionsTable removes them, both by
        // questionId.
        return "INSERT OR REPLACE INTO `OptionsModel` (`optionsId`,`questionId`,`option`,`optionHindi`,`optionImage`,`optionsHindiImage`,`isSelected`,`isAnswered`,`isCorrect`,`selectedOptionid`,`isSelectedMultiAnswer`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptionsModel value) {
        stmt.bindLong(1, value.getOptionsId());
        stmt.bindLong(2, value.getQuestionId());
        if (value.getOption() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOption());
        }
        if (value.getOptionHindi() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOptionHindi());
        }
        if (value.getOptionImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOptionImage());
        }
        if (value.getOptionsHindiImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOptionsHindiImage());
        }
        // The three option flags are each stored as 1 or 0 at positions 7 to 9.
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAnswered() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCorrect() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        // selectedOptionid is stored as given. isSelectedMultiAnswer, at position 11, is the last
        // bound value.
        stmt.bindLong(10, value.getSelectedOptionid());
        final int _tmp_3;
        _tmp_3 = value.isSelectedMultiAnswer() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
      }
    };
    // Section insert: the first eight positions are the fields the read paths set afterwards
    // through setters, and positions 9 to 19 are the constructor fields.
    this.__insertionAdapterOfSectionModel = new EntityInsertionAdapter<SectionModel>(__db) {
      @Override
      public String createQuery() {
        // `order` must stay backquoted because ORDER is an SQL keyword; fetchFromSections quotes
        // it the same way in its ORDER BY.
        return "INSERT OR REPLACE INTO `SectionModel` (`sectionTimeElapsed`,`isFromPractice`,`totalQuestion`,`attemptedQuestion`,`totalCorrect`,`categoryId`,`categorySlug`,`isSelected`,`sectionId`,`paperId`,`name`,`description`,`status`,`numberOfQuestions`,`correctMarking`,`negativemarking`,`time`,`warningTime`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectionModel value) {
        // sectionTimeElapsed is a nullable string. The paused-data and elapsed-time updates
        // overwrite it later.
        if (value.getSectionTimeElapsed() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSectionTimeElapsed());
        }
        final int _tmp;
        _tmp = value.isFromPractice() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // The totals from totalQuestion to categoryId are ints.
        stmt.bindLong(3, value.getTotalQuestion());
        stmt.bindLong(4, value.getAttemptedQuestion());
        stmt.bindLong(5, value.getTotalCorrect());
        stmt.bindLong(6, value.getCategoryId());
        if (value.getCategorySlug() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategorySlug());
        }
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // sectionId and paperId together identify a section in every section query here.
        stmt.bindLong(9, value.getSectionId());
        stmt.bindLong(10, value.getPaperId());
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDescription());
        }
        final int _tmp_2;
        _tmp_2 = value.getStatus() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        stmt.bindLong(14, value.getNumberOfQuestions());
        // Marking values are bound as doubles, so a fractional mark such as 0.25 survives the
        // round trip through getDouble.
        stmt.bindDouble(15, value.getCorrectMarking());
        stmt.bindDouble(16, value.getNegativemarking());
        if (value.getTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTime());
        }
        // warningTime is a long, while time is bound just above as a nullable string.
        stmt.bindLong(18, value.getWarningTime());
        // order is the value that fetchFromSections sorts by, ascending.
        stmt.bindLong(19, value.getOrder());
      }
    };
    // Selected options: one row per option of a question, holding its selected flag.
    this.__insertionAdapterOfSelectedOptionsModel = new EntityInsertionAdapter<SelectedOptionsModel>(__db) {
      @Override
      public String createQuery() {
        // Only three columns are stored. The pair of questionId and optionsId is what
        // fetchSelectedOption looks up.
        return "INSERT OR REPLACE INTO `SelectedOptionsModel` (`optionsId`,`questionId`,`isSelected`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectedOptionsModel value) {
        stmt.bindLong(1, value.getOptionsId());
        stmt.bindLong(2, value.getQuestionId());
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    // Report types: an id, a text and a selected flag.
    this.__insertionAdapterOfQuestionReportModel = new EntityInsertionAdapter<QuestionReportModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `QuestionReportModel` (`id`,`reporttext`,`isSelected`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionReportModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getReporttext() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReporttext());
        }
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    // Whole-row update used by updateMockTestModel. OR ABORT makes a constraint violation abort
    // the statement, and the surrounding transaction then rolls back because it is never marked
    // successful.
    this.__updateAdapterOfMockQuestionsModel = new EntityDeletionOrUpdateAdapter<MockQuestionsModel>(__db) {
      @Override
      public String createQuery() {
        // There are 44 placeholders: 43 SET values in the insert adapter's order, then the WHERE
        // key.
        return "UPDATE OR ABORT `MockQuestionsModel` SET `isMarkedForReview` = ?,`isVisited` = ?,`timeState` = ?,`languageSelected` = ?,`questionId` = ?,`directionId` = ?,`directionText` = ?,`directionTextHindi` = ?,`directionImage` = ?,`directionImageHindi` = ?,`packageId` = ?,`sectionId` = ?,`paperId` = ?,`question` = ?,`questionHindi` = ?,`questionImage` = ?,`questionImageHindi` = ?,`explanation` = ?,`explanationHindi` = ?,`explanationLink` = ?,`optionsType` = ?,`status` = ?,`userSelectedOptionId` = ?,`serialNumber` = ?,`orderOfQuestions` = ?,`lastTimeStop` = ?,`explainationImage` = ?,`explainationImageHindi` = ?,`isGivenAnswer` = ?,`isAnswered` = ?,`isCorrect` = ?,`fillInTheBlankOption` = ?,`fillInTheBlankOptionHindi` = ?,`answer` = ?,`answerHindi` = ?,`attemptedQuestionsCount` = ?,`correctQuestionsCount` = ?,`incorrectQuestionsCount` = ?,`fastTimeTaken` = ?,`avgTimeTaken` = ?,`timeTaken` = ?,`correctMarking` = ?,`negativeMarking` = ? WHERE `questionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MockQuestionsModel value) {
        final int _tmp;
        _tmp = value.isMarkedForReview() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isVisited() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        stmt.bindLong(3, value.getTimeState());
        stmt.bindLong(4, value.getLanguageSelected());
        stmt.bindLong(5, value.getQuestionId());
        stmt.bindLong(6, value.getDirectionId());
        if (value.getDirectionText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDirectionText());
        }
        if (value.getDirectionTextHindi() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDirectionTextHindi());
        }
        if (value.getDirectionImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDirectionImage());
        }
        if (value.getDirectionImageHindi() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDirectionImageHindi());
        }
        stmt.bindLong(11, value.getPackageId());
        stmt.bindLong(12, value.getSectionId());
        stmt.bindLong(13, value.getPaperId());
        if (value.getQuestion() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getQuestion());
        }
        if (value.getQuestionHindi() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getQuestionHindi());
        }
        if (value.getQuestionImage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getQuestionImage());
        }
        if (value.getQuestionImageHindi() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getQuestionImageHindi());
        }
        if (value.getExplanation() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExplanation());
        }
        if (value.getExplanationHindi() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExplanationHindi());
        }
        if (value.getExplanationLink() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExplanationLink());
        }
        stmt.bindLong(21, value.getOptionsType());
        final int _tmp_2;
        _tmp_2 = value.getStatus() ? 1 : 0;
        stmt.bindLong(22, _tmp_2);
        stmt.bindLong(23, value.getUserSelectedOptionId());
        stmt.bindLong(24, value.getSerialNumber());
        stmt.bindLong(25, value.getOrderOfQuestions());
        stmt.bindLong(26, value.getLastTimeStop());
        if (value.getExplainationImage() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getExplainationImage());
        }
        if (value.getExplainationImageHindi() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getExplainationImageHindi());
        }
        final int _tmp_3;
        _tmp_3 = value.isGivenAnswer() ? 1 : 0;
        stmt.bindLong(29, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isAnswered() ? 1 : 0;
        stmt.bindLong(30, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isCorrect() ? 1 : 0;
        stmt.bindLong(31, _tmp_5);
        if (value.getFillInTheBlankOption() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getFillInTheBlankOption());
        }
        if (value.getFillInTheBlankOptionHindi() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getFillInTheBlankOptionHindi());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getAnswer());
        }
        if (value.getAnswerHindi() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAnswerHindi());
        }
        stmt.bindLong(36, value.getAttemptedQuestionsCount());
        stmt.bindLong(37, value.getCorrectQuestionsCount());
        stmt.bindLong(38, value.getIncorrectQuestionsCount());
        stmt.bindLong(39, value.getFastTimeTaken());
        stmt.bindLong(40, value.getAvgTimeTaken());
        stmt.bindLong(41, value.getTimeTaken());
        if (value.getCorrectMarking() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getCorrectMarking());
        }
        if (value.getNegativeMarking() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getNegativeMarking());
        }
        // Position 44 binds questionId again as the WHERE key. The row is found by the object's
        // own id, and questionId is rewritten with the same value. Example: a model with
        // questionId 17 updates only rows whose questionId is 17.
        stmt.bindLong(44, value.getQuestionId());
      }
    };
    // Single-column update of the chosen option. It matches on questionId alone, so it reaches
    // that id's row in every paper and section stored.
    this.__preparedStmtOfUpdateIntoQuestionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update MockQuestionsModel set userSelectedOptionId = ? where questionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMarkedForReview = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Review-flag update scoped to one question in one paper.
        final String _query = "update MockQuestionsModel set isMarkedForReview = ? where questionId = ? and paperId =?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkVisited = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Visited-flag update with the same question-and-paper scope as the review flag.
        final String _query = "update MockQuestionsModel set isVisited = ? where questionId = ? and paperId =?";
        return _query;
      }
    };
    this.__preparedStmtOfSavePaperDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The paused state is one string per paper, stored in PapersModel.pausedMockTest; this
        // class does not read or interpret its format.
        final String _query = "update PapersModel set pausedMockTest =? where paperId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromQuestionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every question of a paper. Options, selected options and fill-in answers live in
        // their own tables keyed by questionId, and this statement names only MockQuestionsModel.
        final String _query = "delete from MockQuestionsModel where paperId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromOptionsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Options are removed one question at a time, so clearing a paper's options takes one call
        // per question id.
        final String _query = "delete from OptionsModel where questionId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromSectionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every section of a paper in one statement.
        final String _query = "delete from SectionModel where paperId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAnswerFillInHindiLanguage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the Hindi fill-in answer into the question row itself, separately from
        // FillInTheBlackOptionsModel.
        final String _query = "update MockQuestionsModel set fillInTheBlankOptionHindi =? where questionId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAnswerFillInEnglishLanguage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // English counterpart of the Hindi fill-in statement, also matched on questionId alone.
        final String _query = "update MockQuestionsModel set fillInTheBlankOption =? where questionId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLanguageInQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stores the language choice per question as an int, matched on questionId alone.
        final String _query = "update MockQuestionsModel set languageSelected =? where questionId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromFillInTheTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the stored fill-in answer row for one question.
        final String _query = "delete from FillInTheBlackOptionsModel where questionId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionTablefromPausedData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders: five SET values, then questionId, sectionId and paperId. The method
        // binds its arguments in exactly this order.
        final String _query = "update MockQuestionsModel set isVisited =?, lastTimeStop=?, userSelectedOptionId =?, isMarkedForReview= ?, isGivenAnswer= ?  where questionId=? and sectionId=? and paperId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTimerStateInQuestionsModel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Timer write scoped to question, section and paper.
        final String _query = "update MockQuestionsModel set lastTimeStop =? where questionId =? and sectionId =? and paperId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGivenAnswer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Answered-flag update, matched on questionId alone.
        final String _query = "update MockQuestionsModel set isGivenAnswer =? where questionId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSectionTableFromPausedData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Section elapsed time, stored as a string and scoped to section and paper.
        final String _query = "update SectionModel set sectionTimeElapsed =? where sectionId =? and paperId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTimeElapsed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same text as the paused-data section update.
        final String _query = "update SectionModel set sectionTimeElapsed =? where sectionId =? and paperId =?";
        return _query;
      }
    };
    this.__preparedStmtOfSavePaperTimeElapsed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Paper-wide elapsed time string, stored in PapersModel.
        final String _query = "update PapersModel set paperTimeElapsed =? where paperId=?";
        return _query;
      }
    };
  }

  /**
   * Lists every question of one paper and package in serialNumber order, or an empty list when
   * none match. Each column index is resolved once by name before the loop. Each row goes through
   * the 39-argument constructor, and the four view-state columns are then restored through
   * setters.
   */
  @Override
  public List<MockQuestionsModel> fetchQuestionsAll(final int paperId, final int packageId) {
    // Both filters are needed: matching paperId alone would also return rows stored for the same
    // paper under another packageId.
    final String _sql = "select * from MockQuestionsModel where paperId = ? and packageId=? order by serialNumber";
    // The pooled query object is sized for two arguments and must be released, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Argument positions start at 1: paperId fills the first placeholder and packageId the second,
    // matching the SQL order.
    _statement.bindLong(_argIndex, paperId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, packageId);
    // The read runs outside any transaction, and the cursor is consumed fully before the method
    // returns.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices are looked up by name, so the select * column order does not matter. A missing
      // column makes getColumnIndexOrThrow throw IllegalArgumentException before any row is read.
      final int _cursorIndexOfIsMarkedForReview = _cursor.getColumnIndexOrThrow("isMarkedForReview");
      final int _cursorIndexOfIsVisited = _cursor.getColumnIndexOrThrow("isVisited");
      final int _cursorIndexOfTimeState = _cursor.getColumnIndexOrThrow("timeState");
      final int _cursorIndexOfLanguageSelected = _cursor.getColumnIndexOrThrow("languageSelected");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfDirectionId = _cursor.getColumnIndexOrThrow("directionId");
      final int _cursorIndexOfDirectionText = _cursor.getColumnIndexOrThrow("directionText");
      final int _cursorIndexOfDirectionTextHindi = _cursor.getColumnIndexOrThrow("directionTextHindi");
      final int _cursorIndexOfDirectionImage = _cursor.getColumnIndexOrThrow("directionImage");
      final int _cursorIndexOfDirectionImageHindi = _cursor.getColumnIndexOrThrow("directionImageHindi");
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("packageId");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfQuestionHindi = _cursor.getColumnIndexOrThrow("questionHindi");
      final int _cursorIndexOfQuestionImage = _cursor.getColumnIndexOrThrow("questionImage");
      final int _cursorIndexOfQuestionImageHindi = _cursor.getColumnIndexOrThrow("questionImageHindi");
      final int _cursorIndexOfExplanation = _cursor.getColumnIndexOrThrow("explanation");
      final int _cursorIndexOfExplanationHindi = _cursor.getColumnIndexOrThrow("explanationHindi");
      final int _cursorIndexOfExplanationLink = _cursor.getColumnIndexOrThrow("explanationLink");
      final int _cursorIndexOfOptionsType = _cursor.getColumnIndexOrThrow("optionsType");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserSelectedOptionId = _cursor.getColumnIndexOrThrow("userSelectedOptionId");
      final int _cursorIndexOfSerialNumber = _cursor.getColumnIndexOrThrow("serialNumber");
      final int _cursorIndexOfOrderOfQuestions = _cursor.getColumnIndexOrThrow("orderOfQuestions");
      final int _cursorIndexOfLastTimeStop = _cursor.getColumnIndexOrThrow("lastTimeStop");
      final int _cursorIndexOfExplainationImage = _cursor.getColumnIndexOrThrow("explainationImage");
      final int _cursorIndexOfExplainationImageHindi = _cursor.getColumnIndexOrThrow("explainationImageHindi");
      final int _cursorIndexOfIsGivenAnswer = _cursor.getColumnIndexOrThrow("isGivenAnswer");
      final int _cursorIndexOfIsAnswered = _cursor.getColumnIndexOrThrow("isAnswered");
      final int _cursorIndexOfIsCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final int _cursorIndexOfFillInTheBlankOption = _cursor.getColumnIndexOrThrow("fillInTheBlankOption");
      final int _cursorIndexOfFillInTheBlankOptionHindi = _cursor.getColumnIndexOrThrow("fillInTheBlankOptionHindi");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfAnswerHindi = _cursor.getColumnIndexOrThrow("answerHindi");
      final int _cursorIndexOfAttemptedQuestionsCount = _cursor.getColumnIndexOrThrow("attemptedQuestionsCount");
      final int _cursorIndexOfCorrectQuestionsCount = _cursor.getColumnIndexOrThrow("correctQuestionsCount");
      final int _cursorIndexOfIncorrectQuestionsCount = _cursor.getColumnIndexOrThrow("incorrectQuestionsCount");
      final int _cursorIndexOfFastTimeTaken = _cursor.getColumnIndexOrThrow("fastTimeTaken");
      final int _cursorIndexOfAvgTimeTaken = _cursor.getColumnIndexOrThrow("avgTimeTaken");
      final int _cursorIndexOfTimeTaken = _cursor.getColumnIndexOrThrow("timeTaken");
      final int _cursorIndexOfCorrectMarking = _cursor.getColumnIndexOrThrow("correctMarking");
      final int _cursorIndexOfNegativeMarking = _cursor.getColumnIndexOrThrow("negativeMarking");
      // The list is presized to the cursor's row count, and zero rows give an empty list, never
      // null.
      final List<MockQuestionsModel> _result = new ArrayList<MockQuestionsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MockQuestionsModel _item;
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final int _tmpDirectionId;
        _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
        final String _tmpDirectionText;
        // getString returns null for SQL NULL, matching how the insert adapter stored null
        // strings.
        _tmpDirectionText = _cursor.getString(_cursorIndexOfDirectionText);
        final String _tmpDirectionTextHindi;
        _tmpDirectionTextHindi = _cursor.getString(_cursorIndexOfDirectionTextHindi);
        final String _tmpDirectionImage;
        _tmpDirectionImage = _cursor.getString(_cursorIndexOfDirectionImage);
        final String _tmpDirectionImageHindi;
        _tmpDirectionImageHindi = _cursor.getString(_cursorIndexOfDirectionImageHindi);
        final int _tmpPackageId;
        _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpPaperId;
        _tmpPaperId = _cursor.getInt(_cursorIndexOfPaperId);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        final String _tmpQuestionHindi;
        _tmpQuestionHindi = _cursor.getString(_cursorIndexOfQuestionHindi);
        final String _tmpQuestionImage;
        _tmpQuestionImage = _cursor.getString(_cursorIndexOfQuestionImage);
        final String _tmpQuestionImageHindi;
        _tmpQuestionImageHindi = _cursor.getString(_cursorIndexOfQuestionImageHindi);
        final String _tmpExplanation;
        _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        final String _tmpExplanationHindi;
        _tmpExplanationHindi = _cursor.getString(_cursorIndexOfExplanationHindi);
        final String _tmpExplanationLink;
        _tmpExplanationLink = _cursor.getString(_cursorIndexOfExplanationLink);
        final int _tmpOptionsType;
        _tmpOptionsType = _cursor.getInt(_cursorIndexOfOptionsType);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        // Any nonzero stored value reads as true, so both 1 and 2 give status true.
        _tmpStatus = _tmp != 0;
        final int _tmpUserSelectedOptionId;
        _tmpUserSelectedOptionId = _cursor.getInt(_cursorIndexOfUserSelectedOptionId);
        final int _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        final int _tmpOrderOfQuestions;
        _tmpOrderOfQuestions = _cursor.getInt(_cursorIndexOfOrderOfQuestions);
        final long _tmpLastTimeStop;
        // lastTimeStop comes back as a long, the same width it was written with.
        _tmpLastTimeStop = _cursor.getLong(_cursorIndexOfLastTimeStop);
        final String _tmpExplainationImage;
        _tmpExplainationImage = _cursor.getString(_cursorIndexOfExplainationImage);
        final String _tmpExplainationImageHindi;
        _tmpExplainationImageHindi = _cursor.getString(_cursorIndexOfExplainationImageHindi);
        final boolean _tmpIsGivenAnswer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGivenAnswer);
        _tmpIsGivenAnswer = _tmp_1 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_2 != 0;
        final boolean _tmpIsCorrect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCorrect);
        _tmpIsCorrect = _tmp_3 != 0;
        final String _tmpFillInTheBlankOption;
        _tmpFillInTheBlankOption = _cursor.getString(_cursorIndexOfFillInTheBlankOption);
        final String _tmpFillInTheBlankOptionHindi;
        _tmpFillInTheBlankOptionHindi = _cursor.getString(_cursorIndexOfFillInTheBlankOptionHindi);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        final String _tmpAnswerHindi;
        _tmpAnswerHindi = _cursor.getString(_cursorIndexOfAnswerHindi);
        final int _tmpAttemptedQuestionsCount;
        _tmpAttemptedQuestionsCount = _cursor.getInt(_cursorIndexOfAttemptedQuestionsCount);
        final int _tmpCorrectQuestionsCount;
        _tmpCorrectQuestionsCount = _cursor.getInt(_cursorIndexOfCorrectQuestionsCount);
        final int _tmpIncorrectQuestionsCount;
        _tmpIncorrectQuestionsCount = _cursor.getInt(_cursorIndexOfIncorrectQuestionsCount);
        final int _tmpFastTimeTaken;
        _tmpFastTimeTaken = _cursor.getInt(_cursorIndexOfFastTimeTaken);
        final int _tmpAvgTimeTaken;
        _tmpAvgTimeTaken = _cursor.getInt(_cursorIndexOfAvgTimeTaken);
        final int _tmpTimeTaken;
        _tmpTimeTaken = _cursor.getInt(_cursorIndexOfTimeTaken);
        final String _tmpCorrectMarking;
        _tmpCorrectMarking = _cursor.getString(_cursorIndexOfCorrectMarking);
        final String _tmpNegativeMarking;
        _tmpNegativeMarking = _cursor.getString(_cursorIndexOfNegativeMarking);
        // Constructor arguments follow the insert column order from questionId to negativeMarking.
        // A reordered constructor would swap same-typed values, such as the many String fields,
        // without any error.
        _item = new MockQuestionsModel(_tmpQuestionId,_tmpDirectionId,_tmpDirectionText,_tmpDirectionTextHindi,_tmpDirectionImage,_tmpDirectionImageHindi,_tmpPackageId,_tmpSectionId,_tmpPaperId,_tmpQuestion,_tmpQuestionHindi,_tmpQuestionImage,_tmpQuestionImageHindi,_tmpExplanation,_tmpExplanationHindi,_tmpExplanationLink,_tmpOptionsType,_tmpStatus,_tmpUserSelectedOptionId,_tmpSerialNumber,_tmpOrderOfQuestions,_tmpLastTimeStop,_tmpExplainationImage,_tmpExplainationImageHindi,_tmpIsGivenAnswer,_tmpIsAnswered,_tmpIsCorrect,_tmpFillInTheBlankOption,_tmpFillInTheBlankOptionHindi,_tmpAnswer,_tmpAnswerHindi,_tmpAttemptedQuestionsCount,_tmpCorrectQuestionsCount,_tmpIncorrectQuestionsCount,_tmpFastTimeTaken,_tmpAvgTimeTaken,_tmpTimeTaken,_tmpCorrectMarking,_tmpNegativeMarking);
        // The four fields outside the constructor come next, read from the first four columns of
        // the insert list.
        final boolean _tmpIsMarkedForReview;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsMarkedForReview);
        _tmpIsMarkedForReview = _tmp_4 != 0;
        _item.setMarkedForReview(_tmpIsMarkedForReview);
        final boolean _tmpIsVisited;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVisited);
        _tmpIsVisited = _tmp_5 != 0;
        _item.setVisited(_tmpIsVisited);
        final long _tmpTimeState;
        _tmpTimeState = _cursor.getLong(_cursorIndexOfTimeState);
        _item.setTimeState(_tmpTimeState);
        final int _tmpLanguageSelected;
        _tmpLanguageSelected = _cursor.getInt(_cursorIndexOfLanguageSelected);
        _item.setLanguageSelected(_tmpLanguageSelected);
        // Rows are appended in cursor order, which the ORDER BY fixes to ascending serialNumber.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query return the pooled RoomSQLiteQuery for reuse,
      // even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as fetchQuestionsAll, restricted to rows of the paper and package stored with
   * isCorrect equal to 1, in serialNumber order.
   */
  @Override
  public List<MockQuestionsModel> fetchCorrectQuestionsAll(final int paperId, final int packageId) {
    // Only the exact value 1 matches here, although the mapping turns any nonzero value into true;
    // rows written by this class hold only 0 or 1.
    final String _sql = "select * from MockQuestionsModel where paperId = ? and packageId=? and isCorrect=1  order by serialNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paperId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, packageId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIsMarkedForReview = _cursor.getColumnIndexOrThrow("isMarkedForReview");
      final int _cursorIndexOfIsVisited = _cursor.getColumnIndexOrThrow("isVisited");
      final int _cursorIndexOfTimeState = _cursor.getColumnIndexOrThrow("timeState");
      final int _cursorIndexOfLanguageSelected = _cursor.getColumnIndexOrThrow("languageSelected");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfDirectionId = _cursor.getColumnIndexOrThrow("directionId");
      final int _cursorIndexOfDirectionText = _cursor.getColumnIndexOrThrow("directionText");
      final int _cursorIndexOfDirectionTextHindi = _cursor.getColumnIndexOrThrow("directionTextHindi");
      final int _cursorIndexOfDirectionImage = _cursor.getColumnIndexOrThrow("directionImage");
      final int _cursorIndexOfDirectionImageHindi = _cursor.getColumnIndexOrThrow("directionImageHindi");
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("packageId");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfQuestionHindi = _cursor.getColumnIndexOrThrow("questionHindi");
      final int _cursorIndexOfQuestionImage = _cursor.getColumnIndexOrThrow("questionImage");
      final int _cursorIndexOfQuestionImageHindi = _cursor.getColumnIndexOrThrow("questionImageHindi");
      final int _cursorIndexOfExplanation = _cursor.getColumnIndexOrThrow("explanation");
      final int _cursorIndexOfExplanationHindi = _cursor.getColumnIndexOrThrow("explanationHindi");
      final int _cursorIndexOfExplanationLink = _cursor.getColumnIndexOrThrow("explanationLink");
      final int _cursorIndexOfOptionsType = _cursor.getColumnIndexOrThrow("optionsType");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserSelectedOptionId = _cursor.getColumnIndexOrThrow("userSelectedOptionId");
      final int _cursorIndexOfSerialNumber = _cursor.getColumnIndexOrThrow("serialNumber");
      final int _cursorIndexOfOrderOfQuestions = _cursor.getColumnIndexOrThrow("orderOfQuestions");
      final int _cursorIndexOfLastTimeStop = _cursor.getColumnIndexOrThrow("lastTimeStop");
      final int _cursorIndexOfExplainationImage = _cursor.getColumnIndexOrThrow("explainationImage");
      final int _cursorIndexOfExplainationImageHindi = _cursor.getColumnIndexOrThrow("explainationImageHindi");
      final int _cursorIndexOfIsGivenAnswer = _cursor.getColumnIndexOrThrow("isGivenAnswer");
      final int _cursorIndexOfIsAnswered = _cursor.getColumnIndexOrThrow("isAnswered");
      final int _cursorIndexOfIsCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final int _cursorIndexOfFillInTheBlankOption = _cursor.getColumnIndexOrThrow("fillInTheBlankOption");
      final int _cursorIndexOfFillInTheBlankOptionHindi = _cursor.getColumnIndexOrThrow("fillInTheBlankOptionHindi");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfAnswerHindi = _cursor.getColumnIndexOrThrow("answerHindi");
      final int _cursorIndexOfAttemptedQuestionsCount = _cursor.getColumnIndexOrThrow("attemptedQuestionsCount");
      final int _cursorIndexOfCorrectQuestionsCount = _cursor.getColumnIndexOrThrow("correctQuestionsCount");
      final int _cursorIndexOfIncorrectQuestionsCount = _cursor.getColumnIndexOrThrow("incorrectQuestionsCount");
      final int _cursorIndexOfFastTimeTaken = _cursor.getColumnIndexOrThrow("fastTimeTaken");
      final int _cursorIndexOfAvgTimeTaken = _cursor.getColumnIndexOrThrow("avgTimeTaken");
      final int _cursorIndexOfTimeTaken = _cursor.getColumnIndexOrThrow("timeTaken");
      final int _cursorIndexOfCorrectMarking = _cursor.getColumnIndexOrThrow("correctMarking");
      final int _cursorIndexOfNegativeMarking = _cursor.getColumnIndexOrThrow("negativeMarking");
      final List<MockQuestionsModel> _result = new ArrayList<MockQuestionsModel>(_cursor.getCount());
      // A paper with no correct answers yet leaves this loop unentered and returns an empty list.
      while(_cursor.moveToNext()) {
        final MockQuestionsModel _item;
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final int _tmpDirectionId;
        _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
        final String _tmpDirectionText;
        _tmpDirectionText = _cursor.getString(_cursorIndexOfDirectionText);
        final String _tmpDirectionTextHindi;
        _tmpDirectionTextHindi = _cursor.getString(_cursorIndexOfDirectionTextHindi);
        final String _tmpDirectionImage;
        _tmpDirectionImage = _cursor.getString(_cursorIndexOfDirectionImage);
        final String _tmpDirectionImageHindi;
        _tmpDirectionImageHindi = _cursor.getString(_cursorIndexOfDirectionImageHindi);
        final int _tmpPackageId;
        _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpPaperId;
        _tmpPaperId = _cursor.getInt(_cursorIndexOfPaperId);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        final String _tmpQuestionHindi;
        _tmpQuestionHindi = _cursor.getString(_cursorIndexOfQuestionHindi);
        final String _tmpQuestionImage;
        _tmpQuestionImage = _cursor.getString(_cursorIndexOfQuestionImage);
        final String _tmpQuestionImageHindi;
        _tmpQuestionImageHindi = _cursor.getString(_cursorIndexOfQuestionImageHindi);
        final String _tmpExplanation;
        _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        final String _tmpExplanationHindi;
        _tmpExplanationHindi = _cursor.getString(_cursorIndexOfExplanationHindi);
        final String _tmpExplanationLink;
        _tmpExplanationLink = _cursor.getString(_cursorIndexOfExplanationLink);
        final int _tmpOptionsType;
        _tmpOptionsType = _cursor.getInt(_cursorIndexOfOptionsType);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final int _tmpUserSelectedOptionId;
        _tmpUserSelectedOptionId = _cursor.getInt(_cursorIndexOfUserSelectedOptionId);
        final int _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        final int _tmpOrderOfQuestions;
        _tmpOrderOfQuestions = _cursor.getInt(_cursorIndexOfOrderOfQuestions);
        final long _tmpLastTimeStop;
        _tmpLastTimeStop = _cursor.getLong(_cursorIndexOfLastTimeStop);
        final String _tmpExplainationImage;
        _tmpExplainationImage = _cursor.getString(_cursorIndexOfExplainationImage);
        final String _tmpExplainationImageHindi;
        _tmpExplainationImageHindi = _cursor.getString(_cursorIndexOfExplainationImageHindi);
        final boolean _tmpIsGivenAnswer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGivenAnswer);
        _tmpIsGivenAnswer = _tmp_1 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_2 != 0;
        final boolean _tmpIsCorrect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCorrect);
        _tmpIsCorrect = _tmp_3 != 0;
        final String _tmpFillInTheBlankOption;
        _tmpFillInTheBlankOption = _cursor.getString(_cursorIndexOfFillInTheBlankOption);
        final String _tmpFillInTheBlankOptionHindi;
        _tmpFillInTheBlankOptionHindi = _cursor.getString(_cursorIndexOfFillInTheBlankOptionHindi);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        final String _tmpAnswerHindi;
        _tmpAnswerHindi = _cursor.getString(_cursorIndexOfAnswerHindi);
        final int _tmpAttemptedQuestionsCount;
        _tmpAttemptedQuestionsCount = _cursor.getInt(_cursorIndexOfAttemptedQuestionsCount);
        final int _tmpCorrectQuestionsCount;
        _tmpCorrectQuestionsCount = _cursor.getInt(_cursorIndexOfCorrectQuestionsCount);
        final int _tmpIncorrectQuestionsCount;
        _tmpIncorrectQuestionsCount = _cursor.getInt(_cursorIndexOfIncorrectQuestionsCount);
        final int _tmpFastTimeTaken;
        _tmpFastTimeTaken = _cursor.getInt(_cursorIndexOfFastTimeTaken);
        final int _tmpAvgTimeTaken;
        _tmpAvgTimeTaken = _cursor.getInt(_cursorIndexOfAvgTimeTaken);
        final int _tmpTimeTaken;
        _tmpTimeTaken = _cursor.getInt(_cursorIndexOfTimeTaken);
        final String _tmpCorrectMarking;
        _tmpCorrectMarking = _cursor.getString(_cursorIndexOfCorrectMarking);
        final String _tmpNegativeMarking;
        _tmpNegativeMarking = _cursor.getString(_cursorIndexOfNegativeMarking);
        _item = new MockQuestionsModel(_tmpQuestionId,_tmpDirectionId,_tmpDirectionText,_tmpDirectionTextHindi,_tmpDirectionImage,_tmpDirectionImageHindi,_tmpPackageId,_tmpSectionId,_tmpPaperId,_tmpQuestion,_tmpQuestionHindi,_tmpQuestionImage,_tmpQuestionImageHindi,_tmpExplanation,_tmpExplanationHindi,_tmpExplanationLink,_tmpOptionsType,_tmpStatus,_tmpUserSelectedOptionId,_tmpSerialNumber,_tmpOrderOfQuestions,_tmpLastTimeStop,_tmpExplainationImage,_tmpExplainationImageHindi,_tmpIsGivenAnswer,_tmpIsAnswered,_tmpIsCorrect,_tmpFillInTheBlankOption,_tmpFillInTheBlankOptionHindi,_tmpAnswer,_tmpAnswerHindi,_tmpAttemptedQuestionsCount,_tmpCorrectQuestionsCount,_tmpIncorrectQuestionsCount,_tmpFastTimeTaken,_tmpAvgTimeTaken,_tmpTimeTaken,_tmpCorrectMarking,_tmpNegativeMarking);
        final boolean _tmpIsMarkedForReview;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsMarkedForReview);
        _tmpIsMarkedForReview = _tmp_4 != 0;
        _item.setMarkedForReview(_tmpIsMarkedForReview);
        final boolean _tmpIsVisited;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVisited);
        _tmpIsVisited = _tmp_5 != 0;
        _item.setVisited(_tmpIsVisited);
        final long _tmpTimeState;
        _tmpTimeState = _cursor.getLong(_cursorIndexOfTimeState);
        _item.setTimeState(_tmpTimeState);
        final int _tmpLanguageSelected;
        _tmpLanguageSelected = _cursor.getInt(_cursorIndexOfLanguageSelected);
        _item.setLanguageSelected(_tmpLanguageSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists answered questions whose isCorrect is 0, in serialNumber order. Example: a row with
   * isAnswered 1 and isCorrect 0 is listed. A row with isAnswered 0 and isCorrect 0 is not, and
   * goes to the skipped list only if isGivenAnswer is also 0.
   */
  @Override
  public List<MockQuestionsModel> fetchUnCorrectQuestionsAll(final int paperId, final int packageId) {
    // isCorrect=0 on its own would also match rows with isAnswered 0, so both conditions are kept.
    final String _sql = "select * from MockQuestionsModel where paperId = ? and packageId=? and isCorrect=0 and isAnswered=1 order by serialNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paperId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, packageId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIsMarkedForReview = _cursor.getColumnIndexOrThrow("isMarkedForReview");
      final int _cursorIndexOfIsVisited = _cursor.getColumnIndexOrThrow("isVisited");
      final int _cursorIndexOfTimeState = _cursor.getColumnIndexOrThrow("timeState");
      final int _cursorIndexOfLanguageSelected = _cursor.getColumnIndexOrThrow("languageSelected");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfDirectionId = _cursor.getColumnIndexOrThrow("directionId");
      final int _cursorIndexOfDirectionText = _cursor.getColumnIndexOrThrow("directionText");
      final int _cursorIndexOfDirectionTextHindi = _cursor.getColumnIndexOrThrow("directionTextHindi");
      final int _cursorIndexOfDirectionImage = _cursor.getColumnIndexOrThrow("directionImage");
      final int _cursorIndexOfDirectionImageHindi = _cursor.getColumnIndexOrThrow("directionImageHindi");
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("packageId");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfQuestionHindi = _cursor.getColumnIndexOrThrow("questionHindi");
      final int _cursorIndexOfQuestionImage = _cursor.getColumnIndexOrThrow("questionImage");
      final int _cursorIndexOfQuestionImageHindi = _cursor.getColumnIndexOrThrow("questionImageHindi");
      final int _cursorIndexOfExplanation = _cursor.getColumnIndexOrThrow("explanation");
      final int _cursorIndexOfExplanationHindi = _cursor.getColumnIndexOrThrow("explanationHindi");
      final int _cursorIndexOfExplanationLink = _cursor.getColumnIndexOrThrow("explanationLink");
      final int _cursorIndexOfOptionsType = _cursor.getColumnIndexOrThrow("optionsType");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserSelectedOptionId = _cursor.getColumnIndexOrThrow("userSelectedOptionId");
      final int _cursorIndexOfSerialNumber = _cursor.getColumnIndexOrThrow("serialNumber");
      final int _cursorIndexOfOrderOfQuestions = _cursor.getColumnIndexOrThrow("orderOfQuestions");
      final int _cursorIndexOfLastTimeStop = _cursor.getColumnIndexOrThrow("lastTimeStop");
      final int _cursorIndexOfExplainationImage = _cursor.getColumnIndexOrThrow("explainationImage");
      final int _cursorIndexOfExplainationImageHindi = _cursor.getColumnIndexOrThrow("explainationImageHindi");
      final int _cursorIndexOfIsGivenAnswer = _cursor.getColumnIndexOrThrow("isGivenAnswer");
      final int _cursorIndexOfIsAnswered = _cursor.getColumnIndexOrThrow("isAnswered");
      final int _cursorIndexOfIsCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final int _cursorIndexOfFillInTheBlankOption = _cursor.getColumnIndexOrThrow("fillInTheBlankOption");
      final int _cursorIndexOfFillInTheBlankOptionHindi = _cursor.getColumnIndexOrThrow("fillInTheBlankOptionHindi");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfAnswerHindi = _cursor.getColumnIndexOrThrow("answerHindi");
      final int _cursorIndexOfAttemptedQuestionsCount = _cursor.getColumnIndexOrThrow("attemptedQuestionsCount");
      final int _cursorIndexOfCorrectQuestionsCount = _cursor.getColumnIndexOrThrow("correctQuestionsCount");
      final int _cursorIndexOfIncorrectQuestionsCount = _cursor.getColumnIndexOrThrow("incorrectQuestionsCount");
      final int _cursorIndexOfFastTimeTaken = _cursor.getColumnIndexOrThrow("fastTimeTaken");
      final int _cursorIndexOfAvgTimeTaken = _cursor.getColumnIndexOrThrow("avgTimeTaken");
      final int _cursorIndexOfTimeTaken = _cursor.getColumnIndexOrThrow("timeTaken");
      final int _cursorIndexOfCorrectMarking = _cursor.getColumnIndexOrThrow("correctMarking");
      final int _cursorIndexOfNegativeMarking = _cursor.getColumnIndexOrThrow("negativeMarking");
      final List<MockQuestionsModel> _result = new ArrayList<MockQuestionsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MockQuestionsModel _item;
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final int _tmpDirectionId;
        _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
        final String _tmpDirectionText;
        _tmpDirectionText = _cursor.getString(_cursorIndexOfDirectionText);
        final String _tmpDirectionTextHindi;
        _tmpDirectionTextHindi = _cursor.getString(_cursorIndexOfDirectionTextHindi);
        final String _tmpDirectionImage;
        _tmpDirectionImage = _cursor.getString(_cursorIndexOfDirectionImage);
        final String _tmpDirectionImageHindi;
        _tmpDirectionImageHindi = _cursor.getString(_cursorIndexOfDirectionImageHindi);
        final int _tmpPackageId;
        _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpPaperId;
        _tmpPaperId = _cursor.getInt(_cursorIndexOfPaperId);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        final String _tmpQuestionHindi;
        _tmpQuestionHindi = _cursor.getString(_cursorIndexOfQuestionHindi);
        final String _tmpQuestionImage;
        _tmpQuestionImage = _cursor.getString(_cursorIndexOfQuestionImage);
        final String _tmpQuestionImageHindi;
        _tmpQuestionImageHindi = _cursor.getString(_cursorIndexOfQuestionImageHindi);
        final String _tmpExplanation;
        _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        final String _tmpExplanationHindi;
        _tmpExplanationHindi = _cursor.getString(_cursorIndexOfExplanationHindi);
        final String _tmpExplanationLink;
        _tmpExplanationLink = _cursor.getString(_cursorIndexOfExplanationLink);
        final int _tmpOptionsType;
        _tmpOptionsType = _cursor.getInt(_cursorIndexOfOptionsType);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final int _tmpUserSelectedOptionId;
        _tmpUserSelectedOptionId = _cursor.getInt(_cursorIndexOfUserSelectedOptionId);
        final int _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        final int _tmpOrderOfQuestions;
        _tmpOrderOfQuestions = _cursor.getInt(_cursorIndexOfOrderOfQuestions);
        final long _tmpLastTimeStop;
        _tmpLastTimeStop = _cursor.getLong(_cursorIndexOfLastTimeStop);
        final String _tmpExplainationImage;
        _tmpExplainationImage = _cursor.getString(_cursorIndexOfExplainationImage);
        final String _tmpExplainationImageHindi;
        _tmpExplainationImageHindi = _cursor.getString(_cursorIndexOfExplainationImageHindi);
        final boolean _tmpIsGivenAnswer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGivenAnswer);
        _tmpIsGivenAnswer = _tmp_1 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_2 != 0;
        final boolean _tmpIsCorrect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCorrect);
        _tmpIsCorrect = _tmp_3 != 0;
        final String _tmpFillInTheBlankOption;
        _tmpFillInTheBlankOption = _cursor.getString(_cursorIndexOfFillInTheBlankOption);
        final String _tmpFillInTheBlankOptionHindi;
        _tmpFillInTheBlankOptionHindi = _cursor.getString(_cursorIndexOfFillInTheBlankOptionHindi);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        final String _tmpAnswerHindi;
        _tmpAnswerHindi = _cursor.getString(_cursorIndexOfAnswerHindi);
        final int _tmpAttemptedQuestionsCount;
        _tmpAttemptedQuestionsCount = _cursor.getInt(_cursorIndexOfAttemptedQuestionsCount);
        final int _tmpCorrectQuestionsCount;
        _tmpCorrectQuestionsCount = _cursor.getInt(_cursorIndexOfCorrectQuestionsCount);
        final int _tmpIncorrectQuestionsCount;
        _tmpIncorrectQuestionsCount = _cursor.getInt(_cursorIndexOfIncorrectQuestionsCount);
        final int _tmpFastTimeTaken;
        _tmpFastTimeTaken = _cursor.getInt(_cursorIndexOfFastTimeTaken);
        final int _tmpAvgTimeTaken;
        _tmpAvgTimeTaken = _cursor.getInt(_cursorIndexOfAvgTimeTaken);
        final int _tmpTimeTaken;
        _tmpTimeTaken = _cursor.getInt(_cursorIndexOfTimeTaken);
        final String _tmpCorrectMarking;
        _tmpCorrectMarking = _cursor.getString(_cursorIndexOfCorrectMarking);
        final String _tmpNegativeMarking;
        _tmpNegativeMarking = _cursor.getString(_cursorIndexOfNegativeMarking);
        _item = new MockQuestionsModel(_tmpQuestionId,_tmpDirectionId,_tmpDirectionText,_tmpDirectionTextHindi,_tmpDirectionImage,_tmpDirectionImageHindi,_tmpPackageId,_tmpSectionId,_tmpPaperId,_tmpQuestion,_tmpQuestionHindi,_tmpQuestionImage,_tmpQuestionImageHindi,_tmpExplanation,_tmpExplanationHindi,_tmpExplanationLink,_tmpOptionsType,_tmpStatus,_tmpUserSelectedOptionId,_tmpSerialNumber,_tmpOrderOfQuestions,_tmpLastTimeStop,_tmpExplainationImage,_tmpExplainationImageHindi,_tmpIsGivenAnswer,_tmpIsAnswered,_tmpIsCorrect,_tmpFillInTheBlankOption,_tmpFillInTheBlankOptionHindi,_tmpAnswer,_tmpAnswerHindi,_tmpAttemptedQuestionsCount,_tmpCorrectQuestionsCount,_tmpIncorrectQuestionsCount,_tmpFastTimeTaken,_tmpAvgTimeTaken,_tmpTimeTaken,_tmpCorrectMarking,_tmpNegativeMarking);
        final boolean _tmpIsMarkedForReview;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsMarkedForReview);
        _tmpIsMarkedForReview = _tmp_4 != 0;
        _item.setMarkedForReview(_tmpIsMarkedForReview);
        final boolean _tmpIsVisited;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVisited);
        _tmpIsVisited = _tmp_5 != 0;
        _item.setVisited(_tmpIsVisited);
        final long _tmpTimeState;
        _tmpTimeState = _cursor.getLong(_cursorIndexOfTimeState);
        _item.setTimeState(_tmpTimeState);
        final int _tmpLanguageSelected;
        _tmpLanguageSelected = _cursor.getInt(_cursorIndexOfLanguageSelected);
        _item.setLanguageSelected(_tmpLanguageSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists rows where both isGivenAnswer and isAnswered are 0, in serialNumber order. Example:
   * isGivenAnswer 1 with isAnswered 0 is left out, and so is isGivenAnswer 0 with isAnswered 1.
   */
  @Override
  public List<MockQuestionsModel> fetchSkippedQuestionsAll(final int paperId, final int packageId) {
    // The two flags are written by different code: updateGivenAnswer and the paused-data restore
    // write isGivenAnswer, while isAnswered is written only by the insert and whole-row update
    // adapters.
    final String _sql = "select * from MockQuestionsModel where paperId = ? and packageId=? and isGivenAnswer=0  and isAnswered= 0 order by serialNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paperId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, packageId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIsMarkedForReview = _cursor.getColumnIndexOrThrow("isMarkedForReview");
      final int _cursorIndexOfIsVisited = _cursor.getColumnIndexOrThrow("isVisited");
      final int _cursorIndexOfTimeState = _cursor.getColumnIndexOrThrow("timeState");
      final int _cursorIndexOfLanguageSelected = _cursor.getColumnIndexOrThrow("languageSelected");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfDirectionId = _cursor.getColumnIndexOrThrow("directionId");
      final int _cursorIndexOfDirectionText = _cursor.getColumnIndexOrThrow("directionText");
      final int _cursorIndexOfDirectionTextHindi = _cursor.getColumnIndexOrThrow("directionTextHindi");
      final int _cursorIndexOfDirectionImage = _cursor.getColumnIndexOrThrow("directionImage");
      final int _cursorIndexOfDirectionImageHindi = _cursor.getColumnIndexOrThrow("directionImageHindi");
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("packageId");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfQuestionHindi = _cursor.getColumnIndexOrThrow("questionHindi");
      final int _cursorIndexOfQuestionImage = _cursor.getColumnIndexOrThrow("questionImage");
      final int _cursorIndexOfQuestionImageHindi = _cursor.getColumnIndexOrThrow("questionImageHindi");
      final int _cursorIndexOfExplanation = _cursor.getColumnIndexOrThrow("explanation");
      final int _cursorIndexOfExplanationHindi = _cursor.getColumnIndexOrThrow("explanationHindi");
      final int _cursorIndexOfExplanationLink = _cursor.getColumnIndexOrThrow("explanationLink");
      final int _cursorIndexOfOptionsType = _cursor.getColumnIndexOrThrow("optionsType");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserSelectedOptionId = _cursor.getColumnIndexOrThrow("userSelectedOptionId");
      final int _cursorIndexOfSerialNumber = _cursor.getColumnIndexOrThrow("serialNumber");
      final int _cursorIndexOfOrderOfQuestions = _cursor.getColumnIndexOrThrow("orderOfQuestions");
      final int _cursorIndexOfLastTimeStop = _cursor.getColumnIndexOrThrow("lastTimeStop");
      final int _cursorIndexOfExplainationImage = _cursor.getColumnIndexOrThrow("explainationImage");
      final int _cursorIndexOfExplainationImageHindi = _cursor.getColumnIndexOrThrow("explainationImageHindi");
      final int _cursorIndexOfIsGivenAnswer = _cursor.getColumnIndexOrThrow("isGivenAnswer");
      final int _cursorIndexOfIsAnswered = _cursor.getColumnIndexOrThrow("isAnswered");
      final int _cursorIndexOfIsCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final int _cursorIndexOfFillInTheBlankOption = _cursor.getColumnIndexOrThrow("fillInTheBlankOption");
      final int _cursorIndexOfFillInTheBlankOptionHindi = _cursor.getColumnIndexOrThrow("fillInTheBlankOptionHindi");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfAnswerHindi = _cursor.getColumnIndexOrThrow("answerHindi");
      final int _cursorIndexOfAttemptedQuestionsCount = _cursor.getColumnIndexOrThrow("attemptedQuestionsCount");
      final int _cursorIndexOfCorrectQuestionsCount = _cursor.getColumnIndexOrThrow("correctQuestionsCount");
      final int _cursorIndexOfIncorrectQuestionsCount = _cursor.getColumnIndexOrThrow("incorrectQuestionsCount");
      final int _cursorIndexOfFastTimeTaken = _cursor.getColumnIndexOrThrow("fastTimeTaken");
      final int _cursorIndexOfAvgTimeTaken = _cursor.getColumnIndexOrThrow("avgTimeTaken");
      final int _cursorIndexOfTimeTaken = _cursor.getColumnIndexOrThrow("timeTaken");
      final int _cursorIndexOfCorrectMarking = _cursor.getColumnIndexOrThrow("correctMarking");
      final int _cursorIndexOfNegativeMarking = _cursor.getColumnIndexOrThrow("negativeMarking");
      final List<MockQuestionsModel> _result = new ArrayList<MockQuestionsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MockQuestionsModel _item;
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final int _tmpDirectionId;
        _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
        final String _tmpDirectionText;
        _tmpDirectionText = _cursor.getString(_cursorIndexOfDirectionText);
        final String _tmpDirectionTextHindi;
        _tmpDirectionTextHindi = _cursor.getString(_cursorIndexOfDirectionTextHindi);
        final String _tmpDirectionImage;
        _tmpDirectionImage = _cursor.getString(_cursorIndexOfDirectionImage);
        final String _tmpDirectionImageHindi;
        _tmpDirectionImageHindi = _cursor.getString(_cursorIndexOfDirectionImageHindi);
        final int _tmpPackageId;
        _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpPaperId;
        _tmpPaperId = _cursor.getInt(_cursorIndexOfPaperId);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        final String _tmpQuestionHindi;
        _tmpQuestionHindi = _cursor.getString(_cursorIndexOfQuestionHindi);
        final String _tmpQuestionImage;
        _tmpQuestionImage = _cursor.getString(_cursorIndexOfQuestionImage);
        final String _tmpQuestionImageHindi;
        _tmpQuestionImageHindi = _cursor.getString(_cursorIndexOfQuestionImageHindi);
        final String _tmpExplanation;
        _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        final String _tmpExplanationHindi;
        _tmpExplanationHindi = _cursor.getString(_cursorIndexOfExplanationHindi);
        final String _tmpExplanationLink;
        _tmpExplanationLink = _cursor.getString(_cursorIndexOfExplanationLink);
        final int _tmpOptionsType;
        _tmpOptionsType = _cursor.getInt(_cursorIndexOfOptionsType);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final int _tmpUserSelectedOptionId;
        _tmpUserSelectedOptionId = _cursor.getInt(_cursorIndexOfUserSelectedOptionId);
        final int _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        final int _tmpOrderOfQuestions;
        _tmpOrderOfQuestions = _cursor.getInt(_cursorIndexOfOrderOfQuestions);
        final long _tmpLastTimeStop;
        _tmpLastTimeStop = _cursor.getLong(_cursorIndexOfLastTimeStop);
        final String _tmpExplainationImage;
        _tmpExplainationImage = _cursor.getString(_cursorIndexOfExplainationImage);
        final String _tmpExplainationImageHindi;
        _tmpExplainationImageHindi = _cursor.getString(_cursorIndexOfExplainationImageHindi);
        final boolean _tmpIsGivenAnswer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGivenAnswer);
        _tmpIsGivenAnswer = _tmp_1 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_2 != 0;
        final boolean _tmpIsCorrect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCorrect);
        _tmpIsCorrect = _tmp_3 != 0;
        final String _tmpFillInTheBlankOption;
        _tmpFillInTheBlankOption = _cursor.getString(_cursorIndexOfFillInTheBlankOption);
        final String _tmpFillInTheBlankOptionHindi;
        _tmpFillInTheBlankOptionHindi = _cursor.getString(_cursorIndexOfFillInTheBlankOptionHindi);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        final String _tmpAnswerHindi;
        _tmpAnswerHindi = _cursor.getString(_cursorIndexOfAnswerHindi);
        final int _tmpAttemptedQuestionsCount;
        _tmpAttemptedQuestionsCount = _cursor.getInt(_cursorIndexOfAttemptedQuestionsCount);
        final int _tmpCorrectQuestionsCount;
        _tmpCorrectQuestionsCount = _cursor.getInt(_cursorIndexOfCorrectQuestionsCount);
        final int _tmpIncorrectQuestionsCount;
        _tmpIncorrectQuestionsCount = _cursor.getInt(_cursorIndexOfIncorrectQuestionsCount);
        final int _tmpFastTimeTaken;
        _tmpFastTimeTaken = _cursor.getInt(_cursorIndexOfFastTimeTaken);
        final int _tmpAvgTimeTaken;
        _tmpAvgTimeTaken = _cursor.getInt(_cursorIndexOfAvgTimeTaken);
        final int _tmpTimeTaken;
        _tmpTimeTaken = _cursor.getInt(_cursorIndexOfTimeTaken);
        final String _tmpCorrectMarking;
        _tmpCorrectMarking = _cursor.getString(_cursorIndexOfCorrectMarking);
        final String _tmpNegativeMarking;
        _tmpNegativeMarking = _cursor.getString(_cursorIndexOfNegativeMarking);
        _item = new MockQuestionsModel(_tmpQuestionId,_tmpDirectionId,_tmpDirectionText,_tmpDirectionTextHindi,_tmpDirectionImage,_tmpDirectionImageHindi,_tmpPackageId,_tmpSectionId,_tmpPaperId,_tmpQuestion,_tmpQuestionHindi,_tmpQuestionImage,_tmpQuestionImageHindi,_tmpExplanation,_tmpExplanationHindi,_tmpExplanationLink,_tmpOptionsType,_tmpStatus,_tmpUserSelectedOptionId,_tmpSerialNumber,_tmpOrderOfQuestions,_tmpLastTimeStop,_tmpExplainationImage,_tmpExplainationImageHindi,_tmpIsGivenAnswer,_tmpIsAnswered,_tmpIsCorrect,_tmpFillInTheBlankOption,_tmpFillInTheBlankOptionHindi,_tmpAnswer,_tmpAnswerHindi,_tmpAttemptedQuestionsCount,_tmpCorrectQuestionsCount,_tmpIncorrectQuestionsCount,_tmpFastTimeTaken,_tmpAvgTimeTaken,_tmpTimeTaken,_tmpCorrectMarking,_tmpNegativeMarking);
        final boolean _tmpIsMarkedForReview;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsMarkedForReview);
        _tmpIsMarkedForReview = _tmp_4 != 0;
        _item.setMarkedForReview(_tmpIsMarkedForReview);
        final boolean _tmpIsVisited;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVisited);
        _tmpIsVisited = _tmp_5 != 0;
        _item.setVisited(_tmpIsVisited);
        final long _tmpTimeState;
        _tmpTimeState = _cursor.getLong(_cursorIndexOfTimeState);
        _item.setTimeState(_tmpTimeState);
        final int _tmpLanguageSelected;
        _tmpLanguageSelected = _cursor.getInt(_cursorIndexOfLanguageSelected);
        _item.setLanguageSelected(_tmpLanguageSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the questions of one section of a paper in serialNumber order, without the package
   * filter that the paper-wide reads use.
   */
  @Override
  public List<MockQuestionsModel> fetchQuestionsSectionWise(final int sectionId, final int paperId) {
    // sectionId fills the first placeholder and paperId the second.
    final String _sql = "select * from MockQuestionsModel where sectionId = ? and paperId = ? order by serialNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, paperId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIsMarkedForReview = _cursor.getColumnIndexOrThrow("isMarkedForReview");
      final int _cursorIndexOfIsVisited = _cursor.getColumnIndexOrThrow("isVisited");
      final int _cursorIndexOfTimeState = _cursor.getColumnIndexOrThrow("timeState");
      final int _cursorIndexOfLanguageSelected = _cursor.getColumnIndexOrThrow("languageSelected");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfDirectionId = _cursor.getColumnIndexOrThrow("directionId");
      final int _cursorIndexOfDirectionText = _cursor.getColumnIndexOrThrow("directionText");
      final int _cursorIndexOfDirectionTextHindi = _cursor.getColumnIndexOrThrow("directionTextHindi");
      final int _cursorIndexOfDirectionImage = _cursor.getColumnIndexOrThrow("directionImage");
      final int _cursorIndexOfDirectionImageHindi = _cursor.getColumnIndexOrThrow("directionImageHindi");
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("packageId");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfQuestionHindi = _cursor.getColumnIndexOrThrow("questionHindi");
      final int _cursorIndexOfQuestionImage = _cursor.getColumnIndexOrThrow("questionImage");
      final int _cursorIndexOfQuestionImageHindi = _cursor.getColumnIndexOrThrow("questionImageHindi");
      final int _cursorIndexOfExplanation = _cursor.getColumnIndexOrThrow("explanation");
      final int _cursorIndexOfExplanationHindi = _cursor.getColumnIndexOrThrow("explanationHindi");
      final int _cursorIndexOfExplanationLink = _cursor.getColumnIndexOrThrow("explanationLink");
      final int _cursorIndexOfOptionsType = _cursor.getColumnIndexOrThrow("optionsType");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserSelectedOptionId = _cursor.getColumnIndexOrThrow("userSelectedOptionId");
      final int _cursorIndexOfSerialNumber = _cursor.getColumnIndexOrThrow("serialNumber");
      final int _cursorIndexOfOrderOfQuestions = _cursor.getColumnIndexOrThrow("orderOfQuestions");
      final int _cursorIndexOfLastTimeStop = _cursor.getColumnIndexOrThrow("lastTimeStop");
      final int _cursorIndexOfExplainationImage = _cursor.getColumnIndexOrThrow("explainationImage");
      final int _cursorIndexOfExplainationImageHindi = _cursor.getColumnIndexOrThrow("explainationImageHindi");
      final int _cursorIndexOfIsGivenAnswer = _cursor.getColumnIndexOrThrow("isGivenAnswer");
      final int _cursorIndexOfIsAnswered = _cursor.getColumnIndexOrThrow("isAnswered");
      final int _cursorIndexOfIsCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final int _cursorIndexOfFillInTheBlankOption = _cursor.getColumnIndexOrThrow("fillInTheBlankOption");
      final int _cursorIndexOfFillInTheBlankOptionHindi = _cursor.getColumnIndexOrThrow("fillInTheBlankOptionHindi");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfAnswerHindi = _cursor.getColumnIndexOrThrow("answerHindi");
      final int _cursorIndexOfAttemptedQuestionsCount = _cursor.getColumnIndexOrThrow("attemptedQuestionsCount");
      final int _cursorIndexOfCorrectQuestionsCount = _cursor.getColumnIndexOrThrow("correctQuestionsCount");
      final int _cursorIndexOfIncorrectQuestionsCount = _cursor.getColumnIndexOrThrow("incorrectQuestionsCount");
      final int _cursorIndexOfFastTimeTaken = _cursor.getColumnIndexOrThrow("fastTimeTaken");
      final int _cursorIndexOfAvgTimeTaken = _cursor.getColumnIndexOrThrow("avgTimeTaken");
      final int _cursorIndexOfTimeTaken = _cursor.getColumnIndexOrThrow("timeTaken");
      final int _cursorIndexOfCorrectMarking = _cursor.getColumnIndexOrThrow("correctMarking");
      final int _cursorIndexOfNegativeMarking = _cursor.getColumnIndexOrThrow("negativeMarking");
      final List<MockQuestionsModel> _result = new ArrayList<MockQuestionsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MockQuestionsModel _item;
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final int _tmpDirectionId;
        _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
        final String _tmpDirectionText;
        _tmpDirectionText = _cursor.getString(_cursorIndexOfDirectionText);
        final String _tmpDirectionTextHindi;
        _tmpDirectionTextHindi = _cursor.getString(_cursorIndexOfDirectionTextHindi);
        final String _tmpDirectionImage;
        _tmpDirectionImage = _cursor.getString(_cursorIndexOfDirectionImage);
        final String _tmpDirectionImageHindi;
        _tmpDirectionImageHindi = _cursor.getString(_cursorIndexOfDirectionImageHindi);
        final int _tmpPackageId;
        _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpPaperId;
        _tmpPaperId = _cursor.getInt(_cursorIndexOfPaperId);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        final String _tmpQuestionHindi;
        _tmpQuestionHindi = _cursor.getString(_cursorIndexOfQuestionHindi);
        final String _tmpQuestionImage;
        _tmpQuestionImage = _cursor.getString(_cursorIndexOfQuestionImage);
        final String _tmpQuestionImageHindi;
        _tmpQuestionImageHindi = _cursor.getString(_cursorIndexOfQuestionImageHindi);
        final String _tmpExplanation;
        _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        final String _tmpExplanationHindi;
        _tmpExplanationHindi = _cursor.getString(_cursorIndexOfExplanationHindi);
        final String _tmpExplanationLink;
        _tmpExplanationLink = _cursor.getString(_cursorIndexOfExplanationLink);
        final int _tmpOptionsType;
        _tmpOptionsType = _cursor.getInt(_cursorIndexOfOptionsType);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final int _tmpUserSelectedOptionId;
        _tmpUserSelectedOptionId = _cursor.getInt(_cursorIndexOfUserSelectedOptionId);
        final int _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        final int _tmpOrderOfQuestions;
        _tmpOrderOfQuestions = _cursor.getInt(_cursorIndexOfOrderOfQuestions);
        final long _tmpLastTimeStop;
        _tmpLastTimeStop = _cursor.getLong(_cursorIndexOfLastTimeStop);
        final String _tmpExplainationImage;
        _tmpExplainationImage = _cursor.getString(_cursorIndexOfExplainationImage);
        final String _tmpExplainationImageHindi;
        _tmpExplainationImageHindi = _cursor.getString(_cursorIndexOfExplainationImageHindi);
        final boolean _tmpIsGivenAnswer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGivenAnswer);
        _tmpIsGivenAnswer = _tmp_1 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_2 != 0;
        final boolean _tmpIsCorrect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCorrect);
        _tmpIsCorrect = _tmp_3 != 0;
        final String _tmpFillInTheBlankOption;
        _tmpFillInTheBlankOption = _cursor.getString(_cursorIndexOfFillInTheBlankOption);
        final String _tmpFillInTheBlankOptionHindi;
        _tmpFillInTheBlankOptionHindi = _cursor.getString(_cursorIndexOfFillInTheBlankOptionHindi);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        final String _tmpAnswerHindi;
        _tmpAnswerHindi = _cursor.getString(_cursorIndexOfAnswerHindi);
        final int _tmpAttemptedQuestionsCount;
        _tmpAttemptedQuestionsCount = _cursor.getInt(_cursorIndexOfAttemptedQuestionsCount);
        final int _tmpCorrectQuestionsCount;
        _tmpCorrectQuestionsCount = _cursor.getInt(_cursorIndexOfCorrectQuestionsCount);
        final int _tmpIncorrectQuestionsCount;
        _tmpIncorrectQuestionsCount = _cursor.getInt(_cursorIndexOfIncorrectQuestionsCount);
        final int _tmpFastTimeTaken;
        _tmpFastTimeTaken = _cursor.getInt(_cursorIndexOfFastTimeTaken);
        final int _tmpAvgTimeTaken;
        _tmpAvgTimeTaken = _cursor.getInt(_cursorIndexOfAvgTimeTaken);
        final int _tmpTimeTaken;
        _tmpTimeTaken = _cursor.getInt(_cursorIndexOfTimeTaken);
        final String _tmpCorrectMarking;
        _tmpCorrectMarking = _cursor.getString(_cursorIndexOfCorrectMarking);
        final String _tmpNegativeMarking;
        _tmpNegativeMarking = _cursor.getString(_cursorIndexOfNegativeMarking);
        _item = new MockQuestionsModel(_tmpQuestionId,_tmpDirectionId,_tmpDirectionText,_tmpDirectionTextHindi,_tmpDirectionImage,_tmpDirectionImageHindi,_tmpPackageId,_tmpSectionId,_tmpPaperId,_tmpQuestion,_tmpQuestionHindi,_tmpQuestionImage,_tmpQuestionImageHindi,_tmpExplanation,_tmpExplanationHindi,_tmpExplanationLink,_tmpOptionsType,_tmpStatus,_tmpUserSelectedOptionId,_tmpSerialNumber,_tmpOrderOfQuestions,_tmpLastTimeStop,_tmpExplainationImage,_tmpExplainationImageHindi,_tmpIsGivenAnswer,_tmpIsAnswered,_tmpIsCorrect,_tmpFillInTheBlankOption,_tmpFillInTheBlankOptionHindi,_tmpAnswer,_tmpAnswerHindi,_tmpAttemptedQuestionsCount,_tmpCorrectQuestionsCount,_tmpIncorrectQuestionsCount,_tmpFastTimeTaken,_tmpAvgTimeTaken,_tmpTimeTaken,_tmpCorrectMarking,_tmpNegativeMarking);
        final boolean _tmpIsMarkedForReview;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsMarkedForReview);
        _tmpIsMarkedForReview = _tmp_4 != 0;
        _item.setMarkedForReview(_tmpIsMarkedForReview);
        final boolean _tmpIsVisited;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVisited);
        _tmpIsVisited = _tmp_5 != 0;
        _item.setVisited(_tmpIsVisited);
        final long _tmpTimeState;
        _tmpTimeState = _cursor.getLong(_cursorIndexOfTimeState);
        _item.setTimeState(_tmpTimeState);
        final int _tmpLanguageSelected;
        _tmpLanguageSelected = _cursor.getInt(_cursorIndexOfLanguageSelected);
        _item.setLanguageSelected(_tmpLanguageSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Section-scoped counterpart of fetchCorrectQuestionsAll: rows of one section and paper with
   * isCorrect 1.
   */
  @Override
  public List<MockQuestionsModel> fetchCorrectQuestionsSectionWise(final int sectionId, final int paperId) {
    // No package filter applies, so a section shared by rows under several packages lists all of
    // them.
    final String _sql = "select * from MockQuestionsModel where sectionId = ? and paperId = ? and isCorrect=1 order by serialNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, paperId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIsMarkedForReview = _cursor.getColumnIndexOrThrow("isMarkedForReview");
      final int _cursorIndexOfIsVisited = _cursor.getColumnIndexOrThrow("isVisited");
      final int _cursorIndexOfTimeState = _cursor.getColumnIndexOrThrow("timeState");
      final int _cursorIndexOfLanguageSelected = _cursor.getColumnIndexOrThrow("languageSelected");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfDirectionId = _cursor.getColumnIndexOrThrow("directionId");
      final int _cursorIndexOfDirectionText = _cursor.getColumnIndexOrThrow("directionText");
      final int _cursorIndexOfDirectionTextHindi = _cursor.getColumnIndexOrThrow("directionTextHindi");
      final int _cursorIndexOfDirectionImage = _cursor.getColumnIndexOrThrow("directionImage");
      final int _cursorIndexOfDirectionImageHindi = _cursor.getColumnIndexOrThrow("directionImageHindi");
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("packageId");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfQuestionHindi = _cursor.getColumnIndexOrThrow("questionHindi");
      final int _cursorIndexOfQuestionImage = _cursor.getColumnIndexOrThrow("questionImage");
      final int _cursorIndexOfQuestionImageHindi = _cursor.getColumnIndexOrThrow("questionImageHindi");
      final int _cursorIndexOfExplanation = _cursor.getColumnIndexOrThrow("explanation");
      final int _cursorIndexOfExplanationHindi = _cursor.getColumnIndexOrThrow("explanationHindi");
      final int _cursorIndexOfExplanationLink = _cursor.getColumnIndexOrThrow("explanationLink");
      final int _cursorIndexOfOptionsType = _cursor.getColumnIndexOrThrow("optionsType");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserSelectedOptionId = _cursor.getColumnIndexOrThrow("userSelectedOptionId");
      final int _cursorIndexOfSerialNumber = _cursor.getColumnIndexOrThrow("serialNumber");
      final int _cursorIndexOfOrderOfQuestions = _cursor.getColumnIndexOrThrow("orderOfQuestions");
      final int _cursorIndexOfLastTimeStop = _cursor.getColumnIndexOrThrow("lastTimeStop");
      final int _cursorIndexOfExplainationImage = _cursor.getColumnIndexOrThrow("explainationImage");
      final int _cursorIndexOfExplainationImageHindi = _cursor.getColumnIndexOrThrow("explainationImageHindi");
      final int _cursorIndexOfIsGivenAnswer = _cursor.getColumnIndexOrThrow("isGivenAnswer");
      final int _cursorIndexOfIsAnswered = _cursor.getColumnIndexOrThrow("isAnswered");
      final int _cursorIndexOfIsCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final int _cursorIndexOfFillInTheBlankOption = _cursor.getColumnIndexOrThrow("fillInTheBlankOption");
      final int _cursorIndexOfFillInTheBlankOptionHindi = _cursor.getColumnIndexOrThrow("fillInTheBlankOptionHindi");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfAnswerHindi = _cursor.getColumnIndexOrThrow("answerHindi");
      final int _cursorIndexOfAttemptedQuestionsCount = _cursor.getColumnIndexOrThrow("attemptedQuestionsCount");
      final int _cursorIndexOfCorrectQuestionsCount = _cursor.getColumnIndexOrThrow("correctQuestionsCount");
      final int _cursorIndexOfIncorrectQuestionsCount = _cursor.getColumnIndexOrThrow("incorrectQuestionsCount");
      final int _cursorIndexOfFastTimeTaken = _cursor.getColumnIndexOrThrow("fastTimeTaken");
      final int _cursorIndexOfAvgTimeTaken = _cursor.getColumnIndexOrThrow("avgTimeTaken");
      final int _cursorIndexOfTimeTaken = _cursor.getColumnIndexOrThrow("timeTaken");
      final int _cursorIndexOfCorrectMarking = _cursor.getColumnIndexOrThrow("correctMarking");
      final int _cursorIndexOfNegativeMarking = _cursor.getColumnIndexOrThrow("negativeMarking");
      final List<MockQuestionsModel> _result = new ArrayList<MockQuestionsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MockQuestionsModel _item;
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final int _tmpDirectionId;
        _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
        final String _tmpDirectionText;
        _tmpDirectionText = _cursor.getString(_cursorIndexOfDirectionText);
        final String _tmpDirectionTextHindi;
        _tmpDirectionTextHindi = _cursor.getString(_cursorIndexOfDirectionTextHindi);
        final String _tmpDirectionImage;
        _tmpDirectionImage = _cursor.getString(_cursorIndexOfDirectionImage);
        final String _tmpDirectionImageHindi;
        _tmpDirectionImageHindi = _cursor.getString(_cursorIndexOfDirectionImageHindi);
        final int _tmpPackageId;
        _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpPaperId;
        _tmpPaperId = _cursor.getInt(_cursorIndexOfPaperId);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        final String _tmpQuestionHindi;
        _tmpQuestionHindi = _cursor.getString(_cursorIndexOfQuestionHindi);
        final String _tmpQuestionImage;
        _tmpQuestionImage = _cursor.getString(_cursorIndexOfQuestionImage);
        final String _tmpQuestionImageHindi;
        _tmpQuestionImageHindi = _cursor.getString(_cursorIndexOfQuestionImageHindi);
        final String _tmpExplanation;
        _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        final String _tmpExplanationHindi;
        _tmpExplanationHindi = _cursor.getString(_cursorIndexOfExplanationHindi);
        final String _tmpExplanationLink;
        _tmpExplanationLink = _cursor.getString(_cursorIndexOfExplanationLink);
        final int _tmpOptionsType;
        _tmpOptionsType = _cursor.getInt(_cursorIndexOfOptionsType);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final int _tmpUserSelectedOptionId;
        _tmpUserSelectedOptionId = _cursor.getInt(_cursorIndexOfUserSelectedOptionId);
        final int _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        final int _tmpOrderOfQuestions;
        _tmpOrderOfQuestions = _cursor.getInt(_cursorIndexOfOrderOfQuestions);
        final long _tmpLastTimeStop;
        _tmpLastTimeStop = _cursor.getLong(_cursorIndexOfLastTimeStop);
        final String _tmpExplainationImage;
        _tmpExplainationImage = _cursor.getString(_cursorIndexOfExplainationImage);
        final String _tmpExplainationImageHindi;
        _tmpExplainationImageHindi = _cursor.getString(_cursorIndexOfExplainationImageHindi);
        final boolean _tmpIsGivenAnswer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGivenAnswer);
        _tmpIsGivenAnswer = _tmp_1 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_2 != 0;
        final boolean _tmpIsCorrect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCorrect);
        _tmpIsCorrect = _tmp_3 != 0;
        final String _tmpFillInTheBlankOption;
        _tmpFillInTheBlankOption = _cursor.getString(_cursorIndexOfFillInTheBlankOption);
        final String _tmpFillInTheBlankOptionHindi;
        _tmpFillInTheBlankOptionHindi = _cursor.getString(_cursorIndexOfFillInTheBlankOptionHindi);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        final String _tmpAnswerHindi;
        _tmpAnswerHindi = _cursor.getString(_cursorIndexOfAnswerHindi);
        final int _tmpAttemptedQuestionsCount;
        _tmpAttemptedQuestionsCount = _cursor.getInt(_cursorIndexOfAttemptedQuestionsCount);
        final int _tmpCorrectQuestionsCount;
        _tmpCorrectQuestionsCount = _cursor.getInt(_cursorIndexOfCorrectQuestionsCount);
        final int _tmpIncorrectQuestionsCount;
        _tmpIncorrectQuestionsCount = _cursor.getInt(_cursorIndexOfIncorrectQuestionsCount);
        final int _tmpFastTimeTaken;
        _tmpFastTimeTaken = _cursor.getInt(_cursorIndexOfFastTimeTaken);
        final int _tmpAvgTimeTaken;
        _tmpAvgTimeTaken = _cursor.getInt(_cursorIndexOfAvgTimeTaken);
        final int _tmpTimeTaken;
        _tmpTimeTaken = _cursor.getInt(_cursorIndexOfTimeTaken);
        final String _tmpCorrectMarking;
        _tmpCorrectMarking = _cursor.getString(_cursorIndexOfCorrectMarking);
        final String _tmpNegativeMarking;
        _tmpNegativeMarking = _cursor.getString(_cursorIndexOfNegativeMarking);
        _item = new MockQuestionsModel(_tmpQuestionId,_tmpDirectionId,_tmpDirectionText,_tmpDirectionTextHindi,_tmpDirectionImage,_tmpDirectionImageHindi,_tmpPackageId,_tmpSectionId,_tmpPaperId,_tmpQuestion,_tmpQuestionHindi,_tmpQuestionImage,_tmpQuestionImageHindi,_tmpExplanation,_tmpExplanationHindi,_tmpExplanationLink,_tmpOptionsType,_tmpStatus,_tmpUserSelectedOptionId,_tmpSerialNumber,_tmpOrderOfQuestions,_tmpLastTimeStop,_tmpExplainationImage,_tmpExplainationImageHindi,_tmpIsGivenAnswer,_tmpIsAnswered,_tmpIsCorrect,_tmpFillInTheBlankOption,_tmpFillInTheBlankOptionHindi,_tmpAnswer,_tmpAnswerHindi,_tmpAttemptedQuestionsCount,_tmpCorrectQuestionsCount,_tmpIncorrectQuestionsCount,_tmpFastTimeTaken,_tmpAvgTimeTaken,_tmpTimeTaken,_tmpCorrectMarking,_tmpNegativeMarking);
        final boolean _tmpIsMarkedForReview;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsMarkedForReview);
        _tmpIsMarkedForReview = _tmp_4 != 0;
        _item.setMarkedForReview(_tmpIsMarkedForReview);
        final boolean _tmpIsVisited;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVisited);
        _tmpIsVisited = _tmp_5 != 0;
        _item.setVisited(_tmpIsVisited);
        final long _tmpTimeState;
        _tmpTimeState = _cursor.getLong(_cursorIndexOfTimeState);
        _item.setTimeState(_tmpTimeState);
        final int _tmpLanguageSelected;
        _tmpLanguageSelected = _cursor.getInt(_cursorIndexOfLanguageSelected);
        _item.setLanguageSelected(_tmpLanguageSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Section-scoped counterpart of fetchUnCorrectQuestionsAll: answered rows with isCorrect 0.
   */
  @Override
  public List<MockQuestionsModel> fetchInCorrectQuestionsSectionWise(final int sectionId, final int paperId) {
    // A section whose questions are all correct or unanswered yields an empty list here.
    final String _sql = "select * from MockQuestionsModel where sectionId = ? and paperId = ? and isCorrect=0  and isAnswered=1 order by serialNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, paperId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIsMarkedForReview = _cursor.getColumnIndexOrThrow("isMarkedForReview");
      final int _cursorIndexOfIsVisited = _cursor.getColumnIndexOrThrow("isVisited");
      final int _cursorIndexOfTimeState = _cursor.getColumnIndexOrThrow("timeState");
      final int _cursorIndexOfLanguageSelected = _cursor.getColumnIndexOrThrow("languageSelected");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfDirectionId = _cursor.getColumnIndexOrThrow("directionId");
      final int _cursorIndexOfDirectionText = _cursor.getColumnIndexOrThrow("directionText");
      final int _cursorIndexOfDirectionTextHindi = _cursor.getColumnIndexOrThrow("directionTextHindi");
      final int _cursorIndexOfDirectionImage = _cursor.getColumnIndexOrThrow("directionImage");
      final int _cursorIndexOfDirectionImageHindi = _cursor.getColumnIndexOrThrow("directionImageHindi");
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("packageId");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfQuestionHindi = _cursor.getColumnIndexOrThrow("questionHindi");
      final int _cursorIndexOfQuestionImage = _cursor.getColumnIndexOrThrow("questionImage");
      final int _cursorIndexOfQuestionImageHindi = _cursor.getColumnIndexOrThrow("questionImageHindi");
      final int _cursorIndexOfExplanation = _cursor.getColumnIndexOrThrow("explanation");
      final int _cursorIndexOfExplanationHindi = _cursor.getColumnIndexOrThrow("explanationHindi");
      final int _cursorIndexOfExplanationLink = _cursor.getColumnIndexOrThrow("explanationLink");
      final int _cursorIndexOfOptionsType = _cursor.getColumnIndexOrThrow("optionsType");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserSelectedOptionId = _cursor.getColumnIndexOrThrow("userSelectedOptionId");
      final int _cursorIndexOfSerialNumber = _cursor.getColumnIndexOrThrow("serialNumber");
      final int _cursorIndexOfOrderOfQuestions = _cursor.getColumnIndexOrThrow("orderOfQuestions");
      final int _cursorIndexOfLastTimeStop = _cursor.getColumnIndexOrThrow("lastTimeStop");
      final int _cursorIndexOfExplainationImage = _cursor.getColumnIndexOrThrow("explainationImage");
      final int _cursorIndexOfExplainationImageHindi = _cursor.getColumnIndexOrThrow("explainationImageHindi");
      final int _cursorIndexOfIsGivenAnswer = _cursor.getColumnIndexOrThrow("isGivenAnswer");
      final int _cursorIndexOfIsAnswered = _cursor.getColumnIndexOrThrow("isAnswered");
      final int _cursorIndexOfIsCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final int _cursorIndexOfFillInTheBlankOption = _cursor.getColumnIndexOrThrow("fillInTheBlankOption");
      final int _cursorIndexOfFillInTheBlankOptionHindi = _cursor.getColumnIndexOrThrow("fillInTheBlankOptionHindi");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfAnswerHindi = _cursor.getColumnIndexOrThrow("answerHindi");
      final int _cursorIndexOfAttemptedQuestionsCount = _cursor.getColumnIndexOrThrow("attemptedQuestionsCount");
      final int _cursorIndexOfCorrectQuestionsCount = _cursor.getColumnIndexOrThrow("correctQuestionsCount");
      final int _cursorIndexOfIncorrectQuestionsCount = _cursor.getColumnIndexOrThrow("incorrectQuestionsCount");
      final int _cursorIndexOfFastTimeTaken = _cursor.getColumnIndexOrThrow("fastTimeTaken");
      final int _cursorIndexOfAvgTimeTaken = _cursor.getColumnIndexOrThrow("avgTimeTaken");
      final int _cursorIndexOfTimeTaken = _cursor.getColumnIndexOrThrow("timeTaken");
      final int _cursorIndexOfCorrectMarking = _cursor.getColumnIndexOrThrow("correctMarking");
      final int _cursorIndexOfNegativeMarking = _cursor.getColumnIndexOrThrow("negativeMarking");
      final List<MockQuestionsModel> _result = new ArrayList<MockQuestionsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MockQuestionsModel _item;
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final int _tmpDirectionId;
        _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
        final String _tmpDirectionText;
        _tmpDirectionText = _cursor.getString(_cursorIndexOfDirectionText);
        final String _tmpDirectionTextHindi;
        _tmpDirectionTextHindi = _cursor.getString(_cursorIndexOfDirectionTextHindi);
        final String _tmpDirectionImage;
        _tmpDirectionImage = _cursor.getString(_cursorIndexOfDirectionImage);
        final String _tmpDirectionImageHindi;
        _tmpDirectionImageHindi = _cursor.getString(_cursorIndexOfDirectionImageHindi);
        final int _tmpPackageId;
        _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpPaperId;
        _tmpPaperId = _cursor.getInt(_cursorIndexOfPaperId);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        final String _tmpQuestionHindi;
        _tmpQuestionHindi = _cursor.getString(_cursorIndexOfQuestionHindi);
        final String _tmpQuestionImage;
        _tmpQuestionImage = _cursor.getString(_cursorIndexOfQuestionImage);
        final String _tmpQuestionImageHindi;
        _tmpQuestionImageHindi = _cursor.getString(_cursorIndexOfQuestionImageHindi);
        final String _tmpExplanation;
        _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        final String _tmpExplanationHindi;
        _tmpExplanationHindi = _cursor.getString(_cursorIndexOfExplanationHindi);
        final String _tmpExplanationLink;
        _tmpExplanationLink = _cursor.getString(_cursorIndexOfExplanationLink);
        final int _tmpOptionsType;
        _tmpOptionsType = _cursor.getInt(_cursorIndexOfOptionsType);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final int _tmpUserSelectedOptionId;
        _tmpUserSelectedOptionId = _cursor.getInt(_cursorIndexOfUserSelectedOptionId);
        final int _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        final int _tmpOrderOfQuestions;
        _tmpOrderOfQuestions = _cursor.getInt(_cursorIndexOfOrderOfQuestions);
        final long _tmpLastTimeStop;
        _tmpLastTimeStop = _cursor.getLong(_cursorIndexOfLastTimeStop);
        final String _tmpExplainationImage;
        _tmpExplainationImage = _cursor.getString(_cursorIndexOfExplainationImage);
        final String _tmpExplainationImageHindi;
        _tmpExplainationImageHindi = _cursor.getString(_cursorIndexOfExplainationImageHindi);
        final boolean _tmpIsGivenAnswer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGivenAnswer);
        _tmpIsGivenAnswer = _tmp_1 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_2 != 0;
        final boolean _tmpIsCorrect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCorrect);
        _tmpIsCorrect = _tmp_3 != 0;
        final String _tmpFillInTheBlankOption;
        _tmpFillInTheBlankOption = _cursor.getString(_cursorIndexOfFillInTheBlankOption);
        final String _tmpFillInTheBlankOptionHindi;
        _tmpFillInTheBlankOptionHindi = _cursor.getString(_cursorIndexOfFillInTheBlankOptionHindi);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        final String _tmpAnswerHindi;
        _tmpAnswerHindi = _cursor.getString(_cursorIndexOfAnswerHindi);
        final int _tmpAttemptedQuestionsCount;
        _tmpAttemptedQuestionsCount = _cursor.getInt(_cursorIndexOfAttemptedQuestionsCount);
        final int _tmpCorrectQuestionsCount;
        _tmpCorrectQuestionsCount = _cursor.getInt(_cursorIndexOfCorrectQuestionsCount);
        final int _tmpIncorrectQuestionsCount;
        _tmpIncorrectQuestionsCount = _cursor.getInt(_cursorIndexOfIncorrectQuestionsCount);
        final int _tmpFastTimeTaken;
        _tmpFastTimeTaken = _cursor.getInt(_cursorIndexOfFastTimeTaken);
        final int _tmpAvgTimeTaken;
        _tmpAvgTimeTaken = _cursor.getInt(_cursorIndexOfAvgTimeTaken);
        final int _tmpTimeTaken;
        _tmpTimeTaken = _cursor.getInt(_cursorIndexOfTimeTaken);
        final String _tmpCorrectMarking;
        _tmpCorrectMarking = _cursor.getString(_cursorIndexOfCorrectMarking);
        final String _tmpNegativeMarking;
        _tmpNegativeMarking = _cursor.getString(_cursorIndexOfNegativeMarking);
        _item = new MockQuestionsModel(_tmpQuestionId,_tmpDirectionId,_tmpDirectionText,_tmpDirectionTextHindi,_tmpDirectionImage,_tmpDirectionImageHindi,_tmpPackageId,_tmpSectionId,_tmpPaperId,_tmpQuestion,_tmpQuestionHindi,_tmpQuestionImage,_tmpQuestionImageHindi,_tmpExplanation,_tmpExplanationHindi,_tmpExplanationLink,_tmpOptionsType,_tmpStatus,_tmpUserSelectedOptionId,_tmpSerialNumber,_tmpOrderOfQuestions,_tmpLastTimeStop,_tmpExplainationImage,_tmpExplainationImageHindi,_tmpIsGivenAnswer,_tmpIsAnswered,_tmpIsCorrect,_tmpFillInTheBlankOption,_tmpFillInTheBlankOptionHindi,_tmpAnswer,_tmpAnswerHindi,_tmpAttemptedQuestionsCount,_tmpCorrectQuestionsCount,_tmpIncorrectQuestionsCount,_tmpFastTimeTaken,_tmpAvgTimeTaken,_tmpTimeTaken,_tmpCorrectMarking,_tmpNegativeMarking);
        final boolean _tmpIsMarkedForReview;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsMarkedForReview);
        _tmpIsMarkedForReview = _tmp_4 != 0;
        _item.setMarkedForReview(_tmpIsMarkedForReview);
        final boolean _tmpIsVisited;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVisited);
        _tmpIsVisited = _tmp_5 != 0;
        _item.setVisited(_tmpIsVisited);
        final long _tmpTimeState;
        _tmpTimeState = _cursor.getLong(_cursorIndexOfTimeState);
        _item.setTimeState(_tmpTimeState);
        final int _tmpLanguageSelected;
        _tmpLanguageSelected = _cursor.getInt(_cursorIndexOfLanguageSelected);
        _item.setLanguageSelected(_tmpLanguageSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Section-scoped counterpart of fetchSkippedQuestionsAll.
   */
  @Override
  public List<MockQuestionsModel> fetchSkippedQuestionsSectionWise(final int sectionId, final int paperId) {
    // A question counted by getUnAnsweredQuestionsCount, with isGivenAnswer 0, still misses this
    // list if isAnswered is 1.
    final String _sql = "select * from MockQuestionsModel where sectionId = ? and paperId = ? and isGivenAnswer=0 and isAnswered=0 order by serialNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, paperId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIsMarkedForReview = _cursor.getColumnIndexOrThrow("isMarkedForReview");
      final int _cursorIndexOfIsVisited = _cursor.getColumnIndexOrThrow("isVisited");
      final int _cursorIndexOfTimeState = _cursor.getColumnIndexOrThrow("timeState");
      final int _cursorIndexOfLanguageSelected = _cursor.getColumnIndexOrThrow("languageSelected");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfDirectionId = _cursor.getColumnIndexOrThrow("directionId");
      final int _cursorIndexOfDirectionText = _cursor.getColumnIndexOrThrow("directionText");
      final int _cursorIndexOfDirectionTextHindi = _cursor.getColumnIndexOrThrow("directionTextHindi");
      final int _cursorIndexOfDirectionImage = _cursor.getColumnIndexOrThrow("directionImage");
      final int _cursorIndexOfDirectionImageHindi = _cursor.getColumnIndexOrThrow("directionImageHindi");
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("packageId");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfQuestionHindi = _cursor.getColumnIndexOrThrow("questionHindi");
      final int _cursorIndexOfQuestionImage = _cursor.getColumnIndexOrThrow("questionImage");
      final int _cursorIndexOfQuestionImageHindi = _cursor.getColumnIndexOrThrow("questionImageHindi");
      final int _cursorIndexOfExplanation = _cursor.getColumnIndexOrThrow("explanation");
      final int _cursorIndexOfExplanationHindi = _cursor.getColumnIndexOrThrow("explanationHindi");
      final int _cursorIndexOfExplanationLink = _cursor.getColumnIndexOrThrow("explanationLink");
      final int _cursorIndexOfOptionsType = _cursor.getColumnIndexOrThrow("optionsType");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserSelectedOptionId = _cursor.getColumnIndexOrThrow("userSelectedOptionId");
      final int _cursorIndexOfSerialNumber = _cursor.getColumnIndexOrThrow("serialNumber");
      final int _cursorIndexOfOrderOfQuestions = _cursor.getColumnIndexOrThrow("orderOfQuestions");
      final int _cursorIndexOfLastTimeStop = _cursor.getColumnIndexOrThrow("lastTimeStop");
      final int _cursorIndexOfExplainationImage = _cursor.getColumnIndexOrThrow("explainationImage");
      final int _cursorIndexOfExplainationImageHindi = _cursor.getColumnIndexOrThrow("explainationImageHindi");
      final int _cursorIndexOfIsGivenAnswer = _cursor.getColumnIndexOrThrow("isGivenAnswer");
      final int _cursorIndexOfIsAnswered = _cursor.getColumnIndexOrThrow("isAnswered");
      final int _cursorIndexOfIsCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final int _cursorIndexOfFillInTheBlankOption = _cursor.getColumnIndexOrThrow("fillInTheBlankOption");
      final int _cursorIndexOfFillInTheBlankOptionHindi = _cursor.getColumnIndexOrThrow("fillInTheBlankOptionHindi");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfAnswerHindi = _cursor.getColumnIndexOrThrow("answerHindi");
      final int _cursorIndexOfAttemptedQuestionsCount = _cursor.getColumnIndexOrThrow("attemptedQuestionsCount");
      final int _cursorIndexOfCorrectQuestionsCount = _cursor.getColumnIndexOrThrow("correctQuestionsCount");
      final int _cursorIndexOfIncorrectQuestionsCount = _cursor.getColumnIndexOrThrow("incorrectQuestionsCount");
      final int _cursorIndexOfFastTimeTaken = _cursor.getColumnIndexOrThrow("fastTimeTaken");
      final int _cursorIndexOfAvgTimeTaken = _cursor.getColumnIndexOrThrow("avgTimeTaken");
      final int _cursorIndexOfTimeTaken = _cursor.getColumnIndexOrThrow("timeTaken");
      final int _cursorIndexOfCorrectMarking = _cursor.getColumnIndexOrThrow("correctMarking");
      final int _cursorIndexOfNegativeMarking = _cursor.getColumnIndexOrThrow("negativeMarking");
      final List<MockQuestionsModel> _result = new ArrayList<MockQuestionsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MockQuestionsModel _item;
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final int _tmpDirectionId;
        _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
        final String _tmpDirectionText;
        _tmpDirectionText = _cursor.getString(_cursorIndexOfDirectionText);
        final String _tmpDirectionTextHindi;
        _tmpDirectionTextHindi = _cursor.getString(_cursorIndexOfDirectionTextHindi);
        final String _tmpDirectionImage;
        _tmpDirectionImage = _cursor.getString(_cursorIndexOfDirectionImage);
        final String _tmpDirectionImageHindi;
        _tmpDirectionImageHindi = _cursor.getString(_cursorIndexOfDirectionImageHindi);
        final int _tmpPackageId;
        _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpPaperId;
        _tmpPaperId = _cursor.getInt(_cursorIndexOfPaperId);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        final String _tmpQuestionHindi;
        _tmpQuestionHindi = _cursor.getString(_cursorIndexOfQuestionHindi);
        final String _tmpQuestionImage;
        _tmpQuestionImage = _cursor.getString(_cursorIndexOfQuestionImage);
        final String _tmpQuestionImageHindi;
        _tmpQuestionImageHindi = _cursor.getString(_cursorIndexOfQuestionImageHindi);
        final String _tmpExplanation;
        _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        final String _tmpExplanationHindi;
        _tmpExplanationHindi = _cursor.getString(_cursorIndexOfExplanationHindi);
        final String _tmpExplanationLink;
        _tmpExplanationLink = _cursor.getString(_cursorIndexOfExplanationLink);
        final int _tmpOptionsType;
        _tmpOptionsType = _cursor.getInt(_cursorIndexOfOptionsType);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final int _tmpUserSelectedOptionId;
        _tmpUserSelectedOptionId = _cursor.getInt(_cursorIndexOfUserSelectedOptionId);
        final int _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        final int _tmpOrderOfQuestions;
        _tmpOrderOfQuestions = _cursor.getInt(_cursorIndexOfOrderOfQuestions);
        final long _tmpLastTimeStop;
        _tmpLastTimeStop = _cursor.getLong(_cursorIndexOfLastTimeStop);
        final String _tmpExplainationImage;
        _tmpExplainationImage = _cursor.getString(_cursorIndexOfExplainationImage);
        final String _tmpExplainationImageHindi;
        _tmpExplainationImageHindi = _cursor.getString(_cursorIndexOfExplainationImageHindi);
        final boolean _tmpIsGivenAnswer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGivenAnswer);
        _tmpIsGivenAnswer = _tmp_1 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_2 != 0;
        final boolean _tmpIsCorrect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCorrect);
        _tmpIsCorrect = _tmp_3 != 0;
        final String _tmpFillInTheBlankOption;
        _tmpFillInTheBlankOption = _cursor.getString(_cursorIndexOfFillInTheBlankOption);
        final String _tmpFillInTheBlankOptionHindi;
        _tmpFillInTheBlankOptionHindi = _cursor.getString(_cursorIndexOfFillInTheBlankOptionHindi);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        final String _tmpAnswerHindi;
        _tmpAnswerHindi = _cursor.getString(_cursorIndexOfAnswerHindi);
        final int _tmpAttemptedQuestionsCount;
        _tmpAttemptedQuestionsCount = _cursor.getInt(_cursorIndexOfAttemptedQuestionsCount);
        final int _tmpCorrectQuestionsCount;
        _tmpCorrectQuestionsCount = _cursor.getInt(_cursorIndexOfCorrectQuestionsCount);
        final int _tmpIncorrectQuestionsCount;
        _tmpIncorrectQuestionsCount = _cursor.getInt(_cursorIndexOfIncorrectQuestionsCount);
        final int _tmpFastTimeTaken;
        _tmpFastTimeTaken = _cursor.getInt(_cursorIndexOfFastTimeTaken);
        final int _tmpAvgTimeTaken;
        _tmpAvgTimeTaken = _cursor.getInt(_cursorIndexOfAvgTimeTaken);
        final int _tmpTimeTaken;
        _tmpTimeTaken = _cursor.getInt(_cursorIndexOfTimeTaken);
        final String _tmpCorrectMarking;
        _tmpCorrectMarking = _cursor.getString(_cursorIndexOfCorrectMarking);
        final String _tmpNegativeMarking;
        _tmpNegativeMarking = _cursor.getString(_cursorIndexOfNegativeMarking);
        _item = new MockQuestionsModel(_tmpQuestionId,_tmpDirectionId,_tmpDirectionText,_tmpDirectionTextHindi,_tmpDirectionImage,_tmpDirectionImageHindi,_tmpPackageId,_tmpSectionId,_tmpPaperId,_tmpQuestion,_tmpQuestionHindi,_tmpQuestionImage,_tmpQuestionImageHindi,_tmpExplanation,_tmpExplanationHindi,_tmpExplanationLink,_tmpOptionsType,_tmpStatus,_tmpUserSelectedOptionId,_tmpSerialNumber,_tmpOrderOfQuestions,_tmpLastTimeStop,_tmpExplainationImage,_tmpExplainationImageHindi,_tmpIsGivenAnswer,_tmpIsAnswered,_tmpIsCorrect,_tmpFillInTheBlankOption,_tmpFillInTheBlankOptionHindi,_tmpAnswer,_tmpAnswerHindi,_tmpAttemptedQuestionsCount,_tmpCorrectQuestionsCount,_tmpIncorrectQuestionsCount,_tmpFastTimeTaken,_tmpAvgTimeTaken,_tmpTimeTaken,_tmpCorrectMarking,_tmpNegativeMarking);
        final boolean _tmpIsMarkedForReview;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsMarkedForReview);
        _tmpIsMarkedForReview = _tmp_4 != 0;
        _item.setMarkedForReview(_tmpIsMarkedForReview);
        final boolean _tmpIsVisited;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVisited);
        _tmpIsVisited = _tmp_5 != 0;
        _item.setVisited(_tmpIsVisited);
        final long _tmpTimeState;
        _tmpTimeState = _cursor.getLong(_cursorIndexOfTimeState);
        _item.setTimeState(_tmpTimeState);
        final int _tmpLanguageSelected;
        _tmpLanguageSelected = _cursor.getInt(_cursorIndexOfLanguageSelected);
        _item.setLanguageSelected(_tmpLanguageSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Stores one fill-in answer inside its own transaction. If the insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the write back.
   */
  @Override
  public void fillInBlackOptionTable(final FillInTheBlackOptionsModel fillInTheBlackOptionsModel) {
    __db.beginTransaction();
    try {
      // The adapter replaces an existing row that collides on a key, so saving a new answer does
      // not fail on a duplicate.
      __insertionAdapterOfFillInTheBlackOptionsModel.insert(fillInTheBlackOptionsModel);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is closed every time, either committed
      // or rolled back.
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction: either every row is written or, if any insert
   * throws, none is. An empty list commits nothing.
   */
  @Override
  public void insertIntoAllQuestionTable(final ArrayList<MockQuestionsModel> questionsModels) {
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement for every element and rebinds all 43 positions
      // for each row.
      __insertionAdapterOfMockQuestionsModel.insert(questionsModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-row form of the question insert. A colliding row is replaced, with every column,
   * including the view-state flags, taken from the model.
   */
  @Override
  public void insertIntoQuestionTable(final MockQuestionsModel questionsModel) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMockQuestionsModel.insert(questionsModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one option row. A caller adding several options opens one transaction per call.
   */
  @Override
  public void insertIntoOptionsTable(final OptionsModel optionsModel) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfOptionsModel.insert(optionsModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row with this questionId, across all papers and sections, in no set order. An
   * unknown id gives an empty list.
   */
  @Override
  public List<MockQuestionsModel> fetchQuestion(final int quesId) {
    // There is no ORDER BY, so with several matches the order is whatever SQLite yields.
    final String _sql = "select * from MockQuestionsModel where questionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, quesId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIsMarkedForReview = _cursor.getColumnIndexOrThrow("isMarkedForReview");
      final int _cursorIndexOfIsVisited = _cursor.getColumnIndexOrThrow("isVisited");
      final int _cursorIndexOfTimeState = _cursor.getColumnIndexOrThrow("timeState");
      final int _cursorIndexOfLanguageSelected = _cursor.getColumnIndexOrThrow("languageSelected");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfDirectionId = _cursor.getColumnIndexOrThrow("directionId");
      final int _cursorIndexOfDirectionText = _cursor.getColumnIndexOrThrow("directionText");
      final int _cursorIndexOfDirectionTextHindi = _cursor.getColumnIndexOrThrow("directionTextHindi");
      final int _cursorIndexOfDirectionImage = _cursor.getColumnIndexOrThrow("directionImage");
      final int _cursorIndexOfDirectionImageHindi = _cursor.getColumnIndexOrThrow("directionImageHindi");
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("packageId");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfQuestionHindi = _cursor.getColumnIndexOrThrow("questionHindi");
      final int _cursorIndexOfQuestionImage = _cursor.getColumnIndexOrThrow("questionImage");
      final int _cursorIndexOfQuestionImageHindi = _cursor.getColumnIndexOrThrow("questionImageHindi");
      final int _cursorIndexOfExplanation = _cursor.getColumnIndexOrThrow("explanation");
      final int _cursorIndexOfExplanationHindi = _cursor.getColumnIndexOrThrow("explanationHindi");
      final int _cursorIndexOfExplanationLink = _cursor.getColumnIndexOrThrow("explanationLink");
      final int _cursorIndexOfOptionsType = _cursor.getColumnIndexOrThrow("optionsType");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserSelectedOptionId = _cursor.getColumnIndexOrThrow("userSelectedOptionId");
      final int _cursorIndexOfSerialNumber = _cursor.getColumnIndexOrThrow("serialNumber");
      final int _cursorIndexOfOrderOfQuestions = _cursor.getColumnIndexOrThrow("orderOfQuestions");
      final int _cursorIndexOfLastTimeStop = _cursor.getColumnIndexOrThrow("lastTimeStop");
      final int _cursorIndexOfExplainationImage = _cursor.getColumnIndexOrThrow("explainationImage");
      final int _cursorIndexOfExplainationImageHindi = _cursor.getColumnIndexOrThrow("explainationImageHindi");
      final int _cursorIndexOfIsGivenAnswer = _cursor.getColumnIndexOrThrow("isGivenAnswer");
      final int _cursorIndexOfIsAnswered = _cursor.getColumnIndexOrThrow("isAnswered");
      final int _cursorIndexOfIsCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final int _cursorIndexOfFillInTheBlankOption = _cursor.getColumnIndexOrThrow("fillInTheBlankOption");
      final int _cursorIndexOfFillInTheBlankOptionHindi = _cursor.getColumnIndexOrThrow("fillInTheBlankOptionHindi");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfAnswerHindi = _cursor.getColumnIndexOrThrow("answerHindi");
      final int _cursorIndexOfAttemptedQuestionsCount = _cursor.getColumnIndexOrThrow("attemptedQuestionsCount");
      final int _cursorIndexOfCorrectQuestionsCount = _cursor.getColumnIndexOrThrow("correctQuestionsCount");
      final int _cursorIndexOfIncorrectQuestionsCount = _cursor.getColumnIndexOrThrow("incorrectQuestionsCount");
      final int _cursorIndexOfFastTimeTaken = _cursor.getColumnIndexOrThrow("fastTimeTaken");
      final int _cursorIndexOfAvgTimeTaken = _cursor.getColumnIndexOrThrow("avgTimeTaken");
      final int _cursorIndexOfTimeTaken = _cursor.getColumnIndexOrThrow("timeTaken");
      final int _cursorIndexOfCorrectMarking = _cursor.getColumnIndexOrThrow("correctMarking");
      final int _cursorIndexOfNegativeMarking = _cursor.getColumnIndexOrThrow("negativeMarking");
      final List<MockQuestionsModel> _result = new ArrayList<MockQuestionsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MockQuestionsModel _item;
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final int _tmpDirectionId;
        _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
        final String _tmpDirectionText;
        _tmpDirectionText = _cursor.getString(_cursorIndexOfDirectionText);
        final String _tmpDirectionTextHindi;
        _tmpDirectionTextHindi = _cursor.getString(_cursorIndexOfDirectionTextHindi);
        final String _tmpDirectionImage;
        _tmpDirectionImage = _cursor.getString(_cursorIndexOfDirectionImage);
        final String _tmpDirectionImageHindi;
        _tmpDirectionImageHindi = _cursor.getString(_cursorIndexOfDirectionImageHindi);
        final int _tmpPackageId;
        _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpPaperId;
        _tmpPaperId = _cursor.getInt(_cursorIndexOfPaperId);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        final String _tmpQuestionHindi;
        _tmpQuestionHindi = _cursor.getString(_cursorIndexOfQuestionHindi);
        final String _tmpQuestionImage;
        _tmpQuestionImage = _cursor.getString(_cursorIndexOfQuestionImage);
        final String _tmpQuestionImageHindi;
        _tmpQuestionImageHindi = _cursor.getString(_cursorIndexOfQuestionImageHindi);
        final String _tmpExplanation;
        _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        final String _tmpExplanationHindi;
        _tmpExplanationHindi = _cursor.getString(_cursorIndexOfExplanationHindi);
        final String _tmpExplanationLink;
        _tmpExplanationLink = _cursor.getString(_cursorIndexOfExplanationLink);
        final int _tmpOptionsType;
        _tmpOptionsType = _cursor.getInt(_cursorIndexOfOptionsType);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final int _tmpUserSelectedOptionId;
        _tmpUserSelectedOptionId = _cursor.getInt(_cursorIndexOfUserSelectedOptionId);
        final int _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        final int _tmpOrderOfQuestions;
        _tmpOrderOfQuestions = _cursor.getInt(_cursorIndexOfOrderOfQuestions);
        final long _tmpLastTimeStop;
        _tmpLastTimeStop = _cursor.getLong(_cursorIndexOfLastTimeStop);
        final String _tmpExplainationImage;
        _tmpExplainationImage = _cursor.getString(_cursorIndexOfExplainationImage);
        final String _tmpExplainationImageHindi;
        _tmpExplainationImageHindi = _cursor.getString(_cursorIndexOfExplainationImageHindi);
        final boolean _tmpIsGivenAnswer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGivenAnswer);
        _tmpIsGivenAnswer = _tmp_1 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_2 != 0;
        final boolean _tmpIsCorrect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCorrect);
        _tmpIsCorrect = _tmp_3 != 0;
        final String _tmpFillInTheBlankOption;
        _tmpFillInTheBlankOption = _cursor.getString(_cursorIndexOfFillInTheBlankOption);
        final String _tmpFillInTheBlankOptionHindi;
        _tmpFillInTheBlankOptionHindi = _cursor.getString(_cursorIndexOfFillInTheBlankOptionHindi);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        final String _tmpAnswerHindi;
        _tmpAnswerHindi = _cursor.getString(_cursorIndexOfAnswerHindi);
        final int _tmpAttemptedQuestionsCount;
        _tmpAttemptedQuestionsCount = _cursor.getInt(_cursorIndexOfAttemptedQuestionsCount);
        final int _tmpCorrectQuestionsCount;
        _tmpCorrectQuestionsCount = _cursor.getInt(_cursorIndexOfCorrectQuestionsCount);
        final int _tmpIncorrectQuestionsCount;
        _tmpIncorrectQuestionsCount = _cursor.getInt(_cursorIndexOfIncorrectQuestionsCount);
        final int _tmpFastTimeTaken;
        _tmpFastTimeTaken = _cursor.getInt(_cursorIndexOfFastTimeTaken);
        final int _tmpAvgTimeTaken;
        _tmpAvgTimeTaken = _cursor.getInt(_cursorIndexOfAvgTimeTaken);
        final int _tmpTimeTaken;
        _tmpTimeTaken = _cursor.getInt(_cursorIndexOfTimeTaken);
        final String _tmpCorrectMarking;
        _tmpCorrectMarking = _cursor.getString(_cursorIndexOfCorrectMarking);
        final String _tmpNegativeMarking;
        _tmpNegativeMarking = _cursor.getString(_cursorIndexOfNegativeMarking);
        _item = new MockQuestionsModel(_tmpQuestionId,_tmpDirectionId,_tmpDirectionText,_tmpDirectionTextHindi,_tmpDirectionImage,_tmpDirectionImageHindi,_tmpPackageId,_tmpSectionId,_tmpPaperId,_tmpQuestion,_tmpQuestionHindi,_tmpQuestionImage,_tmpQuestionImageHindi,_tmpExplanation,_tmpExplanationHindi,_tmpExplanationLink,_tmpOptionsType,_tmpStatus,_tmpUserSelectedOptionId,_tmpSerialNumber,_tmpOrderOfQuestions,_tmpLastTimeStop,_tmpExplainationImage,_tmpExplainationImageHindi,_tmpIsGivenAnswer,_tmpIsAnswered,_tmpIsCorrect,_tmpFillInTheBlankOption,_tmpFillInTheBlankOptionHindi,_tmpAnswer,_tmpAnswerHindi,_tmpAttemptedQuestionsCount,_tmpCorrectQuestionsCount,_tmpIncorrectQuestionsCount,_tmpFastTimeTaken,_tmpAvgTimeTaken,_tmpTimeTaken,_tmpCorrectMarking,_tmpNegativeMarking);
        final boolean _tmpIsMarkedForReview;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsMarkedForReview);
        _tmpIsMarkedForReview = _tmp_4 != 0;
        _item.setMarkedForReview(_tmpIsMarkedForReview);
        final boolean _tmpIsVisited;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVisited);
        _tmpIsVisited = _tmp_5 != 0;
        _item.setVisited(_tmpIsVisited);
        final long _tmpTimeState;
        _tmpTimeState = _cursor.getLong(_cursorIndexOfTimeState);
        _item.setTimeState(_tmpTimeState);
        final int _tmpLanguageSelected;
        _tmpLanguageSelected = _cursor.getInt(_cursorIndexOfLanguageSelected);
        _item.setLanguageSelected(_tmpLanguageSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Records the chosen option for a question. The first parameter fills the SET placeholder and
   * the second the WHERE key. Example: updateIntoQuestionTable(4, 17) sets userSelectedOptionId to
   * 4 where questionId is 17.
   */
  @Override
  public void updateIntoQuestionTable(final int optionId, final int questionId) {
    // acquire returns the shared compiled statement, or a fresh one if it is already in use. The
    // matching release sits in finally, after endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIntoQuestionTable.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, optionId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, questionId);
      // The changed-row count is not returned, so the caller cannot tell a match from no match.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIntoQuestionTable.release(_stmt);
    }
  }

  /**
   * Sets or clears the review flag of one question in one paper: true binds 1 and false binds 0.
   */
  @Override
  public void updateMarkedForReview(final int questionId, final int paperId, final boolean isMarked) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMarkedForReview.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = isMarked ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, questionId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, paperId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMarkedForReview.release(_stmt);
    }
  }

  /**
   * Counts rows of one package and paper with isGivenAnswer 1. packageId binds first here, the
   * reverse of the paper-wide list reads.
   */
  @Override
  public int getAnsweredQuestionsCount(final int packageId, final int paperId) {
    final String _sql = "select count(questionId) from MockQuestionsModel where packageId = ? and paperId = ? and isGivenAnswer=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, packageId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, paperId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // A count query yields one row, so the 0 branch only guards an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows with isGivenAnswer 0. For rows written by this class, which stores only 0 or 1,
   * this count plus getAnsweredQuestionsCount equals getpaperQuestions. Example: 50 questions with
   * 32 answered give 18 here.
   */
  @Override
  public int getUnAnsweredQuestionsCount(final int packageId, final int paperId) {
    final String _sql = "select count(questionId) from MockQuestionsModel where packageId = ? and paperId = ? and isGivenAnswer=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, packageId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, paperId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts questions flagged for review in one package and paper. The flag is independent of
   * isGivenAnswer, so a question can be counted here and in either answered count.
   */
  @Override
  public int getMarkedQuestionsCount(final int packageId, final int paperId) {
    final String _sql = "select count(questionId) from MockQuestionsModel where packageId = ? and paperId = ? and isMarkedForReview=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, packageId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, paperId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts all question rows of one package and paper with count(*), whatever their flags.
   */
  @Override
  public int getpaperQuestions(final int packageId, final int paperId) {
    final String _sql = "select count(*) from MockQuestionsModel where packageId = ? and paperId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, packageId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, paperId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets the visited flag of one question in one paper.
   */
  @Override
  public void markVisited(final int questionId, final int paperId, final boolean isVisited) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkVisited.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = isVisited ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, questionId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, paperId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkVisited.release(_stmt);
    }
  }

  /**
   * Returns the first row that matches question, section and paper, or null when none does, so
   * callers must handle null.
   */
  @Override
  public MockQuestionsModel getMockTestModel(final int questionId, final int sectionId, final int paperId) {
    final String _sql = "select * from MockQuestionsModel where questionId =? and sectionId =? and paperId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, paperId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIsMarkedForReview = _cursor.getColumnIndexOrThrow("isMarkedForReview");
      final int _cursorIndexOfIsVisited = _cursor.getColumnIndexOrThrow("isVisited");
      final int _cursorIndexOfTimeState = _cursor.getColumnIndexOrThrow("timeState");
      final int _cursorIndexOfLanguageSelected = _cursor.getColumnIndexOrThrow("languageSelected");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfDirectionId = _cursor.getColumnIndexOrThrow("directionId");
      final int _cursorIndexOfDirectionText = _cursor.getColumnIndexOrThrow("directionText");
      final int _cursorIndexOfDirectionTextHindi = _cursor.getColumnIndexOrThrow("directionTextHindi");
      final int _cursorIndexOfDirectionImage = _cursor.getColumnIndexOrThrow("directionImage");
      final int _cursorIndexOfDirectionImageHindi = _cursor.getColumnIndexOrThrow("directionImageHindi");
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("packageId");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfQuestion = _cursor.getColumnIndexOrThrow("question");
      final int _cursorIndexOfQuestionHindi = _cursor.getColumnIndexOrThrow("questionHindi");
      final int _cursorIndexOfQuestionImage = _cursor.getColumnIndexOrThrow("questionImage");
      final int _cursorIndexOfQuestionImageHindi = _cursor.getColumnIndexOrThrow("questionImageHindi");
      final int _cursorIndexOfExplanation = _cursor.getColumnIndexOrThrow("explanation");
      final int _cursorIndexOfExplanationHindi = _cursor.getColumnIndexOrThrow("explanationHindi");
      final int _cursorIndexOfExplanationLink = _cursor.getColumnIndexOrThrow("explanationLink");
      final int _cursorIndexOfOptionsType = _cursor.getColumnIndexOrThrow("optionsType");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserSelectedOptionId = _cursor.getColumnIndexOrThrow("userSelectedOptionId");
      final int _cursorIndexOfSerialNumber = _cursor.getColumnIndexOrThrow("serialNumber");
      final int _cursorIndexOfOrderOfQuestions = _cursor.getColumnIndexOrThrow("orderOfQuestions");
      final int _cursorIndexOfLastTimeStop = _cursor.getColumnIndexOrThrow("lastTimeStop");
      final int _cursorIndexOfExplainationImage = _cursor.getColumnIndexOrThrow("explainationImage");
      final int _cursorIndexOfExplainationImageHindi = _cursor.getColumnIndexOrThrow("explainationImageHindi");
      final int _cursorIndexOfIsGivenAnswer = _cursor.getColumnIndexOrThrow("isGivenAnswer");
      final int _cursorIndexOfIsAnswered = _cursor.getColumnIndexOrThrow("isAnswered");
      final int _cursorIndexOfIsCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final int _cursorIndexOfFillInTheBlankOption = _cursor.getColumnIndexOrThrow("fillInTheBlankOption");
      final int _cursorIndexOfFillInTheBlankOptionHindi = _cursor.getColumnIndexOrThrow("fillInTheBlankOptionHindi");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfAnswerHindi = _cursor.getColumnIndexOrThrow("answerHindi");
      final int _cursorIndexOfAttemptedQuestionsCount = _cursor.getColumnIndexOrThrow("attemptedQuestionsCount");
      final int _cursorIndexOfCorrectQuestionsCount = _cursor.getColumnIndexOrThrow("correctQuestionsCount");
      final int _cursorIndexOfIncorrectQuestionsCount = _cursor.getColumnIndexOrThrow("incorrectQuestionsCount");
      final int _cursorIndexOfFastTimeTaken = _cursor.getColumnIndexOrThrow("fastTimeTaken");
      final int _cursorIndexOfAvgTimeTaken = _cursor.getColumnIndexOrThrow("avgTimeTaken");
      final int _cursorIndexOfTimeTaken = _cursor.getColumnIndexOrThrow("timeTaken");
      final int _cursorIndexOfCorrectMarking = _cursor.getColumnIndexOrThrow("correctMarking");
      final int _cursorIndexOfNegativeMarking = _cursor.getColumnIndexOrThrow("negativeMarking");
      final MockQuestionsModel _result;
      // Only the first row is read. The query has no ORDER BY, so if several rows match, which one
      // comes first is up to SQLite.
      if(_cursor.moveToFirst()) {
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final int _tmpDirectionId;
        _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
        final String _tmpDirectionText;
        _tmpDirectionText = _cursor.getString(_cursorIndexOfDirectionText);
        final String _tmpDirectionTextHindi;
        _tmpDirectionTextHindi = _cursor.getString(_cursorIndexOfDirectionTextHindi);
        final String _tmpDirectionImage;
        _tmpDirectionImage = _cursor.getString(_cursorIndexOfDirectionImage);
        final String _tmpDirectionImageHindi;
        _tmpDirectionImageHindi = _cursor.getString(_cursorIndexOfDirectionImageHindi);
        final int _tmpPackageId;
        _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpPaperId;
        _tmpPaperId = _cursor.getInt(_cursorIndexOfPaperId);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        final String _tmpQuestionHindi;
        _tmpQuestionHindi = _cursor.getString(_cursorIndexOfQuestionHindi);
        final String _tmpQuestionImage;
        _tmpQuestionImage = _cursor.getString(_cursorIndexOfQuestionImage);
        final String _tmpQuestionImageHindi;
        _tmpQuestionImageHindi = _cursor.getString(_cursorIndexOfQuestionImageHindi);
        final String _tmpExplanation;
        _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        final String _tmpExplanationHindi;
        _tmpExplanationHindi = _cursor.getString(_cursorIndexOfExplanationHindi);
        final String _tmpExplanationLink;
        _tmpExplanationLink = _cursor.getString(_cursorIndexOfExplanationLink);
        final int _tmpOptionsType;
        _tmpOptionsType = _cursor.getInt(_cursorIndexOfOptionsType);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final int _tmpUserSelectedOptionId;
        _tmpUserSelectedOptionId = _cursor.getInt(_cursorIndexOfUserSelectedOptionId);
        final int _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        final int _tmpOrderOfQuestions;
        _tmpOrderOfQuestions = _cursor.getInt(_cursorIndexOfOrderOfQuestions);
        final long _tmpLastTimeStop;
        _tmpLastTimeStop = _cursor.getLong(_cursorIndexOfLastTimeStop);
        final String _tmpExplainationImage;
        _tmpExplainationImage = _cursor.getString(_cursorIndexOfExplainationImage);
        final String _tmpExplainationImageHindi;
        _tmpExplainationImageHindi = _cursor.getString(_cursorIndexOfExplainationImageHindi);
        final boolean _tmpIsGivenAnswer;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsGivenAnswer);
        _tmpIsGivenAnswer = _tmp_1 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_2 != 0;
        final boolean _tmpIsCorrect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCorrect);
        _tmpIsCorrect = _tmp_3 != 0;
        final String _tmpFillInTheBlankOption;
        _tmpFillInTheBlankOption = _cursor.getString(_cursorIndexOfFillInTheBlankOption);
        final String _tmpFillInTheBlankOptionHindi;
        _tmpFillInTheBlankOptionHindi = _cursor.getString(_cursorIndexOfFillInTheBlankOptionHindi);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        final String _tmpAnswerHindi;
        _tmpAnswerHindi = _cursor.getString(_cursorIndexOfAnswerHindi);
        final int _tmpAttemptedQuestionsCount;
        _tmpAttemptedQuestionsCount = _cursor.getInt(_cursorIndexOfAttemptedQuestionsCount);
        final int _tmpCorrectQuestionsCount;
        _tmpCorrectQuestionsCount = _cursor.getInt(_cursorIndexOfCorrectQuestionsCount);
        final int _tmpIncorrectQuestionsCount;
        _tmpIncorrectQuestionsCount = _cursor.getInt(_cursorIndexOfIncorrectQuestionsCount);
        final int _tmpFastTimeTaken;
        _tmpFastTimeTaken = _cursor.getInt(_cursorIndexOfFastTimeTaken);
        final int _tmpAvgTimeTaken;
        _tmpAvgTimeTaken = _cursor.getInt(_cursorIndexOfAvgTimeTaken);
        final int _tmpTimeTaken;
        _tmpTimeTaken = _cursor.getInt(_cursorIndexOfTimeTaken);
        final String _tmpCorrectMarking;
        _tmpCorrectMarking = _cursor.getString(_cursorIndexOfCorrectMarking);
        final String _tmpNegativeMarking;
        _tmpNegativeMarking = _cursor.getString(_cursorIndexOfNegativeMarking);
        _result = new MockQuestionsModel(_tmpQuestionId,_tmpDirectionId,_tmpDirectionText,_tmpDirectionTextHindi,_tmpDirectionImage,_tmpDirectionImageHindi,_tmpPackageId,_tmpSectionId,_tmpPaperId,_tmpQuestion,_tmpQuestionHindi,_tmpQuestionImage,_tmpQuestionImageHindi,_tmpExplanation,_tmpExplanationHindi,_tmpExplanationLink,_tmpOptionsType,_tmpStatus,_tmpUserSelectedOptionId,_tmpSerialNumber,_tmpOrderOfQuestions,_tmpLastTimeStop,_tmpExplainationImage,_tmpExplainationImageHindi,_tmpIsGivenAnswer,_tmpIsAnswered,_tmpIsCorrect,_tmpFillInTheBlankOption,_tmpFillInTheBlankOptionHindi,_tmpAnswer,_tmpAnswerHindi,_tmpAttemptedQuestionsCount,_tmpCorrectQuestionsCount,_tmpIncorrectQuestionsCount,_tmpFastTimeTaken,_tmpAvgTimeTaken,_tmpTimeTaken,_tmpCorrectMarking,_tmpNegativeMarking);
        final boolean _tmpIsMarkedForReview;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsMarkedForReview);
        _tmpIsMarkedForReview = _tmp_4 != 0;
        _result.setMarkedForReview(_tmpIsMarkedForReview);
        final boolean _tmpIsVisited;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVisited);
        _tmpIsVisited = _tmp_5 != 0;
        _result.setVisited(_tmpIsVisited);
        final long _tmpTimeState;
        _tmpTimeState = _cursor.getLong(_cursorIndexOfTimeState);
        _result.setTimeState(_tmpTimeState);
        final int _tmpLanguageSelected;
        _tmpLanguageSelected = _cursor.getInt(_cursorIndexOfLanguageSelected);
        _result.setLanguageSelected(_tmpLanguageSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Stores the paused-test string for a paper and returns how many PapersModel rows changed, 0
   * when no row has that paperId.
   */
  @Override
  public int savePaperDetails(final int paperId, final String pauseData) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSavePaperDetails.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null pauseData binds SQL NULL, which clears any stored paused state.
      if (pauseData == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pauseData);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, paperId);
      // The count is taken before setTransactionSuccessful and returned from inside try. The
      // finally block still ends the transaction and releases the statement before the value
      // reaches the caller.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSavePaperDetails.release(_stmt);
    }
  }

  /**
   * Returns section rows joined to question rows on sectionId across every paper, with no ORDER
   * BY. The join compares sectionId alone, not paperId.
   */
  @Override
  public List<SectionModel> getAllSectionsFromQuestions() {
    // The comma join is an inner join, so a section with no question rows is absent from the
    // result.
    final String _sql = "select SectionModel.* from MockQuestionsModel,SectionModel where MockQuestionsModel.sectionId=SectionModel.sectionId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSectionTimeElapsed = _cursor.getColumnIndexOrThrow("sectionTimeElapsed");
      final int _cursorIndexOfIsFromPractice = _cursor.getColumnIndexOrThrow("isFromPractice");
      final int _cursorIndexOfTotalQuestion = _cursor.getColumnIndexOrThrow("totalQuestion");
      final int _cursorIndexOfAttemptedQuestion = _cursor.getColumnIndexOrThrow("attemptedQuestion");
      final int _cursorIndexOfTotalCorrect = _cursor.getColumnIndexOrThrow("totalCorrect");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCategorySlug = _cursor.getColumnIndexOrThrow("categorySlug");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfNumberOfQuestions = _cursor.getColumnIndexOrThrow("numberOfQuestions");
      final int _cursorIndexOfCorrectMarking = _cursor.getColumnIndexOrThrow("correctMarking");
      final int _cursorIndexOfNegativemarking = _cursor.getColumnIndexOrThrow("negativemarking");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfWarningTime = _cursor.getColumnIndexOrThrow("warningTime");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final List<SectionModel> _result = new ArrayList<SectionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SectionModel _item;
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpPaperId;
        _tmpPaperId = _cursor.getInt(_cursorIndexOfPaperId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final int _tmpNumberOfQuestions;
        _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfNumberOfQuestions);
        final double _tmpCorrectMarking;
        _tmpCorrectMarking = _cursor.getDouble(_cursorIndexOfCorrectMarking);
        final double _tmpNegativemarking;
        _tmpNegativemarking = _cursor.getDouble(_cursorIndexOfNegativemarking);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final long _tmpWarningTime;
        _tmpWarningTime = _cursor.getLong(_cursorIndexOfWarningTime);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        // Section rows are built from the eleven constructor columns, and the eight remaining
        // columns are then set.
        _item = new SectionModel(_tmpSectionId,_tmpPaperId,_tmpName,_tmpDescription,_tmpStatus,_tmpNumberOfQuestions,_tmpCorrectMarking,_tmpNegativemarking,_tmpTime,_tmpWarningTime,_tmpOrder);
        final String _tmpSectionTimeElapsed;
        _tmpSectionTimeElapsed = _cursor.getString(_cursorIndexOfSectionTimeElapsed);
        _item.setSectionTimeElapsed(_tmpSectionTimeElapsed);
        final boolean _tmpIsFromPractice;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFromPractice);
        _tmpIsFromPractice = _tmp_1 != 0;
        _item.setFromPractice(_tmpIsFromPractice);
        final int _tmpTotalQuestion;
        _tmpTotalQuestion = _cursor.getInt(_cursorIndexOfTotalQuestion);
        _item.setTotalQuestion(_tmpTotalQuestion);
        final int _tmpAttemptedQuestion;
        _tmpAttemptedQuestion = _cursor.getInt(_cursorIndexOfAttemptedQuestion);
        _item.setAttemptedQuestion(_tmpAttemptedQuestion);
        final int _tmpTotalCorrect;
        _tmpTotalCorrect = _cursor.getInt(_cursorIndexOfTotalCorrect);
        _item.setTotalCorrect(_tmpTotalCorrect);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategorySlug;
        _tmpCategorySlug = _cursor.getString(_cursorIndexOfCategorySlug);
        _item.setCategorySlug(_tmpCategorySlug);
        final boolean _tmpIsSelected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_2 != 0;
        _item.setSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes a paper's questions in its own transaction. This statement names MockQuestionsModel
   * only; options and fill-in answers have their own per-question delete methods.
   */
  @Override
  public void deleteFromQuestionTable(final int paperId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromQuestionTable.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, paperId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromQuestionTable.release(_stmt);
    }
  }

  /**
   * Deletes every option of one question.
   */
  @Override
  public void deleteFromOptionsTable(final int questionId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromOptionsTable.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, questionId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromOptionsTable.release(_stmt);
    }
  }

  /**
   * Deletes every section of one paper.
   */
  @Override
  public void deleteFromSectionTable(final int paperId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromSectionTable.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, paperId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromSectionTable.release(_stmt);
    }
  }

  /**
   * Lists the options of one question with no ORDER BY, so their order is whatever SQLite returns.
   * For a fixed order the caller has to sort, for example by optionsId.
   */
  @Override
  public List<OptionsModel> fetchFromOptions(final int questionsId) {
    // questionsId is the only filter, so options stored under the same question id for different
    // papers are all returned.
    final String _sql = "select * from OptionsModel where questionId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionsId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOptionsId = _cursor.getColumnIndexOrThrow("optionsId");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfOption = _cursor.getColumnIndexOrThrow("option");
      final int _cursorIndexOfOptionHindi = _cursor.getColumnIndexOrThrow("optionHindi");
      final int _cursorIndexOfOptionImage = _cursor.getColumnIndexOrThrow("optionImage");
      final int _cursorIndexOfOptionsHindiImage = _cursor.getColumnIndexOrThrow("optionsHindiImage");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final int _cursorIndexOfIsAnswered = _cursor.getColumnIndexOrThrow("isAnswered");
      final int _cursorIndexOfIsCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final int _cursorIndexOfSelectedOptionid = _cursor.getColumnIndexOrThrow("selectedOptionid");
      final int _cursorIndexOfIsSelectedMultiAnswer = _cursor.getColumnIndexOrThrow("isSelectedMultiAnswer");
      final List<OptionsModel> _result = new ArrayList<OptionsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OptionsModel _item;
        final int _tmpOptionsId;
        _tmpOptionsId = _cursor.getInt(_cursorIndexOfOptionsId);
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final String _tmpOption;
        _tmpOption = _cursor.getString(_cursorIndexOfOption);
        final String _tmpOptionHindi;
        _tmpOptionHindi = _cursor.getString(_cursorIndexOfOptionHindi);
        final String _tmpOptionImage;
        _tmpOptionImage = _cursor.getString(_cursorIndexOfOptionImage);
        final String _tmpOptionsHindiImage;
        _tmpOptionsHindiImage = _cursor.getString(_cursorIndexOfOptionsHindiImage);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_1 != 0;
        final boolean _tmpIsCorrect;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCorrect);
        _tmpIsCorrect = _tmp_2 != 0;
        final int _tmpSelectedOptionid;
        _tmpSelectedOptionid = _cursor.getInt(_cursorIndexOfSelectedOptionid);
        final boolean _tmpIsSelectedMultiAnswer;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelectedMultiAnswer);
        _tmpIsSelectedMultiAnswer = _tmp_3 != 0;
        // All eleven option columns go through the constructor, and no setters follow.
        _item = new OptionsModel(_tmpOptionsId,_tmpQuestionId,_tmpOption,_tmpOptionHindi,_tmpOptionImage,_tmpOptionsHindiImage,_tmpIsSelected,_tmpIsAnswered,_tmpIsCorrect,_tmpSelectedOptionid,_tmpIsSelectedMultiAnswer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists a paper's sections sorted ascending by their order column, or an empty list when the
   * paper has none.
   */
  @Override
  public List<SectionModel> fetchFromSections(final int paperId) {
    // The backquotes make `order` a column name instead of the ORDER keyword.
    final String _sql = "select * from SectionModel where paperId =? order by `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paperId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSectionTimeElapsed = _cursor.getColumnIndexOrThrow("sectionTimeElapsed");
      final int _cursorIndexOfIsFromPractice = _cursor.getColumnIndexOrThrow("isFromPractice");
      final int _cursorIndexOfTotalQuestion = _cursor.getColumnIndexOrThrow("totalQuestion");
      final int _cursorIndexOfAttemptedQuestion = _cursor.getColumnIndexOrThrow("attemptedQuestion");
      final int _cursorIndexOfTotalCorrect = _cursor.getColumnIndexOrThrow("totalCorrect");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCategorySlug = _cursor.getColumnIndexOrThrow("categorySlug");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfNumberOfQuestions = _cursor.getColumnIndexOrThrow("numberOfQuestions");
      final int _cursorIndexOfCorrectMarking = _cursor.getColumnIndexOrThrow("correctMarking");
      final int _cursorIndexOfNegativemarking = _cursor.getColumnIndexOrThrow("negativemarking");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfWarningTime = _cursor.getColumnIndexOrThrow("warningTime");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final List<SectionModel> _result = new ArrayList<SectionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SectionModel _item;
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpPaperId;
        _tmpPaperId = _cursor.getInt(_cursorIndexOfPaperId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final int _tmpNumberOfQuestions;
        _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfNumberOfQuestions);
        final double _tmpCorrectMarking;
        _tmpCorrectMarking = _cursor.getDouble(_cursorIndexOfCorrectMarking);
        final double _tmpNegativemarking;
        _tmpNegativemarking = _cursor.getDouble(_cursorIndexOfNegativemarking);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final long _tmpWarningTime;
        _tmpWarningTime = _cursor.getLong(_cursorIndexOfWarningTime);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item = new SectionModel(_tmpSectionId,_tmpPaperId,_tmpName,_tmpDescription,_tmpStatus,_tmpNumberOfQuestions,_tmpCorrectMarking,_tmpNegativemarking,_tmpTime,_tmpWarningTime,_tmpOrder);
        final String _tmpSectionTimeElapsed;
        _tmpSectionTimeElapsed = _cursor.getString(_cursorIndexOfSectionTimeElapsed);
        _item.setSectionTimeElapsed(_tmpSectionTimeElapsed);
        final boolean _tmpIsFromPractice;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFromPractice);
        _tmpIsFromPractice = _tmp_1 != 0;
        _item.setFromPractice(_tmpIsFromPractice);
        final int _tmpTotalQuestion;
        _tmpTotalQuestion = _cursor.getInt(_cursorIndexOfTotalQuestion);
        _item.setTotalQuestion(_tmpTotalQuestion);
        final int _tmpAttemptedQuestion;
        _tmpAttemptedQuestion = _cursor.getInt(_cursorIndexOfAttemptedQuestion);
        _item.setAttemptedQuestion(_tmpAttemptedQuestion);
        final int _tmpTotalCorrect;
        _tmpTotalCorrect = _cursor.getInt(_cursorIndexOfTotalCorrect);
        _item.setTotalCorrect(_tmpTotalCorrect);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategorySlug;
        _tmpCategorySlug = _cursor.getString(_cursorIndexOfCategorySlug);
        _item.setCategorySlug(_tmpCategorySlug);
        final boolean _tmpIsSelected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_2 != 0;
        _item.setSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the matching sections as a list. Its SQL is shared with fetchSectionTime and
   * fetchWarningTime, which differ from it only in the shape of their result.
   */
  @Override
  public List<SectionModel> fetchFromSectionBySectionId(final int sectionId, final int paperId) {
    final String _sql = "select * from SectionModel where sectionId =? and paperId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, paperId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSectionTimeElapsed = _cursor.getColumnIndexOrThrow("sectionTimeElapsed");
      final int _cursorIndexOfIsFromPractice = _cursor.getColumnIndexOrThrow("isFromPractice");
      final int _cursorIndexOfTotalQuestion = _cursor.getColumnIndexOrThrow("totalQuestion");
      final int _cursorIndexOfAttemptedQuestion = _cursor.getColumnIndexOrThrow("attemptedQuestion");
      final int _cursorIndexOfTotalCorrect = _cursor.getColumnIndexOrThrow("totalCorrect");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCategorySlug = _cursor.getColumnIndexOrThrow("categorySlug");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfNumberOfQuestions = _cursor.getColumnIndexOrThrow("numberOfQuestions");
      final int _cursorIndexOfCorrectMarking = _cursor.getColumnIndexOrThrow("correctMarking");
      final int _cursorIndexOfNegativemarking = _cursor.getColumnIndexOrThrow("negativemarking");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfWarningTime = _cursor.getColumnIndexOrThrow("warningTime");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final List<SectionModel> _result = new ArrayList<SectionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SectionModel _item;
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpPaperId;
        _tmpPaperId = _cursor.getInt(_cursorIndexOfPaperId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final int _tmpNumberOfQuestions;
        _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfNumberOfQuestions);
        final double _tmpCorrectMarking;
        _tmpCorrectMarking = _cursor.getDouble(_cursorIndexOfCorrectMarking);
        final double _tmpNegativemarking;
        _tmpNegativemarking = _cursor.getDouble(_cursorIndexOfNegativemarking);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final long _tmpWarningTime;
        _tmpWarningTime = _cursor.getLong(_cursorIndexOfWarningTime);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item = new SectionModel(_tmpSectionId,_tmpPaperId,_tmpName,_tmpDescription,_tmpStatus,_tmpNumberOfQuestions,_tmpCorrectMarking,_tmpNegativemarking,_tmpTime,_tmpWarningTime,_tmpOrder);
        final String _tmpSectionTimeElapsed;
        _tmpSectionTimeElapsed = _cursor.getString(_cursorIndexOfSectionTimeElapsed);
        _item.setSectionTimeElapsed(_tmpSectionTimeElapsed);
        final boolean _tmpIsFromPractice;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFromPractice);
        _tmpIsFromPractice = _tmp_1 != 0;
        _item.setFromPractice(_tmpIsFromPractice);
        final int _tmpTotalQuestion;
        _tmpTotalQuestion = _cursor.getInt(_cursorIndexOfTotalQuestion);
        _item.setTotalQuestion(_tmpTotalQuestion);
        final int _tmpAttemptedQuestion;
        _tmpAttemptedQuestion = _cursor.getInt(_cursorIndexOfAttemptedQuestion);
        _item.setAttemptedQuestion(_tmpAttemptedQuestion);
        final int _tmpTotalCorrect;
        _tmpTotalCorrect = _cursor.getInt(_cursorIndexOfTotalCorrect);
        _item.setTotalCorrect(_tmpTotalCorrect);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategorySlug;
        _tmpCategorySlug = _cursor.getString(_cursorIndexOfCategorySlug);
        _item.setCategorySlug(_tmpCategorySlug);
        final boolean _tmpIsSelected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_2 != 0;
        _item.setSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts one section, replacing any row that collides on a key.
   */
  @Override
  public void insertIntoSectionsTable(final SectionModel sectionModel) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSectionModel.insert(sectionModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the Hindi fill-in text for one question, in every paper holding that questionId; a null
   * answer clears it.
   */
  @Override
  public void updateAnswerFillInHindiLanguage(final int questionId, final String answer) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAnswerFillInHindiLanguage.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // null is bound explicitly, because bindString rejects a null value.
      if (answer == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, answer);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, questionId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAnswerFillInHindiLanguage.release(_stmt);
    }
  }

  /**
   * Writes the English fill-in text, with the same scope and null handling as the Hindi version.
   */
  @Override
  public void updateAnswerFillInEnglishLanguage(final int questionId, final String answer) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAnswerFillInEnglishLanguage.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (answer == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, answer);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, questionId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAnswerFillInEnglishLanguage.release(_stmt);
    }
  }

  /**
   * Stores the language code of one question, matched on questionId alone; the fetch paths restore
   * it through setLanguageSelected.
   */
  @Override
  public void updateLanguageInQuestion(final int questionId, final int selectedLanguage) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLanguageInQuestion.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, selectedLanguage);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, questionId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLanguageInQuestion.release(_stmt);
    }
  }

  /**
   * Returns the stored fill-in answer of a question, or null when none is stored.
   */
  @Override
  public FillInTheBlackOptionsModel fillInBlackAnswer(final int questionsId) {
    final String _sql = "select * from FillInTheBlackOptionsModel where questionId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionsId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final FillInTheBlackOptionsModel _result;
      // With several matching rows only the first is read, and the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _result = new FillInTheBlackOptionsModel(_tmpQuestionId,_tmpAnswer);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes the fill-in answer row of one question.
   */
  @Override
  public void deleteFromFillInTheTable(final int queId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromFillInTheTable.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, queId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromFillInTheTable.release(_stmt);
    }
  }

  /**
   * Writes every column of the model over the row with the same questionId. The adapter's row
   * count is dropped, so an absent row leaves the table unchanged without telling the caller.
   */
  @Override
  public void updateMockTestModel(final MockQuestionsModel mocktestModel) {
    __db.beginTransaction();
    try {
      // handle binds the model and runs the UPDATE; the row count it returns is not used.
      __updateAdapterOfMockQuestionsModel.handle(mocktestModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Restores one question's saved state and returns the number of rows changed. Arguments map to
   * columns by position: isVisited to isVisited, timeTaken to lastTimeStop, givenAnswer to
   * userSelectedOptionId, isMarked to isMarkedForReview, isGivenAnswered to isGivenAnswer, then
   * id, sectionId and paperId as WHERE keys. Example: (17, true, 4500, 3, false, true, 2, 9) marks
   * question 17 of section 2 in paper 9 visited, sets its option to 3, clears the review flag,
   * sets isGivenAnswer and stores 4500.
   */
  @Override
  public int updateQuestionTablefromPausedData(final int id, final boolean isVisited, final long timeTaken, final int givenAnswer, final boolean isMarked, final boolean isGivenAnswered, final int sectionId, final int paperId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionTablefromPausedData.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = isVisited ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      // timeTaken is written to lastTimeStop, the same column the timer update writes.
      _stmt.bindLong(_argIndex, timeTaken);
      _argIndex = 3;
      // givenAnswer is an option id, stored in userSelectedOptionId.
      _stmt.bindLong(_argIndex, givenAnswer);
      _argIndex = 4;
      final int _tmp_1;
      _tmp_1 = isMarked ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_1);
      _argIndex = 5;
      final int _tmp_2;
      _tmp_2 = isGivenAnswered ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp_2);
      _argIndex = 6;
      // The question id is the first parameter but fills position 6, the first WHERE key.
      _stmt.bindLong(_argIndex, id);
      _argIndex = 7;
      _stmt.bindLong(_argIndex, sectionId);
      _argIndex = 8;
      _stmt.bindLong(_argIndex, paperId);
      // The count tells the caller whether the row existed: 0 means no question matched all three
      // keys.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuestionTablefromPausedData.release(_stmt);
    }
  }

  /**
   * Saves one question's timer value into lastTimeStop and returns the changed-row count, 0 when
   * question, section and paper match no row.
   */
  @Override
  public int updateTimerStateInQuestionsModel(final long lastTimeStop, final int questionId, final int sectionId, final int paperId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimerStateInQuestionsModel.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, lastTimeStop);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, questionId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, sectionId);
      _argIndex = 4;
      _stmt.bindLong(_argIndex, paperId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTimerStateInQuestionsModel.release(_stmt);
    }
  }

  /**
   * Returns the first section row for a section and paper, or null if there is none. Despite the
   * name it returns the whole SectionModel, with sectionTimeElapsed set through its setter.
   */
  @Override
  public SectionModel fetchSectionTime(final int sectionId, final int paperId) {
    final String _sql = "select * from SectionModel where sectionId =? and paperId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, paperId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSectionTimeElapsed = _cursor.getColumnIndexOrThrow("sectionTimeElapsed");
      final int _cursorIndexOfIsFromPractice = _cursor.getColumnIndexOrThrow("isFromPractice");
      final int _cursorIndexOfTotalQuestion = _cursor.getColumnIndexOrThrow("totalQuestion");
      final int _cursorIndexOfAttemptedQuestion = _cursor.getColumnIndexOrThrow("attemptedQuestion");
      final int _cursorIndexOfTotalCorrect = _cursor.getColumnIndexOrThrow("totalCorrect");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCategorySlug = _cursor.getColumnIndexOrThrow("categorySlug");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfNumberOfQuestions = _cursor.getColumnIndexOrThrow("numberOfQuestions");
      final int _cursorIndexOfCorrectMarking = _cursor.getColumnIndexOrThrow("correctMarking");
      final int _cursorIndexOfNegativemarking = _cursor.getColumnIndexOrThrow("negativemarking");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfWarningTime = _cursor.getColumnIndexOrThrow("warningTime");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final SectionModel _result;
      // Only the first row is mapped; the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpPaperId;
        _tmpPaperId = _cursor.getInt(_cursorIndexOfPaperId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final int _tmpNumberOfQuestions;
        _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfNumberOfQuestions);
        final double _tmpCorrectMarking;
        _tmpCorrectMarking = _cursor.getDouble(_cursorIndexOfCorrectMarking);
        final double _tmpNegativemarking;
        _tmpNegativemarking = _cursor.getDouble(_cursorIndexOfNegativemarking);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final long _tmpWarningTime;
        _tmpWarningTime = _cursor.getLong(_cursorIndexOfWarningTime);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _result = new SectionModel(_tmpSectionId,_tmpPaperId,_tmpName,_tmpDescription,_tmpStatus,_tmpNumberOfQuestions,_tmpCorrectMarking,_tmpNegativemarking,_tmpTime,_tmpWarningTime,_tmpOrder);
        final String _tmpSectionTimeElapsed;
        _tmpSectionTimeElapsed = _cursor.getString(_cursorIndexOfSectionTimeElapsed);
        _result.setSectionTimeElapsed(_tmpSectionTimeElapsed);
        final boolean _tmpIsFromPractice;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFromPractice);
        _tmpIsFromPractice = _tmp_1 != 0;
        _result.setFromPractice(_tmpIsFromPractice);
        final int _tmpTotalQuestion;
        _tmpTotalQuestion = _cursor.getInt(_cursorIndexOfTotalQuestion);
        _result.setTotalQuestion(_tmpTotalQuestion);
        final int _tmpAttemptedQuestion;
        _tmpAttemptedQuestion = _cursor.getInt(_cursorIndexOfAttemptedQuestion);
        _result.setAttemptedQuestion(_tmpAttemptedQuestion);
        final int _tmpTotalCorrect;
        _tmpTotalCorrect = _cursor.getInt(_cursorIndexOfTotalCorrect);
        _result.setTotalCorrect(_tmpTotalCorrect);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpCategorySlug;
        _tmpCategorySlug = _cursor.getString(_cursorIndexOfCategorySlug);
        _result.setCategorySlug(_tmpCategorySlug);
        final boolean _tmpIsSelected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_2 != 0;
        _result.setSelected(_tmpIsSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the matching section rows as full SectionModel objects, the same rows
   * fetchFromSectionBySectionId reads.
   */
  @Override
  public List<SectionModel> fetchWarningTime(final int sectionId, final int paperId) {
    final String _sql = "select * from SectionModel where sectionId =? and paperId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, paperId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSectionTimeElapsed = _cursor.getColumnIndexOrThrow("sectionTimeElapsed");
      final int _cursorIndexOfIsFromPractice = _cursor.getColumnIndexOrThrow("isFromPractice");
      final int _cursorIndexOfTotalQuestion = _cursor.getColumnIndexOrThrow("totalQuestion");
      final int _cursorIndexOfAttemptedQuestion = _cursor.getColumnIndexOrThrow("attemptedQuestion");
      final int _cursorIndexOfTotalCorrect = _cursor.getColumnIndexOrThrow("totalCorrect");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCategorySlug = _cursor.getColumnIndexOrThrow("categorySlug");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfNumberOfQuestions = _cursor.getColumnIndexOrThrow("numberOfQuestions");
      final int _cursorIndexOfCorrectMarking = _cursor.getColumnIndexOrThrow("correctMarking");
      final int _cursorIndexOfNegativemarking = _cursor.getColumnIndexOrThrow("negativemarking");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfWarningTime = _cursor.getColumnIndexOrThrow("warningTime");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final List<SectionModel> _result = new ArrayList<SectionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SectionModel _item;
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpPaperId;
        _tmpPaperId = _cursor.getInt(_cursorIndexOfPaperId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        final int _tmpNumberOfQuestions;
        _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfNumberOfQuestions);
        final double _tmpCorrectMarking;
        _tmpCorrectMarking = _cursor.getDouble(_cursorIndexOfCorrectMarking);
        final double _tmpNegativemarking;
        _tmpNegativemarking = _cursor.getDouble(_cursorIndexOfNegativemarking);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final long _tmpWarningTime;
        _tmpWarningTime = _cursor.getLong(_cursorIndexOfWarningTime);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item = new SectionModel(_tmpSectionId,_tmpPaperId,_tmpName,_tmpDescription,_tmpStatus,_tmpNumberOfQuestions,_tmpCorrectMarking,_tmpNegativemarking,_tmpTime,_tmpWarningTime,_tmpOrder);
        final String _tmpSectionTimeElapsed;
        _tmpSectionTimeElapsed = _cursor.getString(_cursorIndexOfSectionTimeElapsed);
        _item.setSectionTimeElapsed(_tmpSectionTimeElapsed);
        final boolean _tmpIsFromPractice;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFromPractice);
        _tmpIsFromPractice = _tmp_1 != 0;
        _item.setFromPractice(_tmpIsFromPractice);
        final int _tmpTotalQuestion;
        _tmpTotalQuestion = _cursor.getInt(_cursorIndexOfTotalQuestion);
        _item.setTotalQuestion(_tmpTotalQuestion);
        final int _tmpAttemptedQuestion;
        _tmpAttemptedQuestion = _cursor.getInt(_cursorIndexOfAttemptedQuestion);
        _item.setAttemptedQuestion(_tmpAttemptedQuestion);
        final int _tmpTotalCorrect;
        _tmpTotalCorrect = _cursor.getInt(_cursorIndexOfTotalCorrect);
        _item.setTotalCorrect(_tmpTotalCorrect);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategorySlug;
        _tmpCategorySlug = _cursor.getString(_cursorIndexOfCategorySlug);
        _item.setCategorySlug(_tmpCategorySlug);
        final boolean _tmpIsSelected;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_2 != 0;
        _item.setSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets isGivenAnswer on every row with this questionId. This flag feeds the answered, unanswered
   * and skipped queries.
   */
  @Override
  public void updateGivenAnswer(final int questionId, final boolean answer) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGivenAnswer.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = answer ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, questionId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGivenAnswer.release(_stmt);
    }
  }

  /**
   * Inserts the selected-option row with replace-on-conflict, so a second call for a colliding row
   * overwrites its selected flag instead of failing.
   */
  @Override
  public void updateSelectOptionTable(final SelectedOptionsModel selectedOptionsModel) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSelectedOptionsModel.insert(selectedOptionsModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first selected-option row for a question and option pair, or null when that option
   * has no row.
   */
  @Override
  public SelectedOptionsModel fetchSelectedOption(final int questionId, final int optionId) {
    final String _sql = "select * from SelectedOptionsModel where questionId =? and optionsId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, optionId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOptionsId = _cursor.getColumnIndexOrThrow("optionsId");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final SelectedOptionsModel _result;
      if(_cursor.moveToFirst()) {
        final int _tmpOptionsId;
        _tmpOptionsId = _cursor.getInt(_cursorIndexOfOptionsId);
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _result = new SelectedOptionsModel(_tmpOptionsId,_tmpQuestionId,_tmpIsSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every selected-option row of a question in no set order, or an empty list when none were
   * stored.
   */
  @Override
  public List<SelectedOptionsModel> fetchSelectedOptions(final int questionId) {
    final String _sql = "select * from SelectedOptionsModel where questionId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOptionsId = _cursor.getColumnIndexOrThrow("optionsId");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final List<SelectedOptionsModel> _result = new ArrayList<SelectedOptionsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SelectedOptionsModel _item;
        final int _tmpOptionsId;
        _tmpOptionsId = _cursor.getInt(_cursorIndexOfOptionsId);
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item = new SelectedOptionsModel(_tmpOptionsId,_tmpQuestionId,_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts one report type, replacing a colliding row.
   */
  @Override
  public void insertIntoReportType(final QuestionReportModel questionReportModel) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionReportModel.insert(questionReportModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Lists all stored report types, with no filter and no ordering.
   */
  @Override
  public List<QuestionReportModel> getReportTypesFromLocal() {
    final String _sql = "Select * from QuestionReportModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReporttext = _cursor.getColumnIndexOrThrow("reporttext");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final List<QuestionReportModel> _result = new ArrayList<QuestionReportModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionReportModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpReporttext;
        _tmpReporttext = _cursor.getString(_cursorIndexOfReporttext);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item = new QuestionReportModel(_tmpId,_tmpReporttext,_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Overwrites the elapsed-time string of one section in one paper, and a null value clears it.
   * The changed-row count is not returned.
   */
  @Override
  public void updateSectionTableFromPausedData(final String sectionTimeElapsed, final int sectionId, final int paperId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSectionTableFromPausedData.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (sectionTimeElapsed == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, sectionTimeElapsed);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, sectionId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, paperId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSectionTableFromPausedData.release(_stmt);
    }
  }

  /**
   * Returns a question's lastTimeStop, or 0 when no row matches, so an absent row and a stored 0
   * look the same. Example: a timer saved as 4500 through updateTimerStateInQuestionsModel reads
   * back as 4500.
   */
  @Override
  public long getLastTimeState(final int questionId, final int sectionId, final int paperId) {
    final String _sql = "select lastTimeStop from MockQuestionsModel where questionId =? and sectionId =? and paperId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, paperId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is lastTimeStop, the only selected column.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same update as updateSectionTableFromPausedData but returns the changed-row count, 0
   * when section and paper match no row.
   */
  @Override
  public int updateTimeElapsed(final String timeElapsed, final int sectionId, final int paperId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimeElapsed.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (timeElapsed == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, timeElapsed);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, sectionId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, paperId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTimeElapsed.release(_stmt);
    }
  }

  /**
   * Stores the paper-wide elapsed time and returns how many rows changed; a null value clears it.
   */
  @Override
  public int savePaperTimeElapsed(final int paperId, final String paperTime) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSavePaperTimeElapsed.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (paperTime == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, paperTime);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, paperId);
      // 0 here means no PapersModel row has this paperId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSavePaperTimeElapsed.release(_stmt);
    }
  }
}
