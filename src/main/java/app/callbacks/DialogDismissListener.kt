/*
 * On click, closes the info dialog, opens exam selection from the verifier's activity, and
 * finishes that activity along with the ones below it that share its affinity.
 */
package app.callbacks

import android.view.View
import com.garnetia.dialogs.DialogInfo
import com.garnetia.utils.Navigations

class DialogDismissListener<T>(private val verifier: VerificationObserver<T>): View.OnClickListener {
    override fun onClick(v: View?) {
        DialogInfo.dismissDialog()
        Navigations.goToSelectExamsPage(verifier.activity)
        verifier.activity.finishAffinity()
    }
}
