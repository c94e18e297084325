/*
 * No-op observer that casts each update to Boolean and discards it; INSTANCE holds one reusable
 * copy.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

public final class IgnoreResultObserver<T> implements Observer {
  @Override
  public void onChanged(Object data) {
    Boolean it = (Boolean) data;
  }

  public static final IgnoreResultObserver INSTANCE = new IgnoreResultObserver<>();
  public IgnoreResultObserver() {
    super();
  }

}
