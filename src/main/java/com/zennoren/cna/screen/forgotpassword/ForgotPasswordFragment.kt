/*
 * Runs the password-reset screen: the user types an email, which is checked against a local
 * pattern before the view model is asked to send the request. Results come back as
 * ApiResponseStatus values on a flow. They drive the loader, a failure dialog, or a swap to the
 * verification panel. A separate network-status LiveData opens or closes a network-loss dialog.
 * The analytics flows fire beacons tagged with the current adobeAnalyticPath. onCreateView must
 * build the binding before onViewCreated wires views and observers, and onStart then requests page
 * analytics.
 */
package com.zennoren.cna.screen.forgotpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog
import com.app.cna.common.logger.Logger
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.utils.Utils.Companion.commonDialogIsVisible
import com.app.cna.common.utils.Utils.Companion.createCommonWarningDialog
import com.app.cna.common.utils.Utils.Companion.exitApp
import com.app.cna.common.utils.Utils.Companion.hideCommonDialog
import com.app.cna.common.utils.Utils.Companion.hideLoader
import com.app.cna.common.utils.Utils.Companion.isNetworkAvailable
import com.app.cna.common.utils.Utils.Companion.showCommonDialog
import com.app.cna.common.utils.Utils.Companion.showLoader
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.R
import com.zennoren.cna.databinding.FragmentForgotPasswordBinding
import com.zennoren.cna.screen.forgotpassword.entities.ForgotPasswordResponse
import com.zennoren.cna.util.AnalyticsUtil
import com.zennoren.cna.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.app.cna.common.utils.CommonConstants.CommonWarning
import com.zennoren.cna.util.Constants.AppConstant

/**
 * Serves as both the key listener for the sign-in control and the callback target for warning
 * dialogs: accepting a dialog calls reTryApi and rejecting it calls exitApp.
 */
