/*
 * Shows the sign-in screen and passes user actions to SignInViewModel, which is created through
 * the injected viewModelFactory. Clicks read the email and password fields, or start the mobile
 * registration, password reset or channel registration flows by handing this fragment to the view
 * model. The view model answers through two LiveData streams: one-off messages shown as toasts,
 * and an auth result that hides the keyboard and pops this screen on success. Activity results go
 * to the SSO callback manager, so mcMobileSSO must be injected before any result arrives.
 */
package com.zennoren.ui.authentication.sign_in

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import auth.AuthResult
import auth.AuthSuccess
import com.zennoren.R
import com.zennoren.model.EventObserver
import com.zennoren.ui.BaseFragment
import com.valnedor.mobilesso.McMobileSSO
import databinding.FragmentSignInBinding
import extensions.hideKeyboard
import javax.inject.Inject

class SignInFragment : BaseFragment<FragmentSignInBinding>() {
    @Inject
    lateinit var mcMobileSSO: McMobileSSO

    override val recyclerViews: List<RecyclerView>?
        get() = null

    private val viewModel: SignInViewModel by viewModels { viewModelFactory }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, whatever its request code, after the base handling has run.
        mcMobileSSO.callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_sign_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If binding is null at this point, no click listeners are attached.
        binding?.apply {
            buttonSkipForNow.setOnClickListener(::onNoOpClick)
            buttonSignIn.setOnClickListener { onSignInClick(this, it) }
            buttonSignInMobileRegister.setOnClickListener(::onSecondaryOptionClick)
            buttonForgetPasswordChildcare.setOnClickListener(::onTertiaryOptionClick)
            buttonSignInChannelRegister.setOnClickListener(::onQuaternaryOptionClick)
        }
        // Both observers are bound to viewLifecycleOwner, so they stop with the view and are added
        // again on the next onViewCreated.
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver { message ->
            showToast(message)
        })
        viewModel.authResult.observe(viewLifecycleOwner) {
            handleNavigationEvent(it)
        }
    }

    override fun createViewBinding(view: View) = FragmentSignInBinding.bind(view)

    // Intentionally does nothing
    private fun onNoOpClick(view: View) {}

    private fun onSignInClick(view: FragmentSignInBinding, v: View) {
        val email = view.edittextSignInEmail.text.toString()
        val password = view.edittextSignInPassword.text.toString()
        // Only exceptions that signIn throws synchronously are caught here, and their message is
        // shown in a toast.
        try {
            viewModel.signIn(email, password)
        } catch (e: Throwable) {
            Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onSecondaryOptionClick(view: View) {
        viewModel.startMobileRegistration(this)
    }

    private fun onTertiaryOptionClick(view: View) {
        viewModel.startPasswordReset(this)
    }

    private fun onQuaternaryOptionClick(view: View) {
        viewModel.startChannelRegistration(this)
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun handleNavigationEvent(navigateDirections: AuthResult) {
        // Only AuthSuccess is handled, and any other AuthResult leaves the screen unchanged.
        when (navigateDirections) {
            is AuthSuccess -> {
                // The keyboard is hidden before the pop so it does not stay open over the previous
                // screen.
                hideKeyboard()
                findNavController().popBackStack()
            }
        }
    }
}
