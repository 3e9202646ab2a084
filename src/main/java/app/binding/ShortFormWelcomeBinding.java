/*
 * Binds the short-form welcome screen. bind resolves thirteen required children in a fixed order,
 * among them three guidelines and two views typed only as View. It returns a holder with final
 * fields whose getRoot is the top-level ConstraintLayout. None of the lookups is optional, so a
 * layout lacking any of these views fails to bind with an exception naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShortFormWelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by cl_short_form_root under the root, so it is a child view distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout shortFormRoot;

  /**
   * Required here, unlike the optional guidelines in the featured and gallery bindings; a missing
   * one makes bind throw.
   */
  @NonNull
  public final Guideline horizontalStartGuideline;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView fastIcon;

  @NonNull
  public final ImageView swipeUpIcon;

  @NonNull
  public final TextView swipeUpText;

  @NonNull
  public final TextView welcomeFastTitle;

  @NonNull
  public final TextView welcomeMessage;

  @NonNull
  public final TextView welcomeTitle;

  /**
   * Typed as plain View, so any view class with this id binds without a cast check.
   */
  @NonNull
  public final View centerVerticalEnd;

  @NonNull
  public final View centerVerticalStart;

  @NonNull
  public final Guideline verticalEndGuideline;

  @NonNull
  public final Guideline verticalStartGuideline;

  public ShortFormWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout shortFormRoot, @NonNull Guideline horizontalStartGuideline,
      @NonNull ImageView backIcon, @NonNull ImageView fastIcon, @NonNull ImageView swipeUpIcon,
      @NonNull TextView swipeUpText, @NonNull TextView welcomeFastTitle,
      @NonNull TextView welcomeMessage, @NonNull TextView welcomeTitle,
      @NonNull View centerVerticalEnd, @NonNull View centerVerticalStart,
      @NonNull Guideline verticalEndGuideline, @NonNull Guideline verticalStartGuideline) {
    this.rootView = rootView;
    this.shortFormRoot = shortFormRoot;
    this.horizontalStartGuideline = horizontalStartGuideline;
    this.backIcon = backIcon;
    this.fastIcon = fastIcon;
    this.swipeUpIcon = swipeUpIcon;
    this.swipeUpText = swipeUpText;
    this.welcomeFastTitle = welcomeFastTitle;
    this.welcomeMessage = welcomeMessage;
    this.welcomeTitle = welcomeTitle;
    this.centerVerticalEnd = centerVerticalEnd;
    this.centerVerticalStart = centerVerticalStart;
    this.verticalEndGuideline = verticalEndGuideline;
    this.verticalStartGuideline = verticalStartGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortFormWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order, and the first one that returns null breaks out with id still
    // set to its id. With several views absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.cl_short_form_root;
      // The cast throws ClassCastException if the view under this id has another class; that case
      // is not turned into the missing-view exception.
      ConstraintLayout shortFormRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shortFormRoot == null) {
        break missingId;
      }

      id = R.id.horizontal_start_guideline;
      Guideline horizontalStartGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (horizontalStartGuideline == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_fast;
      ImageView fastIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fastIcon == null) {
        break missingId;
      }

      id = R.id.iv_swipe_up;
      ImageView swipeUpIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (swipeUpIcon == null) {
        break missingId;
      }

      id = R.id.tv_swipe_up;
      TextView swipeUpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (swipeUpText == null) {
        break missingId;
      }

      id = R.id.tv_welcome_fast_title;
      TextView welcomeFastTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeFastTitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome_message;
      TextView welcomeMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessage == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView welcomeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      id = R.id.v_center_vertical_end;
      View centerVerticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalEnd == null) {
        break missingId;
      }

      id = R.id.v_center_vertical_start;
      View centerVerticalStart = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalStart == null) {
        break missingId;
      }

      id = R.id.vertical_end_guideline;
      Guideline verticalEndGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalEndGuideline == null) {
        break missingId;
      }

      id = R.id.vertical_start_guideline;
      Guideline verticalStartGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalStartGuideline == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The root cast throws
      // ClassCastException if the top-level view is not a ConstraintLayout.
      return new ShortFormWelcomeBinding((ConstraintLayout) rootView, shortFormRoot,
          horizontalStartGuideline, backIcon, fastIcon, swipeUpIcon, swipeUpText, welcomeFastTitle,
          welcomeMessage, welcomeTitle, centerVerticalEnd, centerVerticalStart, verticalEndGuideline,
          verticalStartGuideline);
    }
    // getResourceName converts the failed id to its readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
