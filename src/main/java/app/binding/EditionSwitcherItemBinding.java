/*
 * Binds a ConstraintLayout item that holds an edition switcher view and four text views, looking
 * up each child by ID in a fixed order. The lookups run inside a labelled block: the first missing
 * child breaks out with id still holding that child's ID, and the code after the block turns it
 * into the exception message. Field names mostly follow the parameters, except that tvTime is
 * stored in the field time.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.edition_switcher.EditionSwitcherView;

public final class EditionSwitcherItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditionSwitcherView esv;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvTitle;

  public EditionSwitcherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditionSwitcherView esv, @NonNull TextView tvDescription, @NonNull TextView tvLive,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.esv = esv;
    this.tvDescription = tvDescription;
    this.tvLive = tvLive;
    this.time = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditionSwitcherItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Most IDs here come from R.NavIds; the ID for tvTitle is taken from a different package's R
      // class.
      id = R.NavIds.esv;
      EditionSwitcherView esv = ViewBindings.findChildViewById(rootView, id);
      if (esv == null) {
        break missingId;
      }

      id = R.NavIds.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.NavIds.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.NavIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new EditionSwitcherItemBinding((ConstraintLayout) rootView, esv, tvDescription, tvLive,
          tvTime, tvTitle);
    }
    // id holds the ID of the first lookup that returned null, e.g. tv_live when esv and
    // tv_description were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
