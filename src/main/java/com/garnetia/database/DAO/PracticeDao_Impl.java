/*
 * Stores and reads practice data (topics, bunches, questions, their answer options and sections)
 * in a Room-backed SQLite database, implementing PracticeDao. The constructor builds every write
 * once and keeps it in a final field. Each public write method borrows that field's statement,
 * binds its arguments and runs it inside its own transaction, so an exception rolls back only that
 * write. Read methods bind a pooled query, walk the cursor, build model objects, and close the
 * cursor and release the query in finally blocks. Bunch, topic and section counters are each
 * written by separate calls, so callers must keep them consistent with one another.
 */
package com.garnetia.database.DAO;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnetia.models.BunchesModel;
import com.garnetia.models.QuestionsModel;
import com.garnetia.models.QuizOptionsModel;
import com.garnetia.models.SectionModel;
import com.garnetia.models.TopicsModel;

import java.util.ArrayList;
import java.util.List;

public final class PracticeDao_Impl implements PracticeDao {
  /**
   * Database that every adapter and shared statement below is bound to. All transactions and
   * queries in this class run through it.
   */
  public final RoomDatabase __db;

  /**
   * Insert holders, one per entity type, set up in the constructor. Each writes a whole object
   * with INSERT OR REPLACE. If the new row collides with an existing row on a unique constraint,
   * SQLite deletes the old row and writes the new one instead of failing.
   */
  public final EntityInsertionAdapter __insertionAdapterOfTopicsModel;

  public final EntityInsertionAdapter __insertionAdapterOfBunchesModel;

  public final EntityInsertionAdapter __insertionAdapterOfQuestionsModel;

  public final EntityInsertionAdapter __insertionAdapterOfQuizOptionsModel;

