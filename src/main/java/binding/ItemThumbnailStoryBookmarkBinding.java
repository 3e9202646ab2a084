/*
 * Holds a row root and its divider. bind looks up the single required divider id and throws with
 * its resource name when that view is absent.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

/** View binding of item_thumbnail_story_bookmark: the row and the divider above it. */
public final class ItemThumbnailStoryBookmarkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private ItemThumbnailStoryBookmarkBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnailStoryBookmarkBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block; the check and the throw sit inline.
    int id = R.id.divider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is stored as a plain View with no cast, so a root of any view class is accepted.
    return new ItemThumbnailStoryBookmarkBinding(rootView, divider);
  }
}
