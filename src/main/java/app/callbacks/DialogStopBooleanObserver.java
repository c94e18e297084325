/*
 * Stateless observer that calls dialogStop on every update, whatever the Boolean value is;
 * INSTANCE offers one shared copy for reuse.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;

public final class DialogStopBooleanObserver<T> implements Observer {
  @Override
  public void onChanged(Object data) {
    Boolean it = (Boolean) data;
    MyApplication.Companion.dialogStop();
  }

  public static final DialogStopBooleanObserver INSTANCE = new DialogStopBooleanObserver<>();
  public DialogStopBooleanObserver() {
    super();
  }

}
