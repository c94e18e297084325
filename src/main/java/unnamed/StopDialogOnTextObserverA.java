/*
 * LiveData observer with three shared instances, for kinds 0, 1 and 2, each of which closes the
 * app-wide progress dialog through MyApplication when text arrives; all three branches run the
 * same steps.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;

public final class StopDialogOnTextObserverA<T> implements Observer {
    public static final StopDialogOnTextObserverA FIRST = new StopDialogOnTextObserverA<>(0);
    public static final StopDialogOnTextObserverA SECOND = new StopDialogOnTextObserverA<>(1);
    public static final StopDialogOnTextObserverA THIRD = new StopDialogOnTextObserverA<>(2);
    public final int kind;

    public StopDialogOnTextObserverA(int kind) {
        this.kind = kind;
    }

    // Every kind stops the progress dialog once a non-empty text arrives.
    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    throw null;
                }
                // A non-String value throws ClassCastException at this cast, before the dialog
                // check.
                String it = (String) obj;
                // Null or zero-length text leaves the dialog showing; any value of one or more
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
            return;
        }
        String it = (String) obj;
        if (it != null && it.length() > 0) {
            MyApplication.Companion.dialogStop();
        }
    }
}
