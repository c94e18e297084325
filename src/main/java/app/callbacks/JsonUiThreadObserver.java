/*
 * Posts each JSONObject update to the analysis activity's UI thread in a KeepObservingTask, which
 * holds this observer and the object.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.activities.AnalysisActivity;
import com.garnetia.activities.KeepObservingTask;

import org.json.JSONObject;

public final class JsonUiThreadObserver<T> implements Observer<JSONObject> {
    public final AnalysisActivity activity;

    public JsonUiThreadObserver(AnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(JSONObject jsonObject) {
        // runOnUiThread runs the task at once when already on the UI thread, and otherwise queues
        // it.
        activity.runOnUiThread(new KeepObservingTask(this, jsonObject));
    }
}
