/*
 * Wraps an inflated video grid item: a ConstraintLayout root with an image, a divider, an options
 * view and text views for time, category, title and watch duration. bind looks up the seven
 * children by id in a fixed order. It stops at the first one that is missing and throws with that
 * id's resource name. When all seven are found it builds the binding. The constructor and rootView
 * are public here, so a binding can also be built directly without any lookup.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

/** A video of the all-videos grid (item_vod_all_video). */
public final class VideoItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View divider;

  public final ImageView ivImage;

  public final View options;

  public final TextView time;

  public final TextView tvCategory;

  public final TextView tvTitle;

  public final TextView tvWatchDuration;

  public VideoItemBinding(ConstraintLayout rootView, View divider, ImageView ivImage, View options, TextView time, TextView tvCategory, TextView tvTitle, TextView tvWatchDuration) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivImage = ivImage;
    this.options = options;
    this.time = time;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
    this.tvWatchDuration = tvWatchDuration;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VideoItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.options;
      View options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The title id comes from the com.mibefen.sdk R class, not the app's own R, so the layout
      // must use that library's id for its title view.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_duration;
      TextView tvWatchDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchDuration == null) {
        break missingId;
      }

      return new VideoItemBinding((ConstraintLayout) rootView, divider, ivImage, options, time, tvCategory, tvTitle, tvWatchDuration);
    }
    // This line is reached only through a break, so id is the last id assigned: the one whose
    // lookup returned null. For example, a layout without R.id.time gets that resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
