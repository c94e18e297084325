/*
 * Runnable that opens the instructions screen for the paper selected in the
 * PackageDetailsActivity, reached through the PackageDataObserver. The name, ids, slugs and both
 * descriptions are all read from that activity when the runnable runs.
 */
package app.callbacks;

import com.garnetia.activities.PackageDetailsActivity;
import com.garnetia.utils.Navigations;

public final class PackageInstructionsRunnable implements Runnable {
  @Override
  public final void run() {
    PackageDetailsActivity activity = holder.getActivity();
    Navigations.INSTANCE.goToInstructions(activity, activity.getSelectedPaperName(), activity.getPaperId(), activity.getPackageId(), activity.getPackageSlug(), activity.getCategorySlug(), activity.getDescription(), activity.getDescriptionHindi());
  }

  public final PackageDataObserver holder;
  public PackageInstructionsRunnable(PackageDataObserver safe_variable) {
    super();
    holder = safe_variable;
  }

}
