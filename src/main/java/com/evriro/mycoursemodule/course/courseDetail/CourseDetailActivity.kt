package com.evriro.mycoursemodule.course.courseDetail

import android.app.Activity
import android.content.BroadcastReceiver
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPGService
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.evriro.mycoursemodule.CourseModule
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.CourseApplication
import com.evriro.mycoursemodule.course.courseFreeDemo.CourseFreeDemoFragment
import com.evriro.mycoursemodule.course.courseOverview.CourseOverviewFragment
import com.evriro.mycoursemodule.course.coursePreview.CoursePreviewFragment
import com.evriro.mycoursemodule.course.courseSchedule.CourseScheduleFragment
import com.evriro.mycoursemodule.course.payment.PaymentViewModel
import com.evriro.mycoursemodule.course.payment.PaymentViewModelFactory
import com.evriro.mycoursemodule.course.payment.PaytmMode
import com.evriro.mycoursemodule.course.payment.ccAvenue.activity.WebViewActivity
import com.evriro.mycoursemodule.course.payment.ccAvenue.utility.AvenuesParams
import com.evriro.mycoursemodule.course.payment.ccAvenue.utility.MerchantDetails
import com.evriro.mycoursemodule.course.payment.ccAvenue.utility.ServiceUtility
import com.evriro.mycoursemodule.data.CouponModel
import com.evriro.mycoursemodule.data.CourseModel
import com.evriro.mycoursemodule.databinding.ActivityCourseDetailBinding
import com.evriro.mycoursemodule.dialogs.DialogInfo
import com.evriro.mycoursemodule.dialogs.MyDialog
import com.evriro.mycoursemodule.networking.moshi
import com.evriro.mycoursemodule.utils.RefreshFlags
import com.evriro.mycoursemodule.utils.SharePref
import com.evriro.mycoursemodule.utils.ViewPagerFragmentAdapter
import com.evriro.mycoursemodule.utils.goToPaymentActivity
import com.evriro.mycoursemodule.utils.showNetworkError
import app.course.detail.observers.BuyNowClickListener
import app.course.detail.observers.CouponAppliedObserver
import app.course.detail.observers.CouponRemoveClickListener
import app.course.detail.observers.CcAvenueTransactionObserver
import app.course.detail.observers.CourseDetailErrorObserver
import app.course.detail.observers.CourseDetailPackagesObserver
import app.course.detail.observers.CourseModelObserver
import app.course.detail.observers.PaytmChecksumObserver
import app.course.detail.observers.PaytmTransactionObserver
import app.course.detail.observers.CoursePromoCodeClickListener
import app.course.detail.observers.DismissDialogClickListener
import app.course.detail.observers.PurchaseResultObserver
import unnamed.CourseDetailObserver
import unnamed.CourseDetailPaymentObserver
import unnamed.isNetConnected
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * Displays the details of a course or a package.
 * This activity also handles the payment flow for the course.
 */
class CourseDetailActivity : AppCompatActivity(), PaymentResultListener {

    /**
     * Binding object for the course detail activity.
     */
    lateinit var binding: ActivityCourseDetailBinding

    /**
     * ViewModel for the course detail activity.
     */
    lateinit var viewModel: CourseDetailViewModel

    /**
     * Factory for creating the [CourseDetailViewModel].
     */
    lateinit var courseDetailViewModelFactory: CourseDetailViewModelFactory

    /**
     * Factory for creating the [PaymentViewModel].
     */
    lateinit var paymentViewModelFactory: PaymentViewModelFactory

    /**
     * The course model object.
     */
    var course: CourseModel? = null

    /**
     * Adapter for the view pager.
     */
    var adapter: ViewPagerFragmentAdapter? = null

    /**
     * Stores dialog instance
     */
    var dialog: Dialog? = null

    /**
     * Id of the applied coupon.
     */
    var couponId: Int? = 0

    /**
     * Used to determine whether the activity is launched from the batch activity.
     */
    var isFromBatch: Boolean = false

    /**
     * Used to determine whether the activity is launched from the library activity.
     */
    var isFromLibrary: Boolean = false

    /**
     * Stores the selected payment option.
     */
    var selectedPaymentOption: String = ""

    /**
     * paramenter object for paytm api call.
     */
    var paytmParams: HashMap<String, String>? = null

    /**
     * This request code is matched in onActivityResult to recognise the return from the CCAvenue
     * screen.
     */
    val requestCodeCCAvenue = 88

