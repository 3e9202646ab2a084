/*
 * Shows a screen that reacts to the age-check state. It sets the status bar to the theme's
 * background colour, then observes ageSignalViewModel.ageState for as long as the view exists. A
 * Blocked state replaces any open dialog with a new blocked-age dialog. Allowed or Error closes
 * the dialog and pops this screen off the navigation back stack. A single Ref holder created per
 * view carries the current dialog from one callback to the next.
 */
package com.zennoren.ui.ageSignal

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommonErrorBinding
import app.util.createBlockedAgeDialog
import app.util.resolveThemeAttribute
import app.util.setStatusBarBackground
import com.zennoren.R
import com.zennoren.ui.BaseFragment
import kotlin.jvm.internal.Ref

class AgeSignalFragment : BaseFragment<CommonErrorBinding>() {

    //region Lifeccycle
    override fun createViewBinding(view: View) = CommonErrorBinding.bind(view)

    /**
     * The layout has no lists, so there are no recycler views to hand to the base class.
     */
    override fun getRecyclerViews(): List<RecyclerView> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_age_signal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyStatusBarColor()

        // Shared across observer callbacks so that a later Allowed or Error can dismiss the dialog
        // shown for Blocked.
        val ref = Ref.ObjectRef<Dialog?>()

        // Observing with viewLifecycleOwner stops the callbacks when the view is destroyed.
        // Because ageState replays its last value, a re-created view receives the latest state
        // straight away.
        ageSignalViewModel.ageState.observe(viewLifecycleOwner) { state ->
            handleState(ref, state)
        }
    }

    private fun applyStatusBarColor() {
        requireActivity().setStatusBarBackground(
            requireContext().resolveThemeAttribute(R.attr.colorBackground),
        )
    }
    //endregion

    //region Handle State
    private fun handleState(
        ref: Ref.ObjectRef<Dialog?>,
        state: AgeSignalState,
    ) {
        when (state) {

            is AgeSignalState.Blocked -> {
                // The old dialog is dismissed before the new one is shown, so two Blocked states
                // in a row leave only one dialog on screen.
                ref.element?.dismiss()
                ref.element = createBlockedAgeDialog(
                    title = state.title,
                    message = state.description,
                ).apply { show() }
            }

            // Error is handled like Allowed: any dialog is dismissed and the screen is left.
            AgeSignalState.Allowed,
            AgeSignalState.Error,
            -> {
                ref.element?.dismiss()
                ref.element = null
                // Clearing ref.element first means a later state cannot dismiss a dialog that is
                // already closed.
                findNavController().popBackStack()
            }
        }
    }
    //endregion
}
