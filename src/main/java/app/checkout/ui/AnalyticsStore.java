package app.checkout.ui;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Queues checkout analytics events in eventData until they are saved. */
public final class AnalyticsStore {
  private AnalyticsStore() {}

  public static final JSONObject eventData = new JSONObject();

  /** Mode of the preferences file the saved events go to. */
  public static int storageOption = Context.MODE_PRIVATE;

  public static void trackEvent(String name, Map<String, Object> properties) {
    synchronized (eventData) {
      try {
        JSONObject event = new JSONObject(properties);
        event.put("event", name);
        event.put("timestamp", System.currentTimeMillis());
        JSONArray events = eventData.optJSONArray("events");
        if (events == null) {
          events = new JSONArray();
          eventData.put("events", events);
        }
        events.put(event);
      } catch (JSONException ignored) {
      }
    }
  }

  /** Stamps the queue with the time it was last brought up to date. */
  public static void updateEventData(JSONObject data) {
    try {
      data.put("updated_at", System.currentTimeMillis());
    } catch (JSONException ignored) {
    }
  }
}
