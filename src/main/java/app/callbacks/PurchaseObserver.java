/*
 * Handles a saved transaction by stopping the progress dialog, showing an added-to-purchases toast
 * and refreshing the package page as purchased.
 */
package app.callbacks;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;
import com.garnetia.R;
import com.garnetia.activities.PackageDetailsActivity;
import com.garnetia.models.SaveTransactionModel;
import com.evriro.mycoursemodule.utils.RefreshFlags;

public final class PurchaseObserver<T> implements Observer<SaveTransactionModel> {
    public final PackageDetailsActivity activity;

    @Override
    public final void onChanged(SaveTransactionModel save__transactionModel) {
        MyApplication.Companion.dialogStop();
        Toast.makeText(activity, activity.getString(R.string.added_to_my_purchases), Toast.LENGTH_SHORT).show();
        activity.checkPurchaseItem();
        // The transaction count is set to 1 and the static purchased flag is raised before
        // updatePage runs.
        activity.setTransactionCount(1);
        PackageDetailsActivity.Companion.setPurchased(true);
        activity.updatePage();
        // Also marks the my-courses list as needing a refresh.
        RefreshFlags.INSTANCE.setMyCoursesRefreshRequired(true);
    }

    public PurchaseObserver(PackageDetailsActivity activity) {
        this.activity = activity;
    }
}
