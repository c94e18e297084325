package app.callbacks

import com.garnetia.activities.InstructionsActivity
import com.garnetia.database.MyDB
import com.garnetia.models.MockQuestionsModel
import com.garnetia.models.SelectedOptionsModel
import kotlin.jvm.internal.Ref

//region TASK TO STORE ALL MOCK TEST DATA INTO DB
class MockQuestionSaveRunnable(val questionRef:Ref.ObjectRef<MockQuestionsModel?>, val activity: InstructionsActivity, selectedRef:Ref.ObjectRef<SelectedOptionsModel?>, tempSelectRef:Ref.IntRef, optionsCountRef:Ref.IntRef, iRef:Ref.IntRef):Runnable {
    /**
     * Old rows for this question id are deleted before the question is inserted, so saving it
     * again replaces them.
     */
    override fun run() {
        // Option types 3 and 4 also have fill-in rows to delete; option rows are deleted for every
        // type.
        if(questionRef.element!=null&&(questionRef.element!!.optionsType==3||questionRef.element!!.optionsType==4)){
            //REMOVE PREVIOUS DATA
            MyDB.getDb(activity)?.mockTestDao()?.deleteFromFillInTheTable(questionRef.element!!.questionId)
        }
        //REMOVE PREVIOUS DATA
        MyDB.getDb(activity)?.mockTestDao()?.deleteFromOptionsTable(questionRef.element!!.questionId)
        //INSERT INTO QUESTIONS
        MyDB.getDb(activity)?.mockTestDao()?.insertIntoQuestionTable(questionRef.element!!)
    }
}
//endregion
