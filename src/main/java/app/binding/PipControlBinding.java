/*
 * Binds the control overlay of a picture-in-picture window: close, restore and play-toggle icons,
 * their container and a progress bar, under a FrameLayout root. Its inflate method inflates
 * floating_window_pip_control_layout, optionally adds the result to a parent, then passes it to
 * bind. bind requires all five children and throws a NullPointerException naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Floating window
 */
public final class PipControlBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView controlClosePipWindow;

    @NonNull
    public final ImageView controlRestoreInitialFrame;

    @NonNull
    public final ImageView controlToggleVideoPlayingState;

    @NonNull
    public final ConstraintLayout controlsContainer;

    /**
     * A ProgressBar under the play_pause_progress_placeholder ID. bind treats it as required, like
     * the icons.
     */
    @NonNull
    public final ProgressBar playPauseProgressPlaceholder;

    public PipControlBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView controlClosePipWindow,
            @NonNull ImageView controlRestoreInitialFrame,
            @NonNull ImageView controlToggleVideoPlayingState,
            @NonNull ConstraintLayout controlsContainer,
            @NonNull ProgressBar playPauseProgressPlaceholder) {
        this.rootView = rootView;
        this.controlClosePipWindow = controlClosePipWindow;
        this.controlRestoreInitialFrame = controlRestoreInitialFrame;
        this.controlToggleVideoPlayingState = controlToggleVideoPlayingState;
        this.controlsContainer = controlsContainer;
        this.playPauseProgressPlaceholder = playPauseProgressPlaceholder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PipControlBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing false still lets parent supply layout params, but it makes inflate return the
        // inflated root itself rather than parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.floating_window_pip_control_layout, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind throws, root stays attached to
            // parent.
            parent.addView(root);
        }
        // Runs whether or not the view was attached, on the inflated root rather than on parent.
        return bind(root);
    }

    @NonNull
    public static PipControlBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order. If control_toggle_video_playing_state is absent, the
        // third lookup breaks out with id still set to that ID, and the error names it.
        missingId: {
            id = R.id.control_close_pip_window;
            ImageView controlClosePipWindow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (controlClosePipWindow == null) {
                break missingId;
            }

            id = R.id.control_restore_initial_frame;
            ImageView controlRestoreInitialFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (controlRestoreInitialFrame == null) {
                break missingId;
            }

            id = R.id.control_toggle_video_playing_state;
            ImageView controlToggleVideoPlayingState = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (controlToggleVideoPlayingState == null) {
                break missingId;
            }

            id = R.id.controls_container;
            ConstraintLayout controlsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (controlsContainer == null) {
                break missingId;
            }

            id = R.id.play_pause_progress_placeholder;
            ProgressBar playPauseProgressPlaceholder = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (playPauseProgressPlaceholder == null) {
                break missingId;
            }

            // The root must be a FrameLayout. Any other type throws ClassCastException here
            // instead of the missing-view exception.
            return new PipControlBinding((FrameLayout) rootView, controlClosePipWindow,
                    controlRestoreInitialFrame, controlToggleVideoPlayingState, controlsContainer,
                    playPauseProgressPlaceholder);
        }
        // Only reached through a break. The saved ID is converted to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
