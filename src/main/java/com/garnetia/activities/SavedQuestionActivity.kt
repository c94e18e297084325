/*
 * Lists the questions the user has saved, filling the list first from the local database and, when
 * online, also asking the server through SaveQuestionViewModel. Database reads run on a background
 * thread via doAsync and shorten each question's text with makeImageTag. They then switch to the
 * UI thread to replace arrayListSavedQuestion and run the adapter reset. setfavouriteAdpater
 * creates the adapter once, only for a non-empty list, and later only refreshes it. Nested
 * callbacks open a saved question or remove it in the background, and a successful result for
 * request code 123 reloads the list from the database.
 */
package com.garnetia.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.FavouriteAdapterResetRunnable
import app.callbacks.FavouriteRemoveRunnable
import app.callbacks.SavedQuestionsObserver
import app.callbacks.TextDialogStopObserver
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.SavedQuestionAdapter
import com.garnetia.app.R as AppR
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.QuestionsModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.utils.SetUpToolBar
import com.garnetia.viewmodels.SaveQuestionViewModel
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import org.jetbrains.anko.doAsync

class SavedQuestionActivity : BaseActivity() {

    lateinit var savedQuestionViewModel: SaveQuestionViewModel

    var mFavouriteAdapter: SavedQuestionAdapter? = null
    /**
     * Replaced, not merged, on each database reload; the callbacks index into whichever list this
     * field holds at the time they run.
     */
    var arrayListSavedQuestion: ArrayList<QuestionsModel> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saved_question)

        val toolbar = findViewById<Toolbar>(AppR.id.toolbar)
        val title = getString(R.string.favourite_question)

        SetUpToolBar.setToolBar(toolbar, this, title, true, null, false, null)

        Log.d("SAVEDQUESTION", getString(R.string.favourite_question))

        savedQuestionViewModel = ViewModelProviders.of(this).get(SaveQuestionViewModel::class.java)

        savedQuestionViewModel.savedQuestionResponse.observe(this, SavedQuestionsObserver<Any>(this))
        savedQuestionViewModel.savedQuestionFailure.observe(this, TextDialogStopObserver.INSTANCE)

        // The database query and the text rewriting run off the main thread. Only the list swap
        // and the adapter reset run on the UI thread, since views may only be touched there.
        doAsync {
            val loaded = MyDB.getDb(this@SavedQuestionActivity)?.savedQuestionDao()?.getSavedQuestions(true) as ArrayList<QuestionsModel>
            for (item in loaded) {
                item.question = makeImageTag(item.question)
                item.questionHindi = makeImageTag(item.questionHindi)
            }
            runOnUiThread {
                // The old list is emptied before the field points at the freshly loaded one.
                arrayListSavedQuestion.clear()
                arrayListSavedQuestion = loaded
                FavouriteAdapterResetRunnable(this@SavedQuestionActivity).run()
            }
        }

        // The server request is made only when online, and the progress dialog is started first
        // with an empty message; the database load above runs regardless.
        if (ConnectionDetector.isConnectingToInternet(this)) {
            MyApplication.dialogStart(this@SavedQuestionActivity, "")
            savedQuestionViewModel.getSavedQuestions(disposables, this)
        }
    }

        // Cuts the text at the first inline image and appends an "Image..." hint instead.
        fun makeImageTag(str: String): String{
            // Example: "Solve <img src='a.png'> now" splits to "Solve " and the blue hint is
            // appended. Text starting with the tag becomes the hint alone, and text without it is
            // returned unchanged.
            if (str.contains("<img src"))
                return str.split("<img src")[0] +
                    "<b><small><font color='blue'> Image... </font></small></b>"
            return str
        }

    fun setfavouriteAdpater() {
        if (mFavouriteAdapter == null) {
            // With no adapter yet and an empty list, the placeholder is shown instead and no
            // adapter is created, so a later call with items still builds it.
            if (arrayListSavedQuestion.isNotEmpty()) {
                val rvSavedQuestion = findViewById<RecyclerView>(AppR.id.rvSavedQuestion)
                rvSavedQuestion.layoutManager = LinearLayoutManager(this)
                mFavouriteAdapter = SavedQuestionAdapter(
                    this,
                    arrayListSavedQuestion,
                    SetFavouriteAdapter1(this),
                    SetFavouriteAdapter2(this)
                )
                findViewById<RecyclerView>(AppR.id.rvSavedQuestion).adapter = mFavouriteAdapter
                findViewById<RelativeLayout>(AppR.id.noDataLayoutFavourites).visibility = View.GONE
            } else {
                findViewById<RelativeLayout>(AppR.id.noDataLayoutFavourites).visibility = View.VISIBLE
                findViewById<ImageView>(AppR.id.noDataImageFavourites).setImageResource(R.drawable.quiz_placeholder)
                findViewById<AppCompatTextView>(AppR.id.txtNoDataFavourites).text =
                    getString(R.string.error_no_saved_questions_found)
            }
        } else {
            // Once the adapter exists only the data refresh runs, and the empty-state panel is no
            // longer shown or hidden here.
            mFavouriteAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Although declared below onCreate, this property is initialised when the activity is
     * constructed, so it already exists when onCreate passes it to getSavedQuestions.
     */
    private var disposables = CompositeDisposable()

    override fun onDestroy() {
        // clear disposes every subscription added so far.
        disposables.clear()
        super.onDestroy()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs RemoveSavedTask on a background thread with the saved item's ids and its list position.
     */
    private fun removeSaved(questionId: Int, quizTestId: Int, favouriteId: Int, position: Int, quizId: Int){
        doAsync {
            RemoveSavedTask(this@SavedQuestionActivity, questionId, quizTestId, favouriteId, position, quizId).run()
        }
    }

    fun removeSavedQuestion(favorite_id: Int) {
        // When offline, an internet error dialog is shown and no request is sent.
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
            return
        }
        savedQuestionViewModel.removeSaveQuestion(disposables, this, favorite_id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){
            // Only a successful result for request code 123 reloads, repeating the same database
            // load and text rewriting as onCreate.
            if (requestCode == 123){
                doAsync {
                    val db = MyDB.getDb(this@SavedQuestionActivity)
                    val dao = db?.savedQuestionDao()
                    val loaded = dao?.getSavedQuestions(true) as ArrayList<QuestionsModel>
                    for (item in loaded){
                        item.question = makeImageTag(item.question)
                        item.questionHindi = makeImageTag(item.questionHindi)
                    }
                    runOnUiThread {
                        arrayListSavedQuestion.clear()
                        arrayListSavedQuestion = loaded
                        FavouriteAdapterResetRunnable(this@SavedQuestionActivity).run()
                    }
                }
            }
        }
    }

    /**
     * Passes the list position, not a question id, to the details page.
     */
    class SetFavouriteAdapter1(private val activity: SavedQuestionActivity) : (Int) -> Unit{
        override fun invoke(position: Int) {
            Navigations.goToSavedQuestionDetailsPage(
                activity,
                    position
            )
        }
    }
    class SetFavouriteAdapter2(private val activity: SavedQuestionActivity) : (Int) -> Unit{
        override fun invoke(position: Int) {
            // Reads the ids from the item currently at that position and hands them, with the
            // position, to removeSaved.
            val model = activity.arrayListSavedQuestion[position]
            activity.removeSaved(model.questionId, model.quizTestId, model.favouriteId, position, model.quizId)
        }
    }

}
