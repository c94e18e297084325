/*
 * LiveData observer that calls the splash activity's update handler on every change, for either of
 * its two kinds; the value is cast to String but not read.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.garnetia.activities.SplashActivity;

public final class SplashNavigationObserver<T> implements Observer {
    public final int kind;
    /**
     * Cast to SplashActivity on each update, so it must be of that type.
     */
    public final Object activity;

    public SplashNavigationObserver(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    // Every kind forwards the update to the splash screen; unknown kinds fail.
    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            String it = (String) obj;
            ((SplashActivity) this.activity).handleObservedUpdate();
            return;
        }
        String it = (String) obj;
        ((SplashActivity) this.activity).handleObservedUpdate();
    }
}
