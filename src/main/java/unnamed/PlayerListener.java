/*
 * Declares playback event callbacks, each with an empty default body, so an implementation
 * overrides only the events it needs. The events cover playback state, play-when-ready, loading,
 * errors, timeline and item changes, position jumps, tracks, metadata, cues, volume, video size,
 * speed and parameters.
 */
package unnamed;

import java.util.List;

public interface PlayerListener {
    default void onAudioAttributesChanged(Setting attributes) {
    }

    default void onCuesChanged(Filter cueGroup) {
    }

    default void onCuesList(List cues) {
    }

    default void onDeviceVolumeChanged(int volume, int extra) {
    }

    default void onDeviceVolumeMuted(int volume, boolean muted) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onItemTransition(MediaItemInfo item, int reason) {
    }

    default void onLoadingChanged(boolean isLoading) {
    }

    default void onMediaMetadataChanged(Notice metadata) {
    }

    default void onMetadataChanged(SelectionParameters metadata) {
    }

    default void onPlaybackParametersChanged(PlaybackParameterSet parameters) {
    }

    default void onPlaybackSpeedChanged(PlaybackSpeed speed) {
    }

    default void onPlaybackStateChanged(int state) {
    }

    default void onPlayerError(Config error) {
    }

    default void onPlayerErrorChange(Event event) {
    }

    default void onPlayerErrorDetailed(Config error) {
    }

    default void onPlayerReady() {
    }

    /**
     * Delivers the state and the play-when-ready flag together in one call.
     */
    default void onPlayerStateUpdated(int state, boolean playWhenReady) {
    }

    default void onPlaylistSeeked(int index) {
    }

    default void onPlayWhenReadyChanged(boolean playWhenReady) {
    }

    /**
     * Receives the positions before and after a jump, plus a reason code, so a listener can
     * compare both positions in one call.
     */
    default void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
    }

    default void onRepeatModeChanged(int repeatMode) {
    }

    default void onSeekProcessed(int value) {
    }

    default void onShuffleChanged(boolean shuffleModeEnabled) {
    }

    default void onTimelineChanged(ConfigValue timeline, int reason) {
    }

    default void onTrackSelectionChanged(TrackSelections trackSelections) {
    }

    default void onVideoSizeChanged(VideoSizeInfo videoSize) {
    }

    default void onVolumeChanged(float volume) {
    }
}
