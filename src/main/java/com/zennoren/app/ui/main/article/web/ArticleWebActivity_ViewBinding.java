/*
 * Connects the activity's webView and articleWebProgressBar fields to the layout views with ids
 * webview and progress, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view; a missing view, or one of the wrong type, makes findRequiredViewAsType
 * throw with the field named in its message.
 */
package com.zennoren.app.ui.main.article.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity_ViewBinding;

public class ArticleWebActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ArticleWebActivity target;

    public ArticleWebActivity_ViewBinding(ArticleWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArticleWebActivity_ViewBinding(ArticleWebActivity target, View source) {
        super(target, source);

        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        target.articleWebProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'articleWebProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ArticleWebActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is cleared before the fields, so a second unbind hits the exception above.
        this.target = null;

        target.webView = null;
        target.articleWebProgressBar = null;

        super.unbind();
    }
}
