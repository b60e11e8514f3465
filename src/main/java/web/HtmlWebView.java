/*
 * Loads pages with JavaScript enabled and, after each load, delivers the page's full HTML to one
 * callback on the main thread, or an empty string when the main document failed.
 */
package web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class HtmlWebView extends WebView {
    private HtmlCallback htmlCallback;
    private boolean failed;

    public HtmlWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "HtmlWebView");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame errors count, so a failed image or script still lets the HTML be
                // read.
                failed |= request.isForMainFrame();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (failed) {
                    html("");
                } else {
                    // The script calls html() back through the bridge registered under the name
                    // HtmlWebView.
                    evaluateJavascript("HtmlWebView.html(document.documentElement.outerHTML)", null);
                }
                failed = false;
            }
        });
    }

    public void setHtmlCallback(HtmlCallback htmlCallback) {
        this.htmlCallback = htmlCallback;
    }

    @JavascriptInterface
    public void html(String html) {
        // Bridge calls arrive off the main thread, hence the post; the callback's return value is
        // ignored.
        new Handler(Looper.getMainLooper()).post(() -> htmlCallback.onHtml(html));
    }

    public interface HtmlCallback {
        boolean onHtml(String html);
    }
}
