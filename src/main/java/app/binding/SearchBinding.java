/*
 * Binds the search screen: a toolbar, a search input with a clear button and a search icon,
 * guidelines, a divider, a swipe-to-refresh list of results, and text views for no results, paging
 * and a title. bind resolves thirteen children in a fixed order, takes the root itself as the
 * container, and wraps the toolbar in its own ToolbarBinding. The constructor stores fourteen
 * values plus the root, in the same order bind passes them. A missing child stops bind and throws
 * with that child's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivSearchProgramme;

  /**
   * The same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rvVodListing;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding, so the toolbar's children are reached through it rather than through fields
   * here.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvPagingInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vInputBackground;

  /**
   * Parameter order matches the order of lookups in bind, with container placed between
   * ivSearchProgramme and rvVodListing.
   */
  public SearchBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull EditText etSearch, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivSearchProgramme, @NonNull LinearLayout container,
      @NonNull RecyclerView rvVodListing, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvNoResult, @NonNull TextView tvPagingInfo,
      @NonNull TextView tvTitle, @NonNull View vInputBackground) {
    this.rootView = rootView;
    this.divider = divider;
    this.etSearch = etSearch;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivClear = ivClear;
    this.ivSearchProgramme = ivSearchProgramme;
    this.container = container;
    this.rvVodListing = rvVodListing;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvNoResult = tvNoResult;
    this.tvPagingInfo = tvPagingInfo;
    this.tvTitle = tvTitle;
    this.vInputBackground = vInputBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Uses guideline_end and guideline_start, which differ from the guidelineEnd and
      // guidelineStart ids used elsewhere. The layout must use these exact names.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search_programme;
      AppCompatImageView ivSearchProgramme = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchProgramme == null) {
        break missingId;
      }

      // This cast happens partway through the lookups. A root that is not a LinearLayout therefore
      // fails with ClassCastException only after the first six children have been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv_vod_listing;
      RecyclerView rvVodListing = ViewBindings.findChildViewById(rootView, id);
      if (rvVodListing == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The toolbar id comes from the com.mibefen.sdk.R class, not the app's R.
      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar null check. The nested bind resolves the toolbar's own
      // children before the remaining lookups continue.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.tv_paging_info;
      TextView tvPagingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPagingInfo == null) {
        break missingId;
      }

      // tv_title also comes from com.mibefen.sdk.R. It is looked up across the whole screen, so
      // the first matching view found in the root's children is bound.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_input_background;
      View vInputBackground = ViewBindings.findChildViewById(rootView, id);
      if (vInputBackground == null) {
        break missingId;
      }

      return new SearchBinding((LinearLayout) rootView, divider, etSearch, guidelineEnd,
          guidelineStart, ivClear, ivSearchProgramme, container, rvVodListing,
          swipeRefreshLayout, binding_toolbar, tvNoResult, tvPagingInfo, tvTitle, vInputBackground
          );
    }
    // For example, a layout with everything except tv_paging_info breaks with id set to
    // R.id.tv_paging_info, and that name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
