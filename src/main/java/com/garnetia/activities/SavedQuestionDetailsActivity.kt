/*
 * Shows the saved questions in a swipeable pager and writes their state back to the local database
 * when the user leaves. onCreate loads the questions on a background thread, resets each one's
 * visited flag and selected option, then builds one fragment page per question on the UI thread,
 * opening at the position passed in the intent. The page-change listener keeps curPos current, and
 * the language toggle and language icon both depend on it. Leaving by back, home or the back
 * layout copies every question into a SavedQuestionModel in the background before handing off to
 * the analysis screen, and a static weak reference lets finishMyActivity close this screen from
 * elsewhere.
 */
package com.garnetia.activities

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.callbacks.OpenAnalysisRunnable
import com.garnetia.R
import com.garnetia.app.R.id as ViewIds
import com.garnetia.database.MyDB
import com.garnetia.fragments.SavedQuestionDetailsFragment
import com.garnetia.models.QuestionsModel
import com.garnetia.models.QuizOptionsModel
import com.garnetia.models.SavedQuestionModel
import com.garnetia.viewmodels.SaveQuestionViewModel
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import org.jetbrains.anko.doAsync

class SavedQuestionDetailsActivity : BaseActivity() {

    companion object {
        /**
         * Held weakly so the companion does not keep a destroyed activity alive; onCreate
         * overwrites it, so it points at the most recently created instance.
         */
        private var activityRef: WeakReference<SavedQuestionDetailsActivity?>? = null
        var act: WeakReference<SavedQuestionDetailsActivity?>?
            get() = activityRef
            set(value) {
                activityRef = value
            }

        /**
         * Sets RESULT_OK and finishes the instance held by act; the safe calls make both steps do
         * nothing if none is held or it was collected.
         */
        fun finishMyActivity() {
            Log.d("FINISHMYACTIVITY", "" + act)
            act?.get()?.setResult(RESULT_OK)
            act?.get()?.finish()
        }
    }

    private lateinit var saveQuestionsViewModel: SaveQuestionViewModel

    /**
     * Index of the page on screen, set by onPageSelected; the language toggle uses it to pick
     * which question to change.
     */
    var curPos: Int = 0
    var startPosition: Int = 0
    lateinit var viewPagerAdapter: ViewPagerAdapter

