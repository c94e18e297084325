/*
 * Runnable that calls setValues on the instructions activity captured when it was built.
 */
package app.callbacks;

import com.garnetia.activities.InstructionsActivity;

public final class SetValuesRunnable implements Runnable {
    public final InstructionsActivity outer;

    @Override
    public final void run() {
        this.outer.setValues();
    }

    public SetValuesRunnable(InstructionsActivity outer) {
        this.outer = outer;
    }
}
