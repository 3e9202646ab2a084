package com.zennoren.app;

import com.zennoren.app.feature.content.image.CnaImageLoader;

import android.app.Application;
import android.content.Context;

import com.zennoren.app.injection.component.ApplicationComponent;
import com.zennoren.app.injection.component.DaggerApplicationComponent;
import com.zennoren.app.injection.module.ApplicationModule;

/**
 * The older phone program's Application: it builds the application component and hands it out.
 */
public class ZennoRenApplication extends Application {

    private static ZennoRenApplication instance;

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The one caller the image loader's set-up has: every screen's images load through it.
        CnaImageLoader.initImageLoader(this, getComponent().okHttpClient());
    }

    public static ZennoRenApplication get(Context context) {
        return (ZennoRenApplication) context.getApplicationContext();
    }

    /** The running application, for code that has no Context at hand. */
    public static Context getContext() {
        return instance;
    }

    public ApplicationComponent getComponent() {
        if (applicationComponent == null) {
            applicationComponent = DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(this))
                    .build();
        }
        return applicationComponent;
    }
}
