/*
 * Runnable that asks HomeActivity for quizzes by calling getQuizzes with an empty string and the
 * number 1.
 */
package app.callbacks;

import com.garnetia.activities.HomeActivity;

public final class HomeSearchRunnable implements Runnable {
  @Override
  public final void run() {
    holder.getQuizzes("", 1);
  }

  public final HomeActivity holder;
  public HomeSearchRunnable(HomeActivity safe_variable) {
    super();
    holder = safe_variable;
  }

}
