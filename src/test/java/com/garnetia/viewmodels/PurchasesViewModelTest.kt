package com.garnetia.viewmodels

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.androidnetworking.AndroidNetworking
import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.MyDB
import com.garnetia.utils.SharePref
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandIn

/**
 * J19 and J49 through PurchasesViewModel against the backend stand-in: a free package is added to
 * the purchases and shows as running; a paid one, with a coupon (J18), reaches Paytm, which takes
 * no money here, so the order ends failed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchasesViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val vm = PurchasesViewModel()
    private val disposables = CompositeDisposable()

    @Before
    fun logIn() {
        SharePref.initializeSharePref(context)
        AndroidNetworking.initialize(context, OkHttpClient())
        val mobile = "98" + (10000000 + (Math.random() * 89999999).toInt())
        val lms = "https://lms.example/api/"
        FastNetworking.makeCallPost(lms + "version-2/send-otp", "T", hashMapOf("mobile_number" to mobile), false, context).blockingFirst()
        val code = StandIn.logFile().readLines().last { it.startsWith("SMS to $mobile: ") }.replace(Regex(".*: (\\d+) .*"), "$1")
        val login = FastNetworking.makeCallPost(lms + "version-2/mobile-number-register", "T",
            hashMapOf("mobile_number" to mobile, "one_time_password" to code, "platform" to "ANDROID"), false, context)
            .timeout(30, TimeUnit.SECONDS).blockingFirst()
        SharePref.saveSharedPreferenceStringValue("access_token", login.getJSONObject("_data").getString("access_token"))
    }

    @Test
    fun freePackageIsAddedToMyPurchases() {
        vm.saveTransaction(context, disposables, 2, 0, "{}", "", "", "0")
        val saved = await(vm.saveTransactionSuccess)
        assertTrue(saved.expireAt.isNotEmpty())

        vm.getMyPurchases(context, disposables, 1)
        assertEquals(1, await(vm.myPurchasesLastPage))
        val bought = await(vm.myPurchases).single()
        assertEquals(2, bought.packageId)
        assertFalse(bought.isExpired)
        val running = Executors.newSingleThreadExecutor().submit<List<Int>> {
            MyDB.getDb(context)!!.purchaseDao().getRunningPurchasesFromLocal(false).map { it.packageId }
        }.get()
        assertEquals(listOf(2), running)

        vm.saveTransaction(context, disposables, 2, 0, "{}", "", "", "0")
        assertEquals("You have already purchased this package.", await(vm.saveTransactionFailure))
    }

    @Test
    fun paidPackageReachesPaytmAndFailsUnpaid() {
        // coupon SAVE50 (id 1) takes 50 off the sale price of 299
        vm.saveTransaction(context, disposables, 1, 0, "{}", "paytm", "{\"id\":1,\"code\":\"SAVE50\"}", "249.0")
        val orderId = await(vm.saveTransactionSuccess).orderId.toString()
        vm.getPaytmChecksum(context, disposables, hashMapOf("ORDER_ID" to orderId, "TXN_AMOUNT" to "299.0"))
        assertTrue(await(vm.checksumSuccess).checkSum.isNotEmpty())

        vm.paytmPaymentResponse(context, orderId)
        assertEquals("TXN_FAILURE", await(vm.paytmResponseSuccess))
        vm.checkOrderStatus(context, disposables, orderId)
        val order = await(vm.orderDetails)
        assertEquals(2, order.paymentStatus)
        assertEquals(249.0, order.price, 0.001)
    }

    /** Runs the main looper until the view model posts a value. */
    private fun <T> await(data: LiveData<T>): T {
        val end = System.currentTimeMillis() + 30000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return data.value ?: throw AssertionError("no value posted")
    }
}
