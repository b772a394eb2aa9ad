/*
 * Runnable that carries one of two jobs; the constructor picks the job through kind and stores its
 * inputs in the shared first, second, third and flag slots. Kind 0 creates a playback metrics
 * session from the context's MediaMetricsManager. It can register that session with the player's
 * analytics listeners, and it records the session id on the PlayerSession. Any other kind first
 * checks that the bridge repository accepts the context. If it does, the context, web view, URL
 * and cache flag are sent over a Dispatcher channel; if not, a BridgeException is reported.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.webkit.WebView;

import apkmanager.stringen.v1.Habb89b46;

public final class SessionCreator implements Runnable {

    /**
     * Selects the branch in run: 0 for the playback-session constructor and 1 for the bridge
     * constructor; run casts the slot fields back to the matching types.
     */
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;

    public SessionCreator(BridgeContext context, WebView webView, String url, boolean shouldCache) {
        this.kind = 1;
        this.first    = context;
        this.second    = webView;
        this.third = url;
        this.flag      = shouldCache;
    }

    public SessionCreator(Context context, boolean addToAnalytics, PlayerCore player, PlayerSession playerSession) {
        this.kind = 0;
        this.first           = context;
        this.flag             = addToAnalytics;
        this.second           = player;
        this.third = playerSession;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Context context   = (Context) this.first;
                boolean addToAnalytics = this.flag;
                PlayerCore player       = (PlayerCore) this.second;
                PlayerSession playerSession = (PlayerSession) this.third;
                MediaMetricsManager metricsManager = (MediaMetricsManager)
                    context.getSystemService(Habb89b46._se_v1("").intern());
                // A null system service leaves session null, which leads to the warning branch
                // rather than an exception.
                MetricsListener session = metricsManager != null ? new MetricsListener(context, metricsManager.createPlaybackSession()) : null;
                if (session == null) {
                    PigeonWrap.warn(
                        Habb89b46._se_v1("").intern(),
                        Habb89b46._se_v1("").intern());
                } else {
                    if (addToAnalytics) {
                        player.analytics.listeners.add(session);
                    }
                    LogSessionId logSessionId = session.playbackSession.getSessionId();
                    // The id is written under the PlayerSession's lock. checkState requires that
                    // no id was set before, so running this job twice on the same session trips
                    // the check.
                    synchronized (playerSession) {
                        SessionIdHolder idHolder = playerSession.idHolder;
                        LogSessionId previousId = (LogSessionId) idHolder.logSessionId;
                        StateChecks.checkState(SessionIds.isUnset(previousId));
                        idHolder.logSessionId = logSessionId;
                    }
                }
                break;
            }
            default: {
                BridgeContext context    = (BridgeContext) first;
                WebView webView      = (WebView) second;
                String url        = (String) third;
                boolean shouldCache = flag;

                BridgeHost bridgeHost = context.host;
                // MappingFunction(6) is the callback that ChannelCallbacks receives for the
                // dispatcher's reply.
                MappingFunction callback = new MappingFunction(6);
                ServiceLocator serviceLocator = bridgeHost.serviceLocator;
                Repository repository  = (Repository) serviceLocator.repository;

                // A rejected context is only reported; no message is sent.
                if (!repository.accepts(context)) {
                    ConfigUtil.reportError(new BridgeException(
                        Habb89b46._se_v1("").intern(),
                        Habb89b46._se_v1("").intern(),
                        ""));
                    int statusCode = BridgeContext.statusCode;
                } else {
                    HttpClient httpClient  = (HttpClient) serviceLocator.httpClient;
                    RequestConfig config = serviceLocator.requestConfig();
                    String channelName = Habb89b46._se_v1("").intern();
                    new Dispatcher(httpClient, channelName, config, null).sendMessage(
                        ListFactory.build(context, webView, url, shouldCache),
                        new ChannelCallbacks(23, callback));
                }
                break;
            }
        }
    }
}
