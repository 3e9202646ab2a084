/*
 * Maps the eight required children of a LinearLayout-rooted layout into final fields. The toolbar
 * and progress includes become nested bindings; the other six fields hold the views themselves.
 * bind walks the ids in field order and throws at the first absent one. As a result, the two row
 * containers, their labels, the ViewPager2 and the save button are either all present or no
 * binding is made.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.binding.ProgressBarBinding;
import app.binding.ToolbarBinding3;
import com.zennoren.R;

/** View binding of fragment_manage_interests: My Feed's manage-interests pager (my topics / all topics), save. */
public final class FragmentManageInterestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding3 toolbar;

  @NonNull
  public final LinearLayout llMyTopic;

  @NonNull
  public final LinearLayout llAllTopic;

  @NonNull
  public final TextView tvMyTopic;

  @NonNull
  public final TextView tvAllTopic;

  @NonNull
  public final ViewPager2 vpMyFeed;

  @NonNull
  public final ProgressBarBinding progressView;

  @NonNull
  public final AppCompatButton btnSave;

  private FragmentManageInterestsBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding3 toolbar,
      @NonNull LinearLayout llMyTopic, @NonNull LinearLayout llAllTopic, @NonNull TextView tvMyTopic,
      @NonNull TextView tvAllTopic, @NonNull ViewPager2 vpMyFeed, @NonNull ProgressBarBinding progressView,
      @NonNull AppCompatButton btnSave) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.llMyTopic = llMyTopic;
    this.llAllTopic = llAllTopic;
    this.tvMyTopic = tvMyTopic;
    this.tvAllTopic = tvAllTopic;
    this.vpMyFeed = vpMyFeed;
    this.progressView = progressView;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageInterestsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from the com.mibefen.sdk R class, not the app's own R, so the layout's
      // toolbar must carry that library's id for this lookup to find it.
      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.ll_my_topic;
      LinearLayout llMyTopic = ViewBindings.findChildViewById(rootView, id);
      if (llMyTopic == null) {
        break missingId;
      }
      id = R.id.ll_all_topic;
      LinearLayout llAllTopic = ViewBindings.findChildViewById(rootView, id);
      if (llAllTopic == null) {
        break missingId;
      }
      id = R.id.tv_my_topic;
      TextView tvMyTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTopic == null) {
        break missingId;
      }
      id = R.id.tv_all_topic;
      TextView tvAllTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTopic == null) {
        break missingId;
      }
      id = R.id.vp_my_feed;
      // The pager is handed back as the bare ViewPager2 widget; no adapter is set in this class.
      ViewPager2 vpMyFeed = ViewBindings.findChildViewById(rootView, id);
      if (vpMyFeed == null) {
        break missingId;
      }
      id = R.id.progress_view;
      // Found as a plain View and wrapped with ProgressBarBinding only at construction, after the
      // save button has also been found.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      // The root cast assumes a LinearLayout; any other root class throws ClassCastException.
      return new FragmentManageInterestsBinding((LinearLayout) rootView, ToolbarBinding3.bind(toolbar),
          llMyTopic, llAllTopic, tvMyTopic, tvAllTopic, vpMyFeed, ProgressBarBinding.bind(progressView), btnSave);
    }
    // For example, a layout without vp_my_feed passes five checks, stops at the sixth, and the
    // message names vp_my_feed.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