    /**
     * This is the order id read by the CCAvenue status check, the RazorPay status and cancel
     * calls, and the failure dialog.
     */
    var orderId: String = ""

    /**
     * Navigates to the payment activity with the loaded course details.
     */
    val buyCourseLauncher = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Nothing happens until course details have loaded. The payment screen receives the
            // current shared totalPayablePrice and the coupon that brought it down.
            viewModel.courseDetails?.value?.let {
                Timber.e("Going to buy now activity")
                this@CourseDetailActivity.goToPaymentActivity(it, false, totalPayablePrice,
                    couponId.takeIf { _ -> it.courseOfferPrice != totalPayablePrice })
            }
        }
    }


    /**
     * Loads the course details from the API and displays a shimmer loading screen while the data is being fetched.
     */
    fun loadCourseDetails() {
        if (isNetConnected(this@CourseDetailActivity)) {
            showLoading()
            // The pricing bar stays hidden until fresh details arrive. A missing course sends an
            // empty slug.
            binding.linBottomPricingBar.visibility = View.GONE
            viewModel.apiCallCourseDetails(
                course?.courseSlug ?: ""
            )
        } else {
            showNetworkError(findViewById<ConstraintLayout>(R.id.rootLayoutNetworkError)) { loadCourseDetails() }
        }
    }

    /**
     * Places the buy now order for the current course.
     *
     * @param paymentOption The selected payment option.
     */
    fun apiCallBuyCoursePlaceOrder(paymentOption: String) {
        if (isNetConnected(this@CourseDetailActivity)) {
            course?.let {
                DialogInfo.showProgressDialog(this@CourseDetailActivity)
                paymentViewModel.apiCallPlaceOrderBuyNow(
                    it,
                    totalPayablePrice,
                    if (it.courseOfferPrice != totalPayablePrice) {
                        // The coupon id is sent only when the payable price differs from the offer
                        // price. For example, offer 500 and payable 400 sends couponId, while
                        // payable 500 sends null.
                        couponId
                    } else {
                        null
                    },
                    "",
                    paymentOption
                )
            }
        } else {
            DialogInfo.showNetworkErrorDialog(this@CourseDetailActivity) {}
        }
    }

    /**
     * Checks the status of the Paytm transaction for the current order id.
     */
    fun apiCallCheckPaytmTransactionStatus() {
        // Without an order id, no status request is made and no progress dialog is shown.
        paymentViewModel.getOrderId().value?.let {
            DialogInfo.showProgressDialog(this@CourseDetailActivity)
            paymentViewModel.apiCallGetPaytmTransactionStatus(it)
        }
    }

    /**
     * Builds the Paytm parameters and requests their checksum.
     *
     * @param paytmOrderId The order id.
     * @param amount The transaction amount.
     */
    fun apiCallGenerateChecksumPaytm(paytmOrderId: String, amount: String) {
        val isProduction = PaytmMode.paytmMode == PaytmMode.PRODUCTION
        // The map is kept in a field because initPaymentPaytm later builds the PaytmOrder from it.
        // Both methods must see the same PaytmMode, or the MID, website and callback would not
        // match the service used.
        paytmParams = hashMapOf(
            "MID" to (if (isProduction) "YOUR_PAYTM_PRODUCTION_MID" else "YOUR_PAYTM_STAGING_MID"),
            "ORDER_ID" to paytmOrderId,
            "CHANNEL_ID" to "WAP",
            "WEBSITE" to (if (isProduction) "DEFAULT" else "WEBSTAGING"),
            "INDUSTRY_TYPE_ID" to "Retail",
            "CALLBACK_URL" to (if (isProduction) "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID="
            else "https://securegw-stage.paytm.in/theia/paytmCallback?ORDER_ID=") + paytmOrderId,
            "CUST_ID" to "${CourseModule.UserModel.userId}",
            "MOBILE_NO" to "${CourseModule.UserModel.userPhone}",
            "EMAIL" to "${CourseModule.UserModel.userEmail}",
            "TXN_AMOUNT" to amount
        )
        paytmParams?.let {
            paymentViewModel.apiCallGenerateChecksumPayTm(it)
        }
    }

    /**
     * Saves the transaction of the current course.
     */
    fun apiSaveTransaction() {
        if (isNetConnected(this@CourseDetailActivity)) {
            course?.courseId?.toInt()?.let { id ->
                DialogInfo.showProgressDialog(this@CourseDetailActivity)
                // The price is sent as text, e.g. 400.0 becomes "400.0".
                paymentViewModel.saveTransaction(id, couponId!!, "", totalPayablePrice.toString())
            }
        } else {
            Toast.makeText(
                this@CourseDetailActivity,
                getString(R.string.please_connect_to_internet),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Calculates the payable price from the applied coupon and updates the pricing bar.
     */
    fun decideCouponDiscount() {
        val coupon = paymentViewModel.getCouponModel().value
        course?.let {
            val offerPrice = it.courseOfferPrice ?: 0.0
            val discountValue = coupon?.discountValue ?: 0.0
            if (coupon != null) {
                when (coupon.discountType) {
                    // Flat discount
                    1 -> totalPayablePrice = if (offerPrice > discountValue) offerPrice - discountValue else 0.0
                    // Percentage discount
                    2 -> {
                        // Percentage discount is taken from the offer price, e.g. 20 on an offer
                        // price of 500 gives 100 off and a payable price of 400. A discount that
                        // reaches or exceeds the offer price gives 0.0, never a negative price.
                        val discountAmount = discountValue * offerPrice / 100.0
                        totalPayablePrice = if (offerPrice > discountAmount) offerPrice - discountAmount else 0.0
                    }
                }
                // This runs for any coupon, even one whose discountType is neither 1 nor 2. In
                // that case totalPayablePrice keeps its previous value and is still shown, rounded
                // to whole rupees, e.g. 399.6 is shown as 400.
                binding.txtOfferedPricePayable.text =
                    "${getString(R.string.rsSymbol)} ${totalPayablePrice?.roundToInt()}"
                // A payable price of exactly 0.0 changes the button to the "get now" text.
                binding.txtBuyNowCourse.text =
                    getString(if (totalPayablePrice == 0.0) R.string.get_now else R.string.buy_this_course)
            }
        }
    }

    /**
     * Converts the coupon to JSON.
     *
     * @param couponModel The applied coupon.
     *
     * @return The coupon as JSON, or an empty string if there is no coupon.
     */
    fun getCouponJsonInfo(couponModel: CouponModel?): String {
        return if (couponModel != null) {
            // The coupon is serialised with the shared Moshi instance. A null coupon yields an
            // empty string.
            val jsonAdapter = moshi.adapter(CouponModel::class.java)
            val json = jsonAdapter.toJson(couponModel)
            Timber.i("CouponJSON -> $json")
            json
        } else {
            ""
        }
    }

    /**
     * Applies the override configuration to the activity.
     *
     * @param overrideConfiguration The configuration to apply.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // Everything in the override except uiMode is replaced by the base context's current
        // configuration, so only the day/night mode of the override takes effect.
        val uiMode = overrideConfiguration.uiMode;
        overrideConfiguration.setTo(baseContext.resources.configuration);
        overrideConfiguration.uiMode = uiMode;
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Loads the package details from the API and displays a shimmer loading screen while the data is being fetched.
     */
    fun loadPackageDetails() {
        if (isNetConnected(this)) {
            showLoading()
            binding.linBottomPricingBar.visibility = View.GONE
            // No request is made when the course has no mainCategoryId.
            course?.mainCategoryId?.let { it ->
                viewModel.apiCallPackageDetail(
                    course?.courseSlug ?: "",
                    it.toInt(), isFromLibrary
                )
            }
        } else {
            showNetworkError(findViewById<ConstraintLayout>(R.id.rootLayoutNetworkError)) { loadPackageDetails() }
        }
    }

    /**
     * Check RazorPay payment status.
     *
     * @param paymentId A payment id coming from razorPay sdk
     */
    fun checkRazorpayPaymentStatus(paymentId: String) {
        if (!isNetConnected(this@CourseDetailActivity)) {
            DialogInfo.showNetworkErrorDialog(this@CourseDetailActivity) {}
            return
        }
        // The stored orderId is sent with the payment id so that the server can match them.
        paymentViewModel.checkRazorPayPaymentStatus(this@CourseDetailActivity, paymentId, orderId)
    }


    /**
     * Shows the shimmer loading screen.
     */
    fun showLoading() {
        binding.shimmerCourseDetails.visibility = View.VISIBLE
        binding.shimmerCourseDetails.startShimmer()
    }

    /**
     * Hides the shimmer loading screen.
     */
    fun hideLoading() {
        // The shimmer animation is stopped before the view is hidden.
        binding.shimmerCourseDetails.stopShimmer()
        binding.shimmerCourseDetails.visibility = View.GONE
    }

    /**
     * Starts the Paytm transaction with the prepared parameters.
     */
    fun initPaymentPaytm() {
        val service = if (PaytmMode.paytmMode == PaytmMode.PRODUCTION) {
            PaytmPGService.getProductionService()
        } else {
            PaytmPGService.getStagingService()
        }
        // This uses the params stored by apiCallGenerateChecksumPaytm, so that call has to come
        // first.
        service.initialize(PaytmOrder(paytmParams), null)
        service.startPaymentTransaction(this@CourseDetailActivity, true, true, PaytmPaymentCallback(this))
    }

    /**
     * Opens the CCAvenue payment screen.
     *
     * @param ccAvenueOrderId The order id.
     * @param amount The transaction amount.
     */
    fun initiateCCAvenueTransaction(ccAvenueOrderId: String, amount: String) {
        val intent = Intent(this@CourseDetailActivity, WebViewActivity::class.java)
        intent.putExtra(
            AvenuesParams.ACCESS_CODE,
            ServiceUtility.chkNull(MerchantDetails.ACCESS_CODE).toString().trim()
        )
        intent.putExtra(
            AvenuesParams.MERCHANT_ID,
            ServiceUtility.chkNull(MerchantDetails.MERCHANT_ID).toString().trim()
        )
        intent.putExtra(AvenuesParams.ORDER_ID, ServiceUtility.chkNull(ccAvenueOrderId).toString().trim())
        intent.putExtra(
            AvenuesParams.CURRENCY,
            ServiceUtility.chkNull(MerchantDetails.CURRENCY).toString().trim()
        )
        intent.putExtra(AvenuesParams.AMOUNT, ServiceUtility.chkNull(amount).toString().trim())
        intent.putExtra(
            AvenuesParams.REDIRECT_URL,
            ServiceUtility.chkNull(MerchantDetails.REDIRECT_CANCEL_URL).toString().trim()
        )
        intent.putExtra(
            AvenuesParams.CANCEL_URL,
            ServiceUtility.chkNull(MerchantDetails.REDIRECT_CANCEL_URL).toString().trim()
        )
        intent.putExtra(
            AvenuesParams.RSA_KEY_URL,
            ServiceUtility.chkNull(MerchantDetails.GET_RSA_URL).toString().trim()
        )
        Timber.d(
            "CC_Avenue_Params -> " +
                    ServiceUtility.chkNull(MerchantDetails.REDIRECT_CANCEL_URL).toString().trim()
        )
        startActivityForResult(intent, requestCodeCCAvenue)
    }

    /**
     * Requests a RazorPay order id for the given amount.
     *
     * @param amount The amount in rupees.
     */
    fun initiateRazorPay(amount: Double) {
        if (!isNetConnected(this@CourseDetailActivity)) {
            DialogInfo.showNetworkErrorDialog(this@CourseDetailActivity) {}
        } else {
            // The amount is multiplied by 100 to give the smallest currency unit, e.g. 499.0
            // rupees becomes 49900.0.
            paymentViewModel.generateOrderIdForRazorPay(this@CourseDetailActivity, amount * 100)
        }
    }

    /**
     * Sets up the tabs of the course, or of the package when its courses are given.
     *
     * @param packageCourses The courses of the package, or null for a single course.
     */
    fun setupTabLayoutViewPager(packageCourses: List<CourseModel>?) {
        val fragmentAdapter = ViewPagerFragmentAdapter(supportFragmentManager)
        adapter = fragmentAdapter
        fragmentAdapter.addFragment(CourseOverviewFragment.newInstance(course), getString(R.string.about))
        if (packageCourses == null) {
            // The free demo tab is hidden once the course is purchased or when its demo topic
            // count is 0.
            if (!isCoursePurchased && course?.courseFreeDemoTopicCount != 0) {
                fragmentAdapter.addFragment(
                    CourseFreeDemoFragment.newInstance(course),
                    getString(R.string.free_demo_small)
                )
            }
            fragmentAdapter.addFragment(
                CourseScheduleFragment.newInstance(course, isFromBatch),
                getString(R.string.schedule)
            )
        } else {
            fragmentAdapter.addFragment(CoursePreviewFragment.newInstance(packageCourses), getString(R.string.courses))
        }
        // With at most three tabs, a limit of 3 keeps every tab alive while swiping.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The pager opens on the last tab. For a course with a free demo the tabs are About, Free
        // demo and Schedule, so index 2 (Schedule) is selected. For a package the tabs are About
        // and Courses, so index 1 is selected.
        binding.viewPager.currentItem = adapter!!.mFragmentList.size - 1
    }

    /**
     * Shows the dialog to enter a promo code.
     *
     * @param activity The activity showing the dialog.
     * @param applyAction Called when a promo code is applied.
     */
    fun showEnterPromoCodeDialog(activity: Activity?, applyAction: (promoCode: CharSequence, dialog: Dialog) -> Unit) {
        activity?.let {
            // Any dialog already open is dismissed first, because DialogInfo keeps a single dialog
            // reference that is replaced next.
            DialogInfo.dismissDialog(it)
            DialogInfo.dialog = MyDialog(it).getMyDialog(R.layout.dialog_enter_promo_code)
            DialogInfo.dialog?.let { promoDialog ->
                promoDialog.findViewById<TextView>(R.id.txtCancel)
                    .setOnClickListener(DismissDialogClickListener(it, this, applyAction))
                promoDialog.findViewById<TextView>(R.id.txtApply)
                    .setOnClickListener(CoursePromoCodeClickListener(promoDialog, it, this, applyAction))
                promoDialog.show()
            }
        }
    }

    /**
     * Shows the dialog after a free course has been added.
     */
    fun showFreeCourseAddedSuccessDialog() {
        // The progress dialog is closed before the result dialog so the two never stack.
        DialogInfo.dismissProgressDialog()
        DialogInfo.showFreeCourseAddedSuccessDialog(this@CourseDetailActivity, ShowFreeCourseAddedSuccessDialogAction(this))
    }

    /**
     * Shows the dialog after a successful payment.
     */
    fun showPaymentSuccessDialog() {
        DialogInfo.dismissProgressDialog()
        DialogInfo.showPaymentSuccessDialog(this@CourseDetailActivity, ShowPaymentSuccessDialogAction(this))
    }

    /**
     * Opens the RazorPay checkout for the given order.
     *
     * @param razorPayOrderId The RazorPay order id.
     */
    fun startRazorPayPayment(razorPayOrderId: String) {
        val checkout = Checkout()
        // The key has to be set before open().
        checkout.setKeyID(CourseModule.RAZORPAY_KEY_ID)
        try {
            val options = JSONObject()
            options.put("name", SharePref.getSharePreferenceStringValue("NAME"))
            options.put("theme.color", "#2289e6")
            options.put("currency", "INR")
            options.put("order_id", razorPayOrderId)
            totalPayablePrice?.let {
                // The same ×100 conversion as in initiateRazorPay. The amount key is left out when
                // totalPayablePrice is null.
                options.put("amount", it * 100)
            }
            val retry = JSONObject()
            retry.put("enabled", true)
            // RazorPay checkout allows up to 4 retries of a failed attempt.
            retry.put("max_count", 4)
            options.put("retry", retry)
            val prefill = JSONObject()
            prefill.put("email", SharePref.getSharePreferenceStringValue("EMAIL"))
            prefill.put("contact", SharePref.getSharePreferenceStringValue("mobile_number"))
            options.put("prefill", prefill)
            checkout.open(this@CourseDetailActivity, options)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this@CourseDetailActivity, "Error in payment: " + e.message, Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }

    /**
     * Sets the title of the toolbar.
     *
     * @param title The title to set.
     */
    fun setToolbarTitle(title: String?) {
        // A null title clears the toolbar title.
        binding.toolbar.title = title ?: ""
    }

    lateinit var paymentViewModel: PaymentViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The transaction status is requested for every result code, including a cancelled screen,
        // because the outcome is read from the server by orderId and not from the returned intent.
        if (requestCode == requestCodeCCAvenue) {
            DialogInfo.showProgressDialog(this@CourseDetailActivity)
            paymentViewModel.apiCallGetCCAvenueTransactionStatus(orderId)
        }
    }

    /**
     * Initializes the activity and sets up the necessary components.
     *
     * @param savedInstanceState The saved instance state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SharePref.initializeSharePref(this)
        // isCoursePurchased lives in the companion object and outlives earlier instances, so it is
        // reset before this screen builds its tabs.
        resetCoursePurchasedValueToFalse()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_detail)
        binding.lifecycleOwner = this
        // The payment option is preselected only when exactly one payment SDK is configured.
        // Otherwise it stays empty until the user picks one.
        if (SharePref.getSharedPreferenceIntValue("total_payment_sdks") == 1)
            selectedPaymentOption =
                SharePref.getSharePreferenceStringValue("current_payment_sdk")
        SharePref.initializeSharePref(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        binding.toolbar.title = getString(R.string.app_name)
        courseDetailViewModelFactory = CourseDetailViewModelFactory(application)
        viewModel = ViewModelProvider(
            this,
            courseDetailViewModelFactory
        ).get(CourseDetailViewModel::class.java)
        binding.viewModel = viewModel
        paymentViewModelFactory = PaymentViewModelFactory(application)
        paymentViewModel = ViewModelProvider(
            this,
            paymentViewModelFactory
        ).get(PaymentViewModel::class.java)

        isFromBatch = intent.getBooleanExtra("is_from_batch", false)
        isFromLibrary = intent.getBooleanExtra("is_from_library", false)
        course = intent?.extras?.getParcelable("Course")
        course?.isFromBatch = isFromBatch
        setToolbarTitle(course?.courseTitle)
        if (isFromBatch) {
            binding.imgCourseDetail.visibility = View.GONE
            binding.linBottomPricingBar.visibility = View.GONE
        }

        //Checking if this is course package or not
        if (course?.isPackage!!) {
            loadPackageDetails()
        } else {
            loadCourseDetails()
        }

        // These module-wide callbacks point at this instance, so the most recently created detail
        // screen receives them. Once the profile is saved, the buyer goes on as Get Now does.
        CourseModule.completeProfileListener =
            completeProfileListener@{-> BuyNowClickListener(this).onClick(binding.txtBuyNowCourse) }

        //Observers
        paymentViewModel.getSaveTransaction().observe(this, PurchaseResultObserver<Any>(this))
        viewModel.courseDetails?.observe(this, CourseModelObserver<Any>(this))
        viewModel.errorMessage.observe(this, CourseDetailErrorObserver<Any>(this))
        paymentViewModel.getCouponErrorMessage().observe(this, CourseDetailObserver(3, this))
        paymentViewModel.getCouponModel().observe(this, CouponAppliedObserver<Any>(this))
        viewModel.packageDetails.observe(this, CourseDetailPackagesObserver(this))
        paymentViewModel.getErrorMessage().observe(this, CourseDetailPaymentObserver(1, this))
        paymentViewModel.getOrderId().observe(this, CourseDetailObserver(4, this))
        paymentViewModel.getPaytmChecksumResponse().observe(this, PaytmChecksumObserver<Any>(this))
        paymentViewModel.getPaytmTransactionResponse().observe(this, PaytmTransactionObserver<Any>(this))
        paymentViewModel.getCcAvenueTransactionResponse().observe(this, CcAvenueTransactionObserver<Any>(this))
        paymentViewModel.getRazorPayOrderId().observe(this, CourseDetailObserver(0, this))
        paymentViewModel.getRazorpayPaymentStatus().observe(this, CourseDetailPaymentObserver(0, this))
        paymentViewModel.getRazorpayPaymentStatusError().observe(this, CourseDetailObserver(1, this))
        paymentViewModel.getRazorpayPaymentCancelStatus().observe(this, CourseDetailObserver(2, this))
        CourseModule.packageBuyedSuccess =
            packageBuyedSuccess@{-> if (course?.isPackage == true) loadPackageDetails() else loadCourseDetails() }


        //Clicks
        binding.txtBuyNowCourse.setOnClickListener(BuyNowClickListener(this))
        binding.txtHaveCoupon.setOnClickListener(PromoCodeClickListener(this))
        binding.removeCouponBtn.setOnClickListener(CouponRemoveClickListener(this))
        CourseApplication.initializeSdk(this@CourseDetailActivity)
    }

    /**
     * Callback for when an item in the options menu is selected.
     *
     * @param item The menu item that was selected.
     *
     * @return `true` if the menu item was handled, `false` otherwise.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                // The home arrow acts like the back button, and the item is still passed to super.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Invoked when razor pay sdk triggers an error.
     *
     */
    override fun onPaymentError(code: Int, response: String?) {
        // The response must be JSON with error.description. Anything else is reported in a toast
        // and stops here.
        val error = try {
            JSONObject(response!!).getJSONObject("error").getString("description")
        } catch (e: Exception) {
            Toast.makeText(this@CourseDetailActivity, "Error in payment: " + e.message, Toast.LENGTH_LONG).show()
            return
        }
        // A cancellation is reported to the server for the current orderId and is not checked as a
        // payment, so the return below skips the status check.
        if (error.contains("cancelled")) {
            if (!isNetConnected(this@CourseDetailActivity)) {
                DialogInfo.showNetworkErrorDialog(this@CourseDetailActivity) {}
            } else {
                paymentViewModel.razorPayPaymentCancel(orderId)
            }

            return
        }
        // For any other error, the payment id is read from error.metadata so that the server can
        // decide the final status.
        val paymentId = try {
            JSONObject(response!!).getJSONObject("error").getJSONObject("metadata").getString("payment_id")
        } catch (e: Exception) {
            Toast.makeText(this@CourseDetailActivity, "Error in payment: " + e.message, Toast.LENGTH_LONG).show()
            return
        }
        checkRazorpayPaymentStatus(paymentId)
    }

    /**
     * Invoked when razor pay sdk triggers success callback.
     *
     */
    override fun onPaymentSuccess(paymentId: String?) {
        // A null payment id from the SDK is ignored.
        paymentId?.let {
            checkRazorpayPaymentStatus(paymentId)
        }
    }

    /**
     * Called when the activity resumes from the background.
     * Handles data refresh if required.
     */
    override fun onResume() {
        super.onResume()

        //This is to handle refresh functionality
        if (RefreshFlags.isCourseDetailsRefreshRequired) {
            // The flag is cleared before reloading so the reload happens only once per request.
            RefreshFlags.isCourseDetailsRefreshRequired = false
            binding.linBottomPricingBar.visibility = View.GONE
            // The adapter is detached so the old tab fragments are dropped before the fresh data
            // builds new ones.
            binding.viewPager.adapter = null
            if (course?.isPackage!!) loadPackageDetails() else loadCourseDetails()
            // A full reload already brings fresh progress, so the chapter refresh below is
            // skipped.
            return
        }

        GlobalScope.launch(Dispatchers.Default) {
            refreshChaptersForUpdatedProgressIfNeeded(this@CourseDetailActivity)
        }
    }

    /**
     * Shows a transaction failure dialog.
     * @param message The message shown in the dialog.
     * @param isFailed Whether the order has failed.
     */
    fun showTransactionFailedDialog(message: String, isFailed: Boolean) {
        SharePref.initializeSharePref(this@CourseDetailActivity)
        // The talk-to-us flag is cleared each time a failure is shown. The action below opens the
        // form unless the flag has been set since.
        SharePref.saveSharedPreferenceBooleanValue("is_talk_to_us_submitted", false)

        DialogInfo.showPaymentFailedDialog(
            this@CourseDetailActivity,
            message,
            closeListener = {
                DialogInfo.dismissDialog(this@CourseDetailActivity)
            },
            retryPaymentListener = {
                apiCallBuyCoursePlaceOrder(selectedPaymentOption)
            },
            talkToUsListener = {
                // Toast should be shown if talk to us form is submitted.
                if (SharePref.getSharedPreferennceBooleanValue("is_talk_to_us_submitted")) {
                    Toast.makeText(
                        this@CourseDetailActivity,
                        getString(R.string.already_submitted),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The form opens only when both the course id and the title are present.
                    course?.courseId?.toInt()?.let { id ->
                        course?.getTitle?.let { title ->
                            CourseModule.openTalkToUs?.invoke(this, title, id)
                        }
                    }

                }
            },
            orderId = orderId,
            isFailed = isFailed,
            courseName = course?.getTitle,
            courseOfferPrice = course?.courseOfferPrice
        )
    }

    /**
     * These values are shared by every instance of this screen. Only isCoursePurchased is reset in
     * onCreate, and totalPayablePrice keeps its last value until it is recalculated.
     */
    companion object {
        /**
         *To observe coursepurchased value when user buy a course or package
         */
        var isCoursePurchased: Boolean = false

        /**
         * To manually assign coursePurchased = false
         */
        fun resetCoursePurchasedValueToFalse() {
            isCoursePurchased = false
        }

        /**
         * Stores course/package price.
         */
        var totalPayablePrice: Double? = null
    }


}
