/*
 * Shows one package's papers, its price and its buy and coupon controls. onCreate reads the intent
 * extras, registers observers on the package, mock test and purchase view models, then asks for
 * the package details. Network results and a local database read both fill arrayListPapersGlobal;
 * the paper-type chips narrow it into listToBeFiltered, and the status chips narrow that again
 * before PapersAdapter shows it. The price state (valueAfterDiscount, couponCodePrice,
 * couponCodeId, couponDetailObject) is set by setpackagevalues and the coupon paths, and the buy
 * and payment calls read it.
 */
package com.garnetia.activities

import android.content.res.Configuration
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.PackageFilterAdapter
import com.garnetia.adapters.PapersAdapter
import com.garnetia.adapters.TestpapersFiltersAdapter
import com.garnetia.database.MyDB
import com.garnetia.dialogs.CompleteProfileDialog
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.CouponModel
import com.garnetia.models.CurrentPackageModel
import com.garnetia.models.FilterPaperModel
import com.garnetia.models.PaperTypeModel
import com.garnetia.models.PapersModel
import com.garnetia.models.UserModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.utils.SetUpToolBar
import com.garnetia.utils.SharePref
import com.garnetia.utils.getStringByLocale
import com.garnetia.viewmodels.MockTestViewModel
import com.garnetia.viewmodels.PackagesViewModel
import com.garnetia.viewmodels.PurchasesViewModel
import com.garnetia.viewmodels.TransactionsViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import io.reactivex.disposables.CompositeDisposable
import java.text.DecimalFormat
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_test_papers_list.*
import org.jetbrains.anko.doAsync
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.roundToInt

class PackageDetailsActivity : BaseActivity() {

    lateinit var description: String
    lateinit var descriptionHindi: String
    var paperId: Int = 0
    var selectedPaperName: String = ""
    var packagePrice: String = "0.00"
    /**
     * Raw JSON of the applied coupon, or empty when none. It is passed to payment selection and
     * saveTransaction, and its "id" field becomes couponCodeId.
     */
    var couponDetailObject: String = ""
    /**
     * Taken from the intent and handed to every PapersAdapter built.
     */
    var transactionCount: Int = 0
    /**
     * JSON array of paper types from the intent. It defaults to "[]", which gives only the "All"
     * chip.
     */
    var jsonArrayPapertype: String = ""
    var isFromLibrary: Boolean = false
    private var adView: AdView? = null
    /**
     * Status chips in the order all, paused, unattempted, attempted. A chip's index is the
     * filterType value that filterList() switches on.
     */
    var filterList = ArrayList<FilterPaperModel>()
    /**
     * Papers left after the paper-type choice, and the input to the status filter. When "All" is
     * chosen it is the same object as arrayListPapersGlobal, so refilling that list in place also
     * changes this one.
     */
    var listToBeFiltered = ArrayList<PapersModel>()
    var mtestpapersFilterAdapter: TestpapersFiltersAdapter? = null
    var packageFilterAdapter: PackageFilterAdapter? = null
    var mTestsAdapter: PapersAdapter? = null
    var packageSlug: String = ""
    var categorySlug: String = ""
    var packageId: Int = 0
    var categoryId: Int = 0
    /**
     * 0 means no coupon is applied; calculatePriceAfterDiscount sets it and the remove-coupon
     * button resets it.
     */
    var couponCodeId: Int = 0
    var packageDetailTitle: String = ""
    /**
     * Passed to every view-model request started here.
     */
    val compositeDisposable = CompositeDisposable()
    private lateinit var packagesViewModel: PackagesViewModel
    private lateinit var mockTestViewModel: MockTestViewModel
    private lateinit var purchasesViewModel: PurchasesViewModel
    /**
     * Set only by the package-details observer. The buy button, coupon calculation, remove-coupon
     * and setFreeText read it, so they need the details to have arrived first.
     */
    lateinit var currentPackageModel: CurrentPackageModel
    /**
     * Full paper list for the package. Network lists replace it, and local reads clear it and
     * refill it in place.
     */
    var arrayListPapersGlobal: ArrayList<PapersModel> = ArrayList()
    /** How many paper lists the network has given; updatePage keeps a read only if none came meanwhile. */
    private var papersArrived = 0


