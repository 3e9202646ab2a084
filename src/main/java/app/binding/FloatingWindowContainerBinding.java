/*
 * Inflates or binds a CardView with a content frame, two edge docking arrows and a pinch gesture
 * view. inflate builds the root from floating_window_main_container and passes it to bind. bind
 * checks the four children in order and throws a NullPointerException naming the first missing id.
 * Only after all four are found does it cast the root to CardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class FloatingWindowContainerBinding implements ViewBinding {
  public final CardView rootView;

  public final FrameLayout contentFrame;

  public final TextView leftEdgeDockingArrow;

  public final View pinchGestureHandler;

  public final TextView rightEdgeDockingArrow;

  public FloatingWindowContainerBinding(CardView rootView,
      FrameLayout contentFrame, TextView leftEdgeDockingArrow,
      View pinchGestureHandler, TextView rightEdgeDockingArrow) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.leftEdgeDockingArrow = leftEdgeDockingArrow;
    this.pinchGestureHandler = pinchGestureHandler;
    this.rightEdgeDockingArrow = rightEdgeDockingArrow;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static FloatingWindowContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so parent only supplies layout parameters
    // and attaching is left to addView below. When attachToParent is true, parent must be
    // non-null, or addView fails.
    View root = inflater.inflate(R.layout.floating_window_main_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A layout lacking a required child is therefore already attached
    // to parent when the exception is thrown.
    return bind(root);
  }

  public static FloatingWindowContainerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.left_edge_docking_arrow;
      TextView leftEdgeDockingArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftEdgeDockingArrow == null) {
        break missingId;
      }

      id = R.id.pinch_gesture_handler;
      View pinchGestureHandler = ViewBindings.findChildViewById(rootView, id);
      if (pinchGestureHandler == null) {
        break missingId;
      }

      id = R.id.right_edge_docking_arrow;
      TextView rightEdgeDockingArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightEdgeDockingArrow == null) {
        break missingId;
      }

      // The CardView cast comes only after all four children are found. A wrong root type
      // therefore shows up as ClassCastException only when no id is missing.
      return new FloatingWindowContainerBinding((CardView) rootView, contentFrame,
          leftEdgeDockingArrow, pinchGestureHandler, rightEdgeDockingArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
