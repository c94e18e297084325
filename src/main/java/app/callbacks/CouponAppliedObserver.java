/*
 * Handles an applied coupon by stopping the application dialog and showing a success dialog, whose
 * button hands the CouponModel to a CouponApplyClickListener.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;
import com.garnetia.R;
import com.garnetia.activities.PackageDetailsActivity;
import com.garnetia.dialogs.DialogInfo;
import com.garnetia.models.CouponModel;

public final class CouponAppliedObserver<T> implements Observer<CouponModel> {

    public final PackageDetailsActivity activity;

    public CouponAppliedObserver(PackageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CouponModel couponModel) {
        MyApplication.Companion.dialogStop();
        // Both strings come from resources; the listener gets this observer, which exposes the
        // activity field, along with the model as received.
        DialogInfo.INSTANCE.showSuccessDialog(activity, activity.getString(R.string.coupon_applied_success), activity.getString(R.string.success), new CouponApplyClickListener(this, couponModel));
    }
}
