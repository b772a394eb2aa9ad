/*
 * Performs one blocking write of the whole byte array to the sender's output stream. An
 * IOException is not rethrown. It is logged only while the client is not stopped, so write
 * failures after stopping stay silent.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.io.IOException;

/** Writes one message's bytes to the sender's stream. */
public final class SendTask implements Runnable {
    public final MessageSender sender;
    public final byte[] data;
    public final ConfigConstants message;

    public SendTask(MessageSender sender, byte[] data, ConfigConstants message) {
        this.sender = sender;
        this.data = data;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            sender.output.write(data);
        } catch (IOException e) {
            if (!sender.client.stopped) {
                AppLog.warn(Habb89b46._se_v1("").intern(), String.valueOf(e));
            }
        }
    }
}
