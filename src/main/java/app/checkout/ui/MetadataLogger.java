/*
 * Response listener that writes each ApiResponse's metadata string to the debug log under the
 * checkout tag.
 */
package app.checkout.ui;

import android.util.Log;

import com.razorpay.RzpAssist;

public class MetadataLogger implements ApiResponseListener {

  public MetadataLogger(RzpAssist rzpAssist) {

  }

  @Override
  public void onResponse(ApiResponse apiResponse) {
    Log.d("com.razorpay.checkout", "API Metadata: "+apiResponse.metadata);
  }

}
