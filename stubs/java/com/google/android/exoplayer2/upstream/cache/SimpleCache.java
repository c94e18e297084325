// Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2), not served here: the app sets and
// reads back player state; nothing is decoded or shown.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.database.DatabaseProvider;
import java.io.File;

/** Nothing is ever cached: no media is read. */
public final class SimpleCache implements Cache {
  public SimpleCache(File cacheDir, LeastRecentlyUsedCacheEvictor evictor, DatabaseProvider databaseProvider) {}
}
