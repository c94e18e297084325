/*
 * Lazily created shared BaseInstance: the first getInstance call builds a SharedInstance and later
 * calls return that object.
 */
package app.checkout.ui;

public class SharedInstance extends BaseInstance {

  public static BaseInstance instance;

  public static BaseInstance getInstance() {
    if (instance == null) {
      instance = new SharedInstance();
    }
    return instance;
  }

}
