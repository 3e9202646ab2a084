/*
 * Callback that receives a component's new visibility as a boolean.
 */
package com.zennoren.app.ui.main.article;

public interface VisibilityChangedListener {
    void onVisibilityChanged(boolean isVisible);
}
