/*
 * Binds the fullscreen video layout, which holds a Brightcove ExoPlayer video view and two image
 * buttons. inflate builds the layout from activity_fullscreen_video and passes its root to bind.
 * bind looks up the three required children and throws naming the first absent one. bind can also
 * be called on a view that was inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FullscreenVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The player view is exposed as-is; this class only finds it and does not start or configure
   * playback.
   */
  @NonNull
  public final BrightcoveExoPlayerVideoView brightcoveVideoView;

  @NonNull
  public final AppCompatImageView btPlayAd;

  @NonNull
  public final AppCompatImageView ivClose;

  public FullscreenVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull BrightcoveExoPlayerVideoView brightcoveVideoView,
      @NonNull AppCompatImageView btPlayAd, @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.brightcoveVideoView = brightcoveVideoView;
    this.btPlayAd = btPlayAd;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenVideoBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view.
    int id;
    missingId: {
      // The video view is checked first, so a layout lacking every child reports
      // brightcove_video_view.
      id = R.id.brightcove_video_view;
      BrightcoveExoPlayerVideoView brightcoveVideoView =
          (BrightcoveExoPlayerVideoView) ViewBindings.findChildViewById(rootView, id);
      if (brightcoveVideoView == null) {
        break missingId;
      }

      id = R.id.bt_play_ad;
      AppCompatImageView btPlayAd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btPlayAd == null) {
        break missingId;
      }

      // This id comes from a different R class than the other two children, so the layout must
      // declare it under that resource.
      id = com.mibefen.sdk.R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so this layout's root must be that class or a
      // ClassCastException follows.
      return new FullscreenVideoBinding((RelativeLayout) rootView, brightcoveVideoView, btPlayAd,
          ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FullscreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false and attaches by hand afterwards; giving parent still
    // lets the inflater build layout params that suit that parent.
    View root = inflater.inflate(R.layout.activity_fullscreen_video, parent, false);
    if (attachToParent) {
      // addView puts the root after parent's existing children.
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }
}
