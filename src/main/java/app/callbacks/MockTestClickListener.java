/*
 * Click listener that asks the held AnalysisActivity to load a mock test through getMocktest,
 * whichever view was clicked.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.AnalysisActivity;

public final class MockTestClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View v) {
    holder.getMocktest();
  }

  public final AnalysisActivity holder;
  public MockTestClickListener(AnalysisActivity safe_variable) {
    super();
    holder = safe_variable;
  }

}
