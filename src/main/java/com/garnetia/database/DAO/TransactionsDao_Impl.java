/*
 * Saves transaction-history rows to the TransactionHistoryModel SQLite table and reads them back
 * through the RoomDatabase passed to the constructor. The constructor builds one insertion adapter
 * whose 12-placeholder INSERT OR REPLACE statement is filled by bind in column order.
 * insertIntoTransactionTable runs it inside a transaction and discards the row id.
 * fetchAllTransactionHistory reads every row, newest id first, and rebuilds each one with the
 * 12-argument constructor. The column order and the 0/1 encoding of isFree must stay the same in
 * the insert, bind and the read loop.
 */
package com.garnetia.database.DAO;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnetia.models.TransactionHistoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * TransactionsDao over TransactionHistoryModel, in the form Room 2.2.5 writes.
 */
public final class TransactionsDao_Impl implements TransactionsDao {
  /**
   * The adapter and the query both run their statements on this database.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused for every insert.
   */
  private final EntityInsertionAdapter<TransactionHistoryModel> __insertionAdapterOfTransactionHistoryModel;

  public TransactionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransactionHistoryModel = new EntityInsertionAdapter<TransactionHistoryModel>(__db) {
      @Override
      public String createQuery() {
        // A row that collides with an existing one on a unique or primary key replaces it instead
        // of failing. Each placeholder's position is the index that bind uses.
        return "INSERT OR REPLACE INTO `TransactionHistoryModel` (`id`,`transactionId`,`packageId`,`orderId`,`price`,`date`,`isFree`,`packageName`,`paymentStatus`,`statusColorCode`,`invoice`,`paymentGateway`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransactionHistoryModel value) {
        // Indexes start at 1 and follow the column list, from id at 1 to paymentGateway at 12.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTransactionId());
        stmt.bindLong(3, value.getPackageId());
        stmt.bindLong(4, value.getOrderId());
        stmt.bindDouble(5, value.getPrice());
        // A null String field must be bound with bindNull, so each nullable column is checked
        // before binding.
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
        final int _tmp;
        // isFree is stored as 1 or 0 because SQLite has no boolean type.
        _tmp = value.isFree() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getPackageName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPackageName());
        }
        stmt.bindLong(9, value.getPaymentStatus());
        if (value.getStatusColorCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatusColorCode());
        }
        if (value.getInvoice() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInvoice());
        }
        if (value.getPaymentGateway() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPaymentGateway());
        }
      }
    };
  }

  @Override
  public void insertIntoTransactionTable(final TransactionHistoryModel transactionModel) {
    // The insert commits only if it returns normally. If it throws, endTransaction in finally ends
    // the transaction without it being marked successful, so it is rolled back.
    __db.beginTransaction();
    try {
      // Unlike insertAndReturnId, insert discards the new row id.
      __insertionAdapterOfTransactionHistoryModel.insert(transactionModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TransactionHistoryModel> fetchAllTransactionHistory() {
    final String _sql = "select * from TransactionHistoryModel order by id desc";
    // The query has no placeholders, so it is acquired with zero argument slots and must be
    // released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once before the loop. A missing column throws before any row
      // is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transactionId");
      final int _cursorIndexOfPackageId = _cursor.getColumnIndexOrThrow("packageId");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfIsFree = _cursor.getColumnIndexOrThrow("isFree");
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
      final int _cursorIndexOfPaymentStatus = _cursor.getColumnIndexOrThrow("paymentStatus");
      final int _cursorIndexOfStatusColorCode = _cursor.getColumnIndexOrThrow("statusColorCode");
      final int _cursorIndexOfInvoice = _cursor.getColumnIndexOrThrow("invoice");
      final int _cursorIndexOfPaymentGateway = _cursor.getColumnIndexOrThrow("paymentGateway");
      // The list is sized to the row count; an empty table yields an empty list.
      final List<TransactionHistoryModel> _result = new ArrayList<TransactionHistoryModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TransactionHistoryModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTransactionId;
        _tmpTransactionId = _cursor.getInt(_cursorIndexOfTransactionId);
        final int _tmpPackageId;
        _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final boolean _tmpIsFree;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFree);
        // Any nonzero stored value reads as true.
        _tmpIsFree = _tmp != 0;
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final int _tmpPaymentStatus;
        _tmpPaymentStatus = _cursor.getInt(_cursorIndexOfPaymentStatus);
        final String _tmpStatusColorCode;
        _tmpStatusColorCode = _cursor.getString(_cursorIndexOfStatusColorCode);
        final String _tmpInvoice;
        _tmpInvoice = _cursor.getString(_cursorIndexOfInvoice);
        final String _tmpPaymentGateway;
        _tmpPaymentGateway = _cursor.getString(_cursorIndexOfPaymentGateway);
        // The arguments must follow the constructor's parameter order, which matches the column
        // order above.
        _item = new TransactionHistoryModel(_tmpId,_tmpTransactionId,_tmpPackageId,_tmpOrderId,_tmpPrice,_tmpDate,_tmpIsFree,_tmpPackageName,_tmpPaymentStatus,_tmpStatusColorCode,_tmpInvoice,_tmpPaymentGateway);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the statement even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
