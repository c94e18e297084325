/*
 * Click handler on the profile screen that opens the transaction history screen through the
 * Navigations singleton, passing the held activity.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.ProfileActivity;
import com.garnetia.utils.Navigations;

public final class TransactionHistoryClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public TransactionHistoryClickListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        Navigations.INSTANCE.goToTransactionHistory(activity);
    }
}
