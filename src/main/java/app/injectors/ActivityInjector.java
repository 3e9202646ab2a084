package app.injectors;

import com.zennoren.ui.MainActivity;

/**
 * The activity component is cast to this in DefaultMenuItem.inject().
 */
public interface ActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
