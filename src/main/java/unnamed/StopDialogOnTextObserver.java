/*
 * LiveData observer, shared as two instances that behave alike, that closes the application-wide
 * progress dialog through MyApplication once text arrives.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;

public final class StopDialogOnTextObserver<T> implements Observer {
    public static final StopDialogOnTextObserver FIRST = new StopDialogOnTextObserver<>(0);
    public static final StopDialogOnTextObserver SECOND = new StopDialogOnTextObserver<>(1);
    public final int kind;

    public StopDialogOnTextObserver(int kind) {
        this.kind = kind;
    }

    // Every kind stops the progress dialog once a non-empty text arrives.
    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            String it = (String) obj;
            // Null or zero-length text leaves the dialog showing; a value of one or more
            // characters closes it.
            if (it != null && it.length() > 0) {
                MyApplication.Companion.dialogStop();
            }
            return;
        }
        String it = (String) obj;
        if (it != null && it.length() > 0) {
            MyApplication.Companion.dialogStop();
        }
    }
}
