package unnamed;

import android.content.Context;

/** Loads the emoji font from the provider that a ProviderDescriptor names. */
public class ProviderKeyHolder {
    public final Context context;
    public final ProviderDescriptor descriptor;

    public ProviderKeyHolder(Context context, ProviderDescriptor descriptor) {
        this.context = context.getApplicationContext();
        this.descriptor = descriptor;
    }
}
