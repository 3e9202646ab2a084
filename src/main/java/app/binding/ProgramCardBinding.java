/*
 * Binds a program card rooted in a ConstraintLayout with eleven children: a follow Button, two
 * divider views, a thumbnail, several TextViews, left and right container layouts and a presenter
 * RecyclerView. bind resolves them one at a time in alphabetical ID order, while the constructor
 * only stores references, so all checking happens in bind. An instance from bind holds every
 * child; a missing one ends the method with a NullPointerException naming that ID.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ProgramCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btFollow;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final ShapeableImageView ivThumbnail;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final ConstraintLayout llLeftContainer;

  @NonNull
  public final ConstraintLayout llRightContainer;

  @NonNull
  public final RecyclerView rvPresenter;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the twelve views in the same order as the fields and does no null checks, so direct
   * callers must supply found views themselves.
   */
  public ProgramCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btFollow,
      @NonNull View divider, @NonNull View divider1, @NonNull ShapeableImageView ivThumbnail,
      @NonNull TextView labelTitle, @NonNull ConstraintLayout llLeftContainer,
      @NonNull ConstraintLayout llRightContainer, @NonNull RecyclerView rvPresenter,
      @NonNull TextView tvBrief, @NonNull TextView tvProgramName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btFollow = btFollow;
    this.divider = divider;
    this.divider1 = divider1;
    this.ivThumbnail = ivThumbnail;
    this.labelTitle = labelTitle;
    this.llLeftContainer = llLeftContainer;
    this.llRightContainer = llRightContainer;
    this.rvPresenter = rvPresenter;
    this.tvBrief = tvBrief;
    this.tvProgramName = tvProgramName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramCardBinding bind(@NonNull View rootView) {
    // Remember which ID is being looked up so a missing view can be reported by name.
    int id;
    // Example: with bt_follow, divider and divider1 present but iv_thumbnail absent, the fourth
    // check breaks out and the message ends with the resource name of iv_thumbnail; later IDs are
    // never looked up.
    missingId: {
      id = R.id.bt_follow;
      Button btFollow = ViewBindings.findChildViewById(rootView, id);
      if (btFollow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ShapeableImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.llLeftContainer;
      ConstraintLayout llLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLeftContainer == null) {
        break missingId;
      }

      id = R.id.llRightContainer;
      ConstraintLayout llRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRightContainer == null) {
        break missingId;
      }

      id = R.id.rvPresenter;
      RecyclerView rvPresenter = ViewBindings.findChildViewById(rootView, id);
      if (rvPresenter == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_program_name;
      TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      // tv_title uses the fully qualified ID constant rather than the imported one, so the layout
      // must give the view that exact ID for the lookup to match.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow constructor parameter order; swapping two same-typed ones such as tvBrief
      // and tvTitle would still compile but bind the wrong views.
      return new ProgramCardBinding((ConstraintLayout) rootView, btFollow, divider, divider1,
          ivThumbnail, labelTitle, llLeftContainer, llRightContainer, rvPresenter, tvBrief,
          tvProgramName, tvTitle);
    }
    // Reached only through a break, so id is the first ID whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
