/*
 * Loads test packages, papers, live tests, performance results, coupon checks and purchase status
 * for the selected sub-category, and publishes each outcome through its own success or failure
 * LiveData. The package list is fetched by awaiting a Retrofit Deferred inside a coroutine. The
 * other network calls go through FastNetworking observables, where the map step parses the
 * response, writes to the local database and posts results, and the subscriber only registers its
 * Disposable and reports stream errors. Package and paper rows are stored through MyDB's
 * packagesDao, so the local-read methods can show them without the network. Several paths read the
 * sub-category id and slug from SharePref at call time instead of taking them as arguments, and
 * every result is delivered with postValue because the work runs on IO or Default dispatchers.
 */
package com.garnetia.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.MyDB
import com.garnetia.models.CouponModel
import com.garnetia.models.CurrentPackageModel
import com.garnetia.models.PackagesModel
import com.garnetia.models.PaperTypeModel
import com.garnetia.models.PapersModel
import com.garnetia.networking.Retrofit
import com.garnetia.utils.SharePref
import com.google.gson.JsonObject

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * No Context is kept as a field; each method takes the Context it needs for database access,
 * string resources and error-message lookup as an argument.
 */
class PackagesViewModel: ViewModel() {

    /**
     * Filled both by fetchPackages, with only the page just fetched, and by fetchFromLocal, with
     * stored rows, so its value alone does not say where the list came from; packageFoundLocal
     * tells the local case apart.
     */
    private val packages = MutableLiveData<ArrayList<PackagesModel>> ()
    private val paperTypes = MutableLiveData<ArrayList<PaperTypeModel>> ()
    private val papers = MutableLiveData<ArrayList<PapersModel>> ()
    /**
     * fetchFromLocal and fetchPapersFromLocal post true when they find rows, but only
     * fetchFromLocal ever posts false.
     */
    private val packageFoundLocal = MutableLiveData<Boolean> ()
    val tag = "PACKAGES"
    /**
     * Shared by fetchPackages, fetchLiveTest and fetchPackageDetails; fetchPackageDetails posts an
     * empty string here before its request, and fetchPackages posts an empty string when anything
     * in its coroutine throws.
     */
    private val failure = MutableLiveData<String> ()
    private val attemptedResFailed = MutableLiveData<String> ()
    private val packageJson = MutableLiveData<CurrentPackageModel> ()
    /**
     * Public and mutable; lastPageNumberLiveData at the end of the class gives the same holder as
     * read-only LiveData.
     */
    val lastPageNumber = MutableLiveData<Int> ()
    private var liveTestResponse = MutableLiveData<JSONObject> ()
    private var liveTestAttemptedResponse = MutableLiveData<JSONObject> ()
    /**
     * Receives the whole raw response of fetchMyPerformance, posted only after that response's
     * papers have been written to the database.
     */
    var myPerfromanceResponse = MutableLiveData<JSONObject>()
    val myPerformanceResponseFailed = MutableLiveData<String>()
    /**
     * Holds either the server's package_status string or the literal "NOT PURCHASED" posted by
     * checkPurchaseItem on a non-success response.
     */
    private val purchaseStatus = MutableLiveData<String>()
    private val purchaseStatusFailure = MutableLiveData<String>()
    private val checkCouponSuccess = MutableLiveData<CouponModel>()
    private val checkCouponFailed = MutableLiveData<String>()

    /**
     * Replaced on every fetchPackages call, so cancelPackageResponse can only reach the request
     * that started most recently.
     */
    var packageResponse: Deferred<JsonObject>? = null

    fun getpapers(): LiveData<ArrayList<PapersModel>> {
        return papers
    }
    fun getPackages() : LiveData<ArrayList<PackagesModel>> {
        return packages
    }
    fun getPaperTypes() : LiveData<ArrayList<PaperTypeModel>> {
        return paperTypes
    }
    fun isPackageFoundLocal(): LiveData<Boolean> {
        return packageFoundLocal
    }
    fun getFailure(): LiveData<String>{
        return failure
    }
    fun getAttemptedResFailed(): LiveData<String>{
        return attemptedResFailed
    }
    fun getPackageJson(): LiveData<CurrentPackageModel>{
        return packageJson
    }
    fun getLiveTestResponse(): LiveData<JSONObject>{
        return liveTestResponse
    }
    fun getLiveTestAttemptedResponse(): LiveData<JSONObject>{
        return liveTestAttemptedResponse
    }
    fun getPurchaseStatus(): LiveData<String>{
        return purchaseStatus
    }
    fun getPurchaseStatusFailure(): LiveData<String>{
        return purchaseStatusFailure
    }
    fun getCheckCouponSuccess(): LiveData<CouponModel>{
        return checkCouponSuccess
    }
    fun getCheckCouponFailed(): LiveData<String>{
        return checkCouponFailed
    }


