/*
 * Binds a ConstraintLayout prompt holding a close icon and two text views, all required. bind
 * looks up each one by its R.NavIds ID in order and returns the binding only when all three are
 * found; otherwise it throws a NullPointerException carrying the missing ID's resource name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

public final class PromptBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClosePrompt;

  @NonNull
  public final AppCompatTextView tvCustomisePrompt;

  @NonNull
  public final AppCompatTextView tvPromptMessage;

  public PromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClosePrompt,
      @NonNull AppCompatTextView tvCustomisePrompt,
      @NonNull AppCompatTextView tvPromptMessage) {
    this.rootView = rootView;
    this.ivClosePrompt = ivClosePrompt;
    this.tvCustomisePrompt = tvCustomisePrompt;
    this.tvPromptMessage = tvPromptMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.NavIds.iv_close_prompt;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // if rootView is not a ViewGroup, so a leaf root fails on this first lookup.
      AppCompatImageView ivClosePrompt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivClosePrompt == null) {
        break missingId;
      }

      id = R.NavIds.tv_customise_prompt;
      AppCompatTextView tvCustomisePrompt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCustomisePrompt == null) {
        break missingId;
      }

      id = R.NavIds.tv_prompt_message;
      AppCompatTextView tvPromptMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPromptMessage == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed.
      return new PromptBinding((ConstraintLayout) rootView, ivClosePrompt, tvCustomisePrompt,
          tvPromptMessage);
    }
    // id names whichever lookup failed first, e.g. tv_prompt_message when the close icon and the
    // customise text both exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
