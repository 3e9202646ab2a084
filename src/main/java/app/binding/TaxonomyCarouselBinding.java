/*
 * Gives typed access to the carousel frame and header of an inflated taxonomy carousel row. bind
 * finds both children by id, container first, and fails naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/**
 * Binds item_listen_taxonomy_carousel: a header above the frame that holds the carousel.
 */
public final class TaxonomyCarouselBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as a plain View, so a child of any view class carrying the header_view id satisfies the
   * lookup.
   */
  @NonNull
  public final View headerView;

  private TaxonomyCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull View headerView) {
    this.rootView = rootView;
    this.container = container;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxonomyCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before header_view, so a row missing both views reports container.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, after both children have been found.
      return new TaxonomyCarouselBinding((ConstraintLayout) rootView, container, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