    /**
     * Built by loadPaperTypes. Index 0 is always the "All" entry with id 0.
     */
    var paperTypeList: ArrayList<PaperTypeModel> = ArrayList()
    private lateinit var selectedPaperTime: String
    /**
     * Price sent to payment selection. It starts as the sale price and is replaced by a coupon
     * price; remove-coupon puts the sale price back.
     */
    var valueAfterDiscount: Double = 0.0
    /**
     * Null when no coupon is applied.
     */
    var couponCodePrice: Double? = null
    /**
     * Index of the chosen status chip, read by filterList().
     */
    var filterType: Int = 0

    /**
     * Copies the base context's configuration over the override but keeps the override's uiMode.
     * Only the day/night mode comes from the caller; the locale and everything else stay those of
     * the base context.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        val uiMode = overrideConfiguration.uiMode
        overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration())
        overrideConfiguration.uiMode = uiMode
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Shared by all instances and visible to other classes. isPurchased is reset to false on
     * create and set by the purchase-status and save-transaction observers.
     */
    companion object {
        var isPurchased = false
        var isRefresh = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_papers_list)

        adView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        adView?.loadAd(adRequest)

        // Bundle.getInt returns 0 for a missing key, so absent ids become 0. A missing slug
        // becomes "", and loadPackageDetails then sends no request.
        packageSlug = intent?.extras?.getString("package_slug") ?: ""
        categorySlug = intent?.extras?.getString("category_slug") ?: ""
        packageId = intent?.extras?.getInt("package_id") ?: 0
        categoryId = intent?.extras?.getInt("category_id") ?: 0
        packagePrice = intent?.extras?.getString("package_price") ?: "0.00"
        transactionCount = intent?.extras?.getInt("transaction_count") ?: 0
        packageDetailTitle = intent?.extras?.getString("package_name") ?: ""
        jsonArrayPapertype = intent?.extras?.getString("paper_type") ?: "[]"
        isFromLibrary = intent?.extras?.getBoolean("is_from_library", false) ?: false
        // Reset so a purchase flag left by an earlier screen does not carry into this one.
        isPurchased = false

        //Set the toolbar
        SetUpToolBar.setToolBar(toolbar, this, packageDetailTitle, true, R.drawable.ic_back_arrow, false)
        packagesViewModel = ViewModelProvider(this).get(PackagesViewModel::class.java)
        mockTestViewModel = ViewModelProvider(this).get(MockTestViewModel::class.java)
        val transactionsViewModel: TransactionsViewModel = ViewModelProvider(this).get(TransactionsViewModel::class.java)
        purchasesViewModel = ViewModelProvider(this).get(PurchasesViewModel::class.java)

        txtPriceOriginal.paintFlags = txtPriceOriginal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Setup `PapertypeAdapter`
        try {
            val jsonArray = JSONArray(jsonArrayPapertype)
            loadPaperTypes(jsonArray)
        } catch (e: Exception) {

            Log.d("PAPERTYPE_EXCEPTION", e.localizedMessage)
        }
        // Shows locally stored papers before any network reply.
        updatePage()

        // Each package delivery sets valueAfterDiscount back to the sale price, so any coupon
        // price shown before is dropped.
        packagesViewModel.getPackageJson().observe(this, Observer {
            MyApplication.dialogStop()
            if (it != null) {
                currentPackageModel = it
                valueAfterDiscount = it.salePrice
                setpackagevalues(it)
            }
        })

        packagesViewModel
                .getPaperTypes()
                .observe(this, Observer { data ->
                    data?.let { loadPaperTypes(JSONArray(it.map { t -> JSONObject().put("id", t.paperTypeId).put("name", t.paperTypeName).put("slug", t.paperTypeSlug).put("count", t.count) })) }
                })
        // A failure with a message falls back to the papers in the local database.
        packagesViewModel
                .getFailure()
                .observe(this, Observer {
                    MyApplication.dialogStop()
                    if (!it.isNullOrEmpty()) {
                        updatePage()
                    }
                })

        packagesViewModel
                .isPackageFoundLocal()
                .observe(this, Observer {
                    MyApplication.dialogStop()
                })


        packagesViewModel
                .getpapers()
                .observe(this, Observer { papers ->
                    if (papers != null) {
                        // Raising the counter makes any local read still running drop its result,
                        // so older stored papers cannot overwrite these.
                        papersArrived++
                        arrayListPapersGlobal = papers
                        // "All" types is chosen when papers arrive, so the status filter works on all of them.
                        listToBeFiltered = papers
                        setPapersRecyclerViewAdapter(papers)
                    }
                })

