package com.zennoren.app.ui.main.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.algolia.instantsearch.ui.views.AlgoliaHitView;
import com.zennoren.app.R;
import com.zennoren.app.util.CNAExceptionHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a hit's category. categoryMappings takes priority over categories, and only the first
 * entry of either is used.
 */
public class CategoryView extends AppCompatTextView implements AlgoliaHitView {

  private Context context;

  public CategoryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  @Override
  public void onUpdateView(JSONObject jsonObject) {

    try {
      if (jsonObject.has("categoryMappings")) {
        final JSONArray categoryMapping = jsonObject.getJSONArray("categoryMappings");
        // An empty categoryMappings array throws here; the handler below clears the current text.
        final JSONObject categoryMappingObject = categoryMapping.getJSONObject(0);
        if (categoryMappingObject != null && categoryMappingObject.has("title")) {
          setCategoryTitle(categoryMappingObject.getString("title"));
        }
      } else {
        // When neither key exists this throws, and the text is cleared.
        final JSONArray category = jsonObject.getJSONArray("categories");
        if (category != null && category.length() > 0) {
          setCategoryTitle(category.getString(0));
        } else {
          this.setText("");
        }
      }
    } catch (JSONException je) {
      // Parse errors are handled and the view is cleared.
      this.setText("");
      CNAExceptionHandler.handleException(je);
    }
  }

  /**
   * Sets the category title on the view
   *
   * @param title the title
   */
  private void setCategoryTitle(String title) {
    // The red color is applied only when a title is shown; a null or empty title clears the text.
    if (title != null && !title.isEmpty()) {
      this.setTextColor(ContextCompat.getColor(context, R.color.colorRedNormal));
      this.setText(title);
    } else {
      this.setText("");
    }
  }
}
