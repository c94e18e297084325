package app.callbacks;

import com.garnetia.activities.QuestionSectionWiseActivity$questionNumberAdapter$1$1$1$1;

public final class QuestionSelectRunnable implements Runnable {
    public final QuestionSectionWiseActivity$questionNumberAdapter$1$1$1$1 owner;
    public final int position;

    @Override
    public final void run() {
        // Uses the position captured at construction, even if the list has changed since then.
        owner.outer.this$0.outer.this$0.setQuestionSelected(position);
    }

    public QuestionSelectRunnable(QuestionSectionWiseActivity$questionNumberAdapter$1$1$1$1 owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
