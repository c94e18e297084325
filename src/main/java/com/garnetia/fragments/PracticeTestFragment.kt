/*
 * Shows one practice question with its options inside a PracticeTestActivity. The question model,
 * topic id and serial number come from the arguments. The direction, question and explanation are
 * filled from either the first-language fields or the Hindi fields, and the options are loaded
 * from the local database on a background thread. Picking an option or tapping "see answer"
 * selects it, reveals the explanation and writes the outcome into the activity's per-question
 * lists at index title - 1. changeState is the shared step that switches the view into answered
 * mode, and the save star updates the saved-question table and then notifies the activity.
 */
package com.garnetia.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.PracticeTestActivity
import com.garnetia.adapters.PracticeOptionsAdapter
import app.fragments.listeners.ShareQuestionClickListener
import com.garnetia.database.MyDB
import com.garnetia.models.QuestionsModel
import com.garnetia.models.QuizOptionsModel
import com.garnetia.utils.SharePref

import kotlinx.android.synthetic.main.fragment_practice_questions.view.*

import org.jetbrains.anko.doAsync

class PracticeTestFragment : Fragment() {

    companion object {
        /**
         * Packs the arguments read back in onCreateView; title is the question's serial number,
         * shown as "Q. n" and used minus one as a list index, so it is expected to start at 1.
         */
        fun newInstance(questionModel: QuestionsModel, topicId: Int, title: Int): PracticeTestFragment  {
            return PracticeTestFragment().apply {
                arguments = bundleOf(
                    "quiz_question_model" to questionModel,   // quiz question model
                    "topicID" to topicId,                            // topic ID
                    "title" to title                                 // SNO
                )
            }
        }

    }

    private lateinit var rootView: View
    /**
     * Taken from the arguments in onCreateView; isAnswered, userSelectedOptionId and isSaved are
     * changed here and the whole model is written back to the database after an option click.
     */
    lateinit var questionModel: QuestionsModel
    private var topicId: Int = 0
    /**
     * Assigned only by the background load in onCreateView; optionsAdapter is built after that
     * load, so an initialized adapter implies this list is filled and filtered.
     */
    lateinit var optionsArrayList: ArrayList<QuizOptionsModel>
    lateinit var optionsAdapter: PracticeOptionsAdapter
    /**
     * Serial number of the question; title - 1 indexes the activity's arrayListUserInputs and
     * arrayListQuestions.
     */
    var title: Int = 0
    private lateinit var activity: PracticeTestActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a PracticeTestActivity, otherwise this cast throws ClassCastException.
        activity = context as PracticeTestActivity

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        rootView = inflater.inflate(R.layout.fragment_practice_questions, container, false)
        // The argument is required; a missing or differently typed value makes this cast throw.
        questionModel = (arguments?.getSerializable("quiz_question_model") as QuestionsModel)
        topicId = arguments?.getInt("topicID") ?: 0
        title = arguments?.getInt("title") ?: 0
        rootView.questionNumberTv.text = "Q. $title"

        val direction = questionModel.directionText
        val directionImage = questionModel.directionImage

        val directionHind = questionModel.directionTextHindi
        val directionImageHindi = questionModel.directionImageHindi


        // With no direction text, the direction layout is hidden and the image view shows only if
        // an image name exists; with text present the image view keeps its layout visibility.
        // These checks use the first-language fields in both languages.
        if (direction.isEmpty()) {
            rootView.directionLayoutPractice.visibility = View.GONE
            if (directionImage.isEmpty()) {
                rootView.imgPracticeDirectionQuestion.visibility = View.GONE
            } else {
                rootView.imgPracticeDirectionQuestion.visibility = View.VISIBLE
            }
        } else {
            rootView.directionLayoutPractice.visibility = View.VISIBLE

        }

        val question = questionModel.question
        val questionImage = questionModel.questionImage

        val questionHindi = questionModel.questionHindi
        val questionImageHindi = questionModel.questionImageHindi

        if (question.isEmpty()) {
            rootView.questionLayoutPractice.visibility = View.GONE
            if (questionImage.isEmpty()) {
                rootView.imgPracticeQuestionImage.visibility = View.GONE
            } else {
                rootView.imgPracticeQuestionImage.visibility = View.VISIBLE
            }
        } else {
            rootView.questionLayoutPractice.visibility = View.VISIBLE
        }

