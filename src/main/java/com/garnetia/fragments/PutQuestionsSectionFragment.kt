/*
 * Shows one mock-test question as a pager page. The fragment takes its model from the injected
 * MyInterface.Questions by section number and binds questionActivity to whichever of the two
 * mock-test activities hosts it. For option types 1 and 2, initQuestion starts InitQuestionTask on
 * a worker thread. That task reads the paper's marking setting, the options and the saved
 * selections from MyDB, then hands over to UpdateQuestionRunnable on the UI thread, which builds
 * the edit field, options adapter, preview and video link. Option clicks and fill-in typing write
 * selection state and the given-answer flag back through mockTestDao on background threads.
 */
package com.garnetia.fragments

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.helpers.AppHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.garnetia.app.R
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.FillInTheBlackOptionsModel
import com.garnetia.models.MockQuestionsModel
import com.garnetia.models.OptionsModel
import com.garnetia.models.QuestionReportModel
import com.garnetia.models.SelectedOptionsModel
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class PutQuestionsSectionFragment : Fragment(), KodeinAware {

    /**
     * Read from whichever host activity is attached. It is -1 when detached or hosted by any other
     * activity, and that value goes straight to getPaperDetailsFromLocal.
     */
    val paperId: Int
        get() {
            val mockTestQuestionActivity = activity as? MockTestQuestionActivity
            if (mockTestQuestionActivity != null) {
                return mockTestQuestionActivity.paperId
            } else {
                val rev1MockTestQuestionActivity = activity as? Rev1MockTestQuestionActivity
                if (rev1MockTestQuestionActivity != null) {
                    return rev1MockTestQuestionActivity.paperId
                }
            }
            return -1
        }

    override val kodein by closestKodein()
    /**
     * Assigned only in onAttach when the host is one of the two mock-test activities; any read
     * before that assignment throws.
     */
    lateinit var questionActivity: ActivityPutQuestions
    private val face: MyInterface.Questions by instance()

    private lateinit var optionsType: String
    private lateinit var optionsModel: OptionsModel

    /**
     * Replaced wholesale by InitQuestionTask on a worker thread. The adapter and
     * OptionClickHandler index it by adapter position, so its order is the order shown in the
     * list.
     */
    var optionsArrayList: ArrayList<OptionsModel> = arrayListOf()
    var adapter: OptionsAdapter? = null
    var questionModel: MockQuestionsModel? = null
    var editText: EditText? = null
    /**
     * Resolved on first use and then cached. The first use is in onAttach, so it keeps the
     * activity the fragment was first attached to.
     */
    val act by lazy { requireActivity() }

    companion object {
        private const val SECTION_NUMBER = "section_number"
        /**
         * The optionsType that onViewCreated assigns for questionTypeId 2; previewQuestionSection
         * and fillInSubOptionsTable test for it.
         */
        val FILL_IN_THE_BLANK = 2
        /**
         * onViewCreated subtracts one from any non-zero section, so sections 1 and 0 both read
         * position 0.
         */
        fun newInstance(sectionNumber: Int): PutQuestionsSectionFragment {
            return PutQuestionsSectionFragment().apply {
                arguments = Bundle().apply {
                    putInt(SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (act) {
            is MockTestQuestionActivity -> {
                questionActivity = act as MockTestQuestionActivity
            }
            is Rev1MockTestQuestionActivity -> {
                questionActivity = act as Rev1MockTestQuestionActivity
            }
        }
        // Paging is re-enabled on every attach, before any view exists.
        questionActivity.viewPager.setPagingEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the list for changes made while paused; before UpdateQuestionRunnable builds
        // the adapter this does nothing.
        adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {


        return inflater.inflate(R.layout.fragment_mock_test_question, container, false).apply {
            if (AppHelper.SOLUTION_REPORT) {
                findViewById<View>(R.id.textLearnConcept)?.gone()
            }
            // A GetString is constructed and discarded before GetString.DIRECTION is read.
            GetString(requireContext())
            if (GetString.DIRECTION) {
                findViewById<View>(R.id.layoutDirection)?.show()
            }
        }


    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments give 0, which reads the same position as section 1.
        val sectionNumber = arguments?.getInt(SECTION_NUMBER) ?: 0

        questionModel = if (sectionNumber != 0) {
            face.getModelByPosition(sectionNumber - 1)
        } else {
            face.getModelByPosition(sectionNumber)
        }


        // questionTypeId 2 forces optionsType 2. Otherwise an optionsType above 2 is replaced by
        // questionTypeId, so optionsType 5 with questionTypeId 7 becomes 7, while 1 or 2 are kept.
        // Nothing is shown when the model is null.
        if (questionModel != null) {
            if (questionModel!!.questionTypeId == 2)
                questionModel?.optionsType = FILL_IN_THE_BLANK
            else if (questionModel!!.optionsType > 2)
                questionModel?.optionsType = questionModel?.questionTypeId!!
            // The text layout, plus the image, is used for questionTypeId 1, 7 or 2, or
            // optionsType 1 or 2. Other questions show only the image when one is named, and
            // otherwise text without an image.
            if (AppHelper.compareStrings(
                            "1",
                            questionModel!!.questionTypeId.toString()
                    ) || AppHelper.compareStrings(
                            "7",
                            questionModel!!.questionTypeId.toString()
                    ) || AppHelper.compareStrings(
                            "2",
                            questionModel?.questionTypeId.toString()
                    ) || questionModel?.optionsType == 2 || questionModel?.optionsType == 1
            ) {
                showQuestion(view,true)
            } else {
                if (AppHelper.isNotEmptyString(questionModel?.questionImage)) {
                    view.findViewById<View>(R.id.questLayout).gone()
                    view.findViewById<View>(R.id.imageLayout).visible()
                    loadImage(view)
                } else {
                    showQuestion(view,false)
                }
            }
        }

    }

    /**
     * Shows the progress bar, which loadImage's listener hides; when showImage is false this
     * method does not hide it.
     */
    private fun showQuestion(view: View, showImage: Boolean) {

        view.findViewById<View>(R.id.questLayout).visibility = View.VISIBLE
        view.findViewById<View>(R.id.imageLayout).visibility = View.GONE

        view.findViewById<AppCompatTextView>(R.id.questionTextLabel).visibility = View.GONE
        view.findViewById<AppCompatTextView>(R.id.questionTextLabel).gone()
        questionActivity.progressBarContent.visible()
        initQuestion(view)
        if (showImage)
            loadImage(view)
    }

    private fun loadImage(view: View){
        // Both callbacks hide the progress bar and return false, so Glide still sets the image or
        // the error drawable on the view itself. thumbnail(0.1f) first shows a copy at a tenth of
        // the size.
        Glide.with(view.context).load(questionModel!!.questionImage).thumbnail(0.1f).listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                    ): Boolean {
                        questionActivity.progressBarContent.gone()
                        return false
                    }

                    override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                    ): Boolean {
                        questionActivity.progressBarContent.gone()
                        return false
                    }
                }).into(view.findViewById<ImageView>(R.id.imageQuestion))

    }

    private fun initQuestion(view: View) {
        val questionTextView = view.findViewById<AppCompatTextView>(R.id.questionText)
        // The two-argument fromHtml exists only from API 24 (N); older devices use the
        // one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            questionTextView.text = Html.fromHtml(questionModel?.question, Html.FROM_HTML_MODE_LEGACY)
        } else {
            questionTextView.text = Html.fromHtml(questionModel?.question)
        }
        val directionTextView = view.findViewById<AppCompatTextView>(R.id.textDirectionDescription)

        // The direction is set as plain text, not parsed as HTML like the question.
        directionTextView.text = questionModel?.direction
        if (questionModel!!.optionsType == 2)
            view.findViewById<EditText>(R.id.et_answer).visibility = View.VISIBLE
        // The field is kept for every type but made visible only for type 2;
        // previewQuestionSection and initEditText use it with !!.
        editText = view.findViewById(R.id.et_answer)
        // Only types 1 and 2 start the options load. For other types UpdateQuestionRunnable never
        // runs, so no adapter, text watcher or video link is set up.
        if (questionModel?.optionsType == 1 || questionModel?.optionsType == 2) {
            questionTextView.visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.optionsLinearLayout).visibility = View.VISIBLE
            view.findViewById<RecyclerView>(R.id.optionsRecycler).visibility = View.VISIBLE
            doAsync(task = InitQuestionTask(this, view))

        } else {
            view.findViewById<LinearLayout>(R.id.restLinearLayout).visibility = View.VISIBLE
        }
    }

    /**
     * Runs inside doAsync on a worker thread. Database reads stay here, and every view change is
     * posted with runOnUiThread.
     */
    private class InitQuestionTask(private val fragment: PutQuestionsSectionFragment, private val view: View) : (AnkoAsyncContext<PutQuestionsSectionFragment>) -> Unit {
        override fun invoke(context: AnkoAsyncContext<PutQuestionsSectionFragment>) {
            val paperDetailsFromLocal =
                    MyDB.getDb(fragment.act)?.packagesDao()?.getPaperDetailsFromLocal(fragment.paperId)
            fragment.requireActivity().runOnUiThread {
                // Expects a paper row for paperId; a null result throws at !! inside the posted
                // block on the UI thread.
                if (paperDetailsFromLocal?.questionWiseMarking!!) {
                    view.findViewById<LinearLayout>(R.id.markingLayout).visibility = View.VISIBLE
                } else {
                    view.findViewById<LinearLayout>(R.id.markingLayout).visibility = View.GONE
                }
                view.findViewById<AppCompatTextView>(R.id.positiveNum).text =
                        "+" + fragment.questionModel!!.correctMarking
                view.findViewById<AppCompatTextView>(R.id.negativeNum).text =
                        "-" + fragment.questionModel!!.negativeMarking
            }

            // The cast requires the DAO to return a non-null ArrayList; a missing database or null
            // result throws here.
            fragment.optionsArrayList = (MyDB.getDb(fragment.act)?.mockTestDao()?.fetchFromOptions(fragment.questionModel?.questionId ?: 0)) as ArrayList<OptionsModel>


            // Type 2 runs one fetchSelectedOption query per option and restores each saved
            // isSelected flag onto the matching option object.
            if (fragment.questionModel!!.optionsType == 2) {
                fragment.requireActivity().runOnUiThread {
                    fragment.questionActivity.clearSelectionTextView?.visibility = View.VISIBLE

                }
                for (optionModel in fragment.optionsArrayList) {
                    Log.d("optionModel.id", "" + optionModel.optionsId)
                    val optionsParamsModel: SelectedOptionsModel? = MyDB.getDb(fragment.act)?.mockTestDao()?.fetchSelectedOption(
                            fragment.questionModel?.questionId ?: 0,
                            optionModel.optionsId
                    ) as? SelectedOptionsModel
                    if (optionsParamsModel?.isSelected == true) {
                        val position = fragment.optionsArrayList.indexOf(optionModel)
                        optionModel.isSelected = true
                        fragment.optionsArrayList[position] = optionModel
                    }
                }
            } else {
                // Type 1 reads the single userSelectedOptionId from the first fetchQuestion row; 0
                // or no row means nothing is preselected.
                if (fragment.questionModel!!.optionsType == 1) {
                    fragment.requireActivity().runOnUiThread {
                        fragment.questionActivity.clearSelectionTextView?.visibility = View.VISIBLE

                    }
                    val givenOption: Int = MyDB.getDb(fragment.act)?.mockTestDao()?.fetchQuestion(fragment.questionModel?.questionId ?: 0)
                            ?.getOrNull(
                                    0
                            )?.userSelectedOptionId ?: 0
                    if (givenOption > 0) {
                        // the given option is marked only when exactly one option matches it
                        var given: OptionsModel? = null
                        var found = false
                        // For example, with option ids 4, 5 and 6 and a saved 5, the second option
                        // is marked; if two options both had id 5, neither would be.
                        for (opt in fragment.optionsArrayList) {
                            if (opt.optionsId == givenOption) {
                                if (found) {
                                    given = null
                                    break
                                }
                                found = true
                                given = opt
                            }
                        }
                        given?.isSelected = true
                    }
                }
            }
            // The list is fully restored before switching threads, so the adapter built in
            // UpdateQuestionRunnable sees the saved selections.
            fragment.requireActivity().runOnUiThread(UpdateQuestionRunnable(fragment, context))
        }
    }

    private class UpdateQuestionRunnable(private val fragment: PutQuestionsSectionFragment, private val context: AnkoAsyncContext<PutQuestionsSectionFragment>) : Runnable {
        override fun run() {
            fragment.progressBarContentVisible()
            fragment.showingVideoLayout()
            // initEditText posts its restore of the saved answer for later, so the watcher added
            // by previewQuestionSection just after is already attached when that text is set.
            fragment.initEditText(context)
            fragment.setOptionsAdapter(context)
            fragment.previewQuestionSection()
            fragment.checkVideo()
            // The sub-option rows are written on a worker thread each time this runnable runs.
            fragment.doAsync {
                fragment.fillInSubOptionsTable()
            }
        }
    }

    /**
     * The report types are read on a worker thread and cast to ArrayList. The dialog is opened on
     * the UI thread, and its callback passes the chosen id and message to submitReport.
     */
    fun openReportDialog() {
        doAsync {
            val reportTypes = MyDB.getDb(act)?.mockTestDao()?.getReportTypesFromLocal() as ArrayList<QuestionReportModel>
            requireActivity().runOnUiThread {
                DialogInfo.openReportDialog(act, reportTypes) { reportId, msg ->
                    // the logged id is the fragment's id
                    Log.d("REPORTDIALOG", "REPORT ID : $id\nREPORT STRING : $msg")
                    submitReport(reportId, msg)
                }
            }
        }
    }

    private fun checkVideo() {
        val videoURL = questionModel?.videoUrl
        // A URL of "0" counts as no video. The solution label is shown only together with the
        // video link and a non-empty solution.
        if (AppHelper.isNotEmptyString(videoURL) && videoURL != "0") {
            view?.findViewById<View>(R.id.viewVideo)?.setOnClickListener {
                SolutionVideoDialog.newInstance(videoURL).show(act.supportFragmentManager, "SolutionVideoDialog")
            }
            view?.findViewById<View>(R.id.textVideo)?.show()
            if (questionModel!!.questionSolution.isNotEmpty()) view?.findViewById<View>(R.id.textSolution)?.show()
        }
    }

    private fun fillInSubOptionsTable() {
        // For type 2, one SubOptionsModel row of questionId and optionsId is inserted per loaded
        // option.
        if (questionModel!!.optionsType == FILL_IN_THE_BLANK)
            for (optionsModel in optionsArrayList)
                MyDB.getDb(act)?.mockTestDao()?.insertAnswerToSubOptions(SubOptionsModel(
                        questionModel!!.questionId, optionsModel.optionsId
                ))
    }

    private fun previewQuestionSection() {
        optionsModel = OptionsModel()
        // The chosen string is parsed with toInt below. Only 1 and FILL_IN_THE_BLANK do anything:
        // type 1 only logs, and type 2 either adds a watcher or clears the field.
        optionsType = if (AppHelper.isNotEmptyString(questionModel?.optionsType.toString())) {
            questionModel?.optionsType.toString()
        } else {
            questionModel?.questionTypeId.toString()
        }

        when (optionsType.toInt()) {
            1 -> if (questionModel?.questionId != 0) {
                Log.d("optionModel.j", optionsArrayList.toString())
            }
            FILL_IN_THE_BLANK -> if (questionModel!!.questionId != 0) {
                // addTextChangedListener adds a watcher rather than replacing one, so each call of
                // this method registers one more watcher on the same field.
                editText!!.addTextChangedListener(EditTextWatcher(this@PutQuestionsSectionFragment))
            } else {
                editText!!.text.clear()
            }
        }

    }

    private class EditTextWatcher(private val fragment: PutQuestionsSectionFragment) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * Every edit launches an async write of the trimmed text and a given-answer flag that is
         * true only for non-empty text. For example, "  " stores "" and false.
         */
        override fun afterTextChanged(s: Editable?) {
            doAsync {
                lateinit var fillInTheBlackOptionsModel: FillInTheBlackOptionsModel
                try {
                    fillInTheBlackOptionsModel =
                            FillInTheBlackOptionsModel(fragment.questionModel!!.questionId, fragment.editText?.text.toString().trim())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                MyDB.getDb(fragment.act)?.mockTestDao()?.fillInBlackOptionTable(fillInTheBlackOptionsModel)
                MyDB.getDb(fragment.act)?.mockTestDao()?.updateGivenAnswer(
                        fragment.questionModel!!.questionId,
                        fragment.editText?.text.toString().trim().isNotEmpty()
                )
            }
        }
    }

    private fun initEditText(context: AnkoAsyncContext<PutQuestionsSectionFragment>) {
        // Only when the app name equals "Sample Quiz App", ignoring case, does the field's
        // visibility follow whether the model has an answer.
        if (getString(R.string.app_name).equals("Sample Quiz App", ignoreCase = true)) {
            if (AppHelper.isEmptyString(questionModel!!.answer))
                editText!!.visible()
            else
                editText!!.gone()
        }

        // The saved givenAnswer is restored only while the task's weak reference still holds the
        // fragment, and only when fetchQuestion returns at least one row.
        if (context.weakRef.get() != null) {
            doAsync {
                MyDB.getDb(act)?.mockTestDao()?.fetchQuestion(questionModel!!.questionId)?.let {
                    if (it.size > 0) {
                        act.runOnUiThread { editText!!.setText(it[0].givenAnswer) }
                    }
                }
            }
        }
    }

    private fun setOptionsAdapter(context: AnkoAsyncContext<PutQuestionsSectionFragment>) {
        // A new adapter is built on each call over the same optionsArrayList, so changeState's
        // edits to that list show after notifyDataSetChanged.
        adapter = OptionsAdapter(
                context = act, optionsModelArrayList = optionsArrayList, optionParamsModel = null, questionModel = questionModel, optionType = questionModel!!.optionsType,
                clickListener = OptionClickHandler(this)
        )
        view?.findViewById<RecyclerView>(R.id.optionsRecycler)?.visible()
        // The spacing decoration is added only when ItemSpace is non-empty, and only if the list
        // has no decoration yet, so repeated calls do not stack spacing.
        if (GetString.ItemSpace.isNotEmpty()) {
            if (view?.findViewById<RecyclerView>(R.id.optionsRecycler)!!.itemDecorationCount == 0)
                view?.findViewById<RecyclerView>(R.id.optionsRecycler)!!.addItemDecoration(CenterVerticalItemDecoration(GetString.ItemSpace))
        }
        view?.findViewById<RecyclerView>(R.id.optionsRecycler)?.isNestedScrollingEnabled = true
        view?.findViewById<RecyclerView>(R.id.optionsRecycler)?.adapter = adapter
    }

    private class OptionClickHandler(private val fragment: PutQuestionsSectionFragment) : (Int) -> Unit {
        override fun invoke(position: Int) {
            // The activity is told about the clicked option before its selection changes.
            fragment.questionActivity.saveAndUpdateStatus(
                    fragment.optionsArrayList[position].questionId,
                    fragment.optionsArrayList[position], false
            )
            // Type 2 toggles the clicked option; every other type always selects it.
            var selectedState: Boolean = if (fragment.questionModel?.optionsType == 2) {
                !fragment.optionsArrayList[position].isSelected
            } else true
            fragment.changeState(position, selectedState)
            // answered is computed after changeState, so deselecting the last chosen type-2 option
            // stores false.
            val answered = fragment.optionsArrayList.any { it.isSelected }
            fragment.doAsync {
                MyDB.getDb(fragment.act)?.mockTestDao()?.updateGivenAnswer(
                        fragment.optionsArrayList[position].questionId, answered
                )
            }
        }
    }

    /**
     * Single-select unless questionTypeId or optionsType is "2". For example, selecting id 5 among
     * 4, 5 and 6 clears 4 and 6; options that share the clicked id keep their state.
     */
    fun changeState(adapterPosition: Int, state: Boolean) {
        optionsArrayList[adapterPosition].isSelected = state
        if (!AppHelper.compareStrings(
                        questionModel?.questionTypeId.toString(),
                        "2"
                ) && !AppHelper.compareStrings(
                        questionModel?.optionsType.toString(),
                        "2"
                )
        ) {
            for (optionModel in optionsArrayList) {
                if (optionModel.optionsId != optionsArrayList[adapterPosition].optionsId) {
                    optionModel.isSelected = false
                }
            }
        }
        adapter!!.notifyDataSetChanged()
    }
}
