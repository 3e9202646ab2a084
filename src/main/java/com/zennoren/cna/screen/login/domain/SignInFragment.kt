/*
 * Shows a sign-in form in one of two layouts, picked from a boolean extra on the host activity's
 * intent, checks the email and password locally and passes them to LoginViewModel. Views are
 * reached through getters that prefer the player binding when it was inflated, so inflation must
 * come before any listener or observer is wired. Login results arrive as LiveData that drives the
 * loader, field warnings, user storage and dialogs, while flows carry analytics data, the meID and
 * login success, which ends the activity with RESULT_OK. One dialog slot serves every warning
 * case, and its buttons come back through onAccepted and onRejected.
 */
package com.zennoren.cna.screen.login.domain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.data.User
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.common.utils.Utils as CommonUtils
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.R
import com.zennoren.cna.databinding.FragmentSigninBinding
import com.zennoren.cna.databinding.FragmentSigninFromPlayerBinding
import com.zennoren.cna.screen.forgotpassword.ForgotPasswordFragment
import com.zennoren.cna.screen.login.domain.entities.UserLoginRequest
import com.zennoren.cna.screen.login.viewmodel.LoginViewModel
import com.zennoren.cna.screen.signup.SignUpActivity
import com.zennoren.cna.util.AnalyticsUtil
import com.zennoren.cna.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.app.cna.common.utils.CommonConstants.CommonWarning
import com.zennoren.cna.util.Constants.AppConstant

