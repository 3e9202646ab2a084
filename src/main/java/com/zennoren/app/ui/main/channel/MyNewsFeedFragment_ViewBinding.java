/*
 * Binds the followed_topics_button view to followTopicsButton and sends its clicks to
 * clickedFollowedTopicsButton, after the base binding has run. unbind undoes this in reverse
 * order: it clears the field, then the click listener, then calls the base unbind.
 */
package com.zennoren.app.ui.main.channel;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class MyNewsFeedFragment_ViewBinding extends FeedBaseFragment_ViewBinding {
  private MyNewsFeedFragment target;

  /**
   * Holds the clicked view so unbind can detach its listener.
   */
  private View view7f0901ca;

  public MyNewsFeedFragment_ViewBinding(final MyNewsFeedFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.followed_topics_button, "field 'followTopicsButton' and method 'clickedFollowedTopicsButton'");
    target.followTopicsButton = Utils.castView(view, R.id.followed_topics_button, "field 'followTopicsButton'", TextView.class);
    view7f0901ca = view;
    // A debouncing listener, so rapid repeated taps don't call the handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedFollowedTopicsButton();
      }
    });
  }

  @Override
  public void unbind() {
    MyNewsFeedFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followTopicsButton = null;

    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;

    super.unbind();
  }
}
