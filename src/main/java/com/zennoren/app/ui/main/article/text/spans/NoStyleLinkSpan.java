package com.zennoren.app.ui.main.article.text.spans;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

/**
 * Keeps the URL on the text as a URLSpan but draws no link styling and ignores clicks.
 */
public class NoStyleLinkSpan extends URLSpan {

    public NoStyleLinkSpan(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Overrides to do nothing here
    }

    @Override
    public void onClick(View widget) {
        // Overrides to do nothing here
    }
}
