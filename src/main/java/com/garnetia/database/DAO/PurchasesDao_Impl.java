/*
 * Saves purchase rows to the PackagePurchasesTable SQLite table and reads them back through the
 * RoomDatabase passed to the constructor. The constructor builds one insertion adapter: its INSERT
 * OR REPLACE statement has 15 placeholders, and bind fills them in column order.
 * insertIntoMyPurchases runs that adapter inside a transaction and returns the new row id.
 * getRunningPurchasesFromLocal selects rows by their isExpired flag, newest id first, and rebuilds
 * each one with the 15-argument constructor. Writing and reading share the column order and the
 * 0/1 boolean encoding, so a column change must be made in the query, bind and the read loop
 * together.
 */
package com.garnetia.database.DAO;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnetia.models.PackagePurchasesTable;

import java.util.ArrayList;
import java.util.List;

/**
 * PurchasesDao over PackagePurchasesTable, in the form Room 2.2.5 writes.
 */
public final class PurchasesDao_Impl implements PurchasesDao {
  /**
   * The adapter and the query both run their statements on this database.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused for every insert.
   */
  private final EntityInsertionAdapter<PackagePurchasesTable> __insertionAdapterOfPackagePurchasesTable;

  public PurchasesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackagePurchasesTable = new EntityInsertionAdapter<PackagePurchasesTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides with an existing one on a unique or primary key
        // replace that row instead of failing. Each placeholder's position is the index that bind
        // uses below.
        return "INSERT OR REPLACE INTO `PackagePurchasesTable` (`id`,`packageId`,`paymentStatus`,`packageName`,`packageSlug`,`categoryId`,`packageTypeId`,`actualPrice`,`salesPrice`,`purchasedAt`,`expiryDate`,`currentDate`,`isExpired`,`categorySlug`,`finalPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackagePurchasesTable value) {
        // Statement indexes start at 1 and follow the column list, so id is 1 and finalPrice is
        // 15.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPackageId());
        stmt.bindLong(3, value.getPaymentStatus());
        // Each nullable String column is checked first, because a null field must be written with
        // bindNull rather than bindString.
        if (value.getPackageName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPackageName());
        }
        if (value.getPackageSlug() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPackageSlug());
        }
        stmt.bindLong(6, value.getCategoryId());
        stmt.bindLong(7, value.getPackageTypeId());
        // Both prices are bound as doubles, while finalPrice at index 15 is stored as text.
        stmt.bindDouble(8, value.getActualPrice());
        stmt.bindDouble(9, value.getSalesPrice());
        if (value.getPurchasedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPurchasedAt());
        }
        if (value.getExpiryDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExpiryDate());
        }
        if (value.getCurrentDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCurrentDate());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The query below uses
        // the same encoding for its filter.
        _tmp = value.isExpired() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getCategorySlug() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCategorySlug());
        }
        if (value.getFinalPrice() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFinalPrice());
        }
      }
    };
  }

  @Override
  public long insertIntoMyPurchases(final PackagePurchasesTable packagePurchaseModel) {
    // setTransactionSuccessful is called only after the insert returns, and endTransaction in
    // finally then commits. If the insert throws, the transaction ends without being marked
    // successful, so it is rolled back and the exception reaches the caller.
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted row, which is also the new row's id when it
      // replaced an old one.
      long _result = __insertionAdapterOfPackagePurchasesTable.insertAndReturnId(packagePurchaseModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PackagePurchasesTable> getRunningPurchasesFromLocal(final boolean isExpired) {
    final String _sql = "select * from PackagePurchasesTable where isExpired=? order by id desc";
    // The statement is acquired with one argument slot and must be released afterwards, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // For example, false binds 0, so only rows whose isExpired column holds 0 are returned.
    _tmp = isExpired ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once, before the loop. A missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("packageId");
      final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("paymentStatus");
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
      final int _cursorIndexOfPackageSlug = _cursor.getColumnIndexOrThrow("packageSlug");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfPackageTypeId = _cursor.getColumnIndexOrThrow("packageTypeId");
      final int _cursorIndexOfActualPrice = _cursor.getColumnIndexOrThrow("actualPrice");
      final int _cursorIndexOfSalesPrice = _cursor.getColumnIndexOrThrow("salesPrice");
      final int _cursorIndexOfPurchasedAt = _cursor.getColumnIndexOrThrow("purchasedAt");
      final int _cursorIndexOfExpiryDate = _cursor.getColumnIndexOrThrow("expiryDate");
      final int _cursorIndexOfCurrentDate = _cursor.getColumnIndexOrThrow("currentDate");
      final int _cursorIndexOfIsExpired = _cursor.getColumnIndexOrThrow("isExpired");
      final int _cursorIndexOfCategorySlug = _cursor.getColumnIndexOrThrow("categorySlug");
      final int _cursorIndexOfFinalPrice = _cursor.getColumnIndexOrThrow("finalPrice");
      // The list is sized to the row count; when no row matches, an empty list is returned, not
      // null.
      final List<PackagePurchasesTable> _result = new ArrayList<PackagePurchasesTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PackagePurchasesTable _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpPackageId;
        _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
        final int _tmpPaymentStatus;
        _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
        final String _tmpPackageName;
        // getString returns null for a NULL column, so null fields written by bindNull come back
        // as null.
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final String _tmpPackageSlug;
        _tmpPackageSlug = _cursor.getString(_cursorIndexOfPackageSlug);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final int _tmpPackageTypeId;
        _tmpPackageTypeId = _cursor.getInt(_cursorIndexOfPackageTypeId);
        final double _tmpActualPrice;
        _tmpActualPrice = _cursor.getDouble(_cursorIndexOfActualPrice);
        final double _tmpSalesPrice;
        _tmpSalesPrice = _cursor.getDouble(_cursorIndexOfSalesPrice);
        final String _tmpPurchasedAt;
        _tmpPurchasedAt = _cursor.getString(_cursorIndexOfPurchasedAt);
        final String _tmpExpiryDate;
        _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
        final String _tmpCurrentDate;
        _tmpCurrentDate = _cursor.getString(_cursorIndexOfCurrentDate);
        final boolean _tmpIsExpired;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsExpired);
        // Any nonzero value reads as true.
        _tmpIsExpired = _tmp_1 != 0;
        final String _tmpCategorySlug;
        _tmpCategorySlug = _cursor.getString(_cursorIndexOfCategorySlug);
        final String _tmpFinalPrice;
        _tmpFinalPrice = _cursor.getString(_cursorIndexOfFinalPrice);
        // The arguments must stay in the order of the constructor's parameters.
        _item = new PackagePurchasesTable(_tmpId,_tmpPackageId,_tmpPaymentStatus,_tmpPackageName,_tmpPackageSlug,_tmpCategoryId,_tmpPackageTypeId,_tmpActualPrice,_tmpSalesPrice,_tmpPurchasedAt,_tmpExpiryDate,_tmpCurrentDate,_tmpIsExpired,_tmpCategorySlug,_tmpFinalPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so the cursor is always closed and the statement always
      // released.
      _cursor.close();
      _statement.release();
    }
  }
}