  /**
   * Update holders that rewrite every column of an existing row. Each finds its row by the columns
   * in its WHERE clause, and those columns are bound from the same object being written.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfBunchesModel;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfQuizOptionsModel;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfQuestionsModel;

  /**
   * Shared statements for single-purpose updates and deletes. Each holds one SQL text. acquire
   * hands out a compiled statement, and release must give it back for the next call; every method
   * below releases in a finally block.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateSectionTable;

  public final SharedSQLiteStatement __preparedStmtOfUpdateTopicTable;

  public final SharedSQLiteStatement __preparedStmtOfUpdateInBunchTable;

  public final SharedSQLiteStatement __preparedStmtOfDeleteFromQuestionTable;

  public final SharedSQLiteStatement __preparedStmtOfUpdateAnsweredOptionsTable;

  public final SharedSQLiteStatement __preparedStmtOfDeleteFromOptionsTable;

  public final SharedSQLiteStatement __preparedStmtOfMarkPracticeQuestionVisited;

  public final SharedSQLiteStatement __preparedStmtOfUpdateIntoPracticeQuestionTable;

  public final SharedSQLiteStatement __preparedStmtOfUpdateLanguageInQuestionForPractice;

  public final SharedSQLiteStatement __preparedStmtOfSaveATtemptedQuestionsIntoBunch;

  public final SharedSQLiteStatement __preparedStmtOfUpdateTopicAttemptedQuestion;

  public final SharedSQLiteStatement __preparedStmtOfUpdateSectionsAttemptedQuestion;

  public final SharedSQLiteStatement __preparedStmtOfUpdateCurrectAnswerCountInBunches;

  /**
   * Only SQL text and binding code are attached here. A statement is compiled from createQuery
   * when it is first acquired, not during construction, so building this object does not touch the
   * database.
   */
  public PracticeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopicsModel = new EntityInsertionAdapter<TopicsModel>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the bind indexes below: twelve placeholders,
        // numberOfQuestions at 1 through topicSlug at 12. Adding or reordering a column means
        // changing this list, the bind method and both topic readers together.
        return "INSERT OR REPLACE INTO `TopicsModel`(`numberOfQuestions`,`questionSet`,`attemptedQuestion`,`totalCorrect`,`topicId`,`categoryId`,`categorySLug`,`sectionId`,`sectionSLug`,`topicName`,`topicHindiName`,`topicSlug`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopicsModel value) {
        stmt.bindLong(1, value.getNumberOfQuestions());
        stmt.bindLong(2, value.getQuestionSet());
        stmt.bindLong(3, value.getAttemptedQuestion());
        stmt.bindLong(4, value.getTotalCorrect());
        stmt.bindLong(5, value.getTopicId());
        stmt.bindLong(6, value.getCategoryId());
        if (value.getCategorySLug() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategorySLug());
        }
        stmt.bindLong(8, value.getSectionId());
        if (value.getSectionSLug() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSectionSLug());
        }
        if (value.getTopicName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTopicName());
        }
        if (value.getTopicHindiName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTopicHindiName());
        }
        if (value.getTopicSlug() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTopicSlug());
        }
      }
    };
    // Same pattern for bunches. Its fourteen columns include the three counters, so a REPLACE
    // resets stored progress to whatever the passed object carries.
    this.__insertionAdapterOfBunchesModel = new EntityInsertionAdapter<BunchesModel>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders. isFree comes last and is stored as an integer.
        return "INSERT OR REPLACE INTO `BunchesModel`(`numberOfQuestions`,`attemptedQuestion`,`totalCorrect`,`bunchId`,`categoryId`,`sectionId`,`sectionSLug`,`categorySlug`,`topicId`,`topicSlug`,`bunchName`,`bunchHindiName`,`referenceId`,`isFree`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BunchesModel value) {
        stmt.bindLong(1, value.getNumberOfQuestions());
        stmt.bindLong(2, value.getAttemptedQuestion());
        stmt.bindLong(3, value.getTotalCorrect());
        stmt.bindLong(4, value.getBunchId());
        stmt.bindLong(5, value.getCategoryId());
        stmt.bindLong(6, value.getSectionId());
        if (value.getSectionSLug() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSectionSLug());
        }
        if (value.getCategorySlug() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategorySlug());
        }
        stmt.bindLong(9, value.getTopicId());
        if (value.getTopicSlug() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTopicSlug());
        }
        if (value.getBunchName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBunchName());
        }
        if (value.getBunchHindiName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBunchHindiName());
        }
        stmt.bindLong(13, value.getReferenceId());
        final int __tmp;
        __tmp = value.isFree() ? 1 : 0;
        stmt.bindLong(14, __tmp);
      }
    };
    // Question insert holder. Its row mixes content (texts, images, explanation) with per-question
    // progress flags, so both are written together.
    this.__insertionAdapterOfQuestionsModel = new EntityInsertionAdapter<QuestionsModel>(__db) {
      @Override
      public String createQuery() {
        // Thirty-seven placeholders, languageSelected at 1 through explanationImgHindi at 37. The
        // row holds status, userSelectedOptionId, isVisited, isAnswered, isCorrect and isSaved, so
        // a REPLACE overwrites any stored progress for that question with the object's values.
        return "INSERT OR REPLACE INTO `QuestionsModel`(`languageSelected`,`favouriteId`,`categoryName`,`topicName`,`quizName`,`quizHindiName`,`sectionId`,`seeAnswer`,`questionId`,`topicId`,`quizId`,`quizSlug`,`directionId`,`directionText`,`directionTextHindi`,`directionImage`,`directionImageHindi`,`question`,`questionHindi`,`questionImage`,`questionImageHindi`,`explanation`,`explanationHindi`,`explanationLink`,`optionsType`,`status`,`userSelectedOptionId`,`isVisited`,`isAnswered`,`isCorrect`,`quizTestId`,`isSaved`,`bunchId`,`source`,`categoryId`,`explanationImg`,`explanationImgHindi`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionsModel value) {
        stmt.bindLong(1, value.getLanguageSelected());
        stmt.bindLong(2, value.getFavouriteId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        if (value.getTopicName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTopicName());
        }
        if (value.getQuizName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQuizName());
        }
        if (value.getQuizHindiName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuizHindiName());
        }
        stmt.bindLong(7, value.getSectionId());
        final int __tmp;
        __tmp = value.getSeeAnswer() ? 1 : 0;
        stmt.bindLong(8, __tmp);
        stmt.bindLong(9, value.getQuestionId());
        stmt.bindLong(10, value.getTopicId());
        stmt.bindLong(11, value.getQuizId());
        if (value.getQuizSlug() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getQuizSlug());
        }
        stmt.bindLong(13, value.getDirectionId());
        if (value.getDirectionText() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDirectionText());
        }
        if (value.getDirectionTextHindi() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDirectionTextHindi());
        }
        if (value.getDirectionImage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDirectionImage());
        }
        if (value.getDirectionImageHindi() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDirectionImageHindi());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getQuestion());
        }
        if (value.getQuestionHindi() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getQuestionHindi());
        }
        if (value.getQuestionImage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getQuestionImage());
        }
        if (value.getQuestionImageHindi() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getQuestionImageHindi());
        }
        if (value.getExplanation() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getExplanation());
        }
        if (value.getExplanationHindi() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExplanationHindi());
        }
        if (value.getExplanationLink() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getExplanationLink());
        }
        stmt.bindLong(25, value.getOptionsType());
        final int __tmp_1;
        __tmp_1 = value.getStatus() ? 1 : 0;
        stmt.bindLong(26, __tmp_1);
        stmt.bindLong(27, value.getUserSelectedOptionId());
        final int __tmp_2;
        __tmp_2 = value.isVisited() ? 1 : 0;
        stmt.bindLong(28, __tmp_2);
        final int __tmp_3;
        __tmp_3 = value.isAnswered() ? 1 : 0;
        stmt.bindLong(29, __tmp_3);
        final int __tmp_4;
        __tmp_4 = value.isCorrect() ? 1 : 0;
        stmt.bindLong(30, __tmp_4);
        stmt.bindLong(31, value.getQuizTestId());
        final int __tmp_5;
        __tmp_5 = value.isSaved() ? 1 : 0;
        stmt.bindLong(32, __tmp_5);
        stmt.bindLong(33, value.getBunchId());
        stmt.bindLong(34, value.getSource());
        stmt.bindLong(35, value.getCategoryId());
        if (value.getExplanationImg() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getExplanationImg());
        }
        if (value.getExplanationImgHindi() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getExplanationImgHindi());
        }
      }
    };
    // Option insert holder. It stores one answer choice per row together with its selection and
    // correctness flags.
    this.__insertionAdapterOfQuizOptionsModel = new EntityInsertionAdapter<QuizOptionsModel>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders. The option texts and image strings may be null; the three flags are
        // stored as 1 or 0.
        return "INSERT OR REPLACE INTO `QuizOptionsModel`(`optionsId`,`questionId`,`option`,`optionHindi`,`optionImage`,`optionsHindiImage`,`isSelected`,`isAnswered`,`isCorrect`,`selectedOptionid`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuizOptionsModel value) {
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
        final int __tmp;
        __tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(7, __tmp);
        final int __tmp_1;
        __tmp_1 = value.isAnswered() ? 1 : 0;
        stmt.bindLong(8, __tmp_1);
        final int __tmp_2;
        __tmp_2 = value.isCorrect() ? 1 : 0;
        stmt.bindLong(9, __tmp_2);
        stmt.bindLong(10, value.getSelectedOptionid());
        stmt.bindLong(11, value.getSource());
      }
    };
    // Full-row bunch update. It is used by updateIntoBunchesTable and differs from the insert
    // holder only in needing an existing row.
    this.__updateAdapterOfBunchesModel = new EntityDeletionOrUpdateAdapter<BunchesModel>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE sets all fourteen columns and finds the row by bunchId. If the new
        // values clash with a different row on a unique constraint, SQLite deletes that other row
        // instead of aborting the update.
        return "UPDATE OR REPLACE `BunchesModel` SET `numberOfQuestions` = ?,`attemptedQuestion` = ?,`totalCorrect` = ?,`bunchId` = ?,`categoryId` = ?,`sectionId` = ?,`sectionSLug` = ?,`categorySlug` = ?,`topicId` = ?,`topicSlug` = ?,`bunchName` = ?,`bunchHindiName` = ?,`referenceId` = ?,`isFree` = ? WHERE `bunchId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BunchesModel value) {
        stmt.bindLong(1, value.getNumberOfQuestions());
        stmt.bindLong(2, value.getAttemptedQuestion());
        stmt.bindLong(3, value.getTotalCorrect());
        stmt.bindLong(4, value.getBunchId());
        stmt.bindLong(5, value.getCategoryId());
        stmt.bindLong(6, value.getSectionId());
        if (value.getSectionSLug() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSectionSLug());
        }
        if (value.getCategorySlug() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategorySlug());
        }
        stmt.bindLong(9, value.getTopicId());
        if (value.getTopicSlug() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTopicSlug());
        }
        if (value.getBunchName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBunchName());
        }
        if (value.getBunchHindiName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBunchHindiName());
        }
        stmt.bindLong(13, value.getReferenceId());
        final int __tmp;
        __tmp = value.isFree() ? 1 : 0;
        stmt.bindLong(14, __tmp);
        stmt.bindLong(15, value.getBunchId());
      }
    };
    // Full-row option update, used by updateIntoOptionsTable.
    this.__updateAdapterOfQuizOptionsModel = new EntityDeletionOrUpdateAdapter<QuizOptionsModel>(__db) {
      @Override
      public String createQuery() {
        // The row is found by optionsId only. source is written in the SET list but plays no part
        // in choosing the row.
        return "UPDATE OR REPLACE `QuizOptionsModel` SET `optionsId` = ?,`questionId` = ?,`option` = ?,`optionHindi` = ?,`optionImage` = ?,`optionsHindiImage` = ?,`isSelected` = ?,`isAnswered` = ?,`isCorrect` = ?,`selectedOptionid` = ?,`source` = ? WHERE `optionsId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuizOptionsModel value) {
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
        final int __tmp;
        __tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(7, __tmp);
        final int __tmp_1;
        __tmp_1 = value.isAnswered() ? 1 : 0;
        stmt.bindLong(8, __tmp_1);
        final int __tmp_2;
        __tmp_2 = value.isCorrect() ? 1 : 0;
        stmt.bindLong(9, __tmp_2);
        stmt.bindLong(10, value.getSelectedOptionid());
        stmt.bindLong(11, value.getSource());
        stmt.bindLong(12, value.getOptionsId());
      }
    };
    // Full-row question update, used by updateIntoPracticeQuestion.
    this.__updateAdapterOfQuestionsModel = new EntityDeletionOrUpdateAdapter<QuestionsModel>(__db) {
      @Override
      public String createQuery() {
        // Finds the row by the pair questionId and source, where the option update uses a single
        // column. Both columns are also in the SET list, bound from the same getters, so neither
        // value changes.
        return "UPDATE OR REPLACE `QuestionsModel` SET `languageSelected` = ?,`favouriteId` = ?,`categoryName` = ?,`topicName` = ?,`quizName` = ?,`quizHindiName` = ?,`sectionId` = ?,`seeAnswer` = ?,`questionId` = ?,`topicId` = ?,`quizId` = ?,`quizSlug` = ?,`directionId` = ?,`directionText` = ?,`directionTextHindi` = ?,`directionImage` = ?,`directionImageHindi` = ?,`question` = ?,`questionHindi` = ?,`questionImage` = ?,`questionImageHindi` = ?,`explanation` = ?,`explanationHindi` = ?,`explanationLink` = ?,`optionsType` = ?,`status` = ?,`userSelectedOptionId` = ?,`isVisited` = ?,`isAnswered` = ?,`isCorrect` = ?,`quizTestId` = ?,`isSaved` = ?,`bunchId` = ?,`source` = ?,`categoryId` = ?,`explanationImg` = ?,`explanationImgHindi` = ? WHERE `questionId` = ? AND `source` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionsModel value) {
        stmt.bindLong(1, value.getLanguageSelected());
        stmt.bindLong(2, value.getFavouriteId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        if (value.getTopicName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTopicName());
        }
        if (value.getQuizName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQuizName());
        }
        if (value.getQuizHindiName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuizHindiName());
        }
        stmt.bindLong(7, value.getSectionId());
        final int __tmp;
        __tmp = value.getSeeAnswer() ? 1 : 0;
        stmt.bindLong(8, __tmp);
        stmt.bindLong(9, value.getQuestionId());
        stmt.bindLong(10, value.getTopicId());
        stmt.bindLong(11, value.getQuizId());
        if (value.getQuizSlug() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getQuizSlug());
        }
        stmt.bindLong(13, value.getDirectionId());
        if (value.getDirectionText() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDirectionText());
        }
        if (value.getDirectionTextHindi() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDirectionTextHindi());
        }
        if (value.getDirectionImage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDirectionImage());
        }
        if (value.getDirectionImageHindi() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDirectionImageHindi());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getQuestion());
        }
        if (value.getQuestionHindi() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getQuestionHindi());
        }
        if (value.getQuestionImage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getQuestionImage());
        }
        if (value.getQuestionImageHindi() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getQuestionImageHindi());
        }
        if (value.getExplanation() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getExplanation());
        }
        if (value.getExplanationHindi() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExplanationHindi());
        }
        if (value.getExplanationLink() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getExplanationLink());
        }
        stmt.bindLong(25, value.getOptionsType());
        final int __tmp_1;
        __tmp_1 = value.getStatus() ? 1 : 0;
        stmt.bindLong(26, __tmp_1);
        stmt.bindLong(27, value.getUserSelectedOptionId());
        final int __tmp_2;
        __tmp_2 = value.isVisited() ? 1 : 0;
        stmt.bindLong(28, __tmp_2);
        final int __tmp_3;
        __tmp_3 = value.isAnswered() ? 1 : 0;
        stmt.bindLong(29, __tmp_3);
        final int __tmp_4;
        __tmp_4 = value.isCorrect() ? 1 : 0;
        stmt.bindLong(30, __tmp_4);
        stmt.bindLong(31, value.getQuizTestId());
        final int __tmp_5;
        __tmp_5 = value.isSaved() ? 1 : 0;
        stmt.bindLong(32, __tmp_5);
        stmt.bindLong(33, value.getBunchId());
        stmt.bindLong(34, value.getSource());
        stmt.bindLong(35, value.getCategoryId());
        if (value.getExplanationImg() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getExplanationImg());
        }
        if (value.getExplanationImgHindi() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getExplanationImgHindi());
        }
        stmt.bindLong(38, value.getQuestionId());
        stmt.bindLong(39, value.getSource());
      }
    };
    // Section counts statement, used by updateSectionTable. It touches only the two count columns.
    this.__preparedStmtOfUpdateSectionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is totalQuestion, attemptedQuestion, categoryId, sectionId.
        // updateSectionTable binds in this order.
        String _query = "update SectionModel set totalQuestion=?,attemptedQuestion=? where categoryId=? and sectionId=?";
        return _query;
      }
    };
    // Topic counts statement, used by updateTopicTable.
    this.__preparedStmtOfUpdateTopicTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites three count columns and leaves totalCorrect untouched. A row matches only when
        // topicId, sectionId and categoryId all agree.
        String _query = "update TopicsModel set numberOfQuestions=?,questionSet=?,attemptedQuestion=? where topicId=? and sectionId=? and categoryId=?";
        return _query;
      }
    };
    // Bunch metadata statement, used by updateInBunchTable.
    this.__preparedStmtOfUpdateInBunchTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders run numberOfQuestions, isFree, referenceId, attemptedQuestion, then the
        // four ids. updateInBunchTable binds in this order, not in its own parameter order.
        // totalCorrect is not changed.
        String _query = "update BunchesModel set numberOfQuestions=?,isFree =?,referenceId=?,attemptedQuestion =? where categoryId=? and sectionId=? and topicId=? and bunchId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromQuestionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only rows that match both questionId and source, so copies of the same question
        // id under other sources stay.
        String _query = "delete from QuestionsModel where questionId= ? and source =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAnsweredOptionsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets isSelected on one option row, identified by its question and option ids. The other
        // options of that question keep their flags, so clearing an earlier choice takes a
        // separate call.
        String _query = "update QuizOptionsModel set isSelected = ? where questionId = ? and optionsId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromOptionsTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by optionsId and source. Unlike the option update adapter, source is part of the
        // match here.
        String _query = "delete from QuizOptionsModel where optionsId=? and source=?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkPracticeQuestionVisited = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets isVisited only on the question row where questionId, source, topicId and bunchId
        // all agree. categoryId plays no part in the match.
        String _query = "update QuestionsModel set isVisited=? where questionId=? and source=? and topicId=? and bunchId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIntoPracticeQuestionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stores the chosen option id on one question using six conditions, including categoryId.
        // If any one of them is wrong, zero rows change and the choice is not saved.
        String _query = "update QuestionsModel set userSelectedOptionId = ? where questionId = ? and source=? and topicId=? and bunchId=? and categoryId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLanguageInQuestionForPractice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes languageSelected on rows matching questionId, topicId, bunchId and categoryId.
        // source is not in the filter, so the copy of that question under every source is updated.
        String _query = "update QuestionsModel set languageSelected =? where questionId =? and topicId=? and bunchId=? and categoryId =?";
        return _query;
      }
    };
    this.__preparedStmtOfSaveATtemptedQuestionsIntoBunch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only attemptedQuestion on one bunch. Placeholder order is attemptedQuestion,
        // sectionId, topicId, categoryId, bunchId, which differs from the method's parameter
        // order.
        String _query = "update BunchesModel set attemptedQuestion=? where sectionId=? and topicId=? and categoryId=? and bunchId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTopicAttemptedQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes both the attempted and the correct count for one topic, leaving numberOfQuestions
        // and questionSet as they were.
        String _query = "update TopicsModel set attemptedQuestion=?,totalCorrect=? where topicId=? and sectionId=? and categoryId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSectionsAttemptedQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Section counterpart of the topic statement above. The row is matched by section and
        // category ids only.
        String _query = "update SectionModel set attemptedQuestion=?,totalCorrect=? where sectionId=? and categoryId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCurrectAnswerCountInBunches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets totalCorrect on bunches matched by bunchId and topicId only. Category and section
        // are not checked, so every bunch row sharing both ids is updated.
        String _query = "update BunchesModel set totalCorrect=? where bunchId=? and topicId=?";
        return _query;
      }
    };
  }

  /**
   * today is written with INSERT OR REPLACE. If insert throws, setTransactionSuccessful is skipped
   * and endTransaction rolls the change back, leaving the table as it was.
   */
  @Override
  public void insertIntoTopicsTable(final TopicsModel today) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTopicsModel.insert(today);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * If the caller already holds a transaction on __db, this one nests inside it, and the outer
   * transaction decides whether the insert is finally committed.
   */
  @Override
  public void insertIntoBunchModel(final BunchesModel model) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBunchesModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces a single question, including its progress flags, inside its own
   * transaction.
   */
  @Override
  public void insertIntoQuestionTable(final QuestionsModel model) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionsModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one option row. Nothing here checks that the question it points to exists.
   */
  @Override
  public void insertIntoOptionsTable(final QuizOptionsModel model) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuizOptionsModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle returns the number of rows updated, and that count is dropped here. When no row has
   * this bunchId, the call changes nothing and reports nothing.
   */
  @Override
  public void updateIntoBunchesTable(final BunchesModel model) {
    __db.beginTransaction();
    try {
      __updateAdapterOfBunchesModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Full-row option update keyed by optionsId, committed only if handle returns normally.
   */
  @Override
  public void updateIntoOptionsTable(final QuizOptionsModel model) {
    __db.beginTransaction();
    try {
      __updateAdapterOfQuizOptionsModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the full-row update keyed on questionId and source inside a transaction. A missing row
   * results in no change and no error.
   */
  @Override
  public void updateIntoPracticeQuestion(final QuestionsModel model) {
    __db.beginTransaction();
    try {
      __updateAdapterOfQuestionsModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired and fully bound before the transaction starts; execution, commit and
   * release follow. The bind order must match the SQL placeholders, not the parameter list.
   */
  @Override
  public int updateSectionTable(final int totalQuestions, final int attemptedQuestions,
      final int categoryId, final int sectionId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSectionTable.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, totalQuestions);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, attemptedQuestions);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, categoryId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, sectionId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed. It is 0 when no section matches
      // categoryId and sectionId, so a 0 result tells the caller the section row is absent.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Both steps run even when execution throws: the transaction is closed, rolling back on
      // failure, and the statement is returned for the next caller.
      __db.endTransaction();
      __preparedStmtOfUpdateSectionTable.release(_stmt);
    }
  }

  /**
   * Example: passing 40, 4, 10 for topic 7 in section 3 and category 5 sets numberOfQuestions=40,
   * questionSet=4, attemptedQuestion=10 on that one row.
   */
  @Override
  public int updateTopicTable(final int numberOfQuestions, final int questionSet,
      final int attemptedQuestions, final int topicId, final int sectionId, final int categoryId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTopicTable.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, numberOfQuestions);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, questionSet);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, attemptedQuestions);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, topicId);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, sectionId);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, categoryId);
    __db.beginTransaction();
    try {
      // Returns the changed-row count, 1 when a topic with these three ids exists and 0 when none
      // does.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTopicTable.release(_stmt);
    }
  }

  /**
   * Parameters arrive ids first, but are bound counts first to match the SQL: numberOfQuestions
   * goes to position 1 and categoryId to position 5.
   */
  @Override
  public void updateInBunchTable(final int categoryId, final int sectionId, final int topicId,
      final int bunchId, final int numberOfQuestions, final boolean isFree, final int referenceId,
      final int attemptedQuestions) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInBunchTable.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, numberOfQuestions);
    _argIndex = 2;
    final int _tmp;
    // isFree becomes 1 for true and 0 for false, the same encoding the bunch readers decode with
    // != 0.
    _tmp = isFree ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, referenceId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, attemptedQuestions);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, categoryId);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, sectionId);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, topicId);
    _argIndex = 8;
    _stmt.bindLong(_argIndex, bunchId);
    __db.beginTransaction();
    try {
      // The changed-row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateInBunchTable.release(_stmt);
    }
  }

  /**
   * Deletes inside its own transaction. Zero matching rows is not an error, and the deleted count
   * is not returned.
   */
  @Override
  public void deleteFromQuestionTable(final int questionId, final int source) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromQuestionTable.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, questionId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, source);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromQuestionTable.release(_stmt);
    }
  }

  /**
   * userSelectedOptionId is bound to the optionsId condition at position 3, and isSelected to
   * position 1 as 1 or 0. Example: questionId 7, option 21 and true set isSelected=1 only on the
   * row with questionId 7 and optionsId 21.
   */
  @Override
  public void updateAnsweredOptionsTable(final int questionId, final int userSelectedOptionId,
      final boolean isSelected) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAnsweredOptionsTable.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isSelected ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, questionId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, userSelectedOptionId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAnsweredOptionsTable.release(_stmt);
    }
  }

  /**
   * optionsid and source must both match. The statement runs in its own transaction, and the
   * number of deleted rows is dropped.
   */
  @Override
  public void deleteFromOptionsTable(final int optionsid, final int source) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromOptionsTable.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, optionsid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, source);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromOptionsTable.release(_stmt);
    }
  }

  /**
   * isVisited is stored as 1 or 0, so passing false sets a visited question back to unvisited. The
   * match needs questionId, source, topicId and bunchId to agree.
   */
  @Override
  public void markPracticeQuestionVisited(final boolean isVisited, final int questionId,
      final int source, final int topicId, final int bunchId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkPracticeQuestionVisited.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isVisited ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, questionId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, source);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, topicId);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, bunchId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkPracticeQuestionVisited.release(_stmt);
    }
  }

  /**
   * Binds the chosen option id first, then the five filter values in SQL order. Only
   * userSelectedOptionId changes; isAnswered and isCorrect keep their stored values.
   */
  @Override
  public void updateIntoPracticeQuestionTable(final int userSelectedOptionId,
      final int questionId, final int source, final int topicId, final int bunchId,
      final int categoryId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIntoPracticeQuestionTable.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userSelectedOptionId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, questionId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, source);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, topicId);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, bunchId);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, categoryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIntoPracticeQuestionTable.release(_stmt);
    }
  }

  /**
   * languageSelected is the first placeholder in the SQL but the second parameter, so it is bound
   * at position 1 and questionId at position 2.
   */
  @Override
  public void updateLanguageInQuestionForPractice(final int questionId, final int languageSelected,
      final int topicId, final int bunchId, final int categoryId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLanguageInQuestionForPractice.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, languageSelected);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, questionId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, topicId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, bunchId);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, categoryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLanguageInQuestionForPractice.release(_stmt);
    }
  }

  /**
   * Parameters come as attempted, topic, category, section, bunch, but sectionId is bound at
   * position 2 and topicId at 3 to fit the SQL. Binding them in parameter order would match the
   * wrong row or none at all.
   */
  @Override
  public int saveATtemptedQuestionsIntoBunch(final int attemptedQuestion, final int topicId,
      final int categoryId, final int sectionId, final int bunchId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveATtemptedQuestionsIntoBunch.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, attemptedQuestion);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sectionId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, topicId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, categoryId);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, bunchId);
    __db.beginTransaction();
    try {
      // Returns the number of rows changed: 1 when that bunch exists, 0 when it does not.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSaveATtemptedQuestionsIntoBunch.release(_stmt);
    }
  }

  /**
   * totalCorrect is the last parameter but the second placeholder, so it is bound at position 2,
   * ahead of the three ids.
   */
  @Override
  public int updateTopicAttemptedQuestion(final int attemptedQuestion, final int topicId,
      final int sectionId, final int categoryId, final int totalCorrect) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTopicAttemptedQuestion.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, attemptedQuestion);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, totalCorrect);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, topicId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, sectionId);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, categoryId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTopicAttemptedQuestion.release(_stmt);
    }
  }

  /**
   * Example: attempted 12, section 3, category 5 and correct 9 run SET attemptedQuestion=12,
   * totalCorrect=9 WHERE sectionId=3 AND categoryId=5, and the call returns how many rows matched.
   */
  @Override
  public int updateSectionsAttemptedQuestion(final int attemptedQuestion, final int sectionId,
      final int categoryId, final int totalCorrect) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSectionsAttemptedQuestion.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, attemptedQuestion);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, totalCorrect);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, sectionId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, categoryId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSectionsAttemptedQuestion.release(_stmt);
    }
  }

  /**
   * Overwrites totalCorrect instead of adding to it, so callers pass the new total. No row count
   * is returned.
   */
  @Override
  public void updateCurrectAnswerCountInBunches(final int totalCorrect, final int bunchId,
      final int topicId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrectAnswerCountInBunches.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, totalCorrect);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, bunchId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, topicId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCurrectAnswerCountInBunches.release(_stmt);
    }
  }

  /**
   * Reads every topic in one section and category. The SQL has no ORDER BY, so the list order is
   * whatever order SQLite returns.
   */
  @Override
  public List<TopicsModel> getTopicsFromLocal(final int sectionId, final int category) {
    final String _sql = "select * from TopicsModel where sectionId=? and categoryId=?";
    // acquire takes the SQL and its argument count, here 2. The query object comes from a shared
    // pool and goes back through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, category);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a table lacking one of these columns fails here rather than
      // partway through a row.
      final int _cursorIndexOfNumberOfQuestions = _cursor.getColumnIndexOrThrow("numberOfQuestions");
      final int _cursorIndexOfQuestionSet = _cursor.getColumnIndexOrThrow("questionSet");
      final int _cursorIndexOfAttemptedQuestion = _cursor.getColumnIndexOrThrow("attemptedQuestion");
      final int _cursorIndexOfTotalCorrect = _cursor.getColumnIndexOrThrow("totalCorrect");
      final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("topicId");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCategorySLug = _cursor.getColumnIndexOrThrow("categorySLug");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
      final int _cursorIndexOfSectionSLug = _cursor.getColumnIndexOrThrow("sectionSLug");
      final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("topicName");
      final int _cursorIndexOfTopicHindiName = _cursor.getColumnIndexOrThrow("topicHindiName");
      final int _cursorIndexOfTopicSlug = _cursor.getColumnIndexOrThrow("topicSlug");
      // getCount sizes the list up front. An empty result gives an empty list, never null.
      final List<TopicsModel> _result = new ArrayList<TopicsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TopicsModel _item;
        final int _tmpTopicId;
        // Identity and label columns go to the constructor. Each string column is null-checked, so
        // SQL NULL becomes a Java null.
        _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCategorySLug;
        if (_cursor.isNull(_cursorIndexOfCategorySLug)) {
          _tmpCategorySLug = null;
        } else {
          _tmpCategorySLug = _cursor.getString(_cursorIndexOfCategorySLug);
        }
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final String _tmpSectionSLug;
        if (_cursor.isNull(_cursorIndexOfSectionSLug)) {
          _tmpSectionSLug = null;
        } else {
          _tmpSectionSLug = _cursor.getString(_cursorIndexOfSectionSLug);
        }
        final String _tmpTopicName;
        if (_cursor.isNull(_cursorIndexOfTopicName)) {
          _tmpTopicName = null;
        } else {
          _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
        }
        final String _tmpTopicHindiName;
        if (_cursor.isNull(_cursorIndexOfTopicHindiName)) {
          _tmpTopicHindiName = null;
        } else {
          _tmpTopicHindiName = _cursor.getString(_cursorIndexOfTopicHindiName);
        }
        final String _tmpTopicSlug;
        if (_cursor.isNull(_cursorIndexOfTopicSlug)) {
          _tmpTopicSlug = null;
        } else {
          _tmpTopicSlug = _cursor.getString(_cursorIndexOfTopicSlug);
        }
        // The four counters are not constructor arguments, so they are copied in through setters
        // after construction.
        _item = new TopicsModel(_tmpTopicId,_tmpCategoryId,_tmpCategorySLug,_tmpSectionId,_tmpSectionSLug,_tmpTopicName,_tmpTopicHindiName,_tmpTopicSlug);
        final int _tmpNumberOfQuestions;
        _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfNumberOfQuestions);
        _item.setNumberOfQuestions(_tmpNumberOfQuestions);
        final int _tmpQuestionSet;
        _tmpQuestionSet = _cursor.getInt(_cursorIndexOfQuestionSet);
        _item.setQuestionSet(_tmpQuestionSet);
        final int _tmpAttemptedQuestion;
        _tmpAttemptedQuestion = _cursor.getInt(_cursorIndexOfAttemptedQuestion);
        _item.setAttemptedQuestion(_tmpAttemptedQuestion);
        final int _tmpTotalCorrect;
        _tmpTotalCorrect = _cursor.getInt(_cursorIndexOfTotalCorrect);
        _item.setTotalCorrect(_tmpTotalCorrect);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both run even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists all bunches under one category, section and topic, in no set order. Returns an empty
   * list when nothing matches.
   */
  @Override
  public List<BunchesModel> fetchBunches(final int categoryId, final int sectionId,
      final int topicId) {
    final String _sql = "select * from BunchesModel where categoryId=? and sectionId=? and topicId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, topicId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNumberOfQuestions = _cursor.getColumnIndexOrThrow("numberOfQuestions");
      final int _cursorIndexOfAttemptedQuestion = _cursor.getColumnIndexOrThrow("attemptedQuestion");
      final int _cursorIndexOfTotalCorrect = _cursor.getColumnIndexOrThrow("totalCorrect");
      final int _cursorIndexOfBunchId = _cursor.getColumnIndexOrThrow("bunchId");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
      final int _cursorIndexOfSectionSLug = _cursor.getColumnIndexOrThrow("sectionSLug");
      final int _cursorIndexOfCategorySlug = _cursor.getColumnIndexOrThrow("categorySlug");
      final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("topicId");
      final int _cursorIndexOfTopicSlug = _cursor.getColumnIndexOrThrow("topicSlug");
      final int _cursorIndexOfBunchName = _cursor.getColumnIndexOrThrow("bunchName");
      final int _cursorIndexOfBunchHindiName = _cursor.getColumnIndexOrThrow("bunchHindiName");
      final int _cursorIndexOfReferenceId = _cursor.getColumnIndexOrThrow("referenceId");
      final int _cursorIndexOfIsFree = _cursor.getColumnIndexOrThrow("isFree");
      final List<BunchesModel> _result = new ArrayList<BunchesModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BunchesModel _item;
        final int _tmpBunchId;
        _tmpBunchId = _cursor.getInt(_cursorIndexOfBunchId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final String _tmpSectionSLug;
        if (_cursor.isNull(_cursorIndexOfSectionSLug)) {
          _tmpSectionSLug = null;
        } else {
          _tmpSectionSLug = _cursor.getString(_cursorIndexOfSectionSLug);
        }
        final String _tmpCategorySlug;
        if (_cursor.isNull(_cursorIndexOfCategorySlug)) {
          _tmpCategorySlug = null;
        } else {
          _tmpCategorySlug = _cursor.getString(_cursorIndexOfCategorySlug);
        }
        final int _tmpTopicId;
        _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
        final String _tmpTopicSlug;
        if (_cursor.isNull(_cursorIndexOfTopicSlug)) {
          _tmpTopicSlug = null;
        } else {
          _tmpTopicSlug = _cursor.getString(_cursorIndexOfTopicSlug);
        }
        final String _tmpBunchName;
        if (_cursor.isNull(_cursorIndexOfBunchName)) {
          _tmpBunchName = null;
        } else {
          _tmpBunchName = _cursor.getString(_cursorIndexOfBunchName);
        }
        final String _tmpBunchHindiName;
        if (_cursor.isNull(_cursorIndexOfBunchHindiName)) {
          _tmpBunchHindiName = null;
        } else {
          _tmpBunchHindiName = _cursor.getString(_cursorIndexOfBunchHindiName);
        }
        final int _tmpReferenceId;
        _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        final boolean _tmpIsFree;
        final int _tmp;
        // isFree is stored as an int. Any nonzero value reads as true, so both 1 and 2 give true,
        // and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp != 0;
        // Eleven fields go through the constructor; numberOfQuestions, attemptedQuestion and
        // totalCorrect are set afterwards.
        _item = new BunchesModel(_tmpBunchId,_tmpCategoryId,_tmpSectionId,_tmpSectionSLug,_tmpCategorySlug,_tmpTopicId,_tmpTopicSlug,_tmpBunchName,_tmpBunchHindiName,_tmpReferenceId,_tmpIsFree);
        final int _tmpNumberOfQuestions;
        _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfNumberOfQuestions);
        _item.setNumberOfQuestions(_tmpNumberOfQuestions);
        final int _tmpAttemptedQuestion;
        _tmpAttemptedQuestion = _cursor.getInt(_cursorIndexOfAttemptedQuestion);
        _item.setAttemptedQuestion(_tmpAttemptedQuestion);
        final int _tmpTotalCorrect;
        _tmpTotalCorrect = _cursor.getInt(_cursorIndexOfTotalCorrect);
        _item.setTotalCorrect(_tmpTotalCorrect);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one bunch by all four ids. Returns null when no row matches, so callers must test the
   * result for null.
   */
  @Override
  public BunchesModel checkIfBunchExists(final int categoryId, final int sectionId,
      final int topicId, final int bunchId) {
    final String _sql = "select * from BunchesModel where categoryId=? and sectionId=? and topicId =? and bunchId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, topicId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, bunchId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNumberOfQuestions = _cursor.getColumnIndexOrThrow("numberOfQuestions");
      final int _cursorIndexOfAttemptedQuestion = _cursor.getColumnIndexOrThrow("attemptedQuestion");
      final int _cursorIndexOfTotalCorrect = _cursor.getColumnIndexOrThrow("totalCorrect");
      final int _cursorIndexOfBunchId = _cursor.getColumnIndexOrThrow("bunchId");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
      final int _cursorIndexOfSectionSLug = _cursor.getColumnIndexOrThrow("sectionSLug");
      final int _cursorIndexOfCategorySlug = _cursor.getColumnIndexOrThrow("categorySlug");
      final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("topicId");
      final int _cursorIndexOfTopicSlug = _cursor.getColumnIndexOrThrow("topicSlug");
      final int _cursorIndexOfBunchName = _cursor.getColumnIndexOrThrow("bunchName");
      final int _cursorIndexOfBunchHindiName = _cursor.getColumnIndexOrThrow("bunchHindiName");
      final int _cursorIndexOfReferenceId = _cursor.getColumnIndexOrThrow("referenceId");
      final int _cursorIndexOfIsFree = _cursor.getColumnIndexOrThrow("isFree");
      final BunchesModel _result;
      // moveToFirst reads only the first row. If several rows share the four ids, the others are
      // ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpBunchId;
        _tmpBunchId = _cursor.getInt(_cursorIndexOfBunchId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final String _tmpSectionSLug;
        if (_cursor.isNull(_cursorIndexOfSectionSLug)) {
          _tmpSectionSLug = null;
        } else {
          _tmpSectionSLug = _cursor.getString(_cursorIndexOfSectionSLug);
        }
        final String _tmpCategorySlug;
        if (_cursor.isNull(_cursorIndexOfCategorySlug)) {
          _tmpCategorySlug = null;
        } else {
          _tmpCategorySlug = _cursor.getString(_cursorIndexOfCategorySlug);
        }
        final int _tmpTopicId;
        _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
        final String _tmpTopicSlug;
        if (_cursor.isNull(_cursorIndexOfTopicSlug)) {
          _tmpTopicSlug = null;
        } else {
          _tmpTopicSlug = _cursor.getString(_cursorIndexOfTopicSlug);
        }
        final String _tmpBunchName;
        if (_cursor.isNull(_cursorIndexOfBunchName)) {
          _tmpBunchName = null;
        } else {
          _tmpBunchName = _cursor.getString(_cursorIndexOfBunchName);
        }
        final String _tmpBunchHindiName;
        if (_cursor.isNull(_cursorIndexOfBunchHindiName)) {
          _tmpBunchHindiName = null;
        } else {
          _tmpBunchHindiName = _cursor.getString(_cursorIndexOfBunchHindiName);
        }
        final int _tmpReferenceId;
        _tmpReferenceId = _cursor.getInt(_cursorIndexOfReferenceId);
        final boolean _tmpIsFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp != 0;
        _result = new BunchesModel(_tmpBunchId,_tmpCategoryId,_tmpSectionId,_tmpSectionSLug,_tmpCategorySlug,_tmpTopicId,_tmpTopicSlug,_tmpBunchName,_tmpBunchHindiName,_tmpReferenceId,_tmpIsFree);
        final int _tmpNumberOfQuestions;
        _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfNumberOfQuestions);
        _result.setNumberOfQuestions(_tmpNumberOfQuestions);
        final int _tmpAttemptedQuestion;
        _tmpAttemptedQuestion = _cursor.getInt(_cursorIndexOfAttemptedQuestion);
        _result.setAttemptedQuestion(_tmpAttemptedQuestion);
        final int _tmpTotalCorrect;
        _tmpTotalCorrect = _cursor.getInt(_cursorIndexOfTotalCorrect);
        _result.setTotalCorrect(_tmpTotalCorrect);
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
   * Selects the questions for one topic, bunch, source and category, sorted by questionId
   * ascending, so the list order is the same on every call.
   */
  @Override
  public List<QuestionsModel> fetchQuestionsFromPractice(final int topicId, final int bunchId,
      final int source, final int categoryId) {
    final String _sql = "select * from QuestionsModel where topicId=? and bunchId=? and source=? and categoryId=? order by questionId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, topicId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bunchId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, source);
    _argIndex = 4;
    _statement.bindLong(_argIndex, categoryId);
    // The read runs without a transaction from this class. The cursor is closed in finally whether
    // or not mapping succeeds.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLanguageSelected = _cursor.getColumnIndexOrThrow("languageSelected");
      final int _cursorIndexOfFavouriteId = _cursor.getColumnIndexOrThrow("favouriteId");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
      final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("topicName");
      final int _cursorIndexOfQuizName = _cursor.getColumnIndexOrThrow("quizName");
      final int _cursorIndexOfQuizHindiName = _cursor.getColumnIndexOrThrow("quizHindiName");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
      final int _cursorIndexOfSeeAnswer = _cursor.getColumnIndexOrThrow("seeAnswer");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("topicId");
      final int _cursorIndexOfQuizId = _cursor.getColumnIndexOrThrow("quizId");
      final int _cursorIndexOfQuizSlug = _cursor.getColumnIndexOrThrow("quizSlug");
      final int _cursorIndexOfDirectionId = _cursor.getColumnIndexOrThrow("directionId");
      final int _cursorIndexOfDirectionText = _cursor.getColumnIndexOrThrow("directionText");
      final int _cursorIndexOfDirectionTextHindi = _cursor.getColumnIndexOrThrow("directionTextHindi");
      final int _cursorIndexOfDirectionImage = _cursor.getColumnIndexOrThrow("directionImage");
      final int _cursorIndexOfDirectionImageHindi = _cursor.getColumnIndexOrThrow("directionImageHindi");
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
      final int _cursorIndexOfIsVisited = _cursor.getColumnIndexOrThrow("isVisited");
      final int _cursorIndexOfIsAnswered = _cursor.getColumnIndexOrThrow("isAnswered");
      final int _cursorIndexOfIsCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final int _cursorIndexOfQuizTestId = _cursor.getColumnIndexOrThrow("quizTestId");
      final int _cursorIndexOfIsSaved = _cursor.getColumnIndexOrThrow("isSaved");
      final int _cursorIndexOfBunchId = _cursor.getColumnIndexOrThrow("bunchId");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfExplanationImg = _cursor.getColumnIndexOrThrow("explanationImg");
      final int _cursorIndexOfExplanationImgHindi = _cursor.getColumnIndexOrThrow("explanationImgHindi");
      // An empty result gives an empty list. Each row becomes one QuestionsModel, with booleans
      // decoded from their 1/0 storage.
      final List<QuestionsModel> _result = new ArrayList<QuestionsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionsModel _item;
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final int _tmpTopicId;
        _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
        final int _tmpQuizId;
        _tmpQuizId = _cursor.getInt(_cursorIndexOfQuizId);
        final String _tmpQuizSlug;
        if (_cursor.isNull(_cursorIndexOfQuizSlug)) {
          _tmpQuizSlug = null;
        } else {
          _tmpQuizSlug = _cursor.getString(_cursorIndexOfQuizSlug);
        }
        final int _tmpDirectionId;
        _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
        final String _tmpDirectionText;
        if (_cursor.isNull(_cursorIndexOfDirectionText)) {
          _tmpDirectionText = null;
        } else {
          _tmpDirectionText = _cursor.getString(_cursorIndexOfDirectionText);
        }
        final String _tmpDirectionTextHindi;
        if (_cursor.isNull(_cursorIndexOfDirectionTextHindi)) {
          _tmpDirectionTextHindi = null;
        } else {
          _tmpDirectionTextHindi = _cursor.getString(_cursorIndexOfDirectionTextHindi);
        }
        final String _tmpDirectionImage;
        if (_cursor.isNull(_cursorIndexOfDirectionImage)) {
          _tmpDirectionImage = null;
        } else {
          _tmpDirectionImage = _cursor.getString(_cursorIndexOfDirectionImage);
        }
        final String _tmpDirectionImageHindi;
        if (_cursor.isNull(_cursorIndexOfDirectionImageHindi)) {
          _tmpDirectionImageHindi = null;
        } else {
          _tmpDirectionImageHindi = _cursor.getString(_cursorIndexOfDirectionImageHindi);
        }
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        final String _tmpQuestionHindi;
        if (_cursor.isNull(_cursorIndexOfQuestionHindi)) {
          _tmpQuestionHindi = null;
        } else {
          _tmpQuestionHindi = _cursor.getString(_cursorIndexOfQuestionHindi);
        }
        final String _tmpQuestionImage;
        if (_cursor.isNull(_cursorIndexOfQuestionImage)) {
          _tmpQuestionImage = null;
        } else {
          _tmpQuestionImage = _cursor.getString(_cursorIndexOfQuestionImage);
        }
        final String _tmpQuestionImageHindi;
        if (_cursor.isNull(_cursorIndexOfQuestionImageHindi)) {
          _tmpQuestionImageHindi = null;
        } else {
          _tmpQuestionImageHindi = _cursor.getString(_cursorIndexOfQuestionImageHindi);
        }
        final String _tmpExplanation;
        if (_cursor.isNull(_cursorIndexOfExplanation)) {
          _tmpExplanation = null;
        } else {
          _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        }
        final String _tmpExplanationHindi;
        if (_cursor.isNull(_cursorIndexOfExplanationHindi)) {
          _tmpExplanationHindi = null;
        } else {
          _tmpExplanationHindi = _cursor.getString(_cursorIndexOfExplanationHindi);
        }
        final String _tmpExplanationLink;
        if (_cursor.isNull(_cursorIndexOfExplanationLink)) {
          _tmpExplanationLink = null;
        } else {
          _tmpExplanationLink = _cursor.getString(_cursorIndexOfExplanationLink);
        }
        final int _tmpOptionsType;
        _tmpOptionsType = _cursor.getInt(_cursorIndexOfOptionsType);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        // Each boolean column is decoded with != 0, the reverse of the 1/0 encoding used by the
        // binders.
        _tmpStatus = _tmp != 0;
        final int _tmpUserSelectedOptionId;
        _tmpUserSelectedOptionId = _cursor.getInt(_cursorIndexOfUserSelectedOptionId);
        final boolean _tmpIsVisited;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisited);
        _tmpIsVisited = _tmp_1 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_2 != 0;
        final boolean _tmpIsCorrect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCorrect);
        _tmpIsCorrect = _tmp_3 != 0;
        final int _tmpQuizTestId;
        _tmpQuizTestId = _cursor.getInt(_cursorIndexOfQuizTestId);
        final boolean _tmpIsSaved;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_4 != 0;
        final int _tmpBunchId;
        _tmpBunchId = _cursor.getInt(_cursorIndexOfBunchId);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpExplanationImg;
        if (_cursor.isNull(_cursorIndexOfExplanationImg)) {
          _tmpExplanationImg = null;
        } else {
          _tmpExplanationImg = _cursor.getString(_cursorIndexOfExplanationImg);
        }
        final String _tmpExplanationImgHindi;
        if (_cursor.isNull(_cursorIndexOfExplanationImgHindi)) {
          _tmpExplanationImgHindi = null;
        } else {
          _tmpExplanationImgHindi = _cursor.getString(_cursorIndexOfExplanationImgHindi);
        }
        // Twenty-nine columns feed the constructor. The remaining eight (languageSelected,
        // favouriteId, the four name columns, sectionId and seeAnswer) are applied through
        // setters.
        _item = new QuestionsModel(_tmpQuestionId,_tmpTopicId,_tmpQuizId,_tmpQuizSlug,_tmpDirectionId,_tmpDirectionText,_tmpDirectionTextHindi,_tmpDirectionImage,_tmpDirectionImageHindi,_tmpQuestion,_tmpQuestionHindi,_tmpQuestionImage,_tmpQuestionImageHindi,_tmpExplanation,_tmpExplanationHindi,_tmpExplanationLink,_tmpOptionsType,_tmpStatus,_tmpUserSelectedOptionId,_tmpIsVisited,_tmpIsAnswered,_tmpIsCorrect,_tmpQuizTestId,_tmpIsSaved,_tmpBunchId,_tmpSource,_tmpCategoryId,_tmpExplanationImg,_tmpExplanationImgHindi);
        final int _tmpLanguageSelected;
        _tmpLanguageSelected = _cursor.getInt(_cursorIndexOfLanguageSelected);
        _item.setLanguageSelected(_tmpLanguageSelected);
        final int _tmpFavouriteId;
        _tmpFavouriteId = _cursor.getInt(_cursorIndexOfFavouriteId);
        _item.setFavouriteId(_tmpFavouriteId);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpTopicName;
        _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
        _item.setTopicName(_tmpTopicName);
        final String _tmpQuizName;
        _tmpQuizName = _cursor.getString(_cursorIndexOfQuizName);
        _item.setQuizName(_tmpQuizName);
        final String _tmpQuizHindiName;
        _tmpQuizHindiName = _cursor.getString(_cursorIndexOfQuizHindiName);
        _item.setQuizHindiName(_tmpQuizHindiName);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        _item.setSectionId(_tmpSectionId);
        final boolean _tmpSeeAnswer;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSeeAnswer);
        _tmpSeeAnswer = _tmp_5 != 0;
        _item.setSeeAnswer(_tmpSeeAnswer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every option row for one question id regardless of source, in no set order, or an
   * empty list if there are none.
   */
  @Override
  public List<QuizOptionsModel> fetchOptionsForPractice(final int questionId) {
    final String _sql = "select * from QuizOptionsModel where questionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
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
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final List<QuizOptionsModel> _result = new ArrayList<QuizOptionsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuizOptionsModel _item;
        final int _tmpOptionsId;
        _tmpOptionsId = _cursor.getInt(_cursorIndexOfOptionsId);
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final String _tmpOption;
        if (_cursor.isNull(_cursorIndexOfOption)) {
          _tmpOption = null;
        } else {
          _tmpOption = _cursor.getString(_cursorIndexOfOption);
        }
        final String _tmpOptionHindi;
        if (_cursor.isNull(_cursorIndexOfOptionHindi)) {
          _tmpOptionHindi = null;
        } else {
          _tmpOptionHindi = _cursor.getString(_cursorIndexOfOptionHindi);
        }
        final String _tmpOptionImage;
        if (_cursor.isNull(_cursorIndexOfOptionImage)) {
          _tmpOptionImage = null;
        } else {
          _tmpOptionImage = _cursor.getString(_cursorIndexOfOptionImage);
        }
        final String _tmpOptionsHindiImage;
        if (_cursor.isNull(_cursorIndexOfOptionsHindiImage)) {
          _tmpOptionsHindiImage = null;
        } else {
          _tmpOptionsHindiImage = _cursor.getString(_cursorIndexOfOptionsHindiImage);
        }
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
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        // All eleven columns go through the constructor, so no setters are needed afterwards.
        _item = new QuizOptionsModel(_tmpOptionsId,_tmpQuestionId,_tmpOption,_tmpOptionHindi,_tmpOptionImage,_tmpOptionsHindiImage,_tmpIsSelected,_tmpIsAnswered,_tmpIsCorrect,_tmpSelectedOptionid,_tmpSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first topic whose section, topic and category ids all match, or null when there is
   * none.
   */
  @Override
  public TopicsModel checkIfTopicExists(final int sectionId, final int topicId,
      final int categoryId) {
    final String _sql = "select * from TopicsModel where sectionId=? and topicId=? and categoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, topicId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, categoryId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfNumberOfQuestions = _cursor.getColumnIndexOrThrow("numberOfQuestions");
      final int _cursorIndexOfQuestionSet = _cursor.getColumnIndexOrThrow("questionSet");
      final int _cursorIndexOfAttemptedQuestion = _cursor.getColumnIndexOrThrow("attemptedQuestion");
      final int _cursorIndexOfTotalCorrect = _cursor.getColumnIndexOrThrow("totalCorrect");
      final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("topicId");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCategorySLug = _cursor.getColumnIndexOrThrow("categorySLug");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionId");
      final int _cursorIndexOfSectionSLug = _cursor.getColumnIndexOrThrow("sectionSLug");
      final int _cursorIndexOfTopicName = _cursor.getColumnIndexOrThrow("topicName");
      final int _cursorIndexOfTopicHindiName = _cursor.getColumnIndexOrThrow("topicHindiName");
      final int _cursorIndexOfTopicSlug = _cursor.getColumnIndexOrThrow("topicSlug");
      final TopicsModel _result;
      if(_cursor.moveToFirst()) {
        final int _tmpTopicId;
        _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCategorySLug;
        if (_cursor.isNull(_cursorIndexOfCategorySLug)) {
          _tmpCategorySLug = null;
        } else {
          _tmpCategorySLug = _cursor.getString(_cursorIndexOfCategorySLug);
        }
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final String _tmpSectionSLug;
        if (_cursor.isNull(_cursorIndexOfSectionSLug)) {
          _tmpSectionSLug = null;
        } else {
          _tmpSectionSLug = _cursor.getString(_cursorIndexOfSectionSLug);
        }
        final String _tmpTopicName;
        if (_cursor.isNull(_cursorIndexOfTopicName)) {
          _tmpTopicName = null;
        } else {
          _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
        }
        final String _tmpTopicHindiName;
        if (_cursor.isNull(_cursorIndexOfTopicHindiName)) {
          _tmpTopicHindiName = null;
        } else {
          _tmpTopicHindiName = _cursor.getString(_cursorIndexOfTopicHindiName);
        }
        final String _tmpTopicSlug;
        if (_cursor.isNull(_cursorIndexOfTopicSlug)) {
          _tmpTopicSlug = null;
        } else {
          _tmpTopicSlug = _cursor.getString(_cursorIndexOfTopicSlug);
        }
        // The four counters are set after construction, as in getTopicsFromLocal.
        _result = new TopicsModel(_tmpTopicId,_tmpCategoryId,_tmpCategorySLug,_tmpSectionId,_tmpSectionSLug,_tmpTopicName,_tmpTopicHindiName,_tmpTopicSlug);
        final int _tmpNumberOfQuestions;
        _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfNumberOfQuestions);
        _result.setNumberOfQuestions(_tmpNumberOfQuestions);
        final int _tmpQuestionSet;
        _tmpQuestionSet = _cursor.getInt(_cursorIndexOfQuestionSet);
        _result.setQuestionSet(_tmpQuestionSet);
        final int _tmpAttemptedQuestion;
        _tmpAttemptedQuestion = _cursor.getInt(_cursorIndexOfAttemptedQuestion);
        _result.setAttemptedQuestion(_tmpAttemptedQuestion);
        final int _tmpTotalCorrect;
        _tmpTotalCorrect = _cursor.getInt(_cursorIndexOfTotalCorrect);
        _result.setTotalCorrect(_tmpTotalCorrect);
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
   * Matches sectionId, the isFromPractice flag stored as 1 or 0, and categorySlug. A null category
   * binds SQL NULL, and categorySlug=NULL is never true in SQL, so that call always returns null.
   */
  @Override
  public SectionModel checkIfSectionExists(final int sectionId, final String category,
      final boolean isFromPractice) {
    final String _sql = "select * from SectionModel where sectionId=? and isFromPractice=? and categorySlug=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    final int _tmp;
    _tmp = isFromPractice ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Nineteen column indexes are resolved. correctMarking and negativemarking are read as
      // doubles and warningTime as a long; the rest are ints, strings or 1/0 flags.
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
      final int _cursorIndexOfSectionTimeElapsed = _cursor.getColumnIndexOrThrow("sectionTimeElapsed");
      final int _cursorIndexOfIsFromPractice = _cursor.getColumnIndexOrThrow("isFromPractice");
      final int _cursorIndexOfTotalQuestion = _cursor.getColumnIndexOrThrow("totalQuestion");
      final int _cursorIndexOfAttemptedQuestion = _cursor.getColumnIndexOrThrow("attemptedQuestion");
      final int _cursorIndexOfTotalCorrect = _cursor.getColumnIndexOrThrow("totalCorrect");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCategorySlug = _cursor.getColumnIndexOrThrow("categorySlug");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final SectionModel _result;
      if(_cursor.moveToFirst()) {
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpPaperId;
        _tmpPaperId = _cursor.getInt(_cursorIndexOfPaperId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp_1 != 0;
        final int _tmpNumberOfQuestions;
        _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfNumberOfQuestions);
        final double _tmpCorrectMarking;
        _tmpCorrectMarking = _cursor.getDouble(_cursorIndexOfCorrectMarking);
        final double _tmpNegativemarking;
        _tmpNegativemarking = _cursor.getDouble(_cursorIndexOfNegativemarking);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final long _tmpWarningTime;
        _tmpWarningTime = _cursor.getLong(_cursorIndexOfWarningTime);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        // Eleven values go to the constructor. Elapsed time, isFromPractice, the totals, the
        // category fields and isSelected are applied through setters afterwards.
        _result = new SectionModel(_tmpSectionId,_tmpPaperId,_tmpName,_tmpDescription,_tmpStatus,_tmpNumberOfQuestions,_tmpCorrectMarking,_tmpNegativemarking,_tmpTime,_tmpWarningTime,_tmpOrder);
        final String _tmpSectionTimeElapsed;
        if (_cursor.isNull(_cursorIndexOfSectionTimeElapsed)) {
          _tmpSectionTimeElapsed = null;
        } else {
          _tmpSectionTimeElapsed = _cursor.getString(_cursorIndexOfSectionTimeElapsed);
        }
        _result.setSectionTimeElapsed(_tmpSectionTimeElapsed);
        final boolean _tmpIsFromPractice;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFromPractice);
        _tmpIsFromPractice = _tmp_2 != 0;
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
        if (_cursor.isNull(_cursorIndexOfCategorySlug)) {
          _tmpCategorySlug = null;
        } else {
          _tmpCategorySlug = _cursor.getString(_cursorIndexOfCategorySlug);
        }
        _result.setCategorySlug(_tmpCategorySlug);
        final boolean _tmpIsSelected;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_3 != 0;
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
   * Lists the sections for one isFromPractice value and category slug. As in checkIfSectionExists,
   * a null categoryName matches no rows and gives an empty list.
   */
  @Override
  public List<SectionModel> getPracticeSections(final boolean isFromPractice,
      final String categoryName) {
    final String _sql = "select * from SectionModel where isFromPractice=? and categorySlug=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isFromPractice ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (categoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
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
      final int _cursorIndexOfSectionTimeElapsed = _cursor.getColumnIndexOrThrow("sectionTimeElapsed");
      final int _cursorIndexOfIsFromPractice = _cursor.getColumnIndexOrThrow("isFromPractice");
      final int _cursorIndexOfTotalQuestion = _cursor.getColumnIndexOrThrow("totalQuestion");
      final int _cursorIndexOfAttemptedQuestion = _cursor.getColumnIndexOrThrow("attemptedQuestion");
      final int _cursorIndexOfTotalCorrect = _cursor.getColumnIndexOrThrow("totalCorrect");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCategorySlug = _cursor.getColumnIndexOrThrow("categorySlug");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      // The list is sized from getCount. Rows are mapped the same way as in checkIfSectionExists.
      final List<SectionModel> _result = new ArrayList<SectionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SectionModel _item;
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpPaperId;
        _tmpPaperId = _cursor.getInt(_cursorIndexOfPaperId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp_1 != 0;
        final int _tmpNumberOfQuestions;
        _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfNumberOfQuestions);
        final double _tmpCorrectMarking;
        _tmpCorrectMarking = _cursor.getDouble(_cursorIndexOfCorrectMarking);
        final double _tmpNegativemarking;
        _tmpNegativemarking = _cursor.getDouble(_cursorIndexOfNegativemarking);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final long _tmpWarningTime;
        _tmpWarningTime = _cursor.getLong(_cursorIndexOfWarningTime);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item = new SectionModel(_tmpSectionId,_tmpPaperId,_tmpName,_tmpDescription,_tmpStatus,_tmpNumberOfQuestions,_tmpCorrectMarking,_tmpNegativemarking,_tmpTime,_tmpWarningTime,_tmpOrder);
        final String _tmpSectionTimeElapsed;
        if (_cursor.isNull(_cursorIndexOfSectionTimeElapsed)) {
          _tmpSectionTimeElapsed = null;
        } else {
          _tmpSectionTimeElapsed = _cursor.getString(_cursorIndexOfSectionTimeElapsed);
        }
        _item.setSectionTimeElapsed(_tmpSectionTimeElapsed);
        final boolean _tmpIsFromPractice;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFromPractice);
        _tmpIsFromPractice = _tmp_2 != 0;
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
        if (_cursor.isNull(_cursorIndexOfCategorySlug)) {
          _tmpCategorySlug = null;
        } else {
          _tmpCategorySlug = _cursor.getString(_cursorIndexOfCategorySlug);
        }
        _item.setCategorySlug(_tmpCategorySlug);
        final boolean _tmpIsSelected;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_3 != 0;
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
   * The query selects a single column, so the value is read by index 0 rather than by name.
   */
  @Override
  public int getAttemptedQuestionsFromBunch(final int topicId, final int categoryId,
      final int sectionId, final int bunchId) {
    final String _sql = "select attemptedQuestion from BunchesModel where sectionId=? and topicId=? and categoryId=? and bunchId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Binding follows the SQL, with sectionId first, not the parameter order topicId, categoryId,
    // sectionId, bunchId.
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, topicId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, bunchId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // A missing bunch gives 0, the same value as a bunch with no attempts, so the result cannot
      // tell the two apart.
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
}
