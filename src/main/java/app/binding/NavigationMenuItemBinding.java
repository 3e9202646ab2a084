/*
 * Wraps a layout whose root is a single TextView. inflate creates the view, attaches it to the
 * parent if asked, and passes it to bind. bind casts the root, so rootView and textView refer to
 * the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zennoren.R;

public final class NavigationMenuItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public NavigationMenuItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, inflate still uses parent to build layout params but returns
    // the inflated root itself, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_home_section_navigation_menu, parent, false);
    if (attachToParent) {
      // Attaching manually after inflation keeps the returned view as the item root whichever way
      // attachToParent is set.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationMenuItemBinding bind(@NonNull View rootView) {
    // A null argument gives a NullPointerException with the message "rootView". A root that is not
    // a TextView passes this check and then fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;
    return new NavigationMenuItemBinding((TextView) rootView, textView);
  }
}
