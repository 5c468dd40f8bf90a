// Stand-in for ExoPlayer at the 2.7/2.8 API the app calls (not served at that API). It plays
// nothing: prepare opens the media source's asset and works out its play time from the MP3 frames
// in it, and the player state (play when ready, position, volume) runs against that play time on
// the thread that made the player. Every state change goes to the listeners.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final Handler handler = new Handler();
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable ended = () -> changeState(STATE_ENDED);
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long durationMs;
    private long positionMs;
    private long playingSince;
    private float volume = 1f;

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /** Opens the source on the next turn of the looper, as the real player does off the caller. */
    public void prepare(MediaSource mediaSource) {
        handler.post(() -> {
            try {
                durationMs = ((ExtractorMediaSource) mediaSource).durationMs();
            } catch (IOException e) {
                state = STATE_IDLE;
                for (EventListener listener : listeners) listener.onPlayerError(new ExoPlaybackException(e));
                return;
            }
            changeState(STATE_BUFFERING);
            changeState(STATE_READY);
        });
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        positionMs = currentPosition();
        this.playWhenReady = playWhenReady;
        playingSince = SystemClock.uptimeMillis();
        scheduleEnd();
        notifyListeners();
    }

    public void seekTo(long positionMs) {
        this.positionMs = Math.min(positionMs, durationMs);
        playingSince = SystemClock.uptimeMillis();
        if (state == STATE_ENDED && this.positionMs < durationMs) {
            changeState(STATE_READY);
        }
        scheduleEnd();
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        state = STATE_IDLE;
    }

    private long currentPosition() {
        if (state != STATE_READY || !playWhenReady) return positionMs;
        return Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - playingSince);
    }

    private void scheduleEnd() {
        handler.removeCallbacks(ended);
        if (state == STATE_READY && playWhenReady) {
            handler.postDelayed(ended, durationMs - positionMs);
        }
    }

    private void changeState(int newState) {
        positionMs = currentPosition();
        state = newState;
        playingSince = SystemClock.uptimeMillis();
        scheduleEnd();
        notifyListeners();
    }

    private void notifyListeners() {
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
    }
}
