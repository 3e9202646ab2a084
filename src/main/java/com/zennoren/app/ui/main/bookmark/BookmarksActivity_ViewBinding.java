/*
 * Binds BookmarksActivity's progress bar on top of the base activity's bindings and clears it
 * again; unbind may run only once.
 */
package com.zennoren.app.ui.main.bookmark;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity_ViewBinding;

public class BookmarksActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BookmarksActivity target;

  public BookmarksActivity_ViewBinding(BookmarksActivity target) {
    // Without an explicit source view, lookups search the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BookmarksActivity_ViewBinding(BookmarksActivity target, View source) {
    super(target, source);

    this.target = target;

    // The layout must contain an R.id.progress view of type ProgressBar, or this lookup throws.
    target.bookMarkProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'bookMarkProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BookmarksActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookMarkProgressBar = null;

    super.unbind();
  }
}
