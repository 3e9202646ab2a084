/*
 * Binds a schedule row with a LinearLayout root and three TextViews, tvFullSchedule, tvTime and
 * tvTitle, looked up by ID in that order. The first one not found ends the lookups, and bind
 * throws a NullPointerException naming its resource.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ScheduleBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvFullSchedule;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ScheduleBinding2(@NonNull LinearLayout rootView, @NonNull TextView tvFullSchedule,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvFullSchedule = tvFullSchedule;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleBinding2 bind(@NonNull View rootView) {
    int id;
    // Because every lookup sets id first, the error raised below names whichever TextView is
    // missing; for example, the time view's resource is named when tv_time is absent but
    // tv_full_schedule exists.
    missingId: {
      id = R.id.tv_full_schedule;
      TextView tvFullSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvFullSchedule == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Of the three IDs, only this one comes from the com.mibefen.sdk R class.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens last, once all three views are found.
      return new ScheduleBinding2((LinearLayout) rootView, tvFullSchedule, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
