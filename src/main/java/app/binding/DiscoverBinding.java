/*
 * Binds a LinearLayout that holds a large-picture block and a RecyclerView. The picture block is
 * found as a plain View and wrapped by ImageItemBinding3.bind, so that nested binding's own
 * children must also be present. The RecyclerView is found next. The first missing id becomes the
 * NullPointerException message.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class DiscoverBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageItemBinding3 discoverBigPicture;

  public final RecyclerView rv;

  public DiscoverBinding(LinearLayout rootView,
      ImageItemBinding3 discoverBigPicture, RecyclerView rv) {
    this.rootView = rootView;
    this.discoverBigPicture = discoverBigPicture;
    this.rv = rv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DiscoverBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.discover_big_picture;
      View discoverBigPicture = ViewBindings.findChildViewById(rootView, id);
      if (discoverBigPicture == null) {
        break missingId;
      }
      // This runs before the rv lookup, so an exception from the nested bind surfaces even when rv
      // is also missing.
      ImageItemBinding3 binding_discoverBigPicture = ImageItemBinding3.bind(discoverBigPicture);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new DiscoverBinding((LinearLayout) rootView, binding_discoverBigPicture, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
