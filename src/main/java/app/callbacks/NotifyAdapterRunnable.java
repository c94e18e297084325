/*
 * Runnable that makes a language task's activity refresh all pages of its view pager adapter
 * through notifyDataSetChanged.
 */
package app.callbacks;

import com.garnetia.activities.ChangeLanguageTask;

public final class NotifyAdapterRunnable implements Runnable {
    public final ChangeLanguageTask outer;

    @Override
    public final void run() {
        this.outer.getActivity().getViewPagerAdapter().notifyDataSetChanged();
    }

    public NotifyAdapterRunnable(ChangeLanguageTask outer) {
        this.outer = outer;
    }
}
