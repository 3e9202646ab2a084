// Stand-in for the Triton Digital player SDK's MediaPlayer (published outside Maven Central): a
// player that keeps its state and plays nothing.
package com.tritondigital.player;

import android.content.Context;
import android.os.Bundle;

public abstract class MediaPlayer {
    public static final int STATE_CONNECTING = 201;
    public static final int STATE_PLAYING = 203;
    public static final int STATE_STOPPED = 205;
    public static final int STATE_PAUSED = 206;
    public static final int STATE_RELEASED = 207;

    private final Bundle settings;
    private int state = STATE_STOPPED;
    /**
     * Stored but never called in this stub, so no cue points arrive.
     */
    private OnCuePointReceivedListener cuePointListener;
    private OnStateChangedListener stateListener;
    private OnInfoListener infoListener;
    private OnMetaDataReceivedListener metaDataListener;

    protected MediaPlayer(Context context, Bundle settings) {
        this.settings = settings;
    }

    public Bundle getSettings() {
        return settings;
    }

    public int getState() {
        return state;
    }

    /**
     * The Triton SDK first reports STATE_CONNECTING and reaches STATE_PLAYING only once the stream
     * plays; this stub jumps straight to STATE_PLAYING and calls the listener at once.
     */
    public void play() {
        setState(STATE_PLAYING);
    }

    public void pause() {
        setState(STATE_PAUSED);
    }

    public void stop() {
        setState(STATE_STOPPED);
    }

    public void release() {
        setState(STATE_RELEASED);
    }

    private void setState(int newState) {
        state = newState;
        if (stateListener != null) {
            stateListener.onStateChanged(this, newState);
        }
    }

    public void setOnCuePointReceivedListener(OnCuePointReceivedListener listener) {
        cuePointListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnMetaDataReceivedListener(OnMetaDataReceivedListener listener) {
        metaDataListener = listener;
    }

    public interface OnCuePointReceivedListener {
        void onCuePointReceived(MediaPlayer mediaPlayer, Bundle cuePoint);
    }

    public interface OnStateChangedListener {
        void onStateChanged(MediaPlayer mediaPlayer, int state);
    }

    public interface OnInfoListener {
        void onInfo(MediaPlayer mediaPlayer, int what, int extra);
    }

    public interface OnMetaDataReceivedListener {
        void onMetaDataReceived(MediaPlayer mediaPlayer, Bundle metadata);
    }
}
