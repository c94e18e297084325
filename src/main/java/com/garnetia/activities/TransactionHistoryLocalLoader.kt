/*
 * Reads all transaction history rows from the local database inside an Anko async block. It stops
 * at once if the activity has already been collected.
 */
package com.garnetia.activities

import com.garnetia.database.MyDB
import com.garnetia.models.TransactionHistoryModel
import org.jetbrains.anko.AnkoAsyncContext

class TransactionHistoryLocalLoader : (AnkoAsyncContext<TransactionHistoryActivity>) -> Unit {

    override fun invoke(p: AnkoAsyncContext<TransactionHistoryActivity>) {
        val activity = p.weakRef.get() ?: return
        val list = MyDB.getDb(activity)?.transactionDao()?.fetchAllTransactionHistory() as ArrayList<TransactionHistoryModel>

        // The loaded list is never handed on.
    }
}
