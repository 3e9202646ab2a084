/*
 * Collects nullable Unit signals from a flow; each non-null signal returns navigation to the main
 * fragment once the activity is at least STARTED, and a null signal does nothing.
 */
package com.zennoren.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import androidx.navigation.findNavController
import com.zennoren.R
import kotlinx.coroutines.flow.FlowCollector

class MainFragmentStateCollector(
    private val activity: MainActivity,
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        handleStateChange(value)
    }

    private suspend fun handleStateChange(value: Unit?) {
        if (value != null) {
            // withStateAtLeast suspends until the lifecycle reaches STARTED and runs the block at
            // once if it already has, so the back stack is never popped while the activity is
            // stopped.
            activity.lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
                val binding = activity.binding
                val isMainFragment =
                    activity
                        .findNavController(binding.fragmentContainer.id)
                        .currentDestination
                        ?.id == R.id.mainFragment
                if (!isMainFragment) {
                    activity
                        .findNavController(binding.fragmentContainer.id)
                        .popBackStack(R.id.mainFragment, false)
                }
            }
        }
    }
}
