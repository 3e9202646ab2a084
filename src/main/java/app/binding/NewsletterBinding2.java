/*
 * Binds a layout of twenty required views under a ConstraintLayout root: two barriers, three
 * nested ConstraintLayouts, two plain Views, an EditText, a Button, two ImageViews, a ProgressBar
 * and eight TextViews. bind finds each one by id among the root's descendants in a fixed order and
 * aborts at the first missing one with a NullPointerException that names its resource. When all
 * are present, it passes them by position to the constructor, which stores them in public final
 * fields. None of the views is optional, so a layout that lacks any of them cannot be bound.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/**
 * The fields refer to the views of the inflated hierarchy itself, so changes made through them,
 * such as visibility, apply to what is on screen.
 */
public final class NewsletterBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * barrierForm and barrierNewsletter are Barrier helpers, which are views in their own right;
   * that is why an id lookup can return them.
   */
  @NonNull
  public final Barrier barrierForm;

  @NonNull
  public final Barrier barrierNewsletter;

  @NonNull
  public final Button btnSubscribe;

  /**
   * clLoading, clSubscribe and clSubscribed are found as descendants of the root, so they may sit
   * anywhere below it, not only as direct children.
   */
  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clSubscribe;

  @NonNull
  public final ConstraintLayout clSubscribed;

  @NonNull
  public final View divBottom;

  @NonNull
  public final View divTop;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSubscribedIcon;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvSubDescription;

  @NonNull
  public final TextView tvSubscribedExplore;

  @NonNull
  public final TextView tvSubscribedMessage;

  @NonNull
  public final TextView tvSubscribedTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes twenty-one parameters, root first, in the same order as the field declarations. bind's
   * return statement must keep that order: several neighbouring parameters share a type, such as
   * the eight TextViews, so a swap would still compile.
   */
  public NewsletterBinding2(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierForm,
      @NonNull Barrier barrierNewsletter, @NonNull Button btnSubscribe,
      @NonNull ConstraintLayout clLoading, @NonNull ConstraintLayout clSubscribe,
      @NonNull ConstraintLayout clSubscribed, @NonNull View divBottom, @NonNull View divTop,
      @NonNull EditText etEmail, @NonNull ImageView ivIcon, @NonNull ImageView ivSubscribedIcon,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvDescription, @NonNull TextView tvError,
      @NonNull TextView tvLoading, @NonNull TextView tvSubDescription,
      @NonNull TextView tvSubscribedExplore, @NonNull TextView tvSubscribedMessage,
      @NonNull TextView tvSubscribedTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierForm = barrierForm;
    this.barrierNewsletter = barrierNewsletter;
    this.btnSubscribe = btnSubscribe;
    this.clLoading = clLoading;
    this.clSubscribe = clSubscribe;
    this.clSubscribed = clSubscribed;
    this.divBottom = divBottom;
    this.divTop = divTop;
    this.etEmail = etEmail;
    this.ivIcon = ivIcon;
    this.ivSubscribedIcon = ivSubscribedIcon;
    this.pbLoading = pbLoading;
    this.tvDescription = tvDescription;
    this.tvError = tvError;
    this.tvLoading = tvLoading;
    this.tvSubDescription = tvSubDescription;
    this.tvSubscribedExplore = tvSubscribedExplore;
    this.tvSubscribedMessage = tvSubscribedMessage;
    this.tvSubscribedTitle = tvSubscribedTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsletterBinding2 bind(@NonNull View rootView) {
    int id;
    // Every required lookup assigns id before its null check, so when control breaks out of this
    // block, id names the view that was not found.
    missingId: {
      id = R.id.barrier_form;
      Barrier barrierForm = ViewBindings.findChildViewById(rootView, id);
      if (barrierForm == null) {
        break missingId;
      }

      id = R.id.barrier_newsletter;
      Barrier barrierNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (barrierNewsletter == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.cl_subscribe;
      ConstraintLayout clSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (clSubscribe == null) {
        break missingId;
      }

      id = R.id.cl_subscribed;
      ConstraintLayout clSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (clSubscribed == null) {
        break missingId;
      }

      id = R.id.div_bottom;
      View divBottom = ViewBindings.findChildViewById(rootView, id);
      if (divBottom == null) {
        break missingId;
      }

      id = R.id.div_top;
      View divTop = ViewBindings.findChildViewById(rootView, id);
      if (divTop == null) {
        break missingId;
      }

      id = R.id.et_email;
      // The null check does not catch a type mismatch, such as a view with this id that is not an
      // EditText; the generic result is cast at this assignment and throws ClassCastException.
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // The icon and title ids come from com.mibefen.sdk.R while the rest come from the app's R;
      // each lookup matches whatever value the constant holds.
      id = com.mibefen.sdk.R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_subscribed_icon;
      ImageView ivSubscribedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribedIcon == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_sub_description;
      TextView tvSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDescription == null) {
        break missingId;
      }

      id = R.id.tv_subscribed_explore;
      TextView tvSubscribedExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribedExplore == null) {
        break missingId;
      }

      id = R.id.tv_subscribed_message;
      TextView tvSubscribedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribedMessage == null) {
        break missingId;
      }

      id = R.id.tv_subscribed_title;
      TextView tvSubscribedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribedTitle == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.tv_title;
      // Looked up last, so its absence is reported only when all nineteen earlier views were
      // found.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails only after all
      // twenty lookups succeed.
      return new NewsletterBinding2((ConstraintLayout) rootView, barrierForm, barrierNewsletter,
          btnSubscribe, clLoading, clSubscribe, clSubscribed, divBottom, divTop, etEmail, ivIcon,
          ivSubscribedIcon, pbLoading, tvDescription, tvError, tvLoading, tvSubDescription,
          tvSubscribedExplore, tvSubscribedMessage, tvSubscribedTitle, tvTitle);
    }
    // Resolves the id to a name of the form package:id/entry for the exception text, using the
    // root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
