/*
 * Dialog dismiss listener that restarts playback on dismissal when its construction-time flag is
 * true, and does nothing when it is false.
 */
package app.player.dismiss;

import android.content.DialogInterface;

import com.evriro.mycoursemodule.utils.ExoPlayerManager;

public final class PlayerResumeOnDismissC implements DialogInterface.OnDismissListener {
    public final ExoPlayerManager playerManager;
    /**
     * Final and set only in the constructor; false makes onDismiss do nothing.
     */
    public final boolean resumeOnDismiss;

    public PlayerResumeOnDismissC(ExoPlayerManager exoPlayerManager, boolean resumeOnDismiss) {
        this.playerManager = exoPlayerManager;
        this.resumeOnDismiss = resumeOnDismiss;
    }

    // Resumes playback when the dialog is dismissed, if requested.
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (this.resumeOnDismiss) {
            this.playerManager.playPlayer();
        }
    }
}
