/*
 * Binds the welcome fragment's login button and description text from an inflated layout, and
 * routes clicks on the button to the fragment's clickedLoginAndSync method. It keeps a reference
 * to the clicked view so that unbind can remove the listener and clear every field it set.
 */
package com.zennoren.app.ui.main.bookmark;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class BookmarksWelcomeFragment_ViewBinding implements Unbinder {
  private BookmarksWelcomeFragment target;

  /**
   * Held separately from the target's field so the click listener can still be removed after the
   * target fields are nulled.
   */
  private View loginAndSyncView;

  public BookmarksWelcomeFragment_ViewBinding(final BookmarksWelcomeFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once and used both as the button field and as the click source. The lookup throws
    // if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.login_and_sync, "field 'loginButtonAndSyncButton' and method 'clickedLoginAndSync'");
    target.loginButtonAndSyncButton = Utils.castView(view, R.id.login_and_sync, "field 'loginButtonAndSyncButton'", Button.class);
    loginAndSyncView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so one tap starts the
    // login activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickedLoginAndSync(clickedView);
      }
    });
    target.savedForLaterDescription = Utils.findRequiredViewAsType(source, R.id.saved_for_later_description, "field 'savedForLaterDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    BookmarksWelcomeFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButtonAndSyncButton = null;
    target.savedForLaterDescription = null;

    // Removing the listener drops its captured reference to the fragment.
    loginAndSyncView.setOnClickListener(null);
    loginAndSyncView = null;
  }
}
