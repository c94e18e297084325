/*
 * Shows one quiz question with its direction text, images, selectable options and, in solution
 * mode, an explanation. newInstance packs the question into the arguments, and onCreateView reads
 * them back, renders content through showQuestions, and then builds the options adapter. The host
 * QuizQnAActivity supplies isFromSolution, which picks the option list and whether option clicks
 * count, and selectedLanguage, which picks the regular or Hindi fields. An option click writes the
 * chosen id both to this fragment's question and to the activity's quizQnAModel entry at index
 * title, and prevPos tracks the selected row.
 */
package com.evriro.mycoursemodule.course.quiz

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evriro.mycoursemodule.CourseApplication
import com.evriro.mycoursemodule.R
import com.evriro.mycoursemodule.utils.SharePref
import app.observers.quiz.ScrollDownClickListener
import es.dmoral.markdownview.MarkdownView

class QuizQnAFragment : Fragment() {
    lateinit var rootView : View
    var questionModel: Vquestion? = null
    /**
     * Used as the index of this question inside the activity's quizQnAModel.data.topic.vquestions
     * list, so it must match the question's position there.
     */
    var title = 0
    lateinit var optionsAdapter: QuizQnAOptionsAdapter
    lateinit var quizActivity : QuizQnAActivity
    /**
     * Position in voptions of the currently selected option, or -1 when none is selected.
     */
    var prevPos = -1


