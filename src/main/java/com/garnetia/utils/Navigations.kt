/*
 * Collects the app's screen changes in one singleton. Each function builds an Intent for one
 * target activity, attaches the data that screen reads as string-keyed extras, and starts it from
 * the caller. Extras are set either with explicit putExtra calls or through Anko's startActivity,
 * which turns key-value pairs into extras. Most launches don't wait for a result, but three use
 * startActivityForResult with a fixed request code. The practice-analysis path hands its question
 * list over through a static field on MyApplication rather than the intent. Keys must match what
 * each target activity reads, so renaming one here means renaming it there too.
 */
package com.garnetia.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.app.ActivityCompat

import com.garnetia.MyApplication
import com.garnetia.activities.AboutUsActivity
import com.garnetia.activities.AllCoursesActivity
import com.garnetia.activities.AnalysisActivity
import com.garnetia.activities.BookmarksActivity
import com.garnetia.activities.CategoryVideosActivity
import com.garnetia.activities.ChangeThemeActivity
import com.garnetia.activities.CurrentAffairsAndQuizActivity
import com.garnetia.activities.ForgotPasswordActivity
import com.garnetia.activities.HomeActivity
import com.garnetia.activities.InstructionsActivity
import com.garnetia.activities.InvoiceActivity
import com.garnetia.activities.JobsActivity
import com.garnetia.activities.JobsDetailsActivity
import com.garnetia.activities.LabelActivity
import com.garnetia.activities.LiveTestActvity
import com.garnetia.activities.LoginRegisterActivity
import com.garnetia.activities.MockTestActivity
import com.garnetia.activities.MyPurchasesActivity
import com.garnetia.activities.NotificationActivity
import com.garnetia.activities.PackageDetailsActivity
import com.garnetia.activities.PaymentSelectionActivity
import com.garnetia.activities.PracticeAnalysisActivity
import com.garnetia.activities.PracticeBunchesActivity
import com.garnetia.activities.PracticeTestActivity
import com.garnetia.activities.PracticeTopicActivity
import com.garnetia.activities.PrivacyPolicyActivity
import com.garnetia.activities.ProfileActivity
import com.garnetia.activities.QuestionActivity
import com.garnetia.activities.QuestionSectionRestrictionActivity
import com.garnetia.activities.QuestionSectionWiseActivity
import com.garnetia.activities.QuizActivity
import com.garnetia.activities.QuizAnalysisActivity
import com.garnetia.activities.QuizzesActivity
import com.garnetia.activities.ReportDetailsActivity
import com.garnetia.activities.ReportedQuestionActivity
import com.garnetia.activities.SavedQuestionActivity
import com.garnetia.activities.SavedQuestionDetailsActivity
import com.garnetia.activities.SavedQuestionsAnalysis
import com.garnetia.activities.SettingsActivity
import com.garnetia.activities.ShowCategoryActivity
import com.garnetia.activities.TalkToUsActivity
import com.garnetia.activities.TransactionCompleteActivity
import com.garnetia.activities.TransactionHistoryActivity
import com.garnetia.activities.UpdatePasswordActivity
import com.garnetia.activities.VerifyPinActivity
import com.garnetia.activities.VideoDetailsActivity
import com.garnetia.activities.VideoSubCatActivity
import com.garnetia.activities.VideosActivity
import com.garnetia.activities.ViewSolutionActivity
import com.garnetia.models.CurrentPackageModel
import com.garnetia.models.OverFlowMenuModel
import com.garnetia.models.PackagesModel
import com.garnetia.models.QuestionsModel
import com.garnetia.models.VideoModel
import com.garnetia.models.VideoSubCatModel

import org.jetbrains.anko.startActivity

/**
 * Holds no state of its own, so any function can be called from any screen without setup or
 * ordering.
 */
