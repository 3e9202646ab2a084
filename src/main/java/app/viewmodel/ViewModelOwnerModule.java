package app.viewmodel;

/**
 * Entry point listed on the receiver component; receivers own no ViewModels yet.
 */
public final class ViewModelOwnerModule {
  public interface Entry {
  }

  private ViewModelOwnerModule() {
  }
}
