/*
 * Builds the Hilt activity component lazily and injects the activity from a context-available
 * listener registered in the constructor. componentManager creates the manager once under a lock.
 * generatedComponent goes through it, and inject casts the component to YouTubeFullscreenInjector.
 */
package ui.video;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.zennoren.ui.fullScreen.YouTubeFullscreenVideoActivity;

import app.di.component.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * YouTubeFullscreenVideoActivity's generated base: holds the activity component and injects the activity's
 * members once, when the context becomes available (inside super.onCreate).
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so that a manager published inside the lock is seen fully by threads that check it
   * without locking.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second injection if inject is called again.
   */
  private boolean injected = false;

  public BaseActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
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
    // Double-checked locking: the second check stops two threads that both saw null from each
    // creating a manager.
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
      ((YouTubeFullscreenInjector) this.generatedComponent()).inject(UnsafeCasts.<YouTubeFullscreenVideoActivity>unsafeCast(this));
    }
  }
}
