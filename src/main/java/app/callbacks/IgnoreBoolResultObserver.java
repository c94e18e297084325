/*
 * Observer that accepts a Boolean update and does nothing with it; INSTANCE is a shared, stateless
 * copy.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

public final class IgnoreBoolResultObserver<T> implements Observer {
  @Override
  public void onChanged(Object data) {
    Boolean it = (Boolean) data;
  }

  public static final IgnoreBoolResultObserver INSTANCE = new IgnoreBoolResultObserver<>();
  public IgnoreBoolResultObserver() {
    super();
  }

}
