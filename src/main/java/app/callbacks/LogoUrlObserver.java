/*
 * Shared observer that writes each logo URL update to the debug log under the LOGO_URL tag.
 */
package app.callbacks;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class LogoUrlObserver<T> implements Observer<String> {
    public static final LogoUrlObserver instance = new LogoUrlObserver();

    @Override
    public void onChanged(String s) {
        Log.d("LOGO_URL", s);
    }
}
