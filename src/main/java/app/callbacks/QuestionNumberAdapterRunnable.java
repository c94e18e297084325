package app.callbacks;

public final class QuestionNumberAdapterRunnable implements Runnable {
    public final _openDialog$1 holder;

    public QuestionNumberAdapterRunnable(_openDialog$1 holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Passes in the manager tag that is selected when this runs.
        holder.this$0.questionNumberAdapter(holder.this$0.getSelectedManagerTag());
    }
}
