/*
 * Binds a ConstraintLayout holding a StackImageView and two AppCompatTextViews, one for a count
 * and one for a title. bind looks the three children up by id in that order and casts the root
 * once all are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.StackImageView;

public final class StackCountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StackImageView ivStack;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  public StackCountBinding(@NonNull ConstraintLayout rootView, @NonNull StackImageView ivStack,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivStack = ivStack;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StackCountBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still holding its constant. If
    // iv_stack is present but tv_count is absent, id is R.id.tv_count when the message is built,
    // and the title is never searched.
    missingId: {
      id = R.id.iv_stack;
      StackImageView ivStack = ViewBindings.findChildViewById(rootView, id);
      if (ivStack == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The title id comes from com.mibefen.sdk.R, not the app's R. It has to resolve to the id
      // the layout assigns, or bind throws.
      id = com.mibefen.sdk.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new StackCountBinding((ConstraintLayout) rootView, ivStack, tvCount, tvTitle);
    }
    // getResourceName renders the failing id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
