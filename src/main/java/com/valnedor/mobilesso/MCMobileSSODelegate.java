package com.valnedor.mobilesso;

import android.content.Intent;

/**
 * The activity or fragment that started a sign-in passes its activity results on through this.
 */
public interface MCMobileSSODelegate {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
