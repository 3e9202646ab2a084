/*
 * Binds a carousel whose root is a LinearLayout rather than a ConstraintLayout, holding a
 * CyclicIndicator and a RecyclerView; bind requires both and fails on the first missing one with a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.main.tab.home.CyclicIndicator;

public final class HomeCarouselBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CyclicIndicator pagerIndicator;

  @NonNull
  public final RecyclerView rv;

  public HomeCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull CyclicIndicator pagerIndicator, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.pagerIndicator = pagerIndicator;
    this.rv = rv;
  }

  /**
   * Returns LinearLayout, narrowing the ViewBinding return type so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager_indicator;
      CyclicIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of any other type throws ClassCastException here.
      return new HomeCarouselBinding((LinearLayout) rootView, pagerIndicator, rv);
    }
    // If pager_indicator is missing, rv is never searched and the message names pager_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
