// Stand-in for the media picker SDK's (renamed com.talvelor.mediapicker; only two of its listener
// classes are in the tree) gallery picker: there is no media library here, so it returns no
// selection.
package com.talvelor.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class GalleryPickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        returnResult();
    }

    void returnResult() {
        Intent result = new Intent();
        result.putStringArrayListExtra("MEDIA", new ArrayList<>());
        setResult(RESULT_CANCELED, result);
        finish();
    }
}
