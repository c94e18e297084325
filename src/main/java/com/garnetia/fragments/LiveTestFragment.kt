/*
 * Shows a paged list of live-test packages under a horizontal category filter, and turns a tap on
 * a package into registration, payment or starting the test. onViewCreated builds the view models
 * and the list adapter, requests the first page and the categories, then keepObserving routes each
 * LiveData result into the shared list, the paging state (page, lastPage, isLoading) and the
 * filter bar. Starting a test runs through handleClick, getMockTest, the jsonMockTest observer and
 * dataParsing. dataParsing copies the paper's sections, questions, options and report types into
 * the local database on a background thread, then opens one of three test screens. selectedPackage
 * carries the tapped package along that whole chain.
 */
package com.garnetia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.LiveTestAdapter
import com.garnetia.adapters.LiveTestFiltersAdapter
import com.garnetia.dialogs.CompleteProfileDialog
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.CurrentPackageModel
import com.garnetia.models.LiveTestModel
import com.garnetia.models.OverFlowMenuModel
import com.garnetia.models.PackageLiveTest
import com.garnetia.models.SaveTransactionModel
import com.garnetia.models.UserModel
import com.garnetia.models.mock_test.Data
import com.garnetia.models.mock_test.Direction
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.CategoryViewModel
import com.garnetia.viewmodels.MockTestViewModel
import com.garnetia.viewmodels.PackagesViewModel
import com.garnetia.viewmodels.PurchasesViewModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_live_test.*
import org.jetbrains.anko.doAsync
import org.json.JSONObject
import unnamed.MockTestDatabaseRunnable
import com.garnetia.database.MyDB
import com.garnetia.models.SectionModel
import com.garnetia.models.OptionsModel
import com.garnetia.models.MockQuestionsModel
import com.garnetia.models.SelectedOptionsModel
import com.garnetia.models.QuestionReportModel
import com.garnetia.models.PapersModel
import com.garnetia.apiManager.FastNetworking
import java.lang.reflect.Type

class LiveTestFragment : Fragment() {

    lateinit var categoriesViewModel: CategoryViewModel
    /**
     * Category filter now in force, 0 for the "All" entry; paging and the refresh after
     * registration reuse it.
     */
    private var categoryId = 0
    /**
     * Set by the list click callback before any login or profile check; dataParsing later reads
     * its id, first paper and mainCategoryId.
     */
    private var selectedPackage: PackageLiveTest? = null
    private lateinit var packagesViewModel: PackagesViewModel
    private lateinit var purchasesViewModel: PurchasesViewModel
    private lateinit var currentPackageModel: CurrentPackageModel
    private lateinit var mockTestViewModel: MockTestViewModel
    /**
     * Stays null if no activity is attached when setOngoingAdapter runs.
     */
    var adapterLiveTest: LiveTestAdapter? = null
    /**
     * Copied from "_data.last_page" of the latest response; the load-more callback stops asking
     * once page reaches it.
     */
    var lastPage = 0
    /**
     * Guards against duplicate page requests. Set to true before a fetch and cleared by the
     * success and failure observers and by onDestroyView.
     */
    var isLoading = false
    /**
     * Passed into every view model request so that onDestroyView can drop them all at once.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * The adapter holds this same list, so appending to it and calling notifyDataSetChanged
     * updates the screen. Each page is appended, and a reload clears it first.
     */
    var list = ArrayList<PackageLiveTest>()
    /**
     * One-based page number sent with each fetchLiveTest call.
     */
    var page = 1

