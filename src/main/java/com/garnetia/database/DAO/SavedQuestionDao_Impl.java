/*
 * Stores and reads quiz question data in a Room database. Saved and reported questions are written
 * through three insertion adapters that use INSERT OR REPLACE. The save flag and a few descriptive
 * columns of QuestionsModel rows are changed through reusable update statements. Rows from four
 * tables are read back into model objects through cursors. Every write runs inside a transaction
 * on the one shared database object, and every pooled statement or query is handed back in a
 * finally block. Booleans go into the database as 1 or 0 and come back as true when the stored
 * integer is nonzero.
 */
package com.garnetia.database.DAO;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnetia.models.QuestionsModel;
import com.garnetia.models.ReportedQuestionsModel;
import com.garnetia.models.SavedQuestionModel;
import com.garnetia.models.SavedQuestionsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The three adapter fields use the raw EntityInsertionAdapter type, so each call to insert on them
 * is an unchecked call; this annotation keeps those warnings quiet across the whole class.
 */
@SuppressWarnings("unchecked")
public final class SavedQuestionDao_Impl implements SavedQuestionDao {
  /**
   * The single database that every adapter and shared statement below is built against. Each write
   * method begins and ends a transaction on it, and each read method runs its query through it, so
   * all methods share its connection and transaction state.
   */
  public final RoomDatabase __db;

  /**
   * Writes full SavedQuestionModel rows, 36 columns per row; its typed anonymous subclass is built
   * in the constructor.
   */
  public final EntityInsertionAdapter __insertionAdapterOfSavedQuestionModel;

  /**
   * Writes SavedQuestionsModel rows, a separate eight-column table whose favourite column is
   * spelled favoriteId rather than favouriteId.
   */
  public final EntityInsertionAdapter __insertionAdapterOfSavedQuestionsModel;

  /**
   * Writes ReportedQuestionsModel rows keyed by an int id, which is also the value that
   * getReportedQuestionModelById looks up.
   */
  public final EntityInsertionAdapter __insertionAdapterOfReportedQuestionsModel;

  /**
   * Each SharedSQLiteStatement field holds one fixed UPDATE on QuestionsModel. A caller takes the
   * compiled statement with acquire and must give it back with release, so one compiled statement
   * is reused across calls instead of being rebuilt each time.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateSaveInQuizQuestionModel;

  /**
   * Update that changes isSaved and the three name columns of one question within one quiz.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateQuestionTable;

  /**
   * Update that changes isSaved and favouriteId of one question within one quiz test.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateFavouriteId;

  /**
   * Update with no parameters that clears every saved flag in QuestionsModel.
   */
  public final SharedSQLiteStatement __preparedStmtOfResetQuestionSaveStatus;

  /**
   * Update that flips isSaved for a row matched on question, quiz test and quiz together.
   */
  public final SharedSQLiteStatement __preparedStmtOfChangeSaveStateLocal;

  /**
   * Update that flips isSaved for a row matched on question, topic, bunch and category, a
   * different key set from the one above.
   */
  public final SharedSQLiteStatement __preparedStmtOfChangeSaveStateLocalForPractice;

