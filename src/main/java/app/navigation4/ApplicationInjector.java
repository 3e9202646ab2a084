/*
 * Contract for injecting the application instance; BaseApplication casts its component to it.
 */
package app.navigation4;

import com.zennoren.CnaApplication;

public interface ApplicationInjector {
    void inject(CnaApplication cnaApplication);
}
