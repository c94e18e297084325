/*
 * Builds the answer payload for the paper currently open in a QuestionActivity, after stopping its
 * timers and storing elapsed times. It stores the elapsed time of the current question's section,
 * writes every section's elapsed time to the database, then reads the sections and their questions
 * back from the database. Each question becomes a JSON object whose answer fields depend on its
 * optionsType. Each section object also carries its remaining time. The finished object is logged
 * and passed to the callback. Timers are cancelled first, so the stored times no longer move while
 * the payload is built.
 */
package com.garnetia.activities

import android.util.Log
import com.garnetia.MyApplication
import com.garnetia.database.MyDB
import com.garnetia.models.FillInTheBlackOptionsModel
import com.garnetia.models.MockQuestionsModel
import com.garnetia.models.OptionsModel
import com.garnetia.models.SectionModel
import com.garnetia.models.SelectedOptionsModel
import org.jetbrains.anko.AnkoAsyncContext
import org.json.JSONArray
import org.json.JSONObject
import app.helpers.AppHelper
import java.util.concurrent.TimeUnit

public class JsonParameterObjectTask(private val activity : QuestionActivity, private val saveTime : Boolean, private val callback : (JSONObject) -> Unit) : (AnkoAsyncContext<QuestionActivity>) -> Unit {
   override fun invoke(context : AnkoAsyncContext<QuestionActivity>) : Unit {
      var questionTime : Long = 0
      // This runs before any timer is cancelled and before any time is read from questionMapTime
      // below.
      if (saveTime) {
         activity.saveQuestionTime()
      }
      activity.countDownTimerGlobal.cancel()
      // The sectional timer is optional, so it is cancelled only when one exists.
      if (activity.countDownTimerSectional != null) activity.countDownTimerSectional!!.cancel() else null
      // This collects the in-memory sections that share the current question's sectionId. Only the
      // first match receives the activity's running sectionTimeElapsed.
      val sectionrFiltered : java.util.ArrayList<SectionModel> = java.util.ArrayList<SectionModel>()
      for (section in activity.arrayListSections) {
         if (section.sectionId == activity.arrayAllQuestions[activity.curPos].sectionId) {
            sectionrFiltered.add(section)
         }
      }
      sectionrFiltered[0].sectionTimeElapsed = activity.sectionTimeElapsed
      // Every section's elapsed time is persisted, not only the current one, before the sections
      // are read back below.
      for (section in activity.arrayListSections) {
         AppHelper.getDbFromQuestionActivity(activity, "applicationContext", MyDB)?.mockTestDao()?.updateTimeElapsed(section.sectionTimeElapsed, section.sectionId, activity.paperId)
      }
      val jsonParameterObject : JSONObject = JSONObject()
      jsonParameterObject.put("paper_id", activity.paperId)
      jsonParameterObject.put("category_id", activity.categoryId)
      jsonParameterObject.put("package_slug", activity.packageSLug)
      val jsonSectionsArray : JSONArray = JSONArray()
      // The sections are re-read from the database after the update above, so their stored elapsed
      // times are current when the remaining time is computed.
      val sections : java.util.ArrayList<SectionModel> = AppHelper.getDbFromQuestionActivity(activity, "applicationContext", MyDB)?.mockTestDao()?.fetchFromSections(activity.paperId) as java.util.ArrayList<SectionModel>
      for (k in 0 until sections.size) {
         val jsonSectionObject : JSONObject = JSONObject()
         jsonSectionObject.put("id", activity.arrayListSections[k].sectionId)
         val questions : java.util.ArrayList<MockQuestionsModel> = AppHelper.getDbFromQuestionActivity(activity, "applicationContext", MyDB)?.mockTestDao()?.fetchQuestionsSectionWise(sections[k].sectionId, activity.paperId) as java.util.ArrayList<MockQuestionsModel>
         val jsonQuestionsArray : JSONArray = JSONArray()
         for (j in 0 until questions.size) {
            val questionModel : MockQuestionsModel = questions[j]
            val jsonQuestionObject : JSONObject = JSONObject()
            jsonQuestionObject.put("id", questionModel.questionId)
            jsonQuestionObject.put("is_visited", questionModel.isVisited)
            jsonQuestionObject.put("language", 1)
            jsonQuestionObject.put("is_marked", questionModel.isMarkedForReview)
            // questionMapTime holds milliseconds, and toSeconds truncates them. For example, 95999
            // ms is sent as 95.
            jsonQuestionObject.put(
                    "time_taken",
                    TimeUnit.MILLISECONDS.toSeconds(
                        (activity.questionMapTime?.let { AppHelper.getMapValueByQuestionId(questionModel, it) })!!
                    )
            )
            if (questionModel.optionsType === 1) {
               // When optionsType is 1, the single chosen option id is sent. A
               // userSelectedOptionId of 0 means nothing was chosen and is sent as an empty
               // string.
               jsonQuestionObject.put("given_answer", if (questionModel.userSelectedOptionId !== 0) questionModel.userSelectedOptionId else "")
            } else if (questionModel.optionsType === 2) {
               val options : java.util.ArrayList<OptionsModel> = MyDB.getDb(activity)?.mockTestDao()?.fetchFromOptions(questionModel.questionId) as java.util.ArrayList<OptionsModel>
               val saveMultipleJSOnArraywithGivenAnswers : JSONArray = JSONArray()
               var isAnyOneOptionIsGivenAnswers : Boolean = false
               // always five answer slots; a slot stays empty when its option is missing or not selected
               for (i in 0..4) {
                  val jsonSaveMultipleObject : JSONObject = JSONObject()
                  if (options.size > i) {
                     val option : OptionsModel = options[i]
                     // Each option's selection record is looked up separately. A null record
                     // counts the same as an unselected one.
                     val currentOption : SelectedOptionsModel? = MyDB.getDb(activity)?.mockTestDao()?.fetchSelectedOption(questionModel.questionId, option.optionsId)
                     if (currentOption != null && currentOption.isSelected) {
                        jsonSaveMultipleObject.put("given_answer", currentOption.optionsId)
                        isAnyOneOptionIsGivenAnswers = true
                     }
                  }
                  saveMultipleJSOnArraywithGivenAnswers.put(jsonSaveMultipleObject)
               }
               // This is true when at least one of the first five options is selected.
               jsonQuestionObject.put("is_given_answer", isAnyOneOptionIsGivenAnswers)
               jsonQuestionObject.put("multi_given_answer", saveMultipleJSOnArraywithGivenAnswers)
            } else if (questionModel.optionsType === 3) {
               val savedFillInTheBlankOptions : FillInTheBlackOptionsModel? = MyDB.getDb(activity)?.mockTestDao()?.let { AppHelper.getFillInTheBlankOptionsModel(questionModel, it) }
               // The stored answer is sent as is, or null when no record exists. is_given_answer
               // is true only for a non-null, non-empty answer.
               jsonQuestionObject.put("fill_in_the_blank_given_answer", if (savedFillInTheBlankOptions != null) savedFillInTheBlankOptions.answer else null)
               if (savedFillInTheBlankOptions != null && savedFillInTheBlankOptions.answer != null && savedFillInTheBlankOptions.answer!!.length > 0) {
                  jsonQuestionObject.put("is_given_answer", true)
               } else {
                  jsonQuestionObject.put("is_given_answer", false)
               }
            } else if (questionModel.optionsType === 4) {
               // When optionsType is 4, the question is handled like type 3, but the answer goes
               // under the range key. Types outside 1 to 4 carry only the common fields.
               val savedFillInTheBlankOptions : FillInTheBlackOptionsModel? = MyDB.getDb(activity)?.mockTestDao()?.let { AppHelper.getFillInTheBlankOptionsModel(questionModel, it) }
               jsonQuestionObject.put("fill_in_the_blank_rang_given_answer", if (savedFillInTheBlankOptions != null) savedFillInTheBlankOptions.answer else null)
               if (savedFillInTheBlankOptions != null && savedFillInTheBlankOptions.answer != null && savedFillInTheBlankOptions.answer!!.length > 0) {
                  jsonQuestionObject.put("is_given_answer", true)
               } else {
                  jsonQuestionObject.put("is_given_answer", false)
               }
            }
            jsonQuestionsArray.put(jsonQuestionObject)
            // The same millisecond value sent as time_taken is written back to the question row,
            // keyed by question, section and paper.
            MyDB.getDb(activity)?.mockTestDao()?.updateTimerStateInQuestionsModel((activity.questionMapTime?.let { AppHelper.getMapValueByQuestionId(questionModel, it) })!!, questionModel.questionId, sections[k].sectionId, activity.paperId)
         }
         // remaining section time: allotted time minus elapsed time
         val sectionTimeModel : SectionModel? = AppHelper.getDbFromQuestionActivity(activity, "applicationContext", MyDB)?.mockTestDao()?.fetchSectionTime(sections[k].sectionId, activity.paperId)
         // For example, an allotted time that converts to 600000 ms with 150000 ms elapsed gives
         // 450000 ms. That is sent as 450 seconds.
         questionTime = MyApplication.convertTimeIntomilliseconds(sectionTimeModel?.time!!) - MyApplication.convertTimeIntomilliseconds(sectionTimeModel?.sectionTimeElapsed!!)
         jsonSectionObject.put("section_time", TimeUnit.MILLISECONDS.toSeconds(questionTime))
         jsonSectionObject.put("questions", jsonQuestionsArray)
         jsonSectionsArray.put(jsonSectionObject)
      }
      jsonParameterObject.put("sections", jsonSectionsArray)
      Log.d("FINALPARAMETEROBJECT", jsonParameterObject.toString())
      // The callback runs on the same thread as invoke.
      this.callback(jsonParameterObject)
   }
}
