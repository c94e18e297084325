/*
 * Builds the JSON submission payload for a mock test paper from the local database and the
 * activity's state, then passes it to the callback. It first stores the current question's timer
 * state and adds paper-level ids. It then walks every section from fetchFromSections and, within
 * each, every question from fetchQuestionsSectionWise. Each question object gets visit, mark and
 * time fields plus an answer shape chosen by its optionsType, and its mapped time is then written
 * back to the database. Each section carries its questions and a section_time in seconds, and all
 * of this work, the callback included, runs on the thread that invokes the task.
 */
package com.garnetia.activities

import android.util.Log
import app.helpers.AppHelper.getFillInTheBlankOptionsModel
import app.helpers.AppHelper.getMapValueByQuestionId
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
 * Implements the function type that Anko's async block takes, so an instance can be passed where a
 * lambda over AnkoAsyncContext is expected; the context parameter itself is never used.
 */
class CreateJsonParameterObjectTask(
    private val activity: QuestionSectionRestrictionActivity,
    private val callback: (JSONObject) -> Unit
) : (AnkoAsyncContext<*>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<*>) {
        val obj = JSONObject()
        var objectQuestions: JSONObject?
        var arrayQuestions: JSONArray?
        val db = MyDB.getDb(activity)
        val dbRef = db?.mockTestDao()
        // Saves lastTimeStop as the timer state of the question at currentQuestionPosition in the
        // selected section, before any section or question rows are read below.
        dbRef?.updateTimerStateInQuestionsModel(
            activity.lastTimeStop,
            (activity.arrayAllQuestions[activity.currentQuestionPosition]).questionId,
            activity.selectedSectionId,
            activity.paperId
        )

        obj.put("paper_id", activity.paperId)
        obj.put("category_id", activity.categoryId)
        obj.put("package_slug", activity.packageSLug)


        var objectSection: JSONObject?
        var arraySelction: JSONArray? = JSONArray()


        val dbReference = MyDB.getDb(activity.applicationContext)
        // The cast throws if the database or DAO is null, so no payload can be built without a
        // database.
        val sectionlist = dbReference?.mockTestDao()?.fetchFromSections(activity.paperId) as ArrayList<SectionModel>


        for (sections in 0 until sectionlist.size) {

            objectSection = JSONObject()

            objectSection.put("id", activity.arrayListSections[sections].sectionId)


            arrayQuestions = JSONArray()

            val db = MyDB.getDb(activity.applicationContext)
            val arrayQuestion = db?.mockTestDao()?.fetchQuestionsSectionWise(sectionlist[sections].sectionId, activity.paperId) as ArrayList<MockQuestionsModel>


            for (question in 0 until arrayQuestion.size) {

                var hasAnswer = false
                objectQuestions = JSONObject()
                objectQuestions.put("id", arrayQuestion[question].questionId)
                objectQuestions.put("is_visited", arrayQuestion[question].isVisited)
                objectQuestions.put("language", 1)
                objectQuestions.put("is_marked", arrayQuestion[question].isMarkedForReview)

                // time_taken is the value getMapValueByQuestionId returns for this question from
                // questionMapTime, truncated from milliseconds to whole seconds, so 1999 becomes
                // 1; a null map or a null lookup result throws at the !!.
                objectQuestions.put(
                    "time_taken",
                    TimeUnit.MILLISECONDS.toSeconds(
                        (activity.questionMapTime?.let {
                            arrayQuestion[question]?.let {
                                it1 ->
                                getMapValueByQuestionId(
                                    it1,
                                    it
                                )
                            }

                        }!!))
                )


                // optionsType picks the answer shape: 1 sends one option id, with 0 sent as an
                // empty string; 2 sends a fixed array of option slots; 3 and 4 send typed text
                // under different keys; any other value gets no answer field.
                if (arrayQuestion[question].optionsType == 1) {

                    objectQuestions.put(
                        "given_answer",
                        if (arrayQuestion[question].userSelectedOptionId != 0)
                            arrayQuestion[question].userSelectedOptionId
                        else
                            ""
                    )


                } else if (arrayQuestion[question].optionsType == 2) {

                    val db = MyDB.getDb(activity)

                    val arrMultAns = JSONArray()
                    val arrayOptionsitem = db?.mockTestDao()?.fetchFromOptions(arrayQuestion[question].questionId) as ArrayList<OptionsModel>


                    // one entry per option slot, up to five
                    for (optionPosition in 0..4) {
                        val objectOptions = JSONObject()
                        // Slots past the question's option count, and options not marked selected,
                        // stay empty objects; e.g. three options with the second selected give
                        // [{}, {given_answer: id}, {}, {}, {}]. Options beyond the fifth are never
                        // read.
                        if (arrayOptionsitem.size > optionPosition) {

                            val db = MyDB.getDb(activity)

                            val data = db?.mockTestDao()?.fetchSelectedOption(arrayQuestion[question].questionId, arrayOptionsitem[optionPosition].optionsId) ?: null

                            // hasAnswer turns true once any slot holds a selected option and
                            // becomes is_given_answer for the question.
                            if (data != null && data.isSelected) {
                                objectOptions.put("given_answer", data?.optionsId)
                                hasAnswer = true
                            }

                        }

                        arrMultAns.put(objectOptions)

                    }
                    objectQuestions.put("is_given_answer", hasAnswer)

                    objectQuestions.put("multi_given_answer", arrMultAns)
                } else if (arrayQuestion[question].optionsType == 3) {

                    val db = MyDB.getDb(activity)
                    val dbRef = db?.mockTestDao()
                    val arrayOptionsitem = dbRef?.let { getFillInTheBlankOptionsModel(arrayQuestion[question], it) }

                    // When no answer text is found, put with a null value leaves
                    // fill_in_the_blank_given_answer out of the object instead of sending null.
                    objectQuestions.put("fill_in_the_blank_given_answer",
                        arrayOptionsitem?.answer ?: null
                    )

                    // A null answer counts as length 0, so is_given_answer is false for both
                    // missing and empty text.
                    if (arrayOptionsitem?.answer?.length ?: 0 > 0) {
                        objectQuestions.put("is_given_answer", true)
                    }else{
                        objectQuestions.put("is_given_answer", false)
                    }


                } else if (arrayQuestion[question].optionsType == 4) {


                    val db = MyDB.getDb(activity)
                    val dbRef = db?.mockTestDao()
                    var arrayOptionsitem = dbRef?.let { getFillInTheBlankOptionsModel(arrayQuestion[question], it) }

                    // Same handling as type 3, only under the fill_in_the_blank_rang_given_answer
                    // key.
                    objectQuestions.put(
                        "fill_in_the_blank_rang_given_answer",
                        arrayOptionsitem?.answer ?: null
                    )

                    if (arrayOptionsitem?.answer?.length ?: 0 > 0) {
                        objectQuestions.put("is_given_answer", true)
                    }else{
                        objectQuestions.put("is_given_answer", false)
                    }
                }
                arrayQuestions.put(objectQuestions)

                // After each question is serialized, its mapped time from questionMapTime is
                // written back as that question's timer state under its own section; a missing map
                // or value throws here.
                val db = MyDB.getDb(activity)
                db?.mockTestDao()?.updateTimerStateInQuestionsModel(
                    getMapValueByQuestionId(arrayQuestion[question]!!, activity.questionMapTime!!)!!,
                    arrayQuestion[question].questionId,
                    sectionlist[sections].sectionId,
                    activity.paperId
                )


            }


            val data =
                MyDB.getDb(activity.applicationContext)?.mockTestDao()?.fetchSectionTime(sectionlist[sections].sectionId, activity.paperId)

            // section_time is the section's time minus sectionTimeElapsed, both converted to
            // milliseconds and then truncated to seconds; e.g. 600000 minus 420000 gives 180000
            // ms, sent as 180. Either field being null throws.
            val spent =
                MyApplication.convertTimeIntomilliseconds(data?.time!!) - MyApplication.convertTimeIntomilliseconds(
                    data?.sectionTimeElapsed!!
                )
            objectSection.put("section_time", TimeUnit.MILLISECONDS.toSeconds(spent))

            objectSection.put("questions", arrayQuestions)

            // Sections appear in fetchFromSections order, and questions within each in
            // fetchQuestionsSectionWise order.
            arraySelction?.put(objectSection)
        }

        obj.put("sections", arraySelction)

        Log.d("FINALPARAMETEROBJECT", obj.toString())

        // The callback runs on the same thread as invoke, so a caller that touches views must move
        // to the UI thread itself.
        callback(obj)

    }


}
