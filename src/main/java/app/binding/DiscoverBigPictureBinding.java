/*
 * Binds a vertical layout that holds an included image-story block above a RecyclerView. bind
 * finds the included block by id and wraps it in its own ImageStoryBinding, then finds the list.
 * It either returns an instance or throws naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class DiscoverBigPictureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view, so callers reach the included layout's children through
   * it.
   */
  @NonNull
  public final ImageStoryBinding discoverBigPicture;

  @NonNull
  public final RecyclerView rv;

  public DiscoverBigPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageStoryBinding discoverBigPicture, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.discoverBigPicture = discoverBigPicture;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverBigPictureBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.discover_big_picture;
      // The included layout is found as a plain View; its children are resolved only by
      // ImageStoryBinding.bind on the next line.
      View discoverBigPicture = ViewBindings.findChildViewById(rootView, id);
      if (discoverBigPicture == null) {
        break missingId;
      }
      // The nested bind runs before rv is looked up, so its own failure, if any, surfaces before a
      // missing rv would be reported.
      ImageStoryBinding binding_discoverBigPicture = ImageStoryBinding.bind(discoverBigPicture);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups have succeeded.
      return new DiscoverBigPictureBinding((LinearLayout) rootView, binding_discoverBigPicture, rv
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
