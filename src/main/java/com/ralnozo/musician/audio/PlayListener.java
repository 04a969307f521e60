/*
 * Callback contract for playback events on a SongInfo: progress, seek, buffering, completion,
 * blocking, errors and finished actions; as a raw Comparable, implementations must also define
 * compareTo.
 */
package com.ralnozo.musician.audio;

import com.baidu.util.audiocore.AudioPlayer;

public interface PlayListener extends Comparable {
    void onUpdate(SongInfo info, int position, int duration);

    void onSeekComplete(SongInfo info, int bufferPosition);

    void onCacheUpdate(AudioPlayer player, SongInfo info, int buffer);

    void onPlayComplete(SongInfo info);

    void onBlockState(SongInfo info, int state);

    void onError(SongInfo info, int what);

    void onActionComplete(SongInfo info, String type);
}
