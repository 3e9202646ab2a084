/*
 * Binds an infinite carousel made of a FrameLayout used for item height and a RecyclerView for
 * content. inflate adds the carousel layout's views directly into the given parent and then binds
 * that parent, so the binding's root is the caller's view rather than a view created by the
 * layout. bind finds the two children by id or throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class InfiniteCarouselBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout flMaxHeightItem;

  @NonNull
  public final RecyclerView rvContent;

  public InfiniteCarouselBinding(@NonNull View rootView, @NonNull FrameLayout flMaxHeightItem,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.flMaxHeightItem = flMaxHeightItem;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfiniteCarouselBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.fl_max_height_item;
      FrameLayout flMaxHeightItem = ViewBindings.findChildViewById(rootView, id);
      if (flMaxHeightItem == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root is stored without a cast, so no ClassCastException can come from this method.
      return new InfiniteCarouselBinding(rootView, flMaxHeightItem, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InfiniteCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the carousel views become children of
    // parent. That is why parent, not a returned view, is bound next.
    inflater.inflate(R.layout.view_infinite_carousel, parent);
    return bind(parent);
  }
}