    companion object{
        /**
         * The question is read back with getSerializable in onCreateView, so the model travels
         * through the arguments Bundle as a Serializable value.
         */
        fun newInstance(questionModel: Vquestion, quizId : Int, title : Int): QuizQnAFragment {
            val fragment = QuizQnAFragment().apply{
                arguments = bundleOf("quiz_model" to questionModel, "quiz_id" to quizId,"title" to title)
            }
            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        rootView = inflater.inflate(R.layout.fragment_quiz_qn_a, container, false)
        // The cast throws if the fragment is hosted by any other activity, and the activity's
        // flags and model are read from this reference throughout.
        quizActivity = activity as QuizQnAActivity
        // The non-null cast throws if the arguments lack "quiz_model".
        questionModel = arguments?.getSerializable("quiz_model") as Vquestion
        arguments?.getInt("quiz_id")
        title = arguments?.getInt("title")?:0
        // showQuestions relies on rootView, quizActivity and questionModel, so it has to run after
        // the three assignments above.
        showQuestions()
        rootView.findViewById<LinearLayout>(R.id.linDownwordButton).setOnClickListener(ScrollDownClickListener(this))
        rootView.findViewById<RecyclerView>(R.id.rvOptions).layoutManager = LinearLayoutManager(activity)

        // Solution mode lists voptions_solution and normal mode lists voptions; the !! throws if
        // the chosen list is null.
        val voptionsList = if(quizActivity.isFromSolution){
            questionModel?.voptions_solution!!
        } else{
            questionModel?.voptions!!
        }
        // The adapter gets the saved userSelectedOptionId, with 0 when it is null, and calls the
        // lambda with the clicked position.
        optionsAdapter = QuizQnAOptionsAdapter(activity!!, voptionsList, quizActivity.isFromSolution, quizActivity.selectedLanguage,  questionModel?.userSelectedOptionId ?: 0) {
            // Re-clicking the already selected row does nothing, and in solution mode no click
            // changes anything.
            if(prevPos != it && !quizActivity.isFromSolution){
                // Store the chosen option on the activity's copy of this question
                val updatedQuestion = quizActivity.quizQnAModel.data.topic.vquestions[title]
                // This indexes voptions, which is the list the adapter shows whenever this branch
                // can run, because the branch is skipped in solution mode.
                updatedQuestion.userSelectedOptionId = questionModel!!.voptions!![it].id

                // Mark the selected option as selected
                questionModel!!.userSelectedOptionId  = questionModel!!.voptions!![it].id
                // Example: with prevPos 1 and a click on row 3, row 3 becomes selected, row 1 is
                // cleared below, and prevPos becomes 3, so only one row is ever flagged.
                questionModel!!.voptions!![it].isSelected = true
                // Deselect the previous option
                if (prevPos != -1) {
                    questionModel!!.voptions!![prevPos].isSelected = false
                }

                // A full refresh redraws both the newly selected row and the deselected row.
                optionsAdapter.notifyDataSetChanged()
                prevPos = it
            }
           }

        rootView.findViewById<RecyclerView>(R.id.rvOptions).adapter = optionsAdapter

         // This restores prevPos from the isSelected flags, so after the view is recreated the
         // first new click still clears the earlier choice; the first flagged option wins.
         if(!quizActivity.isFromSolution){
            // The !! throws if voptions is null.
            for(i in 0 until questionModel?.voptions?.size!!){
                if(questionModel?.voptions!![i].isSelected){
                    prevPos = i
                    break
                }
            }
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Fills the direction, question and explanation areas from either the regular fields
     * (selectedLanguage 1) or the Hindi fields (any other value), loading images with Glide from
     * URLs built as a stored path prefix plus the model's file name.
     */
    fun showQuestions(){
        var quizDirectionQuestion = questionModel?.vdirection?.text?:""
        var quizDirectionQuestionImage = questionModel?.vdirection?.image?:""
        var quizDirectionQuestionHindi = questionModel?.vdirection?.hindi_text?:""
        var quizDirectionQuestionHindiImage = questionModel?.vdirection?.hindi_image?:""
        // When the direction text is empty, the direction image view's visibility follows whether
        // a direction image name exists; otherwise the image view keeps its layout visibility.
        if(quizDirectionQuestion.isEmpty()){
            rootView.findViewById<WebView>(R.id.txtQuizDirectionQuestion).visibility = View.GONE
            if(quizDirectionQuestionImage.isEmpty()) rootView.findViewById<ImageView>(R.id.imgDirectionImage).visibility = View.GONE else rootView.findViewById<ImageView>(R.id.imgDirectionImage).visibility = View.VISIBLE
        } else{ rootView.findViewById<WebView>(R.id.txtQuizDirectionQuestion).visibility = View.VISIBLE }

        // The direction WebView ends up hidden in every case, because the text is shown through
        // containerQuizDirectionQuestion instead.
        rootView.findViewById<WebView>(R.id.txtQuizDirectionQuestion).visibility = View.GONE

        var quizQuestion = questionModel?.text?:""

        var quizQuestionImage = questionModel?.image?:""

        if(quizQuestion.isEmpty()){
            rootView.findViewById<WebView>(R.id.txtQuizQuestion).visibility = View.GONE
            if(quizQuestionImage.isEmpty()) rootView.findViewById<ImageView>(R.id.imgQuestionImage).visibility = View.GONE else rootView.findViewById<ImageView>(R.id.imgQuestionImage).visibility = View.VISIBLE
        } else{ rootView.findViewById<WebView>(R.id.txtQuizQuestion).visibility = View.VISIBLE }

        // As with the direction, the question WebView is always hidden and the text goes into
        // containerQuizQuestion.
        rootView.findViewById<WebView>(R.id.txtQuizQuestion).visibility = View.GONE
        rootView.findViewById<MarkdownView>(R.id.txtExplaination).visibility = View.GONE


        // The containers are emptied first so that calling this method again does not stack
        // duplicate rendered views.
        rootView.findViewById<LinearLayout>(R.id.containerExplaination).removeAllViews()
        rootView.findViewById<LinearLayout>(R.id.containerQuizQuestion).removeAllViews()
        rootView.findViewById<LinearLayout>(R.id.containerQuizDirectionQuestion).removeAllViews()

        // Text goes through CourseApplication.handleBase64 with the target container, including
        // empty strings when a field is missing.
        if(quizActivity.selectedLanguage == 1) {
            CourseApplication.handleBase64(quizDirectionQuestion,quizActivity,rootView.findViewById(R.id.containerQuizDirectionQuestion))
            quizQuestion = questionModel?.text?:""
            CourseApplication.handleBase64(quizQuestion,quizActivity,rootView.findViewById(R.id.containerQuizQuestion))


            if(quizActivity.isFromSolution) {
                // The formatted HTML is only used to test for content; the raw explanation is what
                // gets rendered.
                val htmlFormattedContent = questionModel?.explanation?.let { CourseApplication.getHtmlFormattedString(it) }
                if (!htmlFormattedContent.isNullOrEmpty()) {
                    rootView.findViewById<LinearLayout>(R.id.explainationLayoutQuiz).visibility =
                        View.VISIBLE
                    val title = questionModel?.explanation ?: ""
                    CourseApplication.handleBase64(title,quizActivity,rootView.findViewById(R.id.containerExplaination))
                }

                // Only a non-null, non-empty explanationImage is loaded; a null or empty one hides
                // the image view.
                if ((questionModel?.explanationImage?.isEmpty() == false)) {
                    val imageUrl = SharePref.getSharePreferenceStringValue("image_path_question") + questionModel?.explanationImage
                    val requestBuilder = Glide
                        .with(quizActivity)
                        .load(imageUrl)
                    requestBuilder.into(rootView.findViewById<ImageView>(R.id.imgExplainationImage))


                    Log.d("Testing","explanation img : $imageUrl")
                    rootView.findViewById<ImageView>(R.id.imgExplainationImage).visibility =
                        View.VISIBLE
                    rootView.findViewById<LinearLayout>(R.id.explainationLayoutQuiz).visibility =
                        View.VISIBLE
                } else {
                    rootView.findViewById<ImageView>(R.id.imgExplainationImage).visibility =
                        View.GONE
                }

                // The whole explanation block is hidden only when both the formatted text and the
                // image name are null, so an empty explanation string alone leaves the layout's
                // visibility as set earlier.
                if (htmlFormattedContent == null && questionModel?.explanationImage == null) {
                    rootView.findViewById<View>(R.id.explainationLayoutQuiz).visibility =
                        View.GONE
                }
            } else{
                // Outside solution mode no explanation is ever shown.
                rootView.findViewById<View>(R.id.explainationLayoutQuiz).visibility = View.GONE
            }


            // The question image loads whenever the field is non-null, while the image view's
            // visibility was decided near the top of the method.
            if ((questionModel?.image != null)){
                val imageUrl = SharePref.getSharePreferenceStringValue("image_path_question") + questionModel?.image
                val requestBuilder = Glide
                    .with(quizActivity)
                    .load(imageUrl)
                requestBuilder.into(rootView.findViewById<ImageView>(R.id.imgQuestionImage))
            }
            if(quizDirectionQuestionImage.isNotEmpty()){
                // Direction images use their own preference prefix,
                // "questions_direction_image_path", rather than the question image prefix.
                val imageUrl = (SharePref.getSharePreferenceStringValue("questions_direction_image_path")+quizDirectionQuestionImage)
                val requestBuilder = Glide
                    .with(quizActivity)
                    .load(imageUrl)
                requestBuilder.into(rootView.findViewById<ImageView>(R.id.imgDirectionImage))
            }
        } else{
            // This branch mirrors the one above with the Hindi fields, using the direction text
            // and image captured at the top of the method.
            CourseApplication.handleBase64(quizDirectionQuestionHindi,quizActivity,rootView.findViewById(R.id.containerQuizDirectionQuestion))
            quizQuestion = questionModel?.hindiText?:""
            CourseApplication.handleBase64(quizQuestion,quizActivity,rootView.findViewById(R.id.containerQuizQuestion))

            if (quizActivity.isFromSolution) {
                // A null hindiExplanation leaves the layout untouched here, while an empty one
                // hides it; the block at the end handles the null case together with the image.
                if (questionModel?.hindiExplanation != null) {
                    if(questionModel?.hindiExplanation!!.isNotEmpty()) {
                        rootView.findViewById<LinearLayout>(R.id.explainationLayoutQuiz).visibility =
                            View.VISIBLE
                        val title = questionModel?.hindiExplanation ?: ""
                        CourseApplication.handleBase64(title,quizActivity,rootView.findViewById(R.id.containerExplaination))
                    } else{
                        rootView.findViewById<LinearLayout>(R.id.explainationLayoutQuiz).visibility =
                            View.GONE
                    }
                }

                var explanationImageHindi = questionModel?.hindiExplanationImage ?: ""
                // An empty or null Hindi explanation image hides the image view, but the layout's
                // visibility stays as the text check set it.
                if (explanationImageHindi.isNotEmpty()) {


                    val imageUrl = SharePref.getSharePreferenceStringValue("image_path_question") + questionModel?.hindiExplanationImage
                    val requestBuilder = Glide
                        .with(quizActivity)
                        .load(imageUrl)
                    requestBuilder.into(rootView.findViewById<ImageView>(R.id.imgExplainationImage))



                    rootView.findViewById<ImageView>(R.id.imgExplainationImage).visibility =
                    View.VISIBLE
                    rootView.findViewById<View>(R.id.explainationLayoutQuiz).visibility =
                        View.VISIBLE
                } else {
                    rootView.findViewById<ImageView>(R.id.imgExplainationImage).visibility =
                    View.GONE
                }

                // The block is hidden only if both Hindi fields are null; empty strings are
                // handled by the checks above.
                if (questionModel?.hindiExplanation == null && questionModel?.hindiExplanationImage == null) rootView.findViewById<View>(
                    R.id.explainationLayoutQuiz
                ).visibility =
                    View.GONE
            }else {
                rootView.findViewById<View>(R.id.explainationLayoutQuiz).visibility = View.GONE
            }



            // As in the other branch, a non-null Hindi image name is loaded even if its visibility
            // was set to GONE earlier.
            if (questionModel?.hindiImage != null) {

                val imageUrl = SharePref.getSharePreferenceStringValue("image_path_question") + questionModel?.hindiImage
                val requestBuilder = Glide
                    .with(quizActivity)
                    .load(imageUrl)
                requestBuilder.into(rootView.findViewById<ImageView>(R.id.imgQuestionImage))
            }
            if(quizDirectionQuestionHindiImage.isNotEmpty()){
                val imageUrl = (SharePref.getSharePreferenceStringValue("questions_direction_image_path")+quizDirectionQuestionHindiImage)
                val requestBuilder = Glide
                    .with(quizActivity)
                    .load(imageUrl)
                requestBuilder.into(rootView.findViewById<ImageView>(R.id.imgDirectionImage))
            }
        }
    }

}
