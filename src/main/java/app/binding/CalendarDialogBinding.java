/*
 * Holds typed references to the views of a layout whose root is a LinearLayout, and builds them in
 * one step through bind. bind looks up four children by id in a fixed order and wraps one of them
 * in its own EmptyLayoutBinding. It then hands all of them to the constructor. The first lookup
 * that returns null stops the search, and its id becomes the message of a NullPointerException.
 * Callers inflate the layout themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalendarDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmptyLayoutBinding addToCalendarTitle;

  @NonNull
  public final Spinner multiDayEventDropdown;

  @NonNull
  public final RecyclerView sessionList;

  @NonNull
  public final TextView singleDayEventTitle;

  public CalendarDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayoutBinding addToCalendarTitle, @NonNull Spinner multiDayEventDropdown,
      @NonNull RecyclerView sessionList, @NonNull TextView singleDayEventTitle) {
    this.rootView = rootView;
    this.addToCalendarTitle = addToCalendarTitle;
    this.multiDayEventDropdown = multiDayEventDropdown;
    this.sessionList = sessionList;
    this.singleDayEventTitle = singleDayEventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each break leaves this block with id still set to the lookup that failed, and the lines
    // after the block turn that id into a name.
    missingId: {
      id = R.id.add_to_calender_title;
      View addToCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (addToCalendarTitle == null) {
        break missingId;
      }
      // The child found under add_to_calender_title is bound as a nested layout before the next
      // lookup runs.
      EmptyLayoutBinding binding_addToCalendarTitle = EmptyLayoutBinding.bind(addToCalendarTitle);

      id = R.id.multi_day_event_dropdown;
      Spinner multiDayEventDropdown = ViewBindings.findChildViewById(rootView, id);
      if (multiDayEventDropdown == null) {
        break missingId;
      }

      id = R.id.session_list;
      RecyclerView sessionList = ViewBindings.findChildViewById(rootView, id);
      if (sessionList == null) {
        break missingId;
      }

      id = R.id.single_day_event_title;
      TextView singleDayEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleDayEventTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four lookups pass, so a root of
      // another type throws ClassCastException.
      return new CalendarDialogBinding((LinearLayout) rootView, binding_addToCalendarTitle,
          multiDayEventDropdown, sessionList, singleDayEventTitle);
    }
    // Example: if session_list is absent, id still holds R.id.session_list, so the message ends
    // with that entry's resource name in package:id/session_list form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
