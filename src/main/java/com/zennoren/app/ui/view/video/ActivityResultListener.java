/*
 * Callback carrying an activity result's request code, result code and data Intent.
 */
package com.zennoren.app.ui.view.video;

import android.content.Intent;

public interface ActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
