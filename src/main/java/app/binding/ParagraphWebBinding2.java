/*
 * Binds a layout that pairs a paragraph with a web view, each wrapped in its own nested binding,
 * CapTextBinding and WebViewBinding2. bind finds the tv_paragraph child and binds it, then finds
 * the webView child and binds that. If either lookup returns null, it throws a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ParagraphWebBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CapTextBinding paragraph;

    @NonNull
    public final WebViewBinding2 webView;

    public ParagraphWebBinding2(@NonNull ConstraintLayout rootView,
            @NonNull CapTextBinding paragraph, @NonNull WebViewBinding2 webView) {
        this.rootView = rootView;
        this.paragraph = paragraph;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParagraphWebBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_paragraph;
            View paragraph = ViewBindings.findChildViewById(rootView, id);
            if (paragraph != null) {
                // The paragraph is bound before the web view is looked up, so its nested bind runs
                // even when the webView child turns out to be missing.
                CapTextBinding paragraphBinding = CapTextBinding.bind(paragraph);
                // This id comes from com.mibefen.sdk.R, not from the R class used for the
                // paragraph.
                id = com.mibefen.sdk.R.id.webView;
                View webView = ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    WebViewBinding2 webViewBinding = WebViewBinding2.bind(webView);
                    return new ParagraphWebBinding2((ConstraintLayout) rootView, paragraphBinding, webViewBinding);
                }
            }
            break missingId;
        }
        // Reports the failing id by its full resource name, for example the com.mibefen.sdk.R
        // webView id when that child is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
