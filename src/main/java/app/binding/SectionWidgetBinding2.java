/*
 * Binds a section-widget layout rooted at a ConstraintLayout: a divider, a nested section header
 * and a RecyclerView. bind finds each child by id. For the header, it hands the found view to
 * SectionHeaderBinding4.bind, so the result holds a binding for that child rather than the raw
 * view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SectionWidgetBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * A nested binding produced from the layout_section_header child, not the child view itself.
   */
  @NonNull
  public final SectionHeaderBinding4 layoutSectionHeader;

  @NonNull
  public final RecyclerView rvCiaWidget;

  public SectionWidgetBinding2(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull SectionHeaderBinding4 layoutSectionHeader,
      @NonNull RecyclerView rvCiaWidget) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.layoutSectionHeader = layoutSectionHeader;
    this.rvCiaWidget = rvCiaWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionWidgetBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.layout_section_header;
      View layoutSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionHeader == null) {
        break missingId;
      }
      // Runs before the rv_cia_widget lookup, so any failure inside the nested bind surfaces ahead
      // of a missing RecyclerView. The id variable here plays no part in such a failure.
      SectionHeaderBinding4 binding_layoutSectionHeader = SectionHeaderBinding4.bind(layoutSectionHeader);

      id = R.id.rv_cia_widget;
      RecyclerView rvCiaWidget = ViewBindings.findChildViewById(rootView, id);
      if (rvCiaWidget == null) {
        break missingId;
      }

      return new SectionWidgetBinding2((ConstraintLayout) rootView, bottomDivider,
          binding_layoutSectionHeader, rvCiaWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
