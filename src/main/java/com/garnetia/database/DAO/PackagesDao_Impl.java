/*
 * Stores and reads exam packages and their papers in two tables, PackagesModel and PapersModel,
 * all through one RoomDatabase handle. Writes go through two insertion adapters or eight shared
 * prepared statements, all built in the constructor, and each write runs inside its own
 * transaction that commits only if every step before setTransactionSuccessful finished. Reads bind
 * their arguments into a pooled RoomSQLiteQuery, walk the cursor and rebuild model objects column
 * by column, then close the cursor and release the query in a finally block. Per-paper progress
 * (elapsed time, pause flag, mock test id, attempt counter, paused state) lives in PapersModel
 * rows and is updated in place, matched by paperId alone or together with mockTestId.
 */
package com.garnetia.database.DAO;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnetia.models.PackagesModel;
import com.garnetia.models.PapersModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PackagesDao for the given RoomDatabase. Every field is final and assigned only in the
 * constructor, so the adapters and shared statements are created once per instance and reused by
 * every call made on it.
 */
public final class PackagesDao_Impl implements PackagesDao {
  /**
   * Database handle used to open transactions, run read queries and compile the variable-length
   * delete. The adapters and shared statements below are created against this same instance, so
   * their writes join the transactions opened on it.
   */
  public final RoomDatabase __db;

  /**
   * Writes a complete PackagesModel row with INSERT OR REPLACE. It is used only by
   * insertIntoPackagesTable.
   */
  public final EntityInsertionAdapter<PackagesModel> __insertionAdapterOfPackagesModel;

  /**
   * Writes a complete PapersModel row. Its SQL turns an id of 0 into NULL before insert; see
   * createQuery below.
   */
  public final EntityInsertionAdapter<PapersModel> __insertionAdapterOfPapersModel;

  /**
   * Shared DELETE by package slug. It is acquired and released around each
   * deletePaperbyPackageSlug call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeletePapersByPackageSlug;

  /**
   * Shared UPDATE of isFree for one package and category pair, used by
   * updateFreeStatusInPackageDetails.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateFreeStatus;

  /**
   * Shared UPDATE of transactionCount for one package and category pair, used by
   * updateTransactionStatus.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateTransactionCount;

  /**
   * Shared UPDATE of the paperTimeElapsed text, matched by paperId only.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdatePaperTimeElapsed;

  /**
   * Shared UPDATE of the integer isPaused column, matched by paperId only.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateIsPaused;

  /**
   * Shared UPDATE that stamps a mockTestId onto the rows with a paperId. The attempt and
   * paused-state statements below then match on that value.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateMockTestId;

  /**
   * Shared UPDATE that adds one to mockTestsCount inside SQLite, matched by both mockTestId and
   * paperId.
   */
  public final SharedSQLiteStatement __preparedStmtOfIncrementMockTestsCount;

