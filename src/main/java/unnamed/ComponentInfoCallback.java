package unnamed;

import androidx.window.extensions.layout.WindowLayoutInfo;

/** Sends each window layout the backend reports into the producer's channel. */
public final class ComponentInfoCallback implements LaunchListener {
    public final int kind;
    public final ProducerTask producer;

    public ComponentInfoCallback(int kind, ProducerTask producer) {
        this.kind = kind;
        this.producer = producer;
    }

    @Override
    public final void accept(WindowLayoutInfo info) {
        producer.trySend(info);
    }
}
