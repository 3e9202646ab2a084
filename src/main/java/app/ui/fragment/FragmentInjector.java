package app.ui.fragment;

import com.zennoren.ui.BaseFragment;

/**
 * Injection hook for BaseFragment's members, implemented by the activity component. BaseFragment
 * calls it from onAttach: {@code EntryPoints.get(requireActivity(), FragmentInjector.class).injectBaseFragment(this)}.
 */
public interface FragmentInjector {
    void injectBaseFragment(BaseFragment baseFragment);
}
