/*
 * Binds the views of a listing layout rooted at a ConstraintLayout. bind runs eleven id lookups in
 * a fixed order. Nine of them must find a view, while llFl2 and rvListing2 may be absent and are
 * then stored as null. The constructor only stores the views it is given and checks none of them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ListingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final ConstraintLayout llFl;

  /**
   * Null when the bound layout has no llFl2 child, so callers must check it before use.
   */
  @Nullable
  public final ConstraintLayout llFl2;

  @NonNull
  public final RecyclerView rvListing;

  /**
   * Null when the bound layout has no rvListing2 child, as with llFl2.
   */
  @Nullable
  public final RecyclerView rvListing2;

  @NonNull
  public final TextView tvTitle;

  public ListingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl1,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView icPlay, @NonNull ShapeableImageView ivImage,
      @NonNull AppCompatImageView ivOptions, @NonNull ConstraintLayout llFl,
      @Nullable ConstraintLayout llFl2, @NonNull RecyclerView rvListing,
      @Nullable RecyclerView rvListing2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.icPlay = icPlay;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.llFl = llFl;
    this.llFl2 = llFl2;
    this.rvListing = rvListing;
    this.rvListing2 = rvListing2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ic_play;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.llFl;
      ConstraintLayout llFl = ViewBindings.findChildViewById(rootView, id);
      if (llFl == null) {
        break missingId;
      }

      // This lookup has no null check, so a missing llFl2 is stored as null. Because id is
      // overwritten by the next lookup, llFl2 can never be named in the error message.
      id = R.id.llFl2;
      ConstraintLayout llFl2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rvListing;
      RecyclerView rvListing = ViewBindings.findChildViewById(rootView, id);
      if (rvListing == null) {
        break missingId;
      }

      // Handled the same way as llFl2: a null here still lets the title lookup and the binding go
      // ahead.
      id = R.id.rvListing2;
      RecyclerView rvListing2 = ViewBindings.findChildViewById(rootView, id);

      // The title id comes from the com.mibefen.sdk R class, not the app's.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so it must be a ConstraintLayout.
      return new ListingBinding((ConstraintLayout) rootView, cl1, guidelineEnd, guidelineStart,
          icPlay, ivImage, ivOptions, llFl, llFl2, rvListing, rvListing2, tvTitle);
    }
    // Reached only through a break, while id still holds the lookup that failed. For example, if
    // rvListing is absent, getResourceName gives a name of the form package:id/rvListing and the
    // message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
