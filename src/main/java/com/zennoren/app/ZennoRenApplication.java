package com.zennoren.app;

import android.app.Application;
import android.content.Context;

import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.injection.component.ApplicationComponent;
import com.zennoren.app.injection.component.DaggerApplicationComponent;
import com.zennoren.app.injection.module.ApplicationModule;

/**
 * The older phone program's Application: it builds the application component and hands it out,
 * and sets up the image loader (over the component's HTTP client) before any screen shows images.
 */
public class ZennoRenApplication extends Application {

    private static ZennoRenApplication instance;

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CnaImageLoader.initImageLoader(this, getComponent().okHttpClient());
        // The meCONNECT SDK, with the client credentials the code sends to meCONNECT elsewhere
        // (FollowService); it keeps the signed-in token across starts.
        com.valnedor.mobilesso.MCMobileSSO.getInstance().initialize(this, "YOUR_CLIENT_ID", "YOUR_SECRET_KEY");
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
