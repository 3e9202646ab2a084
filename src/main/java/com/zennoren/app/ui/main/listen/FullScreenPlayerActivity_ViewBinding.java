/*
 * Connects FullScreenPlayerActivity's view fields and click handlers to a view hierarchy, and
 * later undoes that. The constructor looks up each view by id under source, casts it, stores it on
 * the activity and attaches click listeners that call the activity's handler methods. The private
 * View fields exist so unbind can detach those listeners. unbind may be called only once after
 * construction: it nulls every bound activity field, clears the six listeners and then lets
 * BaseActivity_ViewBinding clear its own bindings.
 */
package com.zennoren.app.ui.main.listen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity_ViewBinding;

public class FullScreenPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity from construction until unbind; unbind uses its null state to detect a
     * second call.
     */
    private FullScreenPlayerActivity target;

    /**
     * These six references are kept only so unbind can remove their listeners. The rewind,
     * play/pause, forward and show-page views are also stored in activity fields, but the two tv_
     * buttons are not.
     */
    private View rewindView;

    private View playPauseView;

    private View forwardView;

    private View gotoShowPageView;

    private View tvForwardView;

    private View tvBackwardView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window.
     */
    @UiThread
    public FullScreenPlayerActivity_ViewBinding(FullScreenPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FullScreenPlayerActivity_ViewBinding(final FullScreenPlayerActivity target, View source) {
        // The base binding runs first, so its own fields are bound before any of this class's.
        super(target, source);

        this.target = target;

        View view;
        // This is the only optional lookup: if the layout lacks blurred_player_background,
        // playerBackground becomes null instead of failing. Every findRequired call throws when
        // its id is missing and puts the quoted description in the error.
        target.playerBackground = Utils.findOptionalViewAsType(source, R.id.blurred_player_background, "field 'playerBackground'", ViewGroup.class);
        target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
        target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
        target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
        target.startText = Utils.findRequiredViewAsType(source, R.id.startText, "field 'startText'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.endText = Utils.findRequiredViewAsType(source, R.id.endText, "field 'endText'", TextView.class);
        target.seekLine = Utils.findRequiredViewAsType(source, R.id.seek_line, "field 'seekLine'", RelativeLayout.class);
        // Each clickable view is looked up once as a plain View and cast for the activity field.
        // It then gets a listener whose doClick calls the activity method, and
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
        view = Utils.findRequiredView(source, R.id.rewind, "field 'prev' and method 'clickedRewindButton'");
        target.prev = Utils.castView(view, R.id.rewind, "field 'prev'", ImageView.class);
        rewindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedRewindButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.play_pause, "field 'playPause' and method 'clickedPlayPauseButton'");
        target.playPause = Utils.castView(view, R.id.play_pause, "field 'playPause'", ImageView.class);
        playPauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedPlayPauseButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.forward, "field 'next' and method 'clickedForwardButton'");
        target.next = Utils.castView(view, R.id.forward, "field 'next'", ImageView.class);
        forwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedForwardButton();
            }
        });
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.gotoShowPage, "field 'gotoShowPageText' and method 'clickedGotoShowPage'");
        target.gotoShowPageText = Utils.castView(view, R.id.gotoShowPage, "field 'gotoShowPageText'", TextView.class);
        gotoShowPageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedGotoShowPage();
            }
        });
        // tv_forward and tv_backward get listeners but no activity field. They reuse the forward
        // and rewind handlers, so each pair of buttons triggers the same action.
        view = Utils.findRequiredView(source, R.id.tv_forward, "method 'clickedForwardButton'");
        tvForwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedForwardButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_backward, "method 'clickedRewindButton'");
        tvBackwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedRewindButton();
            }
        });
    }

    @Override
    public void unbind() {
        FullScreenPlayerActivity target = this.target;
        // A second call fails here before anything is cleared, so a double unbind is reported
        // rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerBackground = null;
        target.backgroundImage = null;
        target.line1 = null;
        target.line2 = null;
        target.startText = null;
        target.seekBar = null;
        target.endText = null;
        target.seekLine = null;
        target.prev = null;
        target.playPause = null;
        target.next = null;
        target.progress = null;
        target.gotoShowPageText = null;

        // Removing each listener drops the anonymous class's captured reference to the activity,
        // so the views no longer hold on to it.
        rewindView.setOnClickListener(null);
        rewindView = null;
        playPauseView.setOnClickListener(null);
        playPauseView = null;
        forwardView.setOnClickListener(null);
        forwardView = null;
        gotoShowPageView.setOnClickListener(null);
        gotoShowPageView = null;
        tvForwardView.setOnClickListener(null);
        tvForwardView = null;
        tvBackwardView.setOnClickListener(null);
        tvBackwardView = null;

        // Runs last, after this class has cleared all its own fields and listeners.
        super.unbind();
    }
}
