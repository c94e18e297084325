/*
 * Shows one reported question: onCreate reads an id from the launching intent and closes the
 * screen when it is absent. Otherwise it loads the record from the local database on a background
 * thread, then fills the views on the UI thread. The options are stored as a JSON string, parsed
 * with Gson and shown through a RecyclerView adapter. The "selected_language" preference picks
 * between the default and Hindi text and image fields, and images come from Glide using a base
 * path from preferences plus the stored file name.
 */
package com.garnetia.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.ReportedOptionsAdapter
import com.garnetia.app.R.id as ViewIds
import com.garnetia.database.MyDB
import com.garnetia.models.ReportedOptionsModel
import com.garnetia.models.ReportedQuestionsModel
import com.garnetia.utils.SetUpToolBar
import com.garnetia.utils.SharePref
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.jetbrains.anko.doAsync

class ReportDetailsActivity : BaseActivity() {

    /**
     * Stays null until the background query finishes; it is written off the UI thread and read
     * only inside the runOnUiThread block that follows.
     */
    var reportedQuestion: ReportedQuestionsModel? = null
    /**
     * Assigned only in the UI callback, so reading it before the record has loaded throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reportedOptionsAdapter : ReportedOptionsAdapter
    /**
     * Replaced, not appended to, by the list parsed from the record.
     */
    var optionsArrayList : ArrayList<ReportedOptionsModel> =  arrayListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_details)
       val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        val toolbarTitle =getString(R.string.reported_question)
        SetUpToolBar.setToolBar(toolbar, this, toolbarTitle, true, R.drawable.ic_back_arrow, false)
        // getInt returns 0 when the key is missing, so 0 serves as the "no id" value checked
        // below.
        var reportedQuestionId = 0
        if (intent != null) {
            val intentExtras = intent.extras
            if (intentExtras != null) {
                reportedQuestionId = intentExtras.getInt("reported_question_id")
            }
        }
        // finish() only schedules closing, so return to keep the loading below from starting.
        if(reportedQuestionId==0){
            finish()
            return
        }

        // The database read runs on a background thread, and all view work is posted back with
        // runOnUiThread because views may only be touched on the main thread.
        doAsync {
            val db = MyDB.getDb(this@ReportDetailsActivity)

            // Becomes null if the database, the DAO or the matching row is missing.
            reportedQuestion = db?.savedQuestionDao()?.getReportedQuestionModelById(reportedQuestionId)
            runOnUiThread {

                // Needs a loaded record with a non-null options string; otherwise the !! throws
                // and nothing below runs.
                optionsArrayList = Gson().fromJson(reportedQuestion?.arrayListOption!!, object : TypeToken<ArrayList<ReportedOptionsModel>>() {}.type)
                val direction = reportedQuestion?.directionText?:""
                val directionImage = reportedQuestion?.directionImage?:""
                // A layout is hidden when its text is empty, and its image view is then shown only
                // if an image name exists. For example, direction "" with image "d.png" gives
                // layout GONE and image VISIBLE. When the text is present, the image view keeps
                // its layout default. These checks read the default-language fields in either
                // language branch.
                if(direction.isEmpty()){
                    findViewById<RelativeLayout>(ViewIds.directionLayout).visibility = View.GONE
                    if(directionImage.isEmpty()){
                        findViewById<ImageView>(ViewIds.imgDirectionQuestionReported).visibility= View.GONE
                    }
                    else{
                        findViewById<ImageView>(ViewIds.imgDirectionQuestionReported).visibility= View.VISIBLE
                    }
                }
                else{
                    findViewById<RelativeLayout>(ViewIds.directionLayout).visibility = View.VISIBLE
                }

                // Same rule as the direction block, applied to the question text and image.
                val question = reportedQuestion?.question?:""
                val questionImage = reportedQuestion?.questionImage?:""
                if(question.isEmpty()){
                    findViewById<RelativeLayout>(ViewIds.questionLayout).visibility = View.GONE
                    if(questionImage.isEmpty()){
                        findViewById<ImageView>(ViewIds.imgQuestionReported).visibility= View.GONE
                    }
                    else{
                        findViewById<ImageView>(ViewIds.imgQuestionReported).visibility= View.VISIBLE
                    }
                }
                else{
                    findViewById<RelativeLayout>(ViewIds.questionLayout).visibility = View.VISIBLE
                }
                // Null report fields show as empty text.
                findViewById<AppCompatTextView>(ViewIds.txtComments).text =  reportedQuestion?.reportType
                findViewById<AppCompatTextView>(ViewIds.txtDescription).text =  reportedQuestion?.reportTypeDescription

                // Only the exact value "en" takes this branch; any other value, including an unset
                // one, uses the Hindi fields.
                if (SharePref.getSharePreferenceStringValue("selected_language") == "en") {
                    MyApplication.handleBase64(reportedQuestion?.question ?: "", this@ReportDetailsActivity,
                        findViewById<LinearLayout>(ViewIds.containerQuestionReport))
                    MyApplication.handleBase64(reportedQuestion?.directionText ?: "", this@ReportDetailsActivity,
                        findViewById<LinearLayout>(ViewIds.containerDirectionReport))

                    // A null questionImage throws here, while the Hindi branch treats a null image
                    // as absent.
                    if(reportedQuestion?.questionImage?.isNotEmpty()!!){

                        // The URL is the stored base path followed by the file name, so base "p/"
                        // and image "q.png" load "p/q.png".
                        var glideUrl =
                            "" + SharePref.getSharePreferenceStringValue("image_path_question") + reportedQuestion?.questionImage
                        Glide.with(this@ReportDetailsActivity).load(glideUrl)
                            .into(findViewById<ImageView>(ViewIds.imgQuestionReported))
                    }
                    if(reportedQuestion?.directionImage?.isNotEmpty()!!){

                        var glideUrl =
                            "" + SharePref.getSharePreferenceStringValue("questions_direction_image_path") + reportedQuestion?.directionImage
                        Glide.with(this@ReportDetailsActivity).load(glideUrl)
                            .into(findViewById<ImageView>(ViewIds.imgDirectionQuestionReported))
                    }

                } else {
                    MyApplication.handleBase64(reportedQuestion?.directionTextHindi ?: "", this@ReportDetailsActivity,
                        findViewById<LinearLayout>(ViewIds.containerDirectionReport))
                    MyApplication.handleBase64(reportedQuestion?.questionHindi ?: "", this@ReportDetailsActivity,
                        findViewById<LinearLayout>(ViewIds.containerQuestionReport))

                    // == true treats a null name the same as an empty one, so no image is loaded.
                    if(reportedQuestion?.questionImageHindi?.isNotEmpty() == true){

                        var glideUrl =
                            "" + SharePref.getSharePreferenceStringValue("image_path_question") + reportedQuestion?.questionImageHindi
                        Glide.with(this@ReportDetailsActivity).load(glideUrl)
                            .into(findViewById<ImageView>(ViewIds.imgQuestionReported))
                    }
                    if(reportedQuestion?.directionImageHindi?.isNotEmpty() == true){

                        var glideUrl =
                            "" + SharePref.getSharePreferenceStringValue("questions_direction_image_path") + reportedQuestion?.directionImageHindi
                        Glide.with(this@ReportDetailsActivity).load(glideUrl)
                            .into(findViewById<ImageView>(ViewIds.imgDirectionQuestionReported))
                    }

                }

                // The adapter is built after the JSON parse, so it receives the parsed list.
                findViewById<RecyclerView>(ViewIds.rvReportedQuestionOptions).layoutManager = LinearLayoutManager(this@ReportDetailsActivity)
                reportedOptionsAdapter = ReportedOptionsAdapter(this@ReportDetailsActivity,optionsArrayList)
                findViewById<RecyclerView>(ViewIds.rvReportedQuestionOptions).adapter = reportedOptionsAdapter


            }

        }


    }

    /**
     * android.R.id.home is the id reported by the toolbar's navigation button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

        }
        // The super result is returned even for home, so this method does not itself mark the
        // event as handled.
        return super.onOptionsItemSelected(item)
    }
    /**
     * Clearing the bundle after super drops the saved state, so a recreated screen reloads
     * everything from the intent id in onCreate.
     */
    override fun onSaveInstanceState(oldInstanceState: Bundle) {
        super.onSaveInstanceState(oldInstanceState)
        oldInstanceState.clear()
    }

}
