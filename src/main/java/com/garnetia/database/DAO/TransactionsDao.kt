/*
 * Room data-access interface that saves transaction history rows, replacing on key conflict, and
 * returns them all with the highest id first.
 */
package com.garnetia.database.DAO

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.garnetia.models.TransactionHistoryModel

@Dao
interface TransactionsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIntoTransactionTable(transactionModel: TransactionHistoryModel)

    @Query("select * from TransactionHistoryModel order by id desc")
    fun fetchAllTransactionHistory(): List<TransactionHistoryModel>
}