  /**
   * Builds every adapter and shared statement against the same database. Each one only supplies
   * its SQL text through createQuery and, for the adapters, a bind method; the methods below are
   * what actually run them.
   */
  public SavedQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter maps one SavedQuestionModel to one row; bind must fill the positions in exactly
    // the order of the column list in createQuery.
    this.__insertionAdapterOfSavedQuestionModel = new EntityInsertionAdapter<SavedQuestionModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row colliding with an existing one on the table's primary key or
        // a unique constraint replaces that row instead of making the insert fail, so saving the
        // same question twice leaves the newer copy. Adding or moving a column here requires the
        // same change to the bind positions below.
        return "INSERT OR REPLACE INTO `SavedQuestionModel`(`languageSelected`,`favouriteId`,`categoryName`,`topicName`,`quizName`,`quizHindiName`,`sectionId`,`seeAnswer`,`isSavedQuestion`,`questionId`,`topicId`,`quizId`,`quizSlug`,`directionId`,`directionText`,`directionTextHindi`,`directionImage`,`directionImageHindi`,`question`,`questionHindi`,`questionImage`,`questionImageHindi`,`explanation`,`explanationHindi`,`explanationLink`,`optionsType`,`status`,`userSelectedOptionId`,`isVisited`,`isAnswered`,`isCorrect`,`quizTestId`,`isSaved`,`bunchId`,`source`,`categoryId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedQuestionModel value) {
        // int getters are widened to long by bindLong; no range check is needed because every int
        // fits.
        stmt.bindLong(1, value.getLanguageSelected());
        stmt.bindLong(2, value.getFavouriteId());
        // This null check repeats for each String column; changing the branch would stop a missing
        // name from being stored as NULL.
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
        final int _tmp;
        // SQLite has no boolean type, so seeAnswer is stored as an integer: true becomes 1 and
        // false becomes 0; the read methods turn any nonzero value back into true.
        _tmp = value.getSeeAnswer() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        // isSavedQuestion is a separate flag from isSaved at position 33; both are written, and
        // getSavedQuestionList filters on isSaved only.
        _tmp_1 = value.isSavedQuestion() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        // questionId, topicId and quizId are plain ints and are bound without null handling, so an
        // unset id is stored as whatever the getter returns, such as 0.
        stmt.bindLong(10, value.getQuestionId());
        stmt.bindLong(11, value.getTopicId());
        stmt.bindLong(12, value.getQuizId());
        if (value.getQuizSlug() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getQuizSlug());
        }
        stmt.bindLong(14, value.getDirectionId());
        if (value.getDirectionText() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDirectionText());
        }
        if (value.getDirectionTextHindi() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDirectionTextHindi());
        }
        if (value.getDirectionImage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDirectionImage());
        }
        if (value.getDirectionImageHindi() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDirectionImageHindi());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getQuestion());
        }
        if (value.getQuestionHindi() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getQuestionHindi());
        }
        if (value.getQuestionImage() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getQuestionImage());
        }
        if (value.getQuestionImageHindi() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getQuestionImageHindi());
        }
        if (value.getExplanation() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getExplanation());
        }
        if (value.getExplanationHindi() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getExplanationHindi());
        }
        if (value.getExplanationLink() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getExplanationLink());
        }
        // optionsType is an int code and is stored as-is.
        stmt.bindLong(26, value.getOptionsType());
        final int _tmp_2;
        // status is a boolean on the model and, like the other flags, is stored as 1 or 0.
        _tmp_2 = value.getStatus() ? 1 : 0;
        stmt.bindLong(27, _tmp_2);
        // userSelectedOptionId is stored as the raw int from the model.
        stmt.bindLong(28, value.getUserSelectedOptionId());
        final int _tmp_3;
        // isVisited, isAnswered and isCorrect follow the same 1 or 0 rule at positions 29 to 31.
        _tmp_3 = value.isVisited() ? 1 : 0;
        stmt.bindLong(29, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isAnswered() ? 1 : 0;
        stmt.bindLong(30, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isCorrect() ? 1 : 0;
        stmt.bindLong(31, _tmp_5);
        stmt.bindLong(32, value.getQuizTestId());
        final int _tmp_6;
        // isSaved at position 33 is the column that getSavedQuestionList later filters on.
        _tmp_6 = value.isSaved() ? 1 : 0;
        stmt.bindLong(33, _tmp_6);
        // The last three ints, bunchId, source and categoryId, close out positions 34 to 36 and
        // must stay last to match the column list.
        stmt.bindLong(34, value.getBunchId());
        stmt.bindLong(35, value.getSource());
        stmt.bindLong(36, value.getCategoryId());
      }
    };
    // The adapter for the small SavedQuestionsModel table, which holds only the ids that place a
    // saved question, with no question text.
    this.__insertionAdapterOfSavedQuestionsModel = new EntityInsertionAdapter<SavedQuestionsModel>(__db) {
      @Override
      public String createQuery() {
        // Eight columns, bound 1 to 8 in the order listed; OR REPLACE again turns a key collision
        // into an overwrite.
        return "INSERT OR REPLACE INTO `SavedQuestionsModel`(`favoriteId`,`questionId`,`quizTestId`,`quizId`,`quizSlug`,`topicId`,`practicePaperId`,`bunchId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedQuestionsModel value) {
        stmt.bindLong(1, value.getFavoriteId());
        stmt.bindLong(2, value.getQuestionId());
        stmt.bindLong(3, value.getQuizTestId());
        stmt.bindLong(4, value.getQuizId());
        // A null slug is bound as SQL NULL rather than passed to bindString.
        if (value.getQuizSlug() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQuizSlug());
        }
        stmt.bindLong(6, value.getTopicId());
        // practicePaperId is written only into this table; no other statement in this class reads
        // or writes it.
        stmt.bindLong(7, value.getPracticePaperId());
        stmt.bindLong(8, value.getBunchId());
      }
    };
    // The adapter for ReportedQuestionsModel, which keeps a copy of a question's text and images
    // together with the details of the report.
    this.__insertionAdapterOfReportedQuestionsModel = new EntityInsertionAdapter<ReportedQuestionsModel>(__db) {
      @Override
      public String createQuery() {
        // 26 columns beginning with id; a second report with the same id replaces the first
        // through OR REPLACE.
        return "INSERT OR REPLACE INTO `ReportedQuestionsModel`(`id`,`paperName`,`paperNameHindi`,`packageName`,`sectionName`,`categoryName`,`quizName`,`quizNameHindi`,`isGeneral`,`questionId`,`directionId`,`directionText`,`directionTextHindi`,`directionImage`,`directionImageHindi`,`question`,`questionHindi`,`questionImage`,`questionImageHindi`,`explanation`,`explanationHindi`,`explanationLink`,`arrayListOption`,`reportedAt`,`reportType`,`reportTypeDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportedQuestionsModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getPaperName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPaperName());
        }
        if (value.getPaperNameHindi() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPaperNameHindi());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPackageName());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSectionName());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryName());
        }
        if (value.getQuizName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getQuizName());
        }
        if (value.getQuizNameHindi() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getQuizNameHindi());
        }
        // isGeneral is the only boolean in this table and is stored as 1 or 0 at position 9.
        final int _tmp;
        _tmp = value.isGeneral() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // questionId and directionId are ints and are bound without null handling.
        stmt.bindLong(10, value.getQuestionId());
        stmt.bindLong(11, value.getDirectionId());
        if (value.getDirectionText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDirectionText());
        }
        if (value.getDirectionTextHindi() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDirectionTextHindi());
        }
        if (value.getDirectionImage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDirectionImage());
        }
        if (value.getDirectionImageHindi() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDirectionImageHindi());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getQuestion());
        }
        if (value.getQuestionHindi() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getQuestionHindi());
        }
        if (value.getQuestionImage() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getQuestionImage());
        }
        if (value.getQuestionImageHindi() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getQuestionImageHindi());
        }
        if (value.getExplanation() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExplanation());
        }
        if (value.getExplanationHindi() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getExplanationHindi());
        }
        if (value.getExplanationLink() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getExplanationLink());
        }
        // arrayListOption is stored as a single string column, so whatever the model holds in it
        // is kept as text.
        if (value.getArrayListOption() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getArrayListOption());
        }
        // reportedAt is stored as text, not as a numeric time, so it is compared and sorted as a
        // string if ever queried.
        if (value.getReportedAt() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getReportedAt());
        }
        // reportType and reportTypeDescription finish the row at positions 25 and 26.
        if (value.getReportType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getReportType());
        }
        if (value.getReportTypeDescription() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getReportTypeDescription());
        }
      }
    };
    // The shared statements from here on all write QuestionsModel, not the tables the adapters
    // fill, so saving a question usually needs both an adapter insert and one of these updates.
    this.__preparedStmtOfUpdateSaveInQuizQuestionModel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on questionId alone, so every QuestionsModel row carrying that id is changed,
        // whatever quiz or test it belongs to.
        String _query = "update QuestionsModel set isSaved=? where questionId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Six placeholders: isSaved, three names, then questionId and quizId in the WHERE clause;
        // the method binds them in that order, not in its own parameter order.
        String _query = "update QuestionsModel set isSaved=?,categoryName=?,quizName=?,quizHindiName=? where questionId=? and quizId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFavouriteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is isSaved, favouriteId, questionId, quizTestId.
        String _query = "update QuestionsModel set isSaved=?,favouriteId=? where questionId=? and quizTestId=?";
        return _query;
      }
    };
    this.__preparedStmtOfResetQuestionSaveStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no placeholders, so it needs no binding; rows whose isSaved is already 0 are left
        // untouched.
        String _query = "update QuestionsModel set isSaved=0 where isSaved=1";
        return _query;
      }
    };
    this.__preparedStmtOfChangeSaveStateLocal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three ids must match for a row to change; a row differing in any one of them keeps
        // its flag.
        String _query = "update QuestionsModel set isSaved=? where questionId=? and quizTestId=? and quizId=?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeSaveStateLocalForPractice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Five placeholders; the practice variant matches on topic, bunch and category instead of
        // on quiz test and quiz.
        String _query = "update QuestionsModel set isSaved=? where questionId=? and topicId=? and bunchId=? and categoryId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one SavedQuestionModel row. setTransactionSuccessful runs only after
   * insert returns, so if insert throws, endTransaction in finally ends the transaction without
   * marking it successful and the row is not committed.
   */
  @Override
  public void saveSavedQuestion(final SavedQuestionModel model) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSavedQuestionModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern for one SavedQuestionsModel row; the insert's row id is not returned
   * to the caller.
   */
  @Override
  public void insertIntoSavedQuestionModel(final SavedQuestionsModel model) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSavedQuestionsModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern for one ReportedQuestionsModel row; a row with an existing id is
   * replaced.
   */
  @Override
  public void insertIntoReportedQuestion(final ReportedQuestionsModel model) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfReportedQuestionsModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets isSaved on every QuestionsModel row with the given questionId. The statement is acquired
   * before the transaction begins and released only after it ends, and the release sits in finally
   * so the shared statement goes back even when binding or execution throws. The number of changed
   * rows from executeUpdateDelete is discarded, so a questionId with no rows is not reported.
   */
  @Override
  public void updateSaveInQuizQuestionModel(final int questionId, final boolean isSaved) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSaveInQuizQuestionModel.acquire();
    __db.beginTransaction();
    try {
      // isSaved true binds 1 and false binds 0, matching how the adapters store flags.
      _stmt.bindLong(1, isSaved ? 1 : 0);
      _stmt.bindLong(2, questionId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSaveInQuizQuestionModel.release(_stmt);
    }
  }

  /**
   * Rewrites the saved flag and the category and quiz names for one question in one quiz.
   * Parameter order and placeholder order differ: questionId arrives first but is bound at
   * position 5, and quizId at position 6.
   */
  @Override
  public void updateQuestionTable(final int questionId, final boolean isSaved,
      final String categoryName, final String quizName, final String quizNameHindi,
      final int quizId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, isSaved ? 1 : 0);
      // A null name binds SQL NULL, so passing null clears that column instead of leaving its old
      // value in place.
      if (categoryName == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, categoryName);
      }
      if (quizName == null) {
        _stmt.bindNull(3);
      } else {
        _stmt.bindString(3, quizName);
      }
      if (quizNameHindi == null) {
        _stmt.bindNull(4);
      } else {
        _stmt.bindString(4, quizNameHindi);
      }
      // The two keys go last because they belong to the WHERE clause after the four SET values.
      _stmt.bindLong(5, questionId);
      _stmt.bindLong(6, quizId);
      // Changes zero rows when no row matches both questionId and quizId; nothing signals that
      // case.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuestionTable.release(_stmt);
    }
  }

  /**
   * Sets isSaved and favouriteId for one question within one quiz test. Arguments are reordered
   * when bound: for a call with true, 12, 5, 900 the statement binds 1, 900, 12, 5, that is
   * isSaved, favouriteId, questionId, quizTestId.
   */
  @Override
  public void updateFavouriteId(final boolean isSaved, final int questionId, final int quizTestId,
      final int favouriteId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavouriteId.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, isSaved ? 1 : 0);
      _stmt.bindLong(2, favouriteId);
      _stmt.bindLong(3, questionId);
      _stmt.bindLong(4, quizTestId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFavouriteId.release(_stmt);
    }
  }

  /**
   * Clears the saved flag across the whole QuestionsModel table in one statement; it does not
   * touch SavedQuestionModel or SavedQuestionsModel, so rows there remain.
   */
  @Override
  public void resetQuestionSaveStatus() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetQuestionSaveStatus.acquire();
    __db.beginTransaction();
    try {
      // Nothing is bound because the SQL has no placeholders; it only needs to run inside the
      // transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetQuestionSaveStatus.release(_stmt);
    }
  }

  /**
   * Flips isSaved for the row matching question, quiz test and quiz. For a call with false, 12, 5,
   * 3 the statement binds 0, 12, 5, 3, and only a row having all three ids changes.
   */
  @Override
  public void changeSaveStateLocal(final boolean isSave, final int questionId, final int quizTestId,
      final int quizId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeSaveStateLocal.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, isSave ? 1 : 0);
      _stmt.bindLong(2, questionId);
      _stmt.bindLong(3, quizTestId);
      _stmt.bindLong(4, quizId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeSaveStateLocal.release(_stmt);
    }
  }

  /**
   * Practice variant of the method above: flips isSaved where question, topic, bunch and category
   * all match. Arguments are bound in parameter order, positions 1 to 5.
   */
  @Override
  public void changeSaveStateLocalForPractice(final boolean isSave, final int questionId,
      final int topicId, final int bunchId, final int categoryId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeSaveStateLocalForPractice.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, isSave ? 1 : 0);
      _stmt.bindLong(2, questionId);
      _stmt.bindLong(3, topicId);
      _stmt.bindLong(4, bunchId);
      _stmt.bindLong(5, categoryId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeSaveStateLocalForPractice.release(_stmt);
    }
  }

  /**
   * Returns every SavedQuestionsModel row for one questionId, possibly several if the id was saved
   * under different quiz tests or papers. The result is a new list that is empty, never null, when
   * nothing matches. This read is not wrapped in an explicit transaction.
   */
  @Override
  public List<SavedQuestionsModel> getQuestionFromSaved(final int questionId) {
    final String _sql = "select * from SavedQuestionsModel where questionId =?";
    // Takes a pooled query object sized for one argument; it must be given back with release,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    // The cursor is opened before the try, so if the query itself throws, neither close nor
    // release runs for it.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once, before any row is read; getColumnIndexOrThrow throws
      // IllegalArgumentException if a name is missing, so a schema that no longer matches fails
      // here rather than while mapping rows.
      final int _cursorIndexOfFavoriteId = _cursor.getColumnIndexOrThrow("favoriteId");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfQuizTestId = _cursor.getColumnIndexOrThrow("quizTestId");
      final int _cursorIndexOfQuizId = _cursor.getColumnIndexOrThrow("quizId");
      final int _cursorIndexOfQuizSlug = _cursor.getColumnIndexOrThrow("quizSlug");
      final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("topicId");
      final int _cursorIndexOfPracticePaperId = _cursor.getColumnIndexOrThrow("practicePaperId");
      final int _cursorIndexOfBunchId = _cursor.getColumnIndexOrThrow("bunchId");
      // The list is presized to the cursor's row count; the loop then adds exactly one model per
      // row.
      final List<SavedQuestionsModel> _result = new ArrayList<SavedQuestionsModel>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext both advances and ends the loop
      // after the last row; an empty result skips the body.
      while(_cursor.moveToNext()) {
        final SavedQuestionsModel _item;
        final int _tmpFavoriteId;
        _tmpFavoriteId = _cursor.getInt(_cursorIndexOfFavoriteId);
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final int _tmpQuizTestId;
        _tmpQuizTestId = _cursor.getInt(_cursorIndexOfQuizTestId);
        final int _tmpQuizId;
        _tmpQuizId = _cursor.getInt(_cursorIndexOfQuizId);
        final String _tmpQuizSlug;
        _tmpQuizSlug = _cursor.getString(_cursorIndexOfQuizSlug);
        final int _tmpTopicId;
        _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
        final int _tmpPracticePaperId;
        _tmpPracticePaperId = _cursor.getInt(_cursorIndexOfPracticePaperId);
        final int _tmpBunchId;
        _tmpBunchId = _cursor.getInt(_cursorIndexOfBunchId);
        // Every column goes through the constructor, in the order favoriteId, questionId,
        // quizTestId, quizId, quizSlug, topicId, practicePaperId, bunchId.
        _item = new SavedQuestionsModel(_tmpFavoriteId,_tmpQuestionId,_tmpQuizTestId,_tmpQuizId,_tmpQuizSlug,_tmpTopicId,_tmpPracticePaperId,_tmpBunchId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both happen in finally, so an exception while
      // mapping a row still frees them before it propagates.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every SavedQuestionsModel row, unfiltered, in the order SQLite yields them since there
   * is no ORDER BY; an empty table gives an empty list.
   */
  @Override
  public List<SavedQuestionsModel> fetchSavedQUestionsFromLocal() {
    final String _sql = "select * from SavedQuestionsModel";
    // Zero arguments are declared because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFavoriteId = _cursor.getColumnIndexOrThrow("favoriteId");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfQuizTestId = _cursor.getColumnIndexOrThrow("quizTestId");
      final int _cursorIndexOfQuizId = _cursor.getColumnIndexOrThrow("quizId");
      final int _cursorIndexOfQuizSlug = _cursor.getColumnIndexOrThrow("quizSlug");
      final int _cursorIndexOfTopicId = _cursor.getColumnIndexOrThrow("topicId");
      final int _cursorIndexOfPracticePaperId = _cursor.getColumnIndexOrThrow("practicePaperId");
      final int _cursorIndexOfBunchId = _cursor.getColumnIndexOrThrow("bunchId");
      // Mapping matches getQuestionFromSaved column for column, so a column change has to be made
      // in both methods.
      final List<SavedQuestionsModel> _result = new ArrayList<SavedQuestionsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SavedQuestionsModel _item;
        final int _tmpFavoriteId;
        _tmpFavoriteId = _cursor.getInt(_cursorIndexOfFavoriteId);
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final int _tmpQuizTestId;
        _tmpQuizTestId = _cursor.getInt(_cursorIndexOfQuizTestId);
        final int _tmpQuizId;
        _tmpQuizId = _cursor.getInt(_cursorIndexOfQuizId);
        final String _tmpQuizSlug;
        _tmpQuizSlug = _cursor.getString(_cursorIndexOfQuizSlug);
        final int _tmpTopicId;
        _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
        final int _tmpPracticePaperId;
        _tmpPracticePaperId = _cursor.getInt(_cursorIndexOfPracticePaperId);
        final int _tmpBunchId;
        _tmpBunchId = _cursor.getInt(_cursorIndexOfBunchId);
        _item = new SavedQuestionsModel(_tmpFavoriteId,_tmpQuestionId,_tmpQuizTestId,_tmpQuizId,_tmpQuizSlug,_tmpTopicId,_tmpPracticePaperId,_tmpBunchId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every QuestionsModel row whose isSaved equals the flag, so passing false returns all
   * unsaved questions rather than nothing. Each row becomes one QuestionsModel built partly by
   * constructor and partly by setters.
   */
  @Override
  public List<QuestionsModel> getSavedQuestions(final boolean isSave) {
    final String _sql = "select * from QuestionsModel where isSaved=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The boolean is turned into 1 or 0 before binding, matching the stored form; a row stored
    // with any other nonzero value such as 2 would not match either call.
    _tmp = isSave ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      // 37 columns are resolved, two more than the columns of SavedQuestionModel; explanationImg
      // and explanationImgHindi are read only from QuestionsModel.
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
      // Same presizing and loop as the other list readers.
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
        _tmpQuizSlug = _cursor.getString(_cursorIndexOfQuizSlug);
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        // Each boolean column is read as an int and compared with zero: 1 gives true, 0 gives
        // false, and any other nonzero value also gives true.
        _tmpStatus = _tmp_1 != 0;
        final int _tmpUserSelectedOptionId;
        _tmpUserSelectedOptionId = _cursor.getInt(_cursorIndexOfUserSelectedOptionId);
        final boolean _tmpIsVisited;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsVisited);
        _tmpIsVisited = _tmp_2 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_3 != 0;
        final boolean _tmpIsCorrect;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsCorrect);
        _tmpIsCorrect = _tmp_4 != 0;
        final int _tmpQuizTestId;
        _tmpQuizTestId = _cursor.getInt(_cursorIndexOfQuizTestId);
        final boolean _tmpIsSaved;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_5 != 0;
        final int _tmpBunchId;
        _tmpBunchId = _cursor.getInt(_cursorIndexOfBunchId);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpExplanationImg;
        _tmpExplanationImg = _cursor.getString(_cursorIndexOfExplanationImg);
        final String _tmpExplanationImgHindi;
        _tmpExplanationImgHindi = _cursor.getString(_cursorIndexOfExplanationImgHindi);
        // The constructor takes 29 values, from questionId through explanationImgHindi; the eight
        // columns it does not take are set right after through setters.
        _item = new QuestionsModel(_tmpQuestionId,_tmpTopicId,_tmpQuizId,_tmpQuizSlug,_tmpDirectionId,_tmpDirectionText,_tmpDirectionTextHindi,_tmpDirectionImage,_tmpDirectionImageHindi,_tmpQuestion,_tmpQuestionHindi,_tmpQuestionImage,_tmpQuestionImageHindi,_tmpExplanation,_tmpExplanationHindi,_tmpExplanationLink,_tmpOptionsType,_tmpStatus,_tmpUserSelectedOptionId,_tmpIsVisited,_tmpIsAnswered,_tmpIsCorrect,_tmpQuizTestId,_tmpIsSaved,_tmpBunchId,_tmpSource,_tmpCategoryId,_tmpExplanationImg,_tmpExplanationImgHindi);
        // languageSelected, favouriteId, the three names, sectionId and seeAnswer are filled only
        // here; reordering these setters is harmless, but dropping one leaves that field at
        // whatever the constructor set.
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
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSeeAnswer);
        // seeAnswer gets the same nonzero-is-true conversion as the constructor flags.
        _tmpSeeAnswer = _tmp_6 != 0;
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
   * Returns every QuestionsModel row with the given questionId, not just one; several rows can
   * match because the filter ignores quiz, test, topic and bunch. An empty list comes back when
   * none match.
   */
  @Override
  public List<QuestionsModel> getQuestionsFromLocal(final int questionId) {
    final String _sql = "select * from QuestionsModel where questionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is the only argument, bound at position 1.
    _statement.bindLong(_argIndex, questionId);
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
      // Column lookup and row mapping below match getSavedQuestions; only the local counter names
      // differ, so edits to either mapping should be mirrored.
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
        _tmpQuizSlug = _cursor.getString(_cursorIndexOfQuizSlug);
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
        _tmpExplanationImg = _cursor.getString(_cursorIndexOfExplanationImg);
        final String _tmpExplanationImgHindi;
        _tmpExplanationImgHindi = _cursor.getString(_cursorIndexOfExplanationImgHindi);
        // The same 29-argument constructor is used, in the same order as in getSavedQuestions.
        _item = new QuestionsModel(_tmpQuestionId,_tmpTopicId,_tmpQuizId,_tmpQuizSlug,_tmpDirectionId,_tmpDirectionText,_tmpDirectionTextHindi,_tmpDirectionImage,_tmpDirectionImageHindi,_tmpQuestion,_tmpQuestionHindi,_tmpQuestionImage,_tmpQuestionImageHindi,_tmpExplanation,_tmpExplanationHindi,_tmpExplanationLink,_tmpOptionsType,_tmpStatus,_tmpUserSelectedOptionId,_tmpIsVisited,_tmpIsAnswered,_tmpIsCorrect,_tmpQuizTestId,_tmpIsSaved,_tmpBunchId,_tmpSource,_tmpCategoryId,_tmpExplanationImg,_tmpExplanationImgHindi);
        final int _tmpLanguageSelected;
        _tmpLanguageSelected = _cursor.getInt(_cursorIndexOfLanguageSelected);
        // The remaining eight columns are copied through setters, as in getSavedQuestions.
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
   * Reads favouriteId for one question in one quiz test. Only the first row is used and there is
   * no ORDER BY, so if several rows match, which one wins is up to SQLite. When no row matches the
   * result is 0, so a caller cannot tell a missing row from a stored favouriteId of 0.
   */
  @Override
  public int getFavouriteIdByQuestionId(final int questionId, final int quizTestId) {
    final String _sql = "Select favouriteId from QuestionsModel where questionId=? and quizTestId=?";
    // Two arguments are declared, for questionId and quizTestId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, quizTestId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // moveToFirst returns false on an empty result, which selects the 0 fallback.
      if(_cursor.moveToFirst()) {
        // Column 0 is favouriteId because the SELECT names only that column; adding columns before
        // it would change this index.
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
   * Returns SavedQuestionModel rows whose isSaved column equals the flag. It filters on isSaved,
   * not on the separate isSavedQuestion column, so a row with isSaved 1 and isSavedQuestion 0 is
   * still returned for true.
   */
  @Override
  public List<SavedQuestionModel> getSavedQuestionList(final boolean isSaved) {
    final String _sql = "select * from SavedQuestionModel where isSaved=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isSaved ? 1 : 0;
    // The flag is bound as 1 or 0, as the adapter stored it.
    _statement.bindLong(_argIndex, _tmp);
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
      // isSavedQuestion is read here although it is not used in the filter; it is applied to each
      // model through a setter below.
      final int _cursorIndexOfIsSavedQuestion = _cursor.getColumnIndexOrThrow("isSavedQuestion");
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
      // 36 columns in total: 27 go through the constructor and 9 through setters.
      final List<SavedQuestionModel> _result = new ArrayList<SavedQuestionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SavedQuestionModel _item;
        final int _tmpQuestionId;
        _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
        final int _tmpTopicId;
        _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
        final int _tmpQuizId;
        _tmpQuizId = _cursor.getInt(_cursorIndexOfQuizId);
        final String _tmpQuizSlug;
        _tmpQuizSlug = _cursor.getString(_cursorIndexOfQuizSlug);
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp_1 != 0;
        final int _tmpUserSelectedOptionId;
        _tmpUserSelectedOptionId = _cursor.getInt(_cursorIndexOfUserSelectedOptionId);
        final boolean _tmpIsVisited;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsVisited);
        _tmpIsVisited = _tmp_2 != 0;
        final boolean _tmpIsAnswered;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAnswered);
        _tmpIsAnswered = _tmp_3 != 0;
        final boolean _tmpIsCorrect;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsCorrect);
        _tmpIsCorrect = _tmp_4 != 0;
        final int _tmpQuizTestId;
        _tmpQuizTestId = _cursor.getInt(_cursorIndexOfQuizTestId);
        final boolean _tmpIsSaved;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSaved);
        _tmpIsSaved = _tmp_5 != 0;
        final int _tmpBunchId;
        _tmpBunchId = _cursor.getInt(_cursorIndexOfBunchId);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        // This constructor takes 27 values, from questionId through categoryId; unlike
        // QuestionsModel it has no explanation image columns.
        _item = new SavedQuestionModel(_tmpQuestionId,_tmpTopicId,_tmpQuizId,_tmpQuizSlug,_tmpDirectionId,_tmpDirectionText,_tmpDirectionTextHindi,_tmpDirectionImage,_tmpDirectionImageHindi,_tmpQuestion,_tmpQuestionHindi,_tmpQuestionImage,_tmpQuestionImageHindi,_tmpExplanation,_tmpExplanationHindi,_tmpExplanationLink,_tmpOptionsType,_tmpStatus,_tmpUserSelectedOptionId,_tmpIsVisited,_tmpIsAnswered,_tmpIsCorrect,_tmpQuizTestId,_tmpIsSaved,_tmpBunchId,_tmpSource,_tmpCategoryId);
        final int _tmpLanguageSelected;
        _tmpLanguageSelected = _cursor.getInt(_cursorIndexOfLanguageSelected);
        // The same eight setters as in the QuestionsModel readers follow, with isSavedQuestion set
        // last.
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
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSeeAnswer);
        _tmpSeeAnswer = _tmp_6 != 0;
        _item.setSeeAnswer(_tmpSeeAnswer);
        final boolean _tmpIsSavedQuestion;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSavedQuestion);
        _tmpIsSavedQuestion = _tmp_7 != 0;
        // isSavedQuestion is set last and converted with the same nonzero-is-true rule.
        _item.setSavedQuestion(_tmpIsSavedQuestion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one ReportedQuestionsModel by id and returns it, or null when no row has that id.
   * Only the first row is read, which covers the whole result when id is the primary key.
   */
  @Override
  public ReportedQuestionsModel getReportedQuestionModelById(final int id) {
    final String _sql = "select * from ReportedQuestionsModel where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long at position 1.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // All 26 columns are resolved before any row is read, so a missing column throws even when
      // the lookup would have found nothing.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPaperName = _cursor.getColumnIndexOrThrow("paperName");
      final int _cursorIndexOfPaperNameHindi = _cursor.getColumnIndexOrThrow("paperNameHindi");
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
      final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("sectionName");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
      final int _cursorIndexOfQuizName = _cursor.getColumnIndexOrThrow("quizName");
      final int _cursorIndexOfQuizNameHindi = _cursor.getColumnIndexOrThrow("quizNameHindi");
      final int _cursorIndexOfIsGeneral = _cursor.getColumnIndexOrThrow("isGeneral");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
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
      final int _cursorIndexOfArrayListOption = _cursor.getColumnIndexOrThrow("arrayListOption");
      final int _cursorIndexOfReportedAt = _cursor.getColumnIndexOrThrow("reportedAt");
      final int _cursorIndexOfReportType = _cursor.getColumnIndexOrThrow("reportType");
      final int _cursorIndexOfReportTypeDescription = _cursor.getColumnIndexOrThrow("reportTypeDescription");
      final ReportedQuestionsModel _result;
      // moveToFirst decides between building a model and returning null; no loop is needed because
      // a single object is returned.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPaperName;
        _tmpPaperName = _cursor.getString(_cursorIndexOfPaperName);
        final String _tmpPaperNameHindi;
        _tmpPaperNameHindi = _cursor.getString(_cursorIndexOfPaperNameHindi);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final String _tmpQuizName;
        _tmpQuizName = _cursor.getString(_cursorIndexOfQuizName);
        final String _tmpQuizNameHindi;
        _tmpQuizNameHindi = _cursor.getString(_cursorIndexOfQuizNameHindi);
        final boolean _tmpIsGeneral;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGeneral);
        // isGeneral is the only boolean and uses the nonzero-is-true rule.
        _tmpIsGeneral = _tmp != 0;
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
        final String _tmpArrayListOption;
        _tmpArrayListOption = _cursor.getString(_cursorIndexOfArrayListOption);
        final String _tmpReportedAt;
        _tmpReportedAt = _cursor.getString(_cursorIndexOfReportedAt);
        final String _tmpReportType;
        _tmpReportType = _cursor.getString(_cursorIndexOfReportType);
        final String _tmpReportTypeDescription;
        _tmpReportTypeDescription = _cursor.getString(_cursorIndexOfReportTypeDescription);
        // All 26 values go through the constructor in column order, from id through
        // reportTypeDescription; no setters are used for this type.
        _result = new ReportedQuestionsModel(_tmpId,_tmpPaperName,_tmpPaperNameHindi,_tmpPackageName,_tmpSectionName,_tmpCategoryName,_tmpQuizName,_tmpQuizNameHindi,_tmpIsGeneral,_tmpQuestionId,_tmpDirectionId,_tmpDirectionText,_tmpDirectionTextHindi,_tmpDirectionImage,_tmpDirectionImageHindi,_tmpQuestion,_tmpQuestionHindi,_tmpQuestionImage,_tmpQuestionImageHindi,_tmpExplanation,_tmpExplanationHindi,_tmpExplanationLink,_tmpArrayListOption,_tmpReportedAt,_tmpReportType,_tmpReportTypeDescription);
      } else {
        // null, not an exception, signals that the id was not found, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether a model, null or an exception
      // comes out of the try.
      _cursor.close();
      _statement.release();
    }
  }
}
