/*
 * Binds an episode row layout. bind looks up six required children in a fixed order and casts each
 * to its declared widget type. It returns a binding holding all of them, or throws a
 * NullPointerException naming the first one that is absent. The root itself is cast to
 * ConstraintLayout and kept as rootView, which getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EpisodeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline contentGuideline;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final TextView episodeDuration;

  @NonNull
  public final ConstraintLayout playButton;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each reference once; the fields are final, so a binding always points at the same
   * views for its whole life.
   */
  public EpisodeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline contentGuideline, @NonNull FrameLayout divider,
      @NonNull TextView episodeDuration, @NonNull ConstraintLayout playButton,
      @NonNull AppCompatImageView playIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentGuideline = contentGuideline;
    this.divider = divider;
    this.episodeDuration = episodeDuration;
    this.playButton = playButton;
    this.playIcon = playIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeItemBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the view that failed; if
    // divider and play_icon are both absent, the message names divider because it is checked
    // second.
    missingId: {
      id = R.id.contentGuideline;
      Guideline contentGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (contentGuideline == null) {
        break missingId;
      }

      id = R.id.divider;
      FrameLayout divider = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.episode_duration;
      TextView episodeDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (episodeDuration == null) {
        break missingId;
      }

      id = R.id.play_button;
      // A view under play_button that is not a ConstraintLayout throws ClassCastException here,
      // not the NullPointerException below.
      ConstraintLayout playButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_icon;
      AppCompatImageView playIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast can still throw if the layout's
      // root is another class.
      return new EpisodeItemBinding((ConstraintLayout) rootView, contentGuideline, divider,
          episodeDuration, playButton, playIcon, tvTitle);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
