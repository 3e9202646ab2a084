/*
 * Connects a CarouselFragment to its inflated layout. The constructor finds each required view by
 * id, assigns the five view fields, and attaches debounced click listeners that call the
 * fragment's bookmark, share and open handlers. unbind reverses this by clearing the fields and
 * listeners and dropping the fragment reference, and it may run only once.
 */
package com.zennoren.app.ui.main.article;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class CarouselFragment_ViewBinding implements Unbinder {
  private CarouselFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View bookmarkButtonView;

  private View shareButtonView;

  private View carouselRootView;

  public CarouselFragment_ViewBinding(final CarouselFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.text_published_at, "field 'tvCreatedAt'", TextView.class);
    target.tvTeaserTitle = Utils.findRequiredViewAsType(source, R.id.text_teaser, "field 'tvTeaserTitle'", TextView.class);
    target.teaserImageView = Utils.findRequiredViewAsType(source, R.id.image_teaser, "field 'teaserImageView'", ImageView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.text_category, "field 'tvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_bookmark, "field 'bookMarkImageButton' and method 'onBookMarkClicked'");
    target.bookMarkImageButton = Utils.castView(view, R.id.button_bookmark, "field 'bookMarkImageButton'", ImageButton.class);
    bookmarkButtonView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after one it has just handled,
    // so quick repeated taps do not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBookMarkClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_share, "method 'onShareClicked'");
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_carousel_root, "method 'openArticleItem'");
    carouselRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openArticleItem();
      }
    });
  }

  @Override
  public void unbind() {
    CarouselFragment target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreatedAt = null;
    target.tvTeaserTitle = null;
    target.teaserImageView = null;
    target.tvCategory = null;
    target.bookMarkImageButton = null;

    bookmarkButtonView.setOnClickListener(null);
    bookmarkButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    carouselRootView.setOnClickListener(null);
    carouselRootView = null;
  }
}
