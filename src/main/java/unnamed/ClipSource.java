package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Rich content an input method commits: a content URI, its description and an optional link. */
public class ClipSource {
    public final InputContentInfo info;

    public ClipSource(InputContentInfo info) {
        this.info = info;
    }

    public void requestPermission() {
        this.info.requestPermission();
    }

    public Object unwrap() {
        return this.info;
    }

    public ClipDescription getDescription() {
        return this.info.getDescription();
    }

    public Uri getContent() {
        return this.info.getContentUri();
    }

    public Uri getLink() {
        return this.info.getLinkUri();
    }
}