  /**
   * Shared UPDATE of the pausedMockTest text, matched by both mockTestId and paperId.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdatePausedMockTest;

  /**
   * Only builds the adapters and shared statements. Each one supplies its SQL through createQuery,
   * which is compiled when the statement is first acquired, so building this object runs no SQL.
   */
  public PackagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter for PackagesModel rows. Its bind order must mirror the 19 columns listed in
    // createQuery.
    this.__insertionAdapterOfPackagesModel = new EntityInsertionAdapter<PackagesModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that clashes on a key and writes the new one,
        // so saving a package that is already stored overwrites it instead of throwing. The column
        // list order defines the slot numbers that bind() fills.
        return "INSERT OR REPLACE INTO `PackagesModel`(`packageId`,`subCategoryId`,`subCategorySlug`,`packageTypeId`,`packageName`,`hindiName`,`packageSlug`,`actualPrice`,`salePrice`,`shortDescription`,`shortDescriptionHindi`,`description`,`descriptionHindi`,`image`,`transactionCount`,`paperTypes`,`paperTypesJson`,`papersCount`,`freeCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackagesModel value) {
        // Slot numbers are 1-based and follow the column list. For example, slot 7 is packageSlug
        // and slot 15 is transactionCount.
        stmt.bindLong(1, (long)value.getPackageId());
        stmt.bindLong(2, value.getSubCategoryId());
        // A null subCategorySlug binds NULL. Every nullable string in this method uses the same
        // two-branch pattern, so adding a string column needs the same guard.
        if (value.getSubCategorySlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubCategorySlug());
        }
        stmt.bindLong(4, (long)value.getPackageTypeId());
        if (value.getPackageName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPackageName());
        }
        if (value.getHindiName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHindiName());
        }
        if (value.getPackageSlug() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPackageSlug());
        }
        if (value.getActualPrice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActualPrice());
        }
        if (value.getSalePrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSalePrice());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getShortDescription());
        }
        if (value.getShortDescriptionHindi() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getShortDescriptionHindi());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDescription());
        }
        if (value.getDescriptionHindi() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescriptionHindi());
        }
        if (value.getImage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImage());
        }
        // transactionCount is the only integer in the run of string columns from slot 8 to slot
        // 17. Keep it at slot 15 to match the column list.
        stmt.bindLong(15, (long)value.getTransactionCount());
        if (value.getPaperTypes() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPaperTypes());
        }
        if (value.getPaperTypesJson() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPaperTypesJson());
        }
        // papersCount and freeCount fill the last two slots, 18 and 19, at the end of the column
        // list.
        stmt.bindLong(18, value.getPapersCount());
        stmt.bindLong(19, value.getFreeCount());
      }
    };
    // Adapter for PapersModel rows. Its bind order mirrors the 34 columns listed in createQuery,
    // with id first.
    this.__insertionAdapterOfPapersModel = new EntityInsertionAdapter<PapersModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) passes the bound id through unless it is 0, in which case NULL is inserted.
        // For example, a fresh model with id 0 stores NULL, and if id is the integer primary key
        // SQLite picks the key itself. A model with id 12 is written as 12 and, through OR
        // REPLACE, overwrites an existing row 12.
        return "INSERT OR REPLACE INTO `PapersModel`(`id`,`paperTimeElapsed`,`paperId`,`packageSLug`,`categorySlug`,`categoryId`,`paperName`,`paperHindiName`,`paperSlug`,`paperTypeId`,`paperDescription`,`paperHindiDesription`,`sectionWiseTime`,`sectionRestriction`,`submitOn`,`pausePaper`,`questionTimer`,`paperTime`,`warningTime`,`paperReleaseDate`,`isFree`,`totalMarks`,`totalQuestions`,`transactionCount`,`pausedMockTest`,`isPaused`,`mockTestId`,`packageId`,`paperAttempts`,`mockTestsCount`,`correctMarking`,`negativeMarking`,`questionWiseMarking`,`questionCorrectMarking`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PapersModel value) {
        // Slot 1 is id, which the nullif in the SQL may turn into NULL.
        stmt.bindLong(1, (long)value.getId());
        // paperTimeElapsed is read from the public field rather than through a getter. The read
        // methods also assign that field directly after building each model.
        if (value.paperTimeElapsed == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.paperTimeElapsed);
        }
        stmt.bindLong(3, (long)value.getPaperId());
        if (value.getPackageSLug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPackageSLug());
        }
        if (value.getCategorySlug() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategorySlug());
        }
        stmt.bindLong(6, (long)value.getCategoryId());
        if (value.getPaperName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPaperName());
        }
        if (value.getPaperHindiName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPaperHindiName());
        }
        if (value.getPaperSlug() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPaperSlug());
        }
        stmt.bindLong(10, (long)value.getPaperTypeId());
        if (value.getPaperDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPaperDescription());
        }
        if (value.getPaperHindiDesription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPaperHindiDesription());
        }
        // Boolean flags are stored as integers, with true bound as 1 and false as 0. The readers
        // turn any non-zero value back into true, so the round trip keeps the flag.
        final int _tmp;
        _tmp = value.getSectionWiseTime() ? 1 : 0;
        stmt.bindLong(13, (long)_tmp);
        final int _tmp_1;
        _tmp_1 = value.getSectionRestriction() ? 1 : 0;
        stmt.bindLong(14, (long)_tmp_1);
        stmt.bindLong(15, (long)value.getSubmitOn());
        final int _tmp_2;
        _tmp_2 = value.getPausePaper() ? 1 : 0;
        stmt.bindLong(16, (long)_tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getQuestionTimer() ? 1 : 0;
        stmt.bindLong(17, (long)_tmp_3);
        if (value.getPaperTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPaperTime());
        }
        // warningTime is bound as a long and read back with getLong, so it keeps a 64-bit range,
        // unlike the columns read with getInt.
        stmt.bindLong(19, value.getWarningTime());
        if (value.getPaperReleaseDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPaperReleaseDate());
        }
        final int _tmp_4;
        _tmp_4 = value.isFree() ? 1 : 0;
        stmt.bindLong(21, (long)_tmp_4);
        // totalMarks is the only floating-point column. bindDouble here and getDouble in the
        // readers keep fractional marks such as 2.5.
        stmt.bindDouble(22, value.getTotalMarks());
        stmt.bindLong(23, (long)value.getTotalQuestions());
        stmt.bindLong(24, (long)value.getTransactionCount());
        if (value.getPausedMockTest() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPausedMockTest());
        }
        // isPaused is an int, not a boolean, so its value is stored as given. saveIsPaused writes
        // the same column with whatever int the caller passes.
        stmt.bindLong(26, (long)value.isPaused());
        stmt.bindLong(27, (long)value.getMockTestId());
        stmt.bindLong(28, (long)value.getPackageId());
        stmt.bindLong(29, (long)value.getPaperAttempts());
        stmt.bindLong(30, (long)value.getMockTestsCount());
        if (value.getCorrectMarking() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCorrectMarking());
        }
        if (value.getNegativeMarking() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getNegativeMarking());
        }
        // questionWiseMarking follows the same 1 or 0 encoding as the other flags.
        final int _tmp_5;
        _tmp_5 = value.getQuestionWiseMarking() ? 1 : 0;
        stmt.bindLong(33, (long)_tmp_5);
        if (value.getQuestionCorrectMarking() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getQuestionCorrectMarking());
        }
      }
    };
    // Deletes every paper row whose packageSLug equals the bound value. All papers of one package
    // go together, whatever their category.
    this.__preparedStmtOfDeletePapersByPackageSlug = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from PapersModel where packageSLug =?";
        return _query;
      }
    };
    // Matches on both packageId and categoryId, so the free flag changes only for papers of that
    // package inside that category.
    this.__preparedStmtOfUpdateFreeStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update PapersModel set isFree=? where packageId=? and categoryId=?";
        return _query;
      }
    };
    // Uses the same two-key filter as the free-status update. Papers of the same package in other
    // categories keep their transactionCount.
    this.__preparedStmtOfUpdateTransactionCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update PapersModel set transactionCount=? where packageId=? and categoryId=?";
        return _query;
      }
    };
    // Matched by paperId only, so if several rows share a paperId, for example across packages,
    // all of them get the new elapsed time.
    this.__preparedStmtOfUpdatePaperTimeElapsed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update PapersModel set paperTimeElapsed = ? where paperId=?";
        return _query;
      }
    };
    // Also matched by paperId only. Every row with that paperId receives the same isPaused value.
    this.__preparedStmtOfUpdateIsPaused = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update PapersModel set isPaused=? where paperId=?";
        return _query;
      }
    };
    // Stamps mockTestId on every row with the paperId. saveAttempts, getAttempts and removepaused
    // later match on this value together with paperId.
    this.__preparedStmtOfUpdateMockTestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update PapersModel set mockTestId=? where paperId=?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementMockTestsCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The increment is computed by SQLite in one statement, so it builds on the stored value
        // and not on a copy read earlier. For example, a stored 2 becomes 3 even if the caller
        // last saw 1.
        final String _query = "update PapersModel set mockTestsCount =mockTestsCount+1 where mockTestId=? and paperId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePausedMockTest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites pausedMockTest only on rows matching both ids. A row whose mockTestId was
        // never saved to this value is left unchanged.
        final String _query = "update PapersModel set pausedMockTest=? where mockTestId=? and paperId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one package in a transaction of its own. If the insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the write back.
   */
  @Override
  public void insertIntoPackagesTable(final PackagesModel data) {
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement, binds the model through bind() and executes the
      // insert.
      __insertionAdapterOfPackagesModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally on every exit path. It commits only when the transaction
      // was marked successful, and otherwise undoes the insert.
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one paper and returns the row id reported for the insert. With an id of 0
   * turned into NULL, this is the key the database assigned.
   */
  @Override
  public long insertIntoPapersTable(final PapersModel data) {
    __db.beginTransaction();
    try {
      // The id is captured before commit. The return value only leaves the method after the
      // finally block has ended the transaction.
      long _result = __insertionAdapterOfPapersModel.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The argument paperSlug is compared with the packageSLug column, so this removes every paper of
   * a package. A null argument binds NULL, and packageSLug = NULL is never true in SQL, so nothing
   * is deleted in that case.
   */
  @Override
  public void deletePaperbyPackageSlug(final String paperSlug) {
    // acquire hands out the shared compiled statement. It is taken before the transaction and
    // returned in finally after endTransaction, so every exit path gives it back for the next
    // call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePapersByPackageSlug.acquire();
    __db.beginTransaction();
    try {
      if (paperSlug == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, paperSlug);
      }
      // executeUpdateDelete reports how many rows were removed, but this method discards the
      // count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePapersByPackageSlug.release(_stmt);
    }
  }

  /**
   * Returns the number of paper rows changed, which is 0 when no row has both ids. For example,
   * isFree true with package 5 and category 3 sets isFree=1 on every paper with packageId 5 and
   * categoryId 3 and returns how many there were.
   */
  @Override
  public long updateFreeStatusInPackageDetails(final int packageId, final int categoryId,
      final boolean isFree) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFreeStatus.acquire();
    __db.beginTransaction();
    try {
      // _argIndex follows the placeholder order in the SQL: slot 1 is isFree, slot 2 packageId and
      // slot 3 categoryId.
      int _argIndex = 1;
      // The boolean becomes 1 or 0, the same encoding the PapersModel adapter writes and the
      // readers decode.
      final int _tmp = isFree ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, packageId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, categoryId);
      // The changed-row count is captured inside the transaction and returned after finally ends
      // it.
      final long _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFreeStatus.release(_stmt);
    }
  }

  /**
   * Sets transactionCount on every paper of one package and category. Unlike the free-status
   * update it returns nothing, so callers cannot tell whether any row matched.
   */
  @Override
  public void updateTransactionStatus(final int packageId, final int categoryId,
      final int transactionCount) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTransactionCount.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Slot 1 is the new count. The two ids follow in slots 2 and 3 to match the order of the
      // WHERE clause.
      _stmt.bindLong(_argIndex, transactionCount);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, packageId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, categoryId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTransactionCount.release(_stmt);
    }
  }

  /**
   * Stores the elapsed-time text on every row with the paperId. A null timeElapsed binds NULL
   * instead of throwing, which clears the column, and readers then get null back in
   * paperTimeElapsed.
   */
  @Override
  public void savePaperTimeElapsed(final String timeElapsed, final int paperId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePaperTimeElapsed.acquire();
    __db.beginTransaction();
    try {
      if (timeElapsed == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, timeElapsed);
      }
      // paperId fills slot 2, after the time value, to match the SQL.
      _stmt.bindLong(2, paperId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePaperTimeElapsed.release(_stmt);
    }
  }

  /**
   * The method takes paperId first, but the SQL needs isPaused in slot 1 and paperId in slot 2.
   * The binds therefore run in the reverse order of the parameters, and any reordering must keep
   * the slots as they are.
   */
  @Override
  public void saveIsPaused(final int paperId, final int isPaused) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsPaused.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // isPaused is bound as given, so any int value can be stored. getIsPaused returns it
      // unchanged.
      _stmt.bindLong(_argIndex, isPaused);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, paperId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsPaused.release(_stmt);
    }
  }

  /**
   * Assigns mockTestId to every row with the paperId. saveAttempts, getAttempts and removepaused
   * match on this same value, so it must be saved before they can find the row.
   */
  @Override
  public void saveMockTestId(final int mockTestId, final int paperId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMockTestId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Slot 1 is the mock test id and slot 2 the paper id. Here the parameter order happens to
      // match the SQL order.
      _stmt.bindLong(_argIndex, mockTestId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, paperId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMockTestId.release(_stmt);
    }
  }

  /**
   * Adds one to mockTestsCount and returns how many rows changed. A result of 0 means no row
   * carries that mockTestId and paperId pair, so no attempt was counted. getAttempts reads the
   * stored value back.
   */
  @Override
  public long saveAttempts(final int mockTestId, final int paperId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementMockTestsCount.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, mockTestId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, paperId);
      // For a single matching row this is 1. It is not the new attempt total; that has to be read
      // with getAttempts.
      final long _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfIncrementMockTestsCount.release(_stmt);
    }
  }

  /**
   * Writes pausedData into pausedMockTest on rows matching both ids and returns how many changed.
   * Passing null binds NULL, which clears the stored paused state, while any other string replaces
   * it.
   */
  @Override
  public long removepaused(final int MTestId, final int paperId, final String pausedData) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePausedMockTest.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The paused text takes slot 1 ahead of the two ids, matching the SET-then-WHERE order of
      // the SQL.
      if (pausedData == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pausedData);
      }
      _argIndex = 2;
      // MTestId is matched against mockTestId and paperId against paperId, in slots 2 and 3.
      _stmt.bindLong(_argIndex, MTestId);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, paperId);
      final long _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePausedMockTest.release(_stmt);
    }
  }

  /**
   * The argument categoryId is matched against the subCategoryId column. Results come back sorted
   * by packageId ascending, and the method returns an empty list, not null, when nothing matches.
   */
  @Override
  public List<PackagesModel> getPackages(final int categoryId) {
    final String _sql = "select * from PackagesModel where subCategoryId=? order by packageId asc";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. It must be
    // released after use, which the finally block does once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // select * does not matter. A missing column throws IllegalArgumentException before any row
      // is read.
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("packageId");
      final int _cursorIndexOfSubCategoryId = _cursor.getColumnIndexOrThrow("subCategoryId");
      final int _cursorIndexOfSubCategorySlug = _cursor.getColumnIndexOrThrow("subCategorySlug");
      final int _cursorIndexOfPackageTypeId = _cursor.getColumnIndexOrThrow("packageTypeId");
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
      final int _cursorIndexOfHindiName = _cursor.getColumnIndexOrThrow("hindiName");
      final int _cursorIndexOfPackageSlug = _cursor.getColumnIndexOrThrow("packageSlug");
      final int _cursorIndexOfActualPrice = _cursor.getColumnIndexOrThrow("actualPrice");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("salePrice");
      final int _cursorIndexOfShortDescription = _cursor.getColumnIndexOrThrow("shortDescription");
      final int _cursorIndexOfShortDescriptionHindi = _cursor.getColumnIndexOrThrow("shortDescriptionHindi");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfDescriptionHindi = _cursor.getColumnIndexOrThrow("descriptionHindi");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfTransactionCount = _cursor.getColumnIndexOrThrow("transactionCount");
      final int _cursorIndexOfPaperTypes = _cursor.getColumnIndexOrThrow("paperTypes");
      final int _cursorIndexOfPaperTypesJson = _cursor.getColumnIndexOrThrow("paperTypesJson");
      final int _cursorIndexOfPapersCount = _cursor.getColumnIndexOrThrow("papersCount");
      final int _cursorIndexOfFreeCount = _cursor.getColumnIndexOrThrow("freeCount");
      // The list is presized to the cursor's row count, so adding rows does not make it grow.
      final List<PackagesModel> _result = new ArrayList<PackagesModel>(_cursor.getCount());
      // moveToNext steps from before the first row through each row and returns false at the end.
      // With zero rows the loop body never runs.
      while(_cursor.moveToNext()) {
        final PackagesModel _item;
        final int _tmpPackageId;
        _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
        final int _tmpSubCategoryId;
        _tmpSubCategoryId = _cursor.getInt(_cursorIndexOfSubCategoryId);
        final String _tmpSubCategorySlug;
        _tmpSubCategorySlug = _cursor.getString(_cursorIndexOfSubCategorySlug);
        final int _tmpPackageTypeId;
        _tmpPackageTypeId = _cursor.getInt(_cursorIndexOfPackageTypeId);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final String _tmpHindiName;
        _tmpHindiName = _cursor.getString(_cursorIndexOfHindiName);
        final String _tmpPackageSlug;
        _tmpPackageSlug = _cursor.getString(_cursorIndexOfPackageSlug);
        final String _tmpActualPrice;
        _tmpActualPrice = _cursor.getString(_cursorIndexOfActualPrice);
        final String _tmpSalePrice;
        _tmpSalePrice = _cursor.getString(_cursorIndexOfSalePrice);
        final String _tmpShortDescription;
        _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
        final String _tmpShortDescriptionHindi;
        _tmpShortDescriptionHindi = _cursor.getString(_cursorIndexOfShortDescriptionHindi);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpDescriptionHindi;
        _tmpDescriptionHindi = _cursor.getString(_cursorIndexOfDescriptionHindi);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final int _tmpTransactionCount;
        _tmpTransactionCount = _cursor.getInt(_cursorIndexOfTransactionCount);
        final String _tmpPaperTypes;
        _tmpPaperTypes = _cursor.getString(_cursorIndexOfPaperTypes);
        final String _tmpPaperTypesJson;
        _tmpPaperTypesJson = _cursor.getString(_cursorIndexOfPaperTypesJson);
        final int _tmpPapersCount;
        _tmpPapersCount = _cursor.getInt(_cursorIndexOfPapersCount);
        final int _tmpFreeCount;
        _tmpFreeCount = _cursor.getInt(_cursorIndexOfFreeCount);
        // All 19 values go to the constructor in column order. A change to PackagesModel's
        // constructor must keep this argument order, or values land in the wrong fields.
        _item = new PackagesModel(_tmpPackageId,_tmpSubCategoryId,_tmpSubCategorySlug,_tmpPackageTypeId,_tmpPackageName,_tmpHindiName,_tmpPackageSlug,_tmpActualPrice,_tmpSalePrice,_tmpShortDescription,_tmpShortDescriptionHindi,_tmpDescription,_tmpDescriptionHindi,_tmpImage,_tmpTransactionCount,_tmpPaperTypes,_tmpPaperTypesJson,_tmpPapersCount,_tmpFreeCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, both on normal return and when
      // an exception escapes.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters by package slug, category slug and paperId together. A null slug binds NULL, and
   * column = NULL is never true in SQL, so either slug being null yields an empty list.
   */
  @Override
  public List<PapersModel> getPaperFromPaperId(final String packageSlug, final String categorySlug,
      final int paperId) {
    final String _sql = "select * from PapersModel where packageSLug=? and categorySlug=? and paperId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (packageSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageSlug);
    }
    _argIndex = 2;
    if (categorySlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categorySlug);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, paperId);
    // query returns a cursor positioned before the first row, and the loop below advances it one
    // row at a time.
    final Cursor _cursor = __db.query(_statement);
    try {
      // id and paperTimeElapsed are looked up here even though the constructor does not take them,
      // because they are set on each model after it is built.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPaperTimeElapsed = _cursor.getColumnIndexOrThrow("paperTimeElapsed");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfPackageSLug = _cursor.getColumnIndexOrThrow("packageSLug");
      final int _cursorIndexOfCategorySlug = _cursor.getColumnIndexOrThrow("categorySlug");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfPaperName = _cursor.getColumnIndexOrThrow("paperName");
      final int _cursorIndexOfPaperHindiName = _cursor.getColumnIndexOrThrow("paperHindiName");
      final int _cursorIndexOfPaperSlug = _cursor.getColumnIndexOrThrow("paperSlug");
      final int _cursorIndexOfPaperTypeId = _cursor.getColumnIndexOrThrow("paperTypeId");
      final int _cursorIndexOfPaperDescription = _cursor.getColumnIndexOrThrow("paperDescription");
      final int _cursorIndexOfPaperHindiDesription = _cursor.getColumnIndexOrThrow("paperHindiDesription");
      final int _cursorIndexOfSectionWiseTime = _cursor.getColumnIndexOrThrow("sectionWiseTime");
      final int _cursorIndexOfSectionRestriction = _cursor.getColumnIndexOrThrow("sectionRestriction");
      final int _cursorIndexOfSubmitOn = _cursor.getColumnIndexOrThrow("submitOn");
      final int _cursorIndexOfPausePaper = _cursor.getColumnIndexOrThrow("pausePaper");
      final int _cursorIndexOfQuestionTimer = _cursor.getColumnIndexOrThrow("questionTimer");
      final int _cursorIndexOfPaperTime = _cursor.getColumnIndexOrThrow("paperTime");
      final int _cursorIndexOfWarningTime = _cursor.getColumnIndexOrThrow("warningTime");
      final int _cursorIndexOfPaperReleaseDate = _cursor.getColumnIndexOrThrow("paperReleaseDate");
      final int _cursorIndexOfIsFree = _cursor.getColumnIndexOrThrow("isFree");
      final int _cursorIndexOfTotalMarks = _cursor.getColumnIndexOrThrow("totalMarks");
      final int _cursorIndexOfTotalQuestions = _cursor.getColumnIndexOrThrow("totalQuestions");
      final int _cursorIndexOfTransactionCount = _cursor.getColumnIndexOrThrow("transactionCount");
      final int _cursorIndexOfPausedMockTest = _cursor.getColumnIndexOrThrow("pausedMockTest");
      final int _cursorIndexOfIsPaused = _cursor.getColumnIndexOrThrow("isPaused");
      final int _cursorIndexOfMockTestId = _cursor.getColumnIndexOrThrow("mockTestId");
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("packageId");
      final int _cursorIndexOfPaperAttempts = _cursor.getColumnIndexOrThrow("paperAttempts");
      final int _cursorIndexOfMockTestsCount = _cursor.getColumnIndexOrThrow("mockTestsCount");
      final int _cursorIndexOfCorrectMarking = _cursor.getColumnIndexOrThrow("correctMarking");
      final int _cursorIndexOfNegativeMarking = _cursor.getColumnIndexOrThrow("negativeMarking");
      final int _cursorIndexOfQuestionWiseMarking = _cursor.getColumnIndexOrThrow("questionWiseMarking");
      final int _cursorIndexOfQuestionCorrectMarking = _cursor.getColumnIndexOrThrow("questionCorrectMarking");
      final List<PapersModel> _result = new ArrayList<PapersModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PapersModel _item;
        final int _tmpPaperId;
        _tmpPaperId = _cursor.getInt(_cursorIndexOfPaperId);
        final String _tmpPackageSLug;
        _tmpPackageSLug = _cursor.getString(_cursorIndexOfPackageSLug);
        final String _tmpCategorySlug;
        _tmpCategorySlug = _cursor.getString(_cursorIndexOfCategorySlug);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpPaperName;
        _tmpPaperName = _cursor.getString(_cursorIndexOfPaperName);
        final String _tmpPaperHindiName;
        _tmpPaperHindiName = _cursor.getString(_cursorIndexOfPaperHindiName);
        final String _tmpPaperSlug;
        _tmpPaperSlug = _cursor.getString(_cursorIndexOfPaperSlug);
        final int _tmpPaperTypeId;
        _tmpPaperTypeId = _cursor.getInt(_cursorIndexOfPaperTypeId);
        final String _tmpPaperDescription;
        _tmpPaperDescription = _cursor.getString(_cursorIndexOfPaperDescription);
        final String _tmpPaperHindiDesription;
        _tmpPaperHindiDesription = _cursor.getString(_cursorIndexOfPaperHindiDesription);
        // Flag columns hold integers, and any non-zero value reads as true. For example, 1 gives
        // true and 0 gives false.
        final boolean _tmpSectionWiseTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSectionWiseTime);
        _tmpSectionWiseTime = _tmp != 0;
        final boolean _tmpSectionRestriction;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSectionRestriction);
        _tmpSectionRestriction = _tmp_1 != 0;
        final int _tmpSubmitOn;
        _tmpSubmitOn = _cursor.getInt(_cursorIndexOfSubmitOn);
        final boolean _tmpPausePaper;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPausePaper);
        _tmpPausePaper = _tmp_2 != 0;
        final boolean _tmpQuestionTimer;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfQuestionTimer);
        _tmpQuestionTimer = _tmp_3 != 0;
        final String _tmpPaperTime;
        _tmpPaperTime = _cursor.getString(_cursorIndexOfPaperTime);
        final long _tmpWarningTime;
        // warningTime is read with getLong to match the bindLong used when writing it.
        _tmpWarningTime = _cursor.getLong(_cursorIndexOfWarningTime);
        final String _tmpPaperReleaseDate;
        _tmpPaperReleaseDate = _cursor.getString(_cursorIndexOfPaperReleaseDate);
        final boolean _tmpIsFree;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp_4 != 0;
        final double _tmpTotalMarks;
        _tmpTotalMarks = _cursor.getDouble(_cursorIndexOfTotalMarks);
        final int _tmpTotalQuestions;
        _tmpTotalQuestions = _cursor.getInt(_cursorIndexOfTotalQuestions);
        final int _tmpTransactionCount;
        _tmpTransactionCount = _cursor.getInt(_cursorIndexOfTransactionCount);
        final String _tmpPausedMockTest;
        _tmpPausedMockTest = _cursor.getString(_cursorIndexOfPausedMockTest);
        final int _tmpIsPaused;
        // isPaused stays an int, matching how both the adapter and saveIsPaused write it.
        _tmpIsPaused = _cursor.getInt(_cursorIndexOfIsPaused);
        final int _tmpMockTestId;
        _tmpMockTestId = _cursor.getInt(_cursorIndexOfMockTestId);
        final int _tmpPackageId;
        _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
        final int _tmpPaperAttempts;
        _tmpPaperAttempts = _cursor.getInt(_cursorIndexOfPaperAttempts);
        final int _tmpMockTestsCount;
        _tmpMockTestsCount = _cursor.getInt(_cursorIndexOfMockTestsCount);
        final String _tmpCorrectMarking;
        _tmpCorrectMarking = _cursor.getString(_cursorIndexOfCorrectMarking);
        final String _tmpNegativeMarking;
        _tmpNegativeMarking = _cursor.getString(_cursorIndexOfNegativeMarking);
        final boolean _tmpQuestionWiseMarking;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfQuestionWiseMarking);
        _tmpQuestionWiseMarking = _tmp_5 != 0;
        final String _tmpQuestionCorrectMarking;
        _tmpQuestionCorrectMarking = _cursor.getString(_cursorIndexOfQuestionCorrectMarking);
        // The constructor takes 32 values in column order, without id or paperTimeElapsed, so
        // those two must be set afterwards.
        _item = new PapersModel(_tmpPaperId,_tmpPackageSLug,_tmpCategorySlug,_tmpCategoryId,_tmpPaperName,_tmpPaperHindiName,_tmpPaperSlug,_tmpPaperTypeId,_tmpPaperDescription,_tmpPaperHindiDesription,_tmpSectionWiseTime,_tmpSectionRestriction,_tmpSubmitOn,_tmpPausePaper,_tmpQuestionTimer,_tmpPaperTime,_tmpWarningTime,_tmpPaperReleaseDate,_tmpIsFree,_tmpTotalMarks,_tmpTotalQuestions,_tmpTransactionCount,_tmpPausedMockTest,_tmpIsPaused,_tmpMockTestId,_tmpPackageId,_tmpPaperAttempts,_tmpMockTestsCount,_tmpCorrectMarking,_tmpNegativeMarking,_tmpQuestionWiseMarking,_tmpQuestionCorrectMarking);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // id is applied through setId so the returned model carries its row key. Passing the model
        // back to insertIntoPapersTable with that non-zero id then replaces the same row instead
        // of adding one.
        _item.setId(_tmpId);
        // paperTimeElapsed is assigned straight to the public field, the same field the adapter
        // reads when writing.
        _item.paperTimeElapsed = _cursor.getString(_cursorIndexOfPaperTimeElapsed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The first argument, packageName, is matched against packageSLug and the second, paperId,
   * against categoryId. The result is every paper of one package slug and category id, not a
   * single paper, and it is empty when packageName is null.
   */
  @Override
  public List<PapersModel> getpapersFromLocal(final String packageName, final int paperId) {
    final String _sql = "select * from PapersModel where packageSLug=? and categoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    // The paperId parameter fills the categoryId placeholder.
    _statement.bindLong(_argIndex, paperId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPaperTimeElapsed = _cursor.getColumnIndexOrThrow("paperTimeElapsed");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfPackageSLug = _cursor.getColumnIndexOrThrow("packageSLug");
      final int _cursorIndexOfCategorySlug = _cursor.getColumnIndexOrThrow("categorySlug");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfPaperName = _cursor.getColumnIndexOrThrow("paperName");
      final int _cursorIndexOfPaperHindiName = _cursor.getColumnIndexOrThrow("paperHindiName");
      final int _cursorIndexOfPaperSlug = _cursor.getColumnIndexOrThrow("paperSlug");
      final int _cursorIndexOfPaperTypeId = _cursor.getColumnIndexOrThrow("paperTypeId");
      final int _cursorIndexOfPaperDescription = _cursor.getColumnIndexOrThrow("paperDescription");
      final int _cursorIndexOfPaperHindiDesription = _cursor.getColumnIndexOrThrow("paperHindiDesription");
      final int _cursorIndexOfSectionWiseTime = _cursor.getColumnIndexOrThrow("sectionWiseTime");
      final int _cursorIndexOfSectionRestriction = _cursor.getColumnIndexOrThrow("sectionRestriction");
      final int _cursorIndexOfSubmitOn = _cursor.getColumnIndexOrThrow("submitOn");
      final int _cursorIndexOfPausePaper = _cursor.getColumnIndexOrThrow("pausePaper");
      final int _cursorIndexOfQuestionTimer = _cursor.getColumnIndexOrThrow("questionTimer");
      final int _cursorIndexOfPaperTime = _cursor.getColumnIndexOrThrow("paperTime");
      final int _cursorIndexOfWarningTime = _cursor.getColumnIndexOrThrow("warningTime");
      final int _cursorIndexOfPaperReleaseDate = _cursor.getColumnIndexOrThrow("paperReleaseDate");
      final int _cursorIndexOfIsFree = _cursor.getColumnIndexOrThrow("isFree");
      final int _cursorIndexOfTotalMarks = _cursor.getColumnIndexOrThrow("totalMarks");
      final int _cursorIndexOfTotalQuestions = _cursor.getColumnIndexOrThrow("totalQuestions");
      final int _cursorIndexOfTransactionCount = _cursor.getColumnIndexOrThrow("transactionCount");
      final int _cursorIndexOfPausedMockTest = _cursor.getColumnIndexOrThrow("pausedMockTest");
      final int _cursorIndexOfIsPaused = _cursor.getColumnIndexOrThrow("isPaused");
      final int _cursorIndexOfMockTestId = _cursor.getColumnIndexOrThrow("mockTestId");
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("packageId");
      final int _cursorIndexOfPaperAttempts = _cursor.getColumnIndexOrThrow("paperAttempts");
      final int _cursorIndexOfMockTestsCount = _cursor.getColumnIndexOrThrow("mockTestsCount");
      final int _cursorIndexOfCorrectMarking = _cursor.getColumnIndexOrThrow("correctMarking");
      final int _cursorIndexOfNegativeMarking = _cursor.getColumnIndexOrThrow("negativeMarking");
      final int _cursorIndexOfQuestionWiseMarking = _cursor.getColumnIndexOrThrow("questionWiseMarking");
      final int _cursorIndexOfQuestionCorrectMarking = _cursor.getColumnIndexOrThrow("questionCorrectMarking");
      final List<PapersModel> _result = new ArrayList<PapersModel>(_cursor.getCount());
      // Each row becomes one PapersModel, built the same way as in getPaperFromPaperId.
      while(_cursor.moveToNext()) {
        final PapersModel _item;
        final int _tmpPaperId;
        _tmpPaperId = _cursor.getInt(_cursorIndexOfPaperId);
        final String _tmpPackageSLug;
        _tmpPackageSLug = _cursor.getString(_cursorIndexOfPackageSLug);
        final String _tmpCategorySlug;
        _tmpCategorySlug = _cursor.getString(_cursorIndexOfCategorySlug);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpPaperName;
        _tmpPaperName = _cursor.getString(_cursorIndexOfPaperName);
        final String _tmpPaperHindiName;
        _tmpPaperHindiName = _cursor.getString(_cursorIndexOfPaperHindiName);
        final String _tmpPaperSlug;
        _tmpPaperSlug = _cursor.getString(_cursorIndexOfPaperSlug);
        final int _tmpPaperTypeId;
        _tmpPaperTypeId = _cursor.getInt(_cursorIndexOfPaperTypeId);
        final String _tmpPaperDescription;
        _tmpPaperDescription = _cursor.getString(_cursorIndexOfPaperDescription);
        final String _tmpPaperHindiDesription;
        _tmpPaperHindiDesription = _cursor.getString(_cursorIndexOfPaperHindiDesription);
        final boolean _tmpSectionWiseTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSectionWiseTime);
        _tmpSectionWiseTime = _tmp != 0;
        final boolean _tmpSectionRestriction;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSectionRestriction);
        _tmpSectionRestriction = _tmp_1 != 0;
        final int _tmpSubmitOn;
        _tmpSubmitOn = _cursor.getInt(_cursorIndexOfSubmitOn);
        final boolean _tmpPausePaper;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPausePaper);
        _tmpPausePaper = _tmp_2 != 0;
        final boolean _tmpQuestionTimer;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfQuestionTimer);
        _tmpQuestionTimer = _tmp_3 != 0;
        final String _tmpPaperTime;
        _tmpPaperTime = _cursor.getString(_cursorIndexOfPaperTime);
        final long _tmpWarningTime;
        _tmpWarningTime = _cursor.getLong(_cursorIndexOfWarningTime);
        final String _tmpPaperReleaseDate;
        _tmpPaperReleaseDate = _cursor.getString(_cursorIndexOfPaperReleaseDate);
        final boolean _tmpIsFree;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp_4 != 0;
        final double _tmpTotalMarks;
        _tmpTotalMarks = _cursor.getDouble(_cursorIndexOfTotalMarks);
        final int _tmpTotalQuestions;
        _tmpTotalQuestions = _cursor.getInt(_cursorIndexOfTotalQuestions);
        final int _tmpTransactionCount;
        _tmpTransactionCount = _cursor.getInt(_cursorIndexOfTransactionCount);
        final String _tmpPausedMockTest;
        _tmpPausedMockTest = _cursor.getString(_cursorIndexOfPausedMockTest);
        final int _tmpIsPaused;
        _tmpIsPaused = _cursor.getInt(_cursorIndexOfIsPaused);
        final int _tmpMockTestId;
        _tmpMockTestId = _cursor.getInt(_cursorIndexOfMockTestId);
        final int _tmpPackageId;
        _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
        final int _tmpPaperAttempts;
        _tmpPaperAttempts = _cursor.getInt(_cursorIndexOfPaperAttempts);
        final int _tmpMockTestsCount;
        _tmpMockTestsCount = _cursor.getInt(_cursorIndexOfMockTestsCount);
        final String _tmpCorrectMarking;
        _tmpCorrectMarking = _cursor.getString(_cursorIndexOfCorrectMarking);
        final String _tmpNegativeMarking;
        _tmpNegativeMarking = _cursor.getString(_cursorIndexOfNegativeMarking);
        final boolean _tmpQuestionWiseMarking;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfQuestionWiseMarking);
        _tmpQuestionWiseMarking = _tmp_5 != 0;
        final String _tmpQuestionCorrectMarking;
        _tmpQuestionCorrectMarking = _cursor.getString(_cursorIndexOfQuestionCorrectMarking);
        _item = new PapersModel(_tmpPaperId,_tmpPackageSLug,_tmpCategorySlug,_tmpCategoryId,_tmpPaperName,_tmpPaperHindiName,_tmpPaperSlug,_tmpPaperTypeId,_tmpPaperDescription,_tmpPaperHindiDesription,_tmpSectionWiseTime,_tmpSectionRestriction,_tmpSubmitOn,_tmpPausePaper,_tmpQuestionTimer,_tmpPaperTime,_tmpWarningTime,_tmpPaperReleaseDate,_tmpIsFree,_tmpTotalMarks,_tmpTotalQuestions,_tmpTransactionCount,_tmpPausedMockTest,_tmpIsPaused,_tmpMockTestId,_tmpPackageId,_tmpPaperAttempts,_tmpMockTestsCount,_tmpCorrectMarking,_tmpNegativeMarking,_tmpQuestionWiseMarking,_tmpQuestionCorrectMarking);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The row key and elapsed time are applied after construction, as in the other paper
        // readers.
        _item.setId(_tmpId);
        _item.paperTimeElapsed = _cursor.getString(_cursorIndexOfPaperTimeElapsed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * mockType is compared with paperTypeId, so this narrows one package and category to a single
   * paper type. A null slug matches nothing and gives an empty list.
   */
  @Override
  public List<PapersModel> getFilteredPapersFromLocal(final int mockType,
      final String packageSlug, final String categorySlug) {
    final String _sql = "select * from PapersModel where paperTypeId=? and packageSLug=? and categorySlug=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Slot 1 is the type id, followed by the two slugs in WHERE order.
    _statement.bindLong(_argIndex, mockType);
    _argIndex = 2;
    if (packageSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageSlug);
    }
    _argIndex = 3;
    if (categorySlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categorySlug);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPaperTimeElapsed = _cursor.getColumnIndexOrThrow("paperTimeElapsed");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfPackageSLug = _cursor.getColumnIndexOrThrow("packageSLug");
      final int _cursorIndexOfCategorySlug = _cursor.getColumnIndexOrThrow("categorySlug");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfPaperName = _cursor.getColumnIndexOrThrow("paperName");
      final int _cursorIndexOfPaperHindiName = _cursor.getColumnIndexOrThrow("paperHindiName");
      final int _cursorIndexOfPaperSlug = _cursor.getColumnIndexOrThrow("paperSlug");
      final int _cursorIndexOfPaperTypeId = _cursor.getColumnIndexOrThrow("paperTypeId");
      final int _cursorIndexOfPaperDescription = _cursor.getColumnIndexOrThrow("paperDescription");
      final int _cursorIndexOfPaperHindiDesription = _cursor.getColumnIndexOrThrow("paperHindiDesription");
      final int _cursorIndexOfSectionWiseTime = _cursor.getColumnIndexOrThrow("sectionWiseTime");
      final int _cursorIndexOfSectionRestriction = _cursor.getColumnIndexOrThrow("sectionRestriction");
      final int _cursorIndexOfSubmitOn = _cursor.getColumnIndexOrThrow("submitOn");
      final int _cursorIndexOfPausePaper = _cursor.getColumnIndexOrThrow("pausePaper");
      final int _cursorIndexOfQuestionTimer = _cursor.getColumnIndexOrThrow("questionTimer");
      final int _cursorIndexOfPaperTime = _cursor.getColumnIndexOrThrow("paperTime");
      final int _cursorIndexOfWarningTime = _cursor.getColumnIndexOrThrow("warningTime");
      final int _cursorIndexOfPaperReleaseDate = _cursor.getColumnIndexOrThrow("paperReleaseDate");
      final int _cursorIndexOfIsFree = _cursor.getColumnIndexOrThrow("isFree");
      final int _cursorIndexOfTotalMarks = _cursor.getColumnIndexOrThrow("totalMarks");
      final int _cursorIndexOfTotalQuestions = _cursor.getColumnIndexOrThrow("totalQuestions");
      final int _cursorIndexOfTransactionCount = _cursor.getColumnIndexOrThrow("transactionCount");
      final int _cursorIndexOfPausedMockTest = _cursor.getColumnIndexOrThrow("pausedMockTest");
      final int _cursorIndexOfIsPaused = _cursor.getColumnIndexOrThrow("isPaused");
      final int _cursorIndexOfMockTestId = _cursor.getColumnIndexOrThrow("mockTestId");
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("packageId");
      final int _cursorIndexOfPaperAttempts = _cursor.getColumnIndexOrThrow("paperAttempts");
      final int _cursorIndexOfMockTestsCount = _cursor.getColumnIndexOrThrow("mockTestsCount");
      final int _cursorIndexOfCorrectMarking = _cursor.getColumnIndexOrThrow("correctMarking");
      final int _cursorIndexOfNegativeMarking = _cursor.getColumnIndexOrThrow("negativeMarking");
      final int _cursorIndexOfQuestionWiseMarking = _cursor.getColumnIndexOrThrow("questionWiseMarking");
      final int _cursorIndexOfQuestionCorrectMarking = _cursor.getColumnIndexOrThrow("questionCorrectMarking");
      final List<PapersModel> _result = new ArrayList<PapersModel>(_cursor.getCount());
      // Every matching row is decoded into a full PapersModel, with flags, id and elapsed time
      // handled as in the other paper readers.
      while(_cursor.moveToNext()) {
        final PapersModel _item;
        final int _tmpPaperId;
        _tmpPaperId = _cursor.getInt(_cursorIndexOfPaperId);
        final String _tmpPackageSLug;
        _tmpPackageSLug = _cursor.getString(_cursorIndexOfPackageSLug);
        final String _tmpCategorySlug;
        _tmpCategorySlug = _cursor.getString(_cursorIndexOfCategorySlug);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpPaperName;
        _tmpPaperName = _cursor.getString(_cursorIndexOfPaperName);
        final String _tmpPaperHindiName;
        _tmpPaperHindiName = _cursor.getString(_cursorIndexOfPaperHindiName);
        final String _tmpPaperSlug;
        _tmpPaperSlug = _cursor.getString(_cursorIndexOfPaperSlug);
        final int _tmpPaperTypeId;
        _tmpPaperTypeId = _cursor.getInt(_cursorIndexOfPaperTypeId);
        final String _tmpPaperDescription;
        _tmpPaperDescription = _cursor.getString(_cursorIndexOfPaperDescription);
        final String _tmpPaperHindiDesription;
        _tmpPaperHindiDesription = _cursor.getString(_cursorIndexOfPaperHindiDesription);
        final boolean _tmpSectionWiseTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSectionWiseTime);
        _tmpSectionWiseTime = _tmp != 0;
        final boolean _tmpSectionRestriction;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSectionRestriction);
        _tmpSectionRestriction = _tmp_1 != 0;
        final int _tmpSubmitOn;
        _tmpSubmitOn = _cursor.getInt(_cursorIndexOfSubmitOn);
        final boolean _tmpPausePaper;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPausePaper);
        _tmpPausePaper = _tmp_2 != 0;
        final boolean _tmpQuestionTimer;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfQuestionTimer);
        _tmpQuestionTimer = _tmp_3 != 0;
        final String _tmpPaperTime;
        _tmpPaperTime = _cursor.getString(_cursorIndexOfPaperTime);
        final long _tmpWarningTime;
        _tmpWarningTime = _cursor.getLong(_cursorIndexOfWarningTime);
        final String _tmpPaperReleaseDate;
        _tmpPaperReleaseDate = _cursor.getString(_cursorIndexOfPaperReleaseDate);
        final boolean _tmpIsFree;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp_4 != 0;
        final double _tmpTotalMarks;
        _tmpTotalMarks = _cursor.getDouble(_cursorIndexOfTotalMarks);
        final int _tmpTotalQuestions;
        _tmpTotalQuestions = _cursor.getInt(_cursorIndexOfTotalQuestions);
        final int _tmpTransactionCount;
        _tmpTransactionCount = _cursor.getInt(_cursorIndexOfTransactionCount);
        final String _tmpPausedMockTest;
        _tmpPausedMockTest = _cursor.getString(_cursorIndexOfPausedMockTest);
        final int _tmpIsPaused;
        _tmpIsPaused = _cursor.getInt(_cursorIndexOfIsPaused);
        final int _tmpMockTestId;
        _tmpMockTestId = _cursor.getInt(_cursorIndexOfMockTestId);
        final int _tmpPackageId;
        _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
        final int _tmpPaperAttempts;
        _tmpPaperAttempts = _cursor.getInt(_cursorIndexOfPaperAttempts);
        final int _tmpMockTestsCount;
        _tmpMockTestsCount = _cursor.getInt(_cursorIndexOfMockTestsCount);
        final String _tmpCorrectMarking;
        _tmpCorrectMarking = _cursor.getString(_cursorIndexOfCorrectMarking);
        final String _tmpNegativeMarking;
        _tmpNegativeMarking = _cursor.getString(_cursorIndexOfNegativeMarking);
        final boolean _tmpQuestionWiseMarking;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfQuestionWiseMarking);
        _tmpQuestionWiseMarking = _tmp_5 != 0;
        final String _tmpQuestionCorrectMarking;
        _tmpQuestionCorrectMarking = _cursor.getString(_cursorIndexOfQuestionCorrectMarking);
        _item = new PapersModel(_tmpPaperId,_tmpPackageSLug,_tmpCategorySlug,_tmpCategoryId,_tmpPaperName,_tmpPaperHindiName,_tmpPaperSlug,_tmpPaperTypeId,_tmpPaperDescription,_tmpPaperHindiDesription,_tmpSectionWiseTime,_tmpSectionRestriction,_tmpSubmitOn,_tmpPausePaper,_tmpQuestionTimer,_tmpPaperTime,_tmpWarningTime,_tmpPaperReleaseDate,_tmpIsFree,_tmpTotalMarks,_tmpTotalQuestions,_tmpTransactionCount,_tmpPausedMockTest,_tmpIsPaused,_tmpMockTestId,_tmpPackageId,_tmpPaperAttempts,_tmpMockTestsCount,_tmpCorrectMarking,_tmpNegativeMarking,_tmpQuestionWiseMarking,_tmpQuestionCorrectMarking);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // setId and the paperTimeElapsed assignment complete the model, since the constructor does
        // not take those two values.
        _item.setId(_tmpId);
        _item.paperTimeElapsed = _cursor.getString(_cursorIndexOfPaperTimeElapsed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads mockTestsCount from the first matching row and returns 0 when no row matches, so a
   * missing row and a stored 0 look the same to callers. With no ORDER BY, if several rows match,
   * which one comes first is up to SQLite.
   */
  @Override
  public int getAttempts(final int mockTestId, final int paperId) {
    final String _sql = "select mockTestsCount from PapersModel where mockTestId=? and paperId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mockTestId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, paperId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only selected column, mockTestsCount.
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
   * Returns isPaused from the first row with the paperId, or 0 when no such row exists. If rows
   * sharing the paperId hold different values, the one returned depends on row order, which the
   * query does not fix.
   */
  @Override
  public int getIsPaused(final int paperId) {
    final String _sql = "select isPaused from PapersModel where paperId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paperId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is isPaused, the only column selected.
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
   * Builds one PapersModel from the first row with the paperId, or returns null when no row
   * matches, so callers must check for null. Further rows with the same paperId are ignored.
   */
  @Override
  public PapersModel getPaperDetailsFromLocal(final int paperId) {
    final String _sql = "select * from PapersModel where paperId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paperId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPaperTimeElapsed = _cursor.getColumnIndexOrThrow("paperTimeElapsed");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfPackageSLug = _cursor.getColumnIndexOrThrow("packageSLug");
      final int _cursorIndexOfCategorySlug = _cursor.getColumnIndexOrThrow("categorySlug");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfPaperName = _cursor.getColumnIndexOrThrow("paperName");
      final int _cursorIndexOfPaperHindiName = _cursor.getColumnIndexOrThrow("paperHindiName");
      final int _cursorIndexOfPaperSlug = _cursor.getColumnIndexOrThrow("paperSlug");
      final int _cursorIndexOfPaperTypeId = _cursor.getColumnIndexOrThrow("paperTypeId");
      final int _cursorIndexOfPaperDescription = _cursor.getColumnIndexOrThrow("paperDescription");
      final int _cursorIndexOfPaperHindiDesription = _cursor.getColumnIndexOrThrow("paperHindiDesription");
      final int _cursorIndexOfSectionWiseTime = _cursor.getColumnIndexOrThrow("sectionWiseTime");
      final int _cursorIndexOfSectionRestriction = _cursor.getColumnIndexOrThrow("sectionRestriction");
      final int _cursorIndexOfSubmitOn = _cursor.getColumnIndexOrThrow("submitOn");
      final int _cursorIndexOfPausePaper = _cursor.getColumnIndexOrThrow("pausePaper");
      final int _cursorIndexOfQuestionTimer = _cursor.getColumnIndexOrThrow("questionTimer");
      final int _cursorIndexOfPaperTime = _cursor.getColumnIndexOrThrow("paperTime");
      final int _cursorIndexOfWarningTime = _cursor.getColumnIndexOrThrow("warningTime");
      final int _cursorIndexOfPaperReleaseDate = _cursor.getColumnIndexOrThrow("paperReleaseDate");
      final int _cursorIndexOfIsFree = _cursor.getColumnIndexOrThrow("isFree");
      final int _cursorIndexOfTotalMarks = _cursor.getColumnIndexOrThrow("totalMarks");
      final int _cursorIndexOfTotalQuestions = _cursor.getColumnIndexOrThrow("totalQuestions");
      final int _cursorIndexOfTransactionCount = _cursor.getColumnIndexOrThrow("transactionCount");
      final int _cursorIndexOfPausedMockTest = _cursor.getColumnIndexOrThrow("pausedMockTest");
      final int _cursorIndexOfIsPaused = _cursor.getColumnIndexOrThrow("isPaused");
      final int _cursorIndexOfMockTestId = _cursor.getColumnIndexOrThrow("mockTestId");
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("packageId");
      final int _cursorIndexOfPaperAttempts = _cursor.getColumnIndexOrThrow("paperAttempts");
      final int _cursorIndexOfMockTestsCount = _cursor.getColumnIndexOrThrow("mockTestsCount");
      final int _cursorIndexOfCorrectMarking = _cursor.getColumnIndexOrThrow("correctMarking");
      final int _cursorIndexOfNegativeMarking = _cursor.getColumnIndexOrThrow("negativeMarking");
      final int _cursorIndexOfQuestionWiseMarking = _cursor.getColumnIndexOrThrow("questionWiseMarking");
      final int _cursorIndexOfQuestionCorrectMarking = _cursor.getColumnIndexOrThrow("questionCorrectMarking");
      final PapersModel _result;
      // moveToFirst is false on an empty result, which sends control to the null branch.
      if(_cursor.moveToFirst()) {
        final int _tmpPaperId;
        _tmpPaperId = _cursor.getInt(_cursorIndexOfPaperId);
        final String _tmpPackageSLug;
        _tmpPackageSLug = _cursor.getString(_cursorIndexOfPackageSLug);
        final String _tmpCategorySlug;
        _tmpCategorySlug = _cursor.getString(_cursorIndexOfCategorySlug);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpPaperName;
        _tmpPaperName = _cursor.getString(_cursorIndexOfPaperName);
        final String _tmpPaperHindiName;
        _tmpPaperHindiName = _cursor.getString(_cursorIndexOfPaperHindiName);
        final String _tmpPaperSlug;
        _tmpPaperSlug = _cursor.getString(_cursorIndexOfPaperSlug);
        final int _tmpPaperTypeId;
        _tmpPaperTypeId = _cursor.getInt(_cursorIndexOfPaperTypeId);
        final String _tmpPaperDescription;
        _tmpPaperDescription = _cursor.getString(_cursorIndexOfPaperDescription);
        final String _tmpPaperHindiDesription;
        _tmpPaperHindiDesription = _cursor.getString(_cursorIndexOfPaperHindiDesription);
        final boolean _tmpSectionWiseTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSectionWiseTime);
        _tmpSectionWiseTime = _tmp != 0;
        final boolean _tmpSectionRestriction;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSectionRestriction);
        _tmpSectionRestriction = _tmp_1 != 0;
        final int _tmpSubmitOn;
        _tmpSubmitOn = _cursor.getInt(_cursorIndexOfSubmitOn);
        final boolean _tmpPausePaper;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPausePaper);
        _tmpPausePaper = _tmp_2 != 0;
        final boolean _tmpQuestionTimer;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfQuestionTimer);
        _tmpQuestionTimer = _tmp_3 != 0;
        final String _tmpPaperTime;
        _tmpPaperTime = _cursor.getString(_cursorIndexOfPaperTime);
        final long _tmpWarningTime;
        _tmpWarningTime = _cursor.getLong(_cursorIndexOfWarningTime);
        final String _tmpPaperReleaseDate;
        _tmpPaperReleaseDate = _cursor.getString(_cursorIndexOfPaperReleaseDate);
        final boolean _tmpIsFree;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFree);
        _tmpIsFree = _tmp_4 != 0;
        final double _tmpTotalMarks;
        _tmpTotalMarks = _cursor.getDouble(_cursorIndexOfTotalMarks);
        final int _tmpTotalQuestions;
        _tmpTotalQuestions = _cursor.getInt(_cursorIndexOfTotalQuestions);
        final int _tmpTransactionCount;
        _tmpTransactionCount = _cursor.getInt(_cursorIndexOfTransactionCount);
        final String _tmpPausedMockTest;
        _tmpPausedMockTest = _cursor.getString(_cursorIndexOfPausedMockTest);
        final int _tmpIsPaused;
        _tmpIsPaused = _cursor.getInt(_cursorIndexOfIsPaused);
        final int _tmpMockTestId;
        _tmpMockTestId = _cursor.getInt(_cursorIndexOfMockTestId);
        final int _tmpPackageId;
        _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
        final int _tmpPaperAttempts;
        _tmpPaperAttempts = _cursor.getInt(_cursorIndexOfPaperAttempts);
        final int _tmpMockTestsCount;
        _tmpMockTestsCount = _cursor.getInt(_cursorIndexOfMockTestsCount);
        final String _tmpCorrectMarking;
        _tmpCorrectMarking = _cursor.getString(_cursorIndexOfCorrectMarking);
        final String _tmpNegativeMarking;
        _tmpNegativeMarking = _cursor.getString(_cursorIndexOfNegativeMarking);
        final boolean _tmpQuestionWiseMarking;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfQuestionWiseMarking);
        _tmpQuestionWiseMarking = _tmp_5 != 0;
        final String _tmpQuestionCorrectMarking;
        _tmpQuestionCorrectMarking = _cursor.getString(_cursorIndexOfQuestionCorrectMarking);
        _result = new PapersModel(_tmpPaperId,_tmpPackageSLug,_tmpCategorySlug,_tmpCategoryId,_tmpPaperName,_tmpPaperHindiName,_tmpPaperSlug,_tmpPaperTypeId,_tmpPaperDescription,_tmpPaperHindiDesription,_tmpSectionWiseTime,_tmpSectionRestriction,_tmpSubmitOn,_tmpPausePaper,_tmpQuestionTimer,_tmpPaperTime,_tmpWarningTime,_tmpPaperReleaseDate,_tmpIsFree,_tmpTotalMarks,_tmpTotalQuestions,_tmpTransactionCount,_tmpPausedMockTest,_tmpIsPaused,_tmpMockTestId,_tmpPackageId,_tmpPaperAttempts,_tmpMockTestsCount,_tmpCorrectMarking,_tmpNegativeMarking,_tmpQuestionWiseMarking,_tmpQuestionCorrectMarking);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The returned model gets its row key and elapsed time here, just as list results do.
        _result.setId(_tmpId);
        _result.paperTimeElapsed = _cursor.getString(_cursorIndexOfPaperTimeElapsed);
      } else {
        // null is the only signal that the paper is not stored locally.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every package whose packageId appears in the list. The SQL is rebuilt on each call
   * because the number of placeholders equals the list size. For example, ids [4, 9, 11] produce
   * "delete from PackagesModel where packageId in (?,?,?)" with 4, 9 and 11 bound in that order.
   */
  @Override
  public void deleteUncommonItemsFromPackage(final List<Integer> packageIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from PackagesModel where packageId in (");
    // packageIds must not be null, since size() is called on it directly.
    final int _inputSize = packageIds.size();
    // appendPlaceholders writes one comma-separated ? per element, so placeholder count and bind
    // count always agree.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled for this call only, because its text depends on the list size and
    // cannot be shared across calls.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : packageIds) {
      // A null element binds NULL, which never equals a packageId, so it deletes nothing on its
      // own.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      // _argIndex advances once per element, so the binding order equals the list order.
      _argIndex ++;
    }
    // The transaction starts after all values are bound, so only the delete itself runs inside it,
    // and it rolls back if executeUpdateDelete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
