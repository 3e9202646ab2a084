/*
 * Binds a layout whose root is a FrameLayout and whose nineteen required descendants are five
 * ConstraintLayout containers, three FrameLayout slots, three image views, five text views, two
 * Barrier helpers and a Guideline. The static bind method looks each one up by resource ID in a
 * fixed order, leaves the labeled block at the first null, and otherwise passes all nineteen with
 * the root to the constructor. On a miss it converts the stored ID to a resource name and throws
 * NullPointerException, so bind returns either a complete binding or nothing at all.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LanvoBexBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; clRoot below is a separate descendant found by
   * ID, not this view.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout clBottomContainer;

  @NonNull
  public final ConstraintLayout clContinue;

  @NonNull
  public final ConstraintLayout clNext;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Filled from the view with ID cl_visual_story_container, so the field name does not match the
   * layout ID; search the layout by that ID when editing.
   */
  @NonNull
  public final ConstraintLayout clLanvoBexContainer;

  @NonNull
  public final FrameLayout flDivider;

  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final FrameLayout flPrevious;

  @NonNull
  public final AppCompatImageView ivContinue;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Barrier and Guideline are layout helpers of ConstraintLayout that position sibling views, yet
   * bind still requires both, so removing either one from the layout makes binding fail.
   */
  @NonNull
  public final Barrier textBarrier;

  @NonNull
  public final Barrier topBarrierContinue;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final AppCompatTextView tvCredits;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final Guideline verticalDividerGuideline;

  /**
   * Takes twenty arguments in the same order as the fields. bind passes them by position, so
   * adding a view means updating the field, this list and the return call together.
   */
  public LanvoBexBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clBottomContainer, @NonNull ConstraintLayout clContinue,
      @NonNull ConstraintLayout clNext, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clLanvoBexContainer, @NonNull FrameLayout flDivider,
      @NonNull FrameLayout flNext, @NonNull FrameLayout flPrevious,
      @NonNull AppCompatImageView ivContinue, @NonNull ShapeableImageView ivImage,
      @NonNull AppCompatImageView ivShare, @NonNull Barrier textBarrier,
      @NonNull Barrier topBarrierContinue, @NonNull AppCompatTextView tvAuthor,
      @NonNull AppCompatTextView tvContinue, @NonNull AppCompatTextView tvCredits,
      @NonNull AppCompatTextView tvNext, @NonNull AppCompatTextView tvTitle,
      @NonNull Guideline verticalDividerGuideline) {
    this.root = rootView;
    this.clBottomContainer = clBottomContainer;
    this.clContinue = clContinue;
    this.clNext = clNext;
    this.clRoot = clRoot;
    this.clLanvoBexContainer = clLanvoBexContainer;
    this.flDivider = flDivider;
    this.flNext = flNext;
    this.flPrevious = flPrevious;
    this.ivContinue = ivContinue;
    this.ivImage = ivImage;
    this.ivShare = ivShare;
    this.textBarrier = textBarrier;
    this.topBarrierContinue = topBarrierContinue;
    this.tvAuthor = tvAuthor;
    this.tvContinue = tvContinue;
    this.tvCredits = tvCredits;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.verticalDividerGuideline = verticalDividerGuideline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Returns a complete binding or throws, with no partial result. Example: if fl_next is missing,
   * the six earlier lookups succeed, id is set to R.id.fl_next, the null check breaks out, and the
   * exception message names fl_next.
   */
  @NonNull
  public static LanvoBexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_bottom_container;
      ConstraintLayout clBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContainer == null) {
        break missingId;
      }

      id = R.id.cl_continue;
      ConstraintLayout clContinue = ViewBindings.findChildViewById(rootView, id);
      if (clContinue == null) {
        break missingId;
      }

      id = R.id.cl_next;
      ConstraintLayout clNext = ViewBindings.findChildViewById(rootView, id);
      if (clNext == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // The ID here differs from the field it fills, so a miss at this step reports
      // cl_visual_story_container.
      id = R.id.cl_visual_story_container;
      ConstraintLayout clLanvoBexContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLanvoBexContainer == null) {
        break missingId;
      }

      id = R.id.fl_divider;
      FrameLayout flDivider = ViewBindings.findChildViewById(rootView, id);
      if (flDivider == null) {
        break missingId;
      }

      id = R.id.fl_next;
      FrameLayout flNext = ViewBindings.findChildViewById(rootView, id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.fl_previous;
      FrameLayout flPrevious = ViewBindings.findChildViewById(rootView, id);
      if (flPrevious == null) {
        break missingId;
      }

      id = R.id.iv_continue;
      AppCompatImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.text_barrier;
      Barrier textBarrier = ViewBindings.findChildViewById(rootView, id);
      if (textBarrier == null) {
        break missingId;
      }

      id = R.id.top_barrier_continue;
      Barrier topBarrierContinue = ViewBindings.findChildViewById(rootView, id);
      if (topBarrierContinue == null) {
        break missingId;
      }

      id = R.id.tv_author;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_credits;
      AppCompatTextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // tv_title is taken from a different R class than the other IDs, so the title view must use
      // that ID.
      id = com.mibefen.sdk.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vertical_divider_guideline;
      Guideline verticalDividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalDividerGuideline == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after every lookup has succeeded; a root of another type
      // throws ClassCastException here.
      return new LanvoBexBinding((FrameLayout) rootView, clBottomContainer, clContinue, clNext, clRoot, clLanvoBexContainer, flDivider, flNext, flPrevious, ivContinue, ivImage, ivShare, textBarrier, topBarrierContinue, tvAuthor, tvContinue, tvCredits, tvNext, tvTitle, verticalDividerGuideline);
    }
    // getResourceName turns the numeric ID into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
