/*
 * Binds layout_onboarding_topic, whose whole layout is one TextView serving as both root and topic
 * label.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_onboarding_topic, whose root is the topic's TextView (tv_topic).
 */
public final class LayoutOnboardingTopicBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTopic;

  private LayoutOnboardingTopicBinding(@NonNull TextView rootView, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * No id lookup happens: the root itself is cast to TextView and stored twice, so getRoot() and
   * tvTopic are the same object. A null root throws NullPointerException with message rootView,
   * and a root that is not a TextView throws ClassCastException.
   */
  @NonNull
  public static LayoutOnboardingTopicBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvTopic = (TextView) rootView;
    return new LayoutOnboardingTopicBinding(tvTopic, tvTopic);
  }
}