    var arrayListQuestion = arrayListOf<QuestionsModel>()
    /**
     * One flag per question, filled with false in load order and passed to the fragment at the
     * same index.
     */
    var arrayListUserInputs = arrayListOf<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saved_question_details_page)
        act = WeakReference(this)

        // Page to open first, read from the "viewPager_adapter" extra; 0 when absent.
        startPosition = this.intent?.extras?.getInt("viewPager_adapter") ?: 0

        saveQuestionsViewModel = ViewModelProviders.of(this).get(SaveQuestionViewModel::class.java)

        doAsync {
            arrayListQuestion = MyDB.getDb(this@SavedQuestionDetailsActivity)?.savedQuestionDao()?.getSavedQuestions(true) as ArrayList<QuestionsModel>
            // Each question starts unvisited with option 0 selected and gets a matching false
            // entry, so both lists stay index-aligned for setUpViewPager.
            arrayListQuestion.forEach {
                arrayListUserInputs.add(false)
                it.isVisited = false
                it.userSelectedOptionId = 0
            }
            // Pager setup touches views and the fragment manager, so it goes back to the UI
            // thread.
            this@SavedQuestionDetailsActivity.runOnUiThread { setUpViewPager(arrayListQuestion) }
        }

        findViewById<LinearLayout>(ViewIds.linBackButton).setOnClickListener { openAnalysisActivity() }
        findViewById<AppCompatImageView>(ViewIds.imgLanguageChangeSaved).setOnClickListener {
            // Toggles the language of the question currently shown
            val question = arrayListQuestion[curPos]
            // Flips between 0 and 1; for example 0 becomes 1 and the icon switches to the
            // English-selected drawable.
            question.languageSelected = if (question.languageSelected == 0) 1 else 0
            setLanguageImages(question.languageSelected)
        }

        findViewById<ViewPager>(ViewIds.savedQuestionsViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Any languageSelected other than 0 is shown as 1.
            override fun onPageSelected(position: Int) {
                curPos = position
                arrayListQuestion[position].isVisited = true
                if (arrayListQuestion[position].languageSelected == 0)
                    setLanguageImages(0)
                else
                    setLanguageImages(1)
            }

        })
    }

    fun setUpViewPager(arrayListQuestion: ArrayList<QuestionsModel>) {
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        for (i in 0 until arrayListQuestion.size) {
            // Fragments receive a 1-based number, so the question at index 0 is shown as number 1.
            viewPagerAdapter.addFragment(SavedQuestionDetailsFragment.newInstance(arrayListQuestion[i], i + 1, arrayListUserInputs[i]), "")
        }
        // The first question is marked visited up front because it is the page shown when
        // startPosition is 0.
        arrayListQuestion[0].isVisited = true
        findViewById<ViewPager>(ViewIds.savedQuestionsViewPager).adapter = viewPagerAdapter
        findViewById<ViewPager>(ViewIds.savedQuestionsViewPager).currentItem = startPosition
    }

    override fun onDestroy() {
        // These disposables are the ones removeSavedQuestion hands to the view model.
        disposables.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            openAnalysisActivity()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super is not called; back goes through openAnalysisActivity so questions are written before
     * leaving.
     */
    override fun onBackPressed() {
        openAnalysisActivity()
    }


    /**
     * Back, the home button and the back layout all come here. Every question is written back as a
     * saved question, then the analysis opens (its Exit closes this screen too).
     */
    fun openAnalysisActivity() {
        doAsync {
            arrayListQuestion.forEach {
                var savedQ =
                    SavedQuestionModel(it.questionId, it.topicId, it.quizId, it.quizSlug, it.directionId, it.directionText, it.directionTextHindi, it.directionImage, it.directionImageHindi, it.question, it.questionHindi, it.questionImage, it.questionImageHindi, it.explanation, it.explanationHindi, it.explanationLink, it.optionsType, it.status, it.userSelectedOptionId, it.isVisited, it.isAnswered, it.isCorrect, it.quizTestId, it.isSaved, it.bunchId, it.source, it.categoryId)
                savedQ.languageSelected = it.languageSelected
                savedQ.favouriteId = it.favouriteId
                savedQ.categoryName = it.categoryName
                savedQ.topicName = it.topicName
                savedQ.quizName = it.quizName
                savedQ.quizHindiName = it.quizHindiName
                savedQ.sectionId = it.sectionId
                savedQ.seeAnswer = it.seeAnswer
                savedQ.isSavedQuestion = true
                MyDB.getDb(this@SavedQuestionDetailsActivity)?.savedQuestionDao()?.saveSavedQuestion(savedQ)
            }
            // The analysis screen is opened only after the loop has issued every save.
            this@SavedQuestionDetailsActivity.runOnUiThread(OpenAnalysisRunnable(this@SavedQuestionDetailsActivity))
        }
    }


    private var disposables = CompositeDisposable()

    fun saveAndUpdateStatus(questionId: Int, selectedOption: QuizOptionsModel? = null, goToNextPage: Boolean = true) {
        Log.d("UPDATESTATUS", "QuestionId :" + questionId)
        // Defaults mean no option and moving on to the next page.
        doAsync { SavedQuestionSaveTask(this@SavedQuestionDetailsActivity, questionId, selectedOption, goToNextPage).run() }
    }

    fun removeSavedQuestion(favorite_id: Int) {
        // The view model removes by favorite id, then the current pager index drops the same entry
        // from the list and the adapter; with three questions on index 1, both end up holding two.
        saveQuestionsViewModel.removeSaveQuestion(disposables, this@SavedQuestionDetailsActivity, favorite_id)
        arrayListQuestion.removeAt(findViewById<ViewPager>(ViewIds.savedQuestionsViewPager).currentItem)
        viewPagerAdapter.deletePage(findViewById<ViewPager>(ViewIds.savedQuestionsViewPager).currentItem)
        // Removing the last question finishes the screen with RESULT_OK.
        if (arrayListQuestion.isEmpty()) {
            this@SavedQuestionDetailsActivity.setResult(RESULT_OK)
            this@SavedQuestionDetailsActivity.finish()
        }
        Log.d("VIEWPAGERPOSITION", "" + findViewById<ViewPager>(ViewIds.savedQuestionsViewPager).currentItem)
    }

    public fun setLanguageImages(languageTag: Int) {
        // 1 shows the English-selected drawable, any other value the Hindi-selected one.
        if (languageTag == 1) {
            findViewById<AppCompatImageView>(ViewIds.imgLanguageChangeSaved).setImageResource(R.drawable.ic_english_selected)
        } else {
            findViewById<AppCompatImageView>(ViewIds.imgLanguageChangeSaved).setImageResource(R.drawable.ic_hindi_selected)
        }
    }

}
