/*
 * Owns at most one TritonPlayer for a single fixed station and drives it. playRadio resumes the
 * held player or builds a new one from a settings bundle, while pause, stop and release act only
 * on a player that exists. Releasing clears the reference, so the next playRadio builds a fresh
 * player. The manager registers itself as the player's cue point, metadata, info and state
 * listener.
 */
package com.zennoren.app.ui.main.radio;

import android.os.Bundle;

import com.zennoren.app.ZennoRenApplication;
import com.tritondigital.player.MediaPlayer;
import com.tritondigital.player.TritonPlayer;

public class TritonPlayerManager implements
        MediaPlayer.OnCuePointReceivedListener,
        MediaPlayer.OnStateChangedListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnMetaDataReceivedListener {
    /**
     * Null when no player is held; createPlayer is the only place that sets it and releasePlayer
     * the only place that clears it.
     */
    protected TritonPlayer mTritonPlayer;
    protected static final String IMAGE_URI = "http://mobileapps.streamtheworld.com/android/tritondigital_tritonradio/icon_512.png";

    public void reset() {
        releasePlayer();
    }

    public void playRadio() {
        // An existing player is resumed unless it is already playing. A new player is built only when
        // none is held.
        if (mTritonPlayer != null) {
            // a player that is already playing is left alone
            if (mTritonPlayer.getState() != MediaPlayer.STATE_PLAYING) {
                mTritonPlayer.play();
            }
        } else {
            startPlayer();
        }
    }

    private void startPlayer() {
        // If the player is already initialized with the same settings, then
        // we simply replay.

        Bundle playerSettings;
        // Only playRadio calls this, and only when no player is held, so previousSettings is null
        // here, bundleEquals returns false and a new player is created.
        Bundle previousSettings = mTritonPlayer == null ? null : mTritonPlayer.getSettings();
        playerSettings = createPlayerSettings();

       if (!bundleEquals(playerSettings, previousSettings)) {
            // If a player is already allocated, it is released before a new one is created.
            releasePlayer();

            createPlayer(playerSettings);
        }

        // mTritonPlayer is non-null at this point, whether it was kept or newly created.
        mTritonPlayer.play();
    }

    private void createPlayer(Bundle settings) {
        mTritonPlayer = new TritonPlayer(ZennoRenApplication.getContext(), settings);


        // Registering this object routes all four player callback types to the methods below.
        mTritonPlayer.setOnCuePointReceivedListener(this);
        mTritonPlayer.setOnMetaDataReceivedListener(this);
        mTritonPlayer.setOnInfoListener(this);
        mTritonPlayer.setOnStateChangedListener(this);

    }


    public void pausePlayer() {
        if (mTritonPlayer != null) {
            mTritonPlayer.pause();
        }
    }

    /**
     * Stops before releasing; after this, playRadio builds a new player.
     */
    public void stopAndReleasePlayer(){
        stopPlayer();
        releasePlayer();
    }

    public void stopPlayer() {
        if (mTritonPlayer != null) {
            mTritonPlayer.stop();
        }
    }

    public void releasePlayer() {
        if (mTritonPlayer != null) {
            // Nulling after release keeps later calls from reaching a released player, since every
            // method here checks for null first.
            mTritonPlayer.release();
            mTritonPlayer = null;
        }
    }

    @Override
    public void onCuePointReceived(MediaPlayer mediaPlayer, Bundle bundle) {

    }

    /**
     * Two bundles match when both are null, or when they have the same size and every key of the
     * first maps to an equal value in the second, with nested bundles compared recursively. A null
     * value counts only if the second bundle holds the key with null too: {a:null} against
     * {b:null} has equal sizes and bundle2.get("a") is null, but containsKey("a") is false, so the
     * result is false.
     */
    private boolean bundleEquals(Bundle bundle1, Bundle bundle2) {
        if (bundle1 == null && bundle2 == null) {
            return true;
        } else if (bundle1 == null || bundle2 == null) {
            return false;
        }

        // Each first-bundle key that passes the loop is present in the second, so equal sizes plus
        // a full pass mean the key sets are identical.
        if (bundle1.size() != bundle2.size()) {
            return false;
        }

        for (String key : bundle1.keySet()) {
            Object value1 = bundle1.get(key);
            Object value2 = bundle2.get(key);

            // Deep compare for Bundle objects
            if (value1 instanceof Bundle && value2 instanceof Bundle) {
                if (!bundleEquals((Bundle) value1, (Bundle) value2)) {
                    return false;
                }
            } else {
                if (value1 == null) {
                    if (value2 != null || !bundle2.containsKey(key)) {
                        return false;
                    }
                } else if (!value1.equals(value2)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Builds a new bundle on each call with the station mount, broadcaster and name, location
     * targeting turned on, and a nested metadata bundle carrying the artwork URI and display
     * title.
     */
    private Bundle createPlayerSettings() {

        Bundle playerSettings;
        // Set the radio's icon from a URL.
        Bundle itemMetadata = new Bundle();
        itemMetadata.putString("android.media.metadata.ARTWORK_URI", IMAGE_URI);
        itemMetadata.putString("android.media.metadata.TITLE", "CNA - " + "938NOWAAC");

        playerSettings = new Bundle();
        playerSettings.putBoolean("targeting_location_tracking_enabled", true);
        playerSettings.putBundle("mediaItemMetadata", itemMetadata);

        playerSettings.putString("station_mount", "938NOWAAC");
        playerSettings.putString("station_broadcaster", "CNA");
        playerSettings.putString("station_name", "CNA938");

        return playerSettings;
    }

    @Override
    public void onInfo(MediaPlayer mediaPlayer, int what, int extra) {

    }

    @Override
    public void onMetaDataReceived(MediaPlayer mediaPlayer, Bundle bundle) {

    }

    @Override
    public void onStateChanged(MediaPlayer mediaPlayer, int state) {

    }
}
