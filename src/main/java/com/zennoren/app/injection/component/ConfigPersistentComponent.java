package com.zennoren.app.injection.component;

import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.injection.module.ActivityModule;
import com.zennoren.app.injection.module.FragmentModule;

import dagger.Component;

/**
 * A dagger component that will live during the lifecycle of an Activity but it won't
 * be destroyed during configuration changes.
 */
@ConfigPersistent
@Component(dependencies = ApplicationComponent.class)
public interface ConfigPersistentComponent {

    /**
     * Each call creates a new ActivityComponent that shares this component's ConfigPersistent
     * instances but has its own PerActivity instances.
     */
    ActivityComponent activityComponent(ActivityModule activityModule);

    /**
     * Each call creates a separate FragmentComponent from the module passed in.
     */
    FragmentComponent fragmentComponent(FragmentModule fragmentModule);
}