        mockTestViewModel
                .mockTestSuccess
                .observe(this, Observer {
                    if (it == true) {
                        // The navigation itself runs on the main thread via runOnUiThread.
                        doAsync {
                            runOnUiThread {
                                MyApplication.dialogStop()
                                Navigations.goToMockTest(this@PackageDetailsActivity, paperId, packageId, selectedPaperName, packageSlug, description, selectedPaperTime, descriptionHindi)
                            }
                        }
                    }
                })

        mockTestViewModel
                .mockTestResponseFailure
                .observe(this, Observer {
                    MyApplication.dialogStop()
                })
        // A loaded paper is kept for the instructions, then the mock test opens (as PackagesFragment does).
        mockTestViewModel
                .jsonMockTest
                .observe(this, Observer {
                    MyApplication.dialogStop()
                    // The loaded paper is stored on the application object, where the mock test
                    // screen can read it.
                    MyApplication.data = it
                    Navigations.goToMockTest(this, paperId, packageId, selectedPaperName, packageSlug, description, selectedPaperTime, descriptionHindi)
                })
        purchasesViewModel.saveTransactionSuccess
                .observe(this, Observer {
                    MyApplication.dialogStop()
                    isPurchased = true
                    onBackPressed()
                })
        purchasesViewModel.saveTransactionFailure
                .observe(this, Observer {
                    MyApplication.dialogStop()
                })

        packagesViewModel
                .getPurchaseStatus()
                .observe(this, Observer {
                    MyApplication.dialogStop()
                    // Only the status "ACTIVE" counts as purchased, and it hides the buy button.
                    isPurchased = it == "ACTIVE"
                    txtBuyPackage.visibility = if (isPurchased) View.GONE else View.VISIBLE
                })
        packagesViewModel.getPurchaseStatusFailure()
                .observe(this, Observer {
                    isPurchased = false
                    MyApplication.dialogStop()
                })

        packagesViewModel
                .getCheckCouponSuccess()
                .observe(this, Observer {
                    MyApplication.dialogStop()
                    if (it != null) {
                        calculatePriceAfterDiscount(it)
                    }
                })

        packagesViewModel.getCheckCouponFailed()
                .observe(this, Observer {
                    MyApplication.dialogStop()
                    if (!it.isNullOrEmpty()) DialogInfo.showMessageDialog(this, it)
                })

        loadPackageDetails()
        // The dialog's callback receives the entered code. The category and package ids are sent
        // as strings.
        txtApplyCoupon.setOnClickListener {
            DialogInfo.showCouponCodeDialog(this) {
                MyApplication.dialogStart(this, "")
                packagesViewModel.checkCouponCode(this, compositeDisposable, it, "$categoryId", "$packageId")
            }
        }
        txtBuyPackage.setOnClickListener {
            // A free package is saved straight away, a paid one goes to payment
            if (currentPackageModel.salePrice == 0.0) {
                saveTransaction()
            } else {
                checkForProfileComplete()
            }
        }

        txtRemoveCoupon.setOnClickListener {
            // Returns all four coupon fields to the no-coupon state, so a later purchase sends the
            // sale price and an empty coupon JSON.
            couponCodeId = 0
            couponDetailObject = ""
            couponCodePrice = null
            valueAfterDiscount = currentPackageModel.salePrice
            setpackagevalues(currentPackageModel)
            txtApplyCoupon.text = getString(R.string.apply_coupon)
            txtRemoveCoupon.visibility = View.GONE
        }
        // This order must match the cases in filterList(): 0 all, 1 paused, 2 unattempted, other
        // attempted.
        filterList.add(FilterPaperModel(R.string.all_tests, true))
        filterList.add(FilterPaperModel(R.string.paused, false))
        filterList.add(FilterPaperModel(R.string.unattempted, false))
        filterList.add(FilterPaperModel(R.string.attempted, false))
        rvFilter.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        packageFilterAdapter = PackageFilterAdapter(this, filterList, { position ->
            if (listToBeFiltered.size != 0) {
                filterType = position
                val list = filterList(listToBeFiltered)
                setPapersRecyclerViewAdapter(list)
                filterList.forEach {
                    it.isSelected = false
                }
                filterList[position].isSelected = true
                packageFilterAdapter?.notifyDataSetChanged()
            }
        })
        rvFilter.adapter = packageFilterAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the payment selection, asking to complete the profile first if it is incomplete.
     */
    fun checkForProfileComplete() {
        // A stored name that is the text "null" or empty, or a state id of 0, counts as an
        // incomplete profile. The dialog's callback then continues to payment selection with the
        // current discounted value and coupon JSON.
        if (SharePref.getSharePreferenceStringValue(UserModel.KEY_NAME) == "null" ||
                SharePref.getSharePreferenceStringValue(UserModel.KEY_NAME).isEmpty() ||
                SharePref.getSharedPreferenceIntValue(UserModel.KEY_STATE_ID) == 0) {

            val completeProfileDialog = CompleteProfileDialog(this) {
                Navigations.goToPaymentSelectionActivity(this, currentPackageModel, valueAfterDiscount, couponDetailObject)
            }
            completeProfileDialog.show(supportFragmentManager, "completeprofile")
        } else {

            Navigations.goToPaymentSelectionActivity(this, currentPackageModel, valueAfterDiscount, couponDetailObject)
        }
    }

