/*
 * Gathers six required views of a story row from a root View that is never cast, so the root's
 * class is not checked. bind checks title, category, image, play icon, time info and menu button
 * in that order. It breaks out at the first absent id and throws with that id's resource name. On
 * success, callers read the public fields directly.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;

/** View binding of a bookmarked story's details in item_thumbnail_story_bookmark. */
public final class StoryBookmarkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final ImageView ivImage;

  /**
   * A separate ImageView from the story image, found under ic_play.
   */
  @NonNull
  public final ImageView icPlay;

  /**
   * The view under time_info_view must be a TimeInfoView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TimeInfoView timeInfoView;

  /**
   * Typed as a plain View, so any widget class under menu_button is accepted.
   */
  @NonNull
  public final View menuButton;

  private StoryBookmarkBinding(@NonNull View rootView, @NonNull TextView title,
      @NonNull TextView tvCategory, @NonNull ImageView ivImage, @NonNull ImageView icPlay,
      @NonNull TimeInfoView timeInfoView, @NonNull View menuButton) {
    this.rootView = rootView;
    this.title = title;
    this.tvCategory = tvCategory;
    this.ivImage = ivImage;
    this.icPlay = icPlay;
    this.timeInfoView = timeInfoView;
    this.menuButton = menuButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryBookmarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
      id = R.id.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }
      id = R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }
      id = R.id.menu_button;
      View menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }
      // There is no root cast here, unlike the FrameLayout or ConstraintLayout bindings; the only
      // failure points are the six lookups.
      return new StoryBookmarkBinding(rootView, title, tvCategory, ivImage, icPlay, timeInfoView, menuButton);
    }
    // For example, a row lacking menu_button passes the first five checks, and the message names
    // menu_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