        // A value of 1 takes the first-language text and images; any other value takes the Hindi
        // fields.
        if (questionModel.languageSelected == 1) {
            MyApplication.handleBase64(direction, activity, rootView.containerPracticeDirectionQuestion)
            rootView.txtExplainationPractice.loadFromText(questionModel.explanation)
            MyApplication.handleBase64(question,activity,rootView.containerPracticeQuestion)

            if (questionImage.isNotEmpty()) {
                // The full image address is the prefix stored under "image_path_question" followed
                // by the file name from the model; direction images use their own prefix key.
                val questionImagePath= SharePref.getSharePreferenceStringValue("image_path_question")+ questionImage
               Glide.with(this).load(questionImagePath).into(rootView.imgPracticeQuestionImage)
            }

            if (directionImage.isNotEmpty()) {
                val directionImagePath= SharePref.getSharePreferenceStringValue("questions_direction_image_path")+ directionImage
                Glide.with(this).load(directionImagePath).into(rootView.imgPracticeDirectionQuestion)
                Log.d("IMAGE_DIRECTION", directionImagePath)

            }

            Log.d("LANGUAGECHECK", "Direction Text : ${questionModel.directionText}"
                    + "\n" + "Explanination Text : ${questionModel.explanation}"
                    + "\n" + "Question text : ${questionModel.question}")

        } else {

            MyApplication.handleBase64(questionHindi,activity,rootView.containerPracticeQuestion)
            MyApplication.handleBase64(directionHind,activity,rootView.containerPracticeDirectionQuestion)

            rootView.txtExplainationPractice.loadFromText(questionModel.explanationHindi)

            if (questionImageHindi.isNotEmpty()) {
                val questionImagePath= SharePref.getSharePreferenceStringValue("image_path_question")+ questionImageHindi
                Glide.with(this).load(questionImagePath).into(rootView.imgPracticeQuestionImage)
            }

            if (directionImageHindi.isNotEmpty()) {
                val directionImagePath= SharePref.getSharePreferenceStringValue("questions_direction_image_path")+ directionImageHindi
                Glide.with(this).load(directionImagePath).into(rootView.imgPracticeDirectionQuestion)
            }

            Log.d("LANGUAGECHECK", "Hindi Direction Text : ${questionModel.directionImageHindi}"
                    + "\n" + "Explanination Text : ${questionModel.explanationHindi}"
                    + "\n" + "Question text : ${questionModel.questionHindi}")

        }

        if (questionModel.isSaved)
            rootView.imgSaveQuestionPractice.setImageResource(R.drawable.ic_star_marked)
        else
            rootView.imgSaveQuestionPractice.setImageResource(R.drawable.ic_star)



        // The DAO result is cast to ArrayList, so an absent database or DAO result makes this cast
        // throw on the background thread.
        doAsync {
            optionsArrayList = MyDB.getDb(
                activity)
                ?.practiceDao()
                ?.fetchOptionsForPractice(questionModel.questionId) as java.util.ArrayList<QuizOptionsModel>

            // Zero means no stored answer; otherwise the option whose id matches is flagged
            // selected, which setOptionsAdapter later reads to restore the answered state.
            if (questionModel.userSelectedOptionId != 0) {
                val list: ArrayList<QuizOptionsModel> = arrayListOf()

                optionsArrayList.forEach {
                    if (it.optionsId == questionModel.userSelectedOptionId)
                        list.add(it)
                }

                list.forEach {
                    it.isSelected = true
                }

            }

            // Options with no text or image in either language are dropped, e.g. five rows with
            // one blank give four options; every later position refers to this filtered list.
            optionsArrayList.apply {

                val list: ArrayList<QuizOptionsModel> = arrayListOf()

                this.forEach {

                    if (it.option == "" && it.optionHindi == "" && it.optionImage == "" && it.optionsHindiImage == "") {
                        // options without any text or image are left out
                    } else {
                        list.add(it)
                    }

                }
                optionsArrayList = list
            }


            // The adapter and views must be touched on the main thread, so building the adapter is
            // posted there once loading is done.
            requireActivity().runOnUiThread {
                setOptionsAdapter(rootView, questionModel.languageSelected)
            }

        }

