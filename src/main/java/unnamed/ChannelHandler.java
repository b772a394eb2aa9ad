/*
 * Plain holder of an engine id, executor, id and handler context.
 */
package unnamed;

public class ChannelHandler {
    public long engineId;
    public DartExecutor executor;
    public long id;
    public HandlerContext context;
}
