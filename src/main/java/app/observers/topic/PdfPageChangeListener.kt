/*
 * Shows a page counter on the PDF screen and marks the topic completed when the last page is
 * reached.
 */
package app.observers.topic

import android.view.View
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.evriro.mycoursemodule.course.topic.TopicPdfActivity

class PdfPageChangeListener(val activity: TopicPdfActivity) : OnPageChangeListener {
    override fun onPageChanged(page: Int, pageCount: Int) {
        activity.binding.txtPageNo.visibility = View.VISIBLE
        activity.binding.txtPageNo.text = buildString {
            // The page index is zero-based, so page 0 of 10 shows "1 / 10".
            append(page + 1)
            append(" / ")
            append(pageCount)
        }

        // The last page counts as having read the topic
        if (page + 1 == pageCount) {
            // This fires every time the last page is reported, not just the first time.
            activity.apiCallMarkTopicCompleted()
        }
    }

}