    /**
     * When offline, no request is sent and isPurchased keeps its last value.
     */
    fun checkPurchaseItem() {
        if (ConnectionDetector.isConnectingToInternet(this)) {
            packagesViewModel.checkPurchaseItem(this, compositeDisposable, packageId)
        } else return
    }

    /**
     * Runs each time the screen comes back, for example after payment or a mock test, so the
     * papers and purchase status are read again.
     */
    override fun onResume() {
        super.onResume()
        updatePage()

        checkPurchaseItem()
    }

    /**
     * Greys the text, strikes it through and replaces it with the actual price as a whole number.
     * It also shows the free tag.
     */
    fun setFreeText(txt: TextView) {
        txt.setTextColor(ContextCompat.getColor(this, R.color.light_grey_txt_color))
        findViewById<AppCompatTextView>(R.id.freeTag).visibility = View.VISIBLE
        txt.paintFlags = txt.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        txt.text = "${getString(R.string.rs)} ${currentPackageModel.actualPrice.toInt()}"
    }

    /**
     * Clears only the strike-through bit and leaves the other paint flags as they were.
     */
    fun setNonFreeText(txt: TextView) {
        txt.setTextColor(ContextCompat.getColor(this, R.color.text_color))
        findViewById<AppCompatTextView>(R.id.freeTag).visibility = View.GONE
        txt.paintFlags = txt.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    /**
     * Records papersArrived before the background read. Example: the read starts with
     * arrivedBefore = 0, the network delivers papers meanwhile so papersArrived becomes 1, and the
     * read's result is discarded.
     */
    fun updatePage() {
        val arrivedBefore = papersArrived
        doAsync {
            // A Room-style DAO read on a background thread. The cast expects the result to be an
            // ArrayList.
            val papers = MyDB.getDb(this@PackageDetailsActivity)?.packagesDao()
                    ?.getpapersFromLocal(packageSlug, categoryId) as ArrayList<PapersModel>
            runOnUiThread {
                // A read begun before the network's papers came is older than them and is dropped.
                if (arrivedBefore == papersArrived) {
                    // Clearing and refilling keeps the same list object, so listToBeFiltered set
                    // to it earlier sees the new papers.
                    arrayListPapersGlobal.clear()
                    arrayListPapersGlobal.addAll(papers)
                    listToBeFiltered = arrayListPapersGlobal
                    setPapersRecyclerViewAdapter(papers)
                }
            }
        }
        // Cleared as soon as the read is started, not when it finishes.
        isRefresh = false
    }

    /**
     * Deselects every type so that exactly one chip ends up selected afterwards.
     */
    private fun resetFiltersArray() {
        for (i in 0 until paperTypeList.size) {
            paperTypeList[i].selected = false
        }
    }

    fun setTestPaperTypeAdapter() {
        rvTestPaperType.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mtestpapersFilterAdapter = TestpapersFiltersAdapter(this, paperTypeList, { position ->
            paperId = position
            resetFiltersArray()
            paperTypeList[position].selected = true
            // Id 0 is the "All" entry that loadPaperTypes puts first.
            if (paperTypeList[position].paperTypeId == 0) {
                listToBeFiltered = arrayListPapersGlobal

            } else {
                val list = ArrayList<PapersModel>()
                arrayListPapersGlobal.forEach {
                    if (it.paperTypeId == paperTypeList[position].paperTypeId) {
                        list.add(it)
                    }
                }
                listToBeFiltered = list
            }
            // Shows the papers of the chosen type and moves the status chips' highlight back to
            // the first chip.
            setPapersRecyclerViewAdapter(listToBeFiltered)
            filterList.forEach {
                it.isSelected = false
            }
            filterList[0].isSelected = true
            packageFilterAdapter?.notifyDataSetChanged()
            mtestpapersFilterAdapter?.notifyDataSetChanged()
        })
        rvTestPaperType.adapter = mtestpapersFilterAdapter
    }

    /**
     * A new adapter is built on each call. Its click lambdas capture this list, so a position
     * always indexes the list being shown.
     */
    fun setPapersRecyclerViewAdapter(list: ArrayList<PapersModel>) {

        rvTests.layoutManager = LinearLayoutManager(this)

        mTestsAdapter = PapersAdapter(this, list, transactionCount, { position ->
            if (SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER) != "null" &&
                    SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER).isNotEmpty()) {
                val paperName = list[position].paperName
                val selectedPaperId = list[position].paperId
                paperId = selectedPaperId
                selectedPaperName = paperName
                selectedPaperTime = list[position].paperTime
                description = list[position].paperDescription
                descriptionHindi = list[position].paperHindiDesription

                // A paper with transactions, or a free one, is loaded for the test. Any other
                // paper goes to the profile check and payment. The fields set above are what the
                // mock test observers later pass to goToMockTest.
                if (list[position].transactionCount != 0) {
                    getMocktest(selectedPaperId, list[position].pausedMockTest)
                } else if (list[position].isFree) {
                    getMocktest(selectedPaperId, list[position].pausedMockTest)
                } else {
                    checkForProfileComplete()
                }
            } else {
                Navigations.goToLogin(this, true, false)
            }
        }, {
            // Opening the analysis also needs the same stored mobile number.
            if (SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER) == "null" ||
                    SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER).isEmpty()) {
            Navigations.goToLogin(this, true, false)
            } else {
            Navigations.goToAnalysisScreen(this, it.mockTestId, it.paperId, packageId, it.paperName, it.categoryId, packageSlug)
            }
        })
        rvTests.adapter = mTestsAdapter
        // The empty message shows exactly when the list has no papers.
        noMockTestTv.visibility = if (list.size > 0) {
            View.GONE
        } else View.VISIBLE
    }

    /**
     * Shows a wait dialog and requests the paper. The result arrives through the mockTestSuccess
     * or jsonMockTest observer, and the failure observer only closes the dialog.
     */
    private fun getMocktest(paperId: Int, pausedMockTest: String?) {
        MyApplication.dialogStart(this, getString(R.string.please_wait))
        mockTestViewModel.getMockTest(compositeDisposable, packageSlug, paperId, packageId, this)
    }

    // Filter types: 1 paused, 2 unattempted, any other non-zero value attempted or paused
    private fun filterList(list: ArrayList<PapersModel>): ArrayList<PapersModel> {
        // Example: a paper with isPaused 0 and mockTestsCount 2 passes only the attempted case.
        // Case 0 returns the same list object, not a copy.
        return when (filterType) {
            0 -> list
            1 -> ArrayList(list.filter { it.isPaused != 0 })
            2 -> ArrayList(list.filter { it.isPaused == 0 && it.mockTestsCount == 0 })
            else -> ArrayList(list.filter { it.mockTestsCount > 0 || it.isPaused != 0 })
        }
    }

    /**
     * Discount type 1 takes off a fixed amount and type 2 a percentage. Example: sale 500 and
     * value 10 gives 490 for type 1 and 500 - 10*500/100 = 450 for type 2. Any other type leaves
     * the prices unchanged but still shows the coupon as applied.
     */
    fun calculatePriceAfterDiscount(model: CouponModel) {
        val salePrice = currentPackageModel.salePrice
        couponDetailObject = model.couponDetailsJson
        // getInt throws a JSONException if the coupon JSON has no "id".
        couponCodeId = JSONObject(couponDetailObject).getInt("id")
        if (model.discountType == 1) {
            couponCodePrice = salePrice - model.value
            // DecimalFormat("#") prints a whole number; the stored value keeps its fraction.
            txtPriceDiscounted.text = getString(R.string.rs) + " " + DecimalFormat("#").format(couponCodePrice!!)
            valueAfterDiscount = couponCodePrice!!
        } else if (model.discountType == 2) {
            couponCodePrice = salePrice - model.value * salePrice / 100
            txtPriceDiscounted.text = getString(R.string.rs) + " " + DecimalFormat("#").format(couponCodePrice!!)
            valueAfterDiscount = couponCodePrice!!
        }
        setNonFreeText(txtPriceDiscounted)
        txtApplyCoupon.text = "" + model.code + " " + "applied successfully"
        txtRemoveCoupon.visibility = View.VISIBLE
    }

    /**
     * When offline, only an error dialog appears. When online, the request sends the package id,
     * coupon id, package JSON, an empty string, the coupon JSON and "0", and the
     * saveTransactionSuccess observer then marks the package purchased and leaves.
     */
    fun saveTransaction() {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
        } else {
            MyApplication.dialogStart(this, "")
            purchasesViewModel.saveTransaction(this, compositeDisposable, currentPackageModel.packageId, couponCodeId,
                    currentPackageModel.packageString, "", couponDetailObject, "0")
        }
    }

    /**
     * Prices are shown truncated by toInt, so 499.99 becomes 499. Example: actual 1000 and sale
     * 750 gives (250*100/1000) = 25% OFF. If both prices are 0, the division gives NaN, roundToInt
     * throws, and the catch leaves the old text.
     */
    fun setpackagevalues(model: CurrentPackageModel) {
        txtPriceDiscounted.text = getString(R.string.rs) + " " + model.salePrice.toInt()
        txtPriceOriginal.text = getString(R.string.rs) + " " + model.actualPrice.toInt()
        setNonFreeText(txtPriceDiscounted)
        try {
            discountPercentTv.text = ((model.actualPrice - model.salePrice) * 100 / model.actualPrice).roundToInt().toString() + "% OFF"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // For a free package the coupon, offer, discount and original-price views are hidden, and
        // the buy button adds the package to purchases.
        if (model.salePrice == 0.0) {
            txtApplyCoupon.visibility = View.GONE
            offerAvailTxt.visibility = View.GONE
            discountPercentTv.visibility = View.GONE
            txtPriceOriginal.visibility = View.GONE
            txtBuyPackage.text = getString(R.string.add_to_my_purchases)
            txtPriceDiscounted.text = getStringByLocale(R.string.free)
            setFreeText(txtPriceDiscounted)
        } else {
            discountPercentTv.text = ((model.actualPrice - model.salePrice) * 100 / model.actualPrice).roundToInt().toString() + "% OFF"
        }
        // Rebuilds the type chips from the package JSON's "paper_types". If parsing fails the
        // exception is swallowed and the earlier chips stay.
        val packageString = currentPackageModel.packageString
        try {
            val paperTypeArray = JSONObject(packageString).getJSONArray("paper_types")
            loadPaperTypes(paperTypeArray)
        } catch (e: Exception) {
        }
    }


    /**
     * Offline, it returns before showing the dialog, so only local papers are shown.
     */
    fun loadPackageDetails() {
        if (!ConnectionDetector.isConnectingToInternet(this))
            return
        MyApplication.dialogStart(this, "")
        if (packageSlug.isNotEmpty()) {
            packagesViewModel.fetchPackageDetails(compositeDisposable, packageSlug, categoryId, packageId, this, isFromLibrary)
        }
    }


    // Method to load the paper types
    private fun loadPaperTypes(jsonArray: JSONArray) {
        paperTypeList = ArrayList()
        val paperTypeModel = PaperTypeModel(0, "All", "", 0)
        paperTypeModel.selected = true
        paperTypeList.add(paperTypeModel)
        val summaryCount = jsonArray.length()
        var countTotal = 0
        for (i in 0 until summaryCount) {
            val item = jsonArray.getJSONObject(i)
            val paperId = item.getInt("id")
            val papername = item.optString("name", "")
            val paperslug = item.optString("slug", "")
            val paperCount = item.optInt("count", 0)
            val paperTypeModelForList = PaperTypeModel(paperId, papername, paperslug, paperCount)
            countTotal += item.optInt("count", 0)
            if (paperTypeModelForList.count > 0)
                paperTypeList.add(paperTypeModelForList)
        }
        paperTypeList[0].count = countTotal
        for (i in arrayListPapersGlobal) {
            Log.d("PAPERTYPE_____", "" + i.id)
        }
        // Binds a new adapter to the fresh list, so the chip selection starts again at "All".
        setTestPaperTypeAdapter()

    }
}
