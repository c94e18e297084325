/*
 * Builds a JSON snapshot of a paused exam attempt from the activity's in-memory state and the
 * mock-test database, then passes it to the callback. invoke stops the activity's timers and
 * records paper-level fields. It then walks each section from the database, each question in that
 * section and each question's options, nesting them as sections, then questions, then
 * multi_given_answer. Per-question time comes from activity.questionMapTime, which
 * saveQuestionTime is called to update before the loop. Each question's time is also written back
 * to the database after its object is built, and the finished root object goes to callback inside
 * invoke.
 */
package com.garnetia.activities

import android.util.Log

import com.garnetia.MyApplication
import com.garnetia.database.MyDB
import com.garnetia.models.MockQuestionsModel
import com.garnetia.models.OptionsModel
import com.garnetia.models.SectionModel

import java.util.concurrent.TimeUnit

import org.jetbrains.anko.AnkoAsyncContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Works as a function that takes an AnkoAsyncContext, so an instance can be passed where Anko
 * expects an async block; it holds the activity it reads from and the callback that receives the
 * result.
 */
class CreateJsonForPauseAsync(val activity: QuestionSectionWiseActivity, val callback: (jsonObject: JSONObject) -> Unit) : (AnkoAsyncContext<QuestionSectionWiseActivity>) -> Unit {

