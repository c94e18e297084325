/*
 * Builds the JSON answer payload for a mock-test paper inside an Anko async block. It first saves
 * the current question's time. It then walks every section stored for the paper and every stored
 * question in each section, recording visit, mark, time and answer state according to the
 * question's option type. Each question's accumulated time is also written back to the database as
 * it is serialized. Each section gets a remaining-time value in seconds, and the finished object
 * goes to the callback from within invoke.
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

/**
 * Implements Function1 over AnkoAsyncContext so an instance can stand in for the lambda that an
 * Anko async block takes.
 */
class JsonParameterTask(
    private val context: QuestionSectionWiseActivity,
    private val callback: (JSONObject) -> Unit
) : Function1<AnkoAsyncContext<QuestionSectionWiseActivity>, Unit> {

    override fun invoke(p1: AnkoAsyncContext<QuestionSectionWiseActivity>) {
        // Runs before anything is read, so questionMapTime already holds the current question's
        // time. currentQuestionIndex must be a valid index into arrayAllQuestions. The trailing
        // ?:Unit just discards the result when no database is returned.
        context.saveQuestionTime()
        MyDB.getDb(context)?.mockTestDao()?.updateTimerStateInQuestionsModel(
            context.lastTimeStop,
            context.arrayAllQuestions[context.currentQuestionIndex].questionId,
            context.selectedSectionId,
            context.paperId
        )?:Unit

        val parameterObject = JSONObject()

        parameterObject.put("paper_id", context.paperId)
        parameterObject.put("category_id", context.categoryId)
        parameterObject.put("package_slug", context.packageSLug)

        val sectionArray = JSONArray()
        // If getDb or the DAO yields null, casting null to ArrayList throws, so the task ends
        // here.
        val arrayListSectionsFromDb = MyDB.getDb(context.applicationContext)?.mockTestDao()?.fetchFromSections(context.paperId) as ArrayList<SectionModel>
        for (sectionCount in 0 until arrayListSectionsFromDb.size) {
            val sectionObject = JSONObject()
            // The id comes from the activity's arrayListSections, but questions are fetched by the
            // database list's section id. The two lists are assumed to share order, and
            // arrayListSections must be at least as long.
            sectionObject.put("id", context.arrayListSections[sectionCount].sectionId)


            val arrayListQuestions = MyDB.getDb(
                context.applicationContext
            )
                ?.mockTestDao()
                ?.fetchQuestionsSectionWise(
                    arrayListSectionsFromDb[sectionCount].sectionId,
                    context.paperId
                ) as ArrayList<MockQuestionsModel>
            val arrayQuesionVisited = JSONArray()
            for (questionCount in 0 until arrayListQuestions.size) {
                val questionObect = JSONObject()
                val arrayListQuestion = arrayListQuestions[questionCount]
                questionObect.put("id", arrayListQuestion.questionId)
                questionObect.put("is_visited", arrayListQuestion.isVisited)
                questionObect.put("language", 1)
                questionObect.put("is_marked", arrayListQuestion.isMarkedForReview)
                // Milliseconds are truncated to whole seconds, so 90500 becomes 90. The !! throws
                // if questionMapTime is null or has no entry for this question.
                questionObect.put(
                    "time_taken",
                    TimeUnit.MILLISECONDS.toSeconds(
                        context.questionMapTime?.get(arrayListQuestion.questionId)!!
                    )
                )
                // Written for every question type. A selected option id of 0 means nothing was
                // chosen and is sent as an empty string; type 1 then writes the same value again.
                questionObect.put(
                    "given_answer",
                    if (arrayListQuestion.userSelectedOptionId != 0) arrayListQuestion.userSelectedOptionId else ""
                )

                if (arrayListQuestion.optionsType == 1) {
//                                    singular
                    questionObect.put(
                        "given_answer",
                        if (arrayListQuestion.userSelectedOptionId != 0) arrayListQuestion.userSelectedOptionId else ""
                    )
                } else if (arrayListQuestion.optionsType == 2) {
                    // Multi-answer questions always produce exactly five entries. If only three
                    // options are stored, the last two entries stay empty objects, and any options
                    // past the fifth are not looked at.
                    val multiOptionArray = JSONArray()
                    val optionsModel = MyDB.getDb(context)?.mockTestDao()
                        ?.fetchFromOptions(arrayListQuestion.questionId) as ArrayList<OptionsModel>
                    var isAnyAnswerSelected = false;
                    for (multiOptionCount in 0..4) {
                        var multiQuestionObect = JSONObject()
                        if (optionsModel.size > multiOptionCount) {
                            val optionModel = optionsModel[multiOptionCount]
                            var selectedOptionModel =
                                MyDB.getDb(context)?.mockTestDao()
                                    ?.fetchSelectedOption(
                                        arrayListQuestion.questionId,
                                        optionModel.optionsId
                                    )

                            // Only selected options carry given_answer; unselected slots remain {}
                            // so positions still line up with the options list.
                            if (selectedOptionModel != null && selectedOptionModel.isSelected) {
                                multiQuestionObect.put(
                                    "given_answer",
                                    selectedOptionModel.optionsId
                                )
                                isAnyAnswerSelected = true;
                            }

                        }
                        multiOptionArray.put(multiQuestionObect)
                    }
                    questionObect.put("is_given_answer", isAnyAnswerSelected)
                    questionObect.put("multi_given_answer", multiOptionArray)

                } else if (arrayListQuestion.optionsType == 3) {
//                                    fill in blank
                    val fillTheBlankOption =
                        MyDB.getDb(context)?.mockTestDao()
                            ?.fillInBlackAnswer(arrayListQuestion.questionId)
                    // If the row or its answer is null, org.json's put with a null value leaves
                    // this key out of the object.
                    questionObect.put(
                        "fill_in_the_blank_given_answer",
                        fillTheBlankOption?.answer
                    )
                    // Counts as answered only when a non-empty answer string exists.
                    if (fillTheBlankOption != null && fillTheBlankOption.answer != null && fillTheBlankOption.answer!!.length > 0) {
                        questionObect.put("is_given_answer", true)
                    } else {
                        questionObect.put("is_given_answer", false)
                    }

                } else if (arrayListQuestion.optionsType == 4) {
//                                    fill in blank with range
                    val fillTheBlankOption =
                        MyDB.getDb(context)?.mockTestDao()
                            ?.fillInBlackAnswer(arrayListQuestion.questionId)
                    questionObect.put(
                        "fill_in_the_blank_rang_given_answer",
                        fillTheBlankOption?.answer
                    )
                    if (fillTheBlankOption != null && fillTheBlankOption.answer != null && fillTheBlankOption.answer!!.length > 0) {
                        questionObect.put("is_given_answer", true)
                    } else {
                        questionObect.put("is_given_answer", false)
                    }

                }

                arrayQuesionVisited.put(questionObect)

                // Stores the question's accumulated time under the section id from the database
                // list, not the activity's list.
                MyDB.getDb(context)?.mockTestDao()?.updateTimerStateInQuestionsModel(
                    context.questionMapTime?.get(arrayListQuestion.questionId)!!,
                    arrayListQuestion.questionId,
                    arrayListSectionsFromDb[sectionCount].sectionId,
                    context.paperId
                )

            }
            val mockTestSection = MyDB.getDb(
                context.applicationContext
            )?.mockTestDao()
                ?.fetchSectionTime(
                    arrayListSectionsFromDb[sectionCount].sectionId,
                    context.paperId
                )
            // If no section row is returned, time stays null rather than the string "null", so the
            // !! below throws.
            var time = mockTestSection?.time
            var sectionTimeElapsed = mockTestSection?.sectionTimeElapsed

            // Stored values may be the literal text "null" or empty. Both fall back to "00:00:00",
            // so the conversion below gets a string either way.
            time = if (time != "null") {
                if (time!!.isEmpty()) {
                    "00:00:00"
                } else {
                    time
                }
            } else {
                "00:00:00"
            }

            sectionTimeElapsed =
                if (sectionTimeElapsed != "null") {
                    if (sectionTimeElapsed!!.isEmpty()) {
                        "00:00:00"
                    } else {
                        sectionTimeElapsed
                    }
                } else {
                    "00:00:00"
                }

            // Remaining section time in seconds, as the stored time minus the elapsed time. For
            // example, 3,600,000 ms minus 1,200,000 ms gives 2400.
            sectionObject.put(
                "section_time",
                TimeUnit.MILLISECONDS.toSeconds(
                    MyApplication.convertTimeIntomilliseconds(time)
                            -
                            MyApplication.convertTimeIntomilliseconds(sectionTimeElapsed!!)
                )
            )
            sectionObject.put("questions", arrayQuesionVisited)
            sectionArray.put(sectionObject)
        }

        parameterObject.put("sections", sectionArray)

        // Logs the whole payload, including every answer, under a debug tag.
        Log.d("FINALPARAMETEROBJECT", parameterObject.toString())
        callback(parameterObject)
    }
}
