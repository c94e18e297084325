/*
 * Runs a timed mock test. A background task started in onCreate loads the sections and questions.
 * Each question gets its own QuestionsFragment page in a ViewPager. Several clocks run side by
 * side: a paper countdown that submits the paper when it reaches zero, an optional per-section
 * countdown that moves on to the next section with time left when it ends, and a one-second chain
 * that adds time to whichever question is showing. Shared state lives in arrayListSections,
 * arrayAllQuestions, curPos, sectionTimeElapsed and questionMapTime, and it is written to the
 * local database on pause, on destroy and when a section ends. Sections are switched from a
 * drop-down menu, and the question-number panel is rebuilt from the database for the selected
 * section.
 */
package com.garnetia.activities

import app.callbacks.MockResultObserver
import app.callbacks.QuestionPageAdvancer
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.QuestionNumberAdapter
import com.garnetia.adapters.QuestionsViewPagerAdapter
import com.garnetia.adapters.SectionOverFlowMenuAdapter
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import com.garnetia.fragments.QuestionsFragment
import com.garnetia.models.MockQuestionsModel
import com.garnetia.models.OptionsModel
import com.garnetia.models.SectionModel
import com.garnetia.models.SectionOverFlowModel
import com.garnetia.models.SelectedOptionsModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.viewmodels.MockTestViewModel
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.MenuBaseAdapter
import com.skydoves.powermenu.OnMenuItemClickListener
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_questions.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.uiThread
import org.json.JSONObject

class QuestionActivity : BaseActivity() {
    /**
     * Set to the tapped section's id in selectSection.
     */
    var selectedSectionIdForDialog: Int = 0
    /**
     * True between openDialog and hideDialog, while the question-number panel is on screen.
     */
    var isDialogOpened: Boolean = false
    /**
     * Either "GRID" or "LINEAR"; selectSection passes it back to questionNumberAdapter so the
     * panel keeps its layout when the section changes.
     */
    var selectedManagerTag: String = "GRID"
    /**
     * Index into arrayAllQuestions, and so the pager page, of the question on screen; the question
     * timer, the save helpers and the buttons all read it.
     */
    var curPos: Int = 0
    /**
     * Not read in the code here; only declared.
     */
    var paperWarningTimeMills: Long = 0
    /**
     * When false, showQuitConfirmation only shows a message and the paper cannot be left through
     * the quit dialog.
     */
    var pausepaper: Boolean = false

    /**
     * When it equals 1, resetQuestions hides the submit button.
     */
    var submitOn: Int = 0

    var currentpos = 0
    lateinit var paperTime: String
    /**
     * Milliseconds left on the paper countdown, refreshed on every tick of countDownTimerGlobal.
     */
    var globalTimerCount: Long = 0
    var totalQuestions = 0
    var paperId: Int = 0
    var packageId: Int = 0
    var categoryId: Int = 0
    var sectionWiseTime: Boolean = false
    /**
     * Per-section state; sectionTimeElapsed on each model holds the time still left in that
     * section as "HH:mm:ss", and "00:00:00" marks a finished section.
     */
    lateinit var arrayListSections: ArrayList<SectionModel>
    var selectedSectionId: Int = 0
    var selectedSectionPosition: Int = 0
    /**
     * Every question of the paper in pager order, so a page index and a list index are the same
     * number.
     */
    lateinit var arrayAllQuestions: ArrayList<MockQuestionsModel>
    var arrayListSectionQuestions = ArrayList<MockQuestionsModel>()
    var sectionArrayList = ArrayList<SectionModel>()
    lateinit var mockTestViewModel: MockTestViewModel
    lateinit var mQuestionNumberAdapter: QuestionNumberAdapter
    lateinit var builder: CustomPowerMenu<Any, MenuBaseAdapter<Any>>
    lateinit var pagerAdapter: QuestionsViewPagerAdapter
    lateinit var sectionOverflowModel: SectionOverFlowModel
    /**
     * Time left on the paper clock as "HH:mm:ss", rewritten every second and saved to the database
     * on pause and destroy.
     */
    var paperTimeElapsed = "00:00:00"
    /**
     * Time left in the running section as "HH:mm:ss"; selectSection copies it into the previous
     * section's model before another section's countdown starts.
     */
    var sectionTimeElapsed = "00:00:00"
    var sectionOverFlowMenuAdapter = SectionOverFlowMenuAdapter()
    /**
     * Starting length, in milliseconds, of the next section countdown built by
     * countDownTimerForSection.
     */
    var currentSectionTimeMills: Long = 0
    /**
     * Last millisUntilFinished of the section countdown; set to 0 when the section ends.
     */
    var savedTimeMills: Long = 0
    var currentlanguage: String = ""
    /**
     * 1 when the selected language is "en", otherwise 0.
     */
    var languageSelected: Int = 1
    var compositeDisposible = CompositeDisposable()
    var isFromSolution: Boolean = false
    /**
     * Question id to milliseconds spent on that question; created in onCreate and grown by 1000
     * for each second a question is on screen.
     */
    var questionMapTime: HashMap<Int, Long>? = null
    var clearSelectionTextView: TextView? = null
    /**
     * Bound to the main looper, so the runnable below always runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Milliseconds counted by the runnable, shown on the current fragment as minutes and seconds.
     */
    var lastTimeStop: Long = 0
    /**
     * Section that was active before the latest selectSection call, whose remaining time is saved
     * when switching away.
     */
    var previousSelectedSectionID: Int = 0

