package app.ui.fragment;

/**
 * Injection hook for the fragments of an activity, implemented by the activity component.
 * BaseFragment reads its members through BaseFragmentEntryPoint, so no fragment needs it yet.
 */
public interface FragmentInjector {
}
