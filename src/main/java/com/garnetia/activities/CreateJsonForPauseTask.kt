/*
 * Snapshots a paused mock test into a JSON object and passes it to the callback. It first persists
 * the current question's timer stop, the paper's elapsed time and each section's elapsed time
 * through the database DAOs, then stops the activity's countdown timers. It then reloads sections
 * and their questions from the database and, for each question, reads the time taken from the
 * activity's question time map, the selected options and the fill-in answers, writing each
 * question's time back. The result nests sections, then questions, under "data" beside the paper
 * and package ids. The class is itself a function over an Anko async context, so the whole body
 * runs as one task reading the activity's fields directly.
 */
package com.garnetia.activities

import android.util.Log
import com.garnetia.MyApplication
import com.garnetia.database.MyDB
import com.garnetia.models.MockQuestionsModel
import com.garnetia.models.OptionsModel
import com.garnetia.models.SectionModel
import org.jetbrains.anko.AnkoAsyncContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class CreateJsonForPauseTask(
    val activity: QuestionActivity,
    val callback: (obj: JSONObject) -> Unit
) : (AnkoAsyncContext<QuestionActivity>) -> Unit {
    /**
     * Steps run in order: save timers, cancel timers, then build the JSON from freshly written
     * rows, so the reads below see the saved elapsed times.
     */
    override fun invoke(p1: AnkoAsyncContext<QuestionActivity>) {
        // Requires curPos to be a valid index into arrayAllQuestions; stores activity.lastTimeStop
        // against the question currently shown.
        MyDB.getDb(activity)?.mockTestDao()?.updateTimerStateInQuestionsModel(
            lastTimeStop = activity.lastTimeStop,
            questionId = activity.arrayAllQuestions[activity.curPos].questionId,
            sectionId = activity.selectedSectionId,
            paperId = activity.paperId
        )

        MyDB.getDb(activity.applicationContext)
            ?.packagesDao()
            ?.savePaperTimeElapsed(activity.paperTimeElapsed, activity.paperId)

        activity.countDownTimerGlobal.cancel()
        // The global timer must exist, while the sectional one may be null and is then skipped.
        activity.countDownTimerSectional?.cancel()

        val jsonProfile = JSONObject()
        jsonProfile.put("paper_id", activity.paperId)
        jsonProfile.put("package_id", activity.packageId)

        val jsonConfig = JSONObject()

        val questionModelSelected = activity.arrayAllQuestions[activity.curPos]
        // Expects at least one section in arrayListSections with the current question's sectionId;
        // an empty filter result makes the [0] access throw.
        val sectionnew = activity.arrayListSections.filter { it.sectionId == questionModelSelected.sectionId }
        // Copying the live section time first lets the loop below persist the current value for
        // this section, which fetchFromSectionBySectionId later reads back.
        sectionnew[0].sectionTimeElapsed = activity.sectionTimeElapsed

        for (item in activity.arrayListSections) {
            Log.d("SECTIONTIMINGS_pause", "Section Id : " + item.sectionId + "\n" + " Section time elasped : " + item.sectionTimeElapsed)
            MyDB.getDb(activity.applicationContext)?.mockTestDao()?.updateTimeElapsed(item.sectionTimeElapsed, item.sectionId, activity.paperId)
        }

        Log.d("TIMEREMAINING", activity.sectionTimeElapsed)
        // Converts the elapsed clock string to milliseconds, then to whole seconds by truncation,
        // so 90,500 ms becomes 90.
        val paperTimeelapsed = MyApplication.convertTimeIntomilliseconds(activity.paperTimeElapsed)
        val paperTime = TimeUnit.MILLISECONDS.toSeconds(paperTimeelapsed)
        Log.d("TIMEREMAINING", "PAPER TIME : " + paperTime + "\nGlobal Time Elapsed : " + paperTimeelapsed)


        jsonConfig.put("isActive", true)
        jsonConfig.put("isPaused", true)
        // The value sent as paperTimeLeft is the elapsed paper time in seconds computed above.
        jsonConfig.put("paperTimeLeft", paperTime)

        val jsonProfileTutorial = JSONObject()
        jsonProfileTutorial.put("isActive", false)
        jsonProfileTutorial.put("step", 1)
        jsonConfig.put("generalInstructions", jsonProfileTutorial)

        jsonConfig.put("activeSection", questionModelSelected.sectionId)
        jsonConfig.put("activeQuestion", questionModelSelected.questionId)

        val jsonArray = JSONArray()
        // This cast and the later ones throw when getDb or the DAO yields null, so the database
        // must be available.
        val sectionArrayList = MyDB.getDb(activity.applicationContext)?.mockTestDao()?.fetchFromSections(activity.paperId) as ArrayList<SectionModel>

        for (sectionModel in sectionArrayList) {
            val jsonProfile1 = JSONObject()
            jsonProfile1.put("id", sectionModel.sectionId)
            val sectionList = MyDB.getDb(activity.applicationContext)?.mockTestDao()?.fetchFromSectionBySectionId(sectionModel.sectionId, activity.paperId)
            // get(0) expects the section query to return at least one row.
            var sectionTime = sectionList?.get(0)?.sectionTimeElapsed
            Log.d("TIMEFROMSBSECTION", "" + sectionTime)

            if (sectionTime == null || sectionTime == "null") {
                sectionTime = "00.00.00"
            }

            var sectionTimeNew: Long = 0

            if (sectionTime != "00:00:00") {
                val sectionintmil = MyApplication.convertTimeIntomilliseconds(sectionTime)
                sectionTimeNew = TimeUnit.MILLISECONDS.toSeconds(sectionintmil)
            }
            Log.d("TIMEREMAINING", "SECTION TIME : " + sectionTimeNew + "\nSection Time Elapsed : " + sectionTime)

            jsonProfile1.put("timeLeft", sectionTimeNew)
            var isVisited = false
            val questions = MyDB.getDb(activity.applicationContext)?.mockTestDao()?.fetchQuestionsSectionWise(
                sectionModel.sectionId,
                activity.paperId
            ) as ArrayList<MockQuestionsModel>
            // A section counts as visited when any one of its questions is visited.
            for (question in questions) {
                if (question.isVisited) {
                    isVisited = true
                }
            }
            jsonProfile1.put("isVisited", isVisited)
            Log.d("SectionID", "" + sectionModel.sectionId)

            val jsonArray1 = JSONArray()

            for (questionModel in questions) {
                val jsonProfile11 = JSONObject()

                val questionMapTime = activity.questionMapTime
                val lastTimeStop: Long? = questionMapTime?.get(questionModel.questionId)

                // Every question must have an entry in activity.questionMapTime; a null map or a
                // missing id makes !! throw.
                val maptimeinsec = TimeUnit.MILLISECONDS.toSeconds(lastTimeStop!!)

                Log.d("SAVEQUESTIONTIME", "" + questionModel.questionId + "\n" + "LastTimeStop" + maptimeinsec)

                jsonProfile11.put("id", questionModel.questionId)
                jsonProfile11.put("timeTaken", maptimeinsec)
                jsonProfile11.put("options_type", questionModel.optionsType)
                jsonProfile11.put("isVisited", questionModel.isVisited)
                jsonProfile11.put("language", 1)
                jsonProfile11.put("isMarked", questionModel.isMarkedForReview)

                // Only optionsType 1 reports a single selected option id, where 0 means none and
                // is sent as an empty string.
                if (questionModel.optionsType == 1) {
                    jsonProfile11.put("givenAnswer", if (questionModel.userSelectedOptionId == 0) "" else questionModel.userSelectedOptionId)
                } else {
                    jsonProfile11.put("givenAnswer", "")
                }

                val optionis = MyDB.getDb(activity)?.mockTestDao()?.fetchFromOptions(questionModel.questionId) as ArrayList<OptionsModel>
                var checkAns = false
                val multi_given_answer = JSONArray()
                // Always emits five entries: with three options, slots 0 to 2 hold the selected id
                // or an empty string, and slots 3 and 4 stay empty objects.
                for (questionIndex in 0..4) {
                    val jsonPf = JSONObject()
                    if (optionis.size > questionIndex) {
                        val optionItem = optionis.get(questionIndex)
                        val optionDetail =
                            MyDB.getDb(activity)?.mockTestDao()?.fetchSelectedOption(questionModel.questionId, optionItem.optionsId)
                        // checkAns becomes true as soon as any option row is marked selected.
                        if (optionDetail != null && optionDetail.isSelected) {
                            checkAns = true
                            jsonPf.put("given_answer", optionDetail.optionsId)
                        } else {
                            jsonPf.put("given_answer", "")
                        }
                    }
                    multi_given_answer.put(jsonPf)
                }

                jsonProfile11.put("is_given_answer", checkAns)
                jsonProfile11.put("multi_given_answer", multi_given_answer)

                // When a fill-in record exists, its answer decides is_given_answer and replaces
                // the value derived from the options.
                val fit_the_blank_option_details = MyDB.getDb(activity)?.mockTestDao()?.fillInBlackAnswer(questionModel.questionId)
                if (fit_the_blank_option_details != null) {
                    jsonProfile11.put("fill_in_the_blank_given_answer", fit_the_blank_option_details.answer)
                    if (!fit_the_blank_option_details.answer.isNullOrEmpty()) {
                        jsonProfile11.put("is_given_answer", true)
                    } else {
                        jsonProfile11.put("is_given_answer", false)
                    }
                }else{
                    jsonProfile11.put("fill_in_the_blank_given_answer", "")
                }

                // Repeats the same lookup for the range field, so is_given_answer ends up set by
                // this last write.
                val fit_the_blank_option_details_range = MyDB.getDb(activity)?.mockTestDao()?.fillInBlackAnswer(questionModel.questionId)
                if (fit_the_blank_option_details_range != null) {
                    jsonProfile11.put("fill_in_the_blank_rang_given_answer", fit_the_blank_option_details_range.answer)
                    if (!fit_the_blank_option_details_range.answer.isNullOrEmpty()) {
                        jsonProfile11.put("is_given_answer", true)
                    } else {
                        jsonProfile11.put("is_given_answer", false)
                    }
                }else{
                    jsonProfile11.put("fill_in_the_blank_rang_given_answer", "")
                }

                // Writes each question's mapped time back to its row under the section being
                // iterated.
                MyDB.getDb(activity)?.mockTestDao()?.updateTimerStateInQuestionsModel(
                    lastTimeStop = lastTimeStop,
                    questionId = questionModel.questionId,
                    sectionId = sectionModel.sectionId,
                    paperId = activity.paperId
                )

                jsonArray1.put(jsonProfile11)
            }

            jsonProfile1.put("questions", jsonArray1)
            jsonArray.put(jsonProfile1)
        }

        jsonConfig.put("sections", jsonArray)

        // Final shape: paper_id and package_id at the top level, with the config, sections and
        // questions under data.
        jsonProfile.put("data", jsonConfig)

        Log.d("FINALPARAMETEROBJECT", jsonProfile.toString())
        callback.invoke(jsonProfile)

    }

}
