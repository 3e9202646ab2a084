// Stand-in for Play Core 1.x's OnCompleteListener (the monolithic com.google.android.play:core is not served).
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
