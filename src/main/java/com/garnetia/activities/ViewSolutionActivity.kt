/*
 * Presents a submitted mock test's solutions in the question screen's layout, with the timers and
 * answer buttons hidden and swiping enabled. onCreate flattens the sections stored by
 * AnalysisActivity into one numbered list. The pager, the question-number panel and the
 * serial-number view all read arrayAllSelectedQuestions. Selecting a section, applying a filter or
 * changing the language replaces that list or rebuilds the pager, and then rebinds the panel. The
 * page-change listener keeps currentQuestionIndex, selectedMockTestQue and currentSelectedFragment
 * in step with the shown page.
 */
package com.garnetia.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.callbacks.SetupQuestionsRunnable
import app.callbacks.SetupViewSolutionRunnable
import app.callbacks.UpdateQuestionNumberRunnable
import app.callbacks.ViewSolutionFilterAllRunnable
import app.callbacks.ViewSolutionFilterResetTask
import app.callbacks.ViewSolutionFilterWrongRunnable
import app.callbacks.ViewSolutionQuestionSelectRunnable
import app.callbacks.ViewSolutionSetupRunnable
import com.garnetia.R
import com.garnetia.adapters.QuestionsViewPagerAdapter
import com.garnetia.adapters.SectionOverFlowMenuAdapter
import com.garnetia.adapters.ViewSolutionQuestionNumberAdapter
import com.garnetia.fragments.QuestionViewSolutionFragment
import com.garnetia.models.MockTestQuestion
import com.garnetia.models.Section
import com.garnetia.models.SectionOverFlowModel
import com.garnetia.utils.SwipeLockableViewPager
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.textColorResource
import unnamed.ViewSolutionLanguageRunnable

/**
 * The solutions of a submitted mock test, one question a page, in the question screen's layout:
 * each page shows the options with the right and the user's wrong answer marked and the question's
 * statistics. The questions come from the solution AnalysisActivity fetched; the filter buttons
 * show all, correct, wrong or skipped questions, the section menu one section's questions, and the
 * question-number panel jumps to a question.
 */
class ViewSolutionActivity : BaseActivity() {

