/*
 * Inflates and binds item_listen_featured_story: a LinearLayout root holding an image, a title, a
 * time-info view, an options icon and a RecyclerView listing. The single inflate overload builds
 * the layout and passes its root to bind, which resolves the five children in order and fails on
 * the first absent one. Resource ids are referenced through the fully qualified R class because R
 * is not imported.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.ui.custom_view.TimeInfoView;

/**
 * View binding for item_listen_featured_story.xml, written by hand in the style of the generated bindings.
 */
public final class ListenFeaturedStoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final ImageView optionsIcon;

  @NonNull
  public final RecyclerView listingRecycler;

  private ListenFeaturedStoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage, @NonNull TextView tvTitle, @NonNull TimeInfoView timeInfoView, @NonNull ImageView optionsIcon, @NonNull RecyclerView listingRecycler) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.timeInfoView = timeInfoView;
    this.optionsIcon = optionsIcon;
    this.listingRecycler = listingRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, so callers always pass parent and attachToParent;
   * attachToParent true with a null parent makes addView throw NullPointerException. The inflater
   * itself never attaches, so bind receives the LinearLayout root.
   */
  @NonNull
  public static ListenFeaturedStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.zennoren.R.layout.item_listen_featured_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is iv_image, tv_title, time_info_view, iv_options, rv_listing, and rv_listing is
   * stored as listingRecycler. The root must be a LinearLayout because of the cast on return. The
   * RecyclerView is only found here; no adapter or layout manager is set, so the caller configures
   * those after binding.
   */
  @NonNull
  public static ListenFeaturedStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zennoren.R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.zennoren.R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = com.zennoren.R.id.iv_options;
      ImageView optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = com.zennoren.R.id.rv_listing;
      RecyclerView listingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listingRecycler == null) {
        break missingId;
      }

      return new ListenFeaturedStoryBinding((LinearLayout) rootView, ivImage, tvTitle, timeInfoView, optionsIcon, listingRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
