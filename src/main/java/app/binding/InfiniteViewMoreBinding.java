/*
 * Gives typed access to a MaterialButton and a ProgressBar under a ConstraintLayout root. bind
 * fetches the button first and then the progress bar. If either lookup returns null, it leaves the
 * labelled block and throws a NullPointerException carrying the resource name of that id.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfiniteViewMoreBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnCnarInfiniteViewMore;

  public final ProgressBar progressCnarInfiniteViewMore;

  public InfiniteViewMoreBinding(ConstraintLayout rootView,
      MaterialButton btnCnarInfiniteViewMore,
      ProgressBar progressCnarInfiniteViewMore) {
    this.rootView = rootView;
    this.btnCnarInfiniteViewMore = btnCnarInfiniteViewMore;
    this.progressCnarInfiniteViewMore = progressCnarInfiniteViewMore;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InfiniteViewMoreBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cnar_infinite_view_more;
      // The cast comes before the null check, which works because casting null never throws. A
      // non-null view of another class throws ClassCastException here instead.
      MaterialButton btnCnarInfiniteViewMore = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCnarInfiniteViewMore == null) {
        break missingId;
      }

      id = R.id.progress_cnar_infinite_view_more;
      ProgressBar progressCnarInfiniteViewMore = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressCnarInfiniteViewMore == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded; the root cast is the last step that can
      // throw.
      return new InfiniteViewMoreBinding((ConstraintLayout) rootView, btnCnarInfiniteViewMore,
          progressCnarInfiniteViewMore);
    }
    // Only a break reaches this line, so id is whichever of the two ids was last assigned. If the
    // button is missing, the progress bar is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
