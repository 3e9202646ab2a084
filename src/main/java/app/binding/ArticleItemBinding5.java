/*
 * Holds typed references to the views of an article list item whose root is a LinearLayout. bind
 * casts the root and looks up an optional divider. It then resolves the required children in
 * order, stopping at the first missing one with a NullPointerException that names it. The flag
 * child is wrapped in its own FlagLabelsBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleItemBinding5 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * container and rootView are the same LinearLayout object; bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Null when the layout has no divider child, so callers must check before use.
   */
  @Nullable
  public final View divider;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final TextView title;

  @NonNull
  public final FlagLabelsBinding flag;

  public ArticleItemBinding5(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @Nullable View divider, @NonNull AppCompatImageView icPlay,
      @NonNull ShapeableImageView thumbnail, @NonNull TimeInfoView timeInfoView,
      @NonNull TextView title, @NonNull FlagLabelsBinding flag) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.icPlay = icPlay;
    this.thumbnail = thumbnail;
    this.timeInfoView = timeInfoView;
    this.title = title;
    this.flag = flag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemBinding5 bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any child is checked.
    LinearLayout container = (LinearLayout) rootView;

    // The divider is optional in some layout variants
    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    // Holds the id of the current lookup so that the code after the block can name the one that
    // was not found; the divider lookup never sets it.
    int id;
    missingId: {
      id = R.id.ic_play;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.iv_cnar_infinite_thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_cnar_infinite_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      View tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }
      FlagLabelsBinding flag = FlagLabelsBinding.bind(tvFlag);

      return new ArticleItemBinding5((LinearLayout) rootView, container, divider, icPlay, thumbnail,
          timeInfoView, title, flag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
