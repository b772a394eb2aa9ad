// Stand-in for the WebView provider's boundary interface of a WebView (the provider is a host): a type only.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
