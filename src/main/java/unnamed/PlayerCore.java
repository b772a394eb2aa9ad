package unnamed;

/** The player: its listeners, analytics and current video state. */
public class PlayerCore {
    public ConfigChangeListener statsSink;
    public VideoSizeInfo videoSize;
    public ChannelConfig inputFormat;
    public ListenerList listeners = new ListenerList();
    public EventCollector collector = new EventCollector();
    public AnalyticsHub analytics = new AnalyticsHub();
}
