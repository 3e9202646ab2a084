/*
 * Binds a web page screen. bind finds a FrameLayout container, a title, a holder view and a
 * WebView under rootView, in that order, and returns them with rootView cast to ConstraintLayout
 * as root. The first id with no matching descendant stops the lookups and is reported by resource
 * name in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/**
 * vHolder is kept as a plain View, so any view type with that id satisfies bind.
 */
public final class WebViewBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout webViewContainer;

    public final TextView tvTitle;

    public final View vHolder;

    /**
     * The WebView with id web_view can be found anywhere below rootView; nothing in bind requires
     * it to sit inside webViewContainer.
     */
    public final WebView webView;

    public WebViewBinding(ConstraintLayout root, FrameLayout webViewContainer, TextView tvTitle,
            View vHolder, WebView webView) {
        this.root = root;
        this.webViewContainer = webViewContainer;
        this.tvTitle = tvTitle;
        this.vHolder = vHolder;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static WebViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fl_web_view;
            FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (webViewContainer == null) {
                break missingId;
            }

            // Taken from com.mibefen.sdk's R class, not the app's own.
            id = com.mibefen.sdk.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_holder;
            View vHolder = ViewBindings.findChildViewById(rootView, id);
            if (vHolder == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // All four children are non-null by this point, but the root cast still fails with
            // ClassCastException if rootView is not a ConstraintLayout.
            return new WebViewBinding((ConstraintLayout) rootView, webViewContainer, tvTitle, vHolder, webView);
        }
        // Example: a layout without v_holder breaks after two successful lookups, and the message
        // ends in id/v_holder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
