/*
 * Binds a ConstraintLayout holding seven TextViews, one for each story flag label, to final
 * fields. bind resolves the ids in a fixed order and throws a NullPointerException naming the
 * first id with no matching child. Once binding succeeds, callers read the fields directly without
 * further null checks.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class FlagLabelsBinding2 implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView advertorial;

  public final TextView analysis;

  public final TextView breaking;

  public final TextView defaultFlag;

  public final TextView developing;

  public final TextView exclusive;

  public final TextView live;

  public FlagLabelsBinding2(ConstraintLayout root, TextView advertorial, TextView analysis,
      TextView breaking, TextView defaultFlag, TextView developing, TextView exclusive,
      TextView live) {
    this.root = root;
    this.advertorial = advertorial;
    this.analysis = analysis;
    this.breaking = breaking;
    this.defaultFlag = defaultFlag;
    this.developing = developing;
    this.exclusive = exclusive;
    this.live = live;
  }

  /**
   * Lookup order decides only which id the error reports. If both analysis and live are missing,
   * the exception names analysis, because the block exits at the first failure and never reaches
   * live.
   */
  public static FlagLabelsBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.NavIds.advertorial;
      TextView advertorial = ViewBindings.findChildViewById(rootView, id);
      if (advertorial == null) {
        break missingId;
      }

      id = R.NavIds.analysis;
      TextView analysis = ViewBindings.findChildViewById(rootView, id);
      if (analysis == null) {
        break missingId;
      }

      id = R.NavIds.breaking;
      TextView breaking = ViewBindings.findChildViewById(rootView, id);
      if (breaking == null) {
        break missingId;
      }

      id = R.NavIds.defaultFlag;
      TextView defaultFlag = ViewBindings.findChildViewById(rootView, id);
      if (defaultFlag == null) {
        break missingId;
      }

      id = R.NavIds.developing;
      TextView developing = ViewBindings.findChildViewById(rootView, id);
      if (developing == null) {
        break missingId;
      }

      id = R.NavIds.exclusive;
      TextView exclusive = ViewBindings.findChildViewById(rootView, id);
      if (exclusive == null) {
        break missingId;
      }

      id = R.NavIds.live;
      TextView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; the seven views are passed in
      // field order.
      return new FlagLabelsBinding2((ConstraintLayout) rootView, advertorial, analysis, breaking, defaultFlag, developing, exclusive, live);
    }
    // id still holds the failing lookup's value, because nothing reassigns it between that
    // assignment and the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
