/*
 * Stores and reads quiz data in a Room-managed SQLite database: question rows, their answer
 * options, submitted results, labels, and per-quiz rows in a QuizModel table. The constructor
 * prepares four insertion adapters that write whole objects with INSERT OR REPLACE, and fifteen
 * shared statements for fixed-shape updates and deletes. The DAO methods bind arguments to these
 * by 1-based position and run them. Every write runs inside its own transaction, which is marked
 * successful only after the statement returns, so a thrown exception rolls it back. Reads acquire
 * a pooled RoomSQLiteQuery, map cursor columns by name into model objects, and close the cursor
 * and release the query in finally.
 */
package com.garnetia.database.DAO;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnetia.models.LabelModel;
import com.garnetia.models.QuestionsModel;
import com.garnetia.models.QuizOptionsModel;
import com.garnetia.models.QuizSubmitModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements QuizDao over the RoomDatabase given to the constructor, and every adapter and
 * statement holds that same database, so one instance serves exactly one database. All fields are
 * final and set once in the constructor. Each shared statement caches one compiled statement that
 * later calls reuse when it is free. Question progress moves through the same QuestionsModel rows:
 * an insert stores the full question, updates then set the selected option, visited, answered,
 * correct and language columns, and the list readers return the changed rows.
 */
public final class QuizDao_Impl implements QuizDao {
  /**
   * Database that runs every adapter, shared statement and query here. The transactions these
   * methods open nest inside any transaction the caller already holds. On Android's SQLite, a
   * nested transaction that ends without being marked successful makes the outer one roll back as
   * well, so one failing write inside a caller's batch undoes the batch.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole QuestionsModel row of 37 columns by position. The column list in its SQL text
   * and the bind indexes in its bind method must stay in the same order, because nothing checks
   * names at bind time.
   */
  private final EntityInsertionAdapter<QuestionsModel> __insertionAdapterOfQuestionsModel;

  /**
   * Writes a whole QuizOptionsModel row of 11 columns. Options are tied to questions only through
   * the questionId column, which fetchQuizQuestionOptions and deleteFromQuizOptionsTable filter
   * on.
   */
  private final EntityInsertionAdapter<QuizOptionsModel> __insertionAdapterOfQuizOptionsModel;

  /**
   * Writes a whole QuizSubmitModel row of 12 columns, the stored outcome of one submitted attempt.
   * checkIfQuizSolutionExists, getQuizSubmittedData and getQuizTestId read it back.
   */
  private final EntityInsertionAdapter<QuizSubmitModel> __insertionAdapterOfQuizSubmitModel;

  /**
   * Writes a LabelModel row of 6 columns. Its SQL turns an id of 0 into NULL before storing, so 0
   * is never written into the id column.
   */
  private final EntityInsertionAdapter<LabelModel> __insertionAdapterOfLabelModel;

  /**
   * Each shared statement below holds one fixed SQL text. acquire hands out the cached compiled
   * statement when no other call holds it, and a freshly compiled one otherwise. Every acquire
   * must be followed by a release, or later calls keep compiling new statements instead of reusing
   * the cached one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuizQuestion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteQuizOptions;

  /**
   * Seven statements target the QuizModel table: DeleteQuiz, TimeElapsed, PausedData,
   * UpdateQuizState, TimeElapsedByQuizId, UpdateResult and UpdateQuizTestId. The other eight work
   * on QuestionsModel or QuizOptionsModel.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuiz;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedOption;

  /**
   * TimeElapsed and TimeElapsedByQuizId both update timeElasped by quizId, and their SQL differs
   * only in spacing. saveQuizTimeElasped uses the first and saveQuizTimeElapsed the second, and
   * the two methods take their parameters in opposite order.
   */
  private final SharedSQLiteStatement __preparedStmtOfTimeElapsed;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestion;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOptionCorrect;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVisited;

  private final SharedSQLiteStatement __preparedStmtOfPausedData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQuizState;

  /**
   * Bound by saveQuizTimeElapsed, which takes quizId first and the time text second, yet binds the
   * text to placeholder 1 and the id to placeholder 2.
   */
  private final SharedSQLiteStatement __preparedStmtOfTimeElapsedByQuizId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedOptionAndVisited;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLanguage;

  private final SharedSQLiteStatement __preparedStmtOfUpdateResult;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQuizTestId;