    /**
     * Runs on the IO dispatcher: posts one page of packages for the SharePref sub-category, stores
     * them locally and, on page 1, passes the ids the fetched and stored lists do not share to the
     * DAO's delete call.
     */
    fun fetchPackages(compositeDisposable: CompositeDisposable, slug: String, context: Context, page: Int){
        viewModelScope.launch(Dispatchers.IO){
            try{
                val serviceSlug = "https://app.example/api/category/packages/new"
                val postParams = HashMap<String, String>()
                // The category comes from SharePref, not from the slug argument, so the request
                // follows whatever sub-category is stored at call time.
                postParams["category_id"] = SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId").toString()
                postParams["page"] = "$page"
                // If networkingGson is null, the safe call leaves packageResponse null, the await
                // below yields null and nothing at all is posted.
                packageResponse =
                    Retrofit.networkingGson?.callPostApi(
                        serviceSlug,
                        params = postParams
                    )

                // Suspends until the response arrives; if cancelPackageResponse cancels the
                // Deferred first, await throws a CancellationException, which the catch below
                // turns into an empty failure message.
                val gson = packageResponse?.await()
                if(gson != null){
                    val response =
                        JSONObject(gson.toString())
                    // Any response that isFuccess rejects goes to failure with the message
                    // extracted by FastNetworking.getErrorMsg.
                    if (FastNetworking.isSuccess(context, response)) {
                        val msg: String = response.optString("_message", "_")

                        val dataObj: JSONObject = response.optJSONObject("_data")
                        val packageObj: JSONObject = dataObj.optJSONObject("package")
                        val dataArray: JSONArray = packageObj.optJSONArray("data")
                        // last_page is read with getInt, so a response without it throws and ends
                        // in the catch with an empty failure message instead of a partial list.
                        val lastPage: Int = dataObj.optJSONObject("package").getInt("last_page")

                        val packageList: ArrayList<PackagesModel> = ArrayList()
                        // Builds one PackagesModel per entry in package.data; the text fields pass
                        // through giveEmptyIfNull after optString with an empty default.
                        for (i in 0 until dataArray.length()) {
                            val object1: JSONObject = dataArray.optJSONObject(i)
                            val id = object1.optInt("id", 0)
                            // Every row gets the same category id and slug from SharePref, not
                            // values from the response.
                            val categoryId = SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId")
                            val categorySlug = SharePref.getSharePreferenceStringValue("LocalSelectedSubCatSlug")
                            val packageType = object1.optInt("package_type_id")

                            val name = FastNetworking.giveEmptyIfNull(object1.optString("name", ""))
                            val hindiName = FastNetworking.giveEmptyIfNull(object1.optString("hindi_name", ""))
                            val slug = FastNetworking.giveEmptyIfNull(object1.optString("slug", ""))
                            val actualPrice = FastNetworking.giveEmptyIfNull(object1.optString("actual_price", ""))
                            val salePrice = FastNetworking.giveEmptyIfNull(object1.optString("sale_price", ""))
                            val shortDesc = FastNetworking.giveEmptyIfNull(object1.optString("short_description", ""))
                            val hindiShortDesc = FastNetworking.giveEmptyIfNull(object1.optString("hindi_short_description", ""))
                            val description = FastNetworking.giveEmptyIfNull(object1.optString("description", ""))
                            val hindiDescription = FastNetworking.giveEmptyIfNull(object1.optString("hindi_description", ""))
                            val image = FastNetworking.giveEmptyIfNull(object1.optString("image", ""))
                            val transactionCount = object1.optInt("trasaction_count", 0)


                            // Produces a readable summary such as "5 Mock Papers" from the
                            // package's own paper_types array; see getpaperTypes for how the
                            // commas are placed.
                            val paperTypeString =
                                getpaperTypes(
                                    context,
                                    object1.getJSONArray("paper_types")
                                )
                            // The raw paper_types JSON is also stored as text so it can be parsed
                            // again later without the network.
                            val paperTypeArray: String = object1.getJSONArray("paper_types").toString()
                            // papers_count and free_count use getInt, so one package missing
                            // either key fails the whole page through the catch.
                            val papersCount: Int = object1.getInt("papers_count")
                            val freeCount = object1.getInt("free_count")

                            val packageObject = PackagesModel(
                                id, categoryId, categorySlug,
                                packageType, name, hindiName, slug,
                                actualPrice, salePrice, shortDesc, hindiShortDesc,
                                description, hindiDescription, image, transactionCount,
                                paperTypeString, paperTypeArray, papersCount, freeCount
                            )
                            packageList.add(packageObject)
                        }


                        val papertypeList : ArrayList<PaperTypeModel> = ArrayList()
                        // getJSONArray throws when the top-level paper_types key is missing, which
                        // also ends the page in the catch.
                        val papertypeArray: JSONArray = dataObj.getJSONArray("paper_types")
                        for(i in 0 until papertypeArray.length()){
                            val papertypeObject: JSONObject = papertypeArray.getJSONObject(i)
                            val id = papertypeObject.optInt("id", 0)
                            val name = papertypeObject.optString("name", "")
                            val slug = papertypeObject.optString("slug", "")
                            val count = papertypeObject.optInt("count", 0)

                            val papertypObj = PaperTypeModel(id, name, slug, count)
                            papertypeList.add(papertypObj)
                        }


                        // Runs before the stored list is read back, so the comparison below sees
                        // the database after this page has been written.
                        insertPackagesIntoLocal(context, packageList)


                        // The cast to ArrayList is applied to whatever the DAO returns for the
                        // SharePref category id; a null database makes the cast throw, and that
                        // lands in the catch.
                        val packagesLocal = MyDB.getDb(context)?.packagesDao()?.getPackages(
                            SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId")
                        ) as ArrayList<PackagesModel>


                        // Ids that occur in only one of the fetched and the stored lists
                        val packagesTotal : List<PackagesModel> = packageList + packagesLocal
                        // With fetched ids [1, 2] and stored ids [2, 3], grouping gives 1 to one
                        // model, 2 to two and 3 to one, so the size-1 filter leaves ids [1, 3]; an
                        // id repeated within one list also has a group larger than one and is left
                        // out.
                        val groupedList = packagesTotal.groupBy { it.packageId }
                        val duplicatesRemovedFilter = groupedList.filterValues {
                            it.size == 1
                        }
                        val mutableList = mutableListOf<PackagesModel>()
                        for ((_, value) in duplicatesRemovedFilter) {
                            mutableList.addAll(value)
                        }
                        val listOfUncommonIds: MutableList<Int> = ArrayList()
                        for (item in mutableList) {
                            listOfUncommonIds.add(item.packageId)
                        }

                        // Later pages hold only part of the server's list, so only page 1 passes
                        // the uncommon ids on for deletion.
                        if (page == 1) {
                            MyDB.getDb(context)?.packagesDao()?.deleteUncommonItemsFromPackage(listOfUncommonIds)
                        }

                        lastPageNumber.postValue(lastPage)
                        // Only the fetched page is posted, not the stored rows read above;
                        // appending pages together is left to the observer.
                        packages.postValue(packageList)

                    } else {
                        failure.postValue(FastNetworking.getErrorMsg(context, response))
                    }
                }
            }catch (e: Exception){
                // The message is empty whatever the exception was, including cancellation, so
                // observers cannot tell a parse error from a network one by this value.
                failure.postValue("")
            }
        }
    }

