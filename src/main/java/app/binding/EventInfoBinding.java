package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/**
 * EventInfoBinding holds references to the views of a layout that shows
 * an event's days, location and time.
 *
 * Views included in this binding:
 * - daysIcon (ImageView): Icon next to the event days.
 * - daysTitle (TextView): Text describing the event days.
 * - locationIcon (ImageView): Icon next to the event location.
 * - locationTitle (TextView): Text describing the event location.
 * - timeIcon (ImageView): Icon next to the event time.
 * - timeTitle (TextView): Text describing the event time.
 */
public final class EventInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView daysIcon;

  @NonNull
  public final TextView daysTitle;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView timeTitle;

  /**
   * Arguments are stored as given. bind passes them in lookup order (days, location, time), with
   * each icon before its title.
   */
  public EventInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView daysIcon,
      @NonNull TextView daysTitle, @NonNull ImageView locationIcon,
      @NonNull TextView locationTitle, @NonNull ImageView timeIcon, @NonNull TextView timeTitle) {
    this.rootView = rootView;
    this.daysIcon = daysIcon;
    this.daysTitle = daysTitle;
    this.locationIcon = locationIcon;
    this.locationTitle = locationTitle;
    this.timeIcon = timeIcon;
    this.timeTitle = timeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an already inflated view whose children carry the six event IDs. Lookups run in a fixed
   * order and stop at the first missing view.
   */
  @NonNull
  public static EventInfoBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below, so only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.event_days_icon;
      ImageView daysIcon = ViewBindings.findChildViewById(rootView, id);
      if (daysIcon == null) {
        break missingId;
      }

      id = R.id.event_days_title;
      TextView daysTitle = ViewBindings.findChildViewById(rootView, id);
      if (daysTitle == null) {
        break missingId;
      }

      id = R.id.event_location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.event_location_title;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.event_time_icon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.event_time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not the missing-view error.
      return new EventInfoBinding((ConstraintLayout) rootView, daysIcon, daysTitle, locationIcon,
          locationTitle, timeIcon, timeTitle);
    }
    // id still holds the ID that failed. For example, if both days views are found but
    // event_location_icon is absent, the message names event_location_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