    var myDialog: Dialog? = null
    lateinit var customPowerMenu: CustomPowerMenu.Builder<SectionOverFlowModel,
            SectionOverFlowMenuAdapter>



 /**
  * Marks the given section as finished by setting its time left to "00:00:00". It then picks the
  * remaining section with the lowest id that still has time, restarts the section countdown from
  * that section's saved time, and jumps the pager to its first question. The callback is called
  * with true only in that case; when no section has time left, a toast is shown and the callback
  * never runs. For example, with sections 1, 2 and 3, where 2 is already at zero, ending section 1
  * leaves only 3, so the test jumps to section 3.
  */
 private fun changeSection(sectionIdToChange : Int,function:(status: Boolean) -> Unit)
 {
   // With no sections loaded there is nothing to mark or switch to, so the call does nothing.
   if (arrayListSections.size != 0)
   {
       // The id must be present in the list, because [0] on an empty filter result throws.
       arrayListSections.filter { sectionModel ->
           sectionModel.sectionId == sectionIdToChange
       }.also {
           it[0].sectionTimeElapsed = "00:00:00"
       }

       // Pick the first section that still has time left
       arrayListSections.filter { sectionModel ->
           sectionModel.sectionTimeElapsed != "00:00:00"
       }.sortedBy { it.sectionId }.let {
           // Holds the chosen section's saved time left, which becomes the length of its
           // countdown.
           var currentTimeBiggestTime: String? = ""
           var currentSelectedId = 0
           if (it.isNotEmpty()) {
               currentSelectedId = it.get(0).sectionId
               selectedSectionId = currentSelectedId
               arrayListSections.filter { mockQuestionsModel ->
                   mockQuestionsModel.sectionId == currentSelectedId
               }.let { sectionModel ->
                   currentTimeBiggestTime = sectionModel[0].sectionTimeElapsed
               }
               // First pager index whose question belongs to the chosen section.
               val index = arrayAllQuestions.indexOfFirst { mockQuestionsModel ->
                   mockQuestionsModel.sectionId == currentSelectedId
               }

               Log.d("TIMEELAPSED_", "${currentTimeBiggestTime}\nSectionId : $selectedSectionId")
               currentSectionTimeMills =
                   MyApplication.convertTimeIntomilliseconds(currentTimeBiggestTime ?: "00:00:00")
               // Warning times are stored in seconds on the section model, so they are converted
               // to milliseconds for comparison with millisUntilFinished.
               countDownTimerForSection(
                       currentSectionTimeMills,
                       TimeUnit.SECONDS.toMillis(
                               arrayListSections.filter { mockQuestionsModel ->
                                   mockQuestionsModel.sectionId == currentSelectedId
                               }[0].warningTime
                       )
               )
               this.questionsViewPager.currentItem = index
               function(true)
           }
           else
           {
               Toast.makeText(this@QuestionActivity, "No Sections left", Toast.LENGTH_SHORT)
                       .show()
           }
       }
   }

 }


    /**
     * Reads the time left of the given section and passes true to the callback while that time is
     * not "00:00:00". A null time also counts as time left, because the nullable equals on null
     * returns false. The section must exist in the list, since [0] on an empty result throws.
     */
    fun checkIfTimeOver(sectionId : Int,function:(status: Boolean)->Unit){
        val time = arrayListSections.filter { sectionModel: SectionModel ->
            sectionModel.sectionId == sectionId
        }[0]?.sectionTimeElapsed
        Log.d("SectionFinished","checkIfTimeOver => SectionId => ${sectionId}")
        Log.d("SectionFinished","checkIfTimeOver => Elapsed => ${time}")

        // Writes the value just read back onto every model with this id; a null time is stored as
        // an empty string.
        arrayListSections.filter { sectionModel: SectionModel ->
            sectionModel.sectionId == sectionId
        }.forEach {
            it.sectionTimeElapsed = time ?: ""
        }

        function(time.equals("00:00:00").not())

    }

    /**
     * Switches to a tapped section only while it still has time; a tap on a finished section does
     * nothing, and the menu stays open because only selectSection dismisses it.
     */
    private val menuItemClickListener = object:OnMenuItemClickListener<SectionOverFlowModel>{
        override fun onItemClick(position: Int, item: SectionOverFlowModel?) {
             checkIfTimeOver(
                 item!!.sectionId
             ){ status ->
                 if (status) {
                     selectSection(item, true)
                 }
             }
        }

    }

    var arrayListMenu = ArrayList<SectionOverFlowModel>()

    var isQuestionTimeStart: Boolean = true

