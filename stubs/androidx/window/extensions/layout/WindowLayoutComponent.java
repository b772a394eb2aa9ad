// Stand-in for androidx.window.extensions.layout.WindowLayoutComponent (OEM window extensions): the layout service.
package androidx.window.extensions.layout;

public interface WindowLayoutComponent {
}
