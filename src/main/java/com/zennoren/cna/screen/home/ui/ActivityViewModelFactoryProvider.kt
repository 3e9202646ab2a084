/*
 * Returns the host activity's default ViewModel factory; requireActivity throws if the fragment is
 * unattached when this is invoked.
 */
package com.zennoren.cna.screen.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProvider(val fragment: Fragment) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {

        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
