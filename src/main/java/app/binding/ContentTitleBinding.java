/*
 * Holds typed references to a title layout's ConstraintLayout root and its two TextViews. bind
 * looks up both children under a given root and returns a filled binding, or throws a
 * NullPointerException that names the first child it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references as given, with no checks, so callers that skip bind must pass views that
   * really belong to rootView.
   */
  public ContentTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTitleBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view.
    int id;
    // tv_content is checked before tv_title, so when both are absent the error names tv_content.
    missingId: {
      id = R.id.tv_content;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // This id comes from a different R class than tv_content, so the layout must use that
      // resource's id for its title view.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ContentTitleBinding((ConstraintLayout) rootView, contentText, tvTitle);
    }
    // getResourceName gives a "package:type/entry" string, for example one ending in
    // ":id/tv_content" when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
