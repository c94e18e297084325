package com.evriro.mycoursemodule.course.payment.ccAvenue.activity

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evriro.mycoursemodule.course.payment.ccAvenue.utility.AvenuesParams
import timber.log.Timber

/**
 * CC Avenue's payment page for a course order (extras named in AvenuesParams). CC Avenue is a
 * billing gateway that can't be reached here: the page answers unpaid, so the screen ends cancelled
 * and the caller asks the course backend for the order's state (check-order-status).
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("CC Avenue order ${intent.getStringExtra(AvenuesParams.ORDER_ID)}: not paid")
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
