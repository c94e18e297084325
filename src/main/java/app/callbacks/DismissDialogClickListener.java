/*
 * Stateless click handler, kept as one shared instance, that asks DialogInfo to dismiss its
 * dialog.
 */
package app.callbacks;

import android.view.View;

import com.garnetia.dialogs.DialogInfo;

public final class DismissDialogClickListener implements View.OnClickListener {
    public static final DismissDialogClickListener instance = new DismissDialogClickListener();

    @Override
    public final void onClick(View v) {
        DialogInfo.INSTANCE.dismissDialog();
    }
}
