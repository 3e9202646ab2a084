/*
 * TextView helpers. Two methods route link clicks to the app's article web screen, one for HTML
 * anchors and one for detected web URLs. Typefaces loaded from assets are cached by path. alignTop
 * shifts text up so the tops of the glyphs meet the view's top edge.
 */
package com.zennoren.app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.util.Linkify;
import android.widget.TextView;

import com.zennoren.app.common.rest.RestConstants;
import com.zennoren.app.ui.main.article.web.ArticleWebActivity;

import java.util.HashMap;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public final class TextViewUtils {
    /**
     * Typefaces kept for the life of the process, keyed by asset path; entries are never removed.
     */
    private static HashMap<String, Typeface> typefaceCache = new HashMap<>();

    private TextViewUtils() {}

    public static void makeLinksOpenInCustomTabs(final TextView textView) {
        BetterLinkMovementMethod betterLinkMovementMethod = BetterLinkMovementMethod.linkifyHtml(textView);

        // Returning true marks the click as handled here. If no activity can open the intent, the
        // exception is reported and false is returned, so this listener does not claim the click.
        betterLinkMovementMethod.setOnLinkClickListener((tv, url) -> {
            try {
                Context context = textView.getContext();
                // The title argument is passed as an empty string; only the URL and the article
                // web type describe what to open.
                context.startActivity(ArticleWebActivity.getStartIntent(
                        context, "", url, RestConstants.WEB_TYPE_ARTICLE));
            } catch (ActivityNotFoundException e) {
                CNAExceptionHandler.handleException(e);
                return false;
            }
            return true;
        });
    }

    public static void makeLinksWebUrlOpenInCustomTabs(final TextView textView) {
        BetterLinkMovementMethod betterLinkMovementMethod = BetterLinkMovementMethod.linkify(
                Linkify.WEB_URLS, textView);

        betterLinkMovementMethod.setOnLinkClickListener((tv, url) -> {
            try {
                Context context = textView.getContext();
                context.startActivity(ArticleWebActivity.getStartIntent(
                        context, "", url, RestConstants.WEB_TYPE_ARTICLE));
            } catch (ActivityNotFoundException e) {
                CNAExceptionHandler.handleException(e);
                return false;
            }
            return true;
        });
    }

    /**
     * Only the first call for a path reads from the assets, and later calls return the same
     * Typeface; the context is used only on that first miss.
     */
    public static Typeface getTypeface(Context context, String fontPath) {
        if (typefaceCache.containsKey(fontPath)) {
            return typefaceCache.get(fontPath);
        }
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
        typefaceCache.put(fontPath, typeface);
        return typeface;
    }

    /**
     * Ascent minus the sample text's bounds top is the empty gap above the tallest glyph, as a
     * negative number. For example, ascent −30 and top −22 give (int)(−8.5) = −8, which moves the
     * text up 8 px. Font padding is switched off so it does not add space back. Left, right and
     * bottom padding are reset to 0.
     */
    public static void alignTop(TextView view) {
        Rect rect = new Rect();
        TextPaint textPaint = view.getPaint();
        textPaint.getTextBounds("gdyl!", 0, 5, rect);
        Paint.FontMetrics fontMetrics = view.getPaint().getFontMetrics();
        int topPadding = (int) (fontMetrics.ascent - (double) rect.top - 0.5d);
        view.setPadding(0, topPadding, 0, 0);
        view.setIncludeFontPadding(false);
    }
}
