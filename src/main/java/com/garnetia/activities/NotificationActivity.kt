/*
 * Shows a paged list of push notifications and opens whatever each one points to. onCreate wires
 * observers on a notification view model and a quiz view model, then loadNotifications requests
 * the current page. The success observer appends the results, clearing them first on page 1, then
 * refreshes the empty-state image and the adapter. The adapter's load-more callback advances page
 * only while it is below lastPage and no request is running, so page and isLoading keep requests
 * one at a time. Tapping a row parses the JSON stored on its model, chosen by
 * notification_type_id, and navigates or first downloads quiz questions.
 */
package com.garnetia.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.callbacks.QuizSelectedObserver3
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.NotificationAdapter
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.NotificationPushModel
import com.garnetia.models.NotificationVideoModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.utils.SetUpToolBar
import com.garnetia.viewmodels.NotificationViewModel
import com.garnetia.viewmodels.QuizzesViewModel
import com.google.gson.JsonParser
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_notification.*
import org.jetbrains.anko.imageResource

class NotificationActivity : BaseActivity() {

    lateinit var notificationViewModel: NotificationViewModel
    private lateinit var quizViewModel: QuizzesViewModel
    var adapterNotification: NotificationAdapter? = null
    /**
     * Highest page the server reported, pushed in by the getlastPage observer; at 0 the load-more
     * check fails, so no extra page is requested until it arrives.
     */
    var lastPage = 0
    /**
     * Set before each request and cleared by both the success and failure observers; the load-more
     * callback checks it so scrolling cannot start a second request while one is running.
     */
    var isLoading = false
    /**
     * The adapter holds this same list instance, so the observers mutate it in place and then
     * notify; assigning a new list would leave the adapter showing the old one.
     */
    var arrayListNotification: ArrayList<NotificationPushModel> = ArrayList()
    /**
     * Passed into every view model request so onDestroy can dispose them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * One-based page to request next; page 1 also decides whether the list is reset and whether
     * the full-screen dialog is shown.
     */
    var page: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        SetUpToolBar.setToolBar(
            toolbar, this,
            getString(R.string.notifications), true, null, false, null
        )

