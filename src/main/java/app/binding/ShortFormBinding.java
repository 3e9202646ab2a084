/*
 * Binds a short-form story screen. bind looks up every required child in a fixed order and wraps
 * two included layouts in their own binding types. Only when all of them are present does it build
 * the object, with the root cast to ConstraintLayout. The first absent id leaves the labeled block
 * and is turned into the text of a NullPointerException, so a layout that lacks any one of these
 * views makes bind fail instead of returning a partial object. Callers reach the views through the
 * final fields, and the root through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.ExpandableTextView;

public final class ShortFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clCoordinatorChild;

  @NonNull
  public final ConstraintLayout clGradient;

  @NonNull
  public final ConstraintLayout clGradient2;

  @NonNull
  public final ConstraintLayout clMedia;

  /**
   * Not a view: holds the ShortFormBinding3 built from the view with id clShareCard. That id,
   * unlike its neighbours, is written in camel case, and the lookup must use it exactly.
   */
  @NonNull
  public final ShortFormBinding3 clShareCard;

  /**
   * Holds the FullStoryBinding built from the bottom-bar view, not that view itself.
   */
  @NonNull
  public final FullStoryBinding clShortFormBottomBar;

  /**
   * Looked up by id like the other children, unlike rootView, which comes from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout clShortFormRoot;

  @NonNull
  public final ConstraintLayout clSpace;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group, so a visibility set on it is applied to the views it references.
   */
  @NonNull
  public final Group grpTimestamp;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivThumbnail169;

  @NonNull
  public final ImageView ivThumbnail54;

  @NonNull
  public final ImageView ivViewSelritia;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ExpandableTextView tvShortForm;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBack;

  @NonNull
  public final View vGradient;

  /**
   * bind calls this only after every lookup succeeds and both included bindings are built. It
   * passes the arguments in the same order as the fields are declared.
   */
  public ShortFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clCoordinatorChild,
      @NonNull ConstraintLayout clGradient, @NonNull ConstraintLayout clGradient2,
      @NonNull ConstraintLayout clMedia, @NonNull ShortFormBinding3 clShareCard,
      @NonNull FullStoryBinding clShortFormBottomBar,
      @NonNull ConstraintLayout clShortFormRoot, @NonNull ConstraintLayout clSpace,
      @NonNull View divider, @NonNull Group grpTimestamp, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivDot, @NonNull ImageView ivLive,
      @NonNull AppCompatImageView ivPlay, @NonNull ImageView ivThumbnail,
      @NonNull ImageView ivThumbnail169, @NonNull ImageView ivThumbnail54,
      @NonNull ImageView ivViewSelritia, @NonNull TextView tvDate,
      @NonNull ExpandableTextView tvShortForm, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vBack, @NonNull View vGradient) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clCoordinatorChild = clCoordinatorChild;
    this.clGradient = clGradient;
    this.clGradient2 = clGradient2;
    this.clMedia = clMedia;
    this.clShareCard = clShareCard;
    this.clShortFormBottomBar = clShortFormBottomBar;
    this.clShortFormRoot = clShortFormRoot;
    this.clSpace = clSpace;
    this.divider = divider;
    this.grpTimestamp = grpTimestamp;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.ivDot = ivDot;
    this.ivLive = ivLive;
    this.ivPlay = ivPlay;
    this.ivThumbnail = ivThumbnail;
    this.ivThumbnail169 = ivThumbnail169;
    this.ivThumbnail54 = ivThumbnail54;
    this.ivViewSelritia = ivViewSelritia;
    this.tvDate = tvDate;
    this.tvShortForm = tvShortForm;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vBack = vBack;
    this.vGradient = vGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Order matters for reporting. If cl_gradient and v_gradient are both absent, the break comes at
   * cl_gradient, and only that id appears in the message.
   */
  @NonNull
  public static ShortFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_coordinator_child;
      ConstraintLayout clCoordinatorChild = ViewBindings.findChildViewById(rootView, id);
      if (clCoordinatorChild == null) {
        break missingId;
      }

      id = R.id.cl_gradient;
      ConstraintLayout clGradient = ViewBindings.findChildViewById(rootView, id);
      if (clGradient == null) {
        break missingId;
      }

      id = R.id.cl_gradient2;
      ConstraintLayout clGradient2 = ViewBindings.findChildViewById(rootView, id);
      if (clGradient2 == null) {
        break missingId;
      }

      id = R.id.cl_media;
      ConstraintLayout clMedia = ViewBindings.findChildViewById(rootView, id);
      if (clMedia == null) {
        break missingId;
      }

      id = R.id.clShareCard;
      View clShareCard = ViewBindings.findChildViewById(rootView, id);
      if (clShareCard == null) {
        break missingId;
      }
      // Runs right after the null check and before cl_short_form_bottom_bar is looked up, so an
      // exception from ShortFormBinding3.bind surfaces ahead of any later missing view.
      ShortFormBinding3 binding_clShareCard = ShortFormBinding3.bind(clShareCard);

      id = R.id.cl_short_form_bottom_bar;
      View clShortFormBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clShortFormBottomBar == null) {
        break missingId;
      }
      // The local View is kept only long enough to build this wrapper. The field stores the
      // wrapper, and the raw view is reachable only through it.
      FullStoryBinding binding_clShortFormBottomBar = FullStoryBinding.bind(clShortFormBottomBar);

      id = R.id.cl_short_form_root;
      ConstraintLayout clShortFormRoot = ViewBindings.findChildViewById(rootView, id);
      if (clShortFormRoot == null) {
        break missingId;
      }

      id = R.id.cl_space;
      ConstraintLayout clSpace = ViewBindings.findChildViewById(rootView, id);
      if (clSpace == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as a plain View, so any view class with this id is accepted here without a
      // ClassCastException.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.grp_timestamp;
      Group grpTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (grpTimestamp == null) {
        break missingId;
      }

      // The guideline and title ids come from com.mibefen.sdk.R rather than the app's R. Each
      // lookup matches by int value only.
      id = com.mibefen.sdk.R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // A separate id from iv_thumbnail and iv_thumbnail_54. Each of the three is required, and a
      // missing one ends bind on its own.
      id = R.id.iv_thumbnail_169;
      ImageView ivThumbnail169 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail169 == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail_54;
      ImageView ivThumbnail54 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail54 == null) {
        break missingId;
      }

      id = R.id.iv_view_selritia;
      ImageView ivViewSelritia = ViewBindings.findChildViewById(rootView, id);
      if (ivViewSelritia == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_short_form;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // fails with ClassCastException at this assignment, not with the missing-view message.
      ExpandableTextView tvShortForm = ViewBindings.findChildViewById(rootView, id);
      if (tvShortForm == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_back;
      View vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.v_gradient;
      View vGradient = ViewBindings.findChildViewById(rootView, id);
      if (vGradient == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup, so a missing child is reported before
      // a root of the wrong type.
      return new ShortFormBinding((ConstraintLayout) rootView, clContent, clCoordinatorChild,
          clGradient, clGradient2, clMedia, binding_clShareCard, binding_clShortFormBottomBar,
          clShortFormRoot, clSpace, divider, grpTimestamp, guideline, ivBack, ivDot, ivLive,
          ivPlay, ivThumbnail, ivThumbnail169, ivThumbnail54, ivViewSelritia, tvDate, tvShortForm,
          tvTime, tvTitle, vBack, vGradient);
    }
    // id holds the value set just before the failing check. If only v_gradient is missing, every
    // earlier view was found, and the message names v_gradient.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
