package unnamed;

import kotlin.coroutines.Continuation;

/** The scope of a channel producer: it sends into its channel. */
public interface ChannelProducer extends TaskScope {
    ChannelBuilder getChannel();

    Object send(Object element, Continuation continuation);
}
