/*
 * Inflates and binds item_watch_related_article, a related-article card with options and play
 * icons, category and title labels, an image and a time-info view. The inflate overloads build the
 * view tree and pass its root to bind, which resolves all six children by id and wraps them with
 * the root in a binding whose fields are final. Callers then reach the children through the public
 * fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;

public final class ItemWatchRelatedArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView options;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final TimeInfoView timeInfo;

  private ItemWatchRelatedArticleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView options, @NonNull TextView category, @NonNull TextView title, @NonNull ShapeableImageView image, @NonNull AppCompatImageView playIcon, @NonNull TimeInfoView timeInfo) {
    this.rootView = rootView;
    this.options = options;
    this.category = category;
    this.title = title;
    this.image = image;
    this.playIcon = playIcon;
    this.timeInfo = timeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching; the root is left detached for
   * the caller to place.
   */
  @NonNull
  public static ItemWatchRelatedArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchRelatedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned root is the card itself. The
    // manual addView afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_watch_related_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups in the order iv_options, tv_category, tv_title, iv_image, ic_play, time_info_view;
   * ic_play is stored as playIcon and time_info_view as timeInfo. A layout lacking, say, ic_play
   * fails here with that id named in the message instead of returning a binding with a null
   * playIcon.
   */
  @NonNull
  public static ItemWatchRelatedArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_options;
      AppCompatImageView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ic_play;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }

      return new ItemWatchRelatedArticleBinding((ConstraintLayout) rootView, options, category, title, image, playIcon, timeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
