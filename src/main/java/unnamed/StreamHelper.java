/*
 * Packs several unrelated roles into three loosely typed fields, position, extra and holder, whose
 * meaning depends on which constructor or method filled them. As a map builder, holder is an
 * Object array of key/value slots and position the entry count, filled by put and putAll and
 * finished by buildResult. As a thread runner, start fills holder and extra with a HandlerThread
 * and its Handler for post and stop. Other methods cast the same fields to an ImageView, session
 * client, packet reader, SparseArray or Activity, so each method works only on an instance
 * prepared for its role.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import apkmanager.stringen.v1.StringDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StreamHelper implements TaskRunner,
                                           TimestampSeeker {
    
    /**
     * Entry count, view id, request sequence counter, thread priority or span cursor, depending on
     * the role.
     */
    public int position;
    
    /**
     * Secondary object, such as the Handler, packet reader, session client, splitter, tint or
     * pending error, cast by each method as it needs.
     */
    public Object extra;
    
    /**
     * Primary object, such as the entry array, ImageView, HandlerThread, Activity, SparseArray,
     * last sent Request or timestamp converter.
     */
    public Object holder;
    
    public StreamHelper(
            int value,
            int mode) {
        // Mode 8 keeps value as a plain number; every other mode sizes storage for value entries,
        // so value 4 gives 8 slots.
        switch (mode) {
            case 8: {
                position = value;
                break;
            }
            default: {
                // Key/value pairs are stored side by side
                holder = new Object[value << 1];
                position = 0;
                break;
            }
        }
    }
    
    public StreamHelper(
            ImageView imageView) {
        position = 0;
        holder = imageView;
    }
    
    /**
     * Sets up split: SplitIterator is handed this instance, with the matcher in holder and
     * position starting at Integer.MAX_VALUE.
     */
    public StreamHelper(
            HeaderBuilder splitter) {
        extra = splitter;
        holder = Matchers.DEFAULT;
        position = Integer.MAX_VALUE;
    }
    
    public StreamHelper(
            TrackFormat format,
            int position,
            String label) {
        holder = format;
        this.position = position;
        extra = label;
    }
    
    public StreamHelper() {
        super();
    }
    
    @Override
    public void writeEmptyPacket() {
        // Points the packet reader in extra at a zero-length array; getClass() makes a missing
        // reader fail here with a NullPointerException.
        BitReader packetReader = ((BitReader) (extra));
        byte[] empty = HexUtils.EMPTY_BYTE_ARRAY;
        packetReader.getClass();
        packetReader.setData(empty, empty.length);
    }
    
    @Override
    public void stop() {
        HandlerThread handlerThread;
        handlerThread = (HandlerThread) holder;
        // Null means the thread was never started or is already stopped, so repeat calls do
        // nothing; clearing both fields lets a later start begin afresh.
        if (handlerThread != null) {
            handlerThread.quit();
            holder = null;
            extra = null;
        }
    }
    
    /**
     * Requires start first, since extra holds the Handler that start creates; the task's runnable
     * then runs on that thread's looper.
     */
    @Override
    public void post(
            QueuedTask task) {
        ((Handler) (extra)).post(
                task.runnable
        );
    }
    
    /**
     * Reapplies the tint in extra to the current drawable using the view's drawable state; a view
     * with no drawable or no tint is left as it is.
     */
    public void refreshTint() {
        ImageView imageView;
        Drawable drawable;
        
        imageView = (ImageView) (holder);
        drawable = imageView.getDrawable();
        if (drawable != null) {
            DrawableHelper.fixDrawable(drawable);
        }
        if (drawable != null) {
            TintInfo tint = (TintInfo) (extra);
            if (tint != null) {
                TintManager.tintDrawable(drawable, tint, imageView.getDrawableState());
            }
        }
    }
    
    /**
     * With failOnError, a pending error in extra is thrown both before and after
     * RegularMap.create, which receives this instance; create gets the first position entries of
     * the holder array.
     */
    public RegularMap buildResult(boolean failOnError) {
        PendingError pendingError;
        if (failOnError) {
            pendingError = (PendingError) (extra);
            if (pendingError != null) {
                throw pendingError.toException();
            }
        }
        RegularMap result =
                RegularMap.create(position, (Object[]) (holder), this);
        if (failOnError) {
            pendingError = (PendingError) (extra);
            if (pendingError != null) {
                throw pendingError.toException();
            }
        }
        return result;
    }
    
    /**
     * Finds the value of the span containing key, keeping position as a cursor between calls so
     * nearby lookups take few steps.
     */
    public Object valueAtPosition(
            int key) {
        SparseArray sparseArray =
                (SparseArray) (holder);
        if (position == -1) {
            position = 0;
        }
        // Walk back while key lies before the current span's start, then forward while it reaches
        // the next span's start; keys 0, 10, 20 with cursor 2 and key 15 step back to 1, then stop
        // since 15 < 20, returning the value at index 1.
        while (position > 0) {
            int spanStart = sparseArray.keyAt(position);
            if (key >= spanStart) {
                break;
            }
            position--;
        }
        while (position < (sparseArray.size() - 1)) {
            int spanStart =
                    sparseArray.keyAt(
                        position + 1
                    );
            if (key < spanStart) {
                break;
            }
            position++;
        }
        return sparseArray.valueAt(position);
    }
    
    /**
     * position is the view id looked up in the Activity in holder.
     */
    public int getContentSensitivity() {
        int viewId = position;
        // The view's own sensitivity is read only from VANILLA_ICE_CREAM on; earlier levels report
        // not sensitive without looking up the view.
        if (
                Build.VERSION.SDK_INT
                >=
                Build.VERSION_CODES.VANILLA_ICE_CREAM
        ) {
            Activity activity = (Activity) (holder);
            View view = activity.findViewById(viewId);
            if (view == null) {
                throw new IllegalArgumentException(
                        StringDecoder._se_v1("")
                                .intern()
                        + viewId
                        + StringDecoder._se_v1("")
                                .intern()
                );
            }
            return view.getContentSensitivity();
        } else {
            return View.CONTENT_SENSITIVITY_NOT_SENSITIVE;
        }
    }
    
    /**
     * Scans up to 112800 bytes, 600 packets of 188, peeked ahead of the input's position so the
     * input does not advance; position is passed to readTimestamp for each packet, and holder
     * converts raw timestamps to microseconds.
     */
    @Override
    public SearchResult seekTo(
            PeekableInput input,
            long targetTimeUs) throws IOException {
        long startingPosition = input.getPosition();
        long distanceToEnd = input.getLength() - startingPosition;
        int intDistanceToEnd = (int) Math.min(112800L, distanceToEnd);
        BitReader packetReader = (BitReader) (extra);
        packetReader.reset(intDistanceToEnd);
        input.peekFully(packetReader.data, 0, intDistanceToEnd);
        // -9223372036854775807L marks that no timestamp has been seen; readTimestamp returns the
        // same value for packets without one.
        long lastPtsTimeUs = -9223372036854775807L;
        int scratchLength = packetReader.limit;
        long endOfLastPacketPosition = -1;
        long lastPtsPosition = -1;
        // Stops when fewer than a full 188-byte packet remain.
        while (packetReader.bytesLeft() >= 188) {
            byte[] scratch = packetReader.data;
            int currentScratchStartOffset = packetReader.position;
            // Skip ahead to the next sync byte
            while (
                    currentScratchStartOffset < scratchLength
                    && scratch[currentScratchStartOffset] != 71
            ) {
                currentScratchStartOffset++;
            }
            int packetEndPosition = currentScratchStartOffset + 188;
            // No sync byte, or one too close to the end, leaves no whole packet in the window.
            if (packetEndPosition > scratchLength) {
                break;
            }
            long pts =
                    TsPacketUtil.readTimestamp(
                            packetReader,
                            currentScratchStartOffset,
                            position
                    );
            if (pts != -9223372036854775807L) {
                long ptsTimeUs = ((TimestampConverter) (holder)).adjust(pts);
                // If the first timestamp found is already past the target, return -1 with that
                // time; a later one returns 0 at the last packet with a timestamp, which was at or
                // before the target.
                if (ptsTimeUs > targetTimeUs) {
                    if (lastPtsTimeUs == -9223372036854775807L) {
                        return new SearchResult(-1, ptsTimeUs, startingPosition);
                    }
                    return new SearchResult(
                            0,
                            -9223372036854775807L,
                            startingPosition + lastPtsPosition
                    );
                }
                // A timestamp within 100000 µs below the target is close enough: target 5000000
                // and pts 4950000 give 5050000 > target, so that packet is returned, while pts
                // 4800000 is only remembered.
                if (
                        100000L + ptsTimeUs
                        > targetTimeUs
                ) {
                    return new SearchResult(
                            0,
                            -9223372036854775807L,
                            startingPosition
                            + currentScratchStartOffset
                    );
                }
                lastPtsTimeUs = ptsTimeUs;
                lastPtsPosition = currentScratchStartOffset;
            }
            packetReader.setPosition(packetEndPosition);
            endOfLastPacketPosition = packetEndPosition;
        }
        // Every timestamp found was more than 100000 µs early, so return -2 with the last one and
        // the offset just past the final scanned packet; with none at all the result is NOT_FOUND.
        if (lastPtsTimeUs != -9223372036854775807L) {
            return new SearchResult(
                    -2,
                    lastPtsTimeUs,
                    startingPosition + endOfLastPacketPosition
            );
        }
        return SearchResult.NOT_FOUND;
    }
    
    /**
     * Builds a request for the session client in extra, numbered by position, which then grows by
     * one: position 5 gives number 5 and leaves 6.
     */
    public Request createRequest(
            int method,
            String sessionId,
            Map headers,
            Uri uri) {
        SessionClient client =
                (SessionClient) (extra);
        String userAgent =
                client.userAgent;
        int cseq = position++;
        HeaderBuilder headerBuilder =
                new HeaderBuilder(
                        cseq,
                        userAgent,
                        sessionId
                );
        // With an authenticator set its header goes first; credentials must be non-null, and a
        // CodedIOException from build is reported to the client while the request is still built
        // without that header.
        if (
                client.authenticator
                != null
        ) {
            client.credentials.getClass();
            try {
                String authorization =
                        client.authenticator
                                .build(
                                    client.credentials,
                                    uri,
                                    method
                                );
                headerBuilder.add(
                        StringDecoder._se_v1("")
                                .intern(),
                        authorization
                );
            } catch (CodedIOException exception) {
                SessionClient.reportError(
                        client,
                        new SessionException(exception)
                );
            }
        }
        // Caller headers follow in the map's iteration order, after the headers added above.
        Iterator iterator;
        iterator = headers.entrySet().iterator();
        while (true) {
            String key;
            String value;
            Map.Entry entry;
            if (iterator.hasNext()) {
                entry =
                        (Map.Entry) iterator.next();
                key = (String) entry.getKey();
                value = (String) entry.getValue();
                headerBuilder.add(key, value);
            }
            else {
                break;
            }
        }
        RequestHeaders requestHeaders =
                new RequestHeaders(
                        headerBuilder
                );
        return new Request(
                uri,
                method,
                requestHeaders,
                ""
        );
    }
    
    /**
     * Reads styled attributes for the ImageView in holder: source drawable at index 1, tint list
     * at 2 and tint mode at 3.
     */
    public void loadAttributes(
            AttributeSet attrs,
            int defStyleAttr) {
        ImageView imageView;
        Context context;
        imageView = (ImageView) (holder);
        context = imageView.getContext();
        int[] styleable = Styleables.IMAGE_VIEW;
        RetryAction retryAction =
                RetryAction.obtain(
                        context,
                        attrs,
                        styleable,
                        defStyleAttr
                );
        TypedArray imageViewAttrs =
                (TypedArray) (retryAction.typedArray);
        Sharer.saveAttributeData(
                imageView,
                imageView.getContext(),
                styleable,
                attrs,
                (TypedArray) (retryAction.typedArray),
                defStyleAttr
        );
        // The finally block recycles the attribute wrapper even if applying a value throws.
        try {
            Drawable drawable = imageView.getDrawable();
            // A drawable already on the view is kept; the attribute is loaded only when there is
            // none, and a resource id of -1 means none was given.
            do if (drawable
                == null) {
                int resourceId =
                        imageViewAttrs.getResourceId(1, -1);
                if (resourceId != -1) {
                    drawable = AppCompatHelper.getDrawable(
                            imageView.getContext(),
                            resourceId
                    );
                    if (drawable
                        != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            } while (false);
            do {
                if (drawable != null) {
                    DrawableHelper.fixDrawable(drawable);
                }
            } while (false);
            boolean hasImageTintList =
                    imageViewAttrs.hasValue(2);
            do if (hasImageTintList) {
                imageView.setImageTintList(
                        retryAction.getColorStateList(2)
                );
            } while (false);
            do {
                boolean hasImageTintMode =
                        imageViewAttrs.hasValue(3);
                if (hasImageTintMode) {
                    int tintMode =
                            imageViewAttrs.getInt(3, -1);
                    PorterDuff.Mode porterDuffMode =
                            DrawableHelper.parseTintMode(tintMode, null);
                    imageView.setImageTintMode(porterDuffMode);
                }
            } while (false);
        } finally {
            retryAction.recycle();
        }
    }
    
    /**
     * Appends one pair at index position, growing the array first when it is full; with 3 entries
     * requiredLength is 8, so an 8-slot array suffices and the pair fills slots 6 and 7.
     */
    public void put(
            Object key,
            Object value) {
        int requiredLength = (position + 1) << 1;
        boolean shouldExpand =
                requiredLength
                >
                ((Object[]) (holder)).length;
        if (shouldExpand) {
            int expandedLength =
                    CapacityUtil.expandedCapacity(
                            ((Object[]) (holder)).length,
                            requiredLength
                    );
            holder =
                    Arrays.copyOf(
                            (Object[]) (holder),
                            expandedLength
                    );
        }
        ResourceBase.checkEntryNotNull(key, value);
        
        Object[] entries =
                (Object[]) (holder);
        int keyIndex = (position << 1);
        entries[keyIndex] = key;
        // keyIndex is always even, so setting its low bit addresses the slot just after the key.
        entries[keyIndex | 1] = value;
        position++;
    }
    
    public void putAll(
            Set set) {
        int requiredStorage;
        Object[] storage;
        int capacity;
        
        // Grows once for the whole set so the put calls below do not grow the array one entry at a
        // time.
        if (set != null) {
            requiredStorage = (position + set.size()) << 1;
            
            storage = (Object[]) (holder);
            capacity = storage.length;
            if (requiredStorage > capacity) {
                capacity =
                        CapacityUtil.expandedCapacity(
                                capacity,
                                requiredStorage
                        );
                holder =
                        Arrays.copyOf(storage, capacity);
            }
        }
        Iterator iterator;
        iterator = set.iterator();
        Map.Entry entry;
        // Each element must be a Map.Entry; pairs are appended in the set's iteration order.
        while (iterator.hasNext()) {
            entry =
                    (Map.Entry) iterator.next();
            put(
                    entry.getKey(),
                    entry.getValue()
            );
        }
    }
    
    /**
     * Rebuilds the last request that sendRequest stored in holder, keeping its method and uri but
     * taking the client's current sessionId and a new number from createRequest.
     */
    public void resendLastRequest() {
        Request request =
                (Request) (holder);
        HeaderMultimap lastHeaders = request.headers.values;
        Map headers = new HashMap<>();
        ReadOnlyIterator iterator =
                ((ImmutableKeySet) lastHeaders.map.keySet()).keyIterator();
        while (true) {
            IndexedIterator keys = (IndexedIterator) iterator;
            if (!keys.hasNext()) {
                break;
            }
            // A header with several values keeps only its last one.
            String header = (String) keys.next();
            // Copy every header except the four excluded ones
            if (!header.equals(StringDecoder._se_v1("").intern())
                    && !header.equals(StringDecoder._se_v1("").intern())
                    && !header.equals(StringDecoder._se_v1("").intern())
                    && !header.equals(StringDecoder._se_v1("")
                    .intern())) {
                headers.put(
                        header,
                        (String) CollectionUtil.getLast(lastHeaders.get(header))
                );
            }
        }
        request = (Request) (holder);
        Request nextRequest =
                createRequest(
                        request.method,
                        ((SessionClient) (extra))
                                .sessionId,
                        headers,
                        request.uri
                );
        // sendRequest stores this new request, so a later call resends it in turn.
        sendRequest(nextRequest);
    }
    
    /**
     * Parses one header of the request as an integer sequence number and files the request under
     * it in the client's pendingRequests; a missing or non-numeric header makes getClass or
     * parseInt throw.
     */
    public void sendRequest(
            Request request) {
        int cseq;
        SparseArray pendingRequests;
        ConfigConstants lines;
        String cseqValue =
                request.headers.get(
                    StringDecoder._se_v1("")
                            .intern()
            );
        cseqValue.getClass();
        cseq = Integer.parseInt(cseqValue);
        pendingRequests =
                ((SessionClient) (extra)).pendingRequests;
        // Two outstanding requests may not share a number; checkState rejects a duplicate before
        // anything is sent.
        Preconditions.checkState(
                pendingRequests.get(cseq)
                == null
        );
        pendingRequests.append(cseq, request);
        lines = ValueFormatter.format(request);
        ((SessionClient) (extra)).sender.send(lines);
        // Remembered as the request resendLastRequest repeats.
        holder = request;
    }
    
    public void setContentSensitivity(
            int contentSensitivity) {
        int id = this.position;
        
        if (
                Build.VERSION.SDK_INT
                >=
                Build.VERSION_CODES.VANILLA_ICE_CREAM
        ) {
            Activity activity = (Activity) (holder);
            View view = activity.findViewById(id);
            if (view == null) {
                throw new IllegalArgumentException(
                    new StringBuilder()
                        .append(
                            StringDecoder._se_v1("")
                                    .intern()
                        )
                        .append(id)
                        .append(
                            StringDecoder._se_v1("")
                                    .intern()
                        )
                            .toString()
                );
            }
            // Nothing to do when it is already set
            if (
                view.getContentSensitivity()
                ==
                contentSensitivity
            ) {
                return;
            }
            view.setContentSensitivity(contentSensitivity);
            // invalidate redraws the view with the new setting.
            view.invalidate();
            return;
        }
        // Below VANILLA_ICE_CREAM the call only logs a warning instead of failing.
        Assertions.warn(
                StringDecoder._se_v1("")
                        .intern()
        );
    }
    
    /**
     * Splits text with the strategy in extra, collecting every piece from SplitIterator into a
     * list the caller cannot modify; null text or strategy fails at once.
     */
    public List split(
            CharSequence text
    ) {
        text.getClass();
        HeaderBuilder strategy = (HeaderBuilder) (extra);
        strategy.getClass();
        SplitIterator iterator =
                new SplitIterator(
                        strategy,
                        this,
                        text
                );
        ArrayList result = new ArrayList<>();
        while (iterator.hasNext()) {
            result.add(
                    (String) iterator.next()
            );
        }
        return Collections.unmodifiableList(result);
    }
    
    /**
     * Starts a HandlerThread with priority position; the thread must be running before getLooper
     * is called, and the Handler built on that looper is what post uses.
     */
    @Override
    public void start() {
        Thread handlerThread;
        handlerThread =
                new HandlerThread(
                        StringDecoder._se_v1("")
                                .intern(),
                        position
                );
        holder = handlerThread;
        handlerThread.start();
        extra =
                new Handler(
                        ((HandlerThread) (holder)).getLooper()
                );
    }
}