        notificationRecyclerView.layoutManager =
            LinearLayoutManager(this)
        notificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel::class.java)
        quizViewModel = ViewModelProviders.of(this).get(QuizzesViewModel::class.java)
        notificationViewModel.notificationSuccessLive.observe(this, Observer { arrayListNotificationTemporary ->
            isLoading = false
            pwNotifications.visibility = View.GONE
            // A first-page result replaces everything, so a reload does not duplicate rows.
            if (page == 1) {
                arrayListNotification.clear()
            }
            arrayListNotification.addAll(arrayListNotificationTemporary)
            setDefaultImage(arrayListNotification.size)
            setNotificationAdapter()
            MyApplication.dialogStop()
        })
        notificationViewModel.notificationFailureLive.observe(
            this,
            Observer {
                isLoading = false
                pwNotifications.visibility = View.GONE
                MyApplication.dialogStop()
                // Rolls back the page a failed load-more advanced, e.g. a failed request for page
                // 3 returns page to 2, so the next scroll asks for 3 again; page 1 is never
                // lowered.
                if (page > 1) {
                    page = page - 1
                }
                setDefaultImage(arrayListNotification.size)
            }
        )
        // Keeps lastPage current so the load-more guard knows when to stop.
        notificationViewModel.getlastPage().observe(this, Observer { lastPage = it })
        quizViewModel.quizQuestionsResponseSuccess.observe(
            this,
            QuizSelectedObserver3(this)
        )
        // On failure only the wait dialog opened by downloadQuizData is closed; the user stays on
        // the list.
        quizViewModel.quizQuestionsResponseFailure.observe(
            this,
            Observer { MyApplication.dialogStop() }
        )
        loadNotifications()
    }

    fun loadNotifications() {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            // Without a connection nothing is requested and the dialog's button closes the screen.
            DialogInfo.showInternetErrorDialog(this, View.OnClickListener { finish() })
            return
        }
        // The full-screen dialog is only shown for the first page
        if (page == 1) {
            MyApplication.dialogStart(this, "")
        }

        isLoading = true
        pwNotifications.visibility = View.VISIBLE
        notificationViewModel.getNotifications(disposables, this, page)

    }

    override fun onDestroy() {
        // Clearing disposes any in-flight requests so their results are not delivered after the
        // activity is gone.
        disposables.clear()
        super.onDestroy()
    }

    private fun downloadQuizData(quizSlug: String) {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            // Unlike loadNotifications, the dialog here has no listener, so the screen stays open.
            DialogInfo.showInternetErrorDialog(this)
        } else {
            MyApplication.dialogStart(this, getString(R.string.please_wait))
            quizViewModel.getQuizQuestions(disposables, this, quizSlug)
        }
    }

    fun setDefaultImage(size: Int) {
        // With zero rows the placeholder image is shown; any row hides it.
        if (size > 0) {
            relNoDataNotifications.visibility = View.GONE
        } else {
            relNoDataNotifications.visibility = View.VISIBLE
            imgNoDataNotifications.imageResource = R.drawable.notification_default_image
        }
    }

    fun setNotificationAdapter() {
        // The adapter is built once, on the first result, with a row-click callback and a
        // load-more callback; later pages only notify it.
        if (adapterNotification == null) {
            adapterNotification = NotificationAdapter(this, arrayListNotification, { position ->
                val notificationModelPush = arrayListNotification.get(position)
                // Type 1 carries a package as a JSON string; each key is read with get(...).asX,
                // so a missing key yields a null and the call throws.
                if (notificationModelPush.notification_type_id==1){
                    var gson = JsonParser()
                    var packageDetails = gson.parse(notificationModelPush.packageDetails)
                    val packageObject = packageDetails.asJsonObject
                    val packageSlug = packageObject.get("package_slug").asString
                    val packageType = packageObject.get("category_slug").asString
                    val packageId = packageObject.get("package_id").asInt
                    val categoryId = packageObject.get("category_id").asInt
                    val packPrice = packageObject.get("package_price").asString
                    val packageTitle = packageObject.get("package_title").asString
                    Navigations.goToTestpapersActivity(
                        this,
                        packageSlug,
                        packageType,
                        packageId,
                        packageTitle,
                        packPrice,
                        0,categoryId
                    )
                }else if (notificationModelPush.notification_type_id==2){
                    // Type 2 carries a video; its fields are copied into a NotificationVideoModel
                    // for the video screen.
                    var gson = JsonParser()
                    var videoDetails = gson.parse(notificationModelPush.videoDetailsJson)
                    val videoObject = videoDetails.asJsonObject
                    val videoId = videoObject.get("video_id").asInt

                    val title = videoObject.get("title").asString
                    val youtubeUrl = videoObject.get("youtube_url").asString
                    val facultyId = videoObject.get("faculty_id").asInt

                    val duration = videoObject.get("duration").asString
                    val thumbnail = videoObject.get("thumbnail").asString
                    val videoCatId = videoObject.get("video_category_id").asInt

                    val videoCategoryName = videoObject.get("video_category_name").asString
                    val videoCategorySlug = videoObject.get("video_category_slug").asString
                    // hindi_title is the one optional key and falls back to an empty string.
                    val hindiTitle = if (videoObject.has("hindi_title")){
                        videoObject.get("hindi_title").asString

                    }else {
                      ""

                    }
                    val videoModel = NotificationVideoModel(videoId, title, hindiTitle, youtubeUrl,
                        facultyId, duration, thumbnail, videoCatId, videoCategoryName, videoCategorySlug,0)
                    // The details screen gets both the category slug and the full model as extras.
                    var intent = Intent(this,VideoDetailsActivity::class.java)
                    intent.putExtra("video_category_slug",videoCategorySlug)
                    intent.putExtra("notification_video_model",videoModel)
                    startActivity(intent)

                }else if (notificationModelPush.notification_type_id==3){
                    // Type 3 holds only a quiz slug; the questions are fetched before anything
                    // opens.
                    var gson = JsonParser()
                    var quizDetails = gson.parse(notificationModelPush.quizDetailsJson)
                    val quizObject = quizDetails.asJsonObject
                    val quizSlug = quizObject.get("quiz_slug").asString
                    // The quiz result observer closes the progress dialog started in
                    // downloadQuizData and opens the quiz.
                    downloadQuizData(quizSlug)
                }
                else if (notificationModelPush.notification_type_id==6){ // LIVE TEST
                    // Type 6 needs no payload; any other type id makes the tap do nothing.
                    Navigations.goToLiveTestActivity(this)
                }

            }, { totalItemCount ->
                if (page < lastPage && !isLoading) {
                    // E.g. page 2, lastPage 5 and no request running: page becomes 3 and the next
                    // page loads; at page 5 the callback does nothing.
                    page = page + 1
                    loadNotifications()
                }
            })
            notificationRecyclerView.adapter =
                adapterNotification
        } else {
            // Later pages reuse the adapter because it already references the updated list.
            adapterNotification!!.notifyDataSetChanged()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow is treated as a back press.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
