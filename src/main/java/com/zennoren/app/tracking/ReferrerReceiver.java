/*
 * Passes every broadcast it receives, with its context and intent unchanged, to Adobe Mobile
 * Analytics referrer processing; it does no filtering itself.
 */
package com.zennoren.app.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adobe.mobile.Analytics;

public class ReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Analytics.processReferrer(context, intent);
    }
}
