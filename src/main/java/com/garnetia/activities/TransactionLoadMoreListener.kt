/*
 * Ignores its argument. It moves to the next page only when more pages remain and no load is
 * running, for example page 2 and lastPage 3 give page 3.
 */
package com.garnetia.activities

class TransactionLoadMoreListener(activity: TransactionHistoryActivity) : (Int) -> Unit {

    val activity = activity

    override fun invoke(p: Int) {
        if (activity.page < activity.lastPage && !activity.isLoading){
            activity.page += 1
            activity.loadTransactions()
        }
    }



}
