/*
 * Gives typed access to the author-details dialog views, so callers do not have to look each one
 * up by id. inflate builds the view tree from the dialog_author_details layout and passes it to
 * bind. bind resolves the five required children by id and throws an exception naming the first
 * one it cannot find. getRoot then returns the top-level LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set only by the constructor, which checks nothing itself; bind is the
 * route that ensures each field refers to a real view.
 */
public final class AuthorDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView shortDescription;

  public AuthorDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull ShapeableImageView avatar,
      @NonNull TextView description, @NonNull TextView name, @NonNull TextView shortDescription) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.avatar = avatar;
    this.description = description;
    this.name = name;
    this.shortDescription = shortDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the view; attaching is left to the step below.
    View root = inflater.inflate(R.layout.dialog_author_details, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break out of this labelled block leaves id holding
    // the first missing view's id, and the lines after the block report that id.
    missingId: {
      id = R.id.bt_close;
      // The cast throws ClassCastException if the view with this id has another class; only a
      // missing view is turned into a break.
      AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_short_description;
      TextView shortDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shortDescription == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top-level view is not a LinearLayout.
      return new AuthorDetailsBinding((LinearLayout) rootView, closeButton, avatar, description,
          name, shortDescription);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message shows
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
