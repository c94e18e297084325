// Stand-in for MarkdownView 0.1.2 (es.dmoral.markdownview), not served here: a WebView that shows
// the text it is given as it is, with no Markdown rendering.
package es.dmoral.markdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MarkdownView extends WebView {
  public MarkdownView(Context context) {
    super(context);
  }

  public MarkdownView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void loadFromText(String text) {
    loadDataWithBaseURL(null, text == null ? "" : text, "text/plain", "UTF-8", null);
  }
}
