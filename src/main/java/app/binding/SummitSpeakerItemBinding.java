/*
 * Binds a speaker item layout: a profile image, name, job and additional title text views, a
 * details background and a guideline view. It can inflate its layout or bind an existing root.
 * Either way, bind checks six children in a fixed order and throws naming the first absent id. The
 * root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SummitSpeakerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalTitle;

  @NonNull
  public final View detailsBackground;

  /**
   * Typed as a plain View and found through guideline_for_details_background rather than an id
   * named guideline.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final ImageView profileImage;

  public SummitSpeakerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView additionalTitle, @NonNull View detailsBackground, @NonNull View guideline,
      @NonNull TextView jobTitle, @NonNull TextView nameTitle, @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.additionalTitle = additionalTitle;
    this.detailsBackground = detailsBackground;
    this.guideline = guideline;
    this.jobTitle = jobTitle;
    this.nameTitle = nameTitle;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummitSpeakerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches the root. Attaching is handled by addView
    // below.
    View root = inflater.inflate(R.layout.item_summit_speaker_listing_child, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummitSpeakerItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from additional_title through profile_image. The first null lookup breaks here
    // with id still set to that view.
    missingId: {
      id = R.id.additional_title;
      TextView additionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalTitle == null) {
        break missingId;
      }

      id = R.id.details_background;
      View detailsBackground = ViewBindings.findChildViewById(rootView, id);
      if (detailsBackground == null) {
        break missingId;
      }

      id = R.id.guideline_for_details_background;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.job_title;
      TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new SummitSpeakerItemBinding((ConstraintLayout) rootView, additionalTitle,
          detailsBackground, guideline, jobTitle, nameTitle, profileImage);
    }
    // For example, when only profile_image is absent, the five earlier lookups succeed and the
    // message ends in :id/profile_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
