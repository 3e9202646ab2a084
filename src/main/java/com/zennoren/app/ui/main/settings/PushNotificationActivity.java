/*
 * Shows the push-notification settings screen by placing one PushNotificationFragment in its
 * container, with up navigation that closes it.
 */
package com.zennoren.app.ui.main.settings;

import android.os.Bundle;

import com.zennoren.app.R;
import com.zennoren.app.fcm.PushNotificationService;
import com.zennoren.app.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * The push-notification settings page, opened from Settings: it hosts PushNotificationFragment.
 */
public class PushNotificationActivity extends BaseActivity {

    @Inject
    PushNotificationSettings pushNotificationSettings;
    @Inject
    PushNotificationService pushNotificationService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_push_notification);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // On recreation the fragment manager restores the fragment already shown, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new PushNotificationFragment())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up only closes this screen, returning to whatever opened it.
        finish();
        return true;
    }
}
