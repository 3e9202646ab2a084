/*
 * Shows a search hit's description rendered from HTML, empties the text when the field is empty or
 * unreadable, and reports read errors to the app exception handler.
 */
package com.zennoren.app.ui.main.search;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.algolia.instantsearch.ui.views.AlgoliaHitView;
import com.zennoren.app.util.CNAExceptionHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTMLTextView
 */
public class HtmlTextView extends AppCompatTextView implements AlgoliaHitView {

  public HtmlTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }


  @Override
  public void onUpdateView(JSONObject jsonObject) {
    String description;
    try {
      // This throws when description is missing; the text is then cleared below.
      description = jsonObject.getString("description");
      if (!TextUtils.isEmpty(description)) {
        // Html.fromHtml turns markup such as bold tags into styled spans, so tags in the hit show
        // as formatting, not raw text.
        this.setText(Html.fromHtml(description));
      } else {
        this.setText("");
      }
    } catch (JSONException je) {
      this.setText("");
      CNAExceptionHandler.handleException(je);
    }
  }
}