    /**
     * Does nothing when no request has started or the current Deferred is already cancelled.
     */
    fun cancelPackageResponse() {
        if (packageResponse != null) {
            if (packageResponse?.isCancelled == false) {
                packageResponse?.cancel()
            }
        }
    }
    /**
     * Joins "count name Papers" for each paper type with a positive count; with counts [0, 5] and
     * names ["A", "Mock"], index 0 is skipped and index 1 appends ",5 Mock Papers", and the
     * leading comma is then removed, giving "5 Mock Papers".
     */
    private fun getpaperTypes(context: Context, array: JSONArray) : String{
        val builder = StringBuilder()
        for(i in 0 until array.length()){
            // getInt throws when an entry has no count, and that exception reaches fetchPackages's
            // catch.
            val count = array.getJSONObject(i).getInt("count")
            if(count > 0){
                val name = array.getJSONObject(i).optString("name", "")
                // Only index 0 gets the leading space instead of a comma, so a positive first
                // entry gives text starting with a space, such as " 3 A Papers".
                if(i==0){
                    builder.append(" $count $name ${context.getString(R.string.Papers)}")
                }else {
                    builder.append(",$count $name ${context.getString(R.string.Papers)}")
                }
            }

            Log.d("PAPERTYPESTRING", builder.toString())
        }
        var string = builder.toString()
        // Removes the comma left when the first positive count was not at index 0, as in the
        // example above.
        if(string.startsWith(",")){
            string = string.substring(1)
        }
        return string
    }

