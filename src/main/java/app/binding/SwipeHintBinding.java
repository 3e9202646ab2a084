/*
 * Binds a LinearLayout root with one required TextView for the swipe hint text. bind looks up that
 * child and throws a NullPointerException with its resource name if it is absent. Otherwise it
 * casts the root and builds the object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SwipeHintBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView swipeText;

  public SwipeHintBinding(LinearLayout root, TextView swipeText) {
    this.root = root;
    this.swipeText = swipeText;
  }

  public static SwipeHintBinding bind(View rootView) {
    int id;
    missingId: {
      // Only one lookup, so a failure always reports swipe_text.
      id = R.id.swipe_text;
      TextView swipeText = ViewBindings.findChildViewById(rootView, id);
      if (swipeText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new SwipeHintBinding((LinearLayout) rootView, swipeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
