/*
 * Finishes the activity held by a profile success observer when the attached view is clicked. The
 * activity is read from the observer at click time.
 */
package app.callbacks;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final ProfileSuccessObserver holder;

    @Override
    public final void onClick(View view) {
        holder.activity.finish();
    }

    public CloseClickListener(ProfileSuccessObserver holder) {
        this.holder = holder;
    }
}
