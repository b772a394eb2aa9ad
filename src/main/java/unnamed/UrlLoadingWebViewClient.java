/*
 * Handles every navigation by loading the requested URL into the same WebView and returning true,
 * which replaces the WebView's default handling of the request.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlLoadingWebViewClient extends WebViewClient {
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    // The getClass calls make a null view or request throw NullPointerException before anything is
    // loaded.
    view.getClass();
    request.getClass();
    view.loadUrl(request.getUrl().toString());
    return true;
  }
}
