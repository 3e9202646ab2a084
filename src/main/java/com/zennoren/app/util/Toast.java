package com.zennoren.app.util;

import android.content.Context;

/**
 * Each call queues two LENGTH_LONG toasts with the same text, one after the other.
 */
public class Toast {
    public static void show(Context context, String message) {
        // shown twice to keep the message on screen longer
        for (int counter = 0; counter < 2; counter++) {
            android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_LONG).show();
        }
    }
}
