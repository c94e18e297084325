/*
 * Click handler that calls callUpdatePasswordApi on UpdatePasswordActivity when the view it is set
 * on is clicked.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.activities.UpdatePasswordActivity;

public final class UpdatePasswordClickListener implements View.OnClickListener {
    public final UpdatePasswordActivity activity;

    public UpdatePasswordClickListener(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.callUpdatePasswordApi();
    }
}