@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment(), CommonDialogClickInterface {

    /**
     * Inflated only when the screen is not opened from the player; the binding getters below never
     * read it once vodBinding is initialized.
     */
    lateinit var binding: FragmentSigninBinding
    /**
     * Inflated only when isSignInFromPlayer is true, and its initialization is what every binding
     * getter tests to choose a layout.
     */
    lateinit var vodBinding: FragmentSigninFromPlayerBinding

    private val loginViewModel by viewModels<LoginViewModel>()
    /**
     * Read from the activity intent in getIntentData before inflation; it stays false when the
     * extra or the intent is absent.
     */
    private var isSignInFromPlayer = false
    /**
     * Holds at most one warning dialog; each show method dismisses a visible one before replacing
     * this reference, and hideCommonDialog and reTryApi act on whatever it holds.
     */
    private var mCommonWarningDialog: CommonWarningDialog? = null
    /**
     * Shared between the page-view requests and the beacon collector, which reads the value when
     * data arrives, so a beacon carries whichever path was set most recently.
     */
    private var adobeAnalyticPath = ""

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    companion object {
        /**
         * Takes no arguments; the layout choice comes from the host activity's intent, not from
         * fragment arguments.
         */
        fun newInstance(): SignInFragment {
            val fragment = SignInFragment()
            return fragment
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created;
     * openSignUpActivity uses it only on the player path.
     */
    private val signUpActivityResultCallback: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            Logger.d(this::class.java.simpleName, "signInActivityResultCallback: result = $result")
            // Only a successful sign-up closes this activity; a cancelled result leaves the
            // sign-in form open.
            if (result.resultCode == Activity.RESULT_OK) {
                val resultIntent =
                    Intent()
                // Reports sign-up, not sign-in, to the caller, so it can tell the two outcomes
                // apart.
                resultIntent.putExtra("IsSignedUpFromPlayer", true)
                requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                requireActivity().finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Page path for the first analytics request; the beacon for it is fired later by
        // adobeAnalyticObserver once the view model publishes the data.
        adobeAnalyticPath = "/login-meConnect"
        loginViewModel.adobeAnalytics(
            adobeAnalyticPath,
            "cnatv_signin_uuid"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before inflation, because the flag it sets decides which binding gets created.
        getIntentData()
        if (isSignInFromPlayer) {
            vodBinding = FragmentSigninFromPlayerBinding.inflate(inflater, container, false)
        } else {
            binding = FragmentSigninBinding.inflate(inflater, container, false)
        }
        // Focus, text and click listeners are attached only after inflation, since each view
        // getter dereferences a binding that must already exist.
        userNameFocusListener()
        passwordFocusListener()
        loginViewModel.getNetworkStatus()
        initViewAndListener()
        setObservers()

        // Returns the root of the same binding the flag chose above.
        return if (isSignInFromPlayer) vodBinding.root else binding.root
    }

    private fun getIntentData() {
        requireActivity().intent?.let {
            isSignInFromPlayer =
                it.getBooleanExtra("IsSignInFromPlayer", false)
        }
    }

    private fun initViewAndListener() {
        // Focusing the sign-in button closes the soft keyboard left open by the text fields.
        signInButton.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Utils.hideKeyboard(requireContext(), signInButton)
            }
        }
        textChanged()
        signInButton.setOnClickListener {
            validateUserCredentials()
        }
        setAccountClick()
        // Clears any shown warnings and the typed text, then swaps this fragment for the
        // forgot-password screen in container_view, putting it on the back stack so back returns
        // here.
        forgotPasswordButton.setOnClickListener {
            clearText()
            val fragment = ForgotPasswordFragment()
            val ft: FragmentTransaction =
                parentFragmentManager.beginTransaction()
            ft.replace(R.id.container_view, fragment)
            ft.addToBackStack(tag)
            ft.commitAllowingStateLoss()
            // Runs the queued replace at once instead of waiting for the main loop.
            parentFragmentManager.executePendingTransactions()
        }
        // Starts in the hidden state with the show icon, matching the password field's initial
        // masking.
        passwordVisibilityButton.isClickable= true
        passwordVisibilityButton.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_show_password, 0, 0, 0
        )
        // Warning text kept across toggles so it can be shown again after switching the mode
        var passwordWarningText: String? = null
        // A non-null transformation means the password is masked: a click then removes the masking
        // and shows the hide icon, and a second click masks it again with the show icon.
        passwordVisibilityButton.setOnClickListener {
            val transformation:TransformationMethod?=passwordEditBox.transformationMethod
            val passwordHidden = transformation != null
            val warningShown = passwordWarningBox.visibility == View.VISIBLE
            // When a warning is on screen its text is saved first, then the error styling and that
            // text are applied again after the mode changes, so the warning remains visible with
            // its message.
            if (warningShown){
                passwordWarningText=passwordWarningBox.text.toString()
            }
            passwordVisibilityButton.setCompoundDrawablesWithIntrinsicBounds(
                if (passwordHidden) R.drawable.ic_hide_password else R.drawable.ic_show_password, 0, 0, 0
            )
            passwordEditBox.transformationMethod=if (passwordHidden) null else PasswordTransformationMethod.getInstance()
            if (warningShown){
                wrongPassword()
                passwordWarningBox.text=passwordWarningText
            }
        }
        Logger.d(this::class.java.simpleName, "initViewAndListener: isSignInFromPlayer = $isSignInFromPlayer")
        setSkipButtonVisibility()
        // Present only on the player layout; on the plain layout the getter yields null and no
        // listener is attached.
        signInSkipButton?.setOnClickListener {
            intentToProfile()
        }
    }

    private fun setAccountClick() {
        // Null on the plain layout, so account creation is wired up only when signing in from the
        // player.
        createAccountButton?.setOnClickListener {
            clearText()
            openSignUpActivity()
        }
    }

    private fun setSkipButtonVisibility() {
        if (isSignInFromPlayer) {
            signInSkipButton?.visible()
        } else {
            signInSkipButton?.gone()
        }
    }

    /**
     * Each getter picks the player binding when it was inflated and the plain binding otherwise;
     * calling any of them before onCreateView inflates a layout throws, since binding is then
     * uninitialized.
     */
    private val rootBinding get() = if (::vodBinding.isInitialized) vodBinding.root else binding.root
    private val userNameTextBox get() = if (::vodBinding.isInitialized) vodBinding.tvEmail else binding.tvEmail
    private val passwordTextBox get() = if (::vodBinding.isInitialized) vodBinding.tvPassword else binding.tvPassword
    private val userNameEditBox get() = if (::vodBinding.isInitialized) vodBinding.etUserName else binding.etUserName
    private val passwordEditBox get() = if (::vodBinding.isInitialized) vodBinding.etPassword else binding.etPassword
    /**
     * The skip and create-account buttons exist only in the player layout, so these two getters
     * return null for the plain one.
     */
    private val signInSkipButton get() = if (::vodBinding.isInitialized) vodBinding.btnSignInSkip else null
    private val createAccountButton get() = if (::vodBinding.isInitialized) vodBinding.btnCreateAcc else null
    private val loader get() = if (::vodBinding.isInitialized) vodBinding.commonLoader.progressBarView else binding.commonLoader.progressBarView
    private val signInButton get() = if (::vodBinding.isInitialized) vodBinding.btnSignIn else binding.btnSignIn
    private val forgotPasswordButton get() = if (::vodBinding.isInitialized) vodBinding.forgotPassword else binding.forgotPassword
    private val passwordVisibilityButton get() = if (::vodBinding.isInitialized) vodBinding.btnShowPassword else binding.btnShowPassword
    private val userNameWarningBox get() = if (::vodBinding.isInitialized) vodBinding.tvEmailWarningMsg else binding.tvEmailWarningMsg
    private val passwordWarningBox get() = if (::vodBinding.isInitialized) vodBinding.tvPasswordWarningMsg else binding.tvPasswordWarningMsg

    /**
     * Login success also arrives through this flow, and its collector closes the activity the same
     * way the skip button does.
     */
    private fun setObservers() {
        userLoginResponseLiveDataObserver()
        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed
        // and starts again with a new view.
        loginViewModel.userLoginStateFlow
            .onEach { response ->
                when (response) {
                    is ApiResponseStatus.Error -> Logger.d(
                        this::class.java.simpleName,
                        "setObservers: error = ${response.message}"
                    )
                    is ApiResponseStatus.Loading -> Logger.d(
                        this::class.java.simpleName,
                        "setObservers: Loading"
                    )
                    is ApiResponseStatus.Success -> {
                        intentToProfile()
                    }
                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Also sets up the analytics, meID and network observers, so calling setObservers wires every
     * subscription in one place.
     */
    private fun userLoginResponseLiveDataObserver() {
        adobeAnalyticObserver()
        meIDObserver()
        networkStatusObserver()
        loginViewModel.userLoginResponseLiveData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponseStatus.Loading -> {
                    // Loader stays up until a Success or Error result arrives.
                    CommonUtils.showLoader(loader)
                }

                is ApiResponseStatus.Success -> {
                    CommonUtils.hideLoader(loader)
                    val responseValue = response.responseValue
                    when (responseValue?.status) {
                        // Any status other than the success code is treated as a rejected login
                        // and handled in the else branch below.
                        AppConstant.SUCCESS_CODE -> {
                            // Dims the whole form after a successful login.
                            rootBinding.alpha = 0.5f
                            CommonAnalyticUtils.isUserLoggedIn = true
                            val token = responseValue?.token
                            val first_name = responseValue?.userProfile?.firstName
                            val last_name = responseValue?.userProfile?.lastName
                            val avatar = responseValue?.userProfile?.avatar
                            val issued = responseValue?.issued
                            val ssoID = responseValue?.userProfile?.ssoID
                            val expiry = responseValue?.expiry
                            // Values the response lacks are passed as null; the user is stored
                            // here, and leaving the screen is left to the userLoginStateFlow
                            // collector.
                            loginViewModel.setUserInDataStore(
                                User(
                                    token = token,
                                    firstName = first_name,
                                    lastName = last_name,
                                    avatar = avatar,
                                    issued = issued,
                                    ssoId = ssoID,
                                    expiry = expiry
                                )
                            )
                            // The meID request and both analytics SSO IDs depend on an SSO ID
                            // being present; without one only the stored user and the logged-in
                            // flag change.
                            responseValue?.userProfile?.ssoID?.let {
                                CommonAnalyticUtils.userSSOID = it
                                CommonAnalyticUtils.meIdSSOID = it
                                loginViewModel.getMeId("")
                            }
                        }
                        else -> {
                            // Only this exact error text marks both fields; any other message
                            // shows on the email field alone, unless the account status is
                            // Deleted, which opens the deletion dialog instead.
                            if (responseValue?.error == "Invalid meCONNECT account or password") {
                                wrongUserName()
                                wrongPassword()
                                userNameWarningBox.text = responseValue?.error
                                passwordWarningBox.text = responseValue?.error

                            } else {
                                if (responseValue?.accountStatus == "Deleted") {
                                    showAccountDeletedDialog()
                                } else {
                                    wrongUserName()
                                    userNameWarningBox.text = responseValue?.error
                                }
                            }
                        }
                    }
                }

                is ApiResponseStatus.Error -> {
                    CommonUtils.hideLoader(loader)
                    // A failed request shows the retry dialog, whose accept button comes back
                    // through onAccepted with API_FAIL.
                    showApiFailDialog()
                }

                else -> {}
            }
        }
        loginViewModel.userLoginStateFlow
            .onEach { response ->
                when (response) {
                    is ApiResponseStatus.Error -> Logger.d(
                        this::class.java.simpleName,
                        "setObservers: error = ${response.message}"
                    )
                    is ApiResponseStatus.Loading -> Logger.d(
                        this::class.java.simpleName,
                        "setObservers: Loading"
                    )
                    is ApiResponseStatus.Success -> {
                        intentToProfile()
                    }
                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun networkStatusObserver() {
        // Available dismisses whatever dialog is shown, Unavailable opens the network-loss dialog,
        // and Checking asks the view model to test the connection again.
        loginViewModel.networkStatus.observe(viewLifecycleOwner, Observer {
            if (it == NetworkStatus.Available) {
                hideCommonDialog()
            } else if (it == NetworkStatus.Unavailable) {
                showNetworkLossDialog()
            } else if (it == NetworkStatus.Checking) {
                loginViewModel.checkNetwork()
            }
        })
    }

    private fun adobeAnalyticObserver() {
        // onEach comes before flowOn, so fireBeacon runs on the IO dispatcher while collection is
        // scoped to the view lifecycle.
        loginViewModel.adobeAnalyticDataFlow
            .onEach { response ->
                when (response) {
                    is ApiResponseStatus.Error -> {
                        Logger.d(this::class.java.simpleName, "response: error ")
                    }
                    is ApiResponseStatus.Loading -> {
                        Logger.d(this::class.java.simpleName, "response: Loading")
                    }
                    is ApiResponseStatus.Success -> {
                        // The beacon uses the current value of adobeAnalyticPath, which the dialog
                        // methods may have changed since the request.
                        response.responseValue?.let {
                            AnalyticsUtil.AdobeAnalytics.fireBeacon(
                                data = it,
                                path = adobeAnalyticPath,
                                adobeAnalytics = adobeAnalytics,
                                beaconType = "page_analytics",
                                uuid = "cnatv_signin_uuid",
                            )
                        }
                    }
                    else -> {}
                }
            }.flowOn(dispatcherProvider.io()).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun meIDObserver() {
        loginViewModel.meIdDataFlow
            .onEach { response ->
                when (response) {
                    is ApiResponseStatus.Error -> {
                        Logger.d(this::class.java.simpleName, "Error : ${response.message.toString()}")
                    }
                    is ApiResponseStatus.Loading -> {
                        Logger.d(this::class.java.simpleName, "Loading : ${response.string}")
                    }
                    is ApiResponseStatus.Success -> {
                        response.responseValue?.let {
                            // Stores the meID in shared analytics state; errors and loading are
                            // only logged and leave it unchanged.
                            CommonAnalyticUtils.currentMeID = it.meid
                            Logger.d(this::class.java.simpleName, "meIdDataFlow : ${it.meid}")
                        }
                    }
                    else -> {}
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Shared by the skip button and by login success: both return RESULT_OK with
     * IsSignInFromPlayer set to true and close the host activity.
     */
    private fun intentToProfile() {
        val resultIntent = Intent()
        resultIntent.putExtra("IsSignInFromPlayer", true)
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }

    /**
     * The request is sent only when both fields are filled and the email matches the pattern;
     * otherwise only local warnings are shown.
     */
    private fun validateUserCredentials() {
        if (falseCredentials()) {
            invalidCredentialsWarning()
        } else {
            val userLoginRequest = UserLoginRequest(
                userName = userNameEditBox.text.toString(),
                password = passwordEditBox.text.toString(),
                clientId = null,
                secretKey = null,
                tokenExpiry = 1440,
                deviceId = "YOUR_DEVICE_ID"
            )
            loginViewModel.userLogin(userLoginRequest)
        }
    }

    private fun invalidCredentialsWarning() {
        // Checks run from broadest to narrowest and stop at the first match: with both fields
        // empty both messages show; with "abc" as email and "x" as password only incorrect_email
        // shows.
        if ( userNameEditBox.text.toString().isEmpty() && passwordEditBox.text.toString().isEmpty()) {
            wrongUserName()
            wrongPassword()
            userNameWarningBox.text = getString(R.string.enter_your_email)
            passwordWarningBox.text = getString(R.string.enter_your_password)
            return
        }

        if ( userNameEditBox.text.toString().isEmpty()) {
            wrongUserName()
            userNameWarningBox.text = getString(R.string.enter_your_email)
            return
        }

        if ( passwordEditBox.text.toString().isEmpty()) {
            wrongPassword()
            passwordWarningBox.text = getString(R.string.enter_your_password)
            return
        }

        if ( !isEmailValid( userNameEditBox.text.toString())) {
            wrongUserName()
            userNameWarningBox.text = getString(R.string.incorrect_email)
            return
        }
        else {
            wrongUserName()
            wrongPassword()
            userNameWarningBox.text = getString(R.string.incorrect_email_or_password)
            passwordWarningBox.text = getString(R.string.incorrect_email_or_password)
        }

    }

    private fun falseCredentials(): Boolean {
        // True when either field is empty or the email fails the pattern, the same cases
        // invalidCredentialsWarning reports.
        return userNameEditBox.text.toString().isEmpty()
                || passwordEditBox.text.toString().isEmpty()
                || !isEmailValid( userNameEditBox.text.toString())
    }

    /**
     * Shows the warning row with an error icon and a red background but leaves its text alone, so
     * each caller sets the message itself.
     */
    private fun wrongUserName() {
        userNameEditBox.setBackgroundResource(R.drawable.bg_email_wrong)
        userNameWarningBox.visibility = View.VISIBLE
        userNameWarningBox.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_email_error, 0, 0, 0
        )
    }

    private fun wrongPassword() {
        passwordEditBox.setBackgroundResource(R.drawable.bg_email_wrong)
        passwordWarningBox.visibility = View.VISIBLE
        passwordWarningBox.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_email_error, 0, 0, 0
        )
    }

    private fun isEmailValid(email: String): Boolean {
        val EMAIL_REGEX =
            "^(?=.{1,255}\$)[\\w\\.-]+@([\\w-]+\\.)+[A-Z]{2,}$"
        // Case-insensitive matching lets the [A-Z] ending accept lowercase letters too.
        val pattern = Pattern.compile(EMAIL_REGEX, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(email)
        return matcher.matches()
    }

    private fun openSignUpActivity() {
        val intent = Intent(context, SignUpActivity::class.java)
        // From the player, sign-up is launched for a result so this activity can pass success back
        // to its caller; otherwise sign-in closes and sign-up replaces it.
        if (isSignInFromPlayer) {
            signUpActivityResultCallback.launch(intent)
        } else {
            startActivity(intent)
            requireActivity().finish()
        }
    }

    private fun clearText() {
        // Nothing is reset unless a warning is visible, so text typed without an error survives
        // navigating away; INVISIBLE keeps the warning rows' space in the layout.
        if (userNameWarningBox.visibility == View.VISIBLE || passwordWarningBox.visibility == View.VISIBLE) {
            userNameWarningBox.visibility = View.INVISIBLE
            passwordWarningBox.visibility = View.INVISIBLE
            userNameEditBox.setBackgroundResource(R.drawable.bg_selector_input)
            passwordEditBox.setBackgroundResource(R.drawable.bg_selector_input)
            userNameEditBox.text.clear()
            passwordEditBox.text.clear()
        }
    }

    private fun textChanged() {
        userNameEditBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit hides that field's warning and restores its normal background, so a
                // warning lasts only until the user types again.
                userNameWarningBox.visibility = View.INVISIBLE
                userNameEditBox.setBackgroundResource(R.drawable.bg_selector_input)

            }

            override fun afterTextChanged(s: Editable?) {}

        })
        passwordEditBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                passwordWarningBox.visibility = View.INVISIBLE
                passwordEditBox.setBackgroundResource(R.drawable.bg_selector_input)

            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    private fun reTryApi() {
        // Only dismisses the dialog, and only when a network is available and the dialog is
        // showing; the login request is not sent again here.
        if (CommonUtils.isNetworkAvailable(context) && CommonUtils.commonDialogIsVisible(mCommonWarningDialog)) {
            hideCommonDialog()
        }
    }

    private fun showAccountDeletedDialog() {
        // Hides a visible dialog before the slot is overwritten, since a dialog still shown after
        // its reference is replaced can no longer be hidden through hideCommonDialog.
        if (mCommonWarningDialog?.isVisible == true) {
            hideCommonDialog()
        }
        mCommonWarningDialog =
            CommonUtils.createCommonWarningDialog(this, CommonWarning.ACCOUNT_DELETED, requireContext())
        showCommonDialog(mCommonWarningDialog)
        // Changes the shared path so the next beacon is reported for this page instead of the
        // login page.
        adobeAnalyticPath = "/account-deletion-success"
        loginViewModel.adobeAnalytics(
            adobeAnalyticPath,
            "cnatv_signin_uuid"
        )
    }

    private fun showNetworkLossDialog() {
        if (mCommonWarningDialog?.isVisible == true) {
            hideCommonDialog()
        }
        mCommonWarningDialog =
            CommonUtils.createCommonWarningDialog(this, CommonWarning.NETWORK_LOSS, requireContext())
        showCommonDialog(mCommonWarningDialog)
        // Uses its own page path and key, so the beacon that follows is reported for the
        // network-loss page.
        adobeAnalyticPath = "/technical-issue"
        loginViewModel.adobeAnalytics(
            adobeAnalyticPath,
            "cnatv_technical-issue_uuid"
        )
    }

    private fun hideCommonDialog() {
        CommonUtils.hideCommonDialog(mCommonWarningDialog)
    }

    private fun showCommonDialog(commonWarningDialog: CommonWarningDialog?) {
        // isAdded alone is enough for this to pass, so the dialog is shown whenever the fragment
        // is attached, even if not visible.
        if (isVisible || isAdded) {
            CommonUtils.showCommonDialog(childFragmentManager, commonWarningDialog)
        }
    }

    private fun showApiFailDialog() {
        if (mCommonWarningDialog?.isVisible == true) {
            hideCommonDialog()
        }
        mCommonWarningDialog =
            CommonUtils.createCommonWarningDialog(this, CommonWarning.API_FAIL, requireContext(), true)
        showCommonDialog(mCommonWarningDialog)
    }

    override fun onAccepted(dialogCode: Int?) {
        // Every code other than API_FAIL, including null, opens sign-up; API_FAIL only runs
        // reTryApi.
        if (dialogCode != CommonWarning.API_FAIL) {
            openSignUpActivity()
        } else {
            reTryApi()
        }
    }

    override fun onRejected(dialogCode: Int?) {
        // Declining the network-loss dialog exits the app; declining any other dialog just closes
        // this activity.
        if (dialogCode != CommonWarning.NETWORK_LOSS) {
            hideCommonDialog()
            requireActivity().finish()
        } else {
            CommonUtils.exitApp(requireActivity())
        }
    }

    override fun onPause() {
        super.onPause()
        adobeAnalytics.onPause()
    }

    override fun onResume() {
        super.onResume()
        adobeAnalytics.onResume(requireActivity().application)
        // Focus goes to the email field, and after 200 ms the soft keyboard is hidden again,
        // leaving the field focused with no keyboard shown.
        userNameEditBox.requestFocus()
        userNameEditBox.postDelayed({
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(userNameEditBox.windowToken, 0)
        }, 200)
    }

    private fun userNameFocusListener() {
        // Brightens the email label while its field has focus and dims it to color_white_700 when
        // focus leaves.
        userNameEditBox.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                userNameTextBox.setTextColor(ContextCompat.getColor(requireContext(), R.color.white) )
            } else {
                userNameTextBox.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white_700) )
            }
        }
    }

    private fun passwordFocusListener() {
        // Same focus colouring as for the email label, applied to the password label.
        passwordEditBox.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                passwordTextBox.setTextColor(ContextCompat.getColor(requireContext(), R.color.white) )
            } else {
                passwordTextBox.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white_700) )
            }
        }
    }
}
