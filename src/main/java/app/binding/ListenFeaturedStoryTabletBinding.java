/*
 * Holds typed references to the five child views of the tablet featured-listen story row, under a
 * LinearLayout root. inflate builds the row from its layout and hands it to bind. bind looks up
 * each child by id in a fixed order and returns a binding holding them all, or throws when any one
 * is absent. The fields are final and are set once by the private constructor, so a binding exists
 * only when all five views were found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.ui.custom_view.TimeInfoView;

/**
 * View binding for item_listen_featured_story_tablet.xml, written by hand in the style of the generated bindings.
 */
public final class ListenFeaturedStoryTabletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final ImageView ivOptions;

  private ListenFeaturedStoryTabletBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage, @NonNull ImageView icPlay, @NonNull TextView tvTitle, @NonNull TimeInfoView timeInfoView, @NonNull ImageView ivOptions) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.icPlay = icPlay;
    this.tvTitle = tvTitle;
    this.timeInfoView = timeInfoView;
    this.ivOptions = ivOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenFeaturedStoryTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without adding it; when attachToParent is true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(com.zennoren.R.layout.item_listen_featured_story_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenFeaturedStoryTabletBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so when a lookup fails and breaks out of the
    // block, id still names the missing view; checks run in field order, so if both tv_title and
    // iv_options are absent the error names tv_title.
    missingId: {
      id = com.zennoren.R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = com.zennoren.R.id.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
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
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new ListenFeaturedStoryTabletBinding((LinearLayout) rootView, ivImage, icPlay, tvTitle, timeInfoView, ivOptions);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