object Navigations {
//    ----------Method to navigate to Save Question Page----------
    fun goToFavouteSccreen(act: Activity) {
        act.startActivity<SavedQuestionActivity>()
    }
//-----------Method to navigate to Video Details Activity-----------
    fun goToVideoDetails(act: Activity, videoCategorySlug: String,videoObject:VideoModel) {
        val intent = Intent(act, VideoDetailsActivity::class.java)
        intent.putExtra("video_category_slug", videoCategorySlug)
        intent.putExtra("video_object",videoObject)
        // Started for result with request code 1231, so the caller's onActivityResult receives
        // this screen's outcome under that code. VideoModel has to be Parcelable or Serializable
        // for this putExtra overload to compile.
        act.startActivityForResult(intent,1231)
    }

    /**
     * Although typed as Context, act is cast to Activity before launching, so passing a
     * non-Activity context throws ClassCastException. The result returns to that activity with
     * request code 1111. category_id is an Int extra while label_id is a String, so the receiver
     * must read each with the matching getter.
     */
    fun goToQuizzes(act: Context, categorySLug:String, id:Int, name:String, labelId:String) {
        val intent = Intent(act, QuizzesActivity::class.java)
        intent.putExtra("category_slug", categorySLug)
        intent.putExtra("category_id", id)
        intent.putExtra("category_name", name)
        intent.putExtra("label_id", labelId)
        ActivityCompat.startActivityForResult((act as Activity), intent, 1111, null)
    }

    /**
     * selectedQuestion travels under the key viewPager_adapter, the same key the practice-test and
     * saved-question launchers use for a starting position. isFromSolutions defaults to false when
     * omitted.
     */
    fun goToQuizQuestionActivity(
        act: Activity, quizId: Int, quizSlug: String,
        paperTime: String, isFromSolutions: Boolean = false, originalTime: String, selectedQuestion:Int?=0,quizTestId:Int?=0) {
        Log.d("QuizIds_Navigation",""+quizTestId)
        // Anko turns each pair into an extra chosen by the value's type. The nullable
        // selectedQuestion and quizTestId default to 0, not null.
        act.startActivity<QuizActivity>(
            "quiz_id" to quizId, "quiz_slug" to quizSlug,
            "paper_time" to paperTime,
            "is_solution" to isFromSolutions,
            "original_time" to originalTime,
            "viewPager_adapter" to selectedQuestion,
            "quiz_test_id" to quizTestId

        )
    }

    /**
     * quiz_id and quiz_test_id are sent as Int extras and quiz_slug as a String.
     */
    fun goToQuizAnalysisActivity(act: Activity, quizId: Int, quizTestId: Int, quizSlug: String) {
        act.startActivity<QuizAnalysisActivity>(
            "quiz_id" to quizId, "quiz_test_id" to quizTestId, "quiz_slug" to quizSlug
        )

    }

    /** The result of a quiz submitted earlier, from its stored submission. */
    fun goToQuizResultActivity(act: Activity, result: com.garnetia.models.QuizSubmitModel) {
        // Reuses the analysis launcher, taking both ids from the submission; the submission
        // supplies no slug, so an empty string is sent in its place.
        goToQuizAnalysisActivity(act, result.quizId, result.quizTestId, "")
    }

    fun goToCurrentAffaitsAndQuizPage(act: Activity, selectedSubCategorySlug: String) {
        act.startActivity(
            Intent(act, CurrentAffairsAndQuizActivity::class.java)
                .putExtra("selected_category_slug", selectedSubCategorySlug)
        )

    }

    /**
     * All seven values go in as separate extras, with paper_id and package_id as Ints and the rest
     * as Strings. The screen starts without waiting for a result.
     */
    fun goToInstructions(act: Activity, testName: String, paperId: Int, packageId: Int, packageSlug: String, categorySLug: String,description:String,descriptionHindi:String) {
        val intent = Intent(act, InstructionsActivity::class.java)
        intent.putExtra("test_name", testName)
        intent.putExtra("paper_id", paperId)
        intent.putExtra("package_id", packageId)
        intent.putExtra("package_slug", packageSlug)
        intent.putExtra("category_slug", categorySLug)
        intent.putExtra("description", description)
        intent.putExtra("description_hindi", descriptionHindi)
        act.startActivity(intent)
    }

