/*
 * Binds the activity's four view fields to views found under a root view. It also wires the
 * play/pause and back buttons to playPauseVideo and closeLiveVideo through ButterKnife's
 * DebouncingOnClickListener. The one-argument constructor uses the window's decor view as the
 * root. Every lookup is required, so a layout lacking one of these ids throws while binding.
 * unbind clears the fields and click listeners and can succeed only once.
 */
package com.zennoren.app.ui.view.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity_ViewBinding;

public class FullscreenLiveVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FullscreenLiveVideoActivity target;

  /**
   * Held so unbind can remove the click listener from the play/pause button; view7f0900a7 does the
   * same for the back button.
   */
  private View view7f0900ab;

  private View view7f0900a7;

  public FullscreenLiveVideoActivity_ViewBinding(FullscreenLiveVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullscreenLiveVideoActivity_ViewBinding(final FullscreenLiveVideoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.containerVideo = Utils.findRequiredViewAsType(source, R.id.container_video, "field 'containerVideo'", ViewGroup.class);
    target.liveExoPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'liveExoPlayerView'", ExoPlayerView.class);
    // The description string only names the field and method in the exception thrown when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.btn_play_pause, "field 'btnPlayPause' and method 'playPauseVideo'");
    target.btnPlayPause = Utils.castView(view, R.id.btn_play_pause, "field 'btnPlayPause'", ImageButton.class);
    view7f0900ab = view;
    // The debouncing listener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playPauseVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'closeLiveVideo'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeLiveVideo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FullscreenLiveVideoActivity target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerVideo = null;
    target.liveExoPlayerView = null;
    target.btnPlayPause = null;
    target.btnBack = null;

    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;

    // The base class unbinds only after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