    override fun invoke(it: AnkoAsyncContext<QuestionSectionWiseActivity>) {

        // GOING TO CRATE AN JSON WITH VALEUS

        // PAPER TIME
        val paperTimeRemaining = MyApplication.convertTimeIntomilliseconds(activity.paperTimeElapsed)

        // Whole seconds with truncation, so 90,500 ms becomes 90.
        var paperTimeRemainingString = TimeUnit.MILLISECONDS.toSeconds(paperTimeRemaining)

        // Both timers are cancelled before the snapshot is read, so no later tick changes the
        // values after they are recorded; a null sectional timer is skipped.
        activity.countDownTimerGlobal.cancel()
        activity.countDownTimerSectional?.cancel()

        Log.d("TIMEREMAINING", "PAPER TIME : " + paperTimeRemainingString + "\nGlobal Time Elapsed : " + MyApplication.convertTimeIntomilliseconds(activity.paperTimeElapsed))

        // Top-level object; "data" is attached to it only after every section has been built.
        val rootAttribute = JSONObject().apply {
            put("paper_id", activity.paperId)
            put("package_id", activity.packageId)
        }


        val dataAttribute = JSONObject().apply {

            put("isActive", true)
            put("isPaused", true)

            put("paperTimeLeft", paperTimeRemainingString)


            val generalInstructionsAttribute = JSONObject().apply {

                put("isActive", false)
                put("step", 1)
            }
            put("generalInstructions", generalInstructionsAttribute)

            // currentQuestionIndex must be a valid index into arrayAllQuestions.
            var activeSectionId = activity.arrayAllQuestions[activity.currentQuestionIndex].sectionId

            // The active section and the active question both come from the element at
            // currentQuestionIndex.
            put("activeSection", activeSectionId)
            put("activeQuestion", activity.arrayAllQuestions[activity.currentQuestionIndex].questionId)

            // SECTIONS INFORMATION

            // CREATING ARRAY OF SECTIONS
            val sectionsArray = JSONArray()

            // Must run before the question loop, which reads questionMapTime with !! for every
            // question.
            activity.saveQuestionTime()


            // If getDb or the DAO returns null, the cast to ArrayList throws, so a missing
            // database ends invoke here.
            val sectionList = MyDB.getDb(activity.applicationContext)?.mockTestDao()?.fetchFromSections(activity.paperId) as ArrayList<SectionModel>
            for (i in 0 until sectionList.size) {

                val sectionsMainObject = JSONObject()
                sectionsMainObject.apply {

                    // The id is taken from activity.arrayListSections at index i, while everything
                    // else in this object comes from sectionList[i]; arrayListSections needs at
                    // least as many entries as sectionList.
                    put("id", activity.arrayListSections[i].sectionId)

                    var timeElapsedInMilliSecondsInt: Long = 0
                    // Only the first row of the lookup is used; a null database, DAO, list or
                    // field all give null here.
                    var timeElapsedInMilliSecondsString = MyDB.getDb(activity.applicationContext)?.mockTestDao()?.fetchFromSectionBySectionId(sectionList[i].sectionId,activity.paperId)?.get(0)?.sectionTimeElapsed
                    Log.d("TIMEFROMSBSECTION",timeElapsedInMilliSecondsString.toString())
                    // A null value or the literal text "null" falls back to "00.00.00".
                    if (timeElapsedInMilliSecondsString == null || timeElapsedInMilliSecondsString == "null") {
                        timeElapsedInMilliSecondsString = "00.00.00"
                    }
                    // "00.00.00" skips conversion and leaves timeLeft at 0; any other string goes
                    // through convertTimeIntomilliseconds and is truncated to whole seconds.
                    if(timeElapsedInMilliSecondsString != "00.00.00")
                        timeElapsedInMilliSecondsInt = TimeUnit.MILLISECONDS.toSeconds(MyApplication.convertTimeIntomilliseconds(timeElapsedInMilliSecondsString))

                    Log.d("TIMEREMAINING", "SECTION TIME : " + timeElapsedInMilliSecondsInt + "\nSection Time Elapsed : " + timeElapsedInMilliSecondsString)
                    put("timeLeft",  timeElapsedInMilliSecondsInt)

                    // CHECK WHETHER THIS SECTION IS VISITED OR NOT

                    var sectionVisited = false
                    // The same questionList drives both the visited check and the questions array
                    // below.
                    val questionList = MyDB.getDb(activity.applicationContext)?.mockTestDao()?.fetchQuestionsSectionWise(sectionList[i].sectionId,activity.paperId) as ArrayList<MockQuestionsModel>
                    for (question in questionList) {
                        if (question.isVisited) { // IF ATLEAST ONE OF THE QUESTION IS VISITED THEN MARK THE SECTION AS CURRENT VISITED
                            sectionVisited = true
                        }
                    }

                    put("isVisited", sectionVisited)
                    Log.d("SectionID",sectionList[i].sectionId.toString())


                    val questionsArray = JSONArray()

                    for (j in questionList.indices) {

                        val questionObject = JSONObject()
                        questionObject.apply {
                            // questionMapTime must hold an entry for every question in the
                            // section; a missing entry or a null map makes !! throw.
                            val timeSpentInSecond = TimeUnit.MILLISECONDS.toSeconds(activity.questionMapTime?.get(questionList[j].questionId)!!)

                            Log.d("SAVEQUESTIONTIME",""+questionList[j].questionId + "\n" + "LastTimeStop" + timeSpentInSecond)


                            put("id", questionList[j].questionId)
                            put("timeTaken", timeSpentInSecond)
                            put("isVisited", questionList[j].isVisited)
                            // language is always 1 in this snapshot.
                            put("language", 1)
                            put("options_type", questionList[j].optionsType)
                            put("isMarked", questionList[j].isMarkedForReview)

                            // question ATTRIBUTE WITH ITS ANSWERS

                            if (questionList[j].optionsType == 1)
                            {
                                // For options_type 1, a userSelectedOptionId of 0 is written as an
                                // empty string, so 0 means no choice; every other type gets ""
                                // here whatever was selected.
                                put("givenAnswer", if (questionList[j].userSelectedOptionId != 0) questionList[j].userSelectedOptionId else "")

                            } else {

                                put("givenAnswer", "")
                            }

                            // CHECK OPTIONS FOR MULTILPE CHECK BOX OPTIONS TYPE

                            val optionList = MyDB.getDb(activity)?.mockTestDao()?.fetchFromOptions(questionList[j].questionId) as ArrayList<OptionsModel>

                            val optionListArray = JSONArray()   // ALL OPTIONS ARRAY
                            var isGivenAnswer = false   // THIS VARIABLE WILL CHECK WHEVER ANY ONE OF THE ANSWER SLECTED OR NOT OF THE QUESTION
                            // running through all 5 options to check for isselected

                            for (k in 0..4) {

                                // Exactly five entries are always written. With three options,
                                // slots 3 and 4 get an empty given_answer, and any options past
                                // the fifth are left out.
                                val optionObject = JSONObject()

                                if (optionList.size > k) {
                                    val opt = optionList[k]

                                    // HERE WE ARE FETCHING SELECTED OPTION


                                    val selectedOption = MyDB.getDb(activity)?.mockTestDao()?.fetchSelectedOption(questionList[j].questionId, opt.optionsId)   // THIS WILL TELL US WHETHER THAT OPTION IS SELECTED OR NOT BUT WILL FETCHING FROM SELECTED OPTIONS TABLE



                                    // ADDING OPTIONS IN JSON OBJECT

                                    if (selectedOption != null && selectedOption.isSelected) {

                                        // Records the option id from the selected-options row; any
                                        // one selected option makes is_given_answer true for the
                                        // question.
                                        optionObject.put("given_answer",  selectedOption.optionsId)
                                        isGivenAnswer = true
                                    } else {
                                        optionObject.put("given_answer", "")
                                    }

                                } else {

                                    optionObject.put("given_answer", "")
                                }

                                optionListArray.put(optionObject) // creating array with these options from class
                            }


                            // adding multi choice object
                            put("is_given_answer", isGivenAnswer)
                            put("multi_given_answer", optionListArray)


                            // GETTING VALUE FOR FILL IN THE BLACK

                            val fillInTheBlackOptionsModel = MyDB.getDb(activity)?.mockTestDao()?.let { dao ->
                                dao.fillInBlackAnswer(questionList[j].questionId)
                            }

                            // creating fill in the black options
                            if (fillInTheBlackOptionsModel != null) {

                                put("fill_in_the_blank_given_answer", fillInTheBlackOptionsModel.answer)

                                // When a fill-in answer row exists, is_given_answer is reset from
                                // whether its answer is non-empty, replacing the value from the
                                // option scan because JSONObject.put overwrites existing keys.
                                if (fillInTheBlackOptionsModel.answer != null && fillInTheBlackOptionsModel.answer!!.isNotEmpty())
                                    put("is_given_answer", true)

                                else
                                    put("is_given_answer", false)
                            } else {

                                // When no fill-in row exists, is_given_answer keeps the value from
                                // the option scan.
                                put("fill_in_the_blank_given_answer", "")
                            }


                            // ranged type questions

                            // GETTING VALUE FOR FILL IN THE BLACK

                            val fillInTheBlackOptionsRangeModel = MyDB.getDb(activity)?.mockTestDao()?.let { dao ->
                                dao.fillInBlackAnswer(questionList[j].questionId)
                            }

                            // creating fill in the black options
                            if (fillInTheBlackOptionsRangeModel != null) {

                                // Reads the same fillInBlackAnswer result a second time and writes
                                // it under the range key; when present, is_given_answer is set
                                // once more from the same answer.
                                put("fill_in_the_blank_rang_given_answer", fillInTheBlackOptionsRangeModel.answer)

                                if (fillInTheBlackOptionsRangeModel.answer != null && fillInTheBlackOptionsRangeModel.answer!!.isNotEmpty())
                                    put("is_given_answer", true)

                                else
                                    put("is_given_answer", false)
                            } else {

                                put("fill_in_the_blank_rang_given_answer",  "")
                            }


                        }

                        // The question object is appended before its time is written back below.
                        questionsArray.put(questionObject)

                        // REINITIALISE QUESTION TIME IN DB
                        MyDB.getDb(activity)?.mockTestDao()?.updateTimerStateInQuestionsModel(activity.questionMapTime?.get(questionList[j].questionId)!!, questionList[j].questionId, sectionList[i].sectionId, activity.paperId)
                    }

                    // add questions array to section
                    put("questions", questionsArray)



                }

                // adding section object into section array
                sectionsArray.put(sectionsMainObject)
            }

            // adding section array into data attribute
            put("sections", sectionsArray)


            // put data and root object under final object
            rootAttribute.put("data", this)
            // After this log line, callback receives the full root object on the same thread that
            // invoke runs on.
            Log.d("FINALPARAMETEROBJECT",rootAttribute.toString())


            // returnning json object
            callback(rootAttribute)


        }
    }
}
