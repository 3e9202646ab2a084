/*
 * Holds the controls and text views of a podcast player layout under a ConstraintLayout root. bind
 * finds ten children one after another and keeps the id of the current lookup, so the first absent
 * one can be named in a NullPointerException. When all ten are present, it casts the root and
 * builds the binding, and getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class PodcastPlayerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final FrameLayout playPauseLayout;

    public final AppCompatImageView backwardIcon;

    public final AppCompatImageView forwardIcon;

    public final AppCompatImageView playPauseIcon;

    public final AppCompatImageView closeIcon;

    public final ProgressBar loadingProgress;

    public final SeekBar seekBar;

    public final TextView duration;

    public final TextView elapsedTime;

    public final TextView podcastTitle;

    /**
     * Assigns each argument to its field as is; nothing here checks for null, so only instances
     * made by bind are known to have every view set.
     */
    public PodcastPlayerBinding(ConstraintLayout rootLayout, FrameLayout playPauseLayout,
            AppCompatImageView backwardIcon, AppCompatImageView forwardIcon,
            AppCompatImageView playPauseIcon, AppCompatImageView closeIcon,
            ProgressBar loadingProgress, SeekBar seekBar, TextView duration, TextView elapsedTime,
            TextView podcastTitle) {
        this.rootLayout = rootLayout;
        this.playPauseLayout = playPauseLayout;
        this.backwardIcon = backwardIcon;
        this.forwardIcon = forwardIcon;
        this.playPauseIcon = playPauseIcon;
        this.closeIcon = closeIcon;
        this.loadingProgress = loadingProgress;
        this.seekBar = seekBar;
        this.duration = duration;
        this.elapsedTime = elapsedTime;
        this.podcastTitle = podcastTitle;
    }

    public static PodcastPlayerBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the return to the error path with a
        // single break; on success the block ends in a return, so the error path never runs.
        missingId: {
            id = R.id.fl_play_pause;
            // The assignment casts to FrameLayout, so a view with this id but of another class
            // throws ClassCastException rather than breaking out.
            FrameLayout playPauseLayout = ViewBindings.findChildViewById(rootView, id);
            if (playPauseLayout == null) {
                break missingId;
            }

            id = R.id.iv_backward;
            AppCompatImageView backwardIcon = ViewBindings.findChildViewById(rootView, id);
            if (backwardIcon == null) {
                break missingId;
            }

            id = R.id.iv_forward;
            AppCompatImageView forwardIcon = ViewBindings.findChildViewById(rootView, id);
            if (forwardIcon == null) {
                break missingId;
            }

            id = R.id.iv_play_pause;
            AppCompatImageView playPauseIcon = ViewBindings.findChildViewById(rootView, id);
            if (playPauseIcon == null) {
                break missingId;
            }

            id = R.id.iv_podcast_close;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.pb_player_loading;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            // This id is taken from a different R class than the other lookups; the message still
            // names whatever resource this int maps to.
            id = com.mibefen.sdk.R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.tv_elapsed_time;
            TextView elapsedTime = ViewBindings.findChildViewById(rootView, id);
            if (elapsedTime == null) {
                break missingId;
            }

            id = R.id.tv_podcast_title;
            TextView podcastTitle = ViewBindings.findChildViewById(rootView, id);
            if (podcastTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null, so every field of the result
            // refers to a view.
            return new PodcastPlayerBinding((ConstraintLayout) rootView, playPauseLayout,
                backwardIcon, forwardIcon, playPauseIcon, closeIcon, loadingProgress, seekBar,
                duration, elapsedTime, podcastTitle);
        }
        // For example, with fl_play_pause, iv_backward and iv_forward present but iv_play_pause
        // absent, id still equals R.id.iv_play_pause, and the exception text ends with that
        // resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
