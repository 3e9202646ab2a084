/*
 * Binds the onboarding activity's pager, indicator and three buttons, and routes button taps to
 * clickedLogin, continueLaterClick and skipClick. Every lookup is optional, so a view missing from
 * the current layout leaves its field null and gets no listener. The views that did get a listener
 * are kept in fields so that unbind can remove it.
 */
package com.zennoren.app.ui.main.onboarding;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity_ViewBinding;
import com.viewpagerindicator.CirclePageIndicator;

public class OnBoardingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OnBoardingActivity target;

  private View view2131297251;

  private View view2131296549;

  private View view2131297254;

  public OnBoardingActivity_ViewBinding(OnBoardingActivity target) {
    // When only the activity is given, the search root is its window's decor view, which covers
    // whatever content has been set.
    this(target, target.getWindow().getDecorView());
  }

  public OnBoardingActivity_ViewBinding(final OnBoardingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional lookups match the @Optional click handlers in the activity, so binding works
    // whichever of its layouts is set.
    target.pager = Utils.findOptionalViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator = Utils.findOptionalViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    view = source.findViewById(R.id.sign_in_button);
    target.signInButton = Utils.castView(view, R.id.sign_in_button, "field 'signInButton'", Button.class);
    // Taps go through a debouncing listener that filters out rapid repeats before calling the
    // activity.
    if (view != null) {
      view2131297251 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickedLogin(p0);
        }
      });
    }
    target.continueLaterButton = source.findViewById(R.id.continue_later_button);
    if (target.continueLaterButton != null) {
      view2131296549 = target.continueLaterButton;
      target.continueLaterButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.continueLaterClick(p0);
        }
      });
    }
    target.skipButton = source.findViewById(R.id.skip_button);
    if (target.skipButton != null) {
      view2131297254 = target.skipButton;
      target.skipButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.skipClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    OnBoardingActivity target = this.target;
    // Throws on a second unbind, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.indicator = null;
    target.signInButton = null;
    target.continueLaterButton = null;
    target.skipButton = null;

    // Only listeners that were actually attached are removed; the null checks cover views that
    // were absent at bind time.
    if (view2131297251 != null) {
      view2131297251.setOnClickListener(null);
      view2131297251 = null;
    }
    if (view2131296549 != null) {
      view2131296549.setOnClickListener(null);
      view2131296549 = null;
    }
    if (view2131297254 != null) {
      view2131297254.setOnClickListener(null);
      view2131297254 = null;
    }

    // The base binding is unbound last, after this class's own fields and listeners.
    super.unbind();
  }
}
