/*
 * Bridges Android audio services to map- and list-shaped data. It requests and abandons audio
 * focus, forwards media key events, and describes audio devices and microphones as maps built from
 * alternating key and value entries. requestFocus stores a FocusRequestHolder and, on a granted
 * request, registers two AudioReceiver instances; release undoes both, and requestFocus returns
 * early while a request is held. The audioManager and context fields must be set before these
 * methods run. sendEvent pushes a named event with its arguments to every entry of channels.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MicrophoneInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.KeyEvent;

import androidx.media.AudioAttributesCompat;
import androidx.media.AudioAttributesImpl;

import apkmanager.stringen.v1.Habb89b46;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class AudioPlugin {
    /**
     * Holds AudioInfoMapper entries; sendEvent casts each element to that type and calls success
     * on its sink.
     */
    public ArrayList channels;
    /**
     * Non-null while a focus request is held. requestFocus returns true at once while it is set,
     * and release abandons it and sets it back to null.
     */
    public FocusRequestHolder focusRequest;
    /**
     * Registered by requestFocus after a granted request, as AudioReceiver kind 1, and
     * unregistered and cleared by release.
     */
    public AudioReceiver headsetReceiver;
    public Context context;
    public AudioManager audioManager;
    /**
     * Registered by requestFocus after a granted request, as AudioReceiver kind 0, and
     * unregistered and cleared by release.
     */
    public AudioReceiver noisyReceiver;
    public MediaButtonSink mediaButtonSink;
    public List pending;

    /**
     * Returns false without touching anything when context is null. Otherwise it unregisters
     * whichever receivers are present and clears them, so a later granted requestFocus registers
     * them again. It then abandons any held focus request and returns whether the platform
     * answered AUDIOFOCUS_REQUEST_GRANTED. With no request held it returns true.
     */
    public boolean release() {
        if (this.context == null) return false;

        if (this.noisyReceiver != null) {
            this.context.unregisterReceiver(this.noisyReceiver);
            this.noisyReceiver = null;
        }

        if (this.headsetReceiver != null) {
            Context context = this.context;
            if (context != null) {
                context.unregisterReceiver(this.headsetReceiver);
                this.headsetReceiver = null;
            }
        }

        if (this.focusRequest != null) {
            AudioManager audioManager = this.audioManager;
            if (audioManager == null) {
                Errors.fail(Habb89b46._se_v1("").intern());
                return false;
            }

            // From API 26 the AudioFocusRequest kept in the holder is abandoned through
            // PigeonWrap. Older releases abandon by listener, so it must be the same listener that
            // was passed to requestAudioFocus.
            int result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? PigeonWrap.abandonFocus(audioManager, (AudioFocusRequest) this.focusRequest.request)
                    : audioManager.abandonAudioFocus(this.focusRequest.listener);

            // Cleared whatever the result, so the next requestFocus builds a new request instead
            // of returning early.
            this.focusRequest = null;
            return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }

        return true;
    }

    /**
     * Rebuilds a KeyEvent from ten map entries, in the order of the ten-argument KeyEvent
     * constructor, and hands it to AudioManager.dispatchMediaKeyEvent. The eight int fields must
     * be present as Integer values, since each is cast and unboxed directly.
     */
    public void dispatchMediaKey(Map keyData) {
        // Key event fields come from entries of keyData; the two times may arrive as Integer or Long
        Object downTime;
        Object eventTime;
        // A time that is not a Long is cast to Integer and widened, so an Integer 1500 becomes the
        // long 1500L; any other boxed type fails the cast.
        KeyEvent event = new KeyEvent(
                ((downTime = keyData.get(Habb89b46._se_v1("").intern())) != null && !(downTime instanceof Long)
                        ? Long.valueOf(((Integer) downTime).intValue()) : (Long) downTime).longValue(),      // downTime
                ((eventTime = keyData.get(Habb89b46._se_v1("").intern())) != null && !(eventTime instanceof Long)
                        ? Long.valueOf(((Integer) eventTime).intValue()) : (Long) eventTime).longValue(),    // eventTime
                ((Integer) keyData.get(Habb89b46._se_v1("").intern())).intValue(),       // action
                ((Integer) keyData.get(Habb89b46._se_v1("").intern())).intValue(),       // code
                ((Integer) keyData.get(Habb89b46._se_v1("").intern())).intValue(),       // repeat
                ((Integer) keyData.get(Habb89b46._se_v1("").intern())).intValue(),       // metaState
                ((Integer) keyData.get(Habb89b46._se_v1("").intern())).intValue(),       // deviceId
                ((Integer) keyData.get(Habb89b46._se_v1("").intern())).intValue(),       // scanCode
                ((Integer) keyData.get(Habb89b46._se_v1("").intern())).intValue(),       // flags
                ((Integer) keyData.get(Habb89b46._se_v1("").intern())).intValue()        // source
        );
        this.audioManager.dispatchMediaKeyEvent(event);
    }

    /**
     * Builds one map per AudioDeviceInfo returned by getDevices(flags). Each map holds id, product
     * name, address, source and sink flags, sample rates, channel masks, channel index masks,
     * channel counts, encodings and type, with the int arrays turned into lists by
     * AudioInfoMapper.toIntList. An empty device array yields an empty list.
     */
    public ArrayList listDevices(int flags) {
        // AudioManager.getDevices and AudioDeviceInfo exist from API 23, the level passed here.
        AudioInfoMapper.requireApi(Build.VERSION_CODES.M);

        ArrayList result = new ArrayList();

        AudioDeviceInfo[] devices = this.audioManager.getDevices(flags);
        for (int i = 0; i < devices.length; i++) {
            AudioDeviceInfo device = devices[i];

            // AudioDeviceInfo.getAddress exists from API 28; below that level the address value
            // goes into the map as null.
            String address = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                address = device.getAddress();
            }

            // Entries alternate key then value, eleven pairs in all, so any added field needs both
            // a key and a value to keep the pairing intact.
            Object map = AudioInfoMapper.toMap(new Object[]{
                    Habb89b46._se_v1("").intern(),
                    Integer.valueOf(device.getId()),
                    Habb89b46._se_v1("").intern(),
                    device.getProductName(),
                    Habb89b46._se_v1("").intern(),
                    address,
                    Habb89b46._se_v1("").intern(),
                    Boolean.valueOf(device.isSource()),
                    Habb89b46._se_v1("").intern(),
                    Boolean.valueOf(device.isSink()),
                    Habb89b46._se_v1("").intern(),
                    AudioInfoMapper.toIntList(device.getSampleRates()),
                    Habb89b46._se_v1("").intern(),
                    AudioInfoMapper.toIntList(device.getChannelMasks()),
                    Habb89b46._se_v1("").intern(),
                    AudioInfoMapper.toIntList(device.getChannelIndexMasks()),
                    Habb89b46._se_v1("").intern(),
                    AudioInfoMapper.toIntList(device.getChannelCounts()),
                    Habb89b46._se_v1("").intern(),
                    AudioInfoMapper.toIntList(device.getEncodings()),
                    Habb89b46._se_v1("").intern(),
                    Integer.valueOf(device.getType())
            });
            result.add(map);
        }

        return result;
    }

    /**
     * Describes each MicrophoneInfo from getMicrophones, an API 28 call that declares IOException,
     * as one map of fifteen entries. Frequency response and channel mapping are converted to
     * nested two-element lists first.
     */
    public ArrayList listMicrophones() throws IOException {
        AudioInfoMapper.requireApi(Build.VERSION_CODES.P);

        ArrayList result = new ArrayList();
        List microphones = this.audioManager.getMicrophones();

        for (Object o : microphones) {
            MicrophoneInfo micInfo = (MicrophoneInfo) o;

            // Each frequency-response Pair of Floats becomes a two-element list of Doubles,
            // frequency then response. For example, the pair (1000.0f, -3.5f) becomes [1000.0,
            // -3.5].
            ArrayList frequencyResponse = new ArrayList();
            for (Object frequencyPair : micInfo.getFrequencyResponse()) {
                Pair pair = (Pair) frequencyPair;
                frequencyResponse.add(
                        new ArrayList(Arrays.asList(
                                Double.valueOf(((Float) pair.first).floatValue()),
                                Double.valueOf(((Float) pair.second).floatValue())
                        ))
                );
            }

            // Channel mappings are Integer pairs, channel index first and mapping type second,
            // copied into two-element lists.
            ArrayList channelMapping = new ArrayList();
            for (Object chanPair : micInfo.getChannelMapping()) {
                Pair mapping = (Pair) chanPair;
                channelMapping.add(
                        new ArrayList(Arrays.asList((Integer) mapping.first, (Integer) mapping.second))
                );
            }

            // Position and orientation are MicrophoneInfo.Coordinate3F values, turned into lists
            // by AudioInfoMapper.toFloatList.
            ArrayList posList = AudioInfoMapper.toFloatList(micInfo.getPosition());
            ArrayList oriList = AudioInfoMapper.toFloatList(micInfo.getOrientation());

            Object finalMap = AudioInfoMapper.toMap(new Object[]{
                    Habb89b46._se_v1("").intern(),
                    micInfo.getDescription(),
                    Habb89b46._se_v1("").intern(),
                    micInfo.getId(),
                    Habb89b46._se_v1("").intern(),
                    micInfo.getType(),
                    Habb89b46._se_v1("").intern(),
                    micInfo.getAddress(),
                    Habb89b46._se_v1("").intern(),
                    micInfo.getLocation(),
                    Habb89b46._se_v1("").intern(),
                    micInfo.getGroup(),
                    Habb89b46._se_v1("").intern(),
                    micInfo.getIndexInTheGroup(),
                    Habb89b46._se_v1("").intern(),
                    posList,
                    Habb89b46._se_v1("").intern(),
                    oriList,
                    Habb89b46._se_v1("").intern(),
                    frequencyResponse,
                    Habb89b46._se_v1("").intern(),
                    channelMapping,
                    Habb89b46._se_v1("").intern(),
                    micInfo.getSensitivity(),
                    Habb89b46._se_v1("").intern(),
                    micInfo.getMaxSpl(),
                    Habb89b46._se_v1("").intern(),
                    micInfo.getMinSpl(),
                    Habb89b46._se_v1("").intern(),
                    micInfo.getDirectionality()
            });
            result.add(finalMap);
        }

        return result;
    }

    /**
     * Reads the channel count once before looping, so channels added during the loop are not
     * reached. Each channel gets its own ArrayList copy of args, so a sink that changes its list
     * does not affect the next channel. With no args, each sink receives an empty list.
     */
    public void sendEvent(String name, Object... args) {
        ArrayList list = this.channels;
        int size = list.size();
        int idx = 0;

        while (idx < size) {
            AudioInfoMapper channel = (AudioInfoMapper) list.get(idx);
            idx = idx + 1;

            ArrayList params = new ArrayList<>(Arrays.asList(args));

            channel.sink.success(name, params, null);
        }
    }

    /**
     * Reads the focus gain, plus optional attribute and delayed-focus entries, from the map at
     * args.get(0), builds a FocusRequestHolder and asks the platform for focus. The noisy and
     * headset receivers are registered only on a granted result. The return value is whether the
     * platform answered AUDIOFOCUS_REQUEST_GRANTED.
     */
    public boolean requestFocus(List args) {
        if (this.focusRequest != null) return true;

        Map raw = (Map) args.get(0);
        int focusGain = ((Integer) raw.get(Habb89b46._se_v1("").intern())).intValue();

        AudioAttributesCompat attrs = FocusRequestHolder.defaultAttributes;

        // Only the four AUDIOFOCUS_GAIN values are accepted. Anything else, such as the loss value
        // -1, goes to Errors.fail and returns false before any field is changed.
        switch (focusGain) {
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
                FocusChangeListener listener = new FocusChangeListener(0, this);
                // The handler is bound to the main looper whatever thread calls this, and it is
                // stored in the holder together with the listener.
                Handler handler = new Handler(Looper.getMainLooper());

                String mapKey = Habb89b46._se_v1("").intern();
                Object mapObj = raw.get(mapKey);

                // Without an attributes map the holder keeps FocusRequestHolder.defaultAttributes.
                // With one, each of its three entries is optional, and an absent entry leaves the
                // builder's own value in place.
                if (mapObj != null) {
                    Map map = (Map) raw.get(mapKey);

                    int compatValue = AudioAttributesCompat.b;

                    AttributesBuilderImpl builder;

                    // API 26 and later use the AttributesBuilderApi26 variant. Both variants wrap
                    // a platform AudioAttributes.Builder, reached through their builder field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        builder = new AttributesBuilderApi26(12);
                    } else {
                        builder = new AttributesBuilderImpl(12);
                    }

                    AudioAttributes.Builder attributesBuilder = (AudioAttributes.Builder) builder.builder;

                    String contentTypeKey = Habb89b46._se_v1("").intern();
                    Object ctObj = map.get(contentTypeKey);
                    if (ctObj != null) {
                        int contentType = ((Integer) map.get(contentTypeKey)).intValue();
                        attributesBuilder.setContentType(contentType);
                    }

                    String flagsKey = Habb89b46._se_v1("").intern();
                    Object flagsObj = map.get(flagsKey);
                    if (flagsObj != null) {
                        int flags = ((Integer) map.get(flagsKey)).intValue();
                        attributesBuilder.setFlags(flags);
                    }

                    String legacyKey = Habb89b46._se_v1("").intern();
                    Object legacyObj = map.get(legacyKey);
                    if (legacyObj != null) {
                        int legacy = ((Integer) map.get(legacyKey)).intValue();
                        // The legacy stream type is set through the wrapper rather than the
                        // platform builder.
                        builder.setLegacyStreamType(legacy);
                    }

                    // The built implementation is placed in field a of a new
                    // AudioAttributesCompat, which replaces the default attributes for this
                    // request.
                    AudioAttributesImpl attrImpl = (AudioAttributesImpl) builder.build();
                    AudioAttributesCompat compat = new AudioAttributesCompat();
                    compat.a = attrImpl;
                    attrs = compat;
                }

                String acceptKey = Habb89b46._se_v1("").intern();
                Object acceptObj = raw.get(acceptKey);
                // A missing entry means delayed focus is not accepted.
                boolean acceptsDelayed = acceptObj != null
                        ? ((Boolean) raw.get(acceptKey)).booleanValue()
                        : false;

                // Stored before the platform call; while it stays set, further requestFocus calls
                // return true without a new request.
                this.focusRequest = new FocusRequestHolder(
                        focusGain,
                        listener,
                        handler,
                        attrs,
                        acceptsDelayed
                );

                AudioManager manager = this.audioManager;
                if (manager == null) {
                    Errors.fail(Habb89b46._se_v1("").intern());
                    return false;
                }

                // On API 26 and later the holder's AudioFocusRequest goes through PigeonWrap.
                // Older releases use the deprecated three-argument requestAudioFocus, with
                // attrs.a.a() as the stream type and the gain as the duration hint.
                int result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? PigeonWrap.requestFocus(manager, (AudioFocusRequest) this.focusRequest.request)
                        : manager.requestAudioFocus(
                                this.focusRequest.listener,
                                attrs.a.a(),
                                focusGain
                        );

                boolean granted = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
                if (granted) {
                    // The null checks keep each receiver registered only once across repeated
                    // grants; release clears them, so the next grant registers fresh ones.
                    if (this.noisyReceiver == null) {
                        noisyReceiver = new AudioReceiver(this, 0);
                        String action = Habb89b46._se_v1("").intern();

                        ReceiverRegistrar.registerReceiver(
                                this.context,
                                noisyReceiver,
                                new IntentFilter(action)
                        );
                    }

                    if (this.headsetReceiver == null) {
                        headsetReceiver = new AudioReceiver(this, 1);
                        String action = Habb89b46._se_v1("").intern();

                        ReceiverRegistrar.registerReceiver(
                                this.context,
                                this.headsetReceiver,
                                new IntentFilter(action)
                        );
                    }
                }

                return granted;

            default:
                Errors.fail(
                        ConfigUtil.formatMessage(focusGain, Habb89b46._se_v1("").intern())
                );
                return false;
        }
    }
}
