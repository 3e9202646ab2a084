/*
 * Wraps an already inflated layout whose root is a ConstraintLayout and exposes its ten required
 * child views as final fields. The static bind method looks up each child by resource id in a
 * fixed order. The first child it cannot find stops the search and raises a NullPointerException
 * that names that id. The constructor runs only when every lookup succeeds. getRoot returns the
 * root so callers can attach or show the whole tree.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.PreferredSourceView;

/**
 * Instances are normally built through bind, which checks that every field is non-null before
 * calling the constructor.
 */
public final class AboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View aboutBackground;

  @NonNull
  public final View aboutDivider;

  @NonNull
  public final Button expandButton;

  @NonNull
  public final PreferredSourceView preferredSource;

  @NonNull
  public final TextView about;

  @NonNull
  public final TextView aboutShow;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView seasonName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView videoTitle;

  public AboutBinding(@NonNull ConstraintLayout rootView, @NonNull View aboutBackground,
      @NonNull View aboutDivider, @NonNull Button expandButton,
      @NonNull PreferredSourceView preferredSource, @NonNull TextView about,
      @NonNull TextView aboutShow, @NonNull TextView description, @NonNull TextView seasonName,
      @NonNull TextView time, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.aboutBackground = aboutBackground;
    this.aboutDivider = aboutDivider;
    this.expandButton = expandButton;
    this.preferredSource = preferredSource;
    this.about = about;
    this.aboutShow = aboutShow;
    this.description = description;
    this.seasonName = seasonName;
    this.time = time;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout. If it is not, the cast at the end throws
   * ClassCastException, and that happens only after all ten lookups have succeeded.
   */
  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so after a break it names exactly the view that was
    // missing.
    int id;
    // The labeled block gives a single exit. Any failed lookup breaks out to the error code after
    // it, which skips construction entirely.
    missingId: {
      id = R.id.about_background;
      View aboutBackground = ViewBindings.findChildViewById(rootView, id);
      if (aboutBackground == null) {
        break missingId;
      }

      id = R.id.about_divider;
      View aboutDivider = ViewBindings.findChildViewById(rootView, id);
      if (aboutDivider == null) {
        break missingId;
      }

      id = R.id.bt_expand;
      // findChildViewById is generic, so its result is cast to the declared type. A view with this
      // id but a different class fails with ClassCastException here and never reaches the null
      // check.
      Button expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.preferred_source_view;
      PreferredSourceView preferredSource = ViewBindings.findChildViewById(rootView, id);
      if (preferredSource == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.tv_about_show;
      TextView aboutShow = ViewBindings.findChildViewById(rootView, id);
      if (aboutShow == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_season_name;
      TextView seasonName = ViewBindings.findChildViewById(rootView, id);
      if (seasonName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      return new AboutBinding((ConstraintLayout) rootView, aboutBackground, aboutDivider,
          expandButton, preferredSource, about, aboutShow, description, seasonName, time, videoTitle);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