    /** The entry of a mock test from a package: MockTestActivity leads on to the instructions. */
    fun goToMockTest(act: Activity, paperId: Int, packageId: Int, testName: String, packageSlug: String, description: String, paperTime: String, descriptionHindi: String) {
        act.startActivity<MockTestActivity>("paper_id" to paperId, "package_id" to packageId, "test_name" to testName,
            "package_slug" to packageSlug, "description" to description, "paper_time" to paperTime, "description_hindi" to descriptionHindi)
    }

    /**
     * Takes a plain Context rather than an Activity, so it can be called where only a context is
     * at hand; goToAboutUs, goToAllCourses and goToReportedQuestions do the same.
     */
    fun goToPrivacyPolicy(context: Context) {
        context.startActivity<PrivacyPolicyActivity>()
    }

    fun goToAboutUs(context: Context) {
        context.startActivity<AboutUsActivity>()
    }
    fun goToProfileActivity(act: Activity) {
        act.startActivity<ProfileActivity>()

    }

    fun goToSettings(act: Activity) {
        act.startActivity<SettingsActivity>()
    }

    /**
     * The list is attached only when it is non-null and non-empty, so HomeActivity sees no
     * category_list extra in both the null and the empty case. finishAffinity after the launch
     * closes the calling activity and those below it with the same affinity in its task, so back
     * navigation from home cannot return to them.
     */
    fun gotoHomeActivity(act: Activity,arrayCategoryList:ArrayList<OverFlowMenuModel>?=null) {
        Log.d("LoginFlow_GoToHome","Yes")
        val intent = Intent(act, HomeActivity::class.java)
        if (arrayCategoryList!=null && arrayCategoryList.isNotEmpty()) intent.putExtra("category_list",arrayCategoryList)
        act.startActivity(intent)
        act.finishAffinity()
    }

    /**
     * When omitted, packageModel defaults to null and paperType to the string "[]". Both are still
     * put as extras, so the receiver can find a null package_details. fromLibrary is always sent
     * and defaults to false.
     */
    fun goToTestpapersActivity(
        act: Context, packageslug: String, categorySLug: String, packageId: Int, packageName: String,
        packagePrice: String, transactionCount: Int, categoryId: Int, packageModel: PackagesModel?=null, paperType : String?="[]", fromLibrary: Boolean = false
    ) {
        val intent = Intent(act, PackageDetailsActivity::class.java)
        intent.putExtra("package_slug", packageslug)
        intent.putExtra("category_slug", categorySLug)
        intent.putExtra("package_id", packageId)
        intent.putExtra("package_name", packageName)
        intent.putExtra("package_price", packagePrice)
        intent.putExtra("transaction_count", transactionCount)
        intent.putExtra("category_id", categoryId)
        intent.putExtra("package_details",packageModel)
        intent.putExtra("paper_type", paperType)
        intent.putExtra("is_from_library", fromLibrary)
        act.startActivity(intent)

    }

    /**
     * When tag is true the screen receives reset_password, whose value equals its key, together
     * with the OTP. When tag is false it starts with no extras at all, so the two modes differ
     * only by whether these extras are present.
     */
    fun goToUpdatePassword(act: Activity, tag: Boolean, otp: String) {
        if (tag) {
            act.startActivity<UpdatePasswordActivity>("reset_password" to "reset_password", "OTP" to otp)
        } else {
            act.startActivity<UpdatePasswordActivity>()
        }
    }

    fun goToBunchesActivity(
        act: Activity,
        categoryId: Int,
        sectionId: Int,
        topicId: Int,
        topicName: String,
        categorySlug: String,
        sectionSlug: String,
        topicSLug: String
    ) {
        // Practice screens use camelCase keys such as categoryId, sectionId and topicID, while the
        // test and quiz screens use snake_case such as category_id. A receiver reading the other
        // spelling gets only its default value.
        act.startActivity<PracticeBunchesActivity>(
            "categoryId" to categoryId, "sectionId" to sectionId,
            "topicID" to topicId, "topic_name" to topicName,
            "category_slug" to categorySlug, "section_slug" to sectionSlug,
            "topic_slug" to topicSLug
        )
    }

