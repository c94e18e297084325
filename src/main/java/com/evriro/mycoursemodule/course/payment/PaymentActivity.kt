/*
 * Runs the checkout screen for a single course. It reads the course and the payable total from the
 * launching intent, lets the user apply a promo code, and pays through Paytm, CCAvenue or
 * Razorpay, or offers only the buy button when the total is zero. Network work goes through
 * PaymentViewModel, whose LiveData results go to observers that are each built with this activity.
 * Gateway outcomes return through three routes: onActivityResult for CCAvenue,
 * PaymentInitPaymentPaytmCallback for Paytm, and the PaymentResultListener methods for Razorpay.
 * Each leads to a server status request or, for a Razorpay cancel, a cancel request. The fields
 * totalPayable, paymentSdk, paytmParams and transactionOrderId are shared state that these steps
 * read and overwrite in turn.
 */
package com.evriro.mycoursemodule.course.payment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.observers.payment.BuyNowClickListener
import app.observers.payment.CcAvenueOptionClickListener
import app.observers.payment.CCAvenueResponseObserver
import app.observers.payment.CouponAppliedObserver
import app.observers.payment.DialogDismissClickListener
import app.observers.payment.PayButtonClickListener
import app.observers.payment.PaymentPromoCodeClickListener
import app.observers.payment.PaymentSuccessObserver
import app.observers.payment.PaytmChecksumObserver
import app.observers.payment.PaytmOptionClickListener
import app.observers.payment.PaytmResponseObserver
import app.observers.payment.RazorPayOrderObserver
import app.observers.payment.RazorpayOptionClickListener
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPGService
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.squareup.moshi.JsonAdapter
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.course.payment.ccAvenue.activity.WebViewActivity
import com.evriro.mycoursemodule.course.payment.ccAvenue.utility.AvenuesParams
import com.evriro.mycoursemodule.course.payment.ccAvenue.utility.MerchantDetails
import com.evriro.mycoursemodule.course.payment.ccAvenue.utility.ServiceUtility
import com.evriro.mycoursemodule.data.CouponModel
import com.evriro.mycoursemodule.data.CourseModel
import com.evriro.mycoursemodule.databinding.ActivityPaymentBinding
import com.evriro.mycoursemodule.dialogs.DialogInfo
import com.evriro.mycoursemodule.dialogs.MyDialog
import com.evriro.mycoursemodule.networking.moshi
import com.evriro.mycoursemodule.utils.SharePref
import org.json.JSONObject
import timber.log.Timber
import unnamed.PaymentStateObserver
import unnamed.isNetConnected
import kotlin.math.roundToInt

/**
 * Implements PaymentResultListener so the Razorpay Checkout opened in startRazorPayPayment reports
 * back through onPaymentSuccess and onPaymentError.
 */
@SuppressLint("SetTextI18n")
class PaymentActivity : AppCompatActivity(), PaymentResultListener {

    /**
     * Binding, view model and factory are only set in onCreate; touching any of them earlier
     * throws because they are lateinit.
     */
    lateinit var binding: ActivityPaymentBinding
    lateinit var viewModel: PaymentViewModel
    lateinit var viewModelFactory: PaymentViewModelFactory

    /**
     * Parcelable from the intent; onCreate overwrites its courseOfferPrice with the intent total,
     * which then serves as the undiscounted base.
     */
    var course: CourseModel? = null
    var promoDialog: Dialog? = null
    /**
     * Amount to charge; starts as the intent total and is replaced by decideCouponDiscount. Null
     * or zero hides the gateway options.
     */
    var totalPayable: Double? = null
    var showPromoLayout: Boolean = false
    /**
     * Filled by apiCallGenerateChecksumPaytm and read later by initPaymentPaytm, so checksum
     * generation has to run first.
     */
    var paytmParams: HashMap<String, String>? = null
    /**
     * Tags the CCAvenue WebViewActivity launch so onActivityResult can pick out its result;
     * onActivityResult has a parameter of the same name, hence this.requestCode there.
     */
    private val requestCode = 88
    /**
     * Gateway name sent as paymentGateway when the order is placed; onCreate may replace the
     * default from preferences.
     */
    var paymentSdk = "paytm"

