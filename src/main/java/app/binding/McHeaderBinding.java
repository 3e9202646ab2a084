/*
 * Binds a header whose layout is inflated straight into a caller's parent, so the binding's root
 * is that parent rather than a view of its own. inflate adds the header's views to parent and then
 * runs bind on parent, which looks up the divider, two guidelines, the back icon and two text
 * views by ID among the parent's children. rootView is typed as a plain View and is never cast, so
 * bind accepts any parent that contains the required children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class McHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvEditCancel;

  @NonNull
  public final TextView tvSelect;

  public McHeaderBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView ivBack, @NonNull TextView tvEditCancel,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.divider = divider;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivBack = ivBack;
    this.tvEditCancel = tvEditCancel;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static McHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected up front because the inflated views must be attached to parent for bind to find
    // them there.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent; its return value is ignored
    // because bind searches parent.
    inflater.inflate(R.layout.view_mc_header, parent);
    return bind(parent);
  }

  @NonNull
  public static McHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_edit_cancel;
      TextView tvEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCancel == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // rootView here is the parent passed in, so the parent's other children are also reachable
      // through getRoot.
      return new McHeaderBinding(rootView, divider, guidelineEnd, guidelineStart, ivBack,
          tvEditCancel, tvSelect);
    }
    // If bind is called on a parent that never received the header layout, the first lookup fails
    // and the message names divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
