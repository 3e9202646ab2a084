package app.viewmodel;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;

import dagger.hilt.EntryPoints;
import javax.inject.Provider;

/**
 * Default ViewModel factories of injected activities and fragments: a ViewModel bound in the
 * component's map comes from its provider, any other from the delegate factory.
 */
public final class ViewModelFactories {
  /** On the activity component, which is also the component of its fragments. */
  public interface ActivityEntryPoint {
    Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders();
  }

  /** On a fragment's own component; fragments share their activity's component, so it has no member yet. */
  public interface FactoryEntryPoint {
  }

  public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity,
      ViewModelProvider.Factory delegateFactory) {
    return new MapFactory(EntryPoints.get(activity, ActivityEntryPoint.class).viewModelProviders(), delegateFactory);
  }

  public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment,
      ViewModelProvider.Factory delegateFactory) {
    return new MapFactory(EntryPoints.get(fragment, ActivityEntryPoint.class).viewModelProviders(), delegateFactory);
  }

  private static final class MapFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> providers;

    private final ViewModelProvider.Factory delegateFactory;

    MapFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> providers,
        ViewModelProvider.Factory delegateFactory) {
      this.providers = providers;
      this.delegateFactory = delegateFactory;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
      Provider<ViewModel> provider = providers.get(modelClass);
      return provider != null ? (T) provider.get() : delegateFactory.create(modelClass, extras);
    }
  }

  private ViewModelFactories() {
  }
}