  /**
   * Builds all adapters and shared statements up front without touching the database. Each
   * anonymous subclass only supplies its SQL text, and for adapters also a bind method. The
   * statement is compiled later, on first acquire, so a wrong table or column name here shows up
   * only when the matching method first runs.
   */
  public QuizDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionsModel = new EntityInsertionAdapter<QuestionsModel>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that clashes with an existing one on a unique or
        // primary key makes SQLite delete the old row and insert this one. Every column then takes
        // the object's value, including progress columns such as isVisited and
        // userSelectedOptionId, rather than keeping what was stored.
        return "INSERT OR REPLACE INTO `QuestionsModel`(`languageSelected`,`favouriteId`,`categoryName`,`topicName`,`quizName`,`quizHindiName`,`sectionId`,`seeAnswer`,`questionId`,`topicId`,`quizId`,`quizSlug`,`directionId`,`directionText`,`directionTextHindi`,`directionImage`,`directionImageHindi`,`question`,`questionHindi`,`questionImage`,`questionImageHindi`,`explanation`,`explanationHindi`,`explanationLink`,`optionsType`,`status`,`userSelectedOptionId`,`isVisited`,`isAnswered`,`isCorrect`,`quizTestId`,`isSaved`,`bunchId`,`source`,`categoryId`,`explanationImg`,`explanationImgHindi`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionsModel value) {
        // Placeholders are filled by 1-based position in the column order above: index 1 is
        // languageSelected, 9 is questionId and 37 is explanationImgHindi. Numeric getters go
        // through bindLong. Each string is checked first, so a null reaches bindNull and is stored
        // as SQL NULL.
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
        // Booleans are stored as integers, 1 for true and 0 for false. The readers turn any
        // nonzero value back into true, so a stored 2 would also read as true. The same mapping
        // covers status, isVisited, isAnswered, isCorrect and isSaved below.
        final int _tmp = value.getSeeAnswer() ? 1 : 0;
        stmt.bindLong(8, _tmp);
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
        final int _tmp_1 = value.getStatus() ? 1 : 0;
        stmt.bindLong(26, _tmp_1);
        // userSelectedOptionId is written from the object as it is. Re-inserting a question after
        // the user answered therefore keeps the answer only if the object still carries it;
        // otherwise the replace overwrites it.
        stmt.bindLong(27, value.getUserSelectedOptionId());
        final int _tmp_2 = value.isVisited() ? 1 : 0;
        stmt.bindLong(28, _tmp_2);
        final int _tmp_3 = value.isAnswered() ? 1 : 0;
        stmt.bindLong(29, _tmp_3);
        final int _tmp_4 = value.isCorrect() ? 1 : 0;
        stmt.bindLong(30, _tmp_4);
        // quizTestId is stored on every question row. getQuizQuestions and getQuizSavedQuestions
        // filter on it together with quizId, so a question saved under one quizTestId does not
        // show up in a read for another.
        stmt.bindLong(31, value.getQuizTestId());
        final int _tmp_5 = value.isSaved() ? 1 : 0;
        stmt.bindLong(32, _tmp_5);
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
    // Option adapter; its bind follows the 11-column order of its SQL: ids first, then the four
    // text columns, the three flags, selectedOptionid and source.
    this.__insertionAdapterOfQuizOptionsModel = new EntityInsertionAdapter<QuizOptionsModel>(__db) {
      @Override
      public String createQuery() {
        // Same replace rule as for questions: a clash on a unique key replaces the whole option
        // row, including isSelected, isAnswered and isCorrect.
        return "INSERT OR REPLACE INTO `QuizOptionsModel`(`optionsId`,`questionId`,`option`,`optionHindi`,`optionImage`,`optionsHindiImage`,`isSelected`,`isAnswered`,`isCorrect`,`selectedOptionid`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuizOptionsModel value) {
        // optionsId is bound as an ordinary value. saveQuizOptionsLocal returns the SQLite rowid
        // of the written row, which equals optionsId only if optionsId is the table's integer
        // primary key.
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
        // The three flags at positions 7, 8 and 9 use the same true-to-1, false-to-0 mapping;
        // fetchQuizQuestionOptions reads any nonzero value back as true.
        final int _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1 = value.isAnswered() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2 = value.isCorrect() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        // selectedOptionid is a separate integer column from the isSelected flag at position 7;
        // the code writes both and keeps no link between them.
        stmt.bindLong(10, value.getSelectedOptionid());
        stmt.bindLong(11, value.getSource());
      }
    };
    // Submit adapter: seven numeric result columns go through bindLong, while dateTime,
    // successMessage and questionJson are text and may be null.
    this.__insertionAdapterOfQuizSubmitModel = new EntityInsertionAdapter<QuizSubmitModel>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns, and the read methods build QuizSubmitModel from them in this same order,
        // so adding a column means changing the SQL, this bind and both readers together.
        return "INSERT OR REPLACE INTO `QuizSubmitModel`(`quizTestId`,`quizId`,`questions`,`attemptedQuestions`,`correctAnswers`,`incorrectAnswers`,`timeTaken`,`dateTime`,`rank`,`ranks`,`successMessage`,`questionJson`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuizSubmitModel value) {
        stmt.bindLong(1, value.getQuizTestId());
        stmt.bindLong(2, value.getQuizId());
        stmt.bindLong(3, value.getQuestions());
        stmt.bindLong(4, value.getAttemptedQuestions());
        stmt.bindLong(5, value.getCorrectAnswers());
        stmt.bindLong(6, value.getIncorrectAnswers());
        // timeTaken is bound with bindLong. checkIfQuizSolutionExists and getQuizSubmittedData
        // read it back with getLong, while the other numeric columns of this table are read with
        // getInt.
        stmt.bindLong(7, value.getTimeTaken());
        if (value.getDateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDateTime());
        }
        stmt.bindLong(9, value.getRank());
        stmt.bindLong(10, value.getRanks());
        if (value.getSuccessMessage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSuccessMessage());
        }
        if (value.getQuestionJson() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getQuestionJson());
        }
      }
    };
    // Label adapter; unlike the other three adapters, its SQL wraps the first placeholder in
    // nullif.
    this.__insertionAdapterOfLabelModel = new EntityInsertionAdapter<LabelModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) yields NULL when the bound id is 0 and the id itself otherwise. Example:
        // binding 0 stores NULL in id, and binding 9 stores 9, replacing any row that clashes with
        // 9 on a unique key.
        return "INSERT OR REPLACE INTO `LabelModel`(`id`,`name`,`hindiName`,`labelId`,`slug`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LabelModel value) {
        // The id is bound even when it is 0, because the conversion to NULL happens in the SQL,
        // not in this method.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getHindiName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHindiName());
        }
        stmt.bindLong(4, value.getLabelId());
        if (value.getSlug() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSlug());
        }
        stmt.bindLong(6, value.getCategoryId());
      }
    };
    // Statement used by deleteFromQuizQuestionTable to drop a quiz's question rows.
    this.__preparedStmtOfDeleteQuizQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on both quizId and quizSlug, so only questions stored under that exact slug are
        // deleted. Rows with the same quizId under another slug stay.
        final String _query = "delete from QuestionsModel where quizId =? and quizSlug =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuizOptions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes options by questionId alone, so every option row of that question goes,
        // whichever quiz or attempt inserted it.
        final String _query = "delete from QuizOptionsModel where questionId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuiz = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the QuizModel row for a quizId. Question and option rows of that quiz are
        // separate tables, and this statement does not touch them.
        final String _query = "delete from QuizModel where quizId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSelectedOption = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Updates userSelectedOptionId by questionId alone, so every QuestionsModel row with that
        // questionId changes, whatever its quizId or quizTestId.
        final String _query = "update QuestionsModel set userSelectedOptionId = ? where questionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfTimeElapsed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes elapsed time as text into timeElasped, spelled this way in the column name;
        // renaming the column would require changing this SQL and the one used by
        // saveQuizTimeElapsed.
        final String _query = "update QuizModel set timeElasped = ? where quizId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders in this order: the selected option, answered, correct, category name,
        // the two quiz names, favourite and quizTestId, then quizId and questionId in the WHERE.
        // updateQuizQuestionTableFromSolution binds in this order, which differs from its
        // parameter order.
        final String _query = "update QuestionsModel set userSelectedOptionId =?, isAnswered=?,isCorrect =?,categoryName=?,quizName=?,quizHindiName=?,favouriteId=?,quizTestId=? where quizId=? and questionId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOptionCorrect = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets isCorrect on a single option, matched by optionsId only; questionId plays no part.
        final String _query = "update QuizOptionsModel set isCorrect =? where optionsId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVisited = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Needs both questionId and quizId to match, so marking a question visited in one quiz
        // leaves the same questionId in other quizzes unchanged.
        final String _query = "update QuestionsModel set isVisited=? where questionId=? and quizId=?";
        return _query;
      }
    };
    this.__preparedStmtOfPausedData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stores a serialized text into pausedData for one quiz; this class only writes that
        // column and never reads it.
        final String _query = "update QuizModel set pausedData=? where quizId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuizState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // quizState is stored as free text; nothing here restricts which values it may take.
        final String _query = "update QuizModel set quizState=? where quizId=?";
        return _query;
      }
    };
    this.__preparedStmtOfTimeElapsedByQuizId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same update as the TimeElapsed statement, kept under its own cached statement, so calls
        // to the two save methods do not share a compiled statement.
        final String _query = "update QuizModel set timeElasped=? where quizId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSelectedOptionAndVisited = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the selected option and the visited flag together in one statement, so restoring a
        // paused question never leaves one changed without the other.
        final String _query = "update QuestionsModel set userSelectedOptionId=? , isVisited=? where questionId=? and quizId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLanguage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // languageSelected is stored per question row, matched on questionId and quizId, so each
        // question in a quiz can hold its own language choice.
        final String _query = "update QuestionsModel set languageSelected =? where questionId =? and quizId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateResult = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches both quizId and quizTestId, so the result lands only where the QuizModel row
        // already carries that quizTestId, as set by saveQuizTestId. If saveQuizTestId did not run
        // first with the same value, no row changes.
        final String _query = "update QuizModel set correctAnswerCount=?, totalTimeTaken=? where quizId=? and quizTestId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuizTestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Stores the attempt id on the QuizModel row; updateResultInQuizList later uses it as part
        // of its match.
        final String _query = "update QuizModel set quizTestId=? where quizId=?";
        return _query;
      }
    };
  }

  /**
   * Writes one question through its adapter, which acquires the shared insert statement, binds the
   * 37 values, runs the insert and releases the statement. The transaction commits only if insert
   * returns; if it throws, endTransaction rolls back.
   */
  @Override
  public void saveQuizQuestionsLocal(final QuestionsModel questionModel) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionsModel.insert(questionModel);
      // Marked successful only after the insert has finished; skipping this line would make
      // endTransaction discard the row.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on every path, whether the insert returned normally or threw, so the
      // database is never left with an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Writes one option and returns the rowid that insertAndReturnId reports for the insert. The
   * return inside try still runs finally, so the transaction has ended before the caller sees the
   * id.
   */
  @Override
  public long saveQuizOptionsLocal(final QuizOptionsModel model) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfQuizOptionsModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one submit row. Under INSERT OR REPLACE, a row that clashes on a unique key is
   * replaced, so readers see the latest write for that key.
   */
  @Override
  public void insertIntoQuizSubmitTable(final QuizSubmitModel quizSubmitModel) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuizSubmitModel.insert(quizSubmitModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one label. Because of nullif, passing a label with id 0 stores NULL in id instead of 0.
   */
  @Override
  public void saveLabelData(final LabelModel labelModel) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLabelModel.insert(labelModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the questions of one quiz and slug pair. The number of deleted rows is dropped, so
   * deleting from a quiz with no stored questions passes silently.
   */
  @Override
  public void deleteFromQuizQuestionTable(final int quizId, final String quizSlug) {
    // The statement is acquired before the transaction opens and released in finally after it
    // ends, so it returns to the shared slot even when binding or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuizQuestion.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, quizId);
      // A null slug is bound as NULL. Since quizSlug = NULL is never true in SQL, no rows are
      // deleted in that case, even rows whose slug is NULL.
      if (quizSlug == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, quizSlug);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuizQuestion.release(_stmt);
    }
  }

  /**
   * Removes every option whose questionId matches. The count is discarded, so callers cannot tell
   * whether any row existed.
   */
  @Override
  public void deleteFromQuizOptionsTable(final int questionId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuizOptions.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, questionId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuizOptions.release(_stmt);
    }
  }

  /**
   * Deletes one QuizModel row. Like the other void writes, it gives no sign whether any row
   * matched.
   */
  @Override
  public void deleteQuizById(final int quizId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuiz.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, quizId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteQuiz.release(_stmt);
    }
  }

  /**
   * Stores the elapsed time text on the quiz's QuizModel row, and a null clears it to NULL. The
   * update count is dropped, so a quizId with no row passes without error or effect.
   */
  @Override
  public void saveQuizTimeElasped(final String quizTimeElasped, final int quizId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfTimeElapsed.acquire();
    __db.beginTransaction();
    try {
      if (quizTimeElasped == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, quizTimeElasped);
      }
      _stmt.bindLong(2, quizId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTimeElapsed.release(_stmt);
    }
  }

  /**
   * Sets the chosen option by questionId alone. Example: selectedOptionId 5 with questionId 88
   * sets userSelectedOptionId to 5 on every QuestionsModel row whose questionId is 88, in any
   * quiz.
   */
  @Override
  public void updateIntoQuizQuestionTable(final int selectedOptionId, final int questionId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedOption.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, selectedOptionId);
      _stmt.bindLong(2, questionId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSelectedOption.release(_stmt);
    }
  }

  /**
   * Copies a solved state onto one question row matched by quizId and questionId, and returns how
   * many rows changed. Example: selectedOptionId 12, isAnswered true, isCorrect false, quizId 4,
   * questionId 88 binds 12, 1 and 0 to positions 1 to 3, then 4 at position 9 and 88 at position
   * 10.
   */
  @Override
  public int updateQuizQuestionTableFromSolution(final int selectedOptionId, final boolean isAnswered,
      final boolean isCorrect, final int quizId, final int questionId,
      final String categoryName, final String quizName, final String quizHindiName,
      final int favouriteId, final int quizTestId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestion.acquire();
    __db.beginTransaction();
    try {
      // Binding follows the placeholder order of the SQL, not the parameter list; quizId and
      // questionId come in as the fourth and fifth parameters but are bound last.
      _stmt.bindLong(1, selectedOptionId);
      final int _tmp = isAnswered ? 1 : 0;
      _stmt.bindLong(2, _tmp);
      final int _tmp_1 = isCorrect ? 1 : 0;
      _stmt.bindLong(3, _tmp_1);
      // The three names may be null and are then stored as NULL, overwriting any text the row held
      // before.
      if (categoryName == null) {
        _stmt.bindNull(4);
      } else {
        _stmt.bindString(4, categoryName);
      }
      if (quizName == null) {
        _stmt.bindNull(5);
      } else {
        _stmt.bindString(5, quizName);
      }
      if (quizHindiName == null) {
        _stmt.bindNull(6);
      } else {
        _stmt.bindString(6, quizHindiName);
      }
      _stmt.bindLong(7, favouriteId);
      _stmt.bindLong(8, quizTestId);
      _stmt.bindLong(9, quizId);
      _stmt.bindLong(10, questionId);
      // executeUpdateDelete gives the number of rows changed. 0 means no question matched the
      // quizId and questionId pair, and the transaction still commits.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuestion.release(_stmt);
    }
  }

  /**
   * Sets isCorrect on the option whose optionsId equals isCorrectOptionId, storing 1 for isTrue
   * true and 0 for false. Example: 31 with true binds 1 then 31 and returns 1 if option 31 exists,
   * or 0 if it does not.
   */
  @Override
  public int updateQuizOptionTableFromSolutions(final int isCorrectOptionId,
      final boolean isTrue) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOptionCorrect.acquire();
    __db.beginTransaction();
    try {
      final int _tmp = isTrue ? 1 : 0;
      _stmt.bindLong(1, _tmp);
      _stmt.bindLong(2, isCorrectOptionId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOptionCorrect.release(_stmt);
    }
  }

  /**
   * Sets the visited flag on one question of one quiz. The parameter order (flag, questionId,
   * quizId) is the same as the bind order, so positions 1 to 3 follow the arguments directly.
   */
  @Override
  public void markQuizQuestionVisited(final boolean isVisited, final int questionId,
      final int quizId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVisited.acquire();
    __db.beginTransaction();
    try {
      final int _tmp = isVisited ? 1 : 0;
      _stmt.bindLong(1, _tmp);
      _stmt.bindLong(2, questionId);
      _stmt.bindLong(3, quizId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVisited.release(_stmt);
    }
  }

  /**
   * Saves the given text into pausedData for the quiz, and a null clears it. The update count is
   * dropped, so a missing quiz row gives no signal.
   */
  @Override
  public void pauseQuizLocal(final String quizModelSting, final int quizId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfPausedData.acquire();
    __db.beginTransaction();
    try {
      if (quizModelSting == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, quizModelSting);
      }
      _stmt.bindLong(2, quizId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfPausedData.release(_stmt);
    }
  }

  /**
   * Stores the quiz state text and returns the changed-row count widened to long: 1 when the quiz
   * row exists, 0 when it does not.
   */
  @Override
  public long changeQuizState(final int quizId, final String quizState) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuizState.acquire();
    __db.beginTransaction();
    try {
      if (quizState == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, quizState);
      }
      _stmt.bindLong(2, quizId);
      // executeUpdateDelete returns an int; assigning it to a long keeps the value, so the result
      // is never larger than the number of rows matching quizId.
      final long _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuizState.release(_stmt);
    }
  }

  /**
   * Writes the same column as saveQuizTimeElasped, with the arguments reversed. Example: quizId 7
   * with time text t binds t to placeholder 1 and 7 to placeholder 2, the same statement the other
   * method runs for (t, 7).
   */
  @Override
  public void saveQuizTimeElapsed(final int quizId, final String timeElapsed) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfTimeElapsedByQuizId.acquire();
    __db.beginTransaction();
    try {
      if (timeElapsed == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, timeElapsed);
      }
      _stmt.bindLong(2, quizId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTimeElapsedByQuizId.release(_stmt);
    }
  }

  /**
   * Restores a paused question and returns the changed-row count. Parameters arrive as
   * (questionId, selectedOptionId, isVisited, quizId) but are bound as selected option, visited,
   * questionId, quizId. Example: (88, 12, true, 4) binds 12, 1, 88, 4.
   */
  @Override
  public int updateQuizFromPause(final int questionId, final int selectedOptionId,
      final boolean isVisited, final int quizId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedOptionAndVisited.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, selectedOptionId);
      final int _tmp = isVisited ? 1 : 0;
      _stmt.bindLong(2, _tmp);
      _stmt.bindLong(3, questionId);
      _stmt.bindLong(4, quizId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSelectedOptionAndVisited.release(_stmt);
    }
  }

  /**
   * Stores the language choice on one question. The parameters (questionId, languageSelected,
   * quizId) are reordered at bind time to languageSelected, questionId, quizId, matching the SQL.
   */
  @Override
  public void updateLanguageInQuestion(final int questionId, final int languageSelected,
      final int quizId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLanguage.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, languageSelected);
      _stmt.bindLong(2, questionId);
      _stmt.bindLong(3, quizId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLanguage.release(_stmt);
    }
  }

  /**
   * Writes the correct-answer count and the total time text onto the QuizModel row whose quizId
   * and quizTestId both match. A null time is stored as NULL, and no matching row means nothing
   * changes.
   */
  @Override
  public void updateResultInQuizList(final int correctAnswerCount, final String totalTimeTaken,
      final int quizId, final int quizTestId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateResult.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, correctAnswerCount);
      if (totalTimeTaken == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, totalTimeTaken);
      }
      _stmt.bindLong(3, quizId);
      _stmt.bindLong(4, quizTestId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateResult.release(_stmt);
    }
  }

  /**
   * Deletes every QuizModel row whose quizId is in the list. Unlike the other writes, its SQL
   * depends on the list length, so it compiles a new statement each call instead of using a shared
   * one.
   */
  @Override
  public void deleteUncommonItems(final List<Integer> quizIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built as text only for the placeholders; the ids themselves are bound afterwards,
    // never pasted into the string.
    _stringBuilder.append("delete from QuizModel where quizId in (");
    final int _inputSize = quizIds.size();
    // Appends one placeholder per element, separated by commas. Example: a list of 3 ids gives
    // "delete from QuizModel where quizId in (?,?,?)". An empty list gives "in ()", which SQLite
    // accepts and matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled against the current list size, so the placeholder count equals quizIds.size() and
    // each bind index from 1 up to that size exists.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : quizIds) {
      // Bind indexes start at 1 and rise by one per element in list order. A null element is bound
      // as NULL, which matches no row because NULL never compares equal in IN.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction opens; only the delete itself runs inside it, so a
    // failed delete rolls back while a failure while binding never opens a transaction at all.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the quizName of the QuizModel row with this quizId, or null when no row matches.
   */
  @Override
  public String getQuizNameByQuizId(final int quizId) {
    final String _sql = "select quizName from QuizModel where quizId=?";
    // A pooled query object sized for one argument; release in finally returns it to the pool, so
    // the object must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, quizId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // Only the first row is read. Column 0 is the single selected column, quizName, and an empty
      // result leaves the return value null.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on every path including an
      // exception while reading.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same shape as getQuizNameByQuizId, but returns quizHindiName; null when the quizId has no row.
   */
  @Override
  public String getQuizHindiNameByQuizId(final int quizId) {
    final String _sql = "select quizHindiName from QuizModel where quizId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, quizId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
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
   * Returns every stored label as a new list, which is empty when the table has no rows.
   */
  @Override
  public List<LabelModel> getLabelData() {
    final String _sql = "select * from LabelModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop, so the order of columns
      // returned by select * does not matter. getColumnIndexOrThrow throws if a column is absent.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfHindiName = _cursor.getColumnIndexOrThrow("hindiName");
      final int _cursorIndexOfLabelId = _cursor.getColumnIndexOrThrow("labelId");
      final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      // The list is sized to the cursor's row count up front, so adding the rows does not grow the
      // list.
      final List<LabelModel> _result = new ArrayList<LabelModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LabelModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpHindiName;
        _tmpHindiName = _cursor.getString(_cursorIndexOfHindiName);
        final int _tmpLabelId;
        _tmpLabelId = _cursor.getInt(_cursorIndexOfLabelId);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        // The constructor takes the six values in table order: id, name, hindiName, labelId, slug,
        // categoryId.
        _item = new LabelModel(_tmpId,_tmpName,_tmpHindiName,_tmpLabelId,_tmpSlug,_tmpCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the question rows stored for one attempt of one quiz, filtered on quizTestId and
   * quizeId (the parameter name as written). No ORDER BY is given, so the order of rows is
   * whatever SQLite returns.
   */
  @Override
  public List<QuestionsModel> getQuizQuestions(final int quizTestId, final int quizeId) {
    final String _sql = "select * from QuestionsModel where quizTestId =? and quizId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, quizTestId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, quizeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // All 37 column positions are resolved by name once per call. A column added to the table
      // without being listed here is silently ignored, while a listed column that is missing makes
      // the lookup throw.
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
      final int _cursorIndexOfCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final int _cursorIndexOfQuizTestId = _cursor.getColumnIndexOrThrow("quizTestId");
      final int _cursorIndexOfSaved = _cursor.getColumnIndexOrThrow("isSaved");
      final int _cursorIndexOfBunchId = _cursor.getColumnIndexOrThrow("bunchId");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfExplanationImg = _cursor.getColumnIndexOrThrow("explanationImg");
      final int _cursorIndexOfExplanationImgHindi = _cursor.getColumnIndexOrThrow("explanationImgHindi");
      // Presized to the row count; an unmatched filter yields an empty list, never null.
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
        // The stored integer is turned back into a boolean by comparing with 0, undoing the 1/0
        // mapping the adapter uses when writing.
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
        final boolean _tmpCorrect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCorrect);
        _tmpCorrect = _tmp_3 != 0;
        final int _tmpQuizTestId;
        _tmpQuizTestId = _cursor.getInt(_cursorIndexOfQuizTestId);
        final boolean _tmpSaved;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_4 != 0;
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
        // The constructor takes 29 of the 37 columns in its own order. The remaining eight
        // (languageSelected, favouriteId, categoryName, topicName, quizName, quizHindiName,
        // sectionId and seeAnswer) are set through setters right after.
        _item = new QuestionsModel(_tmpQuestionId,_tmpTopicId,_tmpQuizId,_tmpQuizSlug,_tmpDirectionId,_tmpDirectionText,_tmpDirectionTextHindi,_tmpDirectionImage,_tmpDirectionImageHindi,_tmpQuestion,_tmpQuestionHindi,_tmpQuestionImage,_tmpQuestionImageHindi,_tmpExplanation,_tmpExplanationHindi,_tmpExplanationLink,_tmpOptionsType,_tmpStatus,_tmpUserSelectedOptionId,_tmpIsVisited,_tmpIsAnswered,_tmpCorrect,_tmpQuizTestId,_tmpSaved,_tmpBunchId,_tmpSource,_tmpCategoryId,_tmpExplanationImg,_tmpExplanationImgHindi);
        // These setters must follow construction, because the constructor gives these eight fields
        // no value; leaving one out would return the object without the stored value.
        _item.setLanguageSelected(_cursor.getInt(_cursorIndexOfLanguageSelected));
        _item.setFavouriteId(_cursor.getInt(_cursorIndexOfFavouriteId));
        _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setTopicName(_cursor.getString(_cursorIndexOfTopicName));
        _item.setQuizName(_cursor.getString(_cursorIndexOfQuizName));
        _item.setQuizHindiName(_cursor.getString(_cursorIndexOfQuizHindiName));
        _item.setSectionId(_cursor.getInt(_cursorIndexOfSectionId));
        final boolean _tmpSeeAnswer;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSeeAnswer);
        _tmpSeeAnswer = _tmp_5 != 0;
        // seeAnswer is the last field filled, after the same nonzero-is-true conversion as the
        // other flags.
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
   * Runs the same filter as getQuizQuestions, on quizTestId and quizId only. isSaved is read into
   * each object but plays no part in choosing the rows.
   */
  @Override
  public List<QuestionsModel> getQuizSavedQuestions(final int quizTestId, final int quizId) {
    final String _sql = "select * from QuestionsModel where quizTestId=? and quizId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, quizTestId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, quizId);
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
      final int _cursorIndexOfCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final int _cursorIndexOfQuizTestId = _cursor.getColumnIndexOrThrow("quizTestId");
      final int _cursorIndexOfSaved = _cursor.getColumnIndexOrThrow("isSaved");
      final int _cursorIndexOfBunchId = _cursor.getColumnIndexOrThrow("bunchId");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfExplanationImg = _cursor.getColumnIndexOrThrow("explanationImg");
      final int _cursorIndexOfExplanationImgHindi = _cursor.getColumnIndexOrThrow("explanationImgHindi");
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
        final boolean _tmpCorrect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCorrect);
        _tmpCorrect = _tmp_3 != 0;
        final int _tmpQuizTestId;
        _tmpQuizTestId = _cursor.getInt(_cursorIndexOfQuizTestId);
        final boolean _tmpSaved;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_4 != 0;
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
        _item = new QuestionsModel(_tmpQuestionId,_tmpTopicId,_tmpQuizId,_tmpQuizSlug,_tmpDirectionId,_tmpDirectionText,_tmpDirectionTextHindi,_tmpDirectionImage,_tmpDirectionImageHindi,_tmpQuestion,_tmpQuestionHindi,_tmpQuestionImage,_tmpQuestionImageHindi,_tmpExplanation,_tmpExplanationHindi,_tmpExplanationLink,_tmpOptionsType,_tmpStatus,_tmpUserSelectedOptionId,_tmpIsVisited,_tmpIsAnswered,_tmpCorrect,_tmpQuizTestId,_tmpSaved,_tmpBunchId,_tmpSource,_tmpCategoryId,_tmpExplanationImg,_tmpExplanationImgHindi);
        _item.setLanguageSelected(_cursor.getInt(_cursorIndexOfLanguageSelected));
        _item.setFavouriteId(_cursor.getInt(_cursorIndexOfFavouriteId));
        _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setTopicName(_cursor.getString(_cursorIndexOfTopicName));
        _item.setQuizName(_cursor.getString(_cursorIndexOfQuizName));
        _item.setQuizHindiName(_cursor.getString(_cursorIndexOfQuizHindiName));
        _item.setSectionId(_cursor.getInt(_cursorIndexOfSectionId));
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
   * Returns every question row with this questionId. Since only questionId is matched, the list
   * can hold rows from several quizzes or attempts; it is empty when none exist.
   */
  @Override
  public List<QuestionsModel> fetchQuizQuestion(final int questionId) {
    final String _sql = "select * from QuestionsModel where questionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
      final int _cursorIndexOfCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final int _cursorIndexOfQuizTestId = _cursor.getColumnIndexOrThrow("quizTestId");
      final int _cursorIndexOfSaved = _cursor.getColumnIndexOrThrow("isSaved");
      final int _cursorIndexOfBunchId = _cursor.getColumnIndexOrThrow("bunchId");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfExplanationImg = _cursor.getColumnIndexOrThrow("explanationImg");
      final int _cursorIndexOfExplanationImgHindi = _cursor.getColumnIndexOrThrow("explanationImgHindi");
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
        final boolean _tmpCorrect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCorrect);
        _tmpCorrect = _tmp_3 != 0;
        final int _tmpQuizTestId;
        _tmpQuizTestId = _cursor.getInt(_cursorIndexOfQuizTestId);
        final boolean _tmpSaved;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_4 != 0;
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
        _item = new QuestionsModel(_tmpQuestionId,_tmpTopicId,_tmpQuizId,_tmpQuizSlug,_tmpDirectionId,_tmpDirectionText,_tmpDirectionTextHindi,_tmpDirectionImage,_tmpDirectionImageHindi,_tmpQuestion,_tmpQuestionHindi,_tmpQuestionImage,_tmpQuestionImageHindi,_tmpExplanation,_tmpExplanationHindi,_tmpExplanationLink,_tmpOptionsType,_tmpStatus,_tmpUserSelectedOptionId,_tmpIsVisited,_tmpIsAnswered,_tmpCorrect,_tmpQuizTestId,_tmpSaved,_tmpBunchId,_tmpSource,_tmpCategoryId,_tmpExplanationImg,_tmpExplanationImgHindi);
        _item.setLanguageSelected(_cursor.getInt(_cursorIndexOfLanguageSelected));
        _item.setFavouriteId(_cursor.getInt(_cursorIndexOfFavouriteId));
        _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setTopicName(_cursor.getString(_cursorIndexOfTopicName));
        _item.setQuizName(_cursor.getString(_cursorIndexOfQuizName));
        _item.setQuizHindiName(_cursor.getString(_cursorIndexOfQuizHindiName));
        _item.setSectionId(_cursor.getInt(_cursorIndexOfSectionId));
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
   * Returns the question rows matching both quizId and questionId. The parameter order matches the
   * bind order, quizId at placeholder 1 and questionId at placeholder 2.
   */
  @Override
  public List<QuestionsModel> fetchFromQuizQuestionByQuizAndQuestionId(final int quizId,
      final int questionId) {
    final String _sql = "Select * from QuestionsModel where quizId=? and questionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, quizId);
    _argIndex = 2;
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
      final int _cursorIndexOfCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final int _cursorIndexOfQuizTestId = _cursor.getColumnIndexOrThrow("quizTestId");
      final int _cursorIndexOfSaved = _cursor.getColumnIndexOrThrow("isSaved");
      final int _cursorIndexOfBunchId = _cursor.getColumnIndexOrThrow("bunchId");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfExplanationImg = _cursor.getColumnIndexOrThrow("explanationImg");
      final int _cursorIndexOfExplanationImgHindi = _cursor.getColumnIndexOrThrow("explanationImgHindi");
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
        final boolean _tmpCorrect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCorrect);
        _tmpCorrect = _tmp_3 != 0;
        final int _tmpQuizTestId;
        _tmpQuizTestId = _cursor.getInt(_cursorIndexOfQuizTestId);
        final boolean _tmpSaved;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_4 != 0;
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
        _item = new QuestionsModel(_tmpQuestionId,_tmpTopicId,_tmpQuizId,_tmpQuizSlug,_tmpDirectionId,_tmpDirectionText,_tmpDirectionTextHindi,_tmpDirectionImage,_tmpDirectionImageHindi,_tmpQuestion,_tmpQuestionHindi,_tmpQuestionImage,_tmpQuestionImageHindi,_tmpExplanation,_tmpExplanationHindi,_tmpExplanationLink,_tmpOptionsType,_tmpStatus,_tmpUserSelectedOptionId,_tmpIsVisited,_tmpIsAnswered,_tmpCorrect,_tmpQuizTestId,_tmpSaved,_tmpBunchId,_tmpSource,_tmpCategoryId,_tmpExplanationImg,_tmpExplanationImgHindi);
        _item.setLanguageSelected(_cursor.getInt(_cursorIndexOfLanguageSelected));
        _item.setFavouriteId(_cursor.getInt(_cursorIndexOfFavouriteId));
        _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setTopicName(_cursor.getString(_cursorIndexOfTopicName));
        _item.setQuizName(_cursor.getString(_cursorIndexOfQuizName));
        _item.setQuizHindiName(_cursor.getString(_cursorIndexOfQuizHindiName));
        _item.setSectionId(_cursor.getInt(_cursorIndexOfSectionId));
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
   * Returns the question rows stored for a quiz under a given slug, the same pair
   * deleteFromQuizQuestionTable removes.
   */
  @Override
  public List<QuestionsModel> getQuizQuestionByQuizId(final int quizId, final String quizSlug) {
    final String _sql = "select * from QuestionsModel where quizId =? and quizSlug =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, quizId);
    _argIndex = 2;
    // A null slug is bound as NULL, and because quizSlug = NULL is never true, the method then
    // returns an empty list even if rows with a NULL slug exist.
    if (quizSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, quizSlug);
    }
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
      final int _cursorIndexOfCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final int _cursorIndexOfQuizTestId = _cursor.getColumnIndexOrThrow("quizTestId");
      final int _cursorIndexOfSaved = _cursor.getColumnIndexOrThrow("isSaved");
      final int _cursorIndexOfBunchId = _cursor.getColumnIndexOrThrow("bunchId");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfExplanationImg = _cursor.getColumnIndexOrThrow("explanationImg");
      final int _cursorIndexOfExplanationImgHindi = _cursor.getColumnIndexOrThrow("explanationImgHindi");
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
        final boolean _tmpCorrect;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCorrect);
        _tmpCorrect = _tmp_3 != 0;
        final int _tmpQuizTestId;
        _tmpQuizTestId = _cursor.getInt(_cursorIndexOfQuizTestId);
        final boolean _tmpSaved;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp_4 != 0;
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
        _item = new QuestionsModel(_tmpQuestionId,_tmpTopicId,_tmpQuizId,_tmpQuizSlug,_tmpDirectionId,_tmpDirectionText,_tmpDirectionTextHindi,_tmpDirectionImage,_tmpDirectionImageHindi,_tmpQuestion,_tmpQuestionHindi,_tmpQuestionImage,_tmpQuestionImageHindi,_tmpExplanation,_tmpExplanationHindi,_tmpExplanationLink,_tmpOptionsType,_tmpStatus,_tmpUserSelectedOptionId,_tmpIsVisited,_tmpIsAnswered,_tmpCorrect,_tmpQuizTestId,_tmpSaved,_tmpBunchId,_tmpSource,_tmpCategoryId,_tmpExplanationImg,_tmpExplanationImgHindi);
        _item.setLanguageSelected(_cursor.getInt(_cursorIndexOfLanguageSelected));
        _item.setFavouriteId(_cursor.getInt(_cursorIndexOfFavouriteId));
        _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setTopicName(_cursor.getString(_cursorIndexOfTopicName));
        _item.setQuizName(_cursor.getString(_cursorIndexOfQuizName));
        _item.setQuizHindiName(_cursor.getString(_cursorIndexOfQuizHindiName));
        _item.setSectionId(_cursor.getInt(_cursorIndexOfSectionId));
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
   * Returns all options stored for one questionId, with flags converted back from integers, or an
   * empty list when the question has none.
   */
  @Override
  public List<QuizOptionsModel> fetchQuizQuestionOptions(final int questionId) {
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
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("isSelected");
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
        _tmpOption = _cursor.getString(_cursorIndexOfOption);
        final String _tmpOptionHindi;
        _tmpOptionHindi = _cursor.getString(_cursorIndexOfOptionHindi);
        final String _tmpOptionImage;
        _tmpOptionImage = _cursor.getString(_cursorIndexOfOptionImage);
        final String _tmpOptionsHindiImage;
        _tmpOptionsHindiImage = _cursor.getString(_cursorIndexOfOptionsHindiImage);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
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
        // The 11 values go to the constructor in the same order as the adapter's column list, with
        // no setters needed afterwards.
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
   * Returns the first QuizSubmitModel row whose quizTestId matches, or null when none exists,
   * which lets callers use the null as an "absent" signal.
   */
  @Override
  public QuizSubmitModel checkIfQuizSolutionExists(final int quizTestId) {
    final String _sql = "select * from QuizSubmitModel where quizTestId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, quizTestId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfQuizTestId = _cursor.getColumnIndexOrThrow("quizTestId");
      final int _cursorIndexOfQuizId = _cursor.getColumnIndexOrThrow("quizId");
      final int _cursorIndexOfQuestions = _cursor.getColumnIndexOrThrow("questions");
      final int _cursorIndexOfAttemptedQuestions = _cursor.getColumnIndexOrThrow("attemptedQuestions");
      final int _cursorIndexOfCorrectAnswers = _cursor.getColumnIndexOrThrow("correctAnswers");
      final int _cursorIndexOfIncorrectAnswers = _cursor.getColumnIndexOrThrow("incorrectAnswers");
      final int _cursorIndexOfTimeTaken = _cursor.getColumnIndexOrThrow("timeTaken");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("rank");
      final int _cursorIndexOfRanks = _cursor.getColumnIndexOrThrow("ranks");
      final int _cursorIndexOfSuccessMessage = _cursor.getColumnIndexOrThrow("successMessage");
      final int _cursorIndexOfQuestionJson = _cursor.getColumnIndexOrThrow("questionJson");
      final QuizSubmitModel _result;
      // Only the first row is mapped. Without ORDER BY, which row is first when several share the
      // quizTestId is up to SQLite.
      if(_cursor.moveToFirst()) {
        final int _tmpQuizTestId;
        _tmpQuizTestId = _cursor.getInt(_cursorIndexOfQuizTestId);
        final int _tmpQuizId;
        _tmpQuizId = _cursor.getInt(_cursorIndexOfQuizId);
        final int _tmpQuestions;
        _tmpQuestions = _cursor.getInt(_cursorIndexOfQuestions);
        final int _tmpAttemptedQuestions;
        _tmpAttemptedQuestions = _cursor.getInt(_cursorIndexOfAttemptedQuestions);
        final int _tmpCorrectAnswers;
        _tmpCorrectAnswers = _cursor.getInt(_cursorIndexOfCorrectAnswers);
        final int _tmpIncorrectAnswers;
        _tmpIncorrectAnswers = _cursor.getInt(_cursorIndexOfIncorrectAnswers);
        final long _tmpTimeTaken;
        // Read as a long, matching the bindLong used when writing, so a large timeTaken is not cut
        // down to int here.
        _tmpTimeTaken = _cursor.getLong(_cursorIndexOfTimeTaken);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        final int _tmpRanks;
        _tmpRanks = _cursor.getInt(_cursorIndexOfRanks);
        final String _tmpSuccessMessage;
        _tmpSuccessMessage = _cursor.getString(_cursorIndexOfSuccessMessage);
        final String _tmpQuestionJson;
        _tmpQuestionJson = _cursor.getString(_cursorIndexOfQuestionJson);
        _result = new QuizSubmitModel(_tmpQuizTestId,_tmpQuizId,_tmpQuestions,_tmpAttemptedQuestions,_tmpCorrectAnswers,_tmpIncorrectAnswers,_tmpTimeTaken,_tmpDateTime,_tmpRank,_tmpRanks,_tmpSuccessMessage,_tmpQuestionJson);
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
   * Returns every submit row matching both quizTestId and quizId, as a list that is empty when
   * nothing matches.
   */
  @Override
  public List<QuizSubmitModel> getQuizSubmittedData(final int quizTestId, final int quizId) {
    final String _sql = "select * from QuizSubmitModel where quizTestId=? and quizId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, quizTestId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, quizId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfQuizTestId = _cursor.getColumnIndexOrThrow("quizTestId");
      final int _cursorIndexOfQuizId = _cursor.getColumnIndexOrThrow("quizId");
      final int _cursorIndexOfQuestions = _cursor.getColumnIndexOrThrow("questions");
      final int _cursorIndexOfAttemptedQuestions = _cursor.getColumnIndexOrThrow("attemptedQuestions");
      final int _cursorIndexOfCorrectAnswers = _cursor.getColumnIndexOrThrow("correctAnswers");
      final int _cursorIndexOfIncorrectAnswers = _cursor.getColumnIndexOrThrow("incorrectAnswers");
      final int _cursorIndexOfTimeTaken = _cursor.getColumnIndexOrThrow("timeTaken");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("dateTime");
      final int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("rank");
      final int _cursorIndexOfRanks = _cursor.getColumnIndexOrThrow("ranks");
      final int _cursorIndexOfSuccessMessage = _cursor.getColumnIndexOrThrow("successMessage");
      final int _cursorIndexOfQuestionJson = _cursor.getColumnIndexOrThrow("questionJson");
      final List<QuizSubmitModel> _result = new ArrayList<QuizSubmitModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuizSubmitModel _item;
        final int _tmpQuizTestId;
        _tmpQuizTestId = _cursor.getInt(_cursorIndexOfQuizTestId);
        final int _tmpQuizId;
        _tmpQuizId = _cursor.getInt(_cursorIndexOfQuizId);
        final int _tmpQuestions;
        _tmpQuestions = _cursor.getInt(_cursorIndexOfQuestions);
        final int _tmpAttemptedQuestions;
        _tmpAttemptedQuestions = _cursor.getInt(_cursorIndexOfAttemptedQuestions);
        final int _tmpCorrectAnswers;
        _tmpCorrectAnswers = _cursor.getInt(_cursorIndexOfCorrectAnswers);
        final int _tmpIncorrectAnswers;
        _tmpIncorrectAnswers = _cursor.getInt(_cursorIndexOfIncorrectAnswers);
        final long _tmpTimeTaken;
        _tmpTimeTaken = _cursor.getLong(_cursorIndexOfTimeTaken);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        final int _tmpRanks;
        _tmpRanks = _cursor.getInt(_cursorIndexOfRanks);
        final String _tmpSuccessMessage;
        _tmpSuccessMessage = _cursor.getString(_cursorIndexOfSuccessMessage);
        final String _tmpQuestionJson;
        _tmpQuestionJson = _cursor.getString(_cursorIndexOfQuestionJson);
        _item = new QuizSubmitModel(_tmpQuizTestId,_tmpQuizId,_tmpQuestions,_tmpAttemptedQuestions,_tmpCorrectAnswers,_tmpIncorrectAnswers,_tmpTimeTaken,_tmpDateTime,_tmpRank,_tmpRanks,_tmpSuccessMessage,_tmpQuestionJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up quizTestId in QuizSubmitModel, not in QuizModel where saveQuizTestId writes, and
   * returns the value from the first matching row.
   */
  @Override
  public int getQuizTestId(final int quizId) {
    final String _sql = "select quizTestId from QuizSubmitModel where quizId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, quizId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // With several submits for the same quizId and no ORDER BY, the row returned is whichever
      // SQLite yields first.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // 0 is returned when no submit row exists for the quiz, so callers cannot tell this case
        // apart from a stored quizTestId of 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes quizTestId onto the quiz's QuizModel row. The parameters arrive as (quizId, quizTestId)
   * and are bound in reverse, quizTestId to placeholder 1 and quizId to placeholder 2, to match
   * the SQL.
   */
  @Override
  public void saveQuizTestId(final int quizId, final int quizTestId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuizTestId.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, quizTestId);
      _stmt.bindLong(2, quizId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuizTestId.release(_stmt);
    }
  }
}
