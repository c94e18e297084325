/*
 * Click listener for the OK button of ExpiredPackageObserver's error dialog; a click finishes that
 * observer's PackageDetailsActivity.
 */
package app.callbacks;

import android.view.View;

public final class FinishClickListener2 implements View.OnClickListener {
  @Override
  public final void onClick(View v) {
    holder.activity.finish();
  }

  public final ExpiredPackageObserver holder;
  public FinishClickListener2(ExpiredPackageObserver safe_variable) {
    super();
    holder = safe_variable;
  }

}
