/*
 * Click listener bound to its activity; any click calls the activity's returnResult, and the
 * clicked view is ignored.
 */
package com.talvelor.mediapicker;

import android.view.View;

class GalleryPickerActivity$2
    implements android.view.View.OnClickListener {

    final GalleryPickerActivity this$0;

    GalleryPickerActivity$2(GalleryPickerActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        this$0.returnResult();
    }
}
