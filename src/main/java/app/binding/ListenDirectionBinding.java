/*
 * Binds a listen direction card in which five views are mandatory: a play icon, a content image,
 * an options icon, a time-info view and a title. bind looks up each view beneath an already
 * inflated ConstraintLayout root and throws for the first missing mandatory one, so in a returned
 * binding categoryText is the only field that can be null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for item_listen_direction, one card of the listen direction carousel. categoryText is
 * optional; every other view is required.
 */
public final class ListenDirectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @Nullable
  public final TextView categoryText;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final AppCompatImageView optionsIcon;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final TextView tvTitle;

  public ListenDirectionBinding(@NonNull ConstraintLayout rootView, @Nullable TextView categoryText,
      @NonNull AppCompatImageView icPlay, @NonNull ShapeableImageView ivContent,
      @NonNull AppCompatImageView optionsIcon, @NonNull TimeInfoView timeInfoView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.icPlay = icPlay;
    this.ivContent = ivContent;
    this.optionsIcon = optionsIcon;
    this.timeInfoView = timeInfoView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenDirectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_category is looked up without assigning id and without a null check, so a layout
      // without it still binds and leaves categoryText null; callers must check it before use.
      // Because id is only assigned before the required lookups, it names a required view whenever
      // the error path runs.
      TextView categoryText = ViewBindings.findChildViewById(rootView, R.id.tv_category);

      id = R.id.ic_play;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ListenDirectionBinding((ConstraintLayout) rootView, categoryText, icPlay,
          ivContent, optionsIcon, timeInfoView, tvTitle);
    }
    // For example, a layout missing iv_content passes the ic_play check, then breaks with id set
    // to iv_content, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
