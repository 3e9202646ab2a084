package app.navargs;

import dagger.internal.Factory;

/**
 * Builds a new SignUpViewModel2 on every get(); the view model factory keeps one per owner.
 */
public final class SignUpViewModel2_Factory implements Factory<SignUpViewModel2> {
  private SignUpViewModel2_Factory() {
  }

  @Override
  public SignUpViewModel2 get() {
    return newInstance();
  }

  public static SignUpViewModel2_Factory create() {
    return new SignUpViewModel2_Factory();
  }

  public static SignUpViewModel2 newInstance() {
    return new SignUpViewModel2();
  }
}
