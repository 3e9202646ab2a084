/*
 * Binds one now-playing list item. bind resolves ten required children of the item root in a fixed
 * order and builds a holder with final fields; getRoot returns the item's ConstraintLayout. The
 * icon and title ids come from another package's R class and the rest from this app's. Any view
 * missing under the root stops the lookups with an exception naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NowPlayingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group applies visibility changes to all the views it references, so
   * toggling this one shows or hides them together.
   */
  @NonNull
  public final Group nowPlayingGroup;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatImageView options;

  @NonNull
  public final ShapeableImageView videoPlayingIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nowPlaying;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView watchDuration;

  public NowPlayingItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Group nowPlayingGroup, @NonNull AppCompatImageView icon,
      @NonNull ShapeableImageView image, @NonNull AppCompatImageView options,
      @NonNull ShapeableImageView videoPlayingIcon, @NonNull TextView name,
      @NonNull TextView nowPlaying, @NonNull TextView title, @NonNull TextView watchDuration) {
    this.rootView = rootView;
    this.divider = divider;
    this.nowPlayingGroup = nowPlayingGroup;
    this.icon = icon;
    this.image = image;
    this.options = options;
    this.videoPlayingIcon = videoPlayingIcon;
    this.name = name;
    this.nowPlaying = nowPlaying;
    this.title = title;
    this.watchDuration = watchDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NowPlayingItemBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block jumps to the exception below, with id still holding the
    // id of the failed lookup.
    missingId: {
      id = R.id.divider;
      // divider is kept as a plain View with no cast, so a view of any class under this id is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.g_now_playing;
      Group nowPlayingGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingGroup == null) {
        break missingId;
      }

      // This id and the title's come from another package's R class. A view that uses the
      // same-named id from this app's R class would not match.
      id = com.mibefen.sdk.R.id.iv_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // Each typed cast throws ClassCastException if the found view has another class; only a null
      // result becomes the missing-view exception.
      ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView options = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.iv_video_playing;
      ShapeableImageView videoPlayingIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayingIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_now_playing;
      TextView nowPlaying = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nowPlaying == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_watch_duration;
      TextView watchDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (watchDuration == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root cast throws
      // ClassCastException if the item's top-level view is not a ConstraintLayout.
      return new NowPlayingItemBinding((ConstraintLayout) rootView, divider, nowPlayingGroup, icon,
          image, options, videoPlayingIcon, name, nowPlaying, title, watchDuration);
    }
    // The message carries the readable resource name of the first missing view, taken from the
    // same resources as rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
