/*
 * Binds the swipe overlay's five child views to typed fields once, so callers reach them without
 * lookups. bind searches the ids in a fixed order inside a labeled block. The first view it cannot
 * find breaks out with id still naming that view, and the resource name of that id goes into the
 * thrown exception. The constructor is private, so a binding exists only when every view was
 * found.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/** ViewBinding for the swipe host's overlay (layout_swipe_toolbar): swipe indicators and hints. */
public final class SwipeToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View floatingOverlay;

  @NonNull
  public final TextView fullStoryHint;

  @NonNull
  public final ImageView swipeIndicatorBottom;

  @NonNull
  public final ImageView swipeIndicatorLeft;

  @NonNull
  public final ImageView swipeIndicatorRight;

  private SwipeToolbarBinding(@NonNull View rootView, @NonNull View floatingOverlay,
      @NonNull TextView fullStoryHint, @NonNull ImageView swipeIndicatorBottom,
      @NonNull ImageView swipeIndicatorLeft, @NonNull ImageView swipeIndicatorRight) {
    this.rootView = rootView;
    this.floatingOverlay = floatingOverlay;
    this.fullStoryHint = fullStoryHint;
    this.swipeIndicatorBottom = swipeIndicatorBottom;
    this.swipeIndicatorLeft = swipeIndicatorLeft;
    this.swipeIndicatorRight = swipeIndicatorRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id holds exactly the missing view. For
    // example, a layout without swipe_indicator_left stops at that step and reports that name.
    missingId: {
      id = R.id.floating_overlay;
      View floatingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (floatingOverlay == null) {
        break missingId;
      }

      id = R.id.full_story_hint;
      TextView fullStoryHint = ViewBindings.findChildViewById(rootView, id);
      if (fullStoryHint == null) {
        break missingId;
      }

      id = R.id.swipe_indicator_bottom;
      ImageView swipeIndicatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (swipeIndicatorBottom == null) {
        break missingId;
      }

      id = R.id.swipe_indicator_left;
      ImageView swipeIndicatorLeft = ViewBindings.findChildViewById(rootView, id);
      if (swipeIndicatorLeft == null) {
        break missingId;
      }

      id = R.id.swipe_indicator_right;
      ImageView swipeIndicatorRight = ViewBindings.findChildViewById(rootView, id);
      if (swipeIndicatorRight == null) {
        break missingId;
      }

      // This line runs only when all five lookups returned views, so every final field is
      // non-null, as its annotation says.
      return new SwipeToolbarBinding(rootView, floatingOverlay, fullStoryHint,
          swipeIndicatorBottom, swipeIndicatorLeft, swipeIndicatorRight);
    }
    // getResourceName turns the numeric id into its "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
