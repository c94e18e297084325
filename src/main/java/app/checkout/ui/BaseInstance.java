package app.checkout.ui;

/** Base of the checkout's shared instance (see SharedInstance). */
public class BaseInstance {
}
