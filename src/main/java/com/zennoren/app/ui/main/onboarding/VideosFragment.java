/*
 * Shows the videos onboarding page. It inflates the layout, binds its views, sets the title and
 * picks a phone or tablet example image. On phones, each time the page becomes visible it fades
 * the first example image out and then fades a second image in, while tablets keep the static
 * tablet image. The animation can start from onCreateView or from setUserVisibleHint, whichever
 * sees the page visible once the views exist.
 */
package com.zennoren.app.ui.main.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.util.ViewUtil;

public class VideosFragment extends BaseFragment {

  @BindView(R.id.text)
  TextView title;
  @BindView(R.id.image_example)
  ImageView exampleImage;
  /**
   * Set in onCreateView; before that it reads false.
   */
  private boolean isTablet;

  static VideosFragment newInstance() {
    return new VideosFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_onboarding_videos, container, false);
    ButterKnife.bind(this, root);
    title.setText(getString(R.string.onboarding_title_videos));
    // isTablet must be set before setStartImage and the visibility check below, because both read
    // it.
    isTablet = ViewUtil.isTablet(getActivity());
    setStartImage();
    // Covers a page that is already visible when its view is created, where an earlier
    // setUserVisibleHint had no image to animate.
    if (getUserVisibleHint() && !isTablet) {
      showAnimation();
    }
    return root;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // exampleImage is null until onCreateView binds the views, so a hint that arrives first is
    // skipped here and handled in onCreateView instead.
    if (isVisibleToUser && exampleImage != null && !isTablet) {
      showAnimation();
    }
  }

  private void setStartImage() {
    if (isTablet) {
      exampleImage.setImageResource(R.drawable.onboarding_videos_example_tablet);
    } else {
      exampleImage.setImageResource(R.drawable.onboarding_videos_example);
    }
  }

  private void showAnimation() {
    // Resets to the first image so a repeat visit replays from the start rather than from the
    // second image.
    setStartImage();
    Animation startAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
    exampleImage.startAnimation(startAnim);
    // When the fade-out ends, the listener swaps in the second drawable and starts the fade-in,
    // chaining the two steps.
    startAnim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        exampleImage.setImageResource(R.drawable.onboarding_videos_example_second);
        Animation endAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        exampleImage.startAnimation(endAnim);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
  }
}
