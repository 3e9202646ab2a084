/*
 * Binds the holder's single WebView field to the view with the webview id and nulls it on unbind.
 * A missing or wrongly typed view throws when binding, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.zennoren.app.ui.main.watch.tvshow;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class SponsoredItemAdapterDelegate$SponsoredItemViewHolder_ViewBinding implements Unbinder {
  private SponsoredItemAdapterDelegate.SponsoredItemViewHolder target;

  public SponsoredItemAdapterDelegate$SponsoredItemViewHolder_ViewBinding(SponsoredItemAdapterDelegate.SponsoredItemViewHolder target,
      View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    SponsoredItemAdapterDelegate.SponsoredItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
