/*
 * Gives typed access to a like label, its count text and a loading spinner inside a
 * ConstraintLayout root. bind checks the three children in a fixed order. It either returns a
 * fully populated binding or throws, so a bound instance never holds a null view.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LikeCountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvLikeCount;

  public LikeCountBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView tvLike, @NonNull AppCompatTextView tvLikeCount) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.tvLike = tvLike;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeCountBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    missingId: {
      // The spinner is checked first, so when several children are absent the error names
      // pb_loading before any text view.
      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_like;
      AppCompatTextView tvLike = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      AppCompatTextView tvLikeCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point. The root cast fails with
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new LikeCountBinding((ConstraintLayout) rootView, pbLoading, tvLike, tvLikeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
