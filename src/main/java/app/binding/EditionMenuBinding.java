/*
 * Binds an edition menu screen whose LinearLayout root contains a top section, arrow and close
 * images, edition containers, a loading container, a trending-topics RecyclerView, a
 * swipe-to-refresh container and two text views. bind walks the required ids in order and breaks
 * to a single NullPointerException that names the first absent one. The common-error child is
 * found as a plain View and handed to ErrorBinding.bind, so it is exposed as a nested binding. The
 * root is exposed twice, as rootView and as menuContainer, and both point at the same object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class EditionMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout topSection;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatImageView close;

  /**
   * A nested binding built by ErrorBinding.bind over the ll_common_error child, not a raw view.
   */
  @NonNull
  public final ErrorBinding commonError;

  @NonNull
  public final LinearLayout editionContainer;

  @NonNull
  public final LinearLayout selectedEdition;

  @NonNull
  public final RelativeLayout loadingContainer;

  /**
   * The same object as rootView, because bind passes its one cast root as both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final RecyclerView trendingTopics;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView editionTitle;

  @NonNull
  public final AppCompatTextView searchBar;

  public EditionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout topSection, @NonNull AppCompatImageView arrow,
      @NonNull AppCompatImageView close, @NonNull ErrorBinding commonError,
      @NonNull LinearLayout editionContainer, @NonNull LinearLayout selectedEdition,
      @NonNull RelativeLayout loadingContainer, @NonNull LinearLayout menuContainer,
      @NonNull RecyclerView trendingTopics, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppCompatTextView editionTitle, @NonNull AppCompatTextView searchBar) {
    this.rootView = rootView;
    this.topSection = topSection;
    this.arrow = arrow;
    this.close = close;
    this.commonError = commonError;
    this.editionContainer = editionContainer;
    this.selectedEdition = selectedEdition;
    this.loadingContainer = loadingContainer;
    this.menuContainer = menuContainer;
    this.trendingTopics = trendingTopics;
    this.swipeRefresh = swipeRefresh;
    this.editionTitle = editionTitle;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditionMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_top_section;
      ConstraintLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // This id comes from a different resource class than the others, but the view must still sit
      // under this root.
      id = com.mibefen.sdk.R.id.iv_close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ll_common_error;
      View commonError = ViewBindings.findChildViewById(rootView, id);
      if (commonError == null) {
        break missingId;
      }
      // Runs only after the null check, so ErrorBinding.bind always receives a non-null view. Any
      // exception it throws leaves this method unchanged and does not go through this method's
      // missing-ID message.
      ErrorBinding binding_commonError = ErrorBinding.bind(commonError);

      id = R.id.ll_edition;
      LinearLayout editionContainer = ViewBindings.findChildViewById(rootView, id);
      if (editionContainer == null) {
        break missingId;
      }

      id = R.id.ll_selected_edition;
      LinearLayout selectedEdition = ViewBindings.findChildViewById(rootView, id);
      if (selectedEdition == null) {
        break missingId;
      }

      id = R.id.menu_loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the sequence. A root that is not a LinearLayout
      // therefore fails with ClassCastException before the later ids are checked, even if some of
      // them are absent.
      LinearLayout menuContainer = (LinearLayout) rootView;

      id = R.id.rv_trending_topics;
      RecyclerView trendingTopics = ViewBindings.findChildViewById(rootView, id);
      if (trendingTopics == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_edition_title;
      AppCompatTextView editionTitle = ViewBindings.findChildViewById(rootView, id);
      if (editionTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_bar;
      AppCompatTextView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new EditionMenuBinding(menuContainer, topSection, arrow, close,
          binding_commonError, editionContainer, selectedEdition, loadingContainer, menuContainer,
          trendingTopics, swipeRefresh, editionTitle, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
