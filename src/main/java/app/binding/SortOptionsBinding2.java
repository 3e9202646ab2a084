/*
 * Binds a sort options panel whose ConstraintLayout root contains a divider, an expand/collapse
 * icon, a radio group with two order choices and a sort label. bind finds the six children by ID
 * in a fixed order. It returns a binding holding all of them, or throws naming the first one it
 * could not find.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/**
 * ViewBinding implementation for a sort options layout.
 *
 * <p>This class gives direct references to the sort label, the expand/collapse icon and the
 * radio buttons for most recent and oldest to newest order.
 */
public final class SortOptionsBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView expandCollapseIcon;

  /**
   * The two radio buttons are looked up from the root independently of the group, so the binding
   * keeps separate references to the group and to each button.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton mostRecentRadio;

  @NonNull
  public final AppCompatRadioButton oldestToNewestRadio;

  @NonNull
  public final TextView sortText;

  /**
   * Arguments follow the same order as the lookups in bind, which here also matches field order.
   */
  public SortOptionsBinding2(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView expandCollapseIcon, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatRadioButton mostRecentRadio,
      @NonNull AppCompatRadioButton oldestToNewestRadio, @NonNull TextView sortText) {
    this.rootView = rootView;
    this.divider = divider;
    this.expandCollapseIcon = expandCollapseIcon;
    this.radioGroup = radioGroup;
    this.mostRecentRadio = mostRecentRadio;
    this.oldestToNewestRadio = oldestToNewestRadio;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortOptionsBinding2 bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this block with id left at that view's ID. For example,
    // a missing radio_oldest_to_newest leaves id at that value, and the message names it.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ic_expand_collapse;
      AppCompatImageView expandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIcon == null) {
        break missingId;
      }

      // Unlike the other IDs, this one is written in camelCase, so the layout must declare exactly
      // radioGroup.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_most_recent;
      AppCompatRadioButton mostRecentRadio = ViewBindings.findChildViewById(rootView, id);
      if (mostRecentRadio == null) {
        break missingId;
      }

      id = R.id.radio_oldest_to_newest;
      AppCompatRadioButton oldestToNewestRadio = ViewBindings.findChildViewById(rootView, id);
      if (oldestToNewestRadio == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found.
      return new SortOptionsBinding2((ConstraintLayout) rootView, divider, expandCollapseIcon,
          radioGroup, mostRecentRadio, oldestToNewestRadio, sortText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
