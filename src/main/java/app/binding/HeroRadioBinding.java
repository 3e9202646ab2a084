/*
 * Binds a ConstraintLayout that contains two included sub-layouts and two FrameLayouts. bind finds
 * each included root by id and at once wraps it in its own binding, ScheduleItemBinding or
 * LiveScheduleBinding, so the checks of each nested bind run in between the outer lookups. The
 * final fields expose the nested bindings and the frames. A missing outer view ends in a
 * NullPointerException that names its resource.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

public final class HeroRadioBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScheduleItemBinding cnaHeroRadio;

  @NonNull
  public final LiveScheduleBinding cnaHeroRadioRevamp;

  @NonNull
  public final FrameLayout flCnaHeroRadio;

  @NonNull
  public final FrameLayout flCnaHeroRadioRevamp;

  public HeroRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScheduleItemBinding cnaHeroRadio,
      @NonNull LiveScheduleBinding cnaHeroRadioRevamp, @NonNull FrameLayout flCnaHeroRadio,
      @NonNull FrameLayout flCnaHeroRadioRevamp) {
    this.rootView = rootView;
    this.cnaHeroRadio = cnaHeroRadio;
    this.cnaHeroRadioRevamp = cnaHeroRadioRevamp;
    this.flCnaHeroRadio = flCnaHeroRadio;
    this.flCnaHeroRadioRevamp = flCnaHeroRadioRevamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeroRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cna_hero_radio;
      // The included root is fetched as a plain View because only the nested binding needs to know
      // its inner structure.
      View cnaHeroRadio = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cnaHeroRadio == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from here, before the remaining outer
      // ids are checked. A problem inside this include therefore surfaces ahead of a missing frame
      // further down.
      ScheduleItemBinding binding_cnaHeroRadio = ScheduleItemBinding.bind(cnaHeroRadio);

      id = R.id.cna_hero_radio_revamp;
      View cnaHeroRadioRevamp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cnaHeroRadioRevamp == null) {
        break missingId;
      }
      // The second include gets the same treatment, so it is bound only after the first include
      // and its nested binding have succeeded.
      LiveScheduleBinding binding_cnaHeroRadioRevamp = LiveScheduleBinding.bind(cnaHeroRadioRevamp);

      id = R.id.fl_cna_hero_radio;
      FrameLayout flCnaHeroRadio = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flCnaHeroRadio == null) {
        break missingId;
      }

      id = R.id.fl_cna_hero_radio_revamp;
      FrameLayout flCnaHeroRadioRevamp = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flCnaHeroRadioRevamp == null) {
        break missingId;
      }

      // The root is cast only after both nested bindings and both frames exist, so a wrong root
      // type shows up last.
      return new HeroRadioBinding((ConstraintLayout) rootView, binding_cnaHeroRadio,
          binding_cnaHeroRadioRevamp, flCnaHeroRadio, flCnaHeroRadioRevamp);
    }
    // Only outer ids reach this point. Failures inside the included layouts come from their own
    // bind calls, not from this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
