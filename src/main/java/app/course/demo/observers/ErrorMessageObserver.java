/*
 * Logs each non-null error message from a LiveData at error level through Timber, prefixed with
 * "ErrMsg: ". It holds no state, so the shared INSTANCE can be reused across registrations.
 */
package app.course.demo.observers;

import androidx.lifecycle.Observer;

import timber.log.Timber;

public final class ErrorMessageObserver<T> implements Observer {
    public static final ErrorMessageObserver INSTANCE = new ErrorMessageObserver();

    public ErrorMessageObserver() { }

    @Override
    public void onChanged(Object o) {
        String errMsg = (String) o;
        if (errMsg != null) {
            Timber.e("ErrMsg: " + errMsg);
        }
    }
}
