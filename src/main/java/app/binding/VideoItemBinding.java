/*
 * Binds a ConstraintLayout video row with a divider, play and options icons, a TimeInfoView, and
 * description and title text. bind looks up the six children in field order and builds the binding
 * only when every one is found. A missing view ends the search and is named in the thrown
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  public VideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView icPlay, @NonNull AppCompatImageView ivOptions,
      @NonNull TimeInfoView timeInfoView, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.icPlay = icPlay;
    this.ivOptions = ivOptions;
    this.timeInfoView = timeInfoView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks out here with id unchanged. So if time_info_view is missing, the
    // message names it and the description and title lookups are skipped. A missing later view is
    // reported only once all earlier ones exist.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ic_play;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Unlike the other ids in this method, this one is read from com.mibefen.sdk.R. It must
      // resolve to the id the layout gives the title.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all six children are found, so it must be a
      // ConstraintLayout for bind to return.
      return new VideoItemBinding((ConstraintLayout) rootView, divider, icPlay, ivOptions,
          timeInfoView, tvDescription, tvTitle);
    }
    // getResourceName converts the failing id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
