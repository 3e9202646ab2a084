/*
 * Binds a ConstraintLayout that holds seven TextView labels. bind requires all seven, checks them
 * in a fixed order, and passes them with the cast root to the constructor. The final fields then
 * let callers reach each label directly. The first label not found is reported by resource name in
 * a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

public final class TagsBinding implements androidx.viewbinding.ViewBinding {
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

  public TagsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView advertorial,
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
  public static TagsBinding bind(@NonNull View rootView) {
    // id holds the id of the last lookup attempted, so the error path can report exactly which
    // label failed.
    int id;
    missingId: {
      // The lookup order sets which label gets reported when several are missing. If both analysis
      // and live are absent, analysis is named because it is checked second and live last.
      id = R.id.advertorial;
      // Each label is cast to TextView, so a view of an unrelated class under one of these ids
      // throws ClassCastException rather than the missing-view error.
      TextView advertorial = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (advertorial == null) {
        break missingId;
      }

      id = R.id.analysis;
      TextView analysis = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (analysis == null) {
        break missingId;
      }

      id = R.id.breaking;
      TextView breaking = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (breaking == null) {
        break missingId;
      }

      id = R.id.defaultFlag;
      TextView defaultFlag = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (defaultFlag == null) {
        break missingId;
      }

      id = R.id.developing;
      TextView developing = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (developing == null) {
        break missingId;
      }

      id = R.id.exclusive;
      TextView exclusive = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (exclusive == null) {
        break missingId;
      }

      id = R.id.live;
      TextView live = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      // Reached only when all seven labels exist; the root cast is the last check.
      return new TagsBinding((ConstraintLayout) rootView, advertorial, analysis, breaking,
          defaultFlag, developing, exclusive, live);
    }
    // The message carries only the first missing label; other absent labels stay hidden until that
    // one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
