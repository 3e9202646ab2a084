// Stand-in for Play Core 1.x's OnSuccessListener (the monolithic com.google.android.play:core is not served).
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
