/*
 * Builds a window-layout backend from classes reached by reflection through the class loader of
 * ResultCallback4, returning null at any failure. The loader must first pass the TaskCallable
 * check. A static method of the loaded class then yields an extensions object, and an accessor on
 * that object yields the layout component.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

import apkmanager.stringen.v1.Habb89b46;

// Makes the extension window backend, or null when the vendor window extensions are missing or invalid.
public final class ProviderFactoryHolder implements ValueProvider {
    public static final ProviderFactoryHolder INSTANCE = new ProviderFactoryHolder();

    @Override
    public Object getValue() {
        try {
            ClassLoader loader = ResultCallback4.class.getClassLoader();
            // A null loader or a false check stops before any reflection is done.
            if (loader == null || !((Boolean) new TaskCallable(0, new LoaderHolder(loader)).getValue()).booleanValue()) {
                return null;
            }
            Object extensions = loader.loadClass(Habb89b46._se_v1("").intern())
                    .getMethod(Habb89b46._se_v1("").intern()).invoke(null);
            WindowLayoutComponent component = (WindowLayoutComponent) extensions.getClass()
                    .getMethod(Habb89b46._se_v1("").intern()).invoke(extensions);
            return component == null ? null : new WindowLayoutTracker(component, new ProxyBinder(loader));
        } catch (Throwable e) {
            return null;
        }
    }
}