@AndroidEntryPoint
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment(), View.OnKeyListener,
    CommonDialogClickInterface {

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentForgotPasswordBinding
    /**
     * Set in initViewAndListener, which runs before setObserver in onViewCreated, so the observers
     * that call showLoader and hideLoader always find it assigned.
     */
    private lateinit var loader: ProgressBar
    private val forgotPasswordViewModel: ForgotPasswordViewModel by viewModels()
    /**
     * Holds the one warning dialog currently tracked; each show method hides a visible previous
     * dialog before replacing this reference.
     */
    private var mCommonWarningDialog: CommonWarningDialog? = null

    /**
     * Starts empty, becomes "/reset-password" in onViewCreated and "/technical-issue" whenever a
     * warning dialog opens. The beacon in setObserver reads it when analytics data arrives.
     */
    private var adobeAnalyticPath: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Network results come back through networkStatus, which setObserver observes a few lines
        // later.
        forgotPasswordViewModel.getNetworkStatus()
        emailFocusListener()
        initViewAndListener()
        setObserver()
        // Set after the listeners but before onStart, so the first analytics request in onStart
        // uses "/reset-password".
        adobeAnalyticPath = "/reset-password"
    }

    private fun initViewAndListener() {
        loader = binding.commonLoader.progressBarView
        binding.signIn.setOnKeyListener(this)

        //requesting focus to email field
        binding.etEmail.requestFocus()
        // requestFocus can fail, for example on an unfocusable view, so the keyboard is shown only
        // when focus was actually taken.
        if (binding.etEmail.isFocused) {
            Utils.showKeyboard(requireContext(), binding.etEmail)
        } else {
            Utils.hideKeyboard(requireContext(), binding.etEmail)
        }

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Any edit clears the error state that emailError and a failed response set.
                binding.warning.visibility = View.INVISIBLE
                binding.etEmail.setBackgroundResource(R.drawable.bg_selector_input)
            }

        })
        //hide keyboard when submit button gets focus
        binding.btnSubmit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                Utils.hideKeyboard(requireContext(), binding.btnSubmit)
            }
        }
        binding.btnSubmit.setOnClickListener {
            Logger.d("check", "submit button clicked")
            // The empty and malformed cases are split only to pick the warning text; only an
            // address that passes isEmailValid reaches resetPassword.
            if (binding.etEmail.text.toString().isEmpty()) {
                emailError()
                binding.warningEmailWrongText.text = getString(R.string.enter_your_email)
            } else if (!isEmailValid(binding.etEmail.text.toString())) {
                emailError()
                binding.warningEmailWrongText.text = getString(R.string.incorrect_email)
            } else {
                resetPassword()
            }
        }
    }

    //to show error state of email field
    private fun emailError() {
        binding.etEmail.setBackgroundResource(R.drawable.bg_email_wrong)
        binding.warning.visibility = View.VISIBLE
    }

    //regex matching for e-mail validation
    private fun isEmailValid(email: String): Boolean {
        val expression = "^(?=.{1,255}$)[\\w\\.-]+@([\\w-]+\\.)+[A-Z]{2,}$";
        val pattern: Pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        val matcher: Matcher = pattern.matcher(email);
        return matcher.matches();
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Returns true for every event, including down events and other keys, so the sign-in view
     * never gets its default key handling; only the two up-event cases below pop the back stack.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        Logger.d("check", "event is $event")
        // Only the up event of a key reaches these branches, so each press pops once.
        if (event != null && event.action == KeyEvent.ACTION_UP &&
            event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER && v != null &&
            v.id == R.id.sign_in
        ) {
            //on Enter pressed
            parentFragmentManager.popBackStack()
        } else if (event != null && event.action == KeyEvent.ACTION_UP &&
            event.keyCode == KeyEvent.KEYCODE_BACK && v != null &&
            v.id == R.id.sign_in
        ) {
            parentFragmentManager.popBackStack()
        }

        return true
    }

    private fun resetPassword() {
        forgotPasswordViewModel.forgotPasswordData(binding.etEmail.text.toString())
    }

    private fun setObserver() {
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        forgotPasswordViewModel.forgotPasswordData.onEach {
            when (it) {
                is ApiResponseStatus.Error -> {
                    hideLoader(loader)
                    // An error whose message is "End of input" only hides the loader; every other
                    // error also opens the API-failure dialog.
                    if (it.message != "End of input")
                        showApiFailDialog()

                }
                is ApiResponseStatus.Loading -> {
                    // A Loading value carrying "loading_init" leaves the loader as it is; any
                    // other Loading value shows it.
                    if (it.string != "loading_init")
                        showLoader(loader)
                }
                is ApiResponseStatus.Success -> {
                    hideLoader(loader)
                    handleForgetPasswordResponse(it)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        forgotPasswordViewModel.networkStatus.observe(viewLifecycleOwner) {
            when (it) {
                NetworkStatus.Available -> {
                    hideCommonDialog()
                }
                NetworkStatus.Unavailable -> {
                    showNetworkLossDialog()
                }
                // Checking is not shown to the user; the view model is asked to check again.
                NetworkStatus.Checking -> {
                    //to update current status
                    forgotPasswordViewModel.checkNetwork()

                }
            }

        }
        // Because onEach comes before flowOn, the beacon code below runs on the io dispatcher,
        // while launchIn ties the collection to the view lifecycle.
        forgotPasswordViewModel.adobeAnalyticDataFlow.onEach {
            when (it) {
                is ApiResponseStatus.Error -> {
                    Logger.d("ForgotPasswordFragment", "Error : ${it.message}")
                }
                is ApiResponseStatus.Loading -> {
                    Logger.d("ForgotPasswordFragment", "Loading : ${it.string}")
                }
                is ApiResponseStatus.Success -> {
                    // A success with a null value fires no beacon.
                    it.responseValue?.let { adobeParams ->
                        AnalyticsUtil.AdobeAnalytics.fireBeacon(
                            adobeParams, adobeAnalyticPath, adobeAnalytics,
                            "page_analytics", "cnatv_reset-password_uuid"
                        )
                    }
                }
            }
        }.flowOn(dispatcherProvider.io()).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleForgetPasswordResponse(it: ApiResponseStatus.Success<ForgotPasswordResponse>) {
        // Only status 200 swaps to the verification panel. Any other status keeps the form and
        // shows the response's error text, which is empty when that text is null.
        if (it.responseValue?.status == AppConstant.SUCCESS_CODE) {
            binding.fragmentForgotPassword.visibility = View.INVISIBLE
            binding.layoutPswdVerify.visibility = View.VISIBLE
        } else {
            emailError()
            binding.warningEmailWrongText.text = it.responseValue?.error
        }
    }

    /**
     * Makes no new request; it only dismisses the dialog, and only when the network is back and
     * the tracked dialog is visible. Otherwise nothing happens.
     */
    private fun reTryApi() {
        if (isNetworkAvailable(context)
            && commonDialogIsVisible(mCommonWarningDialog)
        ) {
            hideCommonDialog()
        }
    }

    /**
     * Hiding a visible old dialog before the reference is overwritten keeps it from staying on
     * screen with no reference left to dismiss it.
     */
    private fun showNetworkLossDialog() {
        mCommonWarningDialog?.let {
            if (it.isVisible) {
                hideCommonDialog()
            }
        }
        mCommonWarningDialog = createCommonWarningDialog(
            this,
            CommonWarning.NETWORK_LOSS, requireContext()
        )
        showCommonDialog(mCommonWarningDialog!!)
        // Changed before the analytics request so the beacon fired from adobeAnalyticDataFlow
        // carries the technical-issue path.
        adobeAnalyticPath = "/technical-issue"
        forgotPasswordViewModel.adobeAnalytics(
            adobeAnalyticPath,
            "cnatv_technical-issue_uuid"
        )
    }


    private fun hideCommonDialog() {
        hideCommonDialog(mCommonWarningDialog)
    }

    private fun showCommonDialog(commonDialog: CommonWarningDialog) {
        // isVisible implies isAdded, so this check amounts to whether the fragment is attached,
        // which childFragmentManager requires.
        if (isVisible || isAdded)
            showCommonDialog(childFragmentManager, commonDialog)
    }

    /**
     * Same replace-then-show order as showNetworkLossDialog, but with the warning type that offers
     * a cancel choice, which leads to onRejected.
     */
    private fun showApiFailDialog() {
        mCommonWarningDialog?.let {
            if (it.isVisible) {
                hideCommonDialog()
            }
        }
        mCommonWarningDialog = createCommonWarningDialog(
            this,
            CommonWarning.API_FAIL_WITH_CANCEL,
            requireContext()
        )
        showCommonDialog(mCommonWarningDialog!!)
        adobeAnalyticPath = "/technical-issue"
        forgotPasswordViewModel.adobeAnalytics(
            adobeAnalyticPath,
            "cnatv_technical-issue_uuid"
        )
    }

    /**
     * Every rejection exits the app, whatever dialogCode is.
     */
    override fun onRejected(dialogCode: Int?) {
        exitApp(activity = requireActivity())
    }

    override fun onAccepted(dialogCode: Int?) {
        reTryApi()
    }

    /**
     * Forwards pause to the analytics client so it tracks the screen's lifecycle.
     */
    override fun onPause() {
        super.onPause()
        adobeAnalytics.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The analytics client is given the application context, not the activity.
        val applicationContext = requireActivity().application
        adobeAnalytics.onResume(applicationContext)
    }

    /**
     * Brightens the email label while the field has focus and dims it otherwise, giving the user a
     * visual cue.
     */
    private fun emailFocusListener() {
        binding.etEmail.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.email.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.white
                    )
                )
            } else {
                binding.email.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.color_white_700
                    )
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Uses whatever path is current, so once a warning dialog has run, later onStart calls
        // still send "/technical-issue" until onViewCreated sets it again.
        forgotPasswordViewModel.adobeAnalytics(adobeAnalyticPath, "cnatv_reset-password_uuid")
    }
}
