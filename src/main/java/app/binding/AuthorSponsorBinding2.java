/*
 * Binds a ConstraintLayout whose children are a divider view, start and end Guidelines and an
 * AuthorAndSponsorView, keeping each as a final field. bind looks the four children up in a fixed
 * order and throws on the first absent one, so an instance built by bind holds four found views.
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

public final class AuthorSponsorBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AuthorAndSponsorView viewAuthorList;

  public AuthorSponsorBinding2(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AuthorAndSponsorView viewAuthorList) {
    this.rootView = rootView;
    this.divider = divider;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.viewAuthorList = viewAuthorList;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorSponsorBinding2 bind(@NonNull View rootView) {
    // Remember which ID is being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The divider field is filled from the ID divider_author_sponsor, so the layout's view must
      // carry that ID, whatever the field is called.
      id = R.id.divider_author_sponsor;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Guidelines are looked up like ordinary children, so they must exist as views in the layout
      // for bind to succeed.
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
      AuthorAndSponsorView viewAuthorList = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthorList == null) {
        break missingId;
      }

      return new AuthorSponsorBinding2((ConstraintLayout) rootView, divider, guidelineEnd,
          guidelineStart, viewAuthorList);
    }
    // getResourceName turns the numeric ID back into its resource name for the error message; it
    // runs only after a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
