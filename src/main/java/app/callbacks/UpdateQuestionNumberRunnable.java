/*
 * Runnable that writes "serial / total" into the question numbers text view, using the selected
 * question's serial number and the activity's total question count.
 */
package app.callbacks;

import androidx.appcompat.widget.AppCompatTextView;

import app.helpers.AppHelper;

import com.garnetia.activities.ViewSolutionActivity;
import com.garnetia.app.R;
import com.garnetia.models.MockTestQuestion;

public final class UpdateQuestionNumberRunnable implements Runnable {
  @Override
  public final void run() {
    AppCompatTextView view = (AppCompatTextView) holder.findViewById(R.id.questionNumbersTextView);
    StringBuilder builder = AppHelper.newBuilderFromCompatView(view, "questionNumbersTextView");
    MockTestQuestion selectedMockTestQue = holder.getSelectedMockTestQue();
    // The text follows whatever AppHelper placed in the builder; question 3 of 20 gives "3 / 20",
    // while no selected question appends null and gives "null / 20".
    view.setText(builder.append(selectedMockTestQue != null ? Integer.valueOf(selectedMockTestQue.getSerialNumber()) : null).append(" / ").append(holder.getTotalQuestions()).toString());
  }

  public final ViewSolutionActivity holder;
  public UpdateQuestionNumberRunnable(ViewSolutionActivity safe_variable) {
    super();
    holder = safe_variable;
  }

}
