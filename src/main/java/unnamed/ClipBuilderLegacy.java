package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** Content for a view before SDK 31: clip, source, link and extras; build() gives the content itself. */
public class ClipBuilderLegacy {
    public ClipData clip;
    public int source;
    public Uri link;
    public Bundle extras;

    public void setLink(Uri link) {
        this.link = link;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public Object build() {
        return this;
    }
}
