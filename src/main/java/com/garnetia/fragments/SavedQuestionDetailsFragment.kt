/*
 * Shows one saved quiz question with its direction, question, images, explanation and answer
 * options, using either the fields for language 1 or the Hindi fields. newInstance packs the
 * question model and its display number into arguments, and onCreateView reads them back and fills
 * the views. A background task then loads the options from the local database, marks the stored
 * answer, drops empty options and builds the adapter on the UI thread. An option tap is forwarded
 * to the host activity, reveals the explanation and records the answer in the activity's lists at
 * index title - 1. The save icon clears the saved state locally, and the report icon submits
 * through the view model, whose two LiveData streams are observed for the view's lifetime.
 */
package com.garnetia.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.activities.SavedQuestionDetailsActivity
import com.garnetia.adapters.SavedOptionsAdapter
import com.garnetia.app.R.id as ViewIds
import com.garnetia.database.MyDB
import com.garnetia.dialogs.DialogInfo
import com.garnetia.models.QuestionReportModel
import com.garnetia.models.QuestionsModel
import com.garnetia.models.QuizOptionsModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.MockTestViewModel

import app.fragments.listeners.SavedQuestionScrollClickListener

import es.dmoral.markdownview.MarkdownView

import io.reactivex.disposables.CompositeDisposable

import org.jetbrains.anko.doAsync

import timber.log.Timber

import unnamed.SavedQuestionDetailsObserver

class SavedQuestionDetailsFragment : Fragment() {

  private lateinit var rootView: View
  /**
   * Set in onAttach by casting the host, so this fragment can only be attached to a
   * SavedQuestionDetailsActivity.
   */
  private lateinit var activity: SavedQuestionDetailsActivity
  private var questionModel: QuestionsModel? = null

  /**
   * One-based display number of the question; it also indexes the activity's lists as title - 1,
   * so it must be at least 1 before an option is tapped.
   */
  private var title = 0

  /**
   * Assigned only inside the background task in onCreateView, so changeState and the option click
   * must not run before that task has filled it.
   */
  private lateinit var optionsArrayList: ArrayList<QuizOptionsModel>
  /**
   * Handed to reportQuestion and cleared in onDestroy, so report requests still pending are
   * disposed with the fragment.
   */
  private val disposables = CompositeDisposable()
  lateinit var mockTestViewModel: MockTestViewModel
  lateinit var optionsAdapter: SavedOptionsAdapter

