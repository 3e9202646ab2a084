/*
 * Binds an author-and-sponsor row: a divider, two guidelines and an AuthorAndSponsorView. bind
 * looks up the four children in a fixed order and casts the root only when building the result.
 * The constructor's parameter order (divider, guidelines, list) differs from the field order, so a
 * direct caller must pass arguments in parameter order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.AuthorAndSponsorView;

public final class AuthorSponsorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AuthorAndSponsorView authorList;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  public AuthorSponsorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull AuthorAndSponsorView authorList) {
    this.rootView = rootView;
    this.authorList = authorList;
    this.divider = divider;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorSponsorBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The field is named divider, but its id is divider_author_sponsor. Renaming the id in the
      // layout must be matched here.
      id = R.id.divider_author_sponsor;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.view_author_list;
      AuthorAndSponsorView authorList = ViewBindings.findChildViewById(rootView, id);
      if (authorList == null) {
        break missingId;
      }

      // A ClassCastException is thrown at this point if the root is not a ConstraintLayout.
      return new AuthorSponsorBinding((ConstraintLayout) rootView, divider, guidelineEnd, guidelineStart, authorList);
    }
    // getResourceName throws Resources.NotFoundException if id does not name a resource, in place
    // of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