    /**
     * Posts the raw live-test response for the given page to liveTestResponse, or an error message
     * to failure.
     */
    fun fetchLiveTest(
        compositeDisposable: CompositeDisposable,
        categoryId: Int,
        context: Context,
        page: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val parameterList = HashMap<String, String>()
            // A categoryId of 0 means no category_id parameter is sent at all.
            if (categoryId != 0) {
                parameterList["category_id"] = categoryId.toString()
            }
            parameterList["page"] = "$page"
            FastNetworking.makeCallPost(
                "https://app.example/api/version-2/live-tests", tag, parameterList, true, context
            )
                .map {
                    Log.d("Rx_Response", it.toString())
                    // Exceptions thrown while handling the response are only logged here, so
                    // neither observer LiveData changes and the stream does not go to onError for
                    // them.
                    try {
                        if (FastNetworking.isSuccess(context, it)) {
                            val msg = it.optString("_message", "_")
                            liveTestResponse.postValue(it)
                        } else {
                            failure.postValue(FastNetworking.getErrorMsg(context, it))
                        }
                    } catch (e: Exception) {
                        Log.d("Rx_Exception", e.localizedMessage)
                    }
                    // The mapper returns the response unchanged; onNext receives it but does
                    // nothing, since all results were already posted inside map.
                    it
                }.observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onComplete() {
                    }

                    // Errors from the request itself come here and are logged and then posted as a
                    // failure message built from the Throwable.
                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        failure.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onNext(t: JSONObject) {
                    }

                    // Adding the Disposable to the caller's CompositeDisposable lets the caller
                    // end the subscription by clearing it.
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }
                })
        }
    }


    /**
     * Same flow as fetchLiveTest against the attempted-tests endpoint, but results and errors go
     * to liveTestAttemptedResponse and attemptedResFailed.
     */
    fun fetchAttemptedTest(
        compositeDisposable: CompositeDisposable,
        categoryId: Int,
        context: Context,
        page: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Posted first, so the value held from an earlier request is replaced by an empty
            // string before this one starts.
            attemptedResFailed.postValue("")
            val parameterList = HashMap<String, String>()
            if (categoryId != 0) {
                parameterList["category_id"] = categoryId.toString()
            }
            parameterList["page"] = "$page"
            FastNetworking.makeCallPost(
                "https://app.example/api/version-2/live-tests/attempted", tag, parameterList, true, context
            )
                .map {
                    Log.d("Rx_Response", it.toString())
                    try {
                        if (FastNetworking.isSuccess(context, it)) {
                            val msg = it.optString("_message", "_")
                            liveTestAttemptedResponse.postValue(it)
                        } else {
                            attemptedResFailed.postValue(FastNetworking.getErrorMsg(context, it))
                        }
                    } catch (e: Exception) {
                        Log.d("Rx_Exception", e.localizedMessage)
                    }
                    it
                }.observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        attemptedResFailed.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onNext(t: JSONObject) {
                    }

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }
                })
        }
    }

    /**
     * Sums correct_marking times number_of_questions over the sections; sections of 2.0 × 25 and
     * 1.0 × 50 give 50.0 + 50.0 = 100.0, and a missing key in any section throws.
     */
    private fun getTotalMarks(array: JSONArray) : Double{
        var marks : Double = 0.0
        for(i in 0 until array.length()){
            marks += array.getJSONObject(i).getDouble("correct_marking") * (array.getJSONObject(i).getInt("number_of_questions"))
        }
        Log.d("TOTALMARKS", "$marks")
        return marks
    }

    /**
     * Inserts one row per package with a separate DAO call each; the returned value is not used,
     * and a null database skips the insert silently.
     */
    fun insertPackagesIntoLocal(context: Context, packagesList : ArrayList<PackagesModel>){
        for(packageObj in packagesList){
            Log.d("PAPERTYPESLOCAL", packageObj.paperTypes)
            val changedRows = MyDB.getDb(context)?.packagesDao()?.insertIntoPackagesTable(packageObj)
        }
    }

    /**
     * Same per-row insert for papers, logging each model and the DAO's return value.
     */
    fun insertPapersIntoLocal(context: Context, papersList : ArrayList<PapersModel>){
        for(paperObj in papersList){
            Log.d("ID__","$paperObj")
            val changedRows = MyDB.getDb(context)?.packagesDao()?.insertIntoPapersTable(paperObj)
            Log.d("ID__","$changedRows")
        }
    }
    /**
     * Reads stored packages with 0 passed to getPackages, whatever subCatSlug is; subCatSlug is
     * only logged.
     */
    fun fetchFromLocal(context: Context, subCatSlug: String){

        viewModelScope.launch(Dispatchers.Default){
            Log.d("SubCatSlugPassed","$subCatSlug")
            val packageList : List<PackagesModel>? = MyDB.getDb(context)?.packagesDao()?.getPackages(0)
            if (packageList != null) {
                for(packageObj in packageList){
                    Log.d("Package__","$packageObj")
                }
            }
            // An empty or null result posts false and leaves packages unchanged, so an earlier
            // list stays visible to observers.
            if(packageList != null && packageList.isNotEmpty()){
                packageFoundLocal.postValue(true)
                packages.postValue(packageList as ArrayList<PackagesModel>)
            }else{
                packageFoundLocal.postValue(false)
            }
        }
    }

    /**
     * Sets the model's paperTypeArray to one PaperTypeModel per entry plus a final "All" entry
     * with id 0 whose count is the total; counts [3, 4] give an added "All" with count 7.
     */
    @Throws(JSONException::class)
    fun createPaperTypeArrayList(packageModel: PackagesModel, paperTypeArray: JSONArray){
        val paperTypeList : ArrayList<PaperTypeModel> = ArrayList()
        var length = 0
        for(i in 0 until paperTypeArray.length()){
            val json = paperTypeArray.getJSONObject(i)
            // Unlike the other fields, id uses getInt, so an entry without it throws the declared
            // JSONException.
            val id = json.getInt("id")
            val name = json.optString("name","")
            val slug = json.optString("slug","")
            val count = json.optInt("count", 0)
            val paperTypeObj = PaperTypeModel(id, name, slug,count)
            length += json.optInt("count", 0)
            paperTypeList.add(paperTypeObj)
        }
        val paperTypeObj = PaperTypeModel(0, "All", "", length)
        paperTypeList.add(paperTypeObj)
        packageModel.paperTypeArray = paperTypeList
    }

    /**
     * Reads stored papers for packageSlug with 0 as the second argument; categorySlug is only
     * logged.
     */
    fun fetchPapersFromLocal(context: Context, packageSlug: String, categorySlug: String){
        Log.d("PARAMETERS","PackageSlug : $packageSlug\ncategorySlug : $categorySlug")
        viewModelScope.launch(Dispatchers.Default){
            val papersList : List<PapersModel>? = MyDB.getDb(context)?.packagesDao()?.getpapersFromLocal(packageSlug, 0)
            // On an empty or null result nothing is posted, so papers and packageFoundLocal keep
            // their previous values.
            if(papersList != null && papersList.isNotEmpty()){
                packageFoundLocal.postValue(true)
                papers.postValue(papersList as ArrayList<PapersModel>)
            }

            if (papersList != null) {
                for(paperObj in papersList){
                    Log.d("PAPERS__","$paperObj")
                }
            }
        }
    }

    /**
     * Fetches one package's details, replaces its stored papers, and posts the paper list and a
     * CurrentPackageModel; paperById adds package_flag=1 to the request.
     */
    fun fetchPackageDetails(
        compositeDisposable: CompositeDisposable,
        slug: String,
        categoryId: Int,
        packageId: Int,
        context: Context,
        paperById: Boolean = false
    ){
        viewModelScope.launch(Dispatchers.IO) {
            // Clears any earlier failure message before the request starts.
            failure.postValue("")
            val parameterList = HashMap<String, String>()
            parameterList["slug"] = slug
            parameterList["category_id"] = categoryId.toString()
            parameterList["package_id"] = "$packageId"
            if(paperById) parameterList["package_flag"] = "1"

            FastNetworking.makeCallPost(
                "https://app.example/api/category/packages/package", tag, parameterList, true, context
            )
                .map {
                    Log.d("Rx_Response", it.toString())
                    try {
                        if (FastNetworking.isSuccess(context, it)) {
                            val msg = it.optString("_message", "_")

                            //Extracting paperTypeArray ans papersArray
                            val paperTypeArray = it.optJSONObject("_data").optJSONArray("paper_types")
                            // If _data or package is absent, the chained calls throw a
                            // NullPointerException, which the catch below only logs.
                            val papersArray = it.optJSONObject("_data").optJSONObject("package").optJSONArray("papers")
                            val packageObject = it.optJSONObject("_data").optJSONObject("package")


                            //Creating array of paperType Model
                            val paperTypesList : ArrayList<PaperTypeModel> = ArrayList()
                            val papersList : ArrayList<PapersModel> = ArrayList()

                            // Paper types are parsed into paperTypesList here; ids default to 0
                            // instead of throwing.
                            for(i in 0 until paperTypeArray.length()){
                                val json = paperTypeArray.getJSONObject(i)
                                val id = json.optInt("id", 0)
                                val name = json.optString("name","")
                                val slug = json.optString("slug","")
                                val count = json.optInt("count", 0)
                                val paperTypeObj = PaperTypeModel(id, name, slug,count)
                                paperTypesList.add(paperTypeObj)
                            }




                            //Creating array of Papers Model
                            for(i in 0 until papersArray.length()){
                                val paperJson = papersArray.getJSONObject(i)

                                // Every paper must have a sections array; a missing one throws and
                                // stops the whole response at the catch, before anything is stored
                                // or posted.
                                val sectionArray = paperJson.getJSONArray("sections")

                                val id = paperJson.optInt("id", 0)
                                // The package slug is read from the response for each paper, so
                                // all papers share the server's slug even if it differs from the
                                // slug argument.
                                val packageSlug = it.optJSONObject("_data").getJSONObject("package").optString("slug")
                                val categorySlug = SharePref.getSharePreferenceStringValue("LocalSelectedSubCatSlug")
                                // Shadows the parameter with the same value, so each paper is
                                // tagged with the caller's categoryId.
                                val categoryId = categoryId

                                val name = paperJson.optString("name","")
                                val hindiName = paperJson.optString("hindi_name","")
                                val slug = paperJson.optString("slug","")
                                val paperTypeId = paperJson.optInt("paper_type_id",0)
                                val description = paperJson.optString("description","")
                                val hindiDescription = paperJson.optString("hindi_description","")
                                val sectionWiseTime = paperJson.optBoolean("section_wise_time")
                                val sectionRestriction = paperJson.optBoolean("section_restriction")
                                val submitOn = paperJson.optInt("submit_on",0)
                                val pausePaper = paperJson.optBoolean("pause_paper")
                                val questionTimer = paperJson.optBoolean("question_timer")
                                val time = paperJson.optString("time","")
                                val warningTime = paperJson.optLong("warning_time",0L)
                                val releaseDate = paperJson.optString("release_date","")
                                val isFree = paperJson.optBoolean("is_free")
                                // The paper's total marks come from its sections, as computed in
                                // getTotalMarks.
                                val correctMarking = getTotalMarks(sectionArray)
                                val questionCount = paperJson.optInt("question_count", 0)
                                // trasaction_count is read with getInt from the package, so it is
                                // the same for every paper.
                                val trasactionCount = it.optJSONObject("_data").getJSONObject("package").getInt("trasaction_count")
                                // isNull is true both for a missing key and a JSON null, and
                                // either gives an empty pausedMockTest.
                                val pausedMockTest = if(paperJson.isNull("paused_mock_test")) ""
                                    else paperJson.getJSONObject("paused_mock_test").getJSONObject("data").toString()
                                val isPaused = paperJson.optInt("is_paused",0)
                                // A paper without a mock_test object gets 0 for both mock test
                                // ids.
                                val mockTestId = if(paperJson.optJSONObject("mock_test") != null)
                                    paperJson.optJSONObject("mock_test").optInt("id") else 0
                                val mockTestPackageId = if(paperJson.optJSONObject("mock_test") != null)
                                    paperJson.optJSONObject("mock_test").optInt("package_id") else 0
                                // paper_attempt defaults to 1 when absent.
                                val paperAttempt = paperJson.optInt("paper_attempt",1)
                                val mockTestCount = paperJson.optInt("mock_tests_count",0)
                                // Both marking values come from the first section only; a paper
                                // with an empty sections array throws here.
                                val cutOffMarking = sectionArray.getJSONObject(0).getString("correct_marking")
                                val negativeMarking = sectionArray.getJSONObject(0).optString("negative_marking", "")
                                val questionWiseMarking = paperJson.optBoolean("question_wise_marking")
                                val questionCorrectMarking = paperJson.optString("question_correct_marking")


                                val papersObj = PapersModel(id, packageSlug, categorySlug, categoryId, name, hindiName, slug
                                    , paperTypeId, description, hindiDescription, sectionWiseTime, sectionRestriction, submitOn
                                    , pausePaper, questionTimer, time, warningTime, releaseDate, isFree, correctMarking
                                    , questionCount, trasactionCount, pausedMockTest, isPaused, mockTestId
                                    , mockTestPackageId, paperAttempt, mockTestCount, cutOffMarking, negativeMarking,
                                    questionWiseMarking, questionCorrectMarking)

                                // A paused paper has its elapsed time and section times restored
                                // from the paused data; otherwise the elapsed time starts as the
                                // paper's full time.
                                if(papersObj.pausedMockTest.isNotEmpty()){
                                    handleResumeData(papersObj, paperJson.getJSONObject("paused_mock_test"), context)
                                }else{
                                    papersObj.paperTimeElapsed = papersObj.paperTime
                                }

                                // Papers with no questions are parsed but not stored or posted.
                                if(paperJson.optInt("question_count", 0) > 0){
                                    papersList.add(papersObj)
                                }
                            }





                            // Uses the method's slug parameter, since the per-paper slug inside
                            // the loop is out of scope here; the stored papers under that slug are
                            // removed before the new list is inserted.
                            MyDB.getDb(context)?.packagesDao()?.deletePaperbyPackageSlug(slug)
                            insertPapersIntoLocal(context, papersList)

                            papers.postValue(papersList)



                            // A subset of the package fields is copied into a new JSON object,
                            // which is stored as text in the CurrentPackageModel below.
                            val curPackageJson : JSONObject = JSONObject()
                            curPackageJson.put("id", packageObject.getInt("id"))
                            SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId")
                            curPackageJson.put("package_type_id", packageObject.getInt("package_type_id"))
                            curPackageJson.put("package_combination_type", packageObject.optInt("package_combination_type", 0))
                            curPackageJson.put("name", packageObject.optString("name",""))
                            curPackageJson.put("slug", packageObject.optString("slug",""))
                            curPackageJson.put("actual_price", packageObject.optDouble("actual_price",0.0))
                            curPackageJson.put("sale_price", packageObject.optDouble("sale_price",0.0))
                            curPackageJson.put("end_date", packageObject.optString("end_date",""))
                            curPackageJson.put("created_by", packageObject.optString("created_by",""))
                            curPackageJson.put("updated_at", packageObject.optString("updated_at",""))
                            curPackageJson.put("paper_types", packageObject.getJSONArray("paper_types"))

                            // The prices fall back to 0.0 and the dates to empty strings when the
                            // response omits them.
                            val packageJsonObj = CurrentPackageModel(packageObject.optInt("id"), SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId"),
                            packageObject.optString("name",""), packageObject.optDouble("actual_price",0.0), packageObject.optDouble("sale_price",0.0),
                            packageObject.optString("start_date",""), packageObject.optString("end_date",""), curPackageJson.toString())
                            packageJson.postValue(packageJsonObj)

                        } else {
                            failure.postValue(FastNetworking.getErrorMsg(context, it))
                        }
                    } catch (e: Exception) {
                        // Any parsing or database exception in the success branch is only logged,
                        // so nothing is posted for that response.
                        Log.d("Rx_Exception", e.localizedMessage)
                    }
                    it
                }.observeOn(Schedulers.io())
                .subscribe(object : Observer<JSONObject> {
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        failure.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onNext(t: JSONObject) {
                    }

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }
                })
        }
    }

    /**
     * Restores timing from a paused attempt: the paper's elapsed time becomes the seconds left,
     * and each section's remaining time is written to the mock test tables as hh:mm:ss.
     */
    private fun handleResumeData(papersModel: PapersModel, jsonObject: JSONObject?, context: Context) {
        if (jsonObject != null) {
            val dataObj = jsonObject.getJSONObject("data")
            // paperTimeLeft defaults to 0 when absent, so a paused record without it gives a zero
            // elapsed time.
            papersModel.paperTimeElapsed = MyApplication.convertSecondsToString(dataObj.optLong("paperTimeLeft",0))

            val sectionArray: JSONArray? = dataObj.optJSONArray("sections")

            // A missing sections array gives a length of 0, so the loop does not run and the
            // non-null assertion below is never reached.
            val sectionLength = sectionArray?.length() ?: 0
            for(i in 0 until sectionLength){
                val sectionObj = sectionArray!!.getJSONObject(i)
                val timeLeft = sectionObj.optLong("timeLeft",0)
                val milliTime = TimeUnit.SECONDS.toMillis(timeLeft)

                // Splits seconds into hours, minutes and seconds; 3725 seconds gives 1 hour, 62 −
                // 60 = 2 minutes and 3725 − 62 × 60 = 5 seconds, formatted as "01:02:05".
                val hms = String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(milliTime),
                    TimeUnit.MILLISECONDS.toMinutes(milliTime) -
                            TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(
                                    milliTime
                                )
                            ),
                    TimeUnit.MILLISECONDS.toSeconds(milliTime) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(
                                    milliTime
                                )
                            )
                )
                // Updates the stored section found by the section's id and the paper's id; getInt
                // throws when the section has no id.
                MyDB.getDb(context)?.mockTestDao()?.updateSectionTableFromPausedData(hms,
                    sectionObj.getInt("id"),
                    papersModel.paperId)

                val questionObj = sectionObj.getJSONArray("questions")
                val questionLength = questionObj.length()
                // Question times are only read and logged; getLong and getInt throw when timeTaken
                // or id is missing.
                for(j in 0 until questionLength){
                    val question = questionObj.getJSONObject(j)
                    val timeTaken = question.getLong("timeTaken")
                    Log.d("QUES_TIMTAKEN",
                        StringBuilder().append("").append(timeTaken).append("\n")
                        .append("Question Id : ").append(question.getInt("id")).toString())
                }

            }
            Log.d("PAUSEDMOCKTEST",jsonObject.toString())
        }
    }




    /**
     * Fetches performance data for the SharePref category, stores the papers it lists and then
     * posts the raw response.
     */
    fun fetchMyPerformance(compositeDisposable: CompositeDisposable, context: Context){
        viewModelScope.launch(Dispatchers.IO){
            val postParams = HashMap<String, String>()
            postParams["category_id"] = SharePref.getSharedPreferenceIntValue("LocalSelectedSubCatId").toString()

            FastNetworking.makeCallPost(
                "https://app.example/api/version-2/mock-tests/my-performance", tag, postParams, true, context
            )
                .map { t ->
                    if (FastNetworking.isSuccess(context, t)) {
                        val papersArray = t.optJSONObject("_data").optJSONArray("paper")

                        //Creating array of Papers Model
                        var packageSlug = ""
                        val papersList : ArrayList<PapersModel> = ArrayList()
                        for(i in 0 until papersArray.length()) {
                            val paperJson = papersArray.getJSONObject(i)

                            val sectionArray = paperJson.getJSONArray("sections")
                            var questionCount = 0
                            // The question count is the sum of number_of_questions over the
                            // sections, not the question_count field used by fetchPackageDetails;
                            // sections of 25 and 50 give 75.
                            for(i in 0 until sectionArray.length()){
                                questionCount += sectionArray.getJSONObject(i).optInt("number_of_questions",0)
                            }
                            Log.d("Testing","Question count $questionCount")

                            // Takes the slug of the paper's first package; a paper with an empty
                            // packages array throws here.
                            packageSlug = paperJson.getJSONArray("packages")
                                .getJSONObject(0).optString("slug")

                            val id = paperJson.optInt("id", 0)
                            val categorySlug = SharePref.getSharePreferenceStringValue(
                                "LocalSelectedSubCatSlug"
                            )
                            val categoryId = SharePref.getSharedPreferenceIntValue(
                                    "LocalSelectedSubCatId"
                                )

                            val name = paperJson.optString("name", "")
                            val hindiName = paperJson.optString("hindi_name", "")
                            val slug = paperJson.optString("slug", "")
                            val paperTypeId = paperJson.optInt("paper_type_id", 0)
                            val description = paperJson.optString("description", "")
                            val hindiDescription = paperJson.optString("hindi_description", "")
                            val sectionWiseTime = paperJson.optBoolean("section_wise_time")
                            val sectionRestriction = paperJson.optBoolean("section_restriction")
                            val submitOn = paperJson.optInt("submit_on", 0)
                            val pausePaper = paperJson.optBoolean("pause_paper")
                            val questionTimer = paperJson.optBoolean("question_timer")
                            val time = paperJson.optString("time", "")
                            val warningTime = paperJson.optLong("warning_time", 0L)
                            val releaseDate = paperJson.optString("release_date", "")
                            val isFree = paperJson.optBoolean("is_free")
                            val correctMarking = getTotalMarks(sectionArray)
                            // The response does not supply a transaction count for these papers,
                            // so 0 is stored.
                            val trasactionCount = 0
                            val pausedMockTest =
                                if (paperJson.isNull("paused_mock_test")) ""
                                else StringBuilder().append(
                                            paperJson.getJSONObject("paused_mock_test").getJSONObject(
                                                "data"
                                            )
                                        ).toString()
                            val isPaused = paperJson.optInt("is_paused", 0)
                            val mockTestId =
                                if (paperJson.optJSONObject("mock_test") != null)
                                    paperJson.optJSONObject("mock_test").optInt("id") else 0
                            val mockTestPackageId = if (paperJson.optJSONObject("mock_test") != null)
                                paperJson.optJSONObject("mock_test").optInt("package_id") else 0
                            val paperAttempt = paperJson.optInt("paper_attempt", 1)
                            val mockTestCount = paperJson.optInt("mock_tests_count", 0)
                            val cutOffMarking = sectionArray.getJSONObject(0).getString("correct_marking")
                            val negativeMarking =
                                sectionArray.getJSONObject(0).optString("negative_marking", "")
                            val questionWiseMarking = paperJson.optBoolean("question_wise_marking")
                            val questionCorrectMarking = paperJson.optString("question_correct_marking")


                            val papersObj = PapersModel(id, packageSlug, categorySlug, categoryId, name, hindiName, slug
                                , paperTypeId, description, hindiDescription, sectionWiseTime, sectionRestriction, submitOn
                                , pausePaper, questionTimer, time, warningTime, releaseDate, isFree, correctMarking
                                , questionCount, trasactionCount, pausedMockTest, isPaused, mockTestId
                                , mockTestPackageId, paperAttempt, mockTestCount, cutOffMarking, negativeMarking,
                                questionWiseMarking, questionCorrectMarking)
                            if(papersObj.pausedMockTest.isNotEmpty()){
                                handleResumeData(papersObj, paperJson.getJSONObject("paused_mock_test"), context)
                            }else{
                                papersObj.paperTimeElapsed = papersObj.paperTime
                            }
                            // Unlike fetchPackageDetails, papers are kept even when they have no
                            // questions.
                            papersList.add(papersObj)
                        }
                        // packageSlug now holds the slug from the last paper only, so only that
                        // slug's stored papers are removed before all papers are inserted.
                        MyDB.getDb(context)?.packagesDao()?.deletePaperbyPackageSlug(packageSlug)
                        insertPapersIntoLocal(context, papersList)

                        myPerfromanceResponse.postValue(t)
                    } else {
                        myPerformanceResponseFailed.postValue(FastNetworking.getErrorMsg(context, t))
                    }
                    t
                }
                .observeOn(Schedulers.io()).subscribe(object: Observer<JSONObject>{
                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {
                        FastNetworking.logError(tag, e)
                        myPerformanceResponseFailed.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onNext(t: JSONObject) {

                    }

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }
                })
        }
    }


    /**
     * Posts stored papers matching the given category id, package slug and category slug, and
     * posts nothing when none match.
     */
    fun fetchFilteredPapersFromLocal(context: Context, apiCategoryId: Int, packageSlug: String, categorySlug: String){
        viewModelScope.launch(Dispatchers.Default){
            val papersList : List<PapersModel>? = MyDB.getDb(context)?.packagesDao()?.getFilteredPapersFromLocal(apiCategoryId, packageSlug, categorySlug)
            if(papersList != null && papersList.isNotEmpty()){
                papers.postValue(papersList as ArrayList<PapersModel>)
            }
        }

    }
    /**
     * Applies a coupon code to a package and posts a CouponModel holding the code, discount type,
     * discount value and the coupon's raw JSON, or an error message.
     */
    fun checkCouponCode(context: Context, compositeDisposable: CompositeDisposable,couponCode: String, categroyId: String, package_id: String){
        viewModelScope.launch(Dispatchers.IO){
            val parameterList = HashMap<String, String>()
            parameterList["category_id"] = categroyId
            parameterList["code"] = couponCode
            // subscription_id is always sent, with an empty value.
            parameterList["subscription_id"] = ""
            parameterList["package_id"] = package_id
            FastNetworking.makeCallPost("https://app.example/api/coupons/apply", tag, parameterList, true, context)
                .map {
                    try {
                        Log.d("Rx_Response", it.toString())
                        if(FastNetworking.isSuccess(context, it)){
                            // A success response without _data.coupon throws here, and the catch
                            // posts the exception's message to checkCouponFailed.
                            val couponObject = it.getJSONObject("_data").getJSONObject("coupon")
                            val couponName = couponObject.optString("code", "")
                            // A missing discount_type gives 0 and a missing discount_value gives
                            // 0.0.
                            val type = couponObject.optInt("discount_type")
                            val amount = couponObject.optDouble("discount_value", 0.0)
                            val couponJson = couponObject.toString()
                            val couponModel = CouponModel(couponName, type, amount, couponJson)
                            checkCouponSuccess.postValue(couponModel)
                        }else{
                            checkCouponFailed.postValue(FastNetworking.getErrorMsg(context, it))
                        }
                    }catch (e: Exception){
                        checkCouponFailed.postValue(FastNetworking.getErrorMsg(context, e))
                    }
                    it
                }
                .observeOn(Schedulers.io())
                .subscribe(object: Observer<JSONObject>{
                    override fun onComplete() {

                    }

                    // Unlike the other request methods, stream errors are posted without being
                    // logged.
                    override fun onError(e: Throwable) {
                        checkCouponFailed.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onNext(t: JSONObject) {
                    }

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                })
        }
    }
    /**
     * Asks whether the user has bought the given package and posts the server's package_status.
     */
    fun checkPurchaseItem(context: Context, compositeDisposable: CompositeDisposable, packageId: Int){
        viewModelScope.launch(Dispatchers.IO){
            val parameterList = HashMap<String, String>()
            // Gives the package id as decimal text, for example 42 becomes "42".
            parameterList["package_id"] = StringBuilder().append("").append(packageId).toString()
            FastNetworking.makeCallPost("https://app.example/api/user/check-purchase-item", tag, parameterList, true, context)
                .map {
                    if(FastNetworking.isSuccess(context, it)){
                        try {
                            Log.d("Rx_Response", it.toString())
                            // A success response without _data.package_status throws, and the
                            // catch posts to purchaseStatusFailure instead.
                            val purchaseState = it.getJSONObject("_data").getString("package_status")
                            purchaseStatus.postValue(purchaseState)
                        }catch (e: Exception){
                            purchaseStatusFailure.postValue(FastNetworking.getErrorMsg(context, e))
                        }
                    }else{
                        // A non-success response is reported as a status, not as a failure, so
                        // observers see "NOT PURCHASED".
                        purchaseStatus.postValue("NOT PURCHASED")
                    }
                    it
                }
                .observeOn(Schedulers.io())
                .subscribe(object: Observer<JSONObject>{
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        purchaseStatusFailure.postValue(FastNetworking.getErrorMsg(context, e))
                    }

                    override fun onNext(t: JSONObject) {
                    }

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }
                })
        }
    }

    /**
     * Runs on the calling thread, with no coroutine, unlike the other database methods here.
     */
    fun deletePaperFromLocal(context: Context, packageSlud: String){
        MyDB.getDb(context)?.packagesDao()?.deletePaperbyPackageSlug(packageSlud)
    }


    /**
     * Read-only view of lastPageNumber, for observers that should not post to it.
     */
    val lastPageNumberLiveData: LiveData<Int>
        get() = lastPageNumber

}
