/*
 * Wraps an inflated layout with a ConstraintLayout root, a close image and a headline text as
 * typed fields. bind looks up each child by id. It either builds the holder or throws, naming the
 * first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloseHeadlineBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView btClose;

  /**
   * This is the same object as rootView. bind casts the root itself into container instead of
   * looking up a child, so both fields point at one ConstraintLayout.
   */
  public final ConstraintLayout container;

  public final TextView tvHeadline;

  public CloseHeadlineBinding(ConstraintLayout rootView,
      AppCompatImageView btClose, ConstraintLayout container,
      TextView tvHeadline) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.container = container;
    this.tvHeadline = tvHeadline;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CloseHeadlineBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bt_close;
      AppCompatImageView btClose = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      // This cast runs after the bt_close lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-id message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_headline;
      TextView tvHeadline = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      return new CloseHeadlineBinding(container, btClose, container, tvHeadline);
    }
    // id still holds the lookup that failed. For example, if bt_close is found but tv_headline is
    // not, the message carries the full resource name of R.id.tv_headline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
