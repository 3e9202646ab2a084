/*
 * Builds, in code, a bottom bar with a play/pause button and a full-screen button, hidden at
 * first. The play button toggles the player's playWhenReady and tells the listener the new state,
 * while the full-screen button only tells the listener. show and hide change the visibility and
 * report the new state to the listener.
 */
package com.zennoren.app.ui.view.video;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.zennoren.app.R;

/**
 * The controls over the video: play/pause and the full-screen toggle, shown on a tap and reporting
 * to the video's listener.
 */
public class ExoPlayerPlaybackControlView extends FrameLayout {

    private final ImageButton playButton;
    private final ImageButton fullscreenButton;
    /**
     * Set later through setPlayer; until then the play button does nothing.
     */
    private SimpleExoPlayer player;
    private ExoPlayerView.VideoControlsListener controlsListener;

    public ExoPlayerPlaybackControlView(Context context) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        playButton = new ImageButton(context);
        playButton.setImageResource(R.drawable.ic_image_play_white);
        playButton.setOnClickListener(v -> {
            if (player != null) {
                // Flips the current state, so playing pauses and paused plays; the listener gets
                // the new value, where true means play.
                boolean play = !player.getPlayWhenReady();
                player.setPlayWhenReady(play);
                if (controlsListener != null) {
                    controlsListener.onPlayButtonClicked(play);
                }
            }
        });
        fullscreenButton = new ImageButton(context);
        fullscreenButton.setImageResource(R.drawable.ic_fullscreen);
        fullscreenButton.setOnClickListener(v -> {
            if (controlsListener != null) {
                controlsListener.onToggleFullscreenClicked();
            }
        });
        bar.addView(playButton);
        bar.addView(fullscreenButton);
        // Spans the full width at the bottom, as tall as the buttons.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Starts hidden, so isVisible is false until show is called.
        setVisibility(GONE);
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public void setControlsListener(ExoPlayerView.VideoControlsListener controlsListener) {
        this.controlsListener = controlsListener;
    }

    public void setFullscreenButtonEnabled(boolean enabled) {
        // GONE rather than INVISIBLE, so the play button sits alone in the middle of the centred
        // bar.
        fullscreenButton.setVisibility(enabled ? VISIBLE : GONE);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
        if (controlsListener != null) {
            controlsListener.onControlVisibilityChanged(true);
        }
    }

    public void hide() {
        // The listener is told even when the controls were already hidden.
        setVisibility(GONE);
        if (controlsListener != null) {
            controlsListener.onControlVisibilityChanged(false);
        }
    }
}
