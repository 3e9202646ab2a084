/*
 * Binds a video watch screen with a ConstraintLayout root. It holds two included items, an image
 * view for the player, a video frame, a detail column, a parent view, and three views that only
 * some layouts carry. bind looks them up in a fixed order and turns each included container into
 * its own binding object as soon as it is found. A missing required view stops bind with a
 * NullPointerException naming that resource, while missing optional views become null fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.edition_switcher.EditionSwitcherView;

public final class VideoWatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is built from the view with ID cl_watch_first; the constructor takes it as clWatchFirst
   * and stores it under this shorter name.
   */
  @NonNull
  public final EditionSwitcherItemBinding watchFirst;

  @NonNull
  public final ProgramItemBinding watchSecond;

  /**
   * This is null when the layout lacks it; divider, editionSwitcher and tvLiveTablet are the only
   * fields callers must null-check.
   */
  @Nullable
  public final View divider;

  /**
   * This is filled from the esv_tablet ID, not from an ID matching the field name.
   */
  @Nullable
  public final EditionSwitcherView editionSwitcher;

  @NonNull
  public final ImageFilterView ivBrightcovePlayer;

  @NonNull
  public final LinearLayout llVideoDetail;

  @NonNull
  public final View parentRl;

  @Nullable
  public final TextView tvLiveTablet;

  @NonNull
  public final FrameLayout videoFrame;

  public VideoWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditionSwitcherItemBinding clWatchFirst,
      @NonNull ProgramItemBinding clWatchSecond, @Nullable View divider,
      @Nullable EditionSwitcherView editionSwitcher,
      @NonNull ImageFilterView ivBrightcovePlayer, @NonNull LinearLayout llVideoDetail,
      @NonNull View parentRl, @Nullable TextView tvLiveTablet, @NonNull FrameLayout videoFrame) {
    this.rootView = rootView;
    this.watchFirst = clWatchFirst;
    this.watchSecond = clWatchSecond;
    this.divider = divider;
    this.editionSwitcher = editionSwitcher;
    this.ivBrightcovePlayer = ivBrightcovePlayer;
    this.llVideoDetail = llVideoDetail;
    this.parentRl = parentRl;
    this.tvLiveTablet = tvLiveTablet;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoWatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_watch_first;
      View clWatchFirst = ViewBindings.findChildViewById(rootView, id);
      if (clWatchFirst == null) {
        break missingId;
      }
      // The first included item is bound before the second container is even looked up, so an
      // exception from its bind ends this method first.
      EditionSwitcherItemBinding binding_clWatchFirst = EditionSwitcherItemBinding.bind(clWatchFirst);

      id = R.id.cl_watch_second;
      View clWatchSecond = ViewBindings.findChildViewById(rootView, id);
      if (clWatchSecond == null) {
        break missingId;
      }
      ProgramItemBinding binding_clWatchSecond = ProgramItemBinding.bind(clWatchSecond);

      // Optional views, absent from some layout variants
      id = R.id.divider;
      // Neither optional lookup checks for null; the id they set is overwritten by the player
      // lookup before any break can use it.
      View divider = ViewBindings.findChildViewById(rootView, id);

      id = R.id.esv_tablet;
      EditionSwitcherView editionSwitcher = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_brightcove_player;
      ImageFilterView ivBrightcovePlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightcovePlayer == null) {
        break missingId;
      }

      id = R.id.ll_video_detail;
      LinearLayout llVideoDetail = ViewBindings.findChildViewById(rootView, id);
      if (llVideoDetail == null) {
        break missingId;
      }

      id = R.id.parent_rl;
      View parentRl = ViewBindings.findChildViewById(rootView, id);
      if (parentRl == null) {
        break missingId;
      }

      // Optional view, absent from some layout variants
      id = R.id.tv_live_tablet;
      // The value is kept as null when absent; id moves on to video_frame before the next check.
      TextView tvLiveTablet = ViewBindings.findChildViewById(rootView, id);

      id = R.id.video_frame;
      FrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      // The local names for the two nested bindings differ from the field names: the bindings land
      // in watchFirst and watchSecond.
      return new VideoWatchBinding((ConstraintLayout) rootView, binding_clWatchFirst,
          binding_clWatchSecond, divider, editionSwitcher, ivBrightcovePlayer, llVideoDetail,
          parentRl, tvLiveTablet, videoFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
