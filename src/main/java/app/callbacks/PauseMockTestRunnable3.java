/*
 * Runnable that hands the JSON object captured at construction to pauseMockTest. It reaches the
 * activity through the callback's dialog listener and then its dialog outer.
 */
package app.callbacks;

import com.garnetia.activities.QuestionSectionRestrictionActivity;
import com.garnetia.activities.PauseJsonCallback;

import org.json.JSONObject;

public final class PauseMockTestRunnable3 implements Runnable {
    public final PauseJsonCallback outer;
    public final JSONObject json;

    @Override
    public final void run() {
        this.outer.getDialogListener().getDialogOuter().getActivity().pauseMockTest(this.json);
    }

    public PauseMockTestRunnable3(PauseJsonCallback outer, JSONObject json) {
        this.outer = outer;
        this.json = json;
    }
}
