/*
 * Binds a LinearLayout root that holds a required more-button text view and a required divider
 * view. bind finds both in that order and stops at the first absent one with a
 * NullPointerException naming its resource. It also exposes the root a second time as layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class MoreButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btMore;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layout;

  public MoreButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView btMore,
      @NonNull View divider, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.btMore = btMore;
    this.divider = divider;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreButtonBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, only the button ID is reported, since the block exits at the
    // first null.
    missingId: {
      id = R.id.bt_more;
      TextView btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This is a cast of the root itself, so layout and rootView are one object.
      LinearLayout layout = (LinearLayout) rootView;

      return new MoreButtonBinding((LinearLayout) rootView, btMore, divider, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
