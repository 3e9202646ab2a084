/*
 * bind looks up every child view of the programmes listing by id, in a fixed order, and builds the
 * binding only when all of them are found. The first missing id ends the labelled block and is
 * reported by resource name in a NullPointerException. The toolbar is an included layout, so its
 * view is wrapped in its own ToolbarBinding before the other lookups run. Callers inflate the
 * layout themselves and pass its root to bind.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.ToolbarBinding;
import com.zennoren.R;

/** The programmes listing (fragment_program_listing): top bar, title, search field, paging line, list, empty text. */
public final class FragmentProgramListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final TextView pagingText;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPrograms;

  /**
   * Private, so only bind builds it, and only after every lookup has succeeded; this is what keeps
   * the NonNull fields non-null.
   */
  private FragmentProgramListingBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar,
      @NonNull TextView titleText, @NonNull EditText etSearch, @NonNull AppCompatImageView clearIcon,
      @NonNull AppCompatImageView searchIcon, @NonNull TextView pagingText, @NonNull TextView tvNoResult,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvPrograms) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.etSearch = etSearch;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.pagingText = pagingText;
    this.tvNoResult = tvNoResult;
    this.refreshLayout = refreshLayout;
    this.rvPrograms = rvPrograms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramListingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id naming exactly the view
    // that was not found.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar gets its own binding from its root view; its children are reached
      // through the toolbar field.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Field names differ from the ids (tv_title becomes titleText, iv_clear becomes clearIcon,
      // iv_search_programme becomes searchIcon), so search by id when tracing a field back to the
      // layout.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_programme;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tv_paging_info;
      TextView pagingText = ViewBindings.findChildViewById(rootView, id);
      if (pagingText == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_programs;
      RecyclerView rvPrograms = ViewBindings.findChildViewById(rootView, id);
      if (rvPrograms == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentProgramListingBinding((LinearLayout) rootView, binding_toolbar, titleText, etSearch,
          clearIcon, searchIcon, pagingText, tvNoResult, refreshLayout, rvPrograms);
    }
    // getResourceName turns the numeric id into its resource name, so a layout without rv_programs
    // gives a message that names rv_programs rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
