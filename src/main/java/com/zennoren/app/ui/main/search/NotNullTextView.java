/*
 * Text view that hides itself when given no real text and shows itself again when it gets some.
 */
package com.zennoren.app.ui.main.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class NotNullTextView extends AppCompatTextView {

  public NotNullTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NotNullTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void setText(CharSequence text, TextView.BufferType type) {
    if (isNull(text)) {
      this.setVisibility(GONE);
    } else {
      this.setVisibility(VISIBLE);
      super.setText(text, type);
    }
  }

  static boolean isNull(CharSequence text) {
    // Null, "" or any text whose string form is "null" counts as empty; setText("null") sets GONE
    // and keeps the old text.
    return text == null || text.equals("") || String.valueOf(text).equals("null");
  }
}
