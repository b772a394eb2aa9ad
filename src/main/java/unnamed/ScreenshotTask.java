/*
 * Sends a WebView and two float values over a newly built message channel, provided the owner
 * context passes the permission check. If the check fails, a BridgeException is reported and
 * nothing is sent. The channel uses the locator's messenger and codec, and the reply goes to a
 * ChannelCallbacks result.
 */
package unnamed;

import android.webkit.WebView;

import apkmanager.stringen.v1.Habb89b46;

import java.util.List;

public final class ScreenshotTask implements Runnable {
    public final BridgeContext owner;
    public final WebView content;
    public final float zoom;
    public final float left;

    public ScreenshotTask(BridgeContext owner, WebView content, float zoom, float left) {
        this.owner = owner;
        this.content = content;
        this.zoom = zoom;
        this.left = left;
    }


    @Override
    public final void run() {
        BridgeHost host = this.owner.host;
        MappingFunction callback = new MappingFunction(6);

        // These getClass calls fail fast with NullPointerException when host, view or locator is
        // null.
        host.getClass();

        WebView webView = this.content;
        webView.getClass();
        ServiceLocator locator = host.locator;
        locator.getClass();

        final PermissionChecker permissionChecker = (PermissionChecker) locator.checker;
        // An owner the permission checker does not contain gets a reported failure and no message.
        if (permissionChecker.contains(this.owner) == false) {
            String message = Habb89b46._se_v1("").intern();
            ConfigUtil.reportFailure(new BridgeException(Habb89b46._se_v1("").intern(), message, ""));
            int type = BridgeContext.TYPE;
            return;
        }

        HttpClient messenger = (HttpClient) locator.messenger;
        RequestConfig serializer = locator.createCodec();
        String channelName = Habb89b46._se_v1("").intern();
        Dispatcher channel = new Dispatcher(messenger, channelName, serializer, null);

        // The payload order is owner, view, zoom, left, and both floats are widened to double for
        // the codec.
        List data = ListFactory.listOf(this.owner, webView, (double) zoom, (double) left);
        ChannelCallbacks result = new ChannelCallbacks(22, callback);
        channel.sendMessage(data, result);
    }
}
