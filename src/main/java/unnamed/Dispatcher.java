/*
 * Bundles several unrelated helpers into one class. The integer kind set by each constructor fixes
 * which helper an instance is, and four untyped slots hold that helper's state. Depending on the
 * constructor, an instance decodes two kinds of bitmap subtitle packets into positioned cues,
 * picks a weighted candidate while honoring timed exclusions, wraps action-mode callbacks so modes
 * and menus are adapted once and reused, sends messages or method calls over a named channel,
 * builds spannable text, or steps suspendable emit and job routines. Methods cast the slots to the
 * types their matching constructor stored, so an instance must only be used through the methods of
 * its own kind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.LocaleSpan;
import android.text.style.TtsSpan;
import android.text.style.URLSpan;
import android.util.Pair;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import apkmanager.stringen.v1.StringDecoder;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.Inflater;

import kotlin.ResultKt;
import kotlin.Unit;

public final class Dispatcher implements SubtitleParser, ResultCallback, ResultListener, ActionModeBridge {
    /**
     * Set once by each constructor. Only the first constructor, getType and parseSubtitleChunk
     * branch on it; every other method assumes the slot layout of the constructor it belongs to.
     */
    public final int kind;
    /**
     * The four slots change meaning with kind. Methods cast them without checks, so calling a
     * method on an instance built for another kind fails with a ClassCastException, or with a
     * NullPointerException when the slot was never set.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    public Dispatcher(int kind) {
        this.kind = kind;
        // Kind 7 sets up a list and two maps for snapshot, releaseAll and snapshotValues. Kind 10
        // sets up two readers and the state used by the segment branch of parseSubtitleChunk. Kind
        // 12 sets up the store that libraryFile reads. Any other value gets the exclusion maps,
        // the selection cache and the random source that selectWeighted and filterAvailable
        // expect.
        switch (kind) {
            case 7:
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                this.tertiary = new HashMap();
                break;
            case 10:
                this.primary = new BitReader();
                this.secondary = new BitReader();
                this.tertiary = new SubtitleState();
                break;
            case 12:
                SubtitleStore store = new SubtitleStore();
                ConstantsHolder holder = new ConstantsHolder(21);
                this.primary = new HashSet();
                this.secondary = store;
                this.tertiary = holder;
                break;
            default:
                this.tertiary = new HashMap();
                this.quaternary = new Random();
                this.primary = new HashMap();
                this.secondary = new HashMap();
                break;
        }
    }

    /**
     * Every kind reports 2; the switch has no branch that returns anything else.
     */
    @Override
    public int getType() {
        switch (kind) {
            case 10:
                return 2;
            default:
                return 2;
        }
    }

    /**
     * Leaves all four slots null. That suits methods that fill slots themselves, such as success
     * and error.
     */
    public Dispatcher(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * The two flag arrays are sized by planeSpec.count, so they have one entry per counted plane.
     * They start all false, while the caller's negativeRanges array is stored as given.
     */
    public Dispatcher(PlaneSpec planeSpec, boolean[] negativeRanges) {
        this.kind = 11;
        this.primary = planeSpec;
        this.secondary = negativeRanges;
        int planeCount = planeSpec.count;
        this.tertiary = new boolean[planeCount];
        this.quaternary = new boolean[planeCount];
    }

    /**
     * Keeps the application context rather than the passed one when a context exists. Only a null
     * context gets the fallback in quaternary, so exactly one of primary and quaternary ends up
     * describing the source.
     */
    public Dispatcher(Context applicationContext) {
        this.kind = 2;
        this.primary = (applicationContext == null) ? null : applicationContext.getApplicationContext();
        this.tertiary = ConstantsHolder.defaultValue;
        if (applicationContext == null) {
            this.quaternary = FallbackHolder.fallback;
        }
    }

    /**
     * Slots for action-mode wrapping: primary is the wrapped callback, secondary the context used
     * for every wrapper, tertiary the list that getOrCreateMode searches, and quaternary the weak
     * cache that maps original menus to their wrappers.
     */
    public Dispatcher(Context context, ActionMode.Callback callback) {
        this.kind = 14;
        this.secondary = context;
        this.primary = callback;
        this.tertiary = new ArrayList();
        this.quaternary = new WeakMenuCache(0);
    }

    /**
     * Reads a table-encoded glyph list. For each entry it stores the entry's code point as chars
     * and registers the entry in a CharMap keyed by that code point.
     */
    public Dispatcher(Typeface typeface, ViewHolder metadataList) {
        this.kind = 8;
        this.quaternary = typeface;
        this.primary = metadataList;
        this.tertiary = new CharMap(1024);
        // Field 6 holds the items vector. Offset 0 means the field is absent and the count becomes
        // 0. Otherwise the int at the field's position is a relative offset to the vector, and the
        // int stored there is the vector's length.
        int itemsOffset = metadataList.offset(6);
        int itemCount;
        if (itemsOffset != 0) {
            final int itemsStart = itemsOffset + metadataList.position;
            itemCount = ((ByteBuffer) metadataList.buffer).getInt(itemsStart + ((ByteBuffer) metadataList.buffer).getInt(itemsStart));
        } else {
            itemCount = 0;
        }
        // Two chars are reserved per entry so that a code point needing a surrogate pair fits. A
        // code point in the basic plane fills only the first slot and leaves the second as zero.
        this.secondary = new char[itemCount * 2];
        int countOffset = metadataList.offset(6);
        int count;
        if (countOffset != 0) {
            int countStart = countOffset + metadataList.position;
            count = ((ByteBuffer) metadataList.buffer).getInt(countStart + ((ByteBuffer) metadataList.buffer).getInt(countStart));
        } else {
            count = 0;
        }
        for (int j = 0; j < count; ++j) {
            final GlyphEntry entry = new GlyphEntry(this, j);
            final TableReader item = entry.table();
            int idOffset = item.offset(4);
            int codepoint;
            if (idOffset != 0) {
                codepoint = ((ByteBuffer) item.buffer).getInt(idOffset + item.position);
            } else {
                codepoint = 0;
            }
            // Character.toChars throws IllegalArgumentException when the stored value is not a
            // valid code point.
            Character.toChars(
                    codepoint, (char[]) this.secondary, j * 2);
            final TableReader countItem = entry.table();
            int codepointsOffset = countItem.offset(16);
            int codepointCount;
            if (codepointsOffset != 0) {
                final int codepointsStart = codepointsOffset + countItem.position;
                codepointCount = ((ByteBuffer) countItem.buffer).getInt(codepointsStart + ((ByteBuffer) countItem.buffer).getInt(codepointsStart));
            } else {
                codepointCount = 0;
            }
            // Each entry must carry at least one element in its field-16 vector; an empty or
            // absent vector makes construction fail.
            if (codepointCount <= 0) {
                ArgChecks.fail(StringDecoder._se_v1("").intern());
                throw null;
            }
            final CharMap charMap = (CharMap) this.tertiary;
            final TableReader lengthItem = entry.table();
            int lengthOffset = lengthItem.offset(16);
            int length;
            if (lengthOffset != 0) {
                int lengthStart = lengthOffset + lengthItem.position;
                length = ((ByteBuffer) lengthItem.buffer).getInt(lengthStart + ((ByteBuffer) lengthItem.buffer).getInt(lengthStart));
            } else {
                length = 0;
            }
            // Adds the entry with range 0 to length minus one. For a vector of 3 elements that is
            // indices 0 to 2.
            charMap.add(entry, 0, length - 1);
        }
    }

    /**
     * The routing listener keeps a reference back to this instance. It is registered on the track
     * with a handler created here, so routing callbacks are delivered through that handler.
     */
    public Dispatcher(AudioTrack track, AttributesBuilderImpl attributes) {
        this.kind = 1;
        this.primary = track;
        this.secondary = attributes;
        Handler handler = HexUtils.createHandler(null);
        this.tertiary = handler;
        RoutingListener listener = new RoutingListener(this);
        this.quaternary = listener;
        track.addOnRoutingChangedListener(listener, handler);
    }

    /**
     * Channel sender: primary is the channel name, secondary the messenger, tertiary the codec
     * used to encode payloads and method calls, and quaternary an optional task queue that
     * setHandler passes along.
     */
    public Dispatcher(HttpClient messenger, String name, RequestConfig codec, UriHelper taskQueue) {
        this.kind = 4;
        this.secondary = messenger;
        this.primary = name;
        this.tertiary = codec;
        this.quaternary = taskQueue;
    }

    /**
     * The state object is created with true and attached to no parent before it is stored. runJob
     * later reads it to decide whether to emit and then completes it; primary is the lock that
     * serializes those runs.
     */
    public Dispatcher(ChannelSource channelSource, List list) {
        this.kind = 6;
        this.tertiary = channelSource;
        this.primary = new AsyncLock();
        final ChannelState state = new CompletableState(true);
        state.attachParent(null);
        this.secondary = state;
        this.quaternary = ListUtils.toList(list);
    }

    /**
     * A null item list becomes the shared empty list, so primary is never null for this kind.
     */
    public Dispatcher(PackedList items, ValueProvider first, ValueProvider second, final ValueProvider third) {
        this.kind = 9;
        ArrayFactory list;
        if (items != null) {
            list = ArrayFactory.copyOf(items);
        } else {
            IndexedIterator unusedIterator = ArrayFactory.emptyIterator;
            list = PackedList.EMPTY;
        }
        this.primary = list;
        this.secondary = first;
        this.tertiary = second;
        this.quaternary = third;
    }

    /**
     * Stores the arguments as given, with no validation.
     */
    public Dispatcher(String name, String[] values, String optionalName, ItemExtras extras) {
        this.kind = 15;
        this.primary = name;
        this.tertiary = values;
        this.secondary = optionalName;
        this.quaternary = extras;
    }

    /**
     * Parses a text header taken from the first list element, decoded as UTF-8. It reads the
     * colour table and the plane size that the default branch of parseSubtitleChunk needs before
     * it can render anything. The list must hold at least one byte array.
     */
    public Dispatcher(List list) {
        this.kind = 16;
        this.primary = new BitReader();
        this.secondary = new BitReader();
        final PgsFrameState frameState = new PgsFrameState();
        this.tertiary = frameState;
        String header = new String((byte[]) list.get(0), StandardCharsets.UTF_8).trim();
        String unusedLabel = HexUtils.label;
        // The limit of -1 keeps trailing empty pieces, so a header that ends in a separator still
        // yields an empty last line, which matches neither prefix.
        String[] lines = header.split(StringDecoder._se_v1("").intern(), -1);
        int lineIndex = 0;
        for (int length = lines.length; lineIndex < length; ++lineIndex) {
            final String line = lines[lineIndex];
            // Lines matching neither prefix are ignored, so unknown header entries do not stop
            // parsing.
            boolean isPaletteLine = line.startsWith(StringDecoder._se_v1("").intern());
            String tag = StringDecoder._se_v1("").intern();
            if (isPaletteLine) {
                // The first 9 characters of the line are the prefix and are skipped. The rest is
                // split into entries and parsed as hexadecimal, so an entry of ff0000 becomes
                // 16711680.
                final String[] paletteEntries = line.substring(9).split(StringDecoder._se_v1("").intern(), -1);
                frameState.palette = new int[paletteEntries.length];
                for (int i = 0; i < paletteEntries.length; ++i) {
                    int[] palette = frameState.palette;
                    int value;
                    try {
                        // A bad entry is logged and stored as 0, so the palette keeps one slot per
                        // listed entry and later indices still line up.
                        value = Integer.parseInt(paletteEntries[i].trim(), 16);
                    }
                    catch (RuntimeException ex) {
                        BackEventMapper.warnWithError(tag, StringDecoder._se_v1("").intern(), ex);
                        value = 0;
                    }
                    palette[i] = value;
                }
            }
            else if (line.startsWith(StringDecoder._se_v1("").intern())) {
                // The first 6 characters are the prefix. The remainder must split into exactly two
                // numbers, width then height; any other count only logs a warning and leaves
                // hasSize false.
                final String[] sizeParts = line.substring(6).trim().split(StringDecoder._se_v1("").intern(), -1);
                if (sizeParts.length != 2) {
                    BackEventMapper.warn(tag, new StringBuilder(StringDecoder._se_v1("").intern()).append(line).append(StringDecoder._se_v1("").intern()).toString());
                }
                else {
                    try {
                        // hasSize becomes true only after both numbers parse. If the height fails,
                        // the width may already be set, but hasSize stays false and the frame is
                        // never rendered.
                        frameState.planeWidth = Integer.parseInt(sizeParts[0]);
                        frameState.planeHeight = Integer.parseInt(sizeParts[1]);
                        frameState.hasSize = true;
                    }
                    catch (RuntimeException ex) {
                        BackEventMapper.warnWithError(tag, StringDecoder._se_v1("").intern(), ex);
                    }
                }
            }
        }
    }

    /**
     * A channel created with Integer.MAX_VALUE as its first argument is stored in tertiary. The
     * completion callback is registered only when the scope's context holds a job under jobKey;
     * without a job nothing is hooked.
     */
    public Dispatcher(ScopeRef scope, SessionOwner lifecycleOwner, ReduceOperation operation, SuspendTaskRunner suspendTaskRunner) {
        this.kind = 13;
        this.primary = scope;
        this.secondary = suspendTaskRunner;
        this.tertiary = MediaUtils.createChannel(Integer.MAX_VALUE, null, 6);
        this.quaternary = new AttributesBuilderImpl(11);
        final JobHandle jobHandle = (JobHandle) scope.context().get(ConstantsHolder.jobKey);
        if (jobHandle != null) {
            final SessionHandler sessionHandler = new SessionHandler(lifecycleOwner, this, operation);
            ((ChannelState) jobHandle).onCompletion(true, new SessionCallback(sessionHandler));
        }
    }

    // Removes every entry whose expiry time is not after now.
    public static void removeExpired(long now, final HashMap hashMap) {
        // Keys are gathered first and removed in a second pass, because removing from a HashMap
        // while iterating its entry set throws ConcurrentModificationException. A value equal to
        // now counts as expired.
        final ArrayList expired = new ArrayList();
        for (Map.Entry next : (Set<Map.Entry>) hashMap.entrySet()) {
            if ((Long) next.getValue() <= now) {
                expired.add(next.getKey());
            }
        }
        // Map values are expiry times on the same clock as now. Removal works on the caller's map
        // in place.
        for (int i = 0; i < expired.size(); ++i) {
            hashMap.remove(expired.get(i));
        }
    }

    /**
     * Both exclusion maps are pruned against elapsedRealtime first, so an exclusion lasts only
     * until its stored time. A candidate is kept only when neither its location nor its priority
     * is still excluded. Order is preserved.
     */
    public ArrayList filterAvailable(final List list) {
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final HashMap excludedLocations = (HashMap) this.primary;
        removeExpired(elapsedRealtime, excludedLocations);
        final HashMap excludedPriorities = (HashMap) this.secondary;
        removeExpired(elapsedRealtime, excludedPriorities);
        final ArrayList available = new ArrayList();
        for (int i = 0; i < list.size(); ++i) {
            final Candidate candidate = (Candidate) list.get(i);
            // Either exclusion alone is enough to drop a candidate.
            if (!excludedLocations.containsKey(candidate.location) && !excludedPriorities.containsKey(candidate.priority)) {
                available.add(candidate);
            }
        }
        return available;
    }

    /**
     * Create and prepare share the weak menu cache, so the callback sees the same wrapper object
     * for the same original menu across both calls.
     */
    @Override
    public boolean onCreateActionMode(final ModeId key, final Menu menu) {
        final ActionMode.Callback callback = (ActionMode.Callback) this.primary;
        final ModeItem wrappedMode = this.getOrCreateMode(key);
        final WeakMenuCache weakMenuCache = (WeakMenuCache) this.quaternary;
        // The cast to ViewController below requires the incoming menu to be of that type.
        final Menu cachedMenu = (Menu) weakMenuCache.get(menu);
        Menu wrappedMenu;
        if (cachedMenu != null) {
            wrappedMenu = cachedMenu;
        }
        else {
            wrappedMenu = new MenuWrapper((Context) this.secondary, (ViewController) menu);
            weakMenuCache.put(menu, wrappedMenu);
        }
        return callback.onCreateActionMode(wrappedMode, wrappedMenu);
    }

    /**
     * Unlike menus, a new item wrapper is built on every click rather than cached.
     */
    @Override
    public boolean onActionItemClicked(final ModeId key, final MenuItem menuItem) {
        return ((ActionMode.Callback) this.primary).onActionItemClicked(this.getOrCreateMode(key), new MenuItemWrapper((Context) this.secondary, (MenuItemHandle) menuItem));
    }

    /**
     * Stores a constant marker in primary, the message in secondary and the details in quaternary,
     * overwriting earlier contents. A later reader tells the outcome apart by those slots.
     */
    @Override
    public void error(Object details, String message) {
        this.primary = StringDecoder._se_v1("").intern();
        this.secondary = message;
        this.quaternary = details;
    }

    /**
     * Same wrapping as onCreateActionMode, so a menu first seen here is cached for later calls
     * too.
     */
    @Override
    public boolean onPrepareActionMode(final ModeId key, final Menu menu) {
        final ActionMode.Callback callback = (ActionMode.Callback) this.primary;
        final ModeItem wrappedMode = this.getOrCreateMode(key);
        final WeakMenuCache weakMenuCache = (WeakMenuCache) this.quaternary;
        final Menu cachedMenu = (Menu) weakMenuCache.get(menu);
        Menu wrappedMenu;
        if (cachedMenu != null) {
            wrappedMenu = cachedMenu;
        }
        else {
            wrappedMenu = new MenuWrapper((Context) this.secondary, (ViewController) menu);
            weakMenuCache.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu);
    }

    @Override
    public void onDestroyActionMode(final ModeId key) {
        ((ActionMode.Callback) this.primary).onDestroyActionMode(this.getOrCreateMode(key));
    }

    /**
     * Text is in primary, an optional list of span ranges in quaternary, a link target in tertiary
     * and a language tag in secondary. Span offsets are used as stored; a range outside the text
     * makes setSpan throw IndexOutOfBoundsException.
     */
    public SpannableString buildSpannable() {
        if ((String) this.primary == null) {
            return null;
        }
        final SpannableString spannableString = new SpannableString((String) this.primary);
        final List list = (List) this.quaternary;
        if (list != null) {
            for (final SpanRange spanRange : (List<SpanRange>) list) {
                // Ordinal 0 adds a text-to-speech span with a fixed type. Ordinal 1 casts the
                // range to its locale form and adds a locale span. Any other ordinal is skipped.
                final int spanType = ConfigUtil.ordinalOf(spanRange.type);
                if (spanType != 0) {
                    if (spanType != 1) {
                        continue;
                    }
                    spannableString.setSpan(new LocaleSpan(Locale.forLanguageTag(((LocaleSpanRange) spanRange).languageTag)), spanRange.start, spanRange.end, 0);
                }
                else {
                    spannableString.setSpan(new TtsSpan.Builder(StringDecoder._se_v1("").intern()).build(), spanRange.start, spanRange.end, 0);
                }
            }
        }
        // The link and the language tag each cover the whole text, from 0 to its length, and are
        // added only when non-empty.
        if ((String) this.tertiary != null && !((String) this.tertiary).isEmpty()) {
            spannableString.setSpan(new URLSpan((String) this.tertiary), 0, ((String) this.primary).length(), 0);
        }
        if ((String) this.secondary != null && !((String) this.secondary).isEmpty()) {
            spannableString.setSpan(new LocaleSpan(Locale.forLanguageTag((String) this.secondary)), 0, ((String) this.primary).length(), 0);
        }
        return spannableString;
    }

    /**
     * A suspendable routine written as a state machine. Label 0 starts a publish block when the
     * pending list is non-empty, or a plain load otherwise. Labels 1 and 2 resume those two paths
     * with their result, and both paths end by emitting the emission to the source's output.
     */
    public Object emitUpdate(final Resumable resumable) {
        final ChannelSource channelSource = (ChannelSource) this.tertiary;
        EmitContinuation continuation;
        resolve: {
            // A continuation passed back in with the top bit set in its label is being resumed.
            // The bit is cleared and the same object is reused; any other argument gets a new
            // continuation wrapping the caller.
            if (resumable instanceof EmitContinuation) {
                continuation = (EmitContinuation) resumable;
                int flags = continuation.label;
                if ((flags & Integer.MIN_VALUE) != 0) {
                    continuation.label = flags - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            continuation = new EmitContinuation(this, resumable);
        }
        Object result = continuation.result;
        final Object coroutine_SUSPENDED = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        int label = continuation.label;
        Emission emission;
        // The label is stored before each call, so that if the call suspends, resumption returns
        // here and follows the matching branch.
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            final List list = (List) this.quaternary;
            // A null list takes the same path as an empty one.
            if (list != null && !list.isEmpty()) {
                final InitRunner runner = channelSource.runner();
                final PublishBlock publishBlock = new PublishBlock(channelSource, this, null);
                continuation.label = 2;
                result = runner.run(publishBlock, continuation);
                if (result == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
                emission = (Emission) result;
            }
            else {
                continuation.label = 1;
                result = ChannelSource.load(channelSource, false, continuation);
                if (result == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
                emission = (Emission) result;
            }
        }
        else if (label == 1) {
            ResultKt.throwOnFailure(result);
            emission = (Emission) result;
        }
        else {
            if (label != 2) {
                StateChecks.fail(StringDecoder._se_v1("").intern());
                return null;
            }
            ResultKt.throwOnFailure(result);
            emission = (Emission) result;
        }
        // Reached only with a result in hand; a suspended call returned earlier with the
        // suspension marker.
        channelSource.output.emit(emission);
        return Unit.INSTANCE;
    }

    /**
     * Visits every value in the secondary map and passes each to ConfigUtil.check, keeping
     * nothing.
     */
    public void releaseAll() {
        for (Object value : ((HashMap) this.secondary).values()) {
            ConfigUtil.check(value);
        }
    }

    /**
     * Linear search by identity of the wrapped key. The first match is reused, so each key gets at
     * most one wrapper per instance. The list grows by one entry for each new key.
     */
    public ModeItem getOrCreateMode(final ModeId key) {
        final ArrayList list = (ArrayList) this.tertiary;
        for (int size = list.size(), i = 0; i < size; ++i) {
            final ModeItem mode = (ModeItem) list.get(i);
            if (mode != null && mode.wrapped == key) {
                return mode;
            }
        }
        final ModeItem created = new ModeItem((Context) this.secondary, key);
        list.add(created);
        return created;
    }

    /**
     * Same checks as releaseAll, but also returns the values in map iteration order as a new list.
     */
    public ArrayList snapshotValues() {
        final ArrayList list = new ArrayList();
        for (Object value : ((HashMap) this.secondary).values()) {
            ConfigUtil.check(value);
            list.add(value);
        }
        return list;
    }

    /**
     * The empty check runs outside the lock and returns the shared immutable empty list. Otherwise
     * the copy is taken while holding the list's monitor, and the caller gets its own list.
     */
    public List snapshot() {
        if (((ArrayList) this.primary).isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        synchronized (this.primary) {
            return new ArrayList((ArrayList) this.primary);
        }
    }

    /**
     * Throws NullPointerException before building the path if the store slot is null.
     */
    public File libraryFile(final Context context) {
        final SubtitleStore secondary = (SubtitleStore) this.secondary;
        secondary.getClass();
        // System.mapLibraryName turns a bare library name into the platform file name, for example
        // foo into libfoo.so on Android. The file sits in a private app directory that getDir
        // creates when missing.
        final String libraryName = System.mapLibraryName(StringDecoder._se_v1("").intern());
        return new File(context.getDir(StringDecoder._se_v1("").intern(), Context.MODE_PRIVATE), libraryName);
    }

    /**
     * The message is always formatted with Locale.US so numbers look the same on every device, but
     * it is passed on only when quaternary is non-null.
     */
    public void log(final String format, final Object... args) {
        final String message = String.format(Locale.US, format, args);
        if ((StateChecks) this.quaternary != null) {
            FlutterJNI.a(message);
        }
    }

    // Runs emitUpdate under the lock while the job is still active, then completes the job.
    public Object runJob(final Resumable resumable) {
        // Suspension points are labels 1 and 2: after taking the lock, and after emitUpdate. Every
        // path that holds the lock unlocks it before returning or rethrowing, including failures
        // raised while resuming.
        try {
            final ChannelState channelState = (CompletableState) this.secondary;
            RunJobContinuation continuation;
            prepare: {
                // Same resumption rule as emitUpdate: a set top bit marks a reused continuation
                // and is cleared.
                if (resumable instanceof RunJobContinuation) {
                    continuation = (RunJobContinuation) resumable;
                    int flags = continuation.label;
                    if ((flags & Integer.MIN_VALUE) != 0) {
                        continuation.label = flags - Integer.MIN_VALUE;
                        break prepare;
                    }
                }
                continuation = new RunJobContinuation(this, resumable);
            }
            final Object result = continuation.result;
            final Object coroutine_SUSPENDED = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
            int label = continuation.label;
            AsyncLock mutex;
            Throwable error;
            finish: {
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            mutex = continuation.lock;
                            try {
                                ResultKt.throwOnFailure(result);
                                break finish;
                            } catch (Throwable caught) {
                                error = caught;
                                mutex.unlock(null);
                                throw error;
                            }
                        }
                        StateChecks.fail(StringDecoder._se_v1("").intern());
                        return null;
                    }
                    mutex = continuation.lock;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // Work proceeds only when the state is a ClosedSignal; any other state returns
                    // at once without touching the lock.
                    if (!(channelState.state() instanceof ClosedSignal)) {
                        return Unit.INSTANCE;
                    }
                    // The lock is stored in the continuation before the attempt, so a resumed run
                    // at label 1 or 2 can release the same lock.
                    mutex = (AsyncLock) this.primary;
                    continuation.lock = mutex;
                    continuation.label = 1;
                    if (mutex.lock(continuation) == coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED;
                    }
                }
                Unit unit;
                try {
                    // The state is checked again under the lock, because another run may have
                    // changed it while this one waited. If it no longer matches, the lock is
                    // released and nothing is emitted.
                    if (channelState.state() instanceof ClosedSignal) {
                        continuation.lock = mutex;
                        continuation.label = 2;
                        if (this.emitUpdate(continuation) == coroutine_SUSPENDED) {
                            return coroutine_SUSPENDED;
                        }
                        break finish;
                    }
                    unit = Unit.INSTANCE;
                } catch (Throwable caught) {
                    error = caught;
                    mutex.unlock(null);
                    throw error;
                }
                mutex.unlock(null);
                return unit;
            }
            // Completion with Unit happens while the lock is still held. The lock is released
            // afterwards, or before rethrowing if completion throws.
            Unit unit;
            try {
                unit = Unit.INSTANCE;
                channelState.complete(unit);
            } catch (Throwable caught) {
                error = caught;
                mutex.unlock(null);
                throw error;
            }
            mutex.unlock(null);
            return unit;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Picks among the first priority group at random by weight and remembers the choice per group.
    public Candidate selectWeighted(final List list) {
        // The cache is keyed by the list of location and weight pairs for the top group. The same
        // group content returns the earlier pick instead of drawing again.
        final HashMap selections = (HashMap) this.tertiary;
        final ArrayList available = this.filterAvailable(list);
        // Zero candidates give null and one candidate is returned directly, without sorting or
        // drawing.
        if (available.size() < 2) {
            return (Candidate) BackEventMapper.firstOrDefault(available, null);
        }
        // After sorting, the group is the leading run of candidates that share the first
        // candidate's priority.
        Collections.sort(available, new CandidateComparator(1));
        final ArrayList group = new ArrayList();
        int i = 0;
        final int priority = ((Candidate) available.get(0)).priority;
        int n = 0;
        // The loop stops at the first candidate with a different priority. If the group then has
        // one member, that member is returned without caching.
        while (n < available.size()) {
            final Candidate candidate = (Candidate) available.get(n);
            if (priority == candidate.priority) {
                group.add(new Pair(candidate.location, Integer.valueOf(candidate.weight)));
                ++n;
                continue;
            }
            if (group.size() == 1) {
                return (Candidate) available.get(0);
            }
            break;
        }
        // Pairs compare by content, so a new but equal group list finds the cached pick.
        final Candidate cached = (Candidate) selections.get(group);
        if (cached == null) {
            final List subList = available.subList(0, group.size());
            int total = 0;
            for (int k = 0; k < subList.size(); ++k) {
                total += ((Candidate) subList.get(k)).weight;
            }
            // The draw lies in [0, total), and each candidate owns a slice as wide as its weight.
            // With weights 3 and 1, the total is 4: draws 0 to 2 pick the first and draw 3 picks
            // the second. If every weight is zero, nextInt throws IllegalArgumentException.
            final int target = ((Random) this.quaternary).nextInt(total);
            int cumulative = 0;
            Candidate selected;
            while (true) {
                // Taken only if the draw is never below the running sum; the last candidate is
                // then used.
                if (i >= subList.size()) {
                    selected = (Candidate) BackEventMapper.last(subList);
                    break;
                }
                selected = (Candidate) subList.get(i);
                cumulative += selected.weight;
                if (target < cumulative) {
                    break;
                }
                ++i;
            }
            // The pick is remembered for this group and returned again on every later call with
            // the same group.
            selections.put(group, selected);
            return selected;
        }
        return cached;
    }

    /**
     * Without a callback the encoded value is sent one way. With a callback the reply comes back
     * through a forwarder that holds both this instance and the callback.
     */
    public void sendMessage(final Object value, final ResultCallback6 callback) {
        if (callback == null) {
            ((HttpClient) this.secondary).send((String) this.primary, (ByteBuffer) ((RequestConfig) this.tertiary).encode(value));
        }
        else {
            ((HttpClient) this.secondary).sendWithReply((String) this.primary, (ByteBuffer) ((RequestConfig) this.tertiary).encode(value), new ResultForwarder(0, this, callback));
        }
    }

    /**
     * Only stores the value in tertiary; nothing else is notified.
     */
    @Override
    public void success(Object value) {
        this.tertiary = value;
    }

    // A method call goes to Dart as the method codec writes it: the name, then the arguments.
    public void success(String method, ArrayList args, Object callback) {
        ByteBuffer call = ((IntConfig) this.tertiary).encodeMethodCall(method, args);
        if (callback == null) {
            ((HttpClient) this.secondary).send((String) this.primary, call);
        }
        else {
            ((HttpClient) this.secondary).sendWithReply((String) this.primary, call, new ResultForwarder(0, this, (ResultCallback6) callback));
        }
    }

    /**
     * A null handler is passed through as null rather than wrapped. When a task queue was given at
     * construction, the registration includes it.
     */
    public void setHandler(BridgeCallback2 handler) {
        String name = (String) this.primary;
        UriHelper taskQueue = (UriHelper) this.quaternary;
        if (taskQueue != null) {
            ((HttpClient) this.secondary).setHandlerWithCallback(name, (handler != null) ? new ModuleRegistry(7, this, handler) : null, taskQueue);
        }
        else {
            ((HttpClient) this.secondary).setHandler(name, (handler != null) ? new ModuleRegistry(7, this, handler) : null);
        }
    }

    /**
     * Kind 10 reads a stream of typed segments and can yield several cues per chunk. Every other
     * kind reads one self-sized packet with control blocks and yields at most one cue. Both report
     * the cues to outcomeHandler once, before returning.
     */
    @Override
    public void parseSubtitleChunk(final byte[] data, final int offset, int length, final SubtitleSink options, final OutcomeHandler outcomeHandler) {
        switch (this.kind) {
            case 10: {
                final SubtitleState subtitleState = (SubtitleState) this.tertiary;
                final BitReader bitReader = (BitReader) this.secondary;
                final BitReader buffer = (BitReader) this.primary;
                // The reader covers exactly data[offset, offset + length).
                buffer.reset(data, offset + length);
                buffer.setPosition(offset);
                // The Inflater is created once and kept in quaternary, so later chunks reuse it.
                if ((Inflater) this.quaternary == null) {
                    this.quaternary = new Inflater();
                }
                // When inflation reports true, reading switches to the inflated bytes held by the
                // second reader.
                if (HexUtils.inflate(buffer, bitReader, (Inflater) this.quaternary)) {
                    buffer.reset(bitReader.data, bitReader.limit);
                }
                // Per-chunk state is reset first, so a frame left unfinished by an earlier chunk
                // never leaks into this one.
                subtitleState.planeWidth = 0;
                final int[] palette = subtitleState.palette;
                final BitReader bitmapData = subtitleState.bitmapData;
                subtitleState.planeHeight = 0;
                subtitleState.bitmapX = 0;
                subtitleState.bitmapY = 0;
                subtitleState.bitmapWidth = 0;
                subtitleState.bitmapHeight = 0;
                bitmapData.reset(0);
                subtitleState.paletteSet = false;
                final ArrayList<SubtitleCue> list = new ArrayList<SubtitleCue>();
                // Each segment is one type byte, a two-byte size, then size bytes of payload, so
                // fewer than 3 bytes left cannot start a segment.
                while (buffer.bytesLeft() >= 3) {
                    final int limit = buffer.limit;
                    final int type = buffer.readUnsignedByte();
                    final int size = buffer.readUnsignedShort();
                    final int end = buffer.position + size;
                    SubtitleCue subtitleCue;
                    // A segment that runs past the data ends parsing: the position jumps to the
                    // limit, the loop exits, and the segment is dropped.
                    if (end > limit) {
                        buffer.setPosition(limit);
                        subtitleCue = null;
                    }
                    else {
                        if (type != 128) {
                            switch (type) {
                                case 20: {
                                    // The payload is two header bytes plus 5-byte entries, so size
                                    // % 5 must be 2. For size 12 that gives 12 / 5 = 2 entries, 2
                                    // + 10 = 12 bytes. Any other size skips the segment and leaves
                                    // the palette flag as it was.
                                    if (size % 5 != 2) {
                                        break;
                                    }
                                    buffer.skipBytes(2);
                                    Arrays.fill(palette, 0);
                                    final int entries = size / 5;
                                    for (int l = 0; l < entries; ++l) {
                                        final int index = buffer.readUnsignedByte();
                                        final int luma = buffer.readUnsignedByte();
                                        final int cr = buffer.readUnsignedByte();
                                        final int cb = buffer.readUnsignedByte();
                                        final int alpha = buffer.readUnsignedByte();
                                        final double y = luma;
                                        final double crOffset = cr - 128;
                                        final double cbOffset = cb - 128;
                                        // Converts luma and chroma to RGB, clamps each channel to
                                        // 0..255, and puts alpha in the top byte. Luma 128 with
                                        // both chroma at 128 and alpha 255 gives 0xFF808080.
                                        // Chroma red of 255 pushes red to 306, which is clamped to
                                        // 255.
                                        palette[index] = HexUtils.constrain((int) (1.402 * crOffset + y), 0, 255) << 16 | alpha << 24
                                                | HexUtils.constrain((int) (y - 0.34414 * cbOffset - crOffset * 0.71414), 0, 255) << 8
                                                | HexUtils.constrain((int) (cbOffset * 1.772 + y), 0, 255);
                                    }
                                    subtitleState.paletteSet = true;
                                    break;
                                }
                                case 21: {
                                    if (size < 4) {
                                        break;
                                    }
                                    buffer.skipBytes(3);
                                    // Three bytes are skipped, then bit 0x80 of the flag byte
                                    // marks the first piece of a bitmap. Only a first piece
                                    // carries the length and dimensions, so later pieces just
                                    // append data.
                                    final boolean isFirst = (0x80 & buffer.readUnsignedByte()) != 0;
                                    int remaining = size - 4;
                                    if (isFirst) {
                                        if (remaining < 7) {
                                            break;
                                        }
                                        // The 24-bit length includes the 4 bytes of width and
                                        // height read next, so the pixel buffer is sized as that
                                        // length minus 4.
                                        int dataLength = buffer.readUnsignedInt24();
                                        if (dataLength < 4) {
                                            break;
                                        }
                                        subtitleState.bitmapWidth = buffer.readUnsignedShort();
                                        subtitleState.bitmapHeight = buffer.readUnsignedShort();
                                        dataLength -= 4;
                                        bitmapData.reset(dataLength);
                                        // 4 header bytes, 3 length bytes and 4 dimension bytes
                                        // come before the pixel data, hence size - 11.
                                        remaining = size - 11;
                                    }
                                    final int dataPosition = bitmapData.position;
                                    final int dataLimit = bitmapData.limit;
                                    // Copies only what still fits. Extra bytes are dropped, and a
                                    // piece before any first piece copies nothing because the
                                    // buffer limit is 0.
                                    if (dataPosition < dataLimit && remaining > 0) {
                                        final int min = Math.min(remaining, dataLimit - dataPosition);
                                        buffer.readBytes(bitmapData.data, dataPosition, min);
                                        bitmapData.setPosition(dataPosition + min);
                                    }
                                    break;
                                }
                                case 22:
                                    // 19 bytes cover plane width and height (4), 11 skipped bytes,
                                    // and bitmap x and y (4).
                                    if (size < 19) {
                                        break;
                                    }
                                    subtitleState.planeWidth = buffer.readUnsignedShort();
                                    subtitleState.planeHeight = buffer.readUnsignedShort();
                                    buffer.skipBytes(11);
                                    subtitleState.bitmapX = buffer.readUnsignedShort();
                                    subtitleState.bitmapY = buffer.readUnsignedShort();
                                    break;
                                default:
                                    break;
                            }
                            subtitleCue = null;
                        }
                        else {
                            int dataLimit;
                            // A cue is built only when the plane size, bitmap size and palette are
                            // all set and the pixel buffer was filled exactly to its limit. A
                            // partly received bitmap yields nothing.
                            if (subtitleState.planeWidth != 0 && subtitleState.planeHeight != 0 && subtitleState.bitmapWidth != 0 && subtitleState.bitmapHeight != 0
                                    && (dataLimit = bitmapData.limit) != 0 && bitmapData.position == dataLimit && subtitleState.paletteSet) {
                                bitmapData.setPosition(0);
                                final int pixelCount = subtitleState.bitmapWidth * subtitleState.bitmapHeight;
                                final int[] pixels = new int[pixelCount];
                                int pixel = 0;
                                while (pixel < pixelCount) {
                                    final int colorIndex = bitmapData.readUnsignedByte();
                                    int next;
                                    if (colorIndex != 0) {
                                        next = pixel + 1;
                                        pixels[pixel] = palette[colorIndex];
                                    }
                                    else {
                                        // A zero byte starts an escape. A following 0 writes no
                                        // pixel and just moves on, so it works as a separator.
                                        final int flags = bitmapData.readUnsignedByte();
                                        if (flags == 0) {
                                            continue;
                                        }
                                        // Bit 0x40 selects a 14-bit run and bit 0x80 reads an
                                        // explicit palette index; otherwise palette[0] is used.
                                        // For the bytes 00 4A 10, 0x4A has 0x40 set, so the run is
                                        // (0x0A << 8) | 0x10 = 2576 pixels of palette[0]. Runs are
                                        // cut at the pixel count.
                                        final int runLength = (flags & 0x40) == 0 ? flags & 0x3F : (flags & 0x3F) << 8 | bitmapData.readUnsignedByte();
                                        final int color = (flags & 0x80) == 0 ? palette[0] : palette[bitmapData.readUnsignedByte()];
                                        next = Math.min(runLength + pixel, pixelCount);
                                        Arrays.fill(pixels, pixel, next, color);
                                    }
                                    pixel = next;
                                }
                                final Bitmap bitmap = Bitmap.createBitmap(pixels, subtitleState.bitmapWidth, subtitleState.bitmapHeight, Bitmap.Config.ARGB_8888);
                                final float bitmapX = subtitleState.bitmapX;
                                final float planeWidth = subtitleState.planeWidth;
                                final float bitmapY = subtitleState.bitmapY;
                                final float planeHeight = subtitleState.planeHeight;
                                // Position and size are fractions of the plane. A bitmap at x 480
                                // on a plane 1920 wide has position 0.25.
                                final float widthFraction = subtitleState.bitmapWidth / planeWidth;
                                final float heightFraction = subtitleState.bitmapHeight / planeHeight;
                                subtitleCue = new SubtitleCue(null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0, Integer.MIN_VALUE,
                                        -3.4028235E38f, widthFraction, heightFraction, false, Color.BLACK, Integer.MIN_VALUE, 0.0f, 0);
                            }
                            else {
                                subtitleCue = null;
                            }
                            // Every end segment clears the frame state, whether or not a cue was
                            // built, so each frame needs a full new set of segments.
                            subtitleState.planeWidth = 0;
                            subtitleState.planeHeight = 0;
                            subtitleState.bitmapX = 0;
                            subtitleState.bitmapY = 0;
                            subtitleState.bitmapWidth = 0;
                            subtitleState.bitmapHeight = 0;
                            bitmapData.reset(0);
                            subtitleState.paletteSet = false;
                        }
                        // Always moves to the declared segment end, so payload bytes a branch left
                        // unread are skipped.
                        buffer.setPosition(end);
                    }
                    if (subtitleCue != null) {
                        list.add(subtitleCue);
                    }
                }
                // All cues found in this chunk are reported together in one event.
                outcomeHandler.accept(new CacheEvent(-9223372036854775807L, -9223372036854775807L, list));
                return;
            }
            default: {
                // Same setup as the segment branch: the reader covers the chunk, the Inflater is
                // reused, and inflated bytes replace the input when inflation reports true.
                final BitReader buffer = (BitReader) this.primary;
                buffer.reset(data, offset + length);
                buffer.setPosition(offset);
                final BitReader bitReader = (BitReader) this.secondary;
                final PgsFrameState frameState = (PgsFrameState) this.tertiary;
                if ((Inflater) this.quaternary == null) {
                    this.quaternary = new Inflater();
                }
                if (HexUtils.inflate(buffer, bitReader, (Inflater) this.quaternary)) {
                    buffer.reset(bitReader.data, bitReader.limit);
                }
                // Colours, bounds and both field offsets are cleared for each packet, but the
                // palette and plane size from the header persist.
                frameState.hasColors = false;
                frameState.bounds = null;
                frameState.topFieldOffset = -1;
                frameState.bottomFieldOffset = -1;
                final int available = buffer.bytesLeft();
                SubtitleCue subtitleCue;
                // The first two bytes must equal the whole packet length, including those two
                // bytes. A 288-byte chunk must start with 0x0120; any mismatch yields no cue.
                if (available >= 2 && buffer.readUnsignedShort() == available) {
                    final int[] palette = frameState.palette;
                    final String tag = StringDecoder._se_v1("").intern();
                    parse: {
                        if (palette == null) {
                            BackEventMapper.warn(tag, StringDecoder._se_v1("").intern());
                        }
                        else {
                            // Without a plane size the loop is skipped and the warning after it is
                            // logged. That warning is reached only this way, because the loop
                            // exits only through break parse.
                            if (frameState.hasSize) {
                                // Offsets inside the packet are relative to its first byte, which
                                // lies two bytes back. The next short is the offset of the first
                                // control block.
                                final int base = buffer.position - 2;
                                buffer.setPosition(buffer.readUnsignedShort() + base);
                                int handled = 0;
                                while (true) {
                                    int hasNext;
                                    if (buffer.bytesLeft() < 4) {
                                        hasNext = 0;
                                    }
                                    else {
                                        // Each block starts with 2 skipped bytes and a 2-byte
                                        // offset to the next block. A block that points to itself,
                                        // or past the data, is the last one.
                                        final int blockStart = buffer.position;
                                        buffer.skipBytes(2);
                                        final int nextBlock = buffer.readUnsignedShort() + base;
                                        // The block ends at the next block, or at the data limit
                                        // for the last one.
                                        if (nextBlock != blockStart && nextBlock < buffer.limit) {
                                            hasNext = 1;
                                        }
                                        else {
                                            hasNext = 0;
                                        }
                                        final int blockEnd = hasNext != 0 ? nextBlock : buffer.limit;
                                        int keepReading = 1;
                                        // Reads commands until the block ends or a command leaves
                                        // handled at 0. Command 255, an unknown command, or a
                                        // payload too short for commands 3 to 6 stops the block.
                                        while (buffer.position < blockEnd && keepReading != 0) {
                                            final int[] colors = frameState.colors;
                                            final int command = buffer.readUnsignedByte();
                                            // Commands 0 to 2 take no arguments and only keep the
                                            // loop going.
                                            if (command != 255) {
                                                switch (command) {
                                                    case 0:
                                                    case 1:
                                                    case 2:
                                                        handled = 1;
                                                        break;
                                                    case 3: {
                                                        if (buffer.bytesLeft() < 2) {
                                                            BackEventMapper.warn(tag, StringDecoder._se_v1("").intern());
                                                            handled = 0;
                                                            break;
                                                        }
                                                        // Four 4-bit indices map into the header palette,
                                                        // stored from colors[3] down to colors[0] in byte
                                                        // order.
                                                        final int first = buffer.readUnsignedByte();
                                                        final int second = buffer.readUnsignedByte();
                                                        colors[3] = PgsFrameState.paletteColor(frameState.palette, first >> 4);
                                                        colors[2] = PgsFrameState.paletteColor(frameState.palette, first & 0xF);
                                                        colors[1] = PgsFrameState.paletteColor(frameState.palette, second >> 4);
                                                        colors[0] = PgsFrameState.paletteColor(frameState.palette, second & 0xF);
                                                        frameState.hasColors = true;
                                                        handled = 1;
                                                        break;
                                                    }
                                                    case 4: {
                                                        if (buffer.bytesLeft() < 2) {
                                                            BackEventMapper.warn(tag, StringDecoder._se_v1("").intern());
                                                            handled = 0;
                                                            break;
                                                        }
                                                        // Alpha values need colours set earlier by command
                                                        // 3; without them the block stops.
                                                        if (!frameState.hasColors) {
                                                            BackEventMapper.warn(tag, StringDecoder._se_v1("").intern());
                                                            handled = 0;
                                                            break;
                                                        }
                                                        final int first = buffer.readUnsignedByte();
                                                        final int second = buffer.readUnsignedByte();
                                                        colors[3] = PgsFrameState.applyAlpha(colors[3], first >> 4);
                                                        colors[2] = PgsFrameState.applyAlpha(colors[2], first & 0xF);
                                                        colors[1] = PgsFrameState.applyAlpha(colors[1], second >> 4);
                                                        colors[0] = PgsFrameState.applyAlpha(colors[0], second & 0xF);
                                                        handled = 1;
                                                        break;
                                                    }
                                                    case 5: {
                                                        if (buffer.bytesLeft() < 6) {
                                                            BackEventMapper.warn(tag, StringDecoder._se_v1("").intern());
                                                            break;
                                                        }
                                                        final int xHigh = buffer.readUnsignedByte();
                                                        final int xMid = buffer.readUnsignedByte();
                                                        final int xLow = buffer.readUnsignedByte();
                                                        final int yHigh = buffer.readUnsignedByte();
                                                        final int yMid = buffer.readUnsignedByte();
                                                        final int yLow = buffer.readUnsignedByte();
                                                        // Two 12-bit values are packed into each 3 bytes,
                                                        // and right and bottom get + 1 so the Rect covers
                                                        // both edges. The bytes 01 20 3F give left (0x01 <<
                                                        // 4) | (0x20 >> 4) = 18 and right 0x03F + 1 = 64, a
                                                        // width of 46.
                                                        frameState.bounds = new Rect(xHigh << 4 | xMid >> 4, yHigh << 4 | yMid >> 4,
                                                                ((xMid & 0xF) << 8 | xLow) + 1,
                                                                ((yMid & 0xF) << 8 | yLow) + 1);
                                                        handled = 1;
                                                        break;
                                                    }
                                                    case 6:
                                                        // The top and bottom field offsets are read
                                                        // together; both must later differ from -1 to
                                                        // render.
                                                        if (buffer.bytesLeft() < 4) {
                                                            BackEventMapper.warn(tag, StringDecoder._se_v1("").intern());
                                                            break;
                                                        }
                                                        frameState.topFieldOffset = buffer.readUnsignedShort();
                                                        frameState.bottomFieldOffset = buffer.readUnsignedShort();
                                                        handled = 1;
                                                        break;
                                                    // An unknown command is logged and, with handled
                                                    // left at 0, stops the current block.
                                                    default:
                                                        ConfigUtil.logUnknown(command, StringDecoder._se_v1("").intern(), tag);
                                                        break;
                                                }
                                            }
                                            // Carries the command's outcome into the loop
                                            // condition, then clears handled so the next command
                                            // must set it again.
                                            keepReading = handled;
                                            handled = 0;
                                        }
                                        if (hasNext != 0) {
                                            buffer.setPosition(nextBlock);
                                        }
                                    }
                                    if (hasNext == 0) {
                                        break parse;
                                    }
                                    handled = 0;
                                }
                            }
                            BackEventMapper.warn(tag, StringDecoder._se_v1("").intern());
                        }
                    }
                    // Rendering needs the header palette and size, colours from command 3, bounds
                    // at least 2 by 2, and both field offsets. Anything missing gives no cue.
                    if (frameState.palette != null && frameState.hasSize && frameState.hasColors) {
                        final Rect bounds = frameState.bounds;
                        if (bounds != null && frameState.topFieldOffset != -1 && frameState.bottomFieldOffset != -1
                                && bounds.width() >= 2 && frameState.bounds.height() >= 2) {
                            final int width = bounds.width();
                            final int[] pixels = new int[bounds.height() * width];
                            final RunLengthReader runLengthReader = new RunLengthReader();
                            // The two interlaced fields are decoded from their own offsets into
                            // one shared pixel array; true marks the top field.
                            buffer.setPosition(frameState.topFieldOffset);
                            runLengthReader.readFrom(buffer);
                            frameState.renderField(runLengthReader, true, bounds, pixels);
                            buffer.setPosition(frameState.bottomFieldOffset);
                            runLengthReader.readFrom(buffer);
                            frameState.renderField(runLengthReader, false, bounds, pixels);
                            final Bitmap bitmap = Bitmap.createBitmap(pixels, bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
                            // Position and size are fractions of the plane size parsed from the
                            // header, so a left edge of 360 on a plane 720 wide is 0.5.
                            final float position = (float) bounds.left / frameState.planeWidth;
                            final float line = (float) bounds.top / frameState.planeHeight;
                            final float widthFraction = (float) bounds.width() / frameState.planeWidth;
                            final float heightFraction = (float) bounds.height() / frameState.planeHeight;
                            subtitleCue = new SubtitleCue(null, null, null, bitmap, line, 0, 0, position, 0, Integer.MIN_VALUE,
                                    -3.4028235E38f, widthFraction, heightFraction, false, Color.BLACK, Integer.MIN_VALUE, 0.0f, 0);
                        }
                        else {
                            subtitleCue = null;
                        }
                    }
                    else {
                        subtitleCue = null;
                    }
                }
                else {
                    subtitleCue = null;
                }
                PackedList cues;
                if (subtitleCue != null) {
                    cues = ArrayFactory.of(subtitleCue);
                }
                else {
                    IndexedIterator unusedIterator = ArrayFactory.emptyIterator;
                    cues = PackedList.EMPTY;
                }
                // Exactly one event is reported per packet, holding either the single cue or the
                // shared empty list.
                outcomeHandler.accept(new CacheEvent(-9223372036854775807L, 5000000L, cues));
                return;
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable is rethrown
        // unchanged, and the declared return type lets callers write throw.
        throw (T) thrown;
    }
}
