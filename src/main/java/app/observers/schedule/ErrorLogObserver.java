/*
 * Shared stateless observer that logs each non-null error message through Timber at error level,
 * prefixed with "ErrMsg: ". Null emissions are ignored.
 */
package app.observers.schedule;

import androidx.lifecycle.Observer;

import app.helpers.AppHelper;

import timber.log.Timber;

public final class ErrorLogObserver<T> implements Observer {
    public static final ErrorLogObserver instance = new ErrorLogObserver();

    @Override
    public void onChanged(Object o) {
        String errMsg=(String)o;
        if (errMsg!=null)
            Timber.e(AppHelper.concatTwoStrings("ErrMsg: ",errMsg));
    }
}
