/*
 * Receives an SMS permission outcome and posts SMS messages identified by an id.
 */
package app.checkout.ui;

public interface SmsHandler {

  void setSmsPermission(boolean success);

  void postSms(String id, String message);
}