  companion object {
    /**
     * The model goes in as a Serializable and is read back with getSerializable under the same
     * key.
     */
    fun newInstance(
      questionModel: QuestionsModel,
      title: Int,
      userInputTag: Boolean
    ): SavedQuestionDetailsFragment {
      val fragment = SavedQuestionDetailsFragment()
      fragment.arguments =
          bundleOf("quiz_question_model" to questionModel, "title" to title, "user_input_tag" to userInputTag)
      return fragment
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    activity = requireActivity() as SavedQuestionDetailsActivity
  }

  override fun onDestroy() {
    disposables.clear()
    super.onDestroy()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    rootView = inflater.inflate(R.layout.fragment_saved_questions_details, container, false)
    mockTestViewModel = ViewModelProviders.of(this)
        .get(MockTestViewModel::class.java)
    // The cast is to a non-null type, so the fragment must be created with arguments holding the
    // model, as newInstance does.
    questionModel = arguments?.getSerializable("quiz_question_model") as QuestionsModel
    title = arguments?.getInt("title") ?: 0
    var image_p: String

          // For example, title 3 shows "Q. 3".
          rootView.findViewById<AppCompatTextView>(ViewIds.txtSavedQuestionNumber).text = "Q. $title"

          val questionDirectionImage = questionModel?.directionImage ?: ""
          val questionDirectionTextEnglish = questionModel?.directionText ?: ""
          val questioonEnglishImage = questionModel?.questionImage ?: ""
          val questionQuestionText = questionModel?.question ?: ""
          val questionDirectionImageHindi = questionModel?.directionImageHindi ?: ""
          val questionQuestionImageHindi = questionModel?.questionImageHindi ?: ""

          /*Handling Direction*/
          if (questionDirectionTextEnglish.isEmpty()) {
            // With no direction text, the markdown view is hidden and the image is shown only if
            // an image name exists; with text present, the image's visibility is left as the
            // layout sets it.
            rootView.findViewById<MarkdownView>(ViewIds.txtSavedDirectionQuestion).visibility =
                View.GONE
            rootView.findViewById<ImageView>(ViewIds.imgDirectionSaved).visibility =
                if (questionDirectionImage.isNotEmpty()) View.VISIBLE else View.GONE
          } else {
            rootView.findViewById<MarkdownView>(ViewIds.txtSavedDirectionQuestion).visibility =
                View.VISIBLE
          }

          /*Handling Question*/
          if (questionQuestionText.isEmpty()) {
            rootView.findViewById<MarkdownView>(ViewIds.txtSavedQuestion).visibility = View.GONE
            // Same rule for the question itself: hide the empty markdown view and fall back to the
            // image when one is named.
            rootView.findViewById<ImageView>(ViewIds.imgQuestionSaved).visibility =
                if (questioonEnglishImage.isNotEmpty()) View.VISIBLE else View.GONE
          } else {
            rootView.findViewById<MarkdownView>(ViewIds.txtSavedQuestion).visibility =
                View.VISIBLE
          }
          Timber.d("====Explanation===")
          questionModel?.let {
            Timber.d("Explanation => ${it.explanation}")
            Timber.d("ExplanationHindi => ${it.explanationHindi}")
            Timber.d("ExplanationLink => ${it.explanationLink}")
          }

          // Language 1 renders direction and question text through handleBase64 into their
          // containers. Any other value fills the markdown views from the Hindi fields.
          if (questionModel?.languageSelected == 1) {

            /*Handling Direction*/
            val mDirectionQuestionText = questionModel?.directionText ?: ""
            MyApplication.handleBase64(
                mDirectionQuestionText, activity, rootView.findViewById<LinearLayout>(ViewIds.containerQuizDirectionQuestion)
            )

            /*Handling Question*/

            val mquestiontext = questionModel?.question ?: ""
            MyApplication.handleBase64(
                mquestiontext, activity, rootView.findViewById<LinearLayout>(ViewIds.containerQuizQuestion)
            )

            if (questionDirectionImage.isNotEmpty()) {
              // The image URL is the stored base path plus the file name, for example "base/" +
              // "d1.png" gives "base/d1.png".
              image_p =
                  SharePref.getSharePreferenceStringValue("questions_direction_image_path") + questionDirectionImage
              Glide.with(this)
                  .load(image_p)
                  .into(rootView.findViewById<ImageView>(ViewIds.imgDirectionSaved))
            }

            if (questioonEnglishImage.isNotEmpty()) {
              image_p =
                  SharePref.getSharePreferenceStringValue("image_path_question") + questioonEnglishImage
              Glide.with(this)
                  .load(image_p)
                  .into(rootView.findViewById<ImageView>(ViewIds.imgQuestionSaved))
            }
            rootView.findViewById<MarkdownView>(ViewIds.txtExplaination)
                .loadFromText(questionModel?.explanation ?: "")

          } else {

            rootView.findViewById<MarkdownView>(ViewIds.txtSavedDirectionQuestion)
                .loadFromText(questionModel?.directionTextHindi ?: "")
            rootView.findViewById<MarkdownView>(ViewIds.txtSavedQuestion)
                .loadFromText(questionModel?.questionHindi ?: "")
            rootView.findViewById<MarkdownView>(ViewIds.txtExplaination)
                .loadFromText(questionModel!!.explanationHindi ?: "")

            if (questionDirectionImageHindi.isNotEmpty()) {
              // Made visible here because the earlier visibility rules only looked at the
              // language-1 image names.
              rootView.findViewById<ImageView>(ViewIds.imgDirectionSaved).visibility = View.VISIBLE
              image_p =
                  SharePref.getSharePreferenceStringValue("questions_direction_image_path") + questionDirectionImageHindi
              Glide.with(this)
                  .load(image_p)
                  .into(rootView.findViewById<ImageView>(ViewIds.imgDirectionSaved))
            }
            if (questionQuestionImageHindi.isNotEmpty()) {
              rootView.findViewById<ImageView>(ViewIds.imgQuestionSaved).visibility = View.VISIBLE
              image_p =
                  SharePref.getSharePreferenceStringValue("image_path_question") + questionQuestionImageHindi
              Glide.with(this)
                  .load(image_p)
                  .into(rootView.findViewById<ImageView>(ViewIds.imgQuestionSaved))
            }
          }

          // Database reads run off the main thread, and all view work is posted back with
          // runOnUiThread.
          doAsync {
            val db = MyDB.getDb(requireActivity())
            val savedDatabaseInfo = db?.quizDao()
            optionsArrayList =
                (savedDatabaseInfo?.fetchQuizQuestionOptions(questionModel?.questionId ?: 0) as ArrayList<QuizOptionsModel>)

            optionsArrayList.forEach {
              // Every option's selectedOptionid is reset to 0 before the stored answer is applied.
              it.selectedOptionid = 0
            }

            val db3 = MyDB.getDb(requireActivity())
            val savedDatabaseInfo3 = db3?.quizDao()
            // The stored answer comes from the first row that fetchQuizQuestion returns; a missing
            // DAO or null value gives 0.
            val userSelectedOptionId = savedDatabaseInfo3?.run {
              fetchQuizQuestion(questionModel?.questionId ?: 0)?.get(0)?.userSelectedOptionId ?: 0
            } ?: run { 0 }

            // 0 means no stored answer. singleOrNull yields null when no option, or more than one,
            // has that id, and then nothing is marked.
            if (userSelectedOptionId > 0) {
              val selectedOption =
                optionsArrayList.singleOrNull { it.optionsId == userSelectedOptionId }
              selectedOption?.isSelected = true
            }

            // Keep only options that carry some text or image
            val options = ArrayList<QuizOptionsModel>()
            for (item in optionsArrayList) {
              // An option survives if any of its four fields differs from ""; an option with all
              // four equal to "" is dropped.
              if (item.option != "" || item.optionHindi != "" || item.optionImage != "" || item.optionsHindiImage != "") {
                options.add(item)
              }
            }

            // From here on, adapter positions and changeState indices refer to this filtered list.
            optionsArrayList = options

            requireActivity().runOnUiThread {
              val rvOption = rootView.findViewById<RecyclerView>(ViewIds.rvOptions)
              rvOption.layoutManager = LinearLayoutManager(activity)

              val mLanguageSelected = questionModel!!.languageSelected
              // The adapter gets the answer id held on the model, not the one just read from the
              // database.
              val mSelectedId = questionModel?.userSelectedOptionId ?: 0
              optionsAdapter = SavedOptionsAdapter(
                  activity, optionsArrayList, mLanguageSelected, mSelectedId
              ) {
                // `it` is the tapped position in the filtered list, so the option and its
                // questionId come from the same entry.
                activity.saveAndUpdateStatus(optionsArrayList[it].questionId, optionsArrayList[it], false)
                rootView.findViewById<LinearLayout>(ViewIds.explainationLayoutSaved).visibility =
                    View.VISIBLE
                // Notifying here redraws the list with the new selection.
                changeState(it, rootView, true)
                // Maps the display number to a list index, so title 1 marks index 0.
                activity.arrayListUserInputs[title - 1] = true
                questionModel?.isAnswered = true
                activity.arrayListQuestion[title - 1].isCorrect = optionsArrayList[it].isCorrect
              }
              // If the activity already holds an answer for this question, position -1 keeps the
              // current flags and only reveals the explanation when one is selected. No notify is
              // needed because the adapter is attached just below.
              if (activity.arrayListUserInputs[title - 1]) changeState(
                  -1, rootView
              )
              rvOption.adapter = optionsAdapter
            }
          }
          rootView.findViewById<ImageView>(ViewIds.imgSaveQuestion)
              .setOnClickListener { removeSave() }
          rootView.findViewById<ImageView>(ViewIds.imgReportQuestSaved)
              .setOnClickListener { openReportDialog() }
          // The click listener is given the root view so it can act on this layout.
          rootView.findViewById<LinearLayout>(ViewIds.downwordButtonSaved)
              .setOnClickListener(
                  SavedQuestionScrollClickListener(
                      rootView
                  )
              )

    // start observing responce
    mockTestViewModel.reportSuccessMessage.observe(

        viewLifecycleOwner, SavedQuestionDetailsObserver<Any>(0, this)
    )
    // Both streams are observed through viewLifecycleOwner, so observation stops when the view is
    // destroyed. The observer is built with 0 for the success stream and 1 for the failure stream,
    // plus this fragment.
    mockTestViewModel.mockTestResponseFailure.observe(
        viewLifecycleOwner, SavedQuestionDetailsObserver<Any>(1, this)
    )
    return rootView
  }

  /**
   * Report types are read from the local database on a background thread. The dialog is shown on
   * the UI thread, and its callback passes the chosen id and reason to submitReport.
   */
  fun openReportDialog() {
    doAsync {
      val db = MyDB.getDb(requireActivity())
      val questions = db?.mockTestDao()?.getReportTypesFromLocal() as ArrayList<QuestionReportModel>
      requireActivity().runOnUiThread {
        DialogInfo.openReportDialog(requireActivity(), questions) { id, reason ->
          Log.d("REPORTDIALOG", "REPORT ID : ${this@SavedQuestionDetailsFragment.id}\nREPORT STRING : $reason")
          submitReport(id, reason)
        }
      }
    }
  }

  /**
   * A non-negative position makes that index the only selected option; for example, position 2 of
   * four options gives false, false, true, false. A negative position leaves the flags alone. In
   * either case, the adapter is flagged as answered and the explanation shown only if some option
   * is selected.
   */
  fun changeState(position: Int, v: View, isNotify: Boolean = false) {
    if (position >= 0) {
      optionsArrayList.forEachIndexed { index, quizOptionsModel ->
        quizOptionsModel.isSelected = position == index
      }
    }
    val anyOptionSelected = optionsArrayList.any { it.isSelected }
    if (anyOptionSelected) {
      optionsAdapter.isUserInputReceived = true
      if (isNotify) optionsAdapter.notifyDataSetChanged()
      v.findViewById<LinearLayout>(ViewIds.explainationLayoutSaved).visibility = View.VISIBLE
    }
  }

  /**
   * The favourite id is looked up first, falling back to 0 when the DAO is missing. The question
   * is then marked unsaved locally by question, test and quiz ids, and the activity is told on the
   * UI thread.
   */
  fun removeSave() {
    doAsync {
      val db = MyDB.getDb(activity)
      val favouriteIdByQuestionId = db?.savedQuestionDao()
          ?.getFavouriteIdByQuestionId(
              questionModel!!.questionId, questionModel!!.quizTestId
          ) ?: 0
      val db1 = MyDB.getDb(activity)
      db1?.savedQuestionDao()?.changeSaveStateLocal(
          false,
          questionModel!!.questionId,
          questionModel!!.quizTestId,
          questionModel!!.quizId
      )
      requireActivity().runOnUiThread {
        activity.removeSavedQuestion(favouriteIdByQuestionId)
      }

    }
  }


  /**
   * With no connection, only an error dialog is shown. Otherwise a progress dialog starts and the
   * request goes through the view model, using 0 for any id the model lacks. The outcome streams
   * that onCreateView observes are where this fragment listens.
   */
  private fun submitReport(id: Int, reason: String) {
    if (!ConnectionDetector.isConnectingToInternet(requireActivity())) {
      DialogInfo.showInternetErrorDialog(requireActivity())
    } else {
      MyApplication.dialogStart(requireActivity(), "")
      val questionId = questionModel?.questionId ?: 0
      val sectionId = questionModel?.sectionId ?: 0
      val topicId = questionModel?.topicId ?: 0
      val quizId = questionModel?.quizId ?: 0
      mockTestViewModel.reportQuestion(
          disposables, questionId, 0, id, reason, 0, sectionId, topicId, quizId, requireActivity()
      )
    }
  }
}
