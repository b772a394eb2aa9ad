package unnamed;

import android.content.Context;

/** Reports a player's playback to the platform's media metrics session. */
public class MetricsListener {
    public final Context context;
    public final android.media.metrics.PlaybackSession playbackSession;

    public MetricsListener(Context context, android.media.metrics.PlaybackSession playbackSession) {
        this.context = context.getApplicationContext();
        this.playbackSession = playbackSession;
    }
}
