/*
 * Logs out through the activity held by a login result observer when clicked.
 */
package app.callbacks;

import android.view.View;

public final class LoginLogoutClickListener2 implements View.OnClickListener {
    public final LoginResultObserver holder;

    @Override
    public final void onClick(View view) {
        holder.getActivity().logout();
    }

    public LoginLogoutClickListener2(LoginResultObserver holder) {
        this.holder = holder;
    }
}
