// Stand-in for the WebView provider's boundary interface of a renderer process (the provider is a host): terminate().
package org.chromium.support_lib_boundary;

public interface WebViewRendererBoundaryInterface {
    boolean terminate();
}
