/*
 * Binds the views of a FullscreenVideoActivity. It looks up the video container, the ExoPlayerView
 * and the back button in the source view and stores them in the activity's fields. A click on the
 * back button is debounced and passed to closeLiveVideo. unbind undoes this: it clears the fields,
 * removes the click listener and then lets the base binding release its own views. A second unbind
 * call throws. The one-argument constructor uses the window's decor view as the source, so the
 * activity's content must already be set.
 */
package com.zennoren.app.ui.view.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity_ViewBinding;

public class FullscreenVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FullscreenVideoActivity target;

  /**
   * Holds the back button so that unbind can remove its click listener after the field on the
   * activity has been cleared.
   */
  private View view7f0900a7;

  public FullscreenVideoActivity_ViewBinding(FullscreenVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullscreenVideoActivity_ViewBinding(final FullscreenVideoActivity target, View source) {
    // The base binding binds its own views first, and the fields below are then set on the same
    // target.
    super(target, source);

    this.target = target;

    target.containerVideo = Utils.findRequiredViewAsType(source, R.id.container_video, "field 'containerVideo'", ViewGroup.class);
    target.exoPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'exoPlayerView'", ExoPlayerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'closeLiveVideo'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeLiveVideo(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FullscreenVideoActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerVideo = null;
    target.exoPlayerView = null;
    target.btnBack = null;

    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;

    super.unbind();
  }
}
