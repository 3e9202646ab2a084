/*
 * Base activity that builds one activity component and injects MainActivity from it.
 * componentManager creates the manager on first use, generatedComponent reads the component
 * through it, and inject hands this activity to the component's MainActivity injector. The default
 * view model factory is passed through ViewModelFactories.
 */
package common;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zennoren.ui.MainActivity;

import app.di.component.ActivityComponentManager;
import app.injectors.ActivityInjector;
import app.viewmodel.ViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * MainActivity's generated base: holds the activity component and injects MainActivity's members
 * once, when the context becomes available (inside super.onCreate, before MainActivity's own
 * onCreate body goes on).
 */
public abstract class DefaultMenuItem extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile plus the lock below gives double-checked creation, so concurrent callers all get the
   * same manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to a single run even if the context-available callback fires again or inject
   * is called directly.
   */
  private boolean injected = false;

  public DefaultMenuItem() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so it is in place before onCreate dispatches context
    // availability.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ActivityInjector) this.generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the default factory to ViewModelFactories.getActivityFactory, whose result is the
    // factory ViewModelProvider uses when no factory is given.
    return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
