/*
 * Click listener that calls onBackPressed on its OpenGallery activity for every click.
 */
package com.talvelor.mediapicker;

import android.view.View;

class OpenGallery$2
    implements android.view.View.OnClickListener {

    final OpenGallery this$0;

    OpenGallery$2(OpenGallery gallery) {
        this$0 = gallery;
    }

    @Override
    public void onClick(View view) {
        this$0.onBackPressed();
    }
}
