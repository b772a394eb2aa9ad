/*
 * A single callback object that picks its behaviour from an integer tag and reads its stored
 * target as a different type in each branch. onResult turns replies from a message bridge into
 * success or failure Result values for a completion callback, or reports a boolean read from a
 * JSON reply. accept either updates a PlaybackSession or forwards one stored event to a
 * PlayerListener. The remaining methods clamp a time to a frame index, forward content received
 * from an input method to a host, and run a permission check whose outcome is sent back as a reply
 * list. Both fields are set once in a constructor, and the tag must match the type stored in
 * target, or the cast in the chosen branch throws ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.inputmethod.InputConnection;

import apkmanager.stringen.v1.Habb89b46;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceState implements ResultCallback6, Listener3, Completion, ValueListener, BridgeCallback2 {
    /**
     * onResult handles tags 0, 18 and 20 to 28 except 26 by name, and accept handles 3 to 11 by
     * name. Every other value falls to the default branch of whichever method is called, so the
     * target must suit that default too.
     */
    public final int tag;
    /**
     * Its runtime type depends on tag. It may be a ReplyCallback, a ResultReceiver, another
     * ServiceState, a Config, a Delta, a FetchTask, a List or a host object, and it is cast again
     * at each use.
     */
    public final Object target;

    public ServiceState(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Only fetchTask is kept. With tag fixed at 5, a later accept copies its dataType into the
     * session, and the request, load info, error and canceled flag are not stored.
     */
    public ServiceState(Request request, LoadEventInfo loadEventInfo, FetchTask fetchTask, IOException error, boolean canceled) {
        this.tag = 5;
        this.target = fetchTask;
    }

    /**
     * The request is not stored; the caller chooses the tag, and so the branch that target will be
     * used in.
     */
    public ServiceState(Request request, Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Tag 6 makes accept only cast the subject to PlaybackSession and call getClass on it, so time
     * and request are not kept.
     */
    public ServiceState(Request request, Object target, long time) {
        this.tag = 6;
        this.target = target;
    }

    @Override
    public void onResult(Object reply) {
        // The fallback error code is computed once before the switch and shared by every fallback
        // failure below. Case 18 does not use it.
        String defaultCode = Habb89b46._se_v1("").intern();
        Object target = this.target;
        switch (this.tag) {
            // Reply protocol: a List with more than one element is an error carrying code, message
            // and details at indexes 0, 1 and 2. A List with zero or one element is success with
            // Unit. Any other reply, including null, becomes a failure with the fallback code and
            // message and empty details. Example: ["E1","bad","x"] gives
            // Failure(BridgeException("E1","bad","x")), and [null] gives success.
            case 0: {
                ReplyCallback replyCallback = (ReplyCallback) target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        // The failure is wrapped by constructor_impl and then boxed, so the
                        // callback receives a boxed Result instead of a raw Failure.
                        replyCallback.complete(Result.box_impl(Result.constructor_impl(new Result.Failure(new BridgeException(code, message, (String) list.get(2))))));
                        return;
                    }
                    replyCallback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    return;
                }
                String defaultMessage = Habb89b46._se_v1("").intern();
                replyCallback.complete(Result.box_impl(Result.constructor_impl(new Result.Failure(new BridgeException(defaultCode, defaultMessage, "")))));
                return;
            }
            // Here the target is another ServiceState whose own target is the BoolListener. A null
            // reply, or a JSONException from reading the key (missing key or non-boolean value),
            // is logged and the listener receives false.
            case 18: {
                ServiceState state = (ServiceState) target;
                boolean handled = false;
                if (reply != null) {
                    try {
                        handled = ((JSONObject) reply).getBoolean(Habb89b46._se_v1("").intern());
                    } catch (JSONException e) {
                        Log.e(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern() + e);
                    }
                }
                ((BoolListener) state.target).onValue(handled);
                return;
            }
            // Tags 20 to 28 follow the same list protocol as tag 0, but deliver the Result through
            // ResultReceiver.receive instead of ReplyCallback.complete.
            case 20: {
                ResultReceiver resultReceiver = (ResultReceiver) target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        resultReceiver.receive(Result.box_impl(Result.constructor_impl(new Result.Failure(new BridgeException(code, message, (String) list.get(2))))));
                        return;
                    }
                    resultReceiver.receive(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    return;
                }
                String defaultMessage = Habb89b46._se_v1("").intern();
                resultReceiver.receive(Result.box_impl(Result.constructor_impl(new Result.Failure(new BridgeException(defaultCode, defaultMessage, "")))));
                return;
            }
            case 21: {
                ResultReceiver resultReceiver = (ResultReceiver) target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        resultReceiver.receive(Result.box_impl(Result.constructor_impl(new Result.Failure(new BridgeException(code, message, (String) list.get(2))))));
                        return;
                    }
                    resultReceiver.receive(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    return;
                }
                String defaultMessage = Habb89b46._se_v1("").intern();
                resultReceiver.receive(Result.box_impl(Result.constructor_impl(new Result.Failure(new BridgeException(defaultCode, defaultMessage, "")))));
                return;
            }
            case 22: {
                ResultReceiver resultReceiver = (ResultReceiver) target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        resultReceiver.receive(Result.box_impl(Result.constructor_impl(new Result.Failure(new BridgeException(code, message, (String) list.get(2))))));
                        return;
                    }
                    resultReceiver.receive(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    return;
                }
                String defaultMessage = Habb89b46._se_v1("").intern();
                resultReceiver.receive(Result.box_impl(Result.constructor_impl(new Result.Failure(new BridgeException(defaultCode, defaultMessage, "")))));
                return;
            }
            case 23: {
                ResultReceiver resultReceiver = (ResultReceiver) target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        resultReceiver.receive(Result.box_impl(Result.constructor_impl(new Result.Failure(new BridgeException(code, message, (String) list.get(2))))));
                        return;
                    }
                    resultReceiver.receive(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    return;
                }
                String defaultMessage = Habb89b46._se_v1("").intern();
                resultReceiver.receive(Result.box_impl(Result.constructor_impl(new Result.Failure(new BridgeException(defaultCode, defaultMessage, "")))));
                return;
            }
            case 24: {
                ResultReceiver resultReceiver = (ResultReceiver) target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        resultReceiver.receive(Result.box_impl(Result.constructor_impl(new Result.Failure(new BridgeException(code, message, (String) list.get(2))))));
                        return;
                    }
                    resultReceiver.receive(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    return;
                }
                String defaultMessage = Habb89b46._se_v1("").intern();
                resultReceiver.receive(Result.box_impl(Result.constructor_impl(new Result.Failure(new BridgeException(defaultCode, defaultMessage, "")))));
                return;
            }
            case 25: {
                ResultReceiver resultReceiver = (ResultReceiver) target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        resultReceiver.receive(Result.box_impl(Result.constructor_impl(new Result.Failure(new BridgeException(code, message, (String) list.get(2))))));
                        return;
                    }
                    resultReceiver.receive(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    return;
                }
                String defaultMessage = Habb89b46._se_v1("").intern();
                resultReceiver.receive(Result.box_impl(Result.constructor_impl(new Result.Failure(new BridgeException(defaultCode, defaultMessage, "")))));
                return;
            }
            case 27: {
                ResultReceiver resultReceiver = (ResultReceiver) target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        resultReceiver.receive(Result.box_impl(Result.constructor_impl(new Result.Failure(new BridgeException(code, message, (String) list.get(2))))));
                        return;
                    }
                    resultReceiver.receive(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    return;
                }
                String defaultMessage = Habb89b46._se_v1("").intern();
                resultReceiver.receive(Result.box_impl(Result.constructor_impl(new Result.Failure(new BridgeException(defaultCode, defaultMessage, "")))));
                return;
            }
            case 28: {
                ResultReceiver resultReceiver = (ResultReceiver) target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        resultReceiver.receive(Result.box_impl(Result.constructor_impl(new Result.Failure(new BridgeException(code, message, (String) list.get(2))))));
                        return;
                    }
                    resultReceiver.receive(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    return;
                }
                String defaultMessage = Habb89b46._se_v1("").intern();
                resultReceiver.receive(Result.box_impl(Result.constructor_impl(new Result.Failure(new BridgeException(defaultCode, defaultMessage, "")))));
                return;
            }
            // Tag 26, and any tag not listed above, lands here, so for these tags the target must
            // be a ResultReceiver.
            default: {
                ResultReceiver resultReceiver = (ResultReceiver) target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        resultReceiver.receive(Result.box_impl(Result.constructor_impl(new Result.Failure(new BridgeException(code, message, (String) list.get(2))))));
                        return;
                    }
                    resultReceiver.receive(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    return;
                }
                String defaultMessage = Habb89b46._se_v1("").intern();
                resultReceiver.receive(Result.box_impl(Result.constructor_impl(new Result.Failure(new BridgeException(defaultCode, defaultMessage, "")))));
                return;
            }
        }
    }

    /**
     * For tags 3 to 6 the subject must be a PlaybackSession, and for tags 7 to 11 and the default
     * it must be a PlayerListener.
     */
    @Override
    public void accept(Object subject) {
        Object target = this.target;
        switch (this.tag) {
            case 3:
                Config config = (Config) target;
                ((PlaybackSession) subject).config = config;
                return;
            case 4:
                // The counts add up across calls. For example, totals of 100 and 4 plus a delta of
                // 20 and 1 leave 120 and 5.
                Delta delta = (Delta) target;
                PlaybackSession playbackSession = (PlaybackSession) subject;
                playbackSession.totalPrimary += delta.primary;
                playbackSession.totalSecondary += delta.secondary;
                return;
            case 5:
                FetchTask fetchTask = (FetchTask) target;
                ((PlaybackSession) subject).lastDataType = fetchTask.dataType;
                return;
            case 6:
                ((PlaybackSession) subject).getClass();
                return;
            case 7:
                Event event = (Event) target;
                ((PlayerListener) subject).onPlayerErrorChange(event);
                return;
            case 8:
                Filter filter = (Filter) target;
                ((PlayerListener) subject).onCuesChanged(filter);
                return;
            case 9:
                Setting setting = (Setting) target;
                ((PlayerListener) subject).onAudioAttributesChanged(setting);
                return;
            // currentEvent is read from the holder's parent when accept runs, so the listener gets
            // the event current at that moment, not when this object was built.
            case 10:
                Holder holder = (Holder) target;
                ((PlayerListener) subject).onPlayerErrorChange(holder.parent.currentEvent);
                return;
            case 11:
                Notice notice = (Notice) target;
                ((PlayerListener) subject).onMediaMetadataChanged(notice);
                return;
            // Any tag outside 3 to 11 treats target as a List of cues.
            default:
                List list = (List) target;
                ((PlayerListener) subject).onCuesList(list);
                return;
        }
    }

    /**
     * The target's outputs are passed straight to ArrayUtil.consume along with the time and
     * reader.
     */
    @Override
    public void consume(long time, BitReader bitReader) {
        ArrayUtil.consume(time, bitReader, ((ScopeHolder) this.target).outputs);
    }

    /**
     * Target is the host that receives the content. A failed permission request logs a warning and
     * returns false before anything is dispatched.
     */
    public boolean onReceiveContent(ContentPayload contentPayload, int flags, Bundle bundle) {
        int source;
        Context2 host = (Context2) this.target;
        // INPUT_CONTENT_GRANT_READ_URI_PERMISSION exists from API 25 (N_MR1), so on older devices
        // no permission is requested and no parcelable is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((ClipSource) contentPayload.impl).requestPermission();
            } catch (Exception e) {
                Log.w(Habb89b46._se_v1("").intern(), Habb89b46._se_v1("").intern(), e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ClipSource) contentPayload.impl).unwrap();
            // The caller's bundle is copied rather than changed, and a fresh one is made when it
            // is null, so the added parcelable never leaks into the caller's extras.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable(Habb89b46._se_v1("").intern(), parcelable);
        }
        ClipSource clipSource = (ClipSource) contentPayload.impl;
        // The clip holds one item built from the source's content, with the source's description.
        ClipData clipData = new ClipData(clipSource.getDescription(), new ClipData.Item(clipSource.getContent()));
        // ContentInfo exists from API 31 (S), so newer devices use the platform-backed builder and
        // older ones the legacy builder. Both get the same clip, source, link and extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            source = ContentInfo.SOURCE_INPUT_METHOD;
            AttributesBuilderImpl attributesBuilderImpl = new AttributesBuilderImpl(clipData, ContentInfo.SOURCE_INPUT_METHOD);
            attributesBuilderImpl.setLink(clipSource.getLink());
            attributesBuilderImpl.setExtras(bundle);
            // Returns true only when dispatch returns null.
            return Sharer.dispatch(host, attributesBuilderImpl.build()) == null;
        }
        source = ContentInfo.SOURCE_INPUT_METHOD;
        ClipBuilderLegacy clipBuilderLegacy = new ClipBuilderLegacy();
        clipBuilderLegacy.clip = clipData;
        clipBuilderLegacy.source = source;
        clipBuilderLegacy.setLink(clipSource.getLink());
        clipBuilderLegacy.setExtras(bundle);
        return Sharer.dispatch(host, clipBuilderLegacy.build()) == null;
    }

    @Override
    public long clampFrame(long time) {
        StreamInfo timeline = (StreamInfo) this.target;
        // time * rate is divided with integer truncation and then clamped to 0..frameCount-1.
        // Example: time 2,500,000 with rate 30 gives 75; with frameCount 50 this clamps to 49, and
        // a negative time clamps to 0.
        return MathUtils.clamp((time * timeline.rate) / 1000000L, 0L, timeline.frameCount - 1L);
    }

    @Override
    public void invoke(Object message, ModuleRegistry moduleRegistry) {
        List wrapped;
        BridgeHost bridgeHost = (BridgeHost) this.target;
        // The message must be a List whose first element is a Long instance id. The unboxing
        // throws if that element is null.
        long instanceId = (Long) ((List) message).get(0);
        try {
            ((PermissionChecker) bridgeHost.binding.api).check(instanceId, new BridgeContext(bridgeHost));
            // The success reply is a list built from null, which onResult's size rule on the
            // receiving side reads as success, since it has no more than one element.
            wrapped = BackEventMapper.singleton(null);
        } catch (Throwable error) {
            // A BridgeException keeps its own code, message and details. Any other Throwable is
            // described by its simple class name, its toString text, and a message built from its
            // cause and stack trace, so every error reply has three elements.
            if (error instanceof BridgeException) {
                BridgeException bridgeException = (BridgeException) error;
                wrapped = ListFactory.asList(new Object[]{bridgeException.code, bridgeException.message, bridgeException.details});
            } else {
                wrapped = ListFactory.asList(new String[]{error.getClass().getSimpleName(), error.toString(), MessageUtils.buildMessage(Habb89b46._se_v1("").intern(), error.getCause(), Habb89b46._se_v1("").intern(), Log.getStackTraceString(error))});
            }
        }
        // Exactly one reply is sent per call, whether the check passed or threw.
        moduleRegistry.reply(wrapped);
    }
}
