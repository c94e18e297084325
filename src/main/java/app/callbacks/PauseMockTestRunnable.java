/*
 * Runnable that pauses a mock test by passing its JSON to pauseMockTest on the QuestionActivity,
 * which it reaches through two nested parent lambdas of OpenConfirmationDialogJsonLambda.
 */
package app.callbacks;

import com.garnetia.activities.QuestionActivity;
import com.garnetia.activities.OpenConfirmationDialogJsonLambda;

import org.json.JSONObject;

public final class PauseMockTestRunnable implements Runnable {
  @Override
  public final void run() {
    holder.getParentLambda().getParentLambda().getActivity().pauseMockTest(json);
  }

  public final OpenConfirmationDialogJsonLambda holder;
  public final JSONObject json;
  public PauseMockTestRunnable(OpenConfirmationDialogJsonLambda safe_variable, org.json.JSONObject jSONObject) {
    super();
    holder = safe_variable;
    json = jSONObject;
  }

}
