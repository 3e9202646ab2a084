/*
 * Binds a ConstraintLayout that holds seven TextViews, one for each flag kind named by its id:
 * advertorial, analysis, breaking, defaultFlag, developing, exclusive and live. bind looks up all
 * seven in that order and requires every one; the constructor stores them next to the root. The
 * class only exposes these views and sets no text or visibility itself, so code that uses it must
 * choose which flag to show.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class FlagBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView advertorial;

  @NonNull
  public final TextView analysis;

  @NonNull
  public final TextView breaking;

  @NonNull
  public final TextView defaultFlag;

  @NonNull
  public final TextView developing;

  @NonNull
  public final TextView exclusive;

  @NonNull
  public final TextView live;

  public FlagBinding4(@NonNull ConstraintLayout rootView, @NonNull TextView advertorial,
      @NonNull TextView analysis, @NonNull TextView breaking, @NonNull TextView defaultFlag,
      @NonNull TextView developing, @NonNull TextView exclusive, @NonNull TextView live) {
    this.rootView = rootView;
    this.advertorial = advertorial;
    this.analysis = analysis;
    this.breaking = breaking;
    this.defaultFlag = defaultFlag;
    this.developing = developing;
    this.exclusive = exclusive;
    this.live = live;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlagBinding4 bind(@NonNull View rootView) {
    int id;
    // Each lookup is followed by a null check that breaks to the failure code below; because id is
    // written before each search, it names the view that failed.
    missingId: {
      id = R.id.advertorial;
      TextView advertorial = ViewBindings.findChildViewById(rootView, id);
      if (advertorial == null) {
        break missingId;
      }

      id = R.id.analysis;
      TextView analysis = ViewBindings.findChildViewById(rootView, id);
      if (analysis == null) {
        break missingId;
      }

      id = R.id.breaking;
      TextView breaking = ViewBindings.findChildViewById(rootView, id);
      if (breaking == null) {
        break missingId;
      }

      id = R.id.defaultFlag;
      TextView defaultFlag = ViewBindings.findChildViewById(rootView, id);
      if (defaultFlag == null) {
        break missingId;
      }

      id = R.id.developing;
      TextView developing = ViewBindings.findChildViewById(rootView, id);
      if (developing == null) {
        break missingId;
      }

      id = R.id.exclusive;
      TextView exclusive = ViewBindings.findChildViewById(rootView, id);
      if (exclusive == null) {
        break missingId;
      }

      id = R.id.live;
      TextView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null, which is what lets every field be marked
      // @NonNull.
      return new FlagBinding4((ConstraintLayout) rootView, advertorial, analysis, breaking,
          defaultFlag, developing, exclusive, live);
    }
    // For example, with breaking absent, advertorial and analysis are found, id becomes
    // R.id.breaking, the check fails and the message names breaking; developing, exclusive and
    // live are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
