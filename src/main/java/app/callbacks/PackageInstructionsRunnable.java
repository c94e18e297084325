package app.callbacks;

import com.garnetia.activities.PackageDetailsActivity;
import com.garnetia.activities.PackageDetailsActivity$keepObserving$6$1;
import com.garnetia.utils.Navigations;

public final class PackageInstructionsRunnable implements Runnable {
  @Override
  public final void run() {
    PackageDetailsActivity activity = holder.activity.activity;
    // Unlike InstructionsNavigator2, this passes the category slug, checks no field for null and
    // does not finish the activity.
    Navigations.INSTANCE.goToInstructions(activity, activity.selectedPaperName, holder.activity.activity.paperId, holder.activity.activity.getPackageId(), holder.activity.activity.getPackageSlug(), holder.activity.activity.getCategorySlug(), holder.activity.activity.getDescription(), PackageDetailsActivity.access$getDescriptionHindi$p(holder.activity.activity));
  }

  public final PackageDetailsActivity$keepObserving$6$1 holder;
  public PackageInstructionsRunnable(PackageDetailsActivity$keepObserving$6$1 safe_variable) {
    super();
    holder = safe_variable;
  }

}