        rootView.txtSeeAnswer.setOnClickListener {
            markCorrectAnswer()
        }

        // The current isSaved value decides the direction of the toggle.
        rootView.imgSaveQuestionPractice.setOnClickListener {
            if (!questionModel.isSaved) {
                saveQuestion(rootView)
            } else {
                removeSaved(rootView)
            }
        }

        // The share listener receives this fragment itself.
        rootView.linShare.setOnClickListener(ShareQuestionClickListener(this))

        // Scrolls the question page to its end.
        rootView.linDownwardButton.setOnClickListener {
            rootView.nestedScrollPractice.fullScroll(View.FOCUS_DOWN)
        }


        return rootView
    }



    /**
     * Does nothing until the options are loaded. Otherwise it picks the last option flagged
     * correct, records it through the activity, selects it, marks the question answered and
     * updates the tab result. It also adds one to the attempted count on each call.
     */
    fun markCorrectAnswer() {
        if (!::optionsAdapter.isInitialized) return

        val correctOption = optionsArrayList.findLast {
            it.isCorrect
        }

        val position = optionsArrayList.indexOf(correctOption)

        activity.saveAndUpdateStatus(
            optionsArrayList[position].questionId,
            optionsArrayList[position], false
        )

        rootView.linExplainationPractice.visibility = View.VISIBLE
        rootView.txtSeeAnswer.visibility = View.GONE

        changeState(position, rootView,true)

        // title starts at 1, so question 1 uses index 0.
        activity.arrayListUserInputs[title - 1] = true
        questionModel.isAnswered = true
        questionModel.userSelectedOptionId = optionsArrayList[position].optionsId

        if (!optionsArrayList[position].isCorrect) {
            activity.arrayListQuestions[title - 1].isCorrect = false

            // Refreshes the activity's tab strip so it shows the new right or wrong state.
            activity.practiceTabAdapter.notifyDataSetChanged()
        } else {
            activity.arrayListQuestions[title - 1].isCorrect = true
            activity.practiceTabAdapter.notifyDataSetChanged()
        }
        activity.attemptedQuestionCount = activity.attemptedQuestionCount + 1

        rootView.linExplainationPractice.visibility = View.VISIBLE
        rootView.txtSeeAnswer.visibility = View.GONE

    }

    /**
     * The star and flag change at once; the database work follows on a background thread.
     */
    fun removeSaved(v: View) {

        questionModel.isSaved = false
        v.imgSaveQuestionPractice.setImageResource(R.drawable.ic_star)

        doAsync {

            // The favourite id is read before the save state is cleared and falls back to 0 if
            // nothing is found; that id is then handed to the activity.
            val id = MyDB.getDb(activity)?.savedQuestionDao()
                ?.getFavouriteIdByQuestionId(questionModel.questionId, questionModel.quizTestId) ?: 0

            MyDB.getDb(activity)?.savedQuestionDao()
                ?.changeSaveStateLocalForPractice(
                    false,
                    questionModel.questionId, topicId, activity.bunchId,
                    activity.categoryId
                )

            requireActivity().runOnUiThread {
                activity.removeSavedQuestion(id)
            }
        }

    }

    /**
     * Marks the question saved in the model and icon first, stores the state for this topic, bunch
     * and category, then tells the activity on the main thread.
     */
    fun saveQuestion(view: View) {

        Log.d("QUIZQUESTIONS", "QUIZQUESTIONID : ${questionModel.questionId}" +
                "\n" + "QUIZTESTID : ${questionModel.quizTestId}")
        questionModel.isSaved = true
        view.imgSaveQuestionPractice.setImageResource(R.drawable.ic_star_marked)

        doAsync {

            MyDB.getDb(activity)?.savedQuestionDao()
                ?.changeSaveStateLocalForPractice(
                    true,
                    questionModel.questionId, topicId, activity.bunchId, activity.categoryId
                )

            requireActivity().runOnUiThread {
                activity.saveQuestion(questionModel.questionId)
            }
        }

    }

    /**
     * A first pass looks for an option already flagged selected, from a stored answer, and replays
     * its effects on the model and the activity's lists. It then builds the adapter, whose
     * callback receives the clicked position. A null language throws at the non-null assertion.
     */
    private fun setOptionsAdapter(v: View, language: Int?) {

        v.rvPracticeOptions.layoutManager = LinearLayoutManager(activity)
        var showSeeAnswer = false

        optionsArrayList.forEachIndexed { index, quizOptionsModel ->

            if (quizOptionsModel.isSelected) {

                questionModel.isAnswered = true
                questionModel.userSelectedOptionId = optionsArrayList[index].optionsId
                activity.arrayListUserInputs[title - 1] = true

                if (!optionsArrayList[index].isCorrect) {
                    activity.arrayListQuestions[title - 1].isCorrect = false
                    activity.practiceTabAdapter.notifyDataSetChanged()
                } else {
                    activity.arrayListQuestions[title - 1].isCorrect = true
                    activity.practiceTabAdapter.notifyDataSetChanged()
                }

                showSeeAnswer = true
            }
        }

        optionsAdapter = PracticeOptionsAdapter(
            requireActivity(),
            optionsArrayList,
            language!!,
        questionModel.userSelectedOptionId
        ) {

            // The click path mirrors markCorrectAnswer but uses the clicked position, which may be
            // a wrong option, and then persists the result.
            v.txtSeeAnswer.visibility = View.GONE

            activity.saveAndUpdateStatus(
                optionsArrayList[it].questionId, optionsArrayList[it], false)

            v.linExplainationPractice.visibility = View.VISIBLE
            v.txtSeeAnswer.visibility = View.GONE

            changeState(it, v,true)

            activity.arrayListUserInputs[title - 1] = true
            questionModel.isAnswered = true
            questionModel.userSelectedOptionId = optionsArrayList[it].optionsId


            if (!optionsArrayList[it].isCorrect) {
                activity.arrayListQuestions[title - 1].isCorrect = false
                activity.practiceTabAdapter.notifyDataSetChanged()
            } else {
                activity.arrayListQuestions[title - 1].isCorrect = true
                activity.practiceTabAdapter.notifyDataSetChanged()
            }
            // Each click adds one attempt.
            activity.attemptedQuestionCount = activity.attemptedQuestionCount + 1

            // The option is flagged selected and answered before updateIntoOptionsTable, so the
            // stored row reflects the pick; the question model was already updated above.
            doAsync {
                val option = optionsArrayList[it]
                option.isSelected = true

                option.isAnswered = true
                MyDB.getDb(activity)?.practiceDao()
                    ?.updateIntoOptionsTable(option)
                MyDB.getDb(activity)?.practiceDao()
                    ?.updateIntoPracticeQuestion(questionModel)
            }

        }

        // With -1 no selection changes; the view only enters answered mode if some option is
        // already selected. No notify is needed because the adapter is attached just below.
        if (activity.arrayListUserInputs[title - 1])
            changeState(-1, v)

        v.rvPracticeOptions.adapter = optionsAdapter

        // A restored answer puts the adapter into answered mode and hides "see answer" before the
        // user interacts.
        if (showSeeAnswer) {
            optionsAdapter.isUserInputReceived = true
            optionsAdapter.notifyDataSetChanged()
            v.txtSeeAnswer.visibility = View.GONE
        }
    }

    /**
     * Clears only the selection flags; it neither notifies the adapter nor resets
     * isUserInputReceived.
     */
    fun reset() {
        for (index in 0 until optionsArrayList.size) {
            optionsArrayList[index].isSelected = false
        }
    }

    /**
     * A position of 0 or more selects exactly that index and clears the rest; for example 2 on
     * four options gives false, false, true, false. A negative position keeps the current flags.
     * If any option ends up selected, the adapter and explanation switch to answered mode, and
     * isNotify decides whether the list is redrawn.
     */
    fun changeState(position: Int, v: View, isNotify: Boolean = false) {

        if (position >= 0)
            optionsArrayList.forEachIndexed { index, quizOptionsModel ->
                quizOptionsModel.isSelected = position == index

            }

        if (optionsArrayList.any { it.isSelected }) {
            optionsAdapter.isUserInputReceived = true
            if (isNotify)
                optionsAdapter.notifyDataSetChanged()
            v.linExplainationPractice.visibility = View.VISIBLE
            v.txtSeeAnswer.visibility = View.GONE
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
