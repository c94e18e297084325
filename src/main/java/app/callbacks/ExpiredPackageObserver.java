/*
 * Watches a String value for a PackageDetailsActivity; when a non-empty value arrives, it shows an
 * error dialog saying the package has expired.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.R;
import com.garnetia.activities.PackageDetailsActivity;
import com.garnetia.dialogs.DialogInfo;

public final class ExpiredPackageObserver<T> implements Observer {
  @Override
  public void onChanged(Object data) {
    String it = (String) data;
    // Null or empty strings are ignored; the dialog's OK button uses FinishClickListener2, which
    // closes this observer's activity.
    if (it != null && it.length() > 0) {
      DialogInfo.INSTANCE.showErrorDialog(activity, activity.getString(R.string.the_package_you_are_looking_for_has_expired), activity.getString(R.string.error), new FinishClickListener2(this), activity.getString(R.string.ok));
    }
  }

  public final PackageDetailsActivity activity;
  public ExpiredPackageObserver(PackageDetailsActivity safe_variable) {
    super();
    activity = safe_variable;
  }

}
