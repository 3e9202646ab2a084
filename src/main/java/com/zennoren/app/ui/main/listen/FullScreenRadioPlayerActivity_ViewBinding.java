/*
 * Binds FullScreenRadioPlayerActivity's view fields and its single click handler to a view
 * hierarchy, and releases them in unbind. The constructor looks up each view by id under source,
 * casts it and stores it on the activity. The play/pause view also gets a listener that calls
 * clickedPlayPauseButton, and it is kept in playPauseView so unbind can detach that listener.
 * unbind may be called only once; it clears the activity's fields and the listener before the base
 * binding clears its own.
 */
package com.zennoren.app.ui.main.listen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity_ViewBinding;

public class FullScreenRadioPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FullScreenRadioPlayerActivity target;

    private View playPauseView;

    /**
     * Searches the whole window, using its decor view as the root for every id.
     */
    @UiThread
    public FullScreenRadioPlayerActivity_ViewBinding(FullScreenRadioPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FullScreenRadioPlayerActivity_ViewBinding(final FullScreenRadioPlayerActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Only playerBackground is optional and becomes null if its id is absent. Each other
        // lookup throws when its id is missing, naming the quoted field in the error.
        target.playerBackground = Utils.findOptionalViewAsType(source, R.id.blurred_player_background, "field 'playerBackground'", ViewGroup.class);
        target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
        target.tvEpisodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_episode_title, "field 'tvEpisodeTitle'", TextView.class);
        target.tvEpisodeDescription = Utils.findRequiredViewAsType(source, R.id.tv_episode_description, "field 'tvEpisodeDescription'", TextView.class);
        // The view is looked up once, cast for the playPause field and given a debouncing listener
        // that drops quick repeat taps before calling the activity's handler.
        view = Utils.findRequiredView(source, R.id.play_pause, "field 'playPause' and method 'clickedPlayPauseButton'");
        target.playPause = Utils.castView(view, R.id.play_pause, "field 'playPause'", ImageView.class);
        playPauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedPlayPauseButton();
            }
        });
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekbar'", SeekBar.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        FullScreenRadioPlayerActivity target = this.target;
        // Throws on a second call, before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerBackground = null;
        target.backgroundImage = null;
        target.tvEpisodeTitle = null;
        target.tvEpisodeDescription = null;
        target.playPause = null;
        target.seekbar = null;
        target.progress = null;

        // Detaching the listener drops its captured reference to the activity, so the view no
        // longer holds on to it.
        playPauseView.setOnClickListener(null);
        playPauseView = null;

        super.unbind();
    }
}
