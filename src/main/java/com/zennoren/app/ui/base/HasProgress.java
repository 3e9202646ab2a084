/*
 * Exposes a screen's ProgressBar without callers needing to know the screen type.
 */
package com.zennoren.app.ui.base;

import android.widget.ProgressBar;

public interface HasProgress {
    ProgressBar getProgressBar();
}
