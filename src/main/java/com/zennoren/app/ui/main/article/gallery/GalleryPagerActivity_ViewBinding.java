/*
 * Binds the pager activity's views. The superclass first binds the base activity's views. This
 * class then finds the pager, the title and both arrows, and routes arrow clicks to
 * onPreviousClicked and onNextClicked through debouncing listeners. unbind clears this class's
 * fields and listeners, then hands off to the superclass, and throws if it is called twice.
 */
package com.zennoren.app.ui.main.article.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity_ViewBinding;

public class GalleryPagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GalleryPagerActivity target;

  private View imageArrowLeftView;

  private View imageArrowRightView;

  public GalleryPagerActivity_ViewBinding(GalleryPagerActivity target) {
    // The decor view covers the whole window, so views anywhere in the activity, toolbar included,
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public GalleryPagerActivity_ViewBinding(final GalleryPagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the id is missing or has the wrong type, and its message names
    // the field.
    target.pagerGallery = Utils.findRequiredViewAsType(source, R.id.pager_gallery, "field 'pagerGallery'", ViewPager.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_arrow_left, "field 'imageArrowLeft' and method 'onPreviousClicked'");
    // The arrows are declared as plain View, so they need no cast, unlike the pager and the title.
    target.imageArrowLeft = view;
    imageArrowLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_arrow_right, "field 'imageArrowRight' and method 'onNextClicked'");
    target.imageArrowRight = view;
    imageArrowRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GalleryPagerActivity target = this.target;
    // target is cleared before any field, so a second unbind throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerGallery = null;
    target.toolbarTitle = null;
    target.imageArrowLeft = null;
    target.imageArrowRight = null;

    imageArrowLeftView.setOnClickListener(null);
    imageArrowLeftView = null;
    imageArrowRightView.setOnClickListener(null);
    imageArrowRightView = null;

    // The superclass is released last, after this class's own references are gone.
    super.unbind();
  }
}