    /**
     * verificationId defaults to an empty String and is sent under verificationId next to the
     * verification type and mobile number.
     */
    fun goToVerifyPin(act: Activity, tag: String, mobileNumber: String, verificationId: String?= "") {
        act.startActivity<VerifyPinActivity>("verification_type" to tag, "mobile_number" to mobileNumber,
        "verificationId" to verificationId)
    }


    fun goToForgotPassword(act: Activity) {
        act.startActivity<ForgotPasswordActivity>()
    }

    fun goToBookmarks(act: Activity) {
        act.startActivity<BookmarksActivity>()
    }

    fun goToTestQuestionSectionWise(
        act: Activity,
        paperId: Int,
        packageId: Int,
        paperTime: String,
        packageSlug: String,
        categorySLug: String,
        isSolution: Boolean,
        currentlanguage: String,
        categoryId: Int
    ) {
        // This launcher, goToTestQuestion, goToViewSolution and goToTestSectionQuestion send the
        // identical eight extras under the same keys. They differ only in the target activity, so
        // choosing among them is how a caller picks the screen.
        act.startActivity<QuestionSectionWiseActivity>(
            "paper_id" to paperId,
            "package_id" to packageId,
            "paper_time" to paperTime,
            "package_slug" to packageSlug,
            "category_slug" to categorySLug,
            "is_solution" to isSolution,
            "selected_language" to currentlanguage,
            "category_id" to categoryId
        )
    }

        fun goToTestQuestion(
        act: Activity,
        paperId: Int,
        packageId: Int,
        paperTime: String,
        packageSlug: String,
        categorySLug: String,
        isSolution: Boolean,
        currentlanguage: String,
        categoryId:Int,
    ) {
        // isSolution is forwarded unchanged as a Boolean extra; nothing here fixes its value for
        // this target.
        act.startActivity<QuestionActivity>(
            "paper_id" to paperId,
            "package_id" to packageId,
            "paper_time" to paperTime,
            "package_slug" to packageSlug,
            "category_slug" to categorySLug,
            "is_solution" to isSolution,
            "selected_language" to currentlanguage,
            "category_id" to categoryId
        )
    }

    fun goToViewSolution(
        act: Activity,
        paperId: Int,
        packageId: Int,
        paperTime: String,
        packageSlug: String,
        categorySLug: String,
        isSolution: Boolean,
        currentlanguage: String,
        categoryId: Int
    ) {
        // isSolution is passed through as given rather than forced to true, so the caller sets the
        // flag even for the solution screen.
        act.startActivity<ViewSolutionActivity>(
            "paper_id" to paperId,
            "package_id" to packageId,
            "paper_time" to paperTime,
            "package_slug" to packageSlug,
            "category_slug" to categorySLug,
            "is_solution" to isSolution,
            "selected_language" to currentlanguage,
            "category_id" to categoryId
        )
    }

    /**
     * putExtra returns the same Intent, which lets the slug and the Int category id be chained
     * onto it inline.
     */
    fun goToVideosActivity(act: Activity, selectedSubCategorySlug: String, selectedCategoryId: Int) {
        act.startActivity(
            Intent(act, VideosActivity::class.java)
                .putExtra("selected_category_slug", selectedSubCategorySlug)
                .putExtra("selected_category_id",selectedCategoryId)
        )
    }

    fun goToJobsActivity(act: Activity) {
        act.startActivity(Intent(act, JobsActivity::class.java))
    }

    fun goToTransactionCompleteActivity(
        act: Activity,
        currentPackageModel: CurrentPackageModel,
        orderId: String,
        discountedValue: Double,
        selectedGateWay: String,
        purchaseAt: String,
        expiryAt: String,
        packageName: String,
        transactionId: String
    ) {
        // current_package_model goes in through Anko, which picks the extra type from the model's
        // runtime type. discount_value is a Double and the other six values are Strings.
        act.startActivity<TransactionCompleteActivity>( "current_package_model" to currentPackageModel,
            "order_id" to orderId,"discount_value" to discountedValue,"selected_gateway" to selectedGateWay,
            "purchase_at" to purchaseAt,"expiry_at" to expiryAt,"package_name" to packageName,
            "transaction_id" to transactionId

        )
    }

