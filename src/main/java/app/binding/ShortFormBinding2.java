/*
 * Binds a layout whose ConstraintLayout root contains an inner ConstraintLayout, a back image, a
 * nested scroll host, a RecyclerView and two text views. bind looks up those six children in a
 * fixed order. It stops at the first absent one and throws a NullPointerException carrying that
 * id's resource name. The root itself is never searched and is only cast, after all lookups
 * succeed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.NestedScrollableHost;

public final class ShortFormBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout shortFormRoot;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final NestedScrollableHost scrollHost;

  @NonNull
  public final RecyclerView progressList;

  @NonNull
  public final AppCompatTextView swipeMessage;

  @NonNull
  public final AppCompatTextView yourProgress;

  /**
   * The two AppCompatTextView parameters come last, in a fixed order. bind passes the swipe
   * message before the progress label, and swapping them would still compile.
   */
  public ShortFormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout shortFormRoot, @NonNull AppCompatImageView back,
      @NonNull NestedScrollableHost scrollHost, @NonNull RecyclerView progressList,
      @NonNull AppCompatTextView swipeMessage, @NonNull AppCompatTextView yourProgress) {
    this.rootView = rootView;
    this.shortFormRoot = shortFormRoot;
    this.back = back;
    this.scrollHost = scrollHost;
    this.progressList = progressList;
    this.swipeMessage = swipeMessage;
    this.yourProgress = yourProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortFormBinding2 bind(@NonNull View rootView) {
    // Keeps the last id tried so the code after the labeled block can report it. It is assigned
    // before every lookup, never after one.
    int id;
    missingId: {
      id = R.id.cl_short_form_root;
      ConstraintLayout shortFormRoot = ViewBindings.findChildViewById(rootView, id);
      if (shortFormRoot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.nsh_layout;
      NestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, id);
      if (scrollHost == null) {
        break missingId;
      }

      id = R.id.rv_progress_card;
      RecyclerView progressList = ViewBindings.findChildViewById(rootView, id);
      if (progressList == null) {
        break missingId;
      }

      id = R.id.tv_swipe_up_message;
      AppCompatTextView swipeMessage = ViewBindings.findChildViewById(rootView, id);
      if (swipeMessage == null) {
        break missingId;
      }

      id = R.id.tv_your_progress;
      AppCompatTextView yourProgress = ViewBindings.findChildViewById(rootView, id);
      if (yourProgress == null) {
        break missingId;
      }

      return new ShortFormBinding2((ConstraintLayout) rootView, shortFormRoot, back, scrollHost,
          progressList, swipeMessage, yourProgress);
    }
    // For example, if the back image is missing, id still holds iv_back when the break jumps here,
    // so the message names iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
