/*
 * Binds a two-label season layout rooted at a ConstraintLayout. bind finds the tv_label and
 * tv_season text views, stores them as label and season, and throws a NullPointerException naming
 * whichever id is missing first.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SeasonLabelBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView season;

  public SeasonLabelBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull TextView season) {
    this.rootView = rootView;
    this.label = label;
    this.season = season;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonLabelBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.tv_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_season;
      TextView season = ViewBindings.findChildViewById(rootView, id);
      if (season == null) {
        break missingId;
      }

      return new SeasonLabelBinding2((ConstraintLayout) rootView, label, season);
    }
    // If tv_label is present but tv_season is not, id is R.id.tv_season here and the message names
    // that resource. If both are absent, only tv_label is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