    fun goToSelectExamsPage(act: Activity,isFromEdit:Boolean?=false) {
        // is_from_edit is sent whether or not the caller supplies it, defaulting to false.
        act.startActivity<ShowCategoryActivity>("is_from_edit" to isFromEdit)
    }


    fun goToJobDetails(act: Activity, jobUrl: String, title: String) {
        act.startActivity<JobsDetailsActivity>("jobs_url" to jobUrl, "jobs_name" to title)
    }

    fun goToLiveTestActivity(act: Activity) {
        act.startActivity(Intent(act, LiveTestActvity::class.java))

    }

    fun goToPracticeTestActivity(
        act: Activity,
        bunchId: Int,
        categorySlug: String,
        sectionSlug: String,
        topicSlug: String,
        categoryId: Int,
        sectionId: Int,
        topicId: Int,
        bunchName: String,
        position:Int
    ) {
        // position rides under viewPager_adapter, matching the quiz and saved-question launchers.
        // bunchID and topicID keep the uppercase ID spelling that goToPracticeAnalysis also uses.
        act.startActivity<PracticeTestActivity>(
        "bunchID" to bunchId, "category_slug" to categorySlug,
        "section_slug" to sectionSlug, "topic_slug" to topicSlug,
        "categoryId" to categoryId, "sectionId" to sectionId,
        "topicID" to topicId, "bunch_name" to bunchName,"viewPager_adapter" to position)
    }

    /**
     * showSkip defaults to true, so callers that omit it still send show_skip as true alongside
     * is_login.
     */
    fun goToLogin(act: Activity,isLogin:Boolean,showSkip:Boolean=true) {
        act.startActivity<LoginRegisterActivity>("is_login" to isLogin,"show_skip" to showSkip)
    }

    fun goToAnalysisScreen(
        act: Activity, mockTestId: Int, paperId: Int?=0, packageId: Int?=0, paperName: String,
        categoryId: Int?=0, packageSlug:String) {
        // paperId, packageId and categoryId are nullable with default 0, so an omitted value
        // arrives as the extra 0 rather than being absent.
        act.startActivity<AnalysisActivity>(
            "mock_test_id" to mockTestId, "paper_id" to paperId, "package_id" to packageId,
            "paper_name" to paperName, "category_id" to categoryId, "package_slug" to packageSlug
        )
    }

    fun goToPracticeAnalysis(
        act: Activity, arrayList: ArrayList<QuestionsModel>, bunchId: Int, topicId: Int) {
        // The question list does not go into the intent; it is stored on the shared
        // MyApplication.arrayListQuestions field, so each call replaces the list from the previous
        // one. Only the ids go in the intent. For example, 30 questions with bunchId 7 and topicId
        // 3 leave the 30-item list in the field and put bunchID=7 and topicID=3 in the intent.
        MyApplication.arrayListQuestions = arrayList
        val intent = Intent(act, PracticeAnalysisActivity::class.java)
        intent.putExtra("bunchID", bunchId)
        intent.putExtra("topicID", topicId)
        act.startActivity(intent)
    }

    fun goToAllCourses(context: Context) {
        context.startActivity<AllCoursesActivity>()
    }

    fun goToMyPurchases(act: Activity) {
        act.startActivity(Intent(act, MyPurchasesActivity::class.java))
    }
    fun goToNotifications(act: Activity) {
        act.startActivity(Intent(act, NotificationActivity::class.java))
    }

    fun goToReportedQuestions(context: Context) {
        context.startActivity(Intent(context,ReportedQuestionActivity::class.java))

    }
    fun goToReportedQuestionsDetails(act: Activity, reportedQuestionId: Int) {
        act.startActivity<ReportDetailsActivity>(
            "reported_question_id" to reportedQuestionId
        )
    }


    fun goToTransactionHistory(act: Activity) {
        act.startActivity(Intent(act, TransactionHistoryActivity::class.java))
    }
    fun goToPaymentSelectionActivity(act: Activity, currentPackageModel: CurrentPackageModel, discountValue:Double, couponDetailObject:String) {
        // The coupon detail travels as a String. The package model and the Double discount use the
        // keys current_package_model and discount_value, the same ones
        // goToTransactionCompleteActivity sends.
        act.startActivity(Intent(act,PaymentSelectionActivity::class.java).putExtra("current_package_model",currentPackageModel)
            .putExtra("discount_value",discountValue).putExtra("coupon_detail_object",couponDetailObject))
    }

