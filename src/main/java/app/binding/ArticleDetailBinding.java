/*
 * Binds a layout rooted at a ConstraintLayout that holds three text views and a WebView. bind
 * looks up each child by ID in turn, and the constructor stores the found views in public final
 * fields that callers read directly; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ArticleDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tvShare;

  public final TextView tvTime;

  public final TextView tvTitle;

  public final WebView wvContent;

  public ArticleDetailBinding(ConstraintLayout rootView, TextView tvShare,
      TextView tvTime, TextView tvTitle, WebView wvContent) {
    this.rootView = rootView;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.wvContent = wvContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ArticleDetailBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a failed lookup breaks out with id still
    // naming the missing view. Only the first missing view is reported, because the later lookups
    // never run.
    missingId: {
      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Unlike the other IDs here, this one is read from the com.mibefen.sdk R class.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, but the cast still throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ArticleDetailBinding((ConstraintLayout) rootView, tvShare, tvTime, tvTitle,
          wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
