/*
 * Sign-up screen that reads the username and password fields and passes them to
 * SignUpViewModel.signUp when the button is pressed. It observes the view model's error events and
 * auth state for as long as the view exists. Failures appear as toasts, whether signUp throws or
 * errorMessage emits. Reaching LoggedInState hides the keyboard and pops this screen off the back
 * stack.
 */
package com.zennoren.ui.authentication.sign_up

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import app.auth.AuthState
import app.auth.LoggedInState
import app.binding.SignUpBinding
import app.util.hideFragmentKeyboard

import com.zennoren.R
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.model.EventObserver
import com.zennoren.ui.BaseFragment
import com.newrelic.agent.android.instrumentation.Instrumented

import java.util.LinkedHashMap

@Instrumented
class SignUpFragment : BaseFragment() {

    private val viewModel: SignUpViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sign_up, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsManager.trackPage(SectionEvent("", "", null, "/signup", "cna", LinkedHashMap()))

        (getViewBinding() as SignUpBinding?)?.apply {
            signUpButton.setOnClickListener { onSignUpClick(this) }
        }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed,
        // not when the fragment is.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver(::showToast))
        viewModel.authState.observe(viewLifecycleOwner, ::handleUiAction)
    }

    private fun handleUiAction(authState: AuthState) {
        // Any state other than LoggedInState is ignored, leaving the form on screen.
        if (authState is LoggedInState) {
            hideFragmentKeyboard()
            findNavController().popBackStack()
        }
    }

    private fun onSignUpClick(binding: SignUpBinding) {
        // The field text is passed untrimmed, including any empty string.
        val username = binding.usernameInput.text.toString()
        val password = binding.passwordInput.text.toString()
        // Only exceptions thrown synchronously by signUp are caught here. A null message still
        // produces a toast.
        try {
            viewModel.signUp(username, password)
        } catch (error: Throwable) {
            Toast.makeText(requireContext(), error.message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returning null gives the base class no lists to handle for this screen.
     */
    override fun getRecyclerViews(): List<RecyclerView>? {
        return null
    }

    override fun createViewBinding(view: View): SignUpBinding {
        return SignUpBinding.bind(view)
    }
}
