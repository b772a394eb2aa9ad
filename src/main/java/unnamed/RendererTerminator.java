/*
 * Terminates a WebView renderer process. When the feature flags report platform support, it uses
 * the platform WebViewRenderProcess; otherwise it uses the support-library boundary interface.
 */
package unnamed;

import android.webkit.WebViewRenderProcess;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

public final class RendererTerminator extends RendererTerminatorBase {
  public static final WeakHashMap renderers = new WeakHashMap();
  public WebViewRendererBoundaryInterface boundary;
  public WeakReference processRef;

  @Override
  public final boolean terminate() {
    FeatureSupport featureSupport = WebViewFeatureInternal.supportFlags;
    if (featureSupport.isSupportedByPlatform()) {
      // The process is held weakly, so once it has been collected, terminate just returns false.
      WebViewRenderProcess webViewRenderProcess = (WebViewRenderProcess) processRef.get();
      if (webViewRenderProcess != null) {
        return webViewRenderProcess.terminate();
      }
      return false;
    } else if (!featureSupport.isSupportedByWebView()) throw WebViewFeatureInternal.createUnsupportedException();
    return boundary.terminate();
  }
}
