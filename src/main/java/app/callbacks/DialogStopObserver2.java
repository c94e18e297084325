/*
 * Stateless observer that calls MyApplication dialogStop on each update without consulting the
 * Boolean value; INSTANCE is a shared copy.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;

public final class DialogStopObserver2<T> implements Observer {
  @Override
  public void onChanged(Object data) {
    Boolean it = (Boolean) data;
    MyApplication.Companion.dialogStop();
  }

  public static final DialogStopObserver2 INSTANCE = new DialogStopObserver2<>();
  public DialogStopObserver2() {
    super();
  }

}