    fun goToCategoryVideoActivity(
        act: Activity, videoCategorySlug: String, title: String, categoryId: Int,
        videoSubCatSlug: String) {
        // Sends the same three video_category_ keys as goToSubCatVideosActivity plus the
        // sub-category slug.
        act.startActivity<CategoryVideosActivity>(
        "video_category_slug" to videoCategorySlug, "video_category_name" to title,
        "video_category_id" to categoryId, "video_sub_category_slug" to videoSubCatSlug)
    }

    fun goToSubCatVideosActivity(
        act: Activity,
        videoCategorySlug: String,
        title: String,
        categoryId: Int,
        arrSubCat: List<VideoSubCatModel>
    ) {
        // The whole sub-category list is handed to Anko as one value, and Anko chooses the extra
        // type from its runtime type. The list instance passed in must therefore be one an Intent
        // can carry.
        act.startActivity<VideoSubCatActivity>(
            "video_category_slug" to videoCategorySlug, "video_category_name" to title,
            "video_category_id" to categoryId, "video_sub_cat_list" to arrSubCat)
    }

    fun goToPracticeExamTopic(
        act: Activity, sectionId: Int, categoryId: Int, sectionName: String) {
        // Uses the camelCase sectionId and categoryId keys of the practice flow, plus
        // section_name.
        act.startActivity<PracticeTopicActivity>(
            "sectionId" to sectionId,
            "categoryId" to categoryId,
            "section_name" to sectionName
        )

    }

    fun goToSavedQuestionAnalysis(act: Activity) {
        act.startActivity(Intent(act, SavedQuestionsAnalysis::class.java))
    }

    fun goToSavedQuestionDetailsPage(act:Activity,position:Int){
        val intent = Intent(act, SavedQuestionDetailsActivity::class.java)
        intent.putExtra("viewPager_adapter",position)
        // Started for result with request code 123, with the position under viewPager_adapter. The
        // caller's onActivityResult gets that code back when the details screen closes.
        act.startActivityForResult(intent,123)
    }

    fun goToSelectLanguageScreen(act: Activity) {
    }

    fun goToChangeTheme(act: Activity) {
        act.startActivity<ChangeThemeActivity>()
    }

    /**
     * category_id is an Int extra and category_slug a String, matching the key spellings
     * goToQuizzes sends.
     */
    fun goToLabel(act: Activity,categorySLug: String, categoryId: Int) {
        val intent = Intent(act, LabelActivity::class.java)
        intent.putExtra("category_slug", categorySLug)
        intent.putExtra("category_id", categoryId)
        act.startActivity(intent)
    }

    fun goToTalkToUs(act: Activity, title: String, courseId: Int, packageId: Int) {
        // course_id and package_id are sent as Int extras next to the String title.
        act.startActivity<TalkToUsActivity>(
            "title" to title,
            "course_id" to courseId,
            "package_id" to packageId
        )
    }

    fun goToInvoiceActivity(act: Activity, invoice_url: String) {
        act.startActivity<InvoiceActivity>("invoice_url" to invoice_url)
    }
    fun goToTestSectionQuestion(act: Activity, paperId: Int, packageId: Int, paperTime: String, packageSlug: String, categorySLug: String, isSolution: Boolean, currentlanguage: String, categoryId: Int) {
        // Targets QuestionSectionRestrictionActivity with the same eight keys and value types as
        // the other three question launchers, so a new key has to be added to all four to reach
        // every question screen.
        act.startActivity<QuestionSectionRestrictionActivity>(
            "paper_id" to paperId,
            "package_id" to packageId,
            "paper_time" to paperTime,
            "package_slug" to packageSlug,
            "category_slug" to categorySLug,
            "is_solution" to isSolution,
            "selected_language" to currentlanguage,
            "category_id" to categoryId
        )
    }


}
