/*
 * Binds a speaker profile layout: a ScrollView holding a photo, name and additional titles, a job
 * titles container, an HTML details view, a divider, a guideline view and a close button. Callers
 * either pass an already inflated root to bind or call inflate, which inflates
 * layout_summit_speaker_profile and then delegates to bind. bind checks eight children in a fixed
 * order and throws a NullPointerException naming the first one absent; no field is optional.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;

public final class SpeakerProfileBinding implements ViewBinding {
  @NonNull public final ScrollView rootView;

  @NonNull public final TextView additionalTitle;

  @NonNull public final View detailsMarginGuideline;

  @NonNull public final View dividerLine;

  @NonNull public final LinearLayout jobTitlesContainer;

  @NonNull public final TextView nameTitle;

  /**
   * Looked up with the profile_page_close ID, which differs from the field name.
   */
  @NonNull public final ImageView profileClose;

  /**
   * Must be an HtmlTextView in the layout; findChildViewById is generic, so a view of another
   * class under this ID fails with ClassCastException when assigned in bind.
   */
  @NonNull public final HtmlTextView speakerDetails;

  @NonNull public final ImageView speakerProfile;

  public SpeakerProfileBinding(
      @NonNull ScrollView rootView, @NonNull TextView additionalTitle,
      @NonNull View detailsMarginGuideline, @NonNull View dividerLine,
      @NonNull LinearLayout jobTitlesContainer, @NonNull TextView nameTitle,
      @NonNull ImageView profileClose, @NonNull HtmlTextView speakerDetails,
      @NonNull ImageView speakerProfile) {
    this.rootView = rootView;
    this.additionalTitle = additionalTitle;
    this.detailsMarginGuideline = detailsMarginGuideline;
    this.dividerLine = dividerLine;
    this.jobTitlesContainer = jobTitlesContainer;
    this.nameTitle = nameTitle;
    this.profileClose = profileClose;
    this.speakerDetails = speakerDetails;
    this.speakerProfile = speakerProfile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakerProfileBinding bind(@NonNull View rootView) {
    // Each lookup below sets id first, so a break leaves the failing ID in id for the message
    // after the block.
    int id;
    missingId: {
      id = R.id.additional_title;
      TextView additionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalTitle == null) {
        break missingId;
      }

      id = R.id.details_margin_guideline;
      View detailsMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (detailsMarginGuideline == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.job_titles_container;
      LinearLayout jobTitlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (jobTitlesContainer == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.profile_page_close;
      ImageView profileClose = ViewBindings.findChildViewById(rootView, id);
      if (profileClose == null) {
        break missingId;
      }

      id = R.id.speaker_details;
      HtmlTextView speakerDetails = ViewBindings.findChildViewById(rootView, id);
      if (speakerDetails == null) {
        break missingId;
      }

      id = R.id.speaker_profile;
      ImageView speakerProfile = ViewBindings.findChildViewById(rootView, id);
      if (speakerProfile == null) {
        break missingId;
      }

      return new SpeakerProfileBinding((ScrollView) rootView, additionalTitle,
          detailsMarginGuideline, dividerLine, jobTitlesContainer, nameTitle, profileClose,
          speakerDetails, speakerProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SpeakerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // parent, which is what bind needs, while parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.layout_summit_speaker_profile, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, places the view in parent while root stays the view that
      // is bound and returned.
      parent.addView(root);
    }
    // A layout without one of the required IDs makes this throw even after the view was added to
    // parent above.
    return bind(root);
  }
}
