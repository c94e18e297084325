/*
 * Runnable that attaches a prebuilt adapter to a RecyclerView when run. The setAdapter call is
 * deferred until whoever holds the runnable runs it.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

public final class BookmarkAdapterAssignRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final RecyclerView.Adapter adapter;

    public BookmarkAdapterAssignRunnable(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        recyclerView.setAdapter(adapter);
    }
}
