/*
 * Dialog button handler that runs the complete-profile dialog's onCompleteProfile callback with an
 * empty string and then dismisses the dialog through DialogInfo.
 */
package app.listeners.dialog;

import android.view.View;

import com.garnetia.dialogs.CompleteProfileDialogListener;
import com.garnetia.dialogs.DialogInfo;

public final class CompleteProfileClickListener implements View.OnClickListener {

    public final CompleteProfileDialogListener dialogListener;

    @Override
    public final void onClick(View view) {
        // The callback runs before dismissDialog, and the callback is looked up at click time.
        dialogListener.completeProfileDialog.getOnCompleteProfile().invoke("");
        DialogInfo.INSTANCE.dismissDialog();
    }

    public CompleteProfileClickListener(CompleteProfileDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }


}
