/*
 * Runnable that sends a bridge context, a WebView and a URL to a dispatcher once a permission
 * checker allows it. Every mode runs the same steps: null-check the host, view, URL and service
 * locator, then ask the PermissionChecker about the bridge. On refusal it posts a BridgeException
 * through NetTask.postError and sends nothing. On approval a new Dispatcher built from the
 * locator's client and dispatch config sends the three values as a list, with a ChannelCallbacks
 * wrapping a MappingFunction.
 */
package unnamed;

import android.webkit.WebView;

import apkmanager.stringen.v1.Habb89b46;

public final class WebViewRunnable
  implements Runnable
{
	public final BridgeContext bridge;
	public final WebView webView;
	public final String url;
  /**
   * Chooses the ChannelCallbacks code in run: 0 gives 13, 1 gives 11, 2 gives 18, and any other
   * value gives 16.
   */
  public final int mode;
  
  public WebViewRunnable(BridgeContext bridgeContext, WebView webView, String url, int mode) {
    this.mode = mode;
    bridge = bridgeContext;
    this.webView = webView;
    this.url = url;
  }

  public final void run()
  {
    String errorTag = Habb89b46._se_v1("").intern();
    String url = this.url;
    WebView webView = this.webView;
    BridgeContext bridge = this.bridge;
    // The modes differ only in the callback code handed to the dispatcher
    switch(this.mode) {
      case 0: {
        BridgeHost host = bridge.host;
        // Every mode creates the MappingFunction with code 6 and passes it into the callback.
        MappingFunction mappingFunction = new MappingFunction(6);
        // getClass is called only because it throws NullPointerException on a null reference, so a
        // missing host, view or URL fails before the permission check.
        host.getClass();
        webView.getClass();
        url.getClass();
        ServiceLocator serviceLocator = host.serviceLocator;
        serviceLocator.getClass();
        if (!((PermissionChecker)serviceLocator.permissionChecker)
            .isAllowed(bridge))
        {
          // A refusal posts the error and falls through to return; no Dispatcher is built.
          NetTask.postError(new BridgeException(errorTag, Habb89b46._se_v1("").intern(), ""));
        }
        else
        {
          HttpClient client = (HttpClient)serviceLocator.client;
          RequestConfig config = serviceLocator.dispatchConfig();
          // A new Dispatcher is built on every run with a null last argument; the message list
          // holds bridge, webView and url in that order.
          new Dispatcher(client, Habb89b46._se_v1("").intern(), config, null).sendMessage(ListFactory.listOf(bridge, webView, url), new ChannelCallbacks(13, mappingFunction));
        }
        return;
      }
      case 1: {
        BridgeHost host = bridge.host;
        MappingFunction mappingFunction = new MappingFunction(6);
        host.getClass();
        webView.getClass();
        url.getClass();
        ServiceLocator serviceLocator = host.serviceLocator;
        serviceLocator.getClass();
        if (!((PermissionChecker)serviceLocator.permissionChecker)
            .isAllowed(bridge))
        {
          NetTask.postError(new BridgeException(errorTag, Habb89b46._se_v1("").intern(), ""));
        }
        else
        {
          HttpClient client = (HttpClient)serviceLocator.client;
          RequestConfig config = serviceLocator.dispatchConfig();
          new Dispatcher(client, Habb89b46._se_v1("").intern(), config, null).sendMessage(ListFactory.listOf(bridge, webView, url), new ChannelCallbacks(11, mappingFunction));
        }
        return;
      }
      case 2: {
        BridgeHost host = bridge.host;
        MappingFunction mappingFunction = new MappingFunction(6);
        host.getClass();
        webView.getClass();
        url.getClass();
        ServiceLocator serviceLocator = host.serviceLocator;
        serviceLocator.getClass();
        if (!((PermissionChecker)serviceLocator.permissionChecker)
            .isAllowed(bridge))
        {
          NetTask.postError(new BridgeException(errorTag, Habb89b46._se_v1("").intern(), ""));
        }
        else
        {
          HttpClient client = (HttpClient)serviceLocator.client;
          RequestConfig config = serviceLocator.dispatchConfig();
          new Dispatcher(client, Habb89b46._se_v1("").intern(), config, null).sendMessage(ListFactory.listOf(bridge, webView, url), new ChannelCallbacks(18, mappingFunction));
        }
        return;
      }
      // Any mode other than 0, 1 or 2, negative values included, lands here.
      default: {
        BridgeHost host = bridge.host;
        MappingFunction mappingFunction = new MappingFunction(6);
        host.getClass();
        webView.getClass();
        url.getClass();
        ServiceLocator serviceLocator = host.serviceLocator;
        serviceLocator.getClass();
        if (!((PermissionChecker)serviceLocator.permissionChecker)
            .isAllowed(bridge))
        {
          NetTask.postError(new BridgeException(errorTag, Habb89b46._se_v1("").intern(), ""));
        }
        else
        {
          HttpClient client = (HttpClient)serviceLocator.client;
          RequestConfig config = serviceLocator.dispatchConfig();
          new Dispatcher(client, Habb89b46._se_v1("").intern(), config, null).sendMessage(ListFactory.listOf(bridge, webView, url), new ChannelCallbacks(16, mappingFunction));
        }
        return;
      }
    }
  }
}
