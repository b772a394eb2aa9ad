/*
 * Immutable holder for a single WebViewProviderBoundaryInterface reference, set at construction
 * and exposed as a final field.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewProviderHolder {
    public final WebViewProviderBoundaryInterface boundary;

    public WebViewProviderHolder(WebViewProviderBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
