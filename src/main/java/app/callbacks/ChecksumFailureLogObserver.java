/*
 * Singleton LiveData observer that writes each emitted String to the debug log under the
 * CHECKSUM_Failure tag and changes no state.
 */
package app.callbacks;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class ChecksumFailureLogObserver<T> implements Observer {
    public static final ChecksumFailureLogObserver INSTANCE = new ChecksumFailureLogObserver<>();

    @Override
    public void onChanged(Object obj) {
        Log.d("CHECKSUM_Failure", (String) obj);
    }
}
