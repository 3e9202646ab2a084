/*
 * Wraps a FrameLayout whose one required child is a LifeStylePagingView under view_paging. bind
 * returns the binding or throws naming the absent id.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;
import com.zennoren.ui.custom_view.LifeStylePagingView;

public final class LifestyleItemPaginationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the custom paging view, so callers can reach its own methods without casting.
   */
  @NonNull
  public final LifeStylePagingView viewPaging;

  private LifestyleItemPaginationBinding(@NonNull FrameLayout rootView, @NonNull LifeStylePagingView viewPaging) {
    this.rootView = rootView;
    this.viewPaging = viewPaging;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifestyleItemPaginationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_paging;
      // If view_paging exists but is not a LifeStylePagingView, this assignment throws
      // ClassCastException instead of reaching the missing-id path.
      LifeStylePagingView viewPaging = ViewBindings.findChildViewById(rootView, id);
      if (viewPaging == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException.
      return new LifestyleItemPaginationBinding((FrameLayout) rootView, viewPaging);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
