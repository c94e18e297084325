/*
 * Reacts to an error value on the transactions screen. Every change clears the loading state. A
 * non-null message replaces the screen content with an error view, and that view's retry action
 * wraps this observer.
 */
package app.observers.payment.transactions

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.payment.transactions.MyTransactionsActivity
import com.evriro.mycoursemodule.course.payment.transactions.KeepObservingLambda
import com.evriro.mycoursemodule.dialogs.DialogInfo
import com.evriro.mycoursemodule.utils.showContentError

class TransactionErrorObserver<T>(val activity: MyTransactionsActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val errorMessage = value as String?
        activity.hideLoading()
        DialogInfo.dismissProgressDialog()
        // A null value only clears loading. Inside run, this is the message string.
        errorMessage?.run {
            val rootLayout = activity.findViewById<ConstraintLayout>(R.id.rootLayoutErrorCourse)
            showContentError(rootLayout, this, onClickRetry = KeepObservingLambda(this@TransactionErrorObserver))
        }
    }
}
