package app.callbacks;

import com.garnetia.activities.PauseDataAction;

import org.json.JSONObject;

public final class PauseQuizRunnable implements Runnable {
    public final PauseDataAction owner;
    public final JSONObject json;

    @Override
    public final void run() {
        // Goes out through the pause task to the quiz activity and pauses with the captured JSON.
        owner.getParent().getActivity().pauseQuiz(json);
    }

    public PauseQuizRunnable(PauseDataAction owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }
}
