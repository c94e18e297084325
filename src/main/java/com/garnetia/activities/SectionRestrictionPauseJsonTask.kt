/*
 * Builds, off the main thread, the pause payload for a section-restricted mock paper and passes it
 * to callback. It first stores the current section's elapsed time. It then nests under data an
 * active and paused state with the paper's time left in seconds, the active section and question,
 * and one entry per stored section with its time left, visited flag and per-question answers.
 * While each question is written, its timer is also stored back into the questions table, so the
 * table and the payload carry the same times. callback is called directly from invoke, on the same
 * thread.
 */
package com.garnetia.activities

import android.util.Log
import app.helpers.AppHelper
import com.garnetia.MyApplication
import com.garnetia.database.MyDB
import com.garnetia.models.MockQuestionsModel
import com.garnetia.models.OptionsModel
import com.garnetia.models.SectionModel
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.AnkoAsyncContext
import org.json.JSONArray
import org.json.JSONObject

/** @suppress */
internal class SectionRestrictionPauseJsonTask (private val activity: QuestionSectionRestrictionActivity,
                                       private val callback: (result: JSONObject) -> Unit) : (AnkoAsyncContext<QuestionSectionRestrictionActivity>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<QuestionSectionRestrictionActivity>) {
        // This is stored first, so the per-section loop below reads this section's latest elapsed
        // time back from the table.
        MyDB.getDb(activity.applicationContext)?.mockTestDao()?.updateTimeElapsed(activity.sectionTimeElapsed, activity.selectedSectionId, activity.paperId)
        Log.d("TIMEREMAINING", activity.sectionTimeElapsed)
        // The text is converted by MyApplication.convertTimeIntomilliseconds and truncated to
        // whole seconds by TimeUnit, so 90500 ms gives 90.
        val paperTimeRemaining = TimeUnit.MILLISECONDS.toSeconds(MyApplication.convertTimeIntomilliseconds(activity.paperTimeElapsed))
        Log.d("TIMEREMAINING" , "PAPER TIME : $paperTimeRemaining" + "\n" + "Global Time Elapsed : ${MyApplication.convertTimeIntomilliseconds(activity.paperTimeElapsed)}")
        val paperJsonObject = JSONObject()
        paperJsonObject.put("paper_id" , activity.paperId)
        paperJsonObject.put("package_id" , activity.packageId)
        val jsonObject = JSONObject()
        // The paper is reported as active but paused, with general instructions closed at step 1.
        jsonObject.put("isActive" , true)
        jsonObject.put("isPaused" , true)
        jsonObject.put("paperTimeLeft" , paperTimeRemaining)
        val generalInstructionsObject = JSONObject()
        generalInstructionsObject.put("isActive" , false)
        generalInstructionsObject.put("step" , 1)
        jsonObject.put("generalInstructions" , generalInstructionsObject)
        // Both values index arrayListSectionQuestions, so that list must be non-empty and
        // currentQuestionPosition must be a valid index in it.
        jsonObject.put("activeSection" , activity.arrayListSectionQuestions[0].sectionId)
        jsonObject.put("activeQuestion" , activity.arrayListSectionQuestions[activity.currentQuestionPosition].questionId)
        val sectionArray = JSONArray()
        // The as-cast needs a non-null list; if getDb or the dao yields null, the cast throws.
        val sectionList = MyDB.getDb(activity.applicationContext)?.mockTestDao()?.fetchFromSections(activity.paperId) as ArrayList<SectionModel>
        // The range 0..size-1 visits every index; with no sections it is 0..-1, the loop never
        // runs and sections is sent empty.
        val sizeOfArray = sectionList.size - 1
        for (sizeCounter in 0..sizeOfArray) {
            val sectionObject = JSONObject()
            // The id comes from activity.arrayListSections at the same index as sectionList, so
            // that list must be at least as long.
            sectionObject.put("id", activity.arrayListSections[sizeCounter].sectionId)
            var timeRemaining = MyDB.getDb(activity.applicationContext)?.mockTestDao()?.fetchFromSectionBySectionId(sectionList[sizeCounter].sectionId, activity.paperId)?.get(0)?.sectionTimeElapsed
            Log.d("TIMEFROMSBSECTION" , "$timeRemaining")
            var sectionTimerRemaining = 0L
            // A missing value, or the text "null", is replaced before any conversion.
            if (timeRemaining == null || timeRemaining == "null") {
                timeRemaining = "00.00.00"
            }
            // Only a value other than 00:00:00 is converted; that exact text leaves timeLeft at 0.
            if (timeRemaining != "00:00:00") {
                sectionTimerRemaining = TimeUnit.MILLISECONDS.toSeconds(MyApplication.convertTimeIntomilliseconds(timeRemaining))
            }
            Log.d("TIMEREMAINING" , "SECTION TIME : $sectionTimerRemaining" + "\n" + "Section Time Elapsed : $timeRemaining")
            sectionObject.put("timeLeft", sectionTimerRemaining)
            val listOfQuestions = MyDB.getDb(activity.applicationContext)?.mockTestDao()?.fetchQuestionsSectionWise(sectionList[sizeCounter].sectionId, activity.paperId) as ArrayList<MockQuestionsModel>
            // The section counts as visited if any one of its questions was visited.
            var isVisited = false
            for (question in listOfQuestions) {
                if (question.isVisited) {
                    isVisited = true
                }
            }
            sectionObject.put("isVisited", isVisited)
            Log.d("SectionID" , "${sectionList[sizeCounter].sectionId}")
            val questionArray = JSONArray()
            val questionsCounter = listOfQuestions.size - 1
            for (questionPosition in 0..questionsCounter) {
                val questionObject = JSONObject()
                // A question with no entry in questionMapTime uses its stored time.
                val questionTime = activity.questionMapTime?.get(listOfQuestions[questionPosition].questionId) ?: listOfQuestions[questionPosition].lastTimeStop
                // Milliseconds are truncated to seconds, so 65400 gives 65.
                val sectionTimeRemaining = TimeUnit.MILLISECONDS.toSeconds(questionTime)
                Log.d("SAVEQUESTIONTIME" , "${listOfQuestions[questionPosition].questionId}\n" + "LastTimeStop" + "${sectionTimeRemaining}\n" + "Paper Id : ${activity.paperId}\n" + "Original MilliSeconds" + "${listOfQuestions[questionPosition].lastTimeStop}")
                questionObject.put("id", listOfQuestions[questionPosition].questionId)
                questionObject.put("timeTaken", sectionTimeRemaining)
                questionObject.put("options_type", listOfQuestions[questionPosition].optionsType)
                questionObject.put("isVisited", listOfQuestions[questionPosition].isVisited)
                questionObject.put("language", 1)
                questionObject.put("isMarked", listOfQuestions[questionPosition].isMarkedForReview)
                // Only options_type 1 reports userSelectedOptionId as givenAnswer, and only when
                // it is non-zero; every other case sends an empty string.
                if (listOfQuestions[questionPosition].optionsType == 1) {
                    if (listOfQuestions[questionPosition].userSelectedOptionId != 0) questionObject.put("givenAnswer", listOfQuestions[questionPosition].userSelectedOptionId) else questionObject.put("givenAnswer", "")
                } else {
                    questionObject.put("givenAnswer", "")
                }
                var areAnswersGiven = false
                val options = MyDB.getDb(activity)?.mockTestDao()?.fetchFromOptions(listOfQuestions[questionPosition].questionId) as ArrayList<OptionsModel>
                /**
                 * @ignore
                 * Options loop to iterate five options always*/
                val optionsArray = JSONArray()
                val loopCounter = 4
                var increment = 0
                for (counter in 0..loopCounter) {
                    val answerOption = JSONObject()
                    // Five slots are always written. A slot with a stored option reports that
                    // option's id only if its selection row exists and isSelected is true; any
                    // other slot gets an empty string. For example, three options give three
                    // checked slots and two empty ones, and options past the fifth are never sent.
                    // increment always equals counter inside this branch.
                    if (options.size > counter) {
                        val option = options[increment]
                        val selectedOption = MyDB.getDb(activity)?.mockTestDao()?.fetchSelectedOption(listOfQuestions[questionPosition].questionId, option.optionsId)
                        if (selectedOption != null) {
                            if (selectedOption.isSelected) {
                                answerOption.put("given_answer", selectedOption.optionsId)
                                areAnswersGiven = true
                            } else {
                                answerOption.put("given_answer", "")
                            }
                        } else {
                            answerOption.put("given_answer", "")
                        }
                        increment++
                    } else {
                        answerOption.put("given_answer", "")
                    }
                    optionsArray.put(answerOption)
                }
                /**
                 * @ignore
                 * If even a single answer is given*/
                questionObject.put("is_given_answer", areAnswersGiven)
                questionObject.put("multi_given_answer", optionsArray)
                // When AppHelper returns an answer, its text is sent and is_given_answer is
                // overwritten by whether that text is non-empty, replacing the value from the
                // options loop.
                val fibOption = MyDB.getDb(activity)?.mockTestDao()?.let { AppHelper.getFillInTheBlankOptions(listOfQuestions[questionPosition], it) }
                if (fibOption != null) {
                    questionObject.put("fill_in_the_blank_given_answer", fibOption.answer)
                    if (fibOption.answer != null && fibOption.answer!!.isNotEmpty()) {
                        questionObject.put("is_given_answer", true)
                    } else {
                        questionObject.put("is_given_answer", false)
                    }
                } else {
                    questionObject.put("fill_in_the_blank_given_answer", "")
                }
                // The range field is filled from the same AppHelper call, and is_given_answer is
                // set from it again, so this last check decides the final value whenever an answer
                // is returned.
                val fibRangOption = MyDB.getDb(activity)?.mockTestDao()?.let { AppHelper.getFillInTheBlankOptions(listOfQuestions[questionPosition], it) }
                if (fibRangOption != null) {
                    questionObject.put("fill_in_the_blank_rang_given_answer", fibRangOption.answer)
                    if (fibRangOption.answer != null && fibRangOption.answer!!.isNotEmpty()) {
                        questionObject.put("is_given_answer", true)
                    } else {
                        questionObject.put("is_given_answer", false)
                    }
                } else {
                    questionObject.put("fill_in_the_blank_rang_given_answer", "")
                }
                questionArray.put(questionObject)
                // The question's timer is stored under the section being written.
                MyDB.getDb(activity)?.mockTestDao()?.updateTimerStateInQuestionsModel(questionTime, listOfQuestions[questionPosition].questionId, sectionList[sizeCounter].sectionId, activity.paperId)
            }
            sectionObject.put("questions", questionArray)
            sectionArray.put(sectionObject)
        }
        jsonObject.put("sections", sectionArray)
        // Only paper_id and package_id sit at the top level; all progress goes under data.
        paperJsonObject.put("data" , jsonObject)
        Log.d("FINALPARAMETEROBJECT", "$paperJsonObject")
        /**
         * @ignore
         * Pass the built object to the callback*/
        callback(paperJsonObject)
    }
}
