/*
 * Binds a ConstraintLayout root with one required TextView title. If the title is missing, it
 * throws a NullPointerException that names the id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibefen.sdk.R;

public final class TitleBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  public TitleBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to ConstraintLayout only after the title is found. A root of another type
   * therefore passes the lookup and then fails with ClassCastException.
   */
  @NonNull
  public static TitleBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R here is imported from com.mibefen.sdk, so this id comes from that package's resource
      // class.
      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TitleBinding2((ConstraintLayout) rootView, title);
    }
    // Reached only through the break, with id still set to the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
