/*
 * Application base that builds its dependency graph on demand and injects itself into it during
 * onCreate. The ComponentSupplier wraps a factory that creates AppComponent with an
 * ApplicationModule bound to this instance. getGeneratedComponent goes through that supplier, and
 * inject casts the result to ApplicationInjector before handing it this object as a
 * CnaApplication.
 */
package app.navigation4;

import android.app.Application;

import com.zennoren.CnaApplication;

import app.di.component.ComponentFactory;
import app.di.component.ComponentSupplier;
import app.di.modules.ApplicationModule;
import app.generated.GeneratedComponentManager;
import app.generated.UnsafeCasts;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {
    public boolean isInjected = false;
    public final ComponentSupplier componentManager = new ComponentSupplier(new ComponentFactory() {
        @Override
        public Object get() {
            return AppComponent.builder().applicationModule(new ApplicationModule(BaseApplication.this)).build();
        }
    });

    public final ComponentSupplier componentManager() {
        return this.componentManager;
    }

    // Injects the application's members only once.
    public void inject() {
        if (!this.isInjected) {
            // The flag is set before injecting, so a repeat call made while injection is under way
            // returns at once.
            this.isInjected = true;
            ((ApplicationInjector) getGeneratedComponent()).inject((CnaApplication) UnsafeCasts.cast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the fields are already filled for any work a
        // subclass does after its own super call.
        inject();
        super.onCreate();
    }

    @Override
    public final Object getGeneratedComponent() {
        return componentManager().getGeneratedComponent();
    }
}
