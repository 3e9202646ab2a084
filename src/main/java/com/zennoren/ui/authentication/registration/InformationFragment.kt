/*
 * Runs the second registration step, which collects first name, last name and gender and prefills
 * them from the shared SSOUser object. Tapping next clears the field states and passes the three
 * texts to SignUpViewModel2.submit. The validationResult observer then does one of three things:
 * marks the failing field, shows a toast, or on SUCCESS writes the names into SSOUser and moves to
 * the consent step with the pendingAction from the nav args. Gender is picked on a separate
 * screen, and the choice comes back through this entry's saved state handle, updating
 * SSOUser.gender and the field.
 */
package com.zennoren.ui.authentication.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import binding.InformationBinding
import app.navargs.InformationFragmentArgs
import app.navargs.SignUpViewModel2
import app.util.createFragmentDialog
import app.util.hideFragmentKeyboard
import com.zennoren.R
import com.zennoren.analytics.PageLoadsEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.SSOUser
import com.zennoren.model.Validation
import com.zennoren.model.ValidationStatus
import com.zennoren.ui.BaseFragment
import com.valnedor.mobilesso.MCMobileSSOUserGender
import java.util.LinkedHashMap
import java.util.Locale

class InformationFragment : BaseFragment<InformationBinding>() {

    private val viewModelLazy: SignUpViewModel2 by viewModels { viewModelFactory }
    /**
     * Supplies pendingAction, which is forwarded unchanged to the consent step on success.
     */
    private val navArgsLazy: InformationFragmentArgs by navArgs()

    override fun createViewBinding(view: View): InformationBinding = InformationBinding.bind(view)

    fun shouldShowBottomBar(): Boolean {
        return true
    }

    fun getNavArgs() = navArgsLazy

    fun getViewModel() = viewModelLazy

    override fun getRecyclerViews(): List<RecyclerView>? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_information, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is created, so every view creation logs signup step 2 again.
        analyticsManager.trackPage(
            SectionEvent("", "", null, "/signup:step_2", "cna", LinkedHashMap())
        )

        mixPanelViewModel.track(
            PageLoadsEvent(
                pageName = MixPanelKeys.PageName.REGISTRATION.pageName,
                navigationType = navigationViewModel.previousPageType,
                registrationPageView = MixPanelKeys.RegistrationStepValue.STEP_2.value
            )
        )

        // The fields are refilled from SSOUser whenever the view is created, so names and gender
        // stored earlier in the flow reappear.
        viewBinding?.apply {
            firstName.clearInput()
            firstName.setText(SSOUser.firstName)
            lastName.setText(SSOUser.lastName)
            genderInput.setText(SSOUser.gender?.toString())

            toolbar.tvCancel.setOnClickListener {
                showCancelDialog()
            }

            backButton.setOnClickListener {
                findNavController().navigateUp()
            }
            genderInput.setClickListener {
                openGenderScreen()
            }

            nextButton.setOnClickListener {
                // Errors left from a previous attempt are cleared first, so after submit only the
                // fields failing this attempt show an error.
                hideFragmentKeyboard()
                firstName.showNormalState()
                lastName.showNormalState()
                genderInput.showNormalState()
                genderInput.applyDefaultPadding()
                getViewModel().submit(firstName.text, lastName.text, genderInput.text)
            }
            // Returning true consumes long presses, so holding the button never submits.
            nextButton.setOnLongClickListener { true }
        }

        // Content that is not a Validation, including a null from an event already handled,
        // matches no branch and is ignored.
        getViewModel().validationResult.observe(viewLifecycleOwner) { event ->
            when (val data = event.getContentIfNotHandled()) {
                is Validation<*> -> {
                    when (data.status) {
                        // Each empty-field status marks only its own field; the others keep the
                        // normal state set before submit.
                        ValidationStatus.EMPTY_FIRST_NAME -> {
                            viewBinding?.apply {
                                firstName.setErrorText(data.message.toString())
                            }
                        }
                        ValidationStatus.EMPTY_LAST_NAME -> {
                            viewBinding?.apply {
                                lastName.setErrorText(data.message.toString())
                            }
                        }
                        ValidationStatus.EMPTY_GENDER -> {
                            viewBinding?.apply {
                                genderInput.setErrorText(data.message.toString())
                            }
                        }
                        // Navigation happens only here, after the view model reports SUCCESS,
                        // never straight from the button.
                        ValidationStatus.SUCCESS -> {
                            saveNameAndContinue()
                        }
                        else -> {
                            // Any other status shows its message as a short toast; when the
                            // message is null nothing is shown.
                            data.message?.let {
                                Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }

        // The gender picked on the gender screen comes back through this screen's saved state
        // handle (the gender sheet writes to the entry below it, which is this one)
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<MCMobileSSOUserGender>(getString(R.string.gender))
            ?.observe(viewLifecycleOwner) { gender ->
                if (gender != null) {
                    // Saving to SSOUser as well keeps the choice when the fields are refilled from
                    // SSOUser on a later view creation.
                    SSOUser.gender = gender
                    // capitalize changes only the first character, so a toString of "female" is
                    // shown as "Female".
                    viewBinding?.genderInput?.setText(gender.toString().capitalize(Locale.ROOT))
                }
                // The arrow is reset to point down even when a null arrives, undoing the up arrow
                // set in openGenderScreen.
                viewBinding?.genderInput?.setDrawableEndIcon(R.drawable.ic_arrow_gray_down)
            }
    }

    private fun showCancelDialog() {
        // The first button leaves registration for sign-in; the second runs no action.
        val fragmentDialog = createFragmentDialog(
            title = getString(R.string.are_you_sure_you_want_to_cancel),
            message = getString(R.string.account_will_not_create),
            button1Text = getString(R.string.yes_cancel),
            button2Text = getString(R.string.no_continue),
            action1 = { popToSignIn() },
            action2 = { },
        )
        fragmentDialog.show()
    }

    private fun saveNameAndContinue() {
        // The !! relies on the view existing, which holds because this runs from an observer bound
        // to viewLifecycleOwner.
        SSOUser.firstName = viewBinding!!.firstName.text
        SSOUser.lastName = viewBinding!!.lastName.text
        val direction = RegistrationGenderDirections.actionConsentFragment(getNavArgs().pendingAction)
        findNavController().navigate(direction)
    }

    private fun popToSignIn() {
        // With inclusive false, defaultSignInFragment stays and only the destinations above it are
        // popped.
        findNavController().popBackStack(R.id.defaultSignInFragment, false)
    }

    private fun openGenderScreen() {
        // The up arrow marks the picker as open until the result observer turns it back down.
        viewBinding?.genderInput?.setDrawableEndIcon(R.drawable.ic_arrow_gray_up)
        // The current field text is passed as the navigation argument.
        val direction = RegistrationGenderDirections.actionOpenGenderFragment(viewBinding!!.genderInput.text)
        findNavController().navigate(direction)
    }
}
