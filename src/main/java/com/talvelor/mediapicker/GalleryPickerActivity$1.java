/*
 * Click listener bound to its activity; any click calls that activity's onBackPressed, so it acts
 * like Back.
 */
package com.talvelor.mediapicker;

import android.view.View;

class GalleryPickerActivity$1
    implements android.view.View.OnClickListener {

    final GalleryPickerActivity this$0;

    GalleryPickerActivity$1(GalleryPickerActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        this$0.onBackPressed();
    }
}
