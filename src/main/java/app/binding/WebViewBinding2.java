/*
 * Wraps a layout whose root is the custom web view itself. bind casts the root and stores it as
 * both rootView and webView, so the two are the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.zennoren.ui.custom_view.CNAWebView;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding2 implements ViewBinding {
    @NonNull
    public final CNAWebView rootView;

    @NonNull
    public final CNAWebView webView;

    public WebViewBinding2(@NonNull CNAWebView rootView, @NonNull CNAWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public CNAWebView getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding2 bind(@NonNull View rootView) {
        // A null root fails with a NullPointerException labelled rootView before any cast is
        // tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup happens; a root of another type throws ClassCastException here.
        CNAWebView webView = (CNAWebView) rootView;

        return new WebViewBinding2((CNAWebView) rootView, webView);
    }
}
