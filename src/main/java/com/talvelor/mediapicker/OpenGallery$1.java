/*
 * Click listener that finishes its OpenGallery activity on any click, whatever view was clicked.
 */
package com.talvelor.mediapicker;

import android.view.View;

class OpenGallery$1
    implements android.view.View.OnClickListener {

    final OpenGallery this$0;

    OpenGallery$1(OpenGallery gallery) {
        this$0 = gallery;
    }

    @Override
    public void onClick(View view) {
        this$0.finish();
    }
}
