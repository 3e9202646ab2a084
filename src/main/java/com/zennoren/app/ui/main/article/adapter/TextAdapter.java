/*
 * Base for the text delegates, sharing one way to put article text into a scalable view.
 * setViewText converts an HTML string into styled text using a bundled Merriweather font, sets it
 * at the given scale, and then makes the links in the view open in custom tabs. Null text leaves
 * the view unchanged.
 */
package com.zennoren.app.ui.main.article.adapter;

import com.zennoren.app.ui.main.article.items.ArticleItem;
import com.zennoren.app.ui.main.article.text.HtmlToSpannedBuilder;
import com.zennoren.app.ui.view.SimpleScalableTextView;
import com.zennoren.app.util.TextViewUtils;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

public abstract class TextAdapter extends AdapterDelegate<List<ArticleItem>> {

  protected void setViewText(SimpleScalableTextView textView, String text, float scale) {
    // Null input skips every step, so the view keeps whatever text it already had.
    if (text != null) {
      CharSequence spannedString = new HtmlToSpannedBuilder(textView.getContext())
          .convert(text, "fonts/Merriweather-Regular.ttf");
      textView.setText(spannedString, scale);
      // Runs after setText so the link handling acts on the newly set content.
      TextViewUtils.makeLinksOpenInCustomTabs(textView);
    }
  }
}
