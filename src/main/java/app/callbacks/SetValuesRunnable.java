package app.callbacks;

import com.garnetia.activities.InstructionsActivity;

public final class SetValuesRunnable implements Runnable {
    public final _onCreate$1 outer;

    @Override
    public final void run() {
        InstructionsActivity._access$setValues(this.outer.this$0);
    }

    public SetValuesRunnable(_onCreate$1 outer) {
        this.outer = outer;
    }
}
