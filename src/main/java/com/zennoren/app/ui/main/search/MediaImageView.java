/*
 * Picks a thumbnail address from a search hit's JSON according to its type and loads it through
 * the shared image loader. Every constructor first shows the default loader drawable. onUpdateView
 * replaces it with the chosen image, or falls back to that drawable when no usable address is
 * found. Read errors are reported and do not stop the load.
 */
package com.zennoren.app.ui.main.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.algolia.instantsearch.ui.views.AlgoliaHitView;
import com.zennoren.app.R;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.util.CNAExceptionHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom Image view
 */
public class MediaImageView extends AppCompatImageView implements AlgoliaHitView {

  public MediaImageView(Context context) {
    super(context);
    this.init();
  }

  public MediaImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.init();
  }

  public MediaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.init();
  }


  private void init() {
    CnaImageLoader.getInstance().displayImage(
        "drawable://" + R.drawable.default_image_loader,
        this);
  }

  @Override
  public void onUpdateView(JSONObject jsonObject) {
    JSONObject imageObject;
    String type;
    // Starts at the default drawable, so a failure before any address is picked still loads a
    // placeholder; a failure after one is picked keeps that address.
    String imageUrl = "drawable://" + R.drawable.default_image_loader;
    try {
      type = jsonObject.getString("type");
      // The match ignores case, so "Video" or "mctvvideo" also take this branch.
      if ("video".equalsIgnoreCase(type) || "MCTVVideo".equalsIgnoreCase(type)) {
        JSONObject videoInfoObject = jsonObject.getJSONObject("videoInfo");
        if (checkforNotNull(videoInfoObject) && videoInfoObject.has("thumbnail")) {
          imageUrl = videoInfoObject.getString("thumbnail");
        }
      } else if ("audio".equalsIgnoreCase(type)) {
        imageObject = jsonObject.getJSONObject("thumbnail");
        if (checkforNotNull(imageObject)) {
          // optString gives "" for a missing r1x1 key; in that case, or when the value contains
          // "null", main is read next, so r1x1 "" with main "m.jpg" loads "m.jpg".
          imageUrl = imageObject.optString("r1x1");
        }
        if (imageUrl == null || imageUrl.isEmpty() || imageUrl.contains("null")) {
          imageUrl = imageObject.getString("main");
        }
      } else {
        if (jsonObject.has("thumbnail")) {
          imageObject = jsonObject.getJSONObject("thumbnail");
          if (checkforNotNull(imageObject)) {
            imageUrl = imageObject.getString("main");
          }
        } else {
          imageUrl = "drawable://" + R.drawable.default_image_loader;
        }
      }
    } catch (JSONException je) {
      CNAExceptionHandler.handleException(je);
    }
    // Runs after the try, so an empty result or the literal "null" from any branch still ends in
    // the default drawable.
    if (TextUtils.isEmpty(imageUrl) || "null".equalsIgnoreCase(imageUrl)) {
      imageUrl = "drawable://" + R.drawable.default_image_loader;
    }
    CnaImageLoader.getInstance().displayImage(imageUrl, this);
  }

  private boolean checkforNotNull(JSONObject imageObject) {
    return imageObject != null;
  }

}
