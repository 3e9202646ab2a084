/*
 * Binds a ConstraintLayout-rooted section holding a divider, an expand or collapse icon, a
 * RadioGroup with two AppCompatRadioButtons, and a label. bind looks up these six children by id
 * and fails on the first missing one with a NullPointerException that names it. The constructor
 * only stores what bind found.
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

public final class SortOptionsBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icExpandCollapse;

  /**
   * bind does not check that the two radio buttons sit inside this RadioGroup; it only finds each
   * id somewhere under rootView.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * No checked state is set here, so which option starts selected depends on the layout and on
   * callers.
   */
  @NonNull
  public final AppCompatRadioButton radioMostRecent;

  @NonNull
  public final AppCompatRadioButton radioOldestToNewest;

  @NonNull
  public final TextView tvSort;

  public SortOptionsBinding3(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView icExpandCollapse, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatRadioButton radioMostRecent,
      @NonNull AppCompatRadioButton radioOldestToNewest, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.divider = divider;
    this.icExpandCollapse = icExpandCollapse;
    this.radioGroup = radioGroup;
    this.radioMostRecent = radioMostRecent;
    this.radioOldestToNewest = radioOldestToNewest;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be the ConstraintLayout root of the inflated layout; any other type fails
   * the final cast with ClassCastException.
   */
  @NonNull
  public static SortOptionsBinding3 bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id still naming that view, so the thrown message
    // identifies it, and later ids are not searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ic_expand_collapse;
      AppCompatImageView icExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (icExpandCollapse == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_most_recent;
      AppCompatRadioButton radioMostRecent = ViewBindings.findChildViewById(rootView, id);
      if (radioMostRecent == null) {
        break missingId;
      }

      id = R.id.radio_oldest_to_newest;
      AppCompatRadioButton radioOldestToNewest = ViewBindings.findChildViewById(rootView, id);
      if (radioOldestToNewest == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      return new SortOptionsBinding3((ConstraintLayout) rootView, divider, icExpandCollapse,
          radioGroup, radioMostRecent, radioOldestToNewest, tvSort);
    }
    // getResourceName expands the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
