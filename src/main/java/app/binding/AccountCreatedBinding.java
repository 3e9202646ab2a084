/*
 * Holds direct references to the views of a ConstraintLayout-rooted layout so callers avoid
 * repeated lookups. The static bind method finds each child by id under the given root, checks the
 * required ones, wraps the included toolbar in its own binding, and passes everything to the
 * constructor; getRoot then returns that same root. The first missing required view ends binding
 * with a NullPointerException naming that view's resource.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zennoren.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountCreatedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activityAccountCreatedTvTermOfUse;

  @NonNull
  public final AppCompatButton btnAccountCreated;

  @NonNull
  public final ConstraintLayout clAccountCreated;

  /**
   * May be null: bind looks this guideline up but never checks it, so layouts without it still
   * bind.
   */
  @Nullable
  public final Guideline guidelineEnd;

  @Nullable
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView ivCorrect;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Only stores the references it is given; bind is the path that finds and checks them.
   */
  public AccountCreatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activityAccountCreatedTvTermOfUse,
      @NonNull AppCompatButton btnAccountCreated, @NonNull ConstraintLayout clAccountCreated,
      @Nullable Guideline guidelineEnd, @Nullable Guideline guidelineStart,
      @NonNull AppCompatImageView ivCorrect, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.activityAccountCreatedTvTermOfUse = activityAccountCreatedTvTermOfUse;
    this.btnAccountCreated = btnAccountCreated;
    this.clAccountCreated = clAccountCreated;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivCorrect = ivCorrect;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCreatedBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup first writes its id into the outer variable, then leaves the labeled
    // block on null, so the code after the block reports the first missing view in lookup order.
    // For example, a missing btn_account_created gives a message ending in that id's full resource
    // name.
    missingId: {
      id = R.id.activity_account_created_tv_term_of_use;
      AppCompatTextView activityAccountCreatedTvTermOfUse = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (activityAccountCreatedTvTermOfUse == null) {
        break missingId;
      }

      id = R.id.btn_account_created;
      AppCompatButton btnAccountCreated = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAccountCreated == null) {
        break missingId;
      }

      id = R.id.cl_account_created;
      ConstraintLayout clAccountCreated = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAccountCreated == null) {
        break missingId;
      }

      // Not required; may be null.
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guidelineEnd);
      // These two lookups never write to id and skip the null check, so a missing guideline
      // neither stops binding nor changes the reported id.
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guidelineStart);

      id = R.id.iv_correct;
      AppCompatImageView ivCorrect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }

      // The toolbar id comes from another package's R class. The view found is the included
      // layout's root, which is then bound as a nested ToolbarLayoutBinding.
      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new AccountCreatedBinding((ConstraintLayout) rootView, activityAccountCreatedTvTermOfUse, btnAccountCreated, clAccountCreated, guidelineEnd, guidelineStart, ivCorrect, binding_toolbar);
    }
    // Only reached through a break; getResourceName turns the stored id into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
