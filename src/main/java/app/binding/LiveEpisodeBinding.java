/*
 * Binds six text views of a live-episode layout whose root is a ConstraintLayout. bind looks them
 * up one by one, stops at the first one missing and throws a NullPointerException naming it.
 * Otherwise it returns a binding holding all six plus the root. Every field is required, so a
 * binding returned by bind never holds a null view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class LiveEpisodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEpisode;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeFake;

  @NonNull
  public final TextView tvTitle;

  public LiveEpisodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDescription,
      @NonNull TextView tvEpisode, @NonNull TextView tvLive, @NonNull TextView tvTime,
      @NonNull TextView tvTimeFake, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvEpisode = tvEpisode;
    this.tvLive = tvLive;
    this.tvTime = tvTime;
    this.tvTimeFake = tvTimeFake;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveEpisodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_episode;
      TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_fake;
      TextView tvTimeFake = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFake == null) {
        break missingId;
      }

      // The title id comes from the com.mibefen.sdk R class, not the app's.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so binding a view of any other type throws
      // ClassCastException, but only after all six lookups have succeeded.
      return new LiveEpisodeBinding((ConstraintLayout) rootView, tvDescription, tvEpisode, tvLive,
          tvTime, tvTimeFake, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if
    // tv_description and tv_episode were found but tv_live was not, the name is
    // package:id/tv_live.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
