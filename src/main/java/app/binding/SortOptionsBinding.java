/*
 * Binds a radio group with two sort choices, most recent and oldest to newest. The group is the
 * layout root, so bind only looks up the two buttons; it then uses the root as both rootView and
 * optionGroup. If either button is missing, bind throws with that button's id name.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SortOptionsBinding implements ViewBinding {
  @NonNull
  public final RadioGroup rootView;

  @NonNull
  public final RadioButton optionMostRecent;

  @NonNull
  public final RadioButton optionOldestToNewest;

  /**
   * The same RadioGroup as rootView, so listeners set on either one apply to the same view.
   */
  @NonNull
  public final RadioGroup optionGroup;

  public SortOptionsBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton optionMostRecent, @NonNull RadioButton optionOldestToNewest,
      @NonNull RadioGroup optionGroup) {
    this.rootView = rootView;
    this.optionMostRecent = optionMostRecent;
    this.optionOldestToNewest = optionOldestToNewest;
    this.optionGroup = optionGroup;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static SortOptionsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.option_most_recent;
      RadioButton optionMostRecent = ViewBindings.findChildViewById(rootView, id);
      if (optionMostRecent == null) {
        break missingId;
      }

      id = R.id.option_oldest_to_newest;
      RadioButton optionOldestToNewest = ViewBindings.findChildViewById(rootView, id);
      if (optionOldestToNewest == null) {
        break missingId;
      }

      // A root that is not a RadioGroup fails here with ClassCastException, after both buttons
      // have been found.
      RadioGroup optionGroup = (RadioGroup) rootView;

      return new SortOptionsBinding((RadioGroup) rootView, optionMostRecent, optionOldestToNewest,
          optionGroup);
    }
    // If option_most_recent is present but option_oldest_to_newest is not, id holds the second id
    // at the break, and that name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
