/*
 * Binds a ConstraintLayout root holding an included top bar and a WebView. bind finds the top bar
 * first and wraps it as a ToolbarBinding3 before looking for the WebView, so a missing top bar is
 * reported even when the WebView is absent too.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding3 sectionTopBar;

  @NonNull
  public final WebView wvContent;

  public WebContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding3 sectionTopBar, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.sectionTopBar = sectionTopBar;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.section_top_bar;
      View sectionTopBar = ViewBindings.findChildViewById(rootView, id);
      if (sectionTopBar == null) {
        break missingId;
      }
      // The nested binding is built before wv_content is checked. If wv_content is missing, this
      // nested binding is discarded and the exception names wv_content.
      ToolbarBinding3 binding_sectionTopBar = ToolbarBinding3.bind(sectionTopBar);

      id = R.id.wv_content;
      WebView wvContent = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new WebContentBinding((ConstraintLayout) rootView, binding_sectionTopBar, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
