/*
 * Binds a settings screen rooted in a LinearLayout: three RadioGroups, a sample TextView and an
 * included header that is wrapped in its own HeaderBackBinding. bind walks the IDs in order, stops
 * at the first child it cannot find and throws with that ID's resource name. The toolbar is first
 * found as a plain View and only then passed to HeaderBackBinding.bind, so its field holds a
 * nested binding, not a view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class DisplaySettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgTextScaleOptions;

  @NonNull
  public final RadioGroup rgThemeOptions;

  @NonNull
  public final RadioGroup rgVideoAutoplayOptions;

  /**
   * Holds the nested binding made from the toolbar view, not the view itself.
   */
  @NonNull
  public final HeaderBackBinding toolbar;

  @NonNull
  public final TextView tvSample;

  public DisplaySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup rgTextScaleOptions, @NonNull RadioGroup rgThemeOptions,
      @NonNull RadioGroup rgVideoAutoplayOptions, @NonNull HeaderBackBinding toolbar,
      @NonNull TextView tvSample) {
    this.rootView = rootView;
    this.rgTextScaleOptions = rgTextScaleOptions;
    this.rgThemeOptions = rgThemeOptions;
    this.rgVideoAutoplayOptions = rgVideoAutoplayOptions;
    this.toolbar = toolbar;
    this.tvSample = tvSample;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplaySettingsBinding bind(@NonNull View rootView) {
    // Remember which ID is being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order rg_text_scale_options, rg_theme_options, rg_video_autoplay_options,
    // toolbar, tv_sample; only the first missing one is reported, even if several are absent.
    missingId: {
      id = R.id.rg_text_scale_options;
      RadioGroup rgTextScaleOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgTextScaleOptions == null) {
        break missingId;
      }

      id = R.id.rg_theme_options;
      RadioGroup rgThemeOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgThemeOptions == null) {
        break missingId;
      }

      id = R.id.rg_video_autoplay_options;
      RadioGroup rgVideoAutoplayOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgVideoAutoplayOptions == null) {
        break missingId;
      }

      // The toolbar ID comes from a different R class than the rest. HeaderBackBinding then checks
      // the included view's own children.
      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      HeaderBackBinding binding_toolbar = HeaderBackBinding.bind(toolbar);

      id = R.id.tv_sample;
      TextView tvSample = ViewBindings.findChildViewById(rootView, id);
      if (tvSample == null) {
        break missingId;
      }

      // The cast means rootView must be a LinearLayout; any other type raises ClassCastException
      // here.
      return new DisplaySettingsBinding((LinearLayout) rootView, rgTextScaleOptions, rgThemeOptions,
          rgVideoAutoplayOptions, binding_toolbar, tvSample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
