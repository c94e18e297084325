package app.callbacks;

import android.view.View;

import com.garnetia.dialogs.DialogInfo;

/**
 * The OK button of the "profile updated" dialog: closes the dialog and the profile screen.
 */
public final class ProfileSuccessClickListener implements View.OnClickListener {
    public final ProfileSuccessObserver observer;

    public ProfileSuccessClickListener(ProfileSuccessObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(View view) {
        DialogInfo.INSTANCE.dismissDialog();
        observer.activity.finish();
    }
}
