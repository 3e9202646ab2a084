/*
 * Binds a video card whose CardView root holds content layouts, an image, a duration text, a play
 * button with its icon and a title. bind checks seven children in a fixed order and throws naming
 * the first absent id. Like rootView, cardView is the root itself. One id comes from a second R
 * class that is written in full.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VideoCardBinding6 implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout contentButtonLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Refers to the same object as rootView; no separate lookup backs this field.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout editorPickRoot;

  @NonNull
  public final TextView episodeDuration;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ConstraintLayout playButton;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final TextView tvTitle;

  public VideoCardBinding6(@NonNull CardView rootView,
      @NonNull ConstraintLayout contentButtonLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull CardView cardView, @NonNull ConstraintLayout editorPickRoot,
      @NonNull TextView episodeDuration, @NonNull ShapeableImageView ivImage,
      @NonNull ConstraintLayout playButton, @NonNull AppCompatImageView playIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentButtonLayout = contentButtonLayout;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.editorPickRoot = editorPickRoot;
    this.episodeDuration = episodeDuration;
    this.ivImage = ivImage;
    this.playButton = playButton;
    this.playIcon = playIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardBinding6 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first null lookup breaks out of the block with id still holding that view's id, and
      // the later lookups never run.
      id = R.id.content_button_layout;
      ConstraintLayout contentButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentButtonLayout == null) {
        break missingId;
      }

      // Uses the fully qualified second R class, while every other id here comes from the imported
      // R.
      id = com.mibefen.sdk.R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // findChildViewById never returns the root itself, so cardView is taken by casting. This
      // step cannot trigger the missing-id path.
      CardView cardView = (CardView) rootView;

      id = R.id.editor_pick_root;
      ConstraintLayout editorPickRoot = ViewBindings.findChildViewById(rootView, id);
      if (editorPickRoot == null) {
        break missingId;
      }

      id = R.id.episode_duration;
      TextView episodeDuration = ViewBindings.findChildViewById(rootView, id);
      if (episodeDuration == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.play_button;
      ConstraintLayout playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_icon;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as cardView. A root that is not a CardView
      // throws ClassCastException at the earlier cast.
      return new VideoCardBinding6((CardView) rootView, contentButtonLayout, contentLayout,
          cardView, editorPickRoot, episodeDuration, ivImage, playButton, playIcon, tvTitle);
    }
    // For example, when play_icon is the first absent id, the message ends in :id/play_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
