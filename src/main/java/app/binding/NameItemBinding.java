/*
 * Binds a single-text-view item: bind finds the tv_name child under the given root and throws a
 * NullPointerException naming that id if it is absent. It keeps the root as a plain View.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class NameItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvName;

  public NameItemBinding(@NonNull View rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is stored without a cast, so any View type is accepted as the root.
      return new NameItemBinding(rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
