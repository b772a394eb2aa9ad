package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The first load run under the lock: each init task gets the store, then the data is read. */
public final class PublishBlock {
    public final ChannelSource source;
    public final Dispatcher owner;
    public final Object continuation;

    public PublishBlock(ChannelSource source, Dispatcher owner, Object continuation) {
        this.source = source;
        this.owner = owner;
        this.continuation = continuation;
    }

    public Object invoke(Continuation continuation) {
        Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        for (Object task : (List) this.owner.quaternary) {
            if (((Function2) task).invoke(this.source, continuation) == suspended) {
                return suspended;
            }
        }
        return ChannelSource.load(this.source, true, continuation);
    }
}
