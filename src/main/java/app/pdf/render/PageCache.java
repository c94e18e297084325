/*
 * Holds rendered PDF page parts in two priority queues, one for visible parts and one for cached
 * parts, both ordered by cache order. It recycles their bitmaps to keep the combined count below
 * the cache limit. trimCache polls both queues under one lock object. find does a linear search of
 * a queue by equals.
 */
package app.pdf.render;

import androidx.annotation.Nullable;

import com.github.barteksc.pdfviewer.model.PagePart;
import com.github.barteksc.pdfviewer.util.Constants;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

public class PageCache {

    /**
     * Monitor held by trimCache while it polls and recycles from both queues.
     */
    public final Object lock = new Object();

    public final CacheOrderComparator comparator = new CacheOrderComparator();

    public final PriorityQueue<PagePart> visibleParts;

    public final PriorityQueue<PagePart> cachedParts;

    public final List<PagePart> parts;

    public PageCache() {
        // CACHE_SIZE is only the initial capacity, so the queues can grow past it. trimCache is
        // what brings the total back under the limit.
        visibleParts = new PriorityQueue<>(Constants.Cache.CACHE_SIZE, comparator);
        cachedParts = new PriorityQueue<>(Constants.Cache.CACHE_SIZE, comparator);
        parts = new ArrayList<>();
    }

    @Nullable
    public static PagePart find(
            PriorityQueue<PagePart> vector,
            PagePart toFind
    ) {

        // A PriorityQueue iterates in no particular order, so when several parts are equal any one
        // of them may be returned. The cost is linear in the queue size.
        for (PagePart partFromList : vector) {
            if (partFromList.equals(toFind)) {
                return partFromList;
            }
        }
        return null;
    }

    /**
     * Recycles parts while both queues together hold CACHE_SIZE or more items,
     * first from cachedParts and then from visibleParts
     */
    public final void trimCache() {
        synchronized (lock) {
            // Example with a limit of 10, 6 cached parts and 5 visible parts: the total of 11
            // drops to 10 and then to 9, recycling the two cached parts with the lowest cache
            // order, and the second loop never runs.
            while (cachedParts.size() + visibleParts.size() >= Constants.Cache.CACHE_SIZE
                    && !cachedParts.isEmpty()) {
                // poll removes the lowest cache order first, because the comparator sorts in
                // ascending order.
                cachedParts.poll().getRenderedBitmap().recycle();
            }

            // Visible parts are recycled only after cachedParts is empty and the total is still at
            // or above the limit.
            while (visibleParts.size() + cachedParts.size() >= Constants.Cache.CACHE_SIZE
                    && !visibleParts.isEmpty()) {
                visibleParts.poll().getRenderedBitmap().recycle();
            }
        }
    }


    public class CacheOrderComparator implements Comparator<PagePart> {

        @Override
        public int compare(PagePart part1, PagePart part2) {
            // Ascending by cache order, so the head of each queue is the part with the smallest
            // cache order.
            return Integer.compare(part1.getCacheOrder(), part2.getCacheOrder());
        }
    }
}
