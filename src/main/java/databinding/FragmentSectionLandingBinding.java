/*
 * Holds typed references to the views of the fragment_section_landing layout, whose root is a
 * ConstraintLayout. inflate builds the view tree from the layout and hands its root to bind. bind
 * looks up each required view by id in a fixed order, binds the two included layouts through their
 * own bindings, and builds the instance through the private constructor. The first id that is not
 * found stops the lookups and ends in a NullPointerException naming that id's resource. Every
 * field is final and set once, so the references stay fixed for the life of the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.zennoren.ui.custom_view.CnaSectionNavigationView;
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ToolbarBinding3;
import com.zennoren.R;

/**
 * Binding for fragment_section_landing: a section's landing (SectionLandingFragment).
 */
public final class FragmentSectionLandingBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, the ViewBinding accessor, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * Not a view but the binding of the included toolbar, built by ToolbarBinding3.bind from the
   * view found under toolbar_layout.
   */
  @NonNull
  public final ToolbarBinding3 toolbarLayout;

  @NonNull
  public final View vDivider;

  @NonNull
  public final CnaSectionNavigationView sectionNavigation;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView rvComponent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutMicroSite;

  /**
   * Holds the ViewStub as it was found at bind time; the field keeps pointing at the stub object,
   * not at any view the stub later inflates.
   */
  @NonNull
  public final ViewStub vsMicroSite;

  @NonNull
  public final FrameLayout speakerContainer;

  @NonNull
  public final View loadingView;

  /**
   * Binding of the included offline banner, built by LayoutOfflineBannerBinding.bind, which throws
   * on its own if that layout lacks its banner view.
   */
  @NonNull
  public final LayoutOfflineBannerBinding offlineLayout;

  @NonNull
  public final CnaFloatingWindowView floatingWindow;

  /**
   * Private, so instances come only from bind, directly or through inflate, and bind has already
   * checked every argument for null.
   */
  private FragmentSectionLandingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout mainContainer, @NonNull ToolbarBinding3 toolbarLayout, @NonNull View vDivider, @NonNull CnaSectionNavigationView sectionNavigation, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull FrameLayout contentContainer, @NonNull RecyclerView rvComponent, @NonNull SwipeRefreshLayout swipeRefreshLayoutMicroSite, @NonNull ViewStub vsMicroSite, @NonNull FrameLayout speakerContainer, @NonNull View loadingView, @NonNull LayoutOfflineBannerBinding offlineLayout, @NonNull CnaFloatingWindowView floatingWindow) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.toolbarLayout = toolbarLayout;
    this.vDivider = vDivider;
    this.sectionNavigation = sectionNavigation;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.contentContainer = contentContainer;
    this.rvComponent = rvComponent;
    this.swipeRefreshLayoutMicroSite = swipeRefreshLayoutMicroSite;
    this.vsMicroSite = vsMicroSite;
    this.speakerContainer = speakerContainer;
    this.loadingView = loadingView;
    this.offlineLayout = offlineLayout;
    this.floatingWindow = floatingWindow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater returns the layout's own root rather than
    // the parent; bind must receive that root and cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_section_landing, parent, false);
    // Attaching is done by hand after inflation, so a true flag needs a non-null parent, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionLandingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the labeled block it still
    // names the view that was not found.
    int id;
    // Each lookup either falls through to the next one or breaks to the code after the block;
    // reaching the return means all thirteen lookups succeeded.
    missingId: {
      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // Runs only after the included view is known to exist; the nested bind then checks that
      // layout's own views.
      ToolbarBinding3 toolbarLayout = ToolbarBinding3.bind(toolbarLayoutView);

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.section_navigation;
      CnaSectionNavigationView sectionNavigation = ViewBindings.findChildViewById(rootView, id);
      if (sectionNavigation == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.rv_component;
      RecyclerView rvComponent = ViewBindings.findChildViewById(rootView, id);
      if (rvComponent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_micro_site;
      SwipeRefreshLayout swipeRefreshLayoutMicroSite = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutMicroSite == null) {
        break missingId;
      }

      id = R.id.vs_micro_site;
      ViewStub vsMicroSite = ViewBindings.findChildViewById(rootView, id);
      if (vsMicroSite == null) {
        break missingId;
      }

      id = R.id.speaker_container;
      FrameLayout speakerContainer = ViewBindings.findChildViewById(rootView, id);
      if (speakerContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.offline_layout;
      View offlineLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayoutView == null) {
        break missingId;
      }
      LayoutOfflineBannerBinding offlineLayout = LayoutOfflineBannerBinding.bind(offlineLayoutView);

      id = R.id.floating_window;
      CnaFloatingWindowView floatingWindow = ViewBindings.findChildViewById(rootView, id);
      if (floatingWindow == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, or a ClassCastException is thrown
      // instead of a binding being returned.
      return new FragmentSectionLandingBinding((ConstraintLayout) rootView, mainContainer, toolbarLayout, vDivider, sectionNavigation, swipeRefreshLayout, contentContainer, rvComponent, swipeRefreshLayoutMicroSite, vsMicroSite, speakerContainer, loadingView, offlineLayout, floatingWindow);
    }
    // getResourceName turns the numeric id into its package:type/name form, so if the first lookup
    // failed the message ends in id/main_container instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
