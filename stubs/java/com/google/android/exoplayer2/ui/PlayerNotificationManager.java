// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2), not served here: the app sets and
// reads back player state; nothing is decoded or shown.
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import com.google.android.exoplayer2.Player;

/**
 * Keeps the player and the settings the app gives it; given a player it posts a plain notification
 * to its listener, and cancels it when the player is taken away. Nothing is drawn.
 */
public class PlayerNotificationManager {
  private final MediaDescriptionAdapter mediaDescriptionAdapter;
  private final NotificationListener notificationListener;
  private final int notificationId;
  private Player player;
  private boolean useNavigationActions = true;
  private long fastForwardMs;
  private long rewindMs;
  private boolean useStopAction;
  private int smallIconResId;
  private int color;

  private PlayerNotificationManager(MediaDescriptionAdapter adapter, NotificationListener listener, int notificationId) {
    this.mediaDescriptionAdapter = adapter;
    this.notificationListener = listener;
    this.notificationId = notificationId;
  }

  /**
   * No notification channel is created here, unlike the library, which makes one from the channel
   * id, name and description.
   */
  public static PlayerNotificationManager createWithNotificationChannel(Context context, String channelId,
      int channelName, int channelDescription, int notificationId,
      MediaDescriptionAdapter mediaDescriptionAdapter, NotificationListener notificationListener) {
    return new PlayerNotificationManager(mediaDescriptionAdapter, notificationListener, notificationId);
  }

  public void setPlayer(Player player) {
    Player old = this.player;
    this.player = player;
    if (notificationListener == null) return;
    // An empty Notification goes to the listener at once, always marked ongoing; the library
    // builds it from the adapter and marks it ongoing only while the player is playing.
    if (player != null) notificationListener.onNotificationPosted(notificationId, new Notification(), true);
    else if (old != null) notificationListener.onNotificationCancelled(notificationId, false);
  }

  public void setUseNavigationActions(boolean useNavigationActions) {
    this.useNavigationActions = useNavigationActions;
  }

  public void setFastForwardIncrementMs(long fastForwardMs) {
    this.fastForwardMs = fastForwardMs;
  }

  public void setRewindIncrementMs(long rewindMs) {
    this.rewindMs = rewindMs;
  }

  public void setUseStopAction(boolean useStopAction) {
    this.useStopAction = useStopAction;
  }

  public void setSmallIcon(int smallIconResId) {
    this.smallIconResId = smallIconResId;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public interface MediaDescriptionAdapter {
    String getCurrentContentTitle(Player player);

    String getCurrentContentText(Player player);

    PendingIntent createCurrentContentIntent(Player player);

    Bitmap getCurrentLargeIcon(Player player, BitmapCallback callback);
  }

  public interface NotificationListener {
    void onNotificationPosted(int notificationId, Notification notification, boolean ongoing);

    void onNotificationCancelled(int notificationId, boolean dismissedByUser);
  }

  public final class BitmapCallback {
    private BitmapCallback() {}
  }
}
