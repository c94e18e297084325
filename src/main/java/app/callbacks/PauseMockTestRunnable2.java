/*
 * Carries the pause JSON captured from a section-wise pause callback. When run, it passes that
 * JSON to the callback's activity to pause the mock test.
 */
package app.callbacks;

import com.garnetia.activities.SectionWisePauseSaveCallback;

import org.json.JSONObject;

public final class PauseMockTestRunnable2 implements Runnable {
    public final SectionWisePauseSaveCallback owner;
    public final JSONObject json;
    @Override
    public final void run() {
        owner.getActivity().pauseMockTest(json);
    }
    public PauseMockTestRunnable2(SectionWisePauseSaveCallback owner,
                           JSONObject json) {
        this.owner = owner;
        this.json = json;
    }
}
