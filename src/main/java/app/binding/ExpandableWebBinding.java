/*
 * Binds an expandable web section: a ConstraintLayout root holding an expand icon, a view-more
 * button, a FrameLayout wrapper, a title and a WebView. bind checks the five child ids in order
 * and builds the binding only when each one is found. Otherwise it throws a NullPointerException
 * naming the first id that found nothing.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ExpandableWebBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView expandButton;

    @NonNull
    public final Button viewMoreButton;

    @NonNull
    public final FrameLayout webViewContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final WebView webView;

    public ExpandableWebBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView expandButton, @NonNull Button viewMoreButton,
            @NonNull FrameLayout webViewContainer, @NonNull TextView title,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.expandButton = expandButton;
        this.viewMoreButton = viewMoreButton;
        this.webViewContainer = webViewContainer;
        this.title = title;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandableWebBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the id being tried, which is what the throw below reports when a lookup comes
        // back null.
        missingId: {
            id = R.id.btn_expand;
            AppCompatImageView expandButton = ViewBindings.findChildViewById(rootView, id);
            if (expandButton != null) {
                id = R.id.btn_view_more;
                Button viewMoreButton = ViewBindings.findChildViewById(rootView, id);
                if (viewMoreButton != null) {
                    id = R.id.fl_web_view;
                    FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
                    if (webViewContainer != null) {
                        // The title id is taken from com.mibefen.sdk.R while the rest use the
                        // imported com.zennoren.R, so the layout's title must use that exact id.
                        id = com.mibefen.sdk.R.id.tv_title;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            id = R.id.web_view;
                            // The WebView is found by id like any other child. Nothing here loads
                            // content into it or configures it.
                            WebView webView = ViewBindings.findChildViewById(rootView, id);
                            if (webView != null) {
                                return new ExpandableWebBinding((ConstraintLayout) rootView, expandButton, viewMoreButton, webViewContainer, title, webView);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // If, for example, fl_web_view is missing, the chain stops before the title and web view
        // are looked up, and the message names fl_web_view.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