    /**
     * Codes compared against PackageLiveTest.clickBtn in handleClick to choose the action for a
     * tap.
     */
    companion object{
        val REGISTOR_CLICK_NUM = 1
        val PAYMENT_CLICK_NUM = 2
        val START_NOW_CLICK_NUM = 3
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_live_test, container, false)
    }

    /**
     * setOngoingAdapter runs before the first fetch so that the adapter and list exist when the
     * response arrives. Observers are attached afterwards; LiveData hands the latest value to a
     * new observer, so a fast response is not lost.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fresh per view; only the payment branch of handleClick fills it in.
        currentPackageModel = CurrentPackageModel()
        // ViewModelProvider(this) scopes each view model to this fragment, so they survive
        // configuration changes while the fragment does.
        packagesViewModel = ViewModelProvider(this).get(PackagesViewModel::class.java)
        categoriesViewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)
        purchasesViewModel = ViewModelProvider(this).get(PurchasesViewModel::class.java)
        mockTestViewModel = ViewModelProvider(this).get(MockTestViewModel::class.java)
        setOngoingAdapter()
        // This loading dialog is closed by dialogStop in the live-test success or failure
        // observer.
        activity?.let {
            MyApplication.dialogStart(it, "")
        }
        activity?.let {
            // The first request always uses category 0, matching the "All" entry that the filter
            // bar starts with selected.
            packagesViewModel.fetchLiveTest(compositeDisposable, 0,it,page)
        }
        activity?.let {
            categoriesViewModel.getCategories(compositeDisposable, it)
        }
        keepObserving()
    }

    /**
     * Clearing the disposables drops requests still in flight, and resetting isLoading lets a
     * recreated view page again.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
        isLoading = false
        super.onDestroyView()
    }

    fun keepObserving(){
        // Every observer is bound to viewLifecycleOwner, so each one detaches when the view is
        // destroyed.
        categoriesViewModel.succes.observe(viewLifecycleOwner, Observer { categories ->
            categories?.let {
                // The filter bar is rebuilt from the response with "All" (id 0, marked selected)
                // first, followed by one entry per category.
                val menuList = ArrayList<OverFlowMenuModel>()
                menuList.add(OverFlowMenuModel(0,"All","",false,true,"", java.util.ArrayList(),"",""))
                for(i in categories.indices){
                    menuList.add(OverFlowMenuModel(categories[i].categoryId,categories[i].categoryName,categories[i].slug,false,false,categories[i].categoryHindi,
                        categories[i].subCategoryList,categories[i].subCatStr
                    ))
                }
                activity?.let {
                    // A filter tap resets to page 1, empties the list and records the id. A fetch
                    // follows only when the tapped entry reports itself selected; for example,
                    // selecting id 5 requests category 5, page 1.
                    LiveTestFiltersAdapter(it, menuList)  {
                        page = 1
                        list.clear()
                        categoryId = it.id
                        if(it.selected){
                            activity?.let {
                                packagesViewModel.fetchLiveTest(compositeDisposable, categoryId, it,page)
                            }
                        }
                    }
                }.also { rvLiveTestType.adapter = it }
            }
        })
        categoriesViewModel.failureMessage.observe(viewLifecycleOwner, Observer { failureMessage ->
            MyApplication.dialogStop()
            activity?.let {
                DialogInfo.showErrorDialog(it, failureMessage, getString(R.string.oops), null, getString(R.string.ok))
            }
        })
        packagesViewModel.getLiveTestResponse().observe(viewLifecycleOwner, Observer {
            val successResponse = it as JSONObject
            // lastPage is read straight from the raw JSON before Gson maps the whole response into
            // LiveTestModel.
            lastPage = successResponse.getJSONObject("_data").getInt("last_page")
            isLoading = false
            val gson = GsonBuilder().create()
            val fromJson = gson.fromJson(successResponse.toString(), LiveTestModel::class.java)
            noOngoingTestSeriesLayout.visibility = View.GONE
            rvLiveTestOngoing.visibility = View.VISIBLE
            // Each package's first paper is cached into the papers table off the main thread,
            // while the list update below carries on without waiting.
            doAsync {
                for (i in 0 until fromJson?.data?.packageData!!.size) {
                    val paper = fromJson?.data?.packageData!![i].papers[0]
                    val model = PapersModel(paper.id, paper.slug, "",
                        paper.categoryId, paper.name, paper.hindiName, paper.slug, paper.paperTypeId, "", "",
                        paper.sectionWiseTime,
                        paper.sectionRestriction, paper.submitOn, paper.pausePaper, paper.questionTimer,
                        paper.time, paper.warningTime.toLong(), paper.releaseDate, paper.isFree, 0.0, paper.questionCount,
                        0, "", 0, 0, 0, paper.paperAttempt, 0, "0", "0",false,"0")
                    // A cached paper starts with its elapsed time equal to its full time.
                    model.paperTimeElapsed = model.paperTime
                    MyDB.getDb(activity!!)?.packagesDao()?.insertIntoPapersTable(model)
                }
            }
            // Pages accumulate in list; after a reset, page 1 repopulates it from empty.
            list.addAll(fromJson?.data?.packageData!!)
            adapterLiveTest?.notifyDataSetChanged()
            MyApplication.dialogStop()
        })
        packagesViewModel.getFailure().observe(viewLifecycleOwner, Observer { failureMessage ->
            MyApplication.dialogStop()
            isLoading = false
            // Any non-empty failure message swaps the list for the empty-state layout; a null or
            // empty one only stops loading.
            if (failureMessage != null && failureMessage.isNotEmpty()) {
                noOngoingTestSeriesLayout.visibility = View.VISIBLE
                rvLiveTestOngoing.visibility = View.GONE
            }
        })
        // After a registration is saved, the current category is reloaded from page 1 so the list
        // is rebuilt from fresh data.
        purchasesViewModel.saveTransactionSuccess.observe(viewLifecycleOwner, Observer {
            val successObj = it as SaveTransactionModel
            MyApplication.dialogStop()
            activity?.let {
                page = 1 ; list.clear()
                packagesViewModel.fetchLiveTest(compositeDisposable, categoryId, it,
                    page
                )
            }
        })

        purchasesViewModel.saveTransactionFailure.observe(viewLifecycleOwner, Observer {
            val failureMessage = it as String?
            MyApplication.dialogStop()
            if (failureMessage != null && failureMessage.isNotEmpty()) {
                activity?.let {
                    DialogInfo.showErrorDialog(it, failureMessage, getString(R.string.error), null,
                        getString(R.string.ok)
                    )
                }
            }
        })
        // The mock test payload requested by the START_NOW branch of handleClick arrives here and
        // is handed on to dataParsing.
        mockTestViewModel.jsonMockTest.observe(
            viewLifecycleOwner,
            Observer<Data> { data -> MyApplication.dialogStop()
                dataParsing(data) })
    }

    /**
     * Sets up both recycler layouts and creates LiveTestAdapter with two callbacks: one for a tap
     * on a package and one that loads the next page.
     */
    fun setOngoingAdapter(){
        var categoryData = SharePref.getSharePreferenceStringValue("category_list")
        val gSon = Gson()
        val rType: Type = object : TypeToken<java.util.ArrayList<OverFlowMenuModel?>?>() {}.type
        var categoryList = gSon.fromJson<ArrayList<OverFlowMenuModel>>(if (categoryData.trim().isEmpty()) "[]" else categoryData, rType)
        categoryList = ArrayList<OverFlowMenuModel>(categoryList.map {
            it.selected = false
            it
        })
        categoryList.add(0,OverFlowMenuModel(0,"All","",false,true,"", java.util.ArrayList(),"",""))
        rvLiveTestType.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL,false)
        rvLiveTestOngoing.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL,false)
        adapterLiveTest = activity?.let {
            LiveTestAdapter(it, list, { packageModel -> run { selectedPackage = packageModel
                // A stored mobile number means the user is logged in
                if(!(SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER).equals("null") || SharePref.getSharePreferenceStringValue(
                        UserModel.KEY_MOBILE_NUMBER).isEmpty())) {
                    // A logged-in user still needs a name and a nonzero state id. Otherwise
                    // CompleteProfileDialog opens and calls handleClick with the same package once
                    // it completes.
                    if(SharePref.getSharePreferenceStringValue(UserModel.KEY_NAME).equals("null") || SharePref.getSharePreferenceStringValue(
                            UserModel.KEY_NAME).isEmpty() || SharePref.getSharedPreferenceIntValue(UserModel.KEY_STATE_ID) == 0){
                        CompleteProfileDialog(activity!!) { handleClick(packageModel) }.show(activity!!.supportFragmentManager,"completeprofile")
                    }else handleClick(packageModel)
                }else Navigations.goToLogin(activity!!,true,false)
                }
            }, {
                // Load-more example: with lastPage 3 and page 1, page becomes 2 and is fetched.
                // isLoading blocks further calls until the response or failure observer clears it.
                if(page<lastPage && !isLoading) {
                    isLoading = true
                    page++
                    activity?.let {
                        packagesViewModel.fetchLiveTest(compositeDisposable, categoryId, it, page)
                    }
                }
            } )
        }
        rvLiveTestOngoing.adapter = adapterLiveTest
    }

    /**
     * Chooses the action from clickBtn; a value other than the three codes does nothing.
     */
    fun handleClick(it: PackageLiveTest){
        if(it.clickBtn == REGISTOR_CLICK_NUM){
            // With no connection only the internet error dialog is shown, and no request is made.
            if(activity?.let{ !ConnectionDetector.isConnectingToInternet(it) }!!) {
                DialogInfo.showInternetErrorDialog(activity!!)
            }else{
                MyApplication.dialogStart(activity!!, "")
                // Registers for the package with zero and empty payment values; the outcome
                // arrives through the saveTransactionSuccess or saveTransactionFailure observer.
                purchasesViewModel.saveTransaction(
                    activity!!,
                    compositeDisposable,
                    it.id,
                    0,
                    "",
                    "",
                    "",
                    "0"
                )
            }
        }else if(it.clickBtn == PAYMENT_CLICK_NUM){
            currentPackageModel.packageId = it.id
            currentPackageModel.categoryId = it.categoryId
            currentPackageModel.packagename = it.name
            currentPackageModel.packageString = it.slug
            currentPackageModel.actualPrice =
                if(it.actualPrice.isNotEmpty()) it.actualPrice.toDouble() else 0.0
            currentPackageModel.salePrice =
                if(it.salePrice!=null) it.salePrice.toString().toDouble() else 0.0
            currentPackageModel.endDate = it.endDate
            currentPackageModel.startDate = it.startDate
            currentPackageModel.packageString = ""
            Navigations.goToPaymentSelectionActivity(activity!!,currentPackageModel, 0.0,"")
        }else if(it.clickBtn == START_NOW_CLICK_NUM){
            // A please-wait dialog opens, then the mock test is requested by package slug, first
            // paper id and package id. The reply comes back through jsonMockTest.
            activity?.let{
                MyApplication.dialogStart(it, getString(R.string.please_wait))
            }
            activity?.let { fragmentActivity ->
                isLoading = true
                mockTestViewModel.getMockTest(
                    compositeDisposable,
                    it.slug,
                    it.papers[0].id,
                    it.id,
                    fragmentActivity
                )
            }
        }
    }
    /**
     * Does nothing when the payload has no paper. Otherwise the database writes run off the main
     * thread, and the dialog and navigation run on the UI thread.
     */
    private fun dataParsing(element:Data){
        element.paper?.let {
            requireActivity().runOnUiThread {
                activity?.let {
                    MyApplication.dialogStart(
                        it,
                        getString(R.string.please_wait)
                    )
                }
            }
            doAsync {
                // Question numbering runs on across all sections
                var qCount = 1
                for (i in 0 until element.paper?.sections?.size!!) {
                    val section = element.paper!!.sections!![i]
                    // A missing or empty section time is stored as "00:00:00".
                    val sectionModel = SectionModel(
                        section.id,
                        section.paperId,
                        section.name,
                        section.description ?: "",
                        section.status,
                        section.numberOfQuestions,
                        section.correctMarking!!,
                        section.negativeMarking!!,
                        if(section.time==null || FastNetworking.giveEmptyIfNull(section.time).isEmpty()) "00:00:00" else section.time.toString(),
                        section.warningTime,
                        section.order
                    )
                    // A section starts with its elapsed time equal to its full time and is flagged
                    // as not coming from practice.
                    sectionModel.sectionTimeElapsed = sectionModel.time
                    sectionModel.isFromPractice = false
                    activity?.let {
                        // Each section row is written through runInTransaction, with a
                        // MockTestDatabaseRunnable carrying the section model.
                        MyDB.getDb(it)?.runInTransaction(
                            MockTestDatabaseRunnable(
                                0,
                                it,
                                sectionModel
                            )
                        )
                    }

                    // sId and oId tie every question in this section to the section's id and
                    // order.
                    val sId = sectionModel.sectionId
                    val oId = sectionModel.order
                    val questionsList = section.questions
                    for (j in 0 until questionsList?.size!!) {
                        val item = questionsList!![j]
                        // Relies on selectedPackage having been set by the earlier tap, and takes
                        // the paper id from its first paper. The four direction fields come from
                        // checkDireStringNull with indexes 0 to 3. qCount example: with sections
                        // of 10 and 15 questions, the second section is numbered 11 to 25.
                        val question = MockQuestionsModel(
                            item.id,
                            item.directionId,
                            checkDireStringNull(0, item.direction),
                            checkDireStringNull(1, item.direction),
                            checkDireStringNull(2, item.direction),
                            checkDireStringNull(3, item.direction),
                            selectedPackage!!.id,
                            sId,
                            selectedPackage!!.papers!![0].id,
                            checkStringNull(item.text),
                            checkStringNull(item.hindiText),
                            checkStringNull(item.image),
                            checkStringNull(item.hindiImage),
                            "",
                            "",
                            "",
                            item.optionsType,
                            true,
                            0,
                            qCount,
                            oId, 0,
                            "",
                            "",
                            false,
                            false,
                            false, "", ""
                        )
                        qCount += 1
                        activity?.let {
                            MyDB.getDb(it)?.runInTransaction(
                                MockTestDatabaseRunnable(
                                    1,
                                    it,
                                    question
                                )
                            )
                        }
                        // Options are inserted directly through mockTestDao rather than wrapped in
                        // runInTransaction.
                        for (k in 0 until item.options?.size!!) {
                            val optionItem =
                                element.paper!!.sections!![i].questions!![j].options!![k]
                            val option = OptionsModel(
                                optionItem.id,
                                optionItem.questionId,
                                checkStringNull(optionItem.text),
                                checkStringNull(optionItem.hindiText),
                                checkStringNull(optionItem.image),
                                checkStringNull(optionItem.hindiImage),
                                false,
                                false,
                                false, 0, false
                            )
                            activity?.let {
                                MyDB.getDb(it)?.mockTestDao()?.insertIntoOptionsTable(option)
                            }
                            // For a question whose optionsType is 2, each option also gets a
                            // SelectedOptionsModel row that starts as false.
                            if (question.optionsType == 2) {
                                val selectedOptionModel =
                                    SelectedOptionsModel(
                                        option.optionsId,
                                        question.questionId,
                                        false
                                    )
                                activity?.let {
                                    MyDB.getDb(it)?.runInTransaction(
                                        MockTestDatabaseRunnable(
                                            2,
                                            it,
                                            selectedOptionModel
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // Report types from the payload are stored with their flag starting as false.
                element.questionReportTypes?.forEach { reportType ->
                    val model = QuestionReportModel(reportType.id,reportType.name,false)
                    activity?.let { MyDB.getDb(it)?.runInTransaction(MockTestDatabaseRunnable(3, it,model)) }
                }
                // Back on the UI thread, the dialog closes and a screen is chosen.
                // sectionRestriction true leads to goToTestSectionQuestion; otherwise
                // sectionWiseTime false leads to goToTestQuestionSectionWise, and true leads to
                // goToTestQuestion. Missing flags count as false, so a package without them gets
                // goToTestQuestionSectionWise.
                requireActivity().runOnUiThread {
                    MyApplication.dialogStop()
                    val sectionRestriction =
                        selectedPackage?.papers?.get(0)?.sectionRestriction ?: false
                    val sectionWiseTimer =
                        selectedPackage?.papers?.get(0)?.sectionWiseTime
                            ?: false
                    activity?.let {
                        if (sectionRestriction) {
                            // All three branches pass the same arguments: paper id, package id,
                            // paper time (default "00:00:00"), slug, category name, false, the
                            // saved language and mainCategoryId.
                            Navigations.goToTestSectionQuestion(
                                it,
                                selectedPackage?.papers?.get(0)?.id ?: 0,
                                selectedPackage?.id ?: 0,
                                selectedPackage?.papers?.get(0)?.time ?: "00:00:00",
                                selectedPackage?.slug ?: "",
                                selectedPackage?.category?.name ?: "",
                                false,
                                SharePref.getSharePreferenceStringValue("selected_language"),selectedPackage?.mainCategoryId!!
                            )
                        } else if (!sectionWiseTimer) {
                            Navigations.goToTestQuestionSectionWise(
                                it,
                                selectedPackage?.papers?.get(0)?.id ?: 0,
                                selectedPackage?.id ?: 0,
                                selectedPackage?.papers?.get(0)?.time ?: "00:00:00",
                                selectedPackage?.slug ?: "",
                                selectedPackage?.category?.name ?: "",
                                false,
                                SharePref.getSharePreferenceStringValue("selected_language"),selectedPackage?.mainCategoryId!!
                            )
                        } else {
                            Navigations.goToTestQuestion(
                                it,
                                selectedPackage?.papers?.get(0)?.id ?: 0,
                                selectedPackage?.id ?: 0,
                                selectedPackage?.papers?.get(0)?.time ?: "00:00:00",
                                selectedPackage?.slug ?: "",
                                selectedPackage?.category?.name ?: "",
                                false,
                                SharePref.getSharePreferenceStringValue("selected_language"),selectedPackage?.mainCategoryId!!
                            )
                        }
                    }
                }
            }
        }
    }
    /**
     * Turns null into an empty string so the model constructors always receive non-null text.
     */
    fun checkStringNull(str1: String?): String{
        return if(str1!=null)  str1 else ""
    }
    /**
     * The index picks the field: 0 text, 1 hindiText, 2 image, 3 hindiImage. A null direction, a
     * null field or any other index gives an empty string; for example, index 1 with hindiText
     * null returns "".
     */
    fun checkDireStringNull(dID:Int,direction1: Direction?): String{
        var direction = direction1
        if(direction!=null){
            if(dID==0){
                if(direction.text!=null) return direction.text!!
            }else if(dID==1){
                if(direction.hindiText!=null) return direction.hindiText!!
            }
            else if(dID==2){
                if(direction.image!=null) return direction.image!!
            }else if(dID==3){
                if(direction.hindiImage!=null) return direction.hindiImage!!
            }
        }
        return ""
    }
}
