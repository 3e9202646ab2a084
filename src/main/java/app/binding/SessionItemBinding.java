/*
 * Binds a session row of three TextViews (description, time and title) under a LinearLayout root.
 * bind looks up description, then time, then title, and throws a NullPointerException naming the
 * first id not found below the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SessionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView sessionDescription;

  @NonNull
  public final TextView sessionTime;

  @NonNull
  public final TextView sessionTitle;

  public SessionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sessionDescription, @NonNull TextView sessionTime,
      @NonNull TextView sessionTitle) {
    this.rootView = rootView;
    this.sessionDescription = sessionDescription;
    this.sessionTime = sessionTime;
    this.sessionTitle = sessionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.session_description;
      TextView sessionDescription = ViewBindings.findChildViewById(rootView, id);
      if (sessionDescription == null) {
        break missingId;
      }

      id = R.id.session_time;
      TextView sessionTime = ViewBindings.findChildViewById(rootView, id);
      if (sessionTime == null) {
        break missingId;
      }

      id = R.id.session_title;
      TextView sessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionTitle == null) {
        break missingId;
      }

      return new SessionItemBinding((LinearLayout) rootView, sessionDescription, sessionTime,
          sessionTitle);
    }
    // For example, a row without session_time passes the first lookup, breaks at the second, and
    // the message names id/session_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
