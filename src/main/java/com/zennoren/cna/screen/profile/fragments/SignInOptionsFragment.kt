/*
 * Shows a D-pad-driven sheet with sign-in and create-account buttons, routing their key presses to
 * the parent fragment's SignInOptionClickListeners. When no parent listener is attached, sign-in
 * falls back to a callback supplied through setCallback. On start, unless a sign-out flow is under
 * way, it asks MyProfileViewModel for analytics data. The observer started in onViewCreated turns
 * a successful result into an Adobe beacon for the account landing page. The listener is bound in
 * onAttach and cleared in onDetach, so key handling only reaches the parent while attached.
 */
package com.zennoren.cna.screen.profile.fragments

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.logger.Logger
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.databinding.FragmentSignInOptionsBinding
import com.zennoren.cna.screen.profile.interfaces.SignInOptionClickListeners
import com.zennoren.cna.screen.profile.viewmodel.MyProfileViewModel
import com.zennoren.cna.util.AnalyticsUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class SignInOptionsFragment : Hilt_SignInOptionsFragment(), View.OnKeyListener {
    private lateinit var binding: FragmentSignInOptionsBinding
    /**
     * Stays null when the parent fragment is missing or does not implement the interface, because
     * the failed cast in onAttach is caught; key presses then reach no parent.
     */
    private var signInOptionClickListeners: SignInOptionClickListeners? = null
    /** What signing in does when the sheet has no parent listener (the player opens the sign-in screen). */
    private var callback: (() -> Unit)? = null

    /**
     * Holds a plain field, not saved state, so a fragment rebuilt by the system starts with no
     * callback until this is called again.
     */
    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Scoped to this fragment, so the analytics request in onStart and the flow observed in
     * setObservers share one instance.
     */
    private val myProfileViewModel: MyProfileViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignInOptionsBinding.inflate(inflater)
        setKeyListeners()
        return binding.root
    }

    private fun setKeyListeners() {
        with(binding) {
            // Only these two buttons use this listener, so onKey sees only their view ids.
            btnSignIn.setOnKeyListener(this@SignInOptionsFragment)
            btnCreateAccount.setOnKeyListener(this@SignInOptionsFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        // Resets the shared CommonAnalyticUtils flag each time the view is created.
        CommonAnalyticUtils.fireBeaconInHomeScreen = false
    }

    private fun setObservers() {
        // Collection lives in the view lifecycle scope on the io dispatcher, so it stops when the
        // view is destroyed. Error and Loading are only logged, and a Success with a null
        // responseValue fires nothing.
        myProfileViewModel.adobeAnalyticDataFlow.onEach {
            when (it) {

                is ApiResponseStatus.Error -> Logger.d("SignInOptionsFragment", "Error : ${it.message}")

                is ApiResponseStatus.Loading -> Logger.d("SignInOptionsFragment", "Loading : ${it.string}")

                is ApiResponseStatus.Success -> {
                    it.responseValue?.let { data ->
                        AnalyticsUtil.AdobeAnalytics.fireBeacon(
                            data,
                            "/account-landing",
                            adobeAnalytics,
                            "page_analytics",
                            "cnatv_account-landing_uuid"
                        )
                    }
                }
            }
        }
            .launchIn(viewLifecycleOwner.lifecycleScope + dispatcherProvider.io())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A null parentFragment or one of another type throws, and either catch leaves the
            // listener null.
            signInOptionClickListeners = parentFragment as SignInOptionClickListeners
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        signInOptionClickListeners = null
    }

    override fun onPause() {
        super.onPause()
        adobeAnalytics.onPause()
    }

    override fun onResume() {
        super.onResume()
        adobeAnalytics.onResume(requireActivity().application)
    }
    /**
     * Only ACTION_DOWN of center or left is consumed, so their ACTION_UP and every other key or
     * null event return false and keep default focus movement.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        event?.let { keyEvent ->
            return when (keyEvent.action) {
                KeyEvent.ACTION_DOWN -> {
                    when (keyEvent.keyCode) {
                        KeyEvent.KEYCODE_DPAD_CENTER -> {
                            setUpCenterKeyAction(v?.id)
                            true
                        }

                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            setUpLeftKeyAction(v?.id)
                            true
                        }

                        else -> false
                    }
                }

                else -> false
            }
        } ?: return false
    }
    /**
     * Left on either button is handed to the parent; a null view id does nothing.
     */
    private fun setUpLeftKeyAction(viewId: Int?) {
        viewId?.run {
            when (this) {
                binding.btnSignIn.id, binding.btnCreateAccount.id -> signInOptionClickListeners?.onClickLeftKey()
                else -> throw IllegalArgumentException()
            }
        }
    }
    private fun setUpCenterKeyAction(viewId: Int?) {
        viewId?.run {
            when (this) {
                // The Elvis runs callback when signInOptionClickListeners is null, or when
                // onSignInClicked itself yields null.
                binding.btnSignIn.id -> signInOptionClickListeners?.onSignInClicked() ?: callback?.invoke()

                // Create account has no fallback, so without a parent listener this press does
                // nothing.
                binding.btnCreateAccount.id -> signInOptionClickListeners?.onSignUpClicked()

                else -> throw IllegalArgumentException()

            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The request's result arrives through adobeAnalyticDataFlow, already observed from
        // onViewCreated, which runs before onStart.
        if (!CommonAnalyticUtils.isSignOutFlow) {
            myProfileViewModel.adobeAnalytics("/account-landing", "cnatv_account-landing_uuid")
        }
    }

    companion object {
        /**
         * Takes no arguments; a host that needs the sign-in fallback must call setCallback after
         * creating the instance.
         */
        @JvmStatic
        fun newInstance(): SignInOptionsFragment = SignInOptionsFragment()
    }
}
