// Stand-in for Play Core 1.x in-app updates (com.google.android.play.core), not served here: there
// is no Play Store here, so no update is ever available.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/** The task the library hands out: success listeners hear its result on the main thread. */
public class i<ResultT> extends Task<ResultT> {
  private final List<OnSuccessListener<? super ResultT>> listeners = new ArrayList<>();
  private boolean complete;
  private ResultT result;

  public i() {}

  /** Completes the task with its result. */
  public final void a(ResultT result) {
    this.result = result;
    complete = true;
    for (OnSuccessListener<? super ResultT> listener : listeners) post(listener);
    listeners.clear();
  }

  @Override
  public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
    if (complete) post(listener);
    else listeners.add(listener);
    return this;
  }

  private void post(OnSuccessListener<? super ResultT> listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
  }
}
