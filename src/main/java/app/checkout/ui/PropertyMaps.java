package app.checkout.ui;

import java.util.HashMap;
import java.util.Map;

/** Builds the property maps sent with analytics events. */
public final class PropertyMaps {
  private PropertyMaps() {}

  public static Map<String, Object> of(String key, Object value) {
    Map<String, Object> properties = new HashMap<>();
    properties.put(key, value);
    return properties;
  }
}
