/*
 * Int codes sent under the "MyTransactionGoToMode" extra to show how the transactions or purchases
 * screen was opened.
 */
package com.evriro.mycoursemodule.utils

object MyTransactionsGoToModes {
    const val MY_TRANSACTIONS = 1
    const val MY_PURCHASES = 2
}
