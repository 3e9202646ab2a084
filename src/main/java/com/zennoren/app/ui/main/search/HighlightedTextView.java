package com.zennoren.app.ui.main.search;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class HighlightedTextView extends AppCompatTextView {

  public HighlightedTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Sets text as HTML text in place
   *
   * @param text text to be set as HTML
   * @param type Type of the Buffer
   */
  @Override
  public void setText(CharSequence text, TextView.BufferType type) {
    // All text goes through the HTML parser. The String conversion drops any existing styling, and
    // null shows as the word "null".
    super.setText(Html.fromHtml(String.valueOf(text)), type);
  }
}
