/*
 * Observer that calls dialogStop only when the observed String is non-null and non-empty; a null
 * or empty string leaves the dialog untouched.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;

public final class NonEmptyStopDialogObserver<T> implements Observer {
  @Override
  public void onChanged(Object data) {
    String it = (String) data;
    if (it != null && it.length() > 0) {
      MyApplication.Companion.dialogStop();
    }
  }

  public static final NonEmptyStopDialogObserver INSTANCE = new NonEmptyStopDialogObserver<>();
  public NonEmptyStopDialogObserver() {
    super();
  }

}
