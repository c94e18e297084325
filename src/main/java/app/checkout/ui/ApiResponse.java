/*
 * Plain holder for a response's status code, metadata string and multi-valued headers.
 */
package app.checkout.ui;

import java.util.List;
import java.util.Map;

public class ApiResponse {

  public int code;
  public String metadata;
  public Map<String, List<String>> headers;

}
