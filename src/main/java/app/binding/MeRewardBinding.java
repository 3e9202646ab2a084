/*
 * Binds a ConstraintLayout root that holds one required text view, and can inflate its layout
 * first. inflate builds the view tree, attaches it if asked, and then hands the root to bind. bind
 * finds the text view by ID or throws a NullPointerException naming the missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class MeRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvMeReward;

  public MeRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvMeReward) {
    this.rootView = rootView;
    this.tvMeReward = tvMeReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of layout from XML.
   *
   * @param parent Optional view to be the parent of the generated hierarchy.
   */
  @NonNull
  public static MeRewardBinding inflate(

      @NonNull LayoutInflater inflater,

  @Nullable ViewGroup parent,
      boolean attachToParent
  ){
    // Inflating with attachToParent false still lets a non-null parent supply layout params for
    // the root; attaching is done by hand below, so the value passed to bind is the inflated root
    // and not the parent.
    View root = inflater.inflate(R.layout.view_me_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_me_reward;
      AppCompatTextView tvMeReward = ViewBindings.findChildViewById(rootView, id);
      if (tvMeReward == null) {
        break missingId;
      }

      return new MeRewardBinding((ConstraintLayout) rootView, tvMeReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
