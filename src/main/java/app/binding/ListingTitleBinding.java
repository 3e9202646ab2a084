/*
 * Wraps the summit listing title layout, whose ConstraintLayout root holds a single header text
 * view. The one-argument inflate delegates with no parent and no attaching, and the three-argument
 * inflate builds the view. bind looks up the text view and either returns the binding or throws
 * naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

public final class ListingTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView scheduleHeaderTitle;

  private ListingTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView scheduleHeaderTitle) {
    this.rootView = rootView;
    this.scheduleHeaderTitle = scheduleHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater gives the root no layout params from a container until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_summit_listing_title, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If schedule_header_title is absent, the break leaves id set to it, and the code below throws
    // with its resource name.
    missingId: {
      id = R.id.schedule_header_title;
      TextView scheduleHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleHeaderTitle == null) {
        break missingId;
      }

      return new ListingTitleBinding((ConstraintLayout) rootView, scheduleHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