    /**
     * Counts up one second per run and shows minutes and seconds on the current fragment, then
     * reposts itself every 1000 ms until removeCallbacks stops it. Hours are dropped from the
     * text: 61000 ms shows as "01:01", and so does 3661000 ms.
     */
    val runnable = object : Runnable {
        override fun run() {
            lastTimeStop += 1000
            val time = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(lastTimeStop) -
                        TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(
                                lastTimeStop
                            )),
                TimeUnit.MILLISECONDS.toSeconds(lastTimeStop) -
                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(
                                lastTimeStop
                            )))

            Log.d("QuestionTImer__", "$time\nLast Time Stop : ${lastTimeStop}")
            currentSelectedFragment?.setTimerText(time)

            handler.postDelayed(this, 1000)
        }
    }


    /**
     * Fragment of the page at curPos, which receives the timer text and the question-number text.
     */
    var currentSelectedFragment: QuestionsFragment? = null
    lateinit var countDownTimerGlobal: CountDownTimer
    /**
     * Replaced on every section start and cancelled first, so only one section countdown ticks at
     * a time.
     */
    var countDownTimerSectional: CountDownTimer? = null
    /**
     * One-second timer that restarts itself from onFinish to add time to the current question.
     */
    var questionCountDownTimer: CountDownTimer? = null

    lateinit var packageSLug:String
    lateinit var categorySlug:String


    /**
     * Builds a fresh section countdown of the given length, ticking once per second. Text turns
     * red once the time left drops below warningTime; with a 300 s warning, that happens at 299000
     * ms left. The timer only starts when sectionWiseTime is true and the screen is not in
     * solution mode. Without sectionWiseTime, the section timer layout is hidden.
     */
    private fun countDownTimerForSection(InitialTimeInMills: Long, warningTime: Long) {

            // Falls back to the fragment at curPos when the pager has not reported a selection
            // yet.
            if (currentSelectedFragment == null) {
                val questionsViewPagerAdapter = questionsViewPager.adapter as QuestionsViewPagerAdapter
                currentSelectedFragment =
                        questionsViewPagerAdapter.getItem(curPos) as QuestionsFragment
            }

            // Stops the old countdown so two timers do not write the same text view, and the old
            // one cannot fire onFinish for a section already left.
            countDownTimerSectional?.cancel()
            countDownTimerSectional=null
            countDownTimerSectional = object : CountDownTimer(
                    InitialTimeInMills,
                    1000
            ) {
                // At zero the display is set to "00:00:00" and the current question's time is
                // saved. changeSection is then called with the section that just ran, which marks
                // it finished and moves to the next one with time left.
                override fun onFinish() {
                    Log.d("SectionFinished","Finished")
                    sectionTimerTextView.text = "00:00:00"
                    this@QuestionActivity.savedTimeMills = 0
                    saveQuestionTime()
                    Toast.makeText(
                            this@QuestionActivity,
                            "Section Finished",
                            Toast.LENGTH_SHORT
                    ).show()
                    changeSection(selectedSectionId) { }
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Splits the milliseconds left into hours, minutes and seconds; 3725000 ms
                    // becomes 1 h, 62 − 60 = 2 min and 3725 − 3720 = 5 s, shown as "01:02:05".
                    val timeString =  String.format(
                            "%02d:%02d:%02d",
                            TimeUnit.MILLISECONDS.toHours(
                                    millisUntilFinished
                            ),
                            TimeUnit.MILLISECONDS.toMinutes(
                                    millisUntilFinished
                            ) - TimeUnit.HOURS.toMinutes(
                                    TimeUnit.MILLISECONDS.toHours(
                                            millisUntilFinished
                                    )
                            ),
                            TimeUnit.MILLISECONDS.toSeconds(
                                    millisUntilFinished
                            ) - TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(
                                            millisUntilFinished
                                    )
                            )
                    )
                    savedTimeMills = millisUntilFinished
                    // Refreshed each tick so onPause, onDestroy and selectSection always save the
                    // latest time left.
                    this@QuestionActivity.sectionTimeElapsed = timeString
                    Log.d(
                            "WARNINGTIME_Countdown :",
                            "Section Warning Time : ${arrayListSections[0].warningTime}"
                    )
                    Log.d(
                            "SAVEDTIMESMILLI_OVERALL",
                            "${this@QuestionActivity.savedTimeMills}"
                    )

                    // Red below the warning threshold and normal text colour otherwise, so a new
                    // section with more time returns to the normal colour.
                    if (warningTime > millisUntilFinished) {
                        this@QuestionActivity.sectionTimerTextView.setTextColor(
                                ContextCompat.getColor(
                                        this@QuestionActivity,
                                        R.color.light_red
                                )
                        )
                    } else {
                        this@QuestionActivity.sectionTimerTextView.setTextColor(
                                ContextCompat.getColor(
                                        this@QuestionActivity,
                                        R.color.text_color
                                )
                        )
                    }

                    this@QuestionActivity.sectionTimerTextView.text = timeString
                }
            }

        // In solution mode the timer is built but never started, and the layout visibility is left
        // as it is.
        if (isFromSolution) {
        return
        }
        if (sectionWiseTime) {
            this.sectionTimerlayout.visibility = View.VISIBLE
            countDownTimerSectional?.start()
        } else {
            this.sectionTimerlayout.visibility = View.GONE
        }


    }
    /**
     * Writes the time collected in questionMapTime for the question at curPos to the database on a
     * background thread. curPos is read when the task runs, not when it is queued. A question with
     * no entry is stored with 0.
     */
    fun saveQuestionTime() {
        var questionId: Int? = 0
        doAsync {
            val mockQuestionsModel = arrayAllQuestions[curPos]
            questionId = mockQuestionsModel.questionId
            MyDB.getDb(this@QuestionActivity)?.mockTestDao()?.updateTimerStateInQuestionsModel(
                    questionMapTime?.get(mockQuestionsModel.questionId) ?: 0L,
                    mockQuestionsModel.questionId, mockQuestionsModel.sectionId, paperId
            )
            Log.d("SAVEQUESTIONTIME", "QuestionId : $questionId")
        }
    }

    /**
     * Connects the view model's LiveData to this screen. A pause success closes the activity, both
     * failure streams show their message in a dialog, and mock test results go to
     * MockResultObserver.
     */
    fun keepObserving() {
        mockTestViewModel.mockTestResponseFailure.observe(this, Observer { failure ->
            DialogInfo.showMessageDialog(this, "$failure")
        })
        mockTestViewModel.mockTestModel.observe(this, MockResultObserver(this))
        mockTestViewModel.pauseMockTestSuccess.observe(this, Observer {
            finish()
        })
        mockTestViewModel.pauseMockTestFailure.observe(this, Observer { failure ->
            DialogInfo.showMessageDialog(this, "$failure")
        })
    }

    /**
     * builder is lateinit and is only set by createOverflowMenuData, which resetQuestions calls.
     */
    private fun openOptionMenu(view: View) {
        builder.showAsDropDown(view)
    }

    /**
     * Builds a pager listener. On each page selection it moves curPos and currentSelectedFragment
     * to the new page, gives that fragment its serial number and the question total, then
     * refreshes the visited and serial state.
     */
    fun pageChangeListner() = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            curPos = position
            currentSelectedFragment = pagerAdapter.getItem(position) as QuestionsFragment
            currentSelectedFragment?.changeQuestiontext(arrayAllQuestions[position].serialNumber, totalQuestions)
            updateSerialNumberAndMarkQuesVisited()
        }
    }

    /**
     * Builds the pause payload on a background thread through CreateJsonForPauseTask and passes it
     * to the callback on the UI thread.
     */
    fun createJsonForPause(function: (JSONObject) -> Unit) {
        doAsync(task = CreateJsonForPauseTask(this) { json -> runOnUiThread { function(json) } })
    }

    /**
     * Offline, the screen closes without sending anything. Online, a progress dialog is shown and
     * the request is sent; closing then waits for pauseMockTestSuccess in keepObserving.
     */
    fun pauseMockTest(jsonObject: JSONObject) {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            finish()
        } else {
            MyApplication.dialogStart(this, "")
            mockTestViewModel.pauseMockTest(this, jsonObject, compositeDisposible)
        }
    }

    /**
     * Prepares the test after loading. It builds one menu entry per section and chooses the first
     * section in list order that still has time. It sets that section's labels, selected id and
     * position, and points curPos at the section's first question. It then builds the pager, which
     * also starts the timers, and fills the panel in grid layout. If every section is at
     * "00:00:00", the selected section stays as it was and curPos remains 0.
     */
    fun resetQuestions() {
        curPos = 0
        if (submitOn == 1) {
            this.submitMocktestButton.visibility = View.GONE
        }
        for (i in 0 until arrayListSections.size) {
            sectionOverflowModel = SectionOverFlowModel(arrayListSections[i].sectionId, arrayListSections[i].name)
            arrayListMenu.add(sectionOverflowModel)
        }
        createOverflowMenuData(arrayListMenu)

        // Resume from the first section that still has time left
        for (i in 0 until arrayListSections.size) {
            val sectionModel = arrayListSections[i]
            Log.d(
                    "SECTIONTIMINGS_Reset",
                    "Section Id : ${sectionModel.sectionId}\n Section time elasped : ${sectionModel.sectionTimeElapsed}"
            )
            // "00:00:00" means the section's time is used up, so resuming skips it.
            if (sectionModel.sectionTimeElapsed != "00:00:00") {
                currentSectionTimeMills = MyApplication.convertTimeIntomilliseconds(sectionModel.sectionTimeElapsed)
                selectedSectionId = sectionModel.sectionId
                selectedSectionId = sectionModel.sectionId
                this.sectionsTextView.text = sectionModel.name
                this.txtQuestionNumbersSection.text = sectionModel.name
                selectedSectionPosition = i
                // The pager later opens at this index, so the section's first question is shown
                // first.
                curPos = arrayAllQuestions.indexOfFirst { it.sectionId == selectedSectionId }
                Log.d("SECTIONTIMINGS_CURPOS", "$curPos")
                break
            }
        }
        setupQuestionsAndViewPager()
        updateSerialNumberAndMarkQuesVisited()
        questionNumberAdapter("GRID")
        TimeUnit.SECONDS.toMillis(arrayListSections[0].warningTime)
        Log.d("WARNINGTIME__:", "Section Warning Time : ${arrayListSections[0].warningTime}")
    }

    /**
     * Runs the pager setup on the UI thread with timers started.
     */
    fun setupQuestionsAndViewPager() {
        doAsync {
            uiThread { setUpQuestionsViewPager(true) }
        }
    }

    /**
     * Closes the question-number panel before moving to the chosen page with a smooth scroll.
     */
    fun setQuestionSelected(position: Int) {
        hideDialog()
        this.questionsViewPager.setCurrentItem(position, true)
    }

    /**
     * Replaces the pager adapter with one fragment per question, tagged by question id and given
     * its list index. It then takes the fragment at curPos as the current one. When startTimer is
     * true, it starts the question timers and a section countdown from currentSectionTimeMills,
     * using the warning time of selectedSectionPosition. curPos must be a valid index into
     * arrayAllQuestions here.
     */
    fun setUpQuestionsViewPager(startTimer: Boolean) {
        Log.d("NoOfPages", "${arrayAllQuestions.size}")
        pagerAdapter = QuestionsViewPagerAdapter(supportFragmentManager)
        pagerAdapter.clearFragments()
        var index = 0
        for (mockQuestionsModel in arrayAllQuestions) {
            pagerAdapter.addFragment(
                    QuestionsFragment.newInstance(
                            mockQuestionsModel, paperId, packageId,
                            mockQuestionsModel.sectionId, index
                    ),
                    "${mockQuestionsModel.questionId}"
            )
            index++
        }
        this.questionsViewPager.adapter = pagerAdapter
        currentSelectedFragment =
                (questionsViewPager.adapter as QuestionsViewPagerAdapter).getItem(curPos) as QuestionsFragment
        if (startTimer) {
            startQuestionTimer()
            countDownTimerForSection(
                    currentSectionTimeMills,
                    TimeUnit.SECONDS.toMillis(arrayListSections[selectedSectionPosition].warningTime)
            )
        }
        currentSelectedFragment?.changeQuestiontext(arrayAllQuestions[curPos].serialNumber, totalQuestions)
    }

    /**
     * Starts the paper-wide countdown. Each tick stores the milliseconds left and the "HH:mm:ss"
     * text, and reaching zero submits the paper with isAutoSubmit set to true.
     */
    fun startCOuntDownTimer(timeInMills: Long) {
        countDownTimerGlobal = object : CountDownTimer(timeInMills, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                globalTimerCount = millisUntilFinished
                paperTimeElapsed = String.format(
                        "%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                )
            }

            override fun onFinish() {
                submitPaper(true)
            }
        }
        countDownTimerGlobal.start()
    }

    /**
     * Cancels any running question timer and starts a new one-second timer that restarts itself
     * when it finishes. Every second is therefore credited to whichever question curPos points at
     * when that second ends. Three seconds on question id 12 add 3000 to questionMapTime[12].
     */
    fun startQuestionCountDownTimer() {
        if (questionCountDownTimer != null) {
            questionCountDownTimer?.cancel()
            questionCountDownTimer = null
        }
        questionCountDownTimer = object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // Adds the elapsed second to the current question and runs again
                val questionId = arrayAllQuestions[curPos].questionId
                // A question with no entry yet starts from 0, so its first second stores 1000.
                questionMapTime?.put(questionId, (questionMapTime?.get(questionId) ?: 0L) + 1000L)
                startQuestionCountDownTimer()
            }
        }
        questionCountDownTimer?.start()
    }

    /**
     * Removing pending callbacks first keeps repeated calls from running two copies of the
     * runnable, which would count two seconds per second.
     */
    fun startQuestionTimer() {
        doAsync {
            uiThread {
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 1000)
                startQuestionCountDownTimer()
            }
        }
    }

    /**
     * Offline, only the internet error dialog is shown and nothing is submitted, even for an
     * automatic submit. Online, the parameters are built in the background, tagged with
     * auto_submit, and handed to QuestionSubmitPaperLambda.
     */
    fun submitPaper(isAutoSubmit: Boolean) {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            DialogInfo.showInternetErrorDialog(this)
        } else {
            createJsonParameterObject(isAutoSubmit) { jsonObject ->
                Log.d("SUBMITPAPER", "Auto submit : $isAutoSubmit\n$jsonObject")
                jsonObject.put("auto_submit", isAutoSubmit)
                QuestionSubmitPaperLambda(this, isAutoSubmit)(jsonObject)
            }
        }
    }

    /**
     * Builds the submission parameters on a background thread through JsonParameterObjectTask and
     * passes them to the callback.
     */
    private fun createJsonParameterObject(isAutoSubmit: Boolean, callback: (JSONObject) -> Unit) {
        doAsync(task = JsonParameterObjectTask(this, true, callback))
    }

    /**
     * Runs QuestionUpdateSerialLambda on the background thread, then QuestionPageAdvancer with
     * false on the UI thread.
     */
    fun updateSerialNumberAndMarkQuesVisited() {
        doAsync {
            QuestionUpdateSerialLambda(this@QuestionActivity)(this)
            uiThread { QuestionPageAdvancer(it, false).run() }
        }
    }



    /**
     * When pausing is not allowed, only a message is shown. When the question-number panel is
     * open, back or a tap on the paper timer just closes it. Otherwise the user confirms, the
     * paper countdown is cancelled and the pause request is sent. countDownTimerGlobal must have
     * been started by then, since it is lateinit.
     */
    fun showQuitConfirmation() {
        if (!this.pausepaper) {
            DialogInfo.showMessageDialog(
                    this@QuestionActivity,
                    this@QuestionActivity.getString(R.string.error_pause_paper)
            )
        } else {
            if (this.mainParentLayout.visibility == View.VISIBLE) {
                hideDialog()
            } else {
                DialogInfo.showConfirmationDialog(
                        this@QuestionActivity,
                        this@QuestionActivity.getString(R.string.confirmation_quit_test),
                        this@QuestionActivity.getString(R.string.yes),
                        this@QuestionActivity.getString(R.string.no)
                ) { _ ->
                    countDownTimerGlobal.cancel()
                    createJsonForPause { jsonObject -> pauseMockTest(jsonObject) }
                }
            }
        }
    }



    /**
     * Builds the section drop-down from the given entries, with menuItemClickListener handling
     * taps. It must run before openOptionMenu uses builder.
     */
    fun createOverflowMenuData(menuArray: ArrayList<SectionOverFlowModel>){
        customPowerMenu = CustomPowerMenu.Builder(this,sectionOverFlowMenuAdapter)
        customPowerMenu.addItemList((menuArray))
        customPowerMenu.setWidth(resources.getDimension(R.dimen.dim_230).toInt())
        customPowerMenu.setDividerHeight(0)
        customPowerMenu.setOnMenuItemClickListener(menuItemClickListener)
        customPowerMenu.setAnimation(MenuAnimation.DROP_DOWN)

        // Cast to the generic types declared for builder.
        builder = customPowerMenu.build() as CustomPowerMenu<Any, MenuBaseAdapter<Any>>
    }

    /**
     * Hides the panel and its transparent backdrop together, matching openDialog.
     */
    fun hideDialog() {
        this.mainParentLayout.visibility = View.GONE
        this.transparentImageView.visibility = View.GONE

        isDialogOpened = false
    }

    /**
     * In solution mode back behaves normally; during a test it goes through the quit confirmation,
     * unless the activity is already finishing.
     */
    override fun onBackPressed() {
        if (!isFromSolution) {
            if (!isFinishing) {
                showQuitConfirmation()
            }
        } else {
            super.onBackPressed()
        }

    }

    /**
     * Reads the paper ids, time, slugs, language and solution flag from the intent with defaults,
     * sets up the view model and click handlers, then loads the test data in the background.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the flag with the same value as mask turns hardware acceleration on for this
        // window.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        setContentView(R.layout.activity_questions)

        clearSelectionTextView = findViewById(R.id.clearSelectionTextView)
        questionMapTime = HashMap()

        // A missing extra gives 0, or "00:00:00" for the paper time.
        paperId = this.intent?.extras?.getInt("paper_id") ?: 0
        packageId = this.intent?.extras?.getInt("package_id") ?: 0
        paperTime = this.intent?.extras?.getString("paper_time") ?: "00:00:00"
        categoryId = this.intent?.extras?.getInt("category_id") ?: 0
        packageSLug = this.intent?.extras?.getString("package_slug") ?: ""
        categorySlug = this.intent?.extras?.getString("category_slug") ?: ""

        isFromSolution = this.intent?.extras?.getBoolean("is_solution") ?: false

        if (isFromSolution) {
            this.backBtn.visibility = View.VISIBLE
        }

        // Swiping between pages stays enabled.
        questionsViewPager.setPagingEnabled(true)

        currentlanguage = this.intent?.extras?.getString("selected_language") ?: "en"
        // Any language other than "en" gives 0.
        languageSelected =  if(currentlanguage == "en"){
             1
        } else {
             0
        }

        mockTestViewModel = ViewModelProviders.of(this).get(MockTestViewModel::class.java)


        setOnClicks()


        // Sections, questions, paper settings (pause, submit, warning) and each question's time.
        doAsync(task = LoadQuestionsTask(this))
    }

    /**
     * Queues the last paper and section times for saving, then stops every timer, the runnable and
     * pending Rx work, so no tick touches the screen after it is gone.
     */
    override fun onDestroy() {
        doAsync {
            MyDB.getDb(this@QuestionActivity)?.packagesDao()
                    ?.savePaperTimeElapsed(paperTimeElapsed, paperId)

            MyDB.getDb(this@QuestionActivity)?.mockTestDao()?.updateTimeElapsed(
                    sectionTimeElapsed, selectedSectionId, paperId
            )
        }
        compositeDisposible.clear()
        handler.removeCallbacks(runnable)
        questionCountDownTimer?.cancel()
        questionCountDownTimer = null
        countDownTimerSectional?.cancel()
        // The paper countdown may never have been created, and touching an uninitialized lateinit
        // throws.
        if (this::countDownTimerGlobal.isInitialized) {
            countDownTimerGlobal.cancel()
        }
        super.onDestroy()
    }

    /**
     * Saves the paper time left, the running section's time left, and each question's collected
     * time in the background, so a paused test can resume where it stopped.
     */
    override fun onPause() {
        super.onPause()

        doAsync {
            MyDB.getDb(this@QuestionActivity)?.packagesDao()
                    ?.savePaperTimeElapsed(paperTimeElapsed, paperId)

            MyDB.getDb(this@QuestionActivity)?.mockTestDao()?.updateTimeElapsed(
                    sectionTimeElapsed, selectedSectionId, paperId
            )

            // Every question must already have an entry in questionMapTime, since each value is
            // read with !!.
            for (mockQuestionsModel in arrayAllQuestions) {
                MyDB.getDb(this@QuestionActivity)?.mockTestDao()?.updateTimerStateInQuestionsModel(
                        questionMapTime?.get(mockQuestionsModel.questionId)!!,
                        mockQuestionsModel.questionId, mockQuestionsModel.sectionId,paperId
                )
            }
        }
    }



    /**
     * Shows the question-number panel and rebuilds its list from the database, so the statuses are
     * current.
     */
    fun openDialog() {
        isDialogOpened = true
        this.mainParentLayout.visibility = View.VISIBLE
        this.transparentImageView.visibility = View.VISIBLE
        // Any exception from posting the panel refresh is caught and ignored.
        doAsync { try {
            runOnUiThread(QuestionPageAdvancer(this@QuestionActivity, false))
        }catch (e:Exception){

        }

        }
    }


    /**
     * Sets the panel's layout, four columns for "GRID" or a single column for "LINEAR"; any other
     * tag leaves the layout unchanged. It then loads the selected section's questions from the
     * database and installs a new adapter on the UI thread.
     */
    fun questionNumberAdapter(managerTag: String) {
        selectedManagerTag = managerTag
        if (managerTag == "GRID")
            this.rvQuestionNumber.layoutManager = GridLayoutManager(this, 4)
        else if (managerTag == "LINEAR")
            this.rvQuestionNumber.layoutManager = LinearLayoutManager(this)




        doAsync {
            var v = MyDB.getDb(applicationContext)?.mockTestDao()?.fetchQuestionsSectionWise(
                    selectedSectionId, paperId
            ) as ArrayList<MockQuestionsModel>
            this@QuestionActivity.mQuestionNumberAdapter =
                    QuestionNumberAdapter(
                        this@QuestionActivity,
                        v,
                        managerTag,
                            isFromSolution
                    ) { position ->
                        uiThread {
                            // The panel lists only one section, while the pager holds every
                            // question, so a tap is mapped back by question id. If position 0 of
                            // section 2 is question id 57 at pager index 25, the pager moves to
                            // page 25.
                            setQuestionSelected(arrayAllQuestions.indexOfFirst { it.questionId == v[position].questionId })
                        }
                    }

            runOnUiThread {
                this@QuestionActivity.rvQuestionNumber.adapter = mQuestionNumberAdapter
            }
        }
    }

    /**
     * Stores the chosen option id on the question row, with 0 when optionsModel is null. When the
     * question at curPos has optionsType 2, it also saves a selected-option row, and optionsModel
     * must not be null in that case. It then updates the in-memory question and refreshes the page
     * state.
     */
    fun saveAndUpdateStatus(
            questionId: Int,
            optionsModel: OptionsModel? = null,
            save: Boolean = true
    ) {
        Log.d("UPDATESTATUS", "QuestionId :${questionId}")
        doAsync {
            MyDB.getDb(applicationContext)?.mockTestDao()?.updateIntoQuestionTable(
                    optionsModel?.optionsId ?: 0,
                    questionId
            )
            if (arrayAllQuestions.get(curPos).optionsType.equals(2)) {
                val selOpModel =
                        SelectedOptionsModel(
                                optionsModel?.optionsId!!,
                                questionId,
                                optionsModel.isSelected
                        )
                MyDB.getDb(applicationContext)?.mockTestDao()?.updateSelectOptionTable(
                        selOpModel
                )
            }
            // The in-memory copy is updated too; the panel's list is rebuilt from the database.
            arrayAllQuestions.singleOrNull {
                it.questionId == questionId
            }?.userSelectedOptionId = optionsModel?.optionsId ?: 0
            runOnUiThread(QuestionPageAdvancer(this@QuestionActivity, false))
        }
    }

    fun setOnClicks() {

        // Tapping the paper timer offers the same quit flow as the back button.
        globalTimerLayout.setOnClickListener {
            showQuitConfirmation()
        }


            this.linCrossButton.setOnClickListener {
                hideDialog()
            }
        this.dotsImageView.setOnClickListener {
            openDialog()
        }
        this.sectionsTextView.setOnClickListener {
            openOptionMenu(it)
        }

        this.linDialogAll.setOnClickListener{
            openOptionMenu(it)
        }

        // Swaps the two toggle icons and rebuilds the panel with the matching layout.
        this.gridParentLayout.setOnClickListener {
            runOnUiThread {
                this@QuestionActivity.listImageView.imageResource = R.drawable.ic_listing_unselect_info_board
                this@QuestionActivity.gridImageView.imageResource = R.drawable.ic_grid_select_info_board
            }
            questionNumberAdapter("GRID")
        }

        this.listParentLayout.setOnClickListener {
            runOnUiThread {
                this@QuestionActivity.listImageView.imageResource = R.drawable.ic_listing_select_info_board
                this@QuestionActivity.gridImageView.imageResource = R.drawable.ic_grid_unselect_info_board
            }
            questionNumberAdapter("LINEAR")
        }

        // Clears the answer on the current page's fragment in the background, then refreshes the
        // page state.
        clearSelectionTextView?.setOnClickListener {
            val questionsFragment =
                    (questionsViewPager.adapter as QuestionsViewPagerAdapter).getItem(
                            this@QuestionActivity.curPos
                    ) as QuestionsFragment

            doAsync {
                questionsFragment.clearSelection()
                runOnUiThread(QuestionPageAdvancer(this@QuestionActivity, false))
            }
        }
        // Flips the current question's review mark.
        this.markForReviewButton.setOnClickListener {
            val questionsFragment =
                    (questionsViewPager.adapter as QuestionsViewPagerAdapter).getItem(
                            this@QuestionActivity.curPos
                    ) as QuestionsFragment
            updateMarkStatusOfQues(
                    this@QuestionActivity.curPos, arrayAllQuestions[this@QuestionActivity.curPos].questionId,
                    !arrayAllQuestions[this@QuestionActivity.curPos].isMarkedForReview
            )
        }

        // Runs QuestionPageAdvancer with true.
        this.saveAndNextButton.setOnClickListener {

            QuestionPageAdvancer(this, true).run()
        }

        this.submitMocktestButton.setOnClickListener {
            submitPaper(false)
        }


        // Flips each question's language on its own: 1 becomes 0, anything else becomes 1. Each
        // change is also saved to the database. The icon set last reflects the final question in
        // the list.
        this.languageChangeImageView.setOnClickListener {
            doAsync {
                for (i in 0 until this@QuestionActivity.arrayAllQuestions.size) {
                    if (this@QuestionActivity.arrayAllQuestions[i].languageSelected == 1) {
                        runOnUiThread { this@QuestionActivity.languageChangeImageView.imageResource = R.drawable.ic_languages_english }
                        this@QuestionActivity.arrayAllQuestions[i].languageSelected = 0
                        MyDB.getDb(this@QuestionActivity)?.mockTestDao()
                                ?.updateLanguageInQuestion(
                                        arrayAllQuestions[i].questionId,
                                        0
                                )
                    } else {
                        runOnUiThread { this@QuestionActivity.languageChangeImageView.imageResource = R.drawable.ic_languages_hindi }
                        arrayAllQuestions[i].languageSelected = 1
                        MyDB.getDb(this@QuestionActivity)?.mockTestDao()
                                ?.updateLanguageInQuestion(
                                        arrayAllQuestions[i].questionId,
                                        1
                                )
                    }
                }

                // Refreshes the current page so the language change shows at once.
                runOnUiThread {
                    val questionsFragment =
                            (questionsViewPager.adapter as QuestionsViewPagerAdapter).getItem(
                                    this@QuestionActivity.curPos
                            ) as QuestionsFragment
                    questionsFragment.updateTimeInEveryMinute()
                    questionsFragment.isUserDoingSomething = true
                }

            }
        }
        this.backBtn.setOnClickListener {
            finish()
        }
    }

    /**
     * Saves the review mark to the database, copies it into the in-memory question at position,
     * then refreshes the serial state and, once it exists, the panel adapter.
     */
    fun updateMarkStatusOfQues(position: Int, questionId: Int, isMarked: Boolean) {
        doAsync {
            MyDB.getDb(this@QuestionActivity)?.mockTestDao()?.updateMarkedForReview(
                    questionId,
                    paperId,
                    isMarked
            )
            arrayAllQuestions[position].isMarkedForReview = isMarked
            updateSerialNumberAndMarkQuesVisited()

            runOnUiThread {
                if (this@QuestionActivity::mQuestionNumberAdapter.isInitialized) {
                    mQuestionNumberAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Makes the given section current and updates both section labels; a menu tap also closes the
     * drop-down. If the page on screen belongs to another section, it saves sectionTimeElapsed
     * into the previous section, restarts the countdown from the new section's saved time, and
     * jumps to its first question. Example: leaving section 1 with "00:12:30" left stores that
     * text on section 1 and starts section 2 from its own stored time.
     */
    fun selectSection(
            model: SectionOverFlowModel,
            singlePressed: Boolean = false,
            sameSectionToSection:Boolean=false,
            isSectionFinish:Boolean?=null
    ) {
         previousSelectedSectionID = selectedSectionId
        selectedSectionId = model.sectionId
        selectedSectionIdForDialog = model.sectionId

        sectionsTextView.text=model.sectionName
        txtQuestionNumbersSection.text=model.sectionName


        if(singlePressed)
        {
            builder.dismiss()
        }
        // Compares sections by the question on screen, not by the previous id, so picking the
        // section already shown skips the timer restart.
        if(arrayAllQuestions[curPos].sectionId != model.sectionId)
        {
                var currentTimeBiggestTime: String?

                arrayListSections.filter { it.sectionId == previousSelectedSectionID }[0].sectionTimeElapsed =
                        sectionTimeElapsed
                val index =  arrayAllQuestions.indexOfFirst { it.sectionId == model.sectionId }


                currentTimeBiggestTime = arrayListSections.filter { it.sectionId == selectedSectionId }[0].sectionTimeElapsed
                Log.d("TIMEELAPSED_", "${currentTimeBiggestTime}\nSectionId : $selectedSectionId")

                val warningTime = arrayListSections.filter { it.sectionId == selectedSectionId }[0].warningTime

                currentSectionTimeMills =
                        MyApplication.convertTimeIntomilliseconds(currentTimeBiggestTime ?: "00:00:00")

                Log.d("TIMEELAPSED_Current", "${currentSectionTimeMills}\nSectionId : $selectedSectionId")
                countDownTimerForSection(
                        currentSectionTimeMills,
                        TimeUnit.SECONDS.toMillis(
                                  warningTime
                        )
                )
                this@QuestionActivity.questionsViewPager.currentItem =
                        index
        }

       // Runs when the caller passes sameSectionToSection and the id actually changed. It does the
       // same save-and-restart of section times as the block above.
       if (sameSectionToSection && previousSelectedSectionID != selectedSectionId) {
            Log.d("WHATSSAVED", "Section Id :${previousSelectedSectionID}\nSection TIme Elasped : ${sectionTimeElapsed}")

                    var currentTimeBiggestTime: String?

                    arrayListSections.filter { it.sectionId == previousSelectedSectionID }[0].sectionTimeElapsed =
                            sectionTimeElapsed

                    val index =  arrayAllQuestions.indexOfFirst { it.sectionId == model.sectionId }


                    currentTimeBiggestTime = arrayListSections.filter { it.sectionId == selectedSectionId }[0]?.sectionTimeElapsed
                    Log.d("TIMEELAPSED_", "${currentTimeBiggestTime}\nSectionId : $selectedSectionId")
                    val warningTime = arrayListSections.filter { it.sectionId == selectedSectionId }[0].warningTime

                    currentSectionTimeMills =
                            MyApplication.convertTimeIntomilliseconds(currentTimeBiggestTime ?: "00:00:00")

                    Log.d("TIMEELAPSED_Current", "${currentSectionTimeMills}\nSectionId : $selectedSectionId")
                  countDownTimerForSection(
                           currentSectionTimeMills,
                           TimeUnit.SECONDS.toMillis(
                                   warningTime
                           )
                   )



                  if(!sameSectionToSection)
                 this@QuestionActivity.questionsViewPager.currentItem = index


        }



        // Rebuilds the panel for the new section while keeping the current grid or list layout.
        questionNumberAdapter(selectedManagerTag)
    }






}