    /**
     * Read by the Razorpay status and cancel calls, the CCAvenue status call and the failure
     * dialog; this class never assigns it beyond the initial value, so those calls send whatever
     * it holds.
     */
    var transactionOrderId: String = ""

    /*
     * Keeps the requested uiMode while taking the rest of the configuration from the base context
     * */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        val uiMode = overrideConfiguration.uiMode
        // setTo copies every field, uiMode included, which is why uiMode is saved just before and
        // restored just after.
        overrideConfiguration.setTo(baseContext.resources.configuration)
        overrideConfiguration.uiMode = uiMode
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Asks the server for the status of a Razorpay payment
     * @param razorpayPaymentID -> Id of the Razorpay payment
     * */
    fun checkRazorpayPaymentStatus(razorpayPaymentID: String) {
        // Offline, only the network dialog (with an empty action) appears and no status request is
        // sent; the other entry points below use the same guard.
        if (!isNetConnected(this)){
            DialogInfo.showNetworkErrorDialog(this){}
            return
        }

        // Pairs the gateway payment id with transactionOrderId as it stands at call time.
        viewModel.checkRazorPayPaymentStatus(
            context = this,
            paymentId = razorpayPaymentID,
            orderId = transactionOrderId
        )
    }

    /**
     * Hides the buy button first and reshows it only when a course is loaded and either the total
     * is zero or a gateway is enabled. Example: total 400.0 with only CCAvenue and Razorpay
     * enabled shows both rows and clicks CCAvenue. Total 0.0 hides the gateway card and shows the
     * button alone. With no course the button stays hidden.
     */
    fun updatePaymentOptionsVisibility(){
        binding.txtBuyNowCoursePayment.visibility = View.GONE
        course?.let {
            // A null total counts as zero, so a missing intent amount takes the free path.
            if ((totalPayable ?: 0.0) > 0.0) {
                binding.cardPaymentOptions.visibility = View.VISIBLE
                //Check if Paytm is enabled
                binding.linPaytm.visibility =
                    if (CourseModule.isPaytmEnabled) View.VISIBLE else View.GONE

                binding.linCCAvenue.visibility =
                    if (CourseModule.isCCAvenueEnabled) View.VISIBLE else View.GONE

                binding.linRazorpay.visibility =
                    if (CourseModule.isRazorPay) View.VISIBLE else View.GONE

                // performClick runs the OnClickListener set in onCreate, preselecting the first
                // enabled gateway in the order Paytm, CCAvenue, Razorpay. Listeners must therefore
                // be attached before this method runs.
                if (CourseModule.isPaytmEnabled)
                    binding.linPaytm.performClick()
                else if (CourseModule.isCCAvenueEnabled)
                    binding.linCCAvenue.performClick()
                else if (CourseModule.isRazorPay)
                    binding.linRazorpay.performClick()

                // Without any enabled gateway the button stays hidden for a priced course.
                if (CourseModule.isCCAvenueEnabled || CourseModule.isPaytmEnabled || CourseModule.isRazorPay)
                    binding.txtBuyNowCoursePayment.visibility = View.VISIBLE

            } else {
                binding.cardPaymentOptions.visibility = View.GONE
                binding.txtBuyNowCoursePayment.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sends the place-order request with the current totalPayable and paymentSdk. It is also the
     * retry action of the failure dialog.
     */
    fun apiCallBuyCoursePlaceOrder(){
        if (!isNetConnected(this)){
            DialogInfo.showNetworkErrorDialog(this){}
            return
        }

        // Local copy so the mutable property can be smart-cast to non-null inside let.
        val course = this.course
        course?.let {
            // Shown before the request; the two success-dialog methods below dismiss it.
            DialogInfo.showProgressDialog(this)

            // Exact Double comparison. onCreate copies the intent total into courseOfferPrice, so
            // the two match until a coupon changes totalPayable; a coupon applied before this
            // screen comes with the intent.
            val discountApplied = it.courseOfferPrice != totalPayable
            val couponModel = viewModel.getCouponModel().value

            // When a coupon changed the total on this screen, its id and its Moshi JSON are sent.
            // Otherwise the "CouponId" intent extra is cast to Int? (null if absent) and no
            // details are sent. Example: base 500.0 with a coupon total of 400.0 sends the
            // coupon's id; base 500.0 with a total of 500.0 sends the intent coupon id.
            viewModel.apiCallPlaceOrderBuyNow(
                course = course,
                totalPayablePrice = totalPayable,
                couponId = if (discountApplied && couponModel!= null) couponModel.couponId else intent.getSerializableExtra("CouponId") as Int?,
                couponDetails = if (discountApplied) couponToJson(couponModel) else null,
                paymentGateway = paymentSdk
            )

        }
    }

    /**
     * Does nothing, not even the progress dialog, while the view model holds no order id. It is
     * called from PaymentInitPaymentPaytmCallback after the Paytm SDK responds.
     */
    fun apiCallCheckPaytmTransactionStatus() {
        viewModel.getOrderId().value?.let {
            DialogInfo.showProgressDialog(this)
            viewModel.apiCallGetPaytmTransactionStatus(it)
        }
    }

    /**
     * Builds the Paytm request map, choosing the production or staging values from PaytmMode. The
     * map is stored in paytmParams for initPaymentPaytm and sent to the view model for its
     * checksum.
     */
    fun apiCallGenerateChecksumPaytm(orderId: String, txnAmount: String) {
        val isProduction = PaytmMode.paytmMode == PaytmMode.PRODUCTION
        paytmParams = hashMapOf<String, String>(
            "MID" to (if (isProduction) "YOUR_PRODUCTION_MID" else "YOUR_STAGING_MID"),
            "ORDER_ID" to orderId,
            "CHANNEL_ID" to "WAP",
            "WEBSITE" to (if (isProduction) "DEFAULT" else "WEBSTAGING"),
            "INDUSTRY_TYPE_ID" to "Retail",
            "CALLBACK_URL" to (if (isProduction) "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID="
            else "https://securegw-stage.paytm.in/theia/paytmCallback?ORDER_ID=") + orderId,
            "CUST_ID" to "${CourseModule.UserModel.userId}",
            "MOBILE_NO" to "${CourseModule.UserModel.userPhone}",
            "EMAIL" to "${CourseModule.UserModel.userEmail}",
            "TXN_AMOUNT" to txnAmount
        )
        paytmParams?.let {
            viewModel.apiCallGenerateChecksumPayTm(it)
        }
    }

    /**
     * Starts the Paytm SDK on the server matching PaytmMode, using the map stored by
     * apiCallGenerateChecksumPaytm. The SDK reports back through PaymentInitPaymentPaytmCallback,
     * which holds this activity.
     */
    fun initPaymentPaytm() {
        val paytmService = if (PaytmMode.paytmMode == PaytmMode.PRODUCTION)
            PaytmPGService.getProductionService()
        else
            PaytmPGService.getStagingService()
        paytmService.initialize(PaytmOrder(paytmParams), null)
        paytmService.startPaymentTransaction(this, true, true, PaymentInitPaymentPaytmCallback(this))
    }

    /**
     * Launches the CCAvenue WebViewActivity for a result. Each value passes through
     * ServiceUtility.chkNull and is then stringified and trimmed. The status check that follows
     * uses transactionOrderId, not the orderId given here.
     */
    fun initiateCCAvenueTransaction(orderId: String, amount: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(AvenuesParams.ACCESS_CODE, ServiceUtility.chkNull(MerchantDetails.ACCESS_CODE).toString().trim())
        intent.putExtra(AvenuesParams.MERCHANT_ID, ServiceUtility.chkNull(MerchantDetails.MERCHANT_ID).toString().trim())
        intent.putExtra(AvenuesParams.ORDER_ID, ServiceUtility.chkNull(orderId).toString().trim())
        intent.putExtra(AvenuesParams.CURRENCY, ServiceUtility.chkNull(MerchantDetails.CURRENCY).toString().trim())
        intent.putExtra(AvenuesParams.AMOUNT, ServiceUtility.chkNull(amount).toString().trim())
        // The same merchant URL is used as both the redirect URL and the cancel URL.
        intent.putExtra(AvenuesParams.REDIRECT_URL, ServiceUtility.chkNull(MerchantDetails.REDIRECT_CANCEL_URL).toString().trim())
        intent.putExtra(AvenuesParams.CANCEL_URL, ServiceUtility.chkNull(MerchantDetails.REDIRECT_CANCEL_URL).toString().trim())
        intent.putExtra(AvenuesParams.RSA_KEY_URL, ServiceUtility.chkNull(MerchantDetails.GET_RSA_URL).toString().trim())
        Timber.d("CC_Avenue_Params -> " + ServiceUtility.chkNull(MerchantDetails.REDIRECT_CANCEL_URL).toString().trim())
        startActivityForResult(intent, requestCode)
    }

    /**
     * The amount is multiplied by 100 before the order request; for example, 499.0 becomes
     * 49900.0. Offline, the network dialog gets PaymentInitiateRazorPay1, whose action does
     * nothing.
     */
    fun initiateRazorPay(amount: Double) {
        if (!isNetConnected(this)) {
            DialogInfo.showNetworkErrorDialog(this, PaymentInitiateRazorPay1)
        } else {
            //Razorpay takes the amount in the smallest currency unit
            viewModel.generateOrderIdForRazorPay(this, amount * 100)
        }
    }

    /**
     * Opens Razorpay Checkout for a server-made order id with the key from CourseModule; name,
     * email and contact come from shared preferences. Any exception while building options or
     * opening checkout is shown in a toast instead of propagating.
     */
    fun startRazorPayPayment(orderId: String) {
        val checkout = Checkout()
        checkout.setKeyID(CourseModule.RAZORPAY_KEY_ID)
        try {
            val options = JSONObject()
            options.put("name", SharePref.getSharePreferenceStringValue("NAME"))
            options.put("theme.color", "#2289e6")
            options.put("currency", "INR")
            options.put("order_id", orderId)
            // Same scaling as initiateRazorPay: 400.0 becomes 40000.0. With a null total the
            // amount key is left out.
            totalPayable?.let {
                options.put("amount", it * 100)
            }
            val retryObject = JSONObject()
            retryObject.put("enabled", true)
            retryObject.put("max_count", 4)
            options.put("retry", retryObject)
            val prefillObject = JSONObject()
            prefillObject.put("email", SharePref.getSharePreferenceStringValue("EMAIL"))
            prefillObject.put("contact", SharePref.getSharePreferenceStringValue("mobile_number"))
            options.put("prefill", prefillObject)
            checkout.open(this, options)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Error in payment: " + e.message, Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }

    /**
     * Recomputes totalPayable from the view model's coupon against courseOfferPrice, which
     * onCreate set to the intent total. A second coupon therefore replaces the first discount
     * rather than stacking on it. Type 1: 500.0 − 100.0 = 400.0. Type 2 with value 20: 20 × 500.0
     * / 100 = 100.0, giving 400.0. A discount at or above the price gives 0.0. With no coupon
     * nothing changes; an unknown type keeps the old total but still refreshes the views.
     */
    fun decideCouponDiscount() {
        val couponModel = viewModel.getCouponModel().value
        course?.let {
            val coursePrice = it.courseOfferPrice ?: 0.0
            val discountValue = couponModel?.discountValue ?: 0.0
            couponModel?.let { coupon ->
                when (coupon.discountType) {
                    //Flat discount
                    1 -> totalPayable = if (coursePrice > discountValue) coursePrice - discountValue else 0.0
                    //Percentage discount
                    2 -> {
                        val discount = discountValue * coursePrice / 100.0
                        totalPayable = if (coursePrice > discount) coursePrice - discount else 0.0
                    }
                }
                binding.txtAmountPayableValue.text =
                    getString(R.string.rsSymbol) + " " + totalPayable?.roundToInt()
                binding.txtBuyNowCoursePayment.text =
                    getString(if (totalPayable == 0.0) R.string.get_now else R.string.buy_now)
                // Rerun so that a total dropping to zero hides the gateway options.
                updatePaymentOptionsVisibility()
            }
        }
    }

    /**
     * Both success paths dismiss the progress dialog first; the dialog's action sets the refresh
     * flags and finishes this activity.
     */
    fun showFreeCourseAddedSuccessDialog() {
        DialogInfo.dismissProgressDialog()
        DialogInfo.showFreeCourseAddedSuccessDialog(this, PaymentShowFreeCourseAddedSuccessDialog1(this))
    }

    fun showPaymentSuccessDialog() {
        DialogInfo.dismissProgressDialog()
        DialogInfo.showPaymentSuccessDialog(this, PaymentShowPaymentSuccessDialog1(this))
    }


    /**
     * Serializes the coupon with the shared Moshi instance for couponDetails; a null coupon yields
     * an empty string.
     */
    fun couponToJson(couponModel: CouponModel?):String{
        var jsonString = ""

        couponModel?.let {
            val jsonAdapter: JsonAdapter<CouponModel> = moshi.adapter(CouponModel::class.java)
            jsonString = jsonAdapter.toJson(it)
            Timber.i("CouponJSON -> $jsonString")
        }

        return jsonString
    }

    /**
     * Order matters here. Preferences are initialized before any read, observers are registered
     * before any request, and the gateway listeners are attached before
     * updatePaymentOptionsVisibility clicks them.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbarPayment)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        supportActionBar?.title = getString(R.string.confirm_payment)

        SharePref.initializeSharePref(this)

        course = intent?.extras?.getParcelable("Course")
        // A missing extra reads as 0.0 and leads to the free path.
        totalPayable = intent.getDoubleExtra("TotalPayableAmount", 0.0)
        course?.courseOfferPrice = totalPayable
        showPromoLayout = intent.getBooleanExtra("ShowPromoLayout", false)
        binding.courseModel = course
        binding.executePendingBindings()

        //Show Promo Code layout
        binding.txtHavePromoCode.visibility = if (showPromoLayout) View.VISIBLE else View.GONE

        //Initialize View Model
        viewModelFactory = PaymentViewModelFactory(application)
        // The provider keeps the same view model across configuration changes, so the observers
        // below immediately receive any value it already holds.
        viewModel = ViewModelProvider(this, viewModelFactory)[PaymentViewModel::class.java]

        viewModel.getCouponErrorMessage().observe(this,
            PaymentStateObserver(
                2,
                this
            )
        )
        viewModel.getCouponModel().observe(this,
            CouponAppliedObserver(this)
        )
        viewModel.getErrorMessage().observe(this, PaymentStateObserver(3, this))
        viewModel.getOrderId().observe(this,
            PaymentStateObserver(
                4,
                this
            )
        )
        viewModel.getPaytmChecksumResponse().observe(this, PaytmChecksumObserver<Any>(this))
        viewModel.getPaytmTransactionResponse().observe(
            this,
            PaytmResponseObserver(this)
        )
        viewModel.getCcAvenueTransactionResponse().observe(
            this,
            CCAvenueResponseObserver(this)
        )
        viewModel.getRazorPayOrderId().observe(
            this,
            RazorPayOrderObserver(this)
        )
        viewModel.getRazorpayPaymentStatus().observe(
            this,
            PaymentSuccessObserver<Any>(this)
        )
        viewModel.getRazorpayPaymentStatusError().observe(this, PaymentStateObserver(0, this))
        viewModel.getRazorpayPaymentCancelStatus().observe(this, PaymentStateObserver(1, this))

        binding.linRazorpay.setOnClickListener(RazorpayOptionClickListener(this))

        binding.linPaytm.setOnClickListener(PaytmOptionClickListener(this))

        binding.linCCAvenue.setOnClickListener(CcAvenueOptionClickListener(this))

        //When user clicks on 'Have a promo code?' textview
        binding.txtHavePromoCode.setOnClickListener {

            // Runs when a code is submitted: keeps the dialog in promoDialog, swaps its buttons
            // for the progress bar and sends the code with the current course.
            val onPromoCodeApplied: (CharSequence, Dialog) -> Unit = { promoCode, myDialog ->
                promoDialog = myDialog
                myDialog.findViewById<ProgressBar>(R.id.progressIndicator).visibility = View.VISIBLE
                myDialog.findViewById<LinearLayout>(R.id.linButtons).visibility = View.GONE
                viewModel.apiCallApplyPromoCode(course, promoCode.toString())
            }

            // Any dialog already held by DialogInfo is dismissed before a new one replaces it in
            // DialogInfo.dialog.
            DialogInfo.dismissDialog(this)

            DialogInfo.dialog = MyDialog(this).getMyDialog(R.layout.dialog_enter_promo_code)
            DialogInfo.dialog?.let { myDialog ->
                myDialog.findViewById<TextView>(R.id.txtCancel)
                    .setOnClickListener(DialogDismissClickListener(this, this, onPromoCodeApplied))

                myDialog.findViewById<TextView>(R.id.txtApply).setOnClickListener(
                    PaymentPromoCodeClickListener(myDialog, this, this, onPromoCodeApplied)
                )

                myDialog.show()
            }
        }

        //"PAY NOW" button
        binding.txtBuyNowCoursePayment.setOnClickListener(PayButtonClickListener(this))

        //Remove Coupon listener
        binding.imgRemoveCoupon.setOnClickListener(BuyNowClickListener(this))

        updatePaymentOptionsVisibility()

        //With the promo layout hidden and a single payment SDK, place the order right away
        if (!showPromoLayout && SharePref.getSharedPreferenceIntValue("total_payment_sdks") == 1){
            // Set after updatePaymentOptionsVisibility, so this preference value wins over
            // anything the preselection click set.
            paymentSdk = SharePref.getSharePreferenceStringValue("current_payment_sdk")
            apiCallBuyCoursePlaceOrder()
        }

    }


    /**
     * Any result under the CCAvenue request code, including a cancel or null data, triggers a
     * status request for transactionOrderId; resultCode and data are not read.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode){
            DialogInfo.showProgressDialog(this)
            viewModel.apiCallGetCCAvenueTransactionStatus(transactionOrderId)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home acts as back, but the super result is still returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A null id is ignored; otherwise the payment goes to the server status check rather than
     * being taken as final here.
     */
    override fun onPaymentSuccess(paymentID: String?) {
        //Razor Payment success
        paymentID?.let {
            checkRazorpayPaymentStatus(paymentID)
        }
    }

    /**
     * A null or non-JSON response, or one without the keys read below, is reported in a toast
     * and stops here.
     */
    override fun onPaymentError(errorCode: Int, response: String?) {

        val errorMessage = try {
            JSONObject(response!!).getJSONObject("error").getString("description")
        } catch (e: Exception) {
            Toast.makeText(this, "Error in payment: " + e.message, Toast.LENGTH_LONG).show()
            return
        }

        // A cancel is recognized only by the word "cancelled" in the description and leads to a
        // cancel request for transactionOrderId.
        if (errorMessage.contains("cancelled")){
            if (!isNetConnected(this)){
                DialogInfo.showNetworkErrorDialog(this){}
                return
            }
            viewModel.razorPayPaymentCancel(transactionOrderId)
        }else{
            // Any other error has its payment id checked with the server in the same way as a
            // success.
            val paymentID = try {
                JSONObject(response).getJSONObject("error").getJSONObject("metadata").getString("payment_id")
            } catch (e: Exception) {
                Toast.makeText(this, "Error in payment: " + e.message, Toast.LENGTH_LONG).show()
                return
            }
            checkRazorpayPaymentStatus(paymentID)
        }
    }


    /**
     * Close finishes the activity; retry places the order again with the current total and
     * gateway.
     */
    fun showTransactionFailedDialog(message: String, isFailed: Boolean) {
        // Reset each time the dialog is built, so the already-submitted toast only appears if the
        // flag is set again while the dialog is open.
        SharePref.initializeSharePref(this)
        SharePref.saveSharedPreferenceBooleanValue("is_talk_to_us_submitted", false)
        DialogInfo.showPaymentFailedDialog(
            act = this,
            message = message,
            closeListener = {
                finish()
            },
            retryPaymentListener = {
                apiCallBuyCoursePlaceOrder()
            },
            talkToUsListener = {
                if (SharePref.getSharedPreferennceBooleanValue("is_talk_to_us_submitted")){
                    Toast.makeText(this,getString(R.string.already_submitted), Toast.LENGTH_SHORT).show()
                }else{
                    // Talk-to-us needs a course, an id that converts with toInt and a title; if
                    // CourseModule.openTalkToUs is null nothing happens.
                    course?.let {
                        val courseId = it.courseId?.toInt()
                        courseId?.let {
                            course?.getTitle?.let {
                                CourseModule.openTalkToUs?.invoke(this, it, courseId)
                            }
                        }
                    }
                }
            },
            orderId = transactionOrderId,
            isFailed = isFailed,
            courseName = course?.getTitle,
            courseOfferPrice = course?.courseOfferPrice
        )
    }
}
