/*
 * Shows the instruction screen for one mock-test paper and prepares the local database before the
 * test starts. onCreate reads the paper identifiers and descriptions from the launching intent. On
 * a background thread it then loads the paper row, stores the downloaded mock test through
 * dataParsing, and fills the screen with setValues on the UI thread. currentLanguage comes first
 * from shared preferences and later from the language popup; it decides whether setValues writes
 * English or Hindi labels, so a language change simply reruns setValues. The start button rereads
 * the paper's section flags from the database and forwards them with the identifiers to
 * MockTestActivity.
 */
package com.garnetia.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.GeneralInstructionAdapter
import com.garnetia.apiManager.FastNetworking
import com.garnetia.database.MyDB
import com.garnetia.models.FillInTheBlackOptionsModel
import com.garnetia.models.MockQuestionsModel
import com.garnetia.models.OptionsModel
import com.garnetia.models.PapersModel
import com.garnetia.models.QuestionReportModel
import com.garnetia.models.SectionModel
import com.garnetia.models.SelectedOptionsModel
import com.garnetia.models.mock_test.Direction
import com.garnetia.utils.SetUpToolBar
import com.garnetia.utils.SharePref
import com.garnetia.utils.setTextByLocale
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem
import kotlinx.android.synthetic.main.activity_instructions.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.dimen
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class InstructionsActivity : BaseActivity() {

    lateinit var arrayListInstruction: ArrayList<String>
    lateinit var categorySlug: String
    lateinit var description: String
    lateinit var descriptionHindi: String
    lateinit var generalInstructionAdapter: GeneralInstructionAdapter
    lateinit var locale: String
    lateinit var packageSlug: String
    var paperId: Int = 0
    var packageId: Int = 0
    /**
     * Written on background threads in onCreate and read by setValues on the UI thread. It stays
     * null when neither lookup finds the paper, and setValues then shows the text "null" for the
     * question count.
     */
    var paperModel: PapersModel? = null
    /**
     * Assigned only in setValues, from the paper's elapsed time, or "" when none is stored.
     * Because it is lateinit, reading it before setValues has run throws.
     */
    lateinit var selectedPaperTime: String
    /**
     * Configured once in onCreate; openPopupMenu builds a fresh PowerMenu from it on every click.
     */
    var builder: PowerMenu.Builder? = null
    /**
     * Holds the most recently shown menu so the item click listener can dismiss it.
     */
    var powerMenu: PowerMenu? = null
    var paperName: String = ""

    /**
     * Maps a null string to "" so the database models always receive a non-null value. A non-null
     * string, even an empty one, is returned unchanged.
     */
    fun checkStringNull(str: String?): String {
        return str ?: ""
    }

    /**
     * Picks one field of a direction by dID: 0 is text, 1 hindiText, 2 image and 3 hindiImage. A
     * null direction, a null chosen field or any other dID gives "". For example, dID 1 with
     * hindiText null returns "" rather than the English text.
     */
    fun checkDireStringNull(dID: Int, direction: Direction?): String {
        if (direction != null) {
            if (dID == 0 && direction.text != null) {
                return direction.text!!
            } else if (dID == 1 && direction.hindiText != null) {
                return direction.hindiText!!
            } else if (dID == 2 && direction.image != null) {
                return direction.image!!
            } else if (dID == 3 && direction.hindiImage != null) {
                return direction.hindiImage!!
            }
        }
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instructions)


        // Missing values fall back to "" or 0. Bundle.getInt already returns 0 for an absent key,
        // so the elvis on the Int extras only covers a missing intent or extras bundle.
        paperName = intent?.extras?.getString("test_name") ?: ""
        paperId = intent?.extras?.getInt("paper_id") ?: 0
        packageId = intent?.extras?.getInt("package_id") ?: 0

        packageSlug = intent?.extras?.getString("package_slug") ?: ""
        categorySlug = intent?.extras?.getString("category_slug") ?: ""
        description = intent?.extras?.getString("description") ?: ""
        descriptionHindi = intent?.extras?.getString("description_hindi") ?: ""


        // Any value other than "en" selects Hindi, both for the label below and in setValues.
        currentLanguage = SharePref.getSharePreferenceStringValue("selected_language")
        Log.d("LanguageSelected",currentLanguage)

        var toolbar: Toolbar = findViewById(R.id.toolbar)
        // The title first comes from the intent; setValues may replace it with the paper's
        // localized name.
        SetUpToolBar.setToolBar(toolbar, this, paperName, true, R.drawable.ic_back_arrow, false)



        // The paper row is read off the main thread and the intent is started on the UI thread. If
        // the database or the row is missing, both flags default to false, so MockTestActivity
        // starts without section restriction and without section-wise time.
        txtStartTest.setOnClickListener {
            doAsync {
                val paperData = MyDB.getDb(this@InstructionsActivity)?.packagesDao()?.getPaperDetailsFromLocal(
                    paperId
                )
                val sectionRestriction = paperData?.sectionRestriction ?: false
                val sectionWiseTime = paperData?.sectionWiseTime ?: false

                runOnUiThread {
                    val testIntent = Intent(this@InstructionsActivity, MockTestActivity::class.java)
                    testIntent.putExtra("test_name", paperName)
                    testIntent.putExtra("paper_id", paperId)
                    testIntent.putExtra("package_id", packageId)
                    testIntent.putExtra("section_restriction", sectionRestriction)
                    testIntent.putExtra("section_wise_time", sectionWiseTime)
                    startActivity(testIntent)
                }
            }
        }

        txtLanguageSelection.setOnClickListener { openPopupMenu(it) }
        // The builder is only created while the field is still null, so the configuration below
        // runs on a fresh builder for this activity instance.
        if (builder == null)
            builder = PowerMenu.Builder(this)
        var englishText = getString(R.string.english)
        var hindiText = getString(R.string.hindi)
        val txtLanguageSelection: TextView = findViewById(R.id.txtLanguageSelection)
        // Shows the stored language before any choice is made in the popup.
        if (currentLanguage == "en") {
            txtLanguageSelection.setText(getString(R.string.english))
        } else {
            txtLanguageSelection.setText(getString(R.string.hindi))
        }
        // Item order matters: the click listener maps position 0 to "en" and any other position to
        // "hi".
        builder
            ?.addItem(PowerMenuItem(englishText, false))
            ?.addItem(PowerMenuItem(hindiText, false)) // add an item.
            ?.setAnimation(MenuAnimation.DROP_DOWN)
            ?.setMenuRadius(10f) // sets the corner radius.
            ?.setMenuShadow(2f) // sets the shadow.
            ?.setTextColor(ContextCompat.getColor(this, R.color.black))
            ?.setTextGravity(Gravity.LEFT)
            ?.setSelectedTextColor(Color.WHITE)
            ?.setMenuColor(Color.WHITE)
            ?.setWidth(dimen(R.dimen.dim_250))
            ?.setTextTypeface(ResourcesCompat.getFont(this, R.font.popp_ins_regular)!!)
            ?.setSelectedMenuColor(resources.getColor(R.color.colorPrimary))
            ?.setOnMenuItemClickListener(menuItemClickListener)
            ?.setBackgroundColor(ContextCompat.getColor(this, R.color.package_bg))
        // Database reads and the later view updates are kept off the main thread; only the view
        // writes are posted back with runOnUiThread.
        doAsync {
            try {

                // First lookup by paper id alone; the package- and category-specific lookup below
                // can replace it.
                paperModel = MyDB.getDb(this@InstructionsActivity)?.packagesDao()?.getPaperDetailsFromLocal(paperId)
                val arrayListPaper = MyDB.getDb(this@InstructionsActivity)?.packagesDao()?.getPaperFromPaperId(
                        packageSlug, categorySlug, paperId
                )
                // A non-empty match for this package, category and paper replaces the first
                // lookup, and an empty list keeps it. A null list throws here, and the catch below
                // then skips dataParsing and setValues.
                if (arrayListPaper!!.size > 0) {
                    paperModel = arrayListPaper[0]
                }
                // The views are written on the UI thread: written from here once the screen is laid
                // out, they throw, and the catch below would skip storing the paper and its figures.
                if (paperModel != null) runOnUiThread {
                    txtCorrectMarks.text = paperModel?.correctMarking
                    txtNegativeMarks.text = paperModel?.negativeMarking
                    Log.d("PAPERREMAINING__","Paper Time Elasped : Instruction"+paperModel?.paperTimeElapsed)

                    // Any isPaused value other than 0 counts as a paused attempt and switches the
                    // button to the resume text.
                    if(paperModel?.isPaused != 0){
                        txtStartTest.setTextByLocale(R.string.resume)
                    }
                }

                // dataParsing runs on this background thread but starts its own background task,
                // so its database writes may still be running when setValues below executes.
                dataParsing()
                runOnUiThread { setValues() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    // Stores the loaded mock test in the local database and restores the progress of a paused attempt.
    fun dataParsing() {
        // MyApplication.data is the shared mock-test payload. When its paper is null, nothing is
        // stored and this method does not call setValues.
        val data = MyApplication.data
        Log.d("time_of_parsing","database time" )

        if (data.paper != null) {
            // Runs before the inserts start, so the screen shows paperModel as onCreate loaded it,
            // not the rows written below.
            runOnUiThread { setValues() }
            doAsync {
                // Questions are numbered in one sequence across all sections. With three questions
                // in the first section and two in the second, they get 1, 2, 3 and then 4, 5.
                var quesNumber = 1 ;
                val sections = data?.paper?.sections!!

                for (s in 0..sections.size - 1) {
                    val section = sections.get(s)
                    val compId = section.id
                    val paperId = section.paperId
                    val secName = section.name
                    var description = section.description
                    if (description == null) description = ""
                    val status = section.status
                    val totalQuestion = section.numberOfQuestions
                    // Both marking values are force-unwrapped, so a section without either one
                    // throws inside this async block before anything for it is stored.
                    val correctNegative = section.correctMarking!!
                    val correctMaking = section.negativeMarking!!
                    var sTime = section.time
                    // A null time or one that comes back empty is replaced by "00:00:00";
                    // giveEmptyIfNull turns null into "".
                    if (FastNetworking.giveEmptyIfNull(sTime).length == 0) sTime =
                        "00:00:00"
                    val warningTime = section.warningTime
                    val order = section.order
                    val sectionModel = SectionModel(
                        compId,
                        paperId,
                        secName,
                        description,
                        status,
                        totalQuestion,
                        correctNegative,
                        correctMaking,
                        sTime.toString(),
                        warningTime!!,
                        order
                    )
                    // The elapsed-time field starts at the full section time, for example
                    // "00:30:00"; for a paused attempt, the remaining time is later passed to
                    // updateSectionTableFromPausedData.
                    sectionModel.sectionTimeElapsed = sectionModel.time
                    sectionModel.isFromPractice = false
                    MyDB.getDb(this@InstructionsActivity)?.runInTransaction(Runnable {
                        MyDB.getDb(this@InstructionsActivity)?.mockTestDao()?.insertIntoSectionsTable(sectionModel)
                    })
                    // sectionId and order come from the stored section model and tag every
                    // question of this section below.
                    val sectionId = sectionModel.sectionId
                    val sectionOrder: Int = sectionModel.order
                    val questionModels= section.questions
                    for (k in 0..questionModels!!.size - 1) {
                        val questionModel = questionModels.get(k)
                        val id = questionModel.id
                        val directionId = questionModel.directionId
                        // Each direction field is taken separately, so a question without a
                        // direction gets "" in all four.
                        val direction_text: String =
                            checkDireStringNull(0, questionModel.direction)
                        val direction_hindi_text: String =
                            checkDireStringNull(1, questionModel.direction)
                        val direction_image: String =
                            checkDireStringNull(2, questionModel.direction)
                        val direction_hindi_image: String =
                            checkDireStringNull(
                                3,
                                questionModel.direction
                            )
                        val package_id = packageId
                        // Qualified with this@ because the local paperId declared for the section
                        // shadows the activity field. Questions get the paper id from the intent,
                        // not the section's own value.
                        val paper_id = this@InstructionsActivity.paperId
                        val question_text: String = checkStringNull(questionModel.text)!!
                        val question_hindi_text: String = checkStringNull(questionModel.hindiText)!!
                        val question_image: String = checkStringNull(questionModel.image)!!
                        val question_hindi_image: String =
                            checkStringNull(questionModel.hindiImage)!!
                        val options_type = questionModel.optionsType
                        // Questions start with no selected option; a paused attempt fills answers
                        // in later.
                        val selected_option = ""
                        val correctMarking: String =
                            checkStringNull(questionModel.correctMarking)!!
                        val negativeMarking: String =
                            checkStringNull(questionModel.negativeMarking)!!
                        // The positional values after the texts are the initial answer state. The
                        // post-increment passes the current number and advances it for the next
                        // question.
                        val mockQuestionsModel = MockQuestionsModel(
                            id,
                            directionId,
                            direction_text,
                            direction_hindi_text,
                            direction_image,
                            direction_hindi_image,
                            package_id,
                            sectionId,
                            paper_id,
                            question_text,
                            question_hindi_text,
                            question_image,
                            question_hindi_image,
                            selected_option,
                            "",
                            "",
                            options_type,
                            true,
                            0,
                            quesNumber++,
                            sectionOrder,
                            0,
                            "",
                            "",
                            false,
                            false,
                            false,
                            "",
                            "",
                            "",
                            "",
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            correctMarking,
                            negativeMarking
                        )
                        MyDB.getDb(this@InstructionsActivity)?.runInTransaction(Runnable {
                            MyDB.getDb(this@InstructionsActivity)?.mockTestDao()?.insertIntoQuestionTable(mockQuestionsModel)
                        })
                        val options = questionModel.options
                        // A question with a null options list throws on the force-unwrap; an empty
                        // list stores no options.
                        for (j in 0..options!!.size - 1) {
                            val opModel = options.get(j)
                            val optionOId = opModel.id
                            val optionQId = opModel.questionId
                            val optionText: String = checkStringNull(opModel.text)!!
                            val optionhindiText: String =
                                checkStringNull(opModel.hindiText)!!
                            val optionImage: String = checkStringNull(opModel.image)!!
                            val optionHindiImage: String =
                                checkStringNull(opModel.hindiImage)!!
                            val optionsModel = OptionsModel(
                                optionOId, optionQId, optionText,
                                optionhindiText, optionImage,
                                optionHindiImage, false, false,
                                false, 0, false
                            )
                            MyDB.getDb(this@InstructionsActivity)?.mockTestDao()?.insertIntoOptionsTable(optionsModel)
                            // For optionsType 2, every option also gets a row in the
                            // selected-options table marked false, so the table holds each option
                            // of such a question before any answer is restored.
                            if (mockQuestionsModel.optionsType == 2) {
                                val optionId: Int = optionsModel.optionsId
                                val qId: Int = mockQuestionsModel.questionId!!
                                val selectedOptionsModel =
                                    SelectedOptionsModel(optionId, qId, false)
                                MyDB.getDb(this@InstructionsActivity)?.runInTransaction(Runnable {
                                    MyDB.getDb(this@InstructionsActivity)?.mockTestDao()
                                        ?.updateSelectOptionTable(selectedOptionsModel)
                                })
                            }
                        }
                    }
                }


                // Report types are stored only when the payload has them; a null list skips this
                // step.
                val questionReportTypes = data?.questionReportTypes
                if (questionReportTypes != null) {
                    for (qT in questionReportTypes) {
                        val id = qT.id
                        val name = qT.name
                        val questionReportModel = QuestionReportModel(id, name, false)
                        MyDB.getDb(this@InstructionsActivity)?.runInTransaction(Runnable {
                            MyDB.getDb(this@InstructionsActivity)?.mockTestDao()
                                ?.insertIntoReportType(questionReportModel)
                        })
                    }
                }

                // One try covers all paused sections. An exception in any section stops restoring
                // the remaining ones, and rows written before it are not undone here.
                try {
                    val pauseDataRoot = data.pause
                    if (pauseDataRoot != null) {
                        val context = this@InstructionsActivity.applicationContext
                        for (section in pauseDataRoot.data?.sections!!) {
                            // Remaining seconds become "HH:mm:ss". For example, 3725 s gives
                            // 3725000 ms, then 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5
                            // seconds, so the result is "01:02:05".
                            val timeLeft: Long = section.timeLeft
                            val total = TimeUnit.SECONDS.toMillis(timeLeft)
                            val time_left = String.format(
                                "%02d:%02d:%02d",
                                TimeUnit.MILLISECONDS.toHours(total),
                                TimeUnit.MILLISECONDS.toMinutes(total) - TimeUnit.HOURS.toMinutes(
                                    TimeUnit.MILLISECONDS.toHours(total)
                                ),
                                TimeUnit.MILLISECONDS.toSeconds(total) - TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(total)
                                )
                            )
                            MyDB.getDb(this@InstructionsActivity)?.mockTestDao()?.updateSectionTableFromPausedData(
                                time_left,
                                section.id,
                                paperId
                            )
                            for (question in section.questions) {
                                // Seconds become milliseconds: 45 gives 45000, and zero or a
                                // negative value is stored as 0.
                                val timeTaken: Long =
                                    if (question.timeTaken > 0) question.timeTaken * 1000 else 0
                                val isVisited: Boolean = question.isVisited
                                val givenAnswer = question.givenAnswer
                                val isMarked: Boolean = question.isMarked
                                // The answered flag is derived from givenAnswer alone: any
                                // non-zero option id counts as answered.
                                MyDB.getDb(this@InstructionsActivity)?.mockTestDao()?.updateQuestionTablefromPausedData(
                                    question.id,
                                    isVisited,
                                    timeTaken,
                                    givenAnswer,
                                    isMarked,
                                    question.givenAnswer != 0,
                                    section.id,
                                    paperId
                                )
                                // The fill-in-the-blank writes below follow this loop and run once
                                // per question, whatever multiGivenAnswer holds.
                                for (selectedOption in question.multiGivenAnswer) {
                                    // Each option in the multi-answer list is marked as selected
                                    // for this question.
                                    val optionId: Int = selectedOption.givenAnswer
                                    val SelectedOptionsModel =
                                        SelectedOptionsModel(selectedOption.givenAnswer, question.id, true)
                                    MyDB.getDb(context)?.mockTestDao()?.updateSelectOptionTable(SelectedOptionsModel)
                                }
                                    // Only a non-null answer is written. The trimmed text is
                                    // stored, and the question counts as answered only if that
                                    // text is not blank.
                                    if (question.fillInTheBlankGivenAnswer != null) {
                                        lateinit var fillInTheBlackOptionsModel: FillInTheBlackOptionsModel
                                        try {
                                            fillInTheBlackOptionsModel = FillInTheBlackOptionsModel(
                                                question.id,
                                                question.fillInTheBlankGivenAnswer!!.trim()
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        MyDB.getDb(context)?.mockTestDao()?.fillInBlackOptionTable(fillInTheBlackOptionsModel)
                                        // For example, "  12 " counts as answered, while "   "
                                        // stores an empty answer and sets the flag to false.
                                        val isFillInTheBlank: Boolean = question.fillInTheBlankGivenAnswer.toString().trim().isNotEmpty()
                                        MyDB.getDb(context)?.mockTestDao()?.updateGivenAnswer(question.id, isFillInTheBlank)
                                    }
                                    // The range answer is handled like the plain one. When both
                                    // are present, both are written, the range answer last.
                                    if (question.fillInTheBlankRangGivenAnswer != null) {
                                        lateinit var fillInTheBlackOptionsModel: FillInTheBlackOptionsModel
                                        try {
                                            fillInTheBlackOptionsModel = FillInTheBlackOptionsModel(
                                                question.id,
                                                question.fillInTheBlankRangGivenAnswer!!.trim())
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        MyDB.getDb(context)?.mockTestDao()?.fillInBlackOptionTable(fillInTheBlackOptionsModel)
                                        val isFillInTheBlank: Boolean = question.fillInTheBlankRangGivenAnswer.toString().trim().isNotEmpty()
                                        MyDB.getDb(context)?.mockTestDao()?.updateGivenAnswer(question.id, isFillInTheBlank)
                                    }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                runOnUiThread { }
            }
        }
    }

    /**
     * Builds a new menu from the shared builder on each click; while builder is null, nothing is
     * shown.
     */
    fun openPopupMenu(view: View) {
        powerMenu = builder?.build()
        powerMenu?.showAsDropDown(view)
    }

    fun setValues() {
        // String concatenation turns a null count into the text "null".
        txtNumberOfQuestions.text = "" + paperModel?.totalQuestions
        // A null paperTime leaves the text null, so the field shows nothing.
        timeInMinutesTextView.text = paperModel?.paperTime?.let { MyApplication.convertTimeIntoDuration(it) }
        // The elapsed time is kept only in the field; nothing on this screen displays it.
        if (paperModel?.paperTimeElapsed != null) {
            selectedPaperTime = paperModel!!.paperTimeElapsed!!
        } else {
            selectedPaperTime = ""
        }

        // When questionWiseMarking is false, the total is rounded, so 99.5 shows as 100. True or
        // null takes the else branch and shows questionCorrectMarking.
        if(paperModel?.questionWiseMarking == false){
            txtTotalMarks.text = "" + paperModel?.totalMarks?.roundToInt()
        }else{
            txtTotalMarks.text = "" + paperModel?.questionCorrectMarking
        }

        // These two fields are always reset to "-" on each call, including after a language
        // change.
        txtCorrectAnswers.text = "-"
        txtPenelty.text = "-"
        // Only "en" selects the English texts; every other value of currentLanguage uses Hindi.
        if(currentLanguage == "en"){
            var enPaperName = paperModel?.paperName
            // The toolbar title is replaced only by a non-empty localized name; otherwise the
            // title from the intent stays.
            if(enPaperName != null && enPaperName.length > 0){
                var toolbar: Toolbar = findViewById(R.id.toolbar)
                SetUpToolBar.setToolBar(toolbar, this, enPaperName, true, R.drawable.ic_back_arrow, false)
            }

            // Only isPaused equal to 0 shows the start text. A null paperModel gives null, which
            // is not 0, so the resume text is shown.
            if(paperModel?.isPaused == 0) {
                txtStartTest.text = MyApplication.getStringByLocal(this, R.string.start_test, "en")
            }
            else {
                txtStartTest.text = MyApplication.getStringByLocal(this, R.string.resume, "en")
            }

            // Every label is fetched with an explicit locale code, so the texts follow
            // currentLanguage rather than the activity's configuration.
            txtTestLanguage.text = MyApplication.getStringByLocal(this, R.string.test_language, "en")
            txtCurrentLanguage.text = MyApplication.getStringByLocal(this, R.string.choose_default_language, "en")
            txtExamPattern.text = MyApplication.getStringByLocal(this, R.string.exam_patterns, "en")
            txtNumberOfQuestionsText.text = MyApplication.getStringByLocal(this, R.string.number_of_questions, "en")
            txtTimeText.text = MyApplication.getStringByLocal(this, R.string.time_in_minutes, "en")
            txtCorrectMarkText.text = MyApplication.getStringByLocal(this, R.string.correct_marking, "en")
            txtNegativeMarkText.text = MyApplication.getStringByLocal(this, R.string.negative_marking, "en")
            txtTotalMarksText.text = MyApplication.getStringByLocal(this, R.string.total_marks, "en")
            generalInstructionsText.text = MyApplication.getStringByLocal(this, R.string.general_instructions, "en")
            // The instructions come from the intent's description extra and are rendered as HTML.
            txtGeneralInstructions.text = MyApplication.getHtmlFormattedString(description)
        }else{
            var hiPaperName = paperModel?.paperHindiName
            if(hiPaperName != null && hiPaperName.length > 0){
                var toolbar: Toolbar = findViewById(R.id.toolbar)
                SetUpToolBar.setToolBar(toolbar, this, hiPaperName, true, R.drawable.ic_back_arrow, false)
            }
            if(paperModel?.isPaused == 0){
                txtStartTest.text = MyApplication.getStringByLocal(this, R.string.start_test, "hi")
            }
            else {
                txtStartTest.text = MyApplication.getStringByLocal(this, R.string.resume, "hi")
            }

            txtTestLanguage.text = MyApplication.getStringByLocal(this, R.string.test_language, "hi")
            txtCurrentLanguage.text = MyApplication.getStringByLocal(this, R.string.choose_default_language, "hi")
            txtExamPattern.text = MyApplication.getStringByLocal(this, R.string.exam_patterns, "hi")
            txtNumberOfQuestionsText.text = MyApplication.getStringByLocal(this, R.string.number_of_questions, "hi")
            txtTimeText.text = MyApplication.getStringByLocal(this, R.string.time_in_minutes, "hi")
            txtTotalMarksText.text = MyApplication.getStringByLocal(this, R.string.total_marks, "hi")
            generalInstructionsText.text = MyApplication.getStringByLocal(this, R.string.general_instructions, "hi")
            txtCorrectMarkText.text = MyApplication.getStringByLocal(this, R.string.correct_marking, "hi")
            txtNegativeMarkText.text = MyApplication.getStringByLocal(this, R.string.negative_marking, "hi")
            // The Hindi branch uses the description_hindi extra instead.
            txtGeneralInstructions.text = MyApplication.getHtmlFormattedString(descriptionHindi)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes back, but the result still comes from the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Applies a language choice from the popup to this screen only; currentLanguage is changed,
     * but nothing here writes it back to shared preferences.
     */
    private val menuItemClickListener =
        OnMenuItemClickListener<PowerMenuItem> { position, item ->
            item.apply {
                // The label shows the chosen item's title.
                txtLanguageSelection.text = title
            }
            // Position 0 is the English item added first in onCreate; every other position means
            // Hindi.
            if (position == 0) {
                currentLanguage = "en"
            } else {
                currentLanguage = "hi"
            }
            // Rerunning setValues relabels the whole screen in the new language before the menu is
            // closed.
            setValues()
            powerMenu?.dismiss()
        }
}