    /**
     * Read from the intent and passed to each question fragment.
     */
    var paperId = 0
    var packageId = 0
    var categoryId = 0
    /**
     * Handed to the question-number adapter.
     */
    var isFromSolution = true
    /** 1 shows English texts, 0 Hindi ones (QuestionViewSolutionFragment reads it). */
    var language: Int? = 1
    var submitOn = 0
    /**
     * Index in arrayAllSelectedQuestions, not in the whole test.
     */
    var currentQuestionIndex = 0
    /**
     * Size of the whole test; it stays the same under a section or a filter.
     */
    var totalQuestions = 0
    /**
     * 0 stands for the "All" menu entry.
     */
    var selectedSectionId = 0
    var selectedSectionPosition = 0
    /**
     * Either "GRID" (four columns) or "LINEAR". It is kept so the panel keeps its layout each time
     * it is rebuilt.
     */
    var selectedManagerTag = "GRID"
    var clearSelectionTextView: TextView? = null
    /**
     * Sorted by each section's order.
     */
    var arrayListSections: List<Section> = ArrayList()
    /**
     * Every question of the test, in section order.
     */
    var arrayAllQuestions = ArrayList<MockTestQuestion>()
    /** The questions the pager shows now: all of them, one section's or a filter's. */
    var arrayAllSelectedQuestions = ArrayList<MockTestQuestion>()
    var selectedMockTestQue: MockTestQuestion? = null
    var currentSelectedFragment: QuestionViewSolutionFragment? = null
    var sectionMenu: CustomPowerMenu<SectionOverFlowModel, SectionOverFlowMenuAdapter>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_questions)
        // Missing extras read as 0, and a missing is_solution reads as true.
        paperId = intent?.extras?.getInt("paper_id") ?: 0
        packageId = intent?.extras?.getInt("package_id") ?: 0
        categoryId = intent?.extras?.getInt("category_id") ?: 0
        isFromSolution = intent?.extras?.getBoolean("is_solution") ?: true
        // Only "hi" selects Hindi; any other or missing value gives English.
        language = if (intent?.extras?.getString("selected_language") == "hi") 0 else 1
        // clearSelectionTextView stays null: the pages show it for an attempt, and here it stays hidden.
        findViewById<View>(R.id.clearSelectionTextView).visibility = View.GONE

        // Without a stored solution, the screen closes at once.
        val mockTest = AnalysisActivity.mocktestViewSolution?.data?.mockTest
        if (mockTest == null) {
            finish()
            return
        }
        // Nothing is submitted from this screen: submitOn 1 hides the submit button.
        submitOn = 1
        arrayListSections = mockTest.sections.sortedBy { it.order }
        for (section in arrayListSections) arrayAllQuestions.addAll(section.mockTestQuestions)
        // Serial numbers are 1-based across the whole test and are never renumbered, so sections
        // and filters keep the original numbers. For example, sections of 3 and 2 questions give
        // 1–3 and 4–5.
        arrayAllQuestions.forEachIndexed { index, question -> question.serialNumber = index + 1 }
        // Both names refer to the same list object until a section or filter assigns a new list.
        arrayAllSelectedQuestions = arrayAllQuestions
        totalQuestions = arrayAllQuestions.size
        selectedMockTestQue = arrayAllQuestions.firstOrNull()

        findViewById<ImageView>(R.id.backBtn).visibility = View.VISIBLE
        findViewById<View>(R.id.globalTimerLayout).visibility = View.GONE
        findViewById<View>(R.id.sectionTimerlayout).visibility = View.GONE
        findViewById<View>(R.id.markForReviewButton).visibility = View.GONE
        findViewById<View>(R.id.saveAndNextButton).visibility = View.GONE
        findViewById<View>(R.id.linBottomFilter).visibility = View.VISIBLE
        findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).setPagingEnabled(true)
        runOnUiThread(ViewSolutionLanguageRunnable(if (language == 1) 1 else 0, this))
        setOnClicks()
        // With no questions or no sections, only a toast is shown and the pager is never built,
        // though the buttons are already wired.
        if (arrayAllQuestions.isEmpty() || arrayListSections.isEmpty()) {
            Toast.makeText(this, getString(R.string.no_questions_in_filter), Toast.LENGTH_SHORT).show()
            return
        }
        SetupViewSolutionRunnable(this).run()
    }

    // builds the section menu; with addAllOption an "All" entry is put first
    fun initializePopUpMenu(addAllOption: Boolean) {
        val menu = ArrayList<SectionOverFlowModel>()
        // The "All" entry carries section id 0, which selectSection treats as every question. When
        // it is present, every section's menu position moves up by one.
        if (addAllOption) menu.add(SectionOverFlowModel(0, "All"))
        for (section in arrayListSections) menu.add(SectionOverFlowModel(section.sectionId, section.name))
        val builder = CustomPowerMenu.Builder(this, SectionOverFlowMenuAdapter())
        builder.addItemList(menu)
        builder.setWidth(resources.getDimension(R.dimen.dim_230).toInt())
        builder.setDividerHeight(0)
        builder.setAnimation(MenuAnimation.DROP_DOWN)
        builder.setOnMenuItemClickListener(OnMenuItemClickListener<SectionOverFlowModel> { position, item ->
            sectionMenu?.dismiss()
            selectSection(position, item)
        })
        sectionMenu = builder.build()
    }

    /** Shows the questions of the picked section from its first one. */
    private fun selectSection(position: Int, item: SectionOverFlowModel) {
        selectedSectionId = item.sectionId
        selectedSectionPosition = position
        findViewById<AppCompatTextView>(R.id.sectionsTextView).text = item.sectionName
        findViewById<AppCompatTextView>(R.id.txtQuestionNumbersSection).text = item.sectionName
        // Section id 0 keeps all questions. A section with no questions leaves the current
        // questions and pager unchanged.
        val questions = ArrayList(arrayAllQuestions.filter { item.sectionId == 0 || it.sectionId == item.sectionId })
        if (questions.isEmpty()) return
        arrayAllSelectedQuestions = questions
        selectedMockTestQue = questions[0]
        currentQuestionIndex = 0
        // The pager is rebuilt first, then the panel is bound to the new list, then the number
        // view is updated.
        setupQuestionsAndViewPager(questions)
        questionNumberAdapter(selectedManagerTag)
        updateSerialNumberAndMarkQuesVisited()
    }

    fun setupQuestionsAndViewPager(list: ArrayList<MockTestQuestion>) {
        runOnUiThread(ViewSolutionSetupRunnable(this, list))
    }

    fun setUpQuestionsViewPager(list: ArrayList<MockTestQuestion>) {
        // A fresh adapter is built on each call. Pages are tagged with their question id and keep
        // their index in the list.
        val adapter = QuestionsViewPagerAdapter(supportFragmentManager)
        adapter.clearFragments()
        for ((index, question) in list.withIndex()) {
            adapter.addFragment(
                QuestionViewSolutionFragment.newInstance(question, paperId, packageId, question.sectionId, index),
                "" + question.questionId
            )
        }
        val viewPager = findViewById<SwipeLockableViewPager>(R.id.questionsViewPager)
        viewPager.adapter = adapter
        // The first page counts as current because a new adapter starts there.
        currentSelectedFragment = if (list.isEmpty()) null else adapter.getItem(0) as QuestionViewSolutionFragment
    }

    fun setQuestionNumberinFragment(position: Int) {
        val adapter = findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).adapter as QuestionsViewPagerAdapter
        // Positions beyond the pager's page count are ignored.
        if (position >= adapter.count) return
        (adapter.getItem(position) as QuestionViewSolutionFragment)
            .changeQuestiontext(arrayAllSelectedQuestions[position].serialNumber, totalQuestions)
    }

    fun setQuestionSelected(position: Int) {
        // Closes the number panel before scrolling to the chosen page.
        hideDialog()
        findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).setCurrentItem(position, true)
    }

    /**
     * Returns a new listener object on each call.
     */
    fun pageChangeListner() = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            // Keeps the index, fragment and question in step with the page reached, whether by
            // swipe or by setQuestionSelected.
            currentQuestionIndex = position
            val adapter = findViewById<SwipeLockableViewPager>(R.id.questionsViewPager).adapter as QuestionsViewPagerAdapter
            currentSelectedFragment = adapter.getItem(position) as QuestionViewSolutionFragment
            selectedMockTestQue = arrayAllSelectedQuestions[position]
            setQuestionNumberinFragment(position)
            updateSerialNumberAndMarkQuesVisited()
        }
    }

    /** Writes "serial / total" of the shown question into the question-number view. */
    fun updateSerialNumberAndMarkQuesVisited() {
        runOnUiThread(UpdateQuestionNumberRunnable(this))
    }

    fun questionNumberAdapter(managerTag: String) {
        selectedManagerTag = managerTag
        val recyclerView = findViewById<RecyclerView>(R.id.rvQuestionNumber)
        recyclerView.layoutManager = if (managerTag == "GRID") GridLayoutManager(this, 4) else LinearLayoutManager(this)
        // The clicked question's position is looked up in the current list and handed to the
        // selection runnable.
        recyclerView.adapter = ViewSolutionQuestionNumberAdapter(this, arrayAllSelectedQuestions, managerTag, isFromSolution) { question ->
            runOnUiThread(ViewSolutionQuestionSelectRunnable(this, arrayAllSelectedQuestions.indexOf(question)))
        }
    }

    /** The filter buttons: all questions, and the correct, wrong and skipped ones. */
    fun filterQue() {
        findViewById<AppCompatTextView>(R.id.allButton).setOnClickListener {
            // The reset runs before the panel is rebuilt and the number is updated.
            runOnUiThread(ViewSolutionFilterResetTask(this))
            questionNumberAdapter(selectedManagerTag)
            updateSerialNumberAndMarkQuesVisited()
        }
        findViewById<AppCompatTextView>(R.id.correctButton).setOnClickListener {
            // Correct means answered and correct, wrong means answered and not correct, and
            // skipped means not answered.
            filtered({ it.isAnswered && it.isCorrect }) { ViewSolutionFilterAllRunnable(this, it) }
        }
        findViewById<AppCompatTextView>(R.id.wrongButton).setOnClickListener {
            filtered({ it.isAnswered && !it.isCorrect }) { ViewSolutionFilterWrongRunnable(this, it) }
        }
        findViewById<AppCompatTextView>(R.id.skippedButton).setOnClickListener {
            filtered({ !it.isAnswered }) { SkippedFilter(it) }
        }
    }

    /** Picks the matching questions off the UI thread, then shows them with the filter's runnable. */
    private fun filtered(
        matches: (MockTestQuestion) -> Boolean,
        show: (Ref.ObjectRef<ArrayList<MockTestQuestion>>) -> Runnable
    ) {
        // The match runs off the UI thread over all questions, ignoring the selected section. The
        // results are shown on the UI thread.
        doAsync {
            // Wrapped in a Ref because the filter runnables take their list that way.
            val selected = Ref.ObjectRef<ArrayList<MockTestQuestion>>()
            selected.element = ArrayList(arrayAllQuestions.filter(matches))
            runOnUiThread {
                // An empty result only shows a toast, and the pager keeps its current list.
                if (selected.element.isEmpty()) {
                    Toast.makeText(this@ViewSolutionActivity, getString(R.string.no_questions_in_filter), Toast.LENGTH_SHORT).show()
                } else {
                    show(selected).run()
                    questionNumberAdapter(selectedManagerTag)
                    updateSerialNumberAndMarkQuesVisited()
                }
            }
        }
    }

    /** The skipped filter, styled like the correct and wrong ones. */
    private inner class SkippedFilter(val selected: Ref.ObjectRef<ArrayList<MockTestQuestion>>) : Runnable {
        override fun run() {
            // Only reached with a non-empty list, because filtered checks for empty first, so
            // index 0 always exists.
            selectedMockTestQue = selected.element[0]
            arrayAllSelectedQuestions = selected.element
            currentQuestionIndex = 0
            setUpQuestionsViewPager(selected.element)
            setQuestionNumberinFragment(0)
            // Marks the skipped button as selected and the all, correct and wrong buttons as
            // unselected.
            findViewById<AppCompatTextView>(R.id.allButton).backgroundResource = R.drawable.filter_all_unselect
            findViewById<AppCompatTextView>(R.id.allButton).textColorResource = R.color.colorPrimary
            findViewById<AppCompatTextView>(R.id.correctButton).backgroundResource = R.drawable.filter_corrent_unselect
            findViewById<AppCompatTextView>(R.id.wrongButton).backgroundResource = R.drawable.filter_wrong_unselect
            findViewById<AppCompatTextView>(R.id.skippedButton).backgroundResource = R.drawable.filter_skipped_select
            findViewById<AppCompatTextView>(R.id.correctButton).textColorResource = R.color.colorCorrectAnswer
            findViewById<AppCompatTextView>(R.id.wrongButton).textColorResource = R.color.colorInCorrectAnswer
            findViewById<AppCompatTextView>(R.id.skippedButton).textColorResource = R.color.white
            currentSelectedFragment?.analyticRecylerShowHide(true)
        }
    }

    fun openDialog() {
        findViewById<ViewGroup>(R.id.mainParentLayout).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.transparentImageView).visibility = View.VISIBLE
        // Rebuilt on each opening so the panel matches the current list.
        questionNumberAdapter(selectedManagerTag)
    }

    fun hideDialog() {
        findViewById<ViewGroup>(R.id.mainParentLayout).visibility = View.GONE
        findViewById<ImageView>(R.id.transparentImageView).visibility = View.GONE
    }

    private fun setOnClicks() {
        findViewById<ImageView>(R.id.backBtn).setOnClickListener { finish() }
        findViewById<LinearLayout>(R.id.linCrossButton).setOnClickListener { hideDialog() }
        findViewById<ImageView>(R.id.dotsImageView).setOnClickListener { openDialog() }
        // The section menu opens only when the test has more than one section.
        val openSections = View.OnClickListener { v -> if (arrayListSections.size > 1) sectionMenu?.showAsDropDown(v) }
        findViewById<AppCompatTextView>(R.id.sectionsTextView).setOnClickListener(openSections)
        findViewById<RelativeLayout>(R.id.linDialogAll).setOnClickListener(openSections)
        findViewById<LinearLayout>(R.id.gridParentLayout).setOnClickListener {
            findViewById<ImageView>(R.id.listImageView).setImageResource(R.drawable.ic_listing_unselect_info_board)
            findViewById<ImageView>(R.id.gridImageView).setImageResource(R.drawable.ic_grid_select_info_board)
            questionNumberAdapter("GRID")
        }
        findViewById<LinearLayout>(R.id.listParentLayout).setOnClickListener {
            findViewById<ImageView>(R.id.listImageView).setImageResource(R.drawable.ic_listing_select_info_board)
            findViewById<ImageView>(R.id.gridImageView).setImageResource(R.drawable.ic_grid_unselect_info_board)
            questionNumberAdapter("LINEAR")
        }
        // Switches every page between English and Hindi and rebuilds the pager at the same
        // question.
        findViewById<ImageView>(R.id.languageChangeImageView).setOnClickListener {
            // Flips between 1 and 0; a null value also becomes 1.
            language = if (language == 1) 0 else 1
            runOnUiThread(ViewSolutionLanguageRunnable(if (language == 1) 1 else 0, this))
            // Finds the shown question in the current list; if it is not found (-1), the index
            // falls back to 0, the first question.
            currentQuestionIndex = arrayAllSelectedQuestions.indexOf(selectedMockTestQue).coerceAtLeast(0)
            runOnUiThread(SetupQuestionsRunnable(this))
        }
    }
}
