package app.callbacks;

import com.garnetia.activities.QuestionActivity;
import com.garnetia.activities.QuestionActivity$openConfirmationDialog$1$1$1;

import org.json.JSONObject;

/**
 * Pauses the mock test on the activity three parentLambda levels up, with the JSON captured at
 * construction.
 */
public final class PauseMockTestRunnable implements Runnable {
  @Override
  public final void run() {
    QuestionActivity._access$pauseMockTest(holder.parentLambda.parentLambda.parentLambda, json);
  }

  public final QuestionActivity$openConfirmationDialog$1$1$1 holder;
  public final JSONObject json;
  public PauseMockTestRunnable(QuestionActivity$openConfirmationDialog$1$1$1 safe_variable, org.json.JSONObject jSONObject) {
    super();
    holder = safe_variable;
    json = jSONObject;
  }

}
