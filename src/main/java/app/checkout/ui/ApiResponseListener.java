package app.checkout.ui;

/** Receives the answer of a checkout API call. */
public interface ApiResponseListener {
  void onResponse(ApiResponse apiResponse);
}
