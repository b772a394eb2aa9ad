/*
 * Serves several unrelated roles chosen by kind, each using only some of the fields. The
 * one-argument constructor creates the object that kind needs. The messenger constructor stores a
 * PlatformMessenger, which the handler and send methods forward to. The ClipData constructor fixes
 * kind 2 with a content-info builder. Each method casts builder or messenger to the type of its
 * own role, so a caller must use only the methods of its kind.
 */
package unnamed;

import android.content.ClipData;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import androidx.media.AudioAttributesImpl;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

// Merged builder and holder, one role per id:
// 0 schema factory (message schema lookup); 2 content-info builder (ClipData, source); 11 counter; 12 audio-attributes builder;
// 24 the binary messenger over a PlatformMessenger; 25 task-queue factory (executor).
public class AttributesBuilderImpl {
  public final int kind;
  public Object schemaFactory;
  public Object counter;
  public Object builder;
  public Object messenger;
  public Object executor;
  /**
   * -1 means no legacy stream type was set.
   */
  public int legacyStreamType = -1;

  public AttributesBuilderImpl(int kind) {
    this.kind = kind;
    switch (kind) {
      case 0:
        schemaFactory = new SchemaInfoFactory();
        break;
      case 11:
        counter = new AtomicInteger();
        break;
      case 12:
        builder = new AudioAttributes.Builder();
        break;
      default:
        break;
    }
  }

  public AttributesBuilderImpl(int kind, PlatformMessenger messenger) {
    this.kind = kind;
    this.messenger = messenger;
  }

  public AttributesBuilderImpl(ClipData clip, int source) {
    this.kind = 2;
    this.builder = new ContentInfo.Builder(clip, source);
  }

  public void setLink(Uri link) {
    ((ContentInfo.Builder) builder).setLinkUri(link);
  }

  public void setExtras(Bundle extras) {
    ((ContentInfo.Builder) builder).setExtras(extras);
  }

  public void setLegacyStreamType(int streamType) {
    // The value is kept here as well as on the builder because the built object reports it as the
    // volume-control stream.
    legacyStreamType = streamType;
    ((AudioAttributes.Builder) builder).setLegacyStreamType(streamType);
  }

  // kind 2: a ContentInfo; kind 12: an AudioAttributesImpl.
  public Object build() {
    if (kind == 2) {
      return ((ContentInfo.Builder) builder).build();
    }
    // Any kind but 2 is cast to an audio builder, which holds only when the kind created one (12).
    final AudioAttributes attributes = ((AudioAttributes.Builder) builder).build();
    // Copied into final locals, so a later setLegacyStreamType call does not change an object
    // already built.
    final int streamType = legacyStreamType;
    return new AudioAttributesImpl() {
      @Override
      public int a() {
        // Example: after setLegacyStreamType(3) this returns 3; while it is still -1, the
        // attributes' volume-control stream is used.
        return streamType != -1 ? streamType : attributes.getVolumeControlStream();
      }

      @Override
      public AudioAttributes getAudioAttributes() {
        return attributes;
      }
    };
  }

  public void setHandler(String channel, Config handler) {
    ((PlatformMessenger) messenger).setMessageHandler(channel, handler);
  }

  public void setHandlerWithCallback(String channel, Config handler, UriHelper taskQueue) {
    ((PlatformMessenger) messenger).setMessageHandlerWithQueue(channel, handler, taskQueue);
  }

  public void send(String channel, ByteBuffer message) {
    ((PlatformMessenger) messenger).send(channel, message);
  }

  public void sendWithReply(String channel, ByteBuffer message, ReplyCallback callback) {
    ((PlatformMessenger) messenger).sendWithReply(channel, message, callback);
  }
}
