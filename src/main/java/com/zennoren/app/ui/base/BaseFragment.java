package com.zennoren.app.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zennoren.app.ZennoRenApplication;
import com.zennoren.app.injection.component.ConfigPersistentComponent;
import com.zennoren.app.injection.component.DaggerConfigPersistentComponent;
import com.zennoren.app.injection.component.FragmentComponent;
import com.zennoren.app.injection.module.FragmentModule;

import androidx.collection.LongSparseArray;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Base of the fragments: as BaseActivity, it keeps the fragment's ConfigPersistentComponent
 * across configuration changes and hands out the FragmentComponent the fragments inject
 * themselves from.
 */
public abstract class BaseFragment extends Fragment {

    private static final String KEY_FRAGMENT_ID = "KEY_FRAGMENT_ID";
    private static final LongSparseArray<ConfigPersistentComponent> sComponentsMap = new LongSparseArray<>();
    // Starts at the clock, not 0, so a process never hands out an id that a fragment restored from
    // an earlier process still holds.
    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());

    private FragmentComponent mFragmentComponent;
    private long mFragmentId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create the FragmentComponent and reuses cached ConfigPersistentComponent if this is
        // being called after a configuration change.
        mFragmentId = savedInstanceState != null
                ? savedInstanceState.getLong(KEY_FRAGMENT_ID) : NEXT_ID.getAndIncrement();
        ConfigPersistentComponent configPersistentComponent = sComponentsMap.get(mFragmentId);
        if (configPersistentComponent == null) {
            configPersistentComponent = DaggerConfigPersistentComponent.builder()
                    .applicationComponent(ZennoRenApplication.get(getActivity()).getComponent())
                    .build();
            sComponentsMap.put(mFragmentId, configPersistentComponent);
        }
        mFragmentComponent = configPersistentComponent.fragmentComponent(new FragmentModule(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_FRAGMENT_ID, mFragmentId);
    }

    @Override
    public void onDestroy() {
        if (!getActivity().isChangingConfigurations()) {
            sComponentsMap.remove(mFragmentId);
        }
        super.onDestroy();
    }

    /** The shared error message for the error type (pages with their own error view override it). */
    public void showError(ErrorType errorType, String... message) {
        BaseUtils.showGenericErrorMessage(getContext(), errorType, message);
    }

    /**
     * Shows the page's error view (its own texts say what went wrong); without one, the shared
     * error message for the error type.
     */
    protected void showError(ViewGroup errorView, ErrorType errorType, String... message) {
        if (errorView == null) {
            BaseUtils.showGenericErrorMessage(getContext(), errorType, message);
            return;
        }
        errorView.setVisibility(View.VISIBLE);
    }

    public FragmentComponent fragmentComponent() {
        return mFragmentComponent;
    }
}
