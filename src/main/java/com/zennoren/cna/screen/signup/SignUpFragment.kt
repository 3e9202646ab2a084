/*
 * Runs a multi-step account sign-up screen: an entry layout with a "create one now" button, a step
 * 1 form (email, password, first and last name, gender), a step 2 form (date of birth and consent
 * checkboxes), and a welcome panel after success. Clicks move between the layouts, and each step
 * validates its own fields before handing the values to SignUpViewModel. After userSignUp,
 * signUpDataFlow delivers the server reply, which is either stored as a User or shown as an error
 * on step 1. signUpStateFlow then shows the welcome panel and finishes the activity with
 * RESULT_OK. Each layout change writes the shared adobePageViewPath and adobeUUID fields before
 * requesting a page-view beacon, and a network watcher shows or hides a blocking warning dialog.
 */
package com.zennoren.cna.screen.signup

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.data.User
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.hide
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.common.utils.Utils
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.R
import com.zennoren.cna.databinding.FragmentSignUpBinding
import com.zennoren.cna.screen.signup.entities.SignUpResponse
import com.zennoren.cna.screen.signup.viewmodel.SignUpViewModel
import com.zennoren.cna.util.AnalyticsUtil
import com.zennoren.cna.util.Utils as CnaUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.app.cna.common.utils.CommonConstants.CommonWarning
import com.zennoren.cna.util.Constants.AppConstant

/**
 * Hilt-injected fragment that also serves as the click callback for its own network-loss dialog,
 * which is why onAccepted and onRejected are overridden here. Its screen state lives in view
 * visibility, so onbackPress works out the current step by checking which layout is VISIBLE.
 */
@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment(), CommonDialogClickInterface {

    /**
     * Set in onCreateView and read by every listener and collector, so nothing may touch it before
     * the view is inflated.
     */
    internal lateinit var binding: FragmentSignUpBinding

    /**
     * Forwarded onPause and onResume from this fragment's lifecycle, and passed to fireBeacon when
     * a page-view response arrives.
     */
    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    /**
     * Scoped to this fragment, so step 1 data set on Next is still there when Create Now builds
     * the sign-up request.
     */
    private val signUpViewModel: SignUpViewModel by viewModels()

    /**
     * Assigned only in the SUCCESS_CODE branch of the sign-up reply, and read later by the
     * signUpStateFlow success branch to build the welcome title; reading it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mUser: User

    /**
     * Supplies the IO dispatcher on which analytics beacons are fired, keeping that work off the
     * main thread.
     */
    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * Taken from the included common loader layout in onViewCreated, and shown or hidden by Utils
     * as the sign-up request moves through Loading, Success and Error.
     */
    private lateinit var loader: ProgressBar

    /**
     * Holds the last sign-up reply received, whatever its status code.
     */
    private var signupResponse: SignUpResponse? = null

    /**
     * The network-loss dialog currently created, if any. It is replaced each time
     * showNetworkLossDialog runs, and the hide and retry helpers act on this reference.
     */
    private var mCommonWarningDialog: CommonWarningDialog? = null

    /**
     * Page path and UUID for the next analytics beacon. They are overwritten before every
     * adobeAnalytics request, and the beacon collector reads them when the response arrives.
     */
    private var adobePageViewPath = ""
    private var adobeUUID = ""

    /**
     * Inflates the view binding and returns its root; every later method depends on the binding
     * assigned here.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSignUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Fixes the startup order: the loader reference first, then the listeners for both steps, then
     * the flow collectors. The page path is set last, before onStart runs, which is what makes
     * onStart send the "/create-account" page view when the screen first appears.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = binding.commonLoader.progressBarView
        meConnectStep1()
        meConnectStep2()
        observeSignUpData()
        adobePageViewPath = "/create-account"
    }

    /**
     * Attaches every collector for this screen. The sign-up data and state flows use the
     * fragment's lifecycleScope, network status is observed with viewLifecycleOwner, and analytics
     * use the view lifecycle scope.
     */
    private fun observeSignUpData() {
        meIdObserver()

        // Handles the sign-up reply: Loading toggles the progress bar, Error only hides it, and
        // Success branches on the status code inside the reply body.
        signUpViewModel.signUpDataFlow.onEach {
            when (it) {
                is ApiResponseStatus.Error -> {
                    Utils.hideLoader(loader)
                }
                is ApiResponseStatus.Loading -> {
                    // A Loading value carrying the marker "loading_init" leaves the loader
                    // untouched; any other Loading value shows it.
                    if (it.string != "loading_init") {
                        Utils.showLoader(loader)
                    }
                }
                is ApiResponseStatus.Success -> {
                    Utils.hideLoader(loader)
                    val signUpResponse = it.responseValue
                    // A null reply body has a null status, so it falls to the else branch and
                    // shows a null error text under the email field.
                    when (signUpResponse?.status) {
                        // Accepted sign-up: build a User from the token, profile and expiry,
                        // persist it through the view model, copy the SSO id into the shared
                        // analytics holder, then request the ME id and log the success page.
                        AppConstant.SUCCESS_CODE -> {
                            val token = signUpResponse?.token
                            val firstName = signUpResponse?.profile?.firstName
                            val lastName = signUpResponse?.profile?.lastName
                            val avatar = signUpResponse?.profile?.avatar
                            val issued = signUpResponse?.issued
                            val ssoId = signUpResponse?.profile?.ssoId
                            // Expiry is converted to Long here; a null expiry stays null in the
                            // User.
                            val expiry = signUpResponse?.expiry?.toLong()
                            mUser =
                                User(token, firstName, lastName, avatar, issued, ssoId, expiry)
                            // Persisting the user here comes before signUpStateFlow's success
                            // branch, which reads mUser to greet the user by name.
                            signUpViewModel.setUserInDataStore(mUser)
                            // The three analytics ids are only overwritten when the profile
                            // carries an SSO id; otherwise they keep their earlier values.
                            if (ssoId != null) {
                                CommonAnalyticUtils.userSSOID = ssoId
                                CommonAnalyticUtils.meIdSSOID = ssoId
                                CommonAnalyticUtils.currentMeID = ssoId
                            }
                            // Called with an empty string. Its result arrives on meIdDataFlow,
                            // whose collector in meIdObserver does nothing with the values.
                            signUpViewModel.getMeId("")
                            adobePageViewPath = "/signup-success"
                            adobeUUID = "cnatv_signup-success_uuid"
                            signUpViewModel.adobeAnalytics(adobePageViewPath, adobeUUID)
                        }

                        // Status 401 sends the user back to step 1 with the server's error text
                        // under the email field, refocuses the email box and logs the step 1 page
                        // again.
                        401 -> {
                            enterEmail()
                            binding.tvErrorEmail.text = signUpResponse?.error
                            binding.meconnectStep1.visible()
                            binding.meconnectStep2.gone()
                            binding.etEmail.requestFocus()
                            adobePageViewPath = "/signup/step-1"
                            adobeUUID = "cnatv_create-account-step1_uuid"
                            signUpViewModel.adobeAnalytics(adobePageViewPath, adobeUUID)
                        }
                        else -> {
                            // Any other refusal (a taken address) is shown under the email field
                            // of step 1, where that error text lives.
                            enterEmail()
                            binding.tvErrorEmail.text = signUpResponse?.error
                            binding.meconnectStep1.visible()
                            binding.meconnectStep2.gone()
                        }
                    }
                    // Stored after the branch runs, so the field always reflects the latest
                    // successful reply, including refused ones.
                    signupResponse = signUpResponse
                }
            }
        }.launchIn(lifecycleScope)
        // Tracks the final sign-up state. Error and Loading are only logged; Success replaces both
        // step layouts with the welcome panel and then closes the host activity.
        signUpViewModel.signUpStateFlow.onEach {
            when (it) {
                is ApiResponseStatus.Error -> {
                    Logger.d(
                        this::class.java.simpleName,
                        "observeSignUpData: error = ${it.message}"
                    )
                }
                is ApiResponseStatus.Loading -> {
                    Logger.d(
                        this::class.java.simpleName,
                        "observeSignUpData: Loading"
                    )
                }
                is ApiResponseStatus.Success -> {
                    // Both step layouts are gone before the welcome panel shows, so onbackPress
                    // returns true from this point.
                    binding.meconnectStep1.gone()
                    binding.meconnectStep2.gone()
                    binding.step3.clRootSuccessMessage.visible()
                    binding.step3.imgSuccess.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_welcome)
                    )
                    // The title joins first and last name with one space. A null name prints as
                    // the text "null" because of string concatenation.
                    binding.step3.tvSuccessItemTitle.text =
                        getString(
                            R.string.welcome_user_name_title_text,
                            mUser.firstName + " " + mUser.lastName
                        )
                    binding.step3.tvSuccessItemDesc.text =
                        getString(R.string.account_successfully_created)
                    // Finishing is launched as a separate coroutine so this collector can return
                    // first. The activity result is RESULT_OK.
                    lifecycleScope.launch {
                        intentToProfile()
                    }
                }
            }
        }.launchIn(lifecycleScope)

        // Network state from the view model: Available hides the warning dialog, Unavailable shows
        // the network-loss dialog, and Checking asks the view model to check again.
        signUpViewModel.networkStatus.observe(viewLifecycleOwner) {
            if (it == NetworkStatus.Available) {
                hideCommonDialog()
            } else if (it == NetworkStatus.Unavailable) {
                showNetworkLossDialog()
            } else if (it == NetworkStatus.Checking) {
                signUpViewModel.checkNetwork()
            }
        }
        // Collected in the view's lifecycle scope and fired on the IO dispatcher. The beacon uses
        // the current adobePageViewPath and adobeUUID, not the values passed when the request was
        // made.
        signUpViewModel.adobeAnalyticDataFlow.onEach {
            when (it) {
                is ApiResponseStatus.Error -> {
                    Logger.d("SignUpFragment", "Error : ${it.message}")
                }
                is ApiResponseStatus.Loading -> {
                    Logger.d("SignUpFragment", "Loading : ${it.string}")
                }
                is ApiResponseStatus.Success -> {
                    // A Success with a null response value sends no beacon.
                    it.responseValue?.let { pageViewResponse ->
                        val pagePath = adobePageViewPath
                        val pageUUID = adobeUUID
                        // fireBeacon runs on the IO dispatcher; the collector resumes on the main
                        // thread once it returns.
                        withContext(dispatcherProvider.io()) {
                            AnalyticsUtil.AdobeAnalytics.fireBeacon(
                                pageViewResponse, pagePath
                                , adobeAnalytics,
                                "page_analytics",
                                pageUUID
                            )
                        }
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Reports RESULT_OK to whatever started the hosting activity, then finishes that activity,
     * which removes this fragment with it.
     */
    internal fun intentToProfile() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    /**
     * Wires step 1 in one pass: focus colour listeners, gender radio handling, the Create-one-now,
     * Next and password-eye buttons, and per-field text watchers that reset error styling while
     * typing.
     */
    private fun meConnectStep1() {
        //setting focus of edittext and textviews while changing
        emailListener()
        passwordListener()
        firstnameListener()
        lastnameListener()

        rbnMaleListener()
        rbnFemaleListener()
        rbnPreferListener()
        radioGrpListener()

        btnCreateOneNow()
        btnNext()
        btnPwd()
        etEmailTextChange()
        etPasswordTextChange()
        etFirstnameTextChange()
        etLastnameTextChange()
    }

    /**
     * Wires step 2: the date-of-birth focus and text watchers (two watchers end up on etDob, plus
     * one focus listener), the Create Now button, checkbox focus and checked listeners, and the
     * terms button.
     */
    private fun meConnectStep2() {
        //setting focus of edittext and textviews while changing

        etDobTextChangeListener()
        etDobListener()
        etDobOnTextChange()
        btnCreateNow()

        //Checkbox Error text
        cbNewsUpdatesListener()
        cbReceivePromotionsListener()
        cbNewMeconnectAccListener()

        //Checking behaviour for checkbox when its remove or added
        cbNewsUpdatesCheckedListener()
        cbReceivePromotionsCheckedListener()
        cbNewMeconnectAccCheckedListener()

        //Terms and Conditions
        btnViewTermsAndConditions()
    }

    /**
     * Collects meIdDataFlow in the fragment's lifecycleScope and does nothing with what it
     * receives.
     */
    private fun meIdObserver() {
        signUpViewModel.meIdDataFlow.onEach {
        }.launchIn(lifecycleScope)
    }

    /**
     * Checks every step 1 field instead of stopping at the first failure, so all errors show at
     * once; isValid only ever goes from true to false. A missing gender returns false straight
     * away, after the other fields have already been marked. Example: empty email, valid password
     * and names, gender chosen → only the email error appears and the result is false.
     */
    private fun validateSignUpStep1Fields(): Boolean {
        var isValid = true
        // enterEmail sets bg_error first, and the next line replaces it with bg_email_wrong, so
        // that is the background left after failed validation.
        if (binding.etEmail.text.toString().isEmpty()) {
            enterEmail()
            binding.etEmail.setBackgroundResource(R.drawable.bg_email_wrong)
            binding.tvErrorEmail.text = getString(R.string.enter_email)
            isValid = false
        } else if (!signUpViewModel.isEmailValid(binding.etEmail.text.toString())) {
            enterEmail()
            binding.etEmail.setBackgroundResource(R.drawable.bg_email_wrong)
            binding.tvErrorEmail.text = getString(R.string.incorrect_email)
            isValid = false
        }
        // Password has the same two levels: empty shows one message, and a non-empty value
        // rejected by isPasswordValid shows the password description text as the error.
        if (binding.etPassword.text.toString().isEmpty()) {
            enterPwd()
            binding.etPassword.setBackgroundResource(R.drawable.bg_email_wrong)
            binding.tvErrorPassword.text = getString(R.string.enter_a_password)
            isValid = false
        } else if (!signUpViewModel.isPasswordValid(binding.etPassword.text.toString())) {
            enterPwd()
            binding.etPassword.setBackgroundResource(R.drawable.bg_email_wrong)
            binding.tvErrorPassword.text = getString(R.string.password_description)
            isValid = false
        }
        if (binding.etFirstname.text.toString().isEmpty()) {
            enterFirstName()
            binding.etFirstname.setBackgroundResource(R.drawable.bg_email_wrong)
            binding.tvErrorFirstname.text = getString(R.string.enter_fname)
            isValid = false
        } else if (!signUpViewModel.isFirstNameValid(binding.etFirstname.text.toString())) {
            enterFirstName()
            binding.etFirstname.setBackgroundResource(R.drawable.bg_email_wrong)
            isValid = false
        }
        if (binding.etLastname.text.toString().isEmpty()) {
            enterLastName()
            binding.etLastname.setBackgroundResource(R.drawable.bg_email_wrong)
            binding.tvErrorLastname.text = getString(R.string.enter_lname)
            isValid = false
        } else if (!signUpViewModel.isLastNameValid(binding.etLastname.text.toString())) {
            enterLastName()
            binding.etLastname.setBackgroundResource(R.drawable.bg_email_wrong)
            isValid = false
        }
        // With no radio button checked, the gender error text is set and shown. clearText and the
        // radio listener are what hide it again.
        if (!binding.rbnMale.isChecked && !binding.rbnFemale.isChecked && !binding.rbnPrefer.isChecked) {
            binding.tvErrorGender.visible()
            binding.tvErrorGender.text = getString(R.string.choose_your_gender)
            return false
        }
        return isValid
    }

    //===================Focus Listeners for step 1==========================/

    // If EditText is focused change the text color to white and back to light white
    private fun emailListener() {
        // Focused field and its label turn white; on losing focus both return to color_white_700.
        binding.etEmail.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.etEmail.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tvEmail.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            } else {
                binding.etEmail.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_white_700
                    )
                )
                binding.tvEmail.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_white_700
                    )
                )
            }
        }
    }

    // If EditText is focused change the text color to white and back to light white
    private fun passwordListener() {
        binding.etPassword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.etPassword.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tvPassword.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            } else {
                binding.etPassword.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_white_700
                    )
                )
                binding.tvPassword.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_white_700
                    )
                )
            }
        }
    }

    // If EditText is focused change the text color to white and back to light white
    private fun firstnameListener() {
        binding.etFirstname.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.etFirstname.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tvFullname.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            } else {
                binding.etFirstname.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_white_700
                    )
                )
                binding.tvFullname.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_white_700
                    )
                )
            }
        }
    }

    // If EditText is focused change the text color to white and back to light white
    private fun lastnameListener() {
        binding.etLastname.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.etLastname.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.tvFullname.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            } else {
                binding.etLastname.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_white_700
                    )
                )
                binding.tvFullname.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_white_700
                    )
                )
            }
        }
    }

    // If RadioButtion is focused change the text color to white and if not back to light white,
    // and hides keyboard if any
    private fun rbnMaleListener() {
        // Focusing a gender option also hides the soft keyboard that a previously focused text
        // field may have opened.
        binding.rbnMale.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.rbnMale.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                CnaUtils.hideKeyboard(requireContext(), binding.rbnMale)
            } else {
                binding.rbnMale.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_white_700
                    )
                )
            }
        }
    }

    // If RadioButtion is focused change the text color to white and if not back to light white,
    // and hides keyboard if any
    private fun rbnFemaleListener() {
        binding.rbnFemale.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.rbnFemale.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                CnaUtils.hideKeyboard(requireContext(), binding.rbnFemale)
            } else {
                binding.rbnFemale.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_white_700
                    )
                )
            }
        }
    }

    // If RadioButtion is focused change the text color to white and if not back to light white,
    // and hides keyboard if any
    private fun rbnPreferListener() {
        binding.rbnPrefer.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.rbnPrefer.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                CnaUtils.hideKeyboard(requireContext(), binding.rbnPrefer)
            } else {
                binding.rbnPrefer.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_white_700
                    )
                )
            }
        }
    }

    // Checks which radiobutton is checked and set it to viewmodel variable "gender"
    private fun radioGrpListener() {
        // Stores the chosen gender in the view model as a localized string resource, not as an id.
        // RadioGroup.clearCheck reports checkedId -1, which matches no branch, so clearing leaves
        // the stored gender as it was.
        binding.radioGrp.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.rbnMale.id -> {
                    signUpViewModel.setGender(getString(R.string.male))
                    hideRadioButtonError()
                }
                binding.rbnFemale.id -> {
                    signUpViewModel.setGender(getString(R.string.female))
                    hideRadioButtonError()
                }
                binding.rbnPrefer.id -> {
                    signUpViewModel.setGender(getString(R.string.prefer_not_to_say))
                    hideRadioButtonError()
                }
            }
        }
    }

    // on click of "CREATE ONE NOW" button, it hides qrcode and show signup step 1 layout,
    // request focus for email and change all edittext's drawable back to normal
    private fun btnCreateOneNow() {
        // Moves from the entry layout to step 1, puts focus on email, resets all four step 1
        // backgrounds to the normal drawable and logs the step 1 page.
        binding.btnCreateOneNow.setOnClickListener {

            binding.stepQrcode.hide()
            binding.meconnectStep1.visible()
            binding.etEmail.requestFocus()

            //step1 field's drawable for normal
            binding.etEmail.setBackgroundResource(R.drawable.bg_selected_menu)
            binding.etPassword.setBackgroundResource(R.drawable.bg_selected_menu)
            binding.etFirstname.setBackgroundResource(R.drawable.bg_selected_menu)
            binding.etLastname.setBackgroundResource(R.drawable.bg_selected_menu)
            adobePageViewPath = "/signup/step-1"
            adobeUUID = "cnatv_create-account-step1_uuid"
            signUpViewModel.adobeAnalytics(adobePageViewPath, adobeUUID)
        }
    }

    //Validate the text in edittext when clicking next button and if
    // the condition is true pass the field to viewmodel for creating signup parameters
    // and if false change the field drawable to error red and pass the error message
    private fun btnNext() {
        // Only a passing validation copies the four step 1 values into the view model and moves to
        // step 2. Gender is not passed here because the radio listener has already set it.
        binding.btnNext.setOnClickListener {
            if (validateSignUpStep1Fields()) {
                signUpViewModel.setStepOneData(
                    binding.etEmail.text.toString(),
                    binding.etPassword.text.toString(),
                    binding.etFirstname.text.toString(),
                    binding.etLastname.text.toString()
                )
                binding.meconnectStep1.gone()
                binding.meconnectStep2.visible()

                // Focusing the date field fires etDobListener, which opens the soft keyboard.
                binding.etDob.requestFocus()
                adobePageViewPath = "/signup/step-2"
                adobeUUID = "cnatv_create-account-step2_uuid"
                signUpViewModel.adobeAnalytics(adobePageViewPath, adobeUUID)
            }
        }
        // if focus on button, hide soft keyboard if shown
        binding.btnNext.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Hides the keyboard when focus lands on Next.
                CnaUtils.hideKeyboard(requireContext(), binding.btnNext)
            }
        }
    }

    // Set the drawable of eye icon for every click and also change the transformation method
    // of edittext for every click
    private fun btnPwd() {
        // A non-null transformationMethod means the password is masked. The click removes the mask
        // and shows the hide-password icon; the next click restores PasswordTransformationMethod
        // and the show-password icon. Focus returns to the button either way.
        binding.btnPwd.setOnClickListener {
            if (binding.etPassword.transformationMethod != null) {
                binding.btnPwd
                    .setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_hide_password,
                        0,
                        0,
                        0
                    )
                binding.etPassword.transformationMethod = null
                binding.btnPwd.requestFocus()
            } else {
                binding.btnPwd.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_show_password,
                    0,
                    0,
                    0
                )
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.btnPwd.requestFocus()
            }
        }
    }

    // Listener for email EditText while changing any text, shows the tvEmail textview above the
    // edittext, resets the visibility of tv_error_email and also change the edittext drawable for every change
    private fun etEmailTextChange() {
        // Runs on every edit: shows the email label and repaints the field, using bg_error when
        // the text is empty and the normal drawable otherwise.
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvEmail.visible()
                binding.tvErrorEmail.visibility =
                    if (!signUpViewModel.isEmailValid("")) View.INVISIBLE else View.VISIBLE
                binding.etEmail.setBackgroundResource(
                    if (s.isNullOrEmpty()) {
                        R.drawable.bg_error
                    } else {
                        R.drawable.bg_selected_menu
                    }
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    // Listener for password EditText while changing any text, shows the tvPassword textview above the
    // edittext, resets the visibility of the password warning, shows tv_pwd_description
    // and also change the edittext drawable for every change
    private fun etPasswordTextChange() {
        // Each edit shows the password label and description and repaints the field, using
        // bg_error when it is empty.
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvPassword.visibility = View.VISIBLE
                binding.warning1.visibility = View.INVISIBLE
                binding.warning1.visibility =
                    if (signUpViewModel.isPasswordValid("")) View.VISIBLE else View.INVISIBLE
                binding.etPassword.setBackgroundResource(
                    if (s.isNullOrEmpty()) {
                        R.drawable.bg_error
                    } else {
                        R.drawable.bg_selected_menu
                    }
                )
                binding.tvPwdDescription.visibility = View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    // Listener for first name EditText while changing any text, there is tvFullname textview which show above the
    // edittext when cursor ahead of first name-edittext, tv_error_firstname textview is hidden on every change,
    // and also change the edittext drawable for every change
    private fun etFirstnameTextChange() {
        // Any edit to the first name shows the shared full-name label, hides the first-name error
        // and repaints the field according to whether it is empty.
        binding.etFirstname.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvFullname.visible()
                binding.tvErrorFirstname.hide()
                binding.etFirstname.setBackgroundResource(
                    if (s.isNullOrEmpty()) {
                        R.drawable.bg_error
                    } else {
                        R.drawable.bg_selected_menu
                    }
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    // Listener for last name EditText while changing any text, there is tvFullname textview which show above the
    // edittext when cursor ahead of last name-edittext, tv_error_lastname textview is hidden on every change,
    // and also change the edittext drawable for every change
    private fun etLastnameTextChange() {
        // Same rules as the first-name watcher, applied to the last-name field and its own error
        // view.
        binding.etLastname.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvFullname.visible()
                binding.tvErrorLastname.hide()
                binding.etLastname.setBackgroundResource(
                    if (s.isNullOrEmpty()) {
                        R.drawable.bg_error
                    } else {
                        R.drawable.bg_selected_menu
                    }
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }


    //==================Validate edittext for step 1 ends===========================//


    //==================Validate edittext for step 2 starts=========================//

    //Validate the text in edittext when clicking create now button and if
    // the condition is true pass the field to viewmodel for creating signup parameters
    // and if false change the field drawable to error red and pass the error message
    private fun validateSignUpStep2Fields(): Boolean {
        // Date-of-birth checks run in a fixed order and only the first failure's message is shown:
        // empty, then isDobValid, then isAgeValid, then CnaUtils.checkDateValidity.
        var isValid = true
        if (binding.etDob.text.toString().isEmpty()) {
            enterDob()
            binding.tvErrorDob.text = getString(R.string.enter_date_of_birth)
            binding.etDob.setBackgroundResource(R.drawable.bg_email_wrong)
            isValid = false
        } else if (!signUpViewModel.isDobValid(binding.etDob.text.toString())) {
            binding.tvErrorDob.visible()
            binding.tvErrorDob.text = getString(R.string.dob_description_2)
            binding.etDob.setBackgroundResource(R.drawable.bg_email_wrong)
            isValid = false
        } else if (!signUpViewModel.isAgeValid(binding.etDob.text.toString())) {
            binding.tvErrorDob.visible()
            binding.tvErrorDob.text = getString(R.string.dob_description)
            binding.etDob.setBackgroundResource(R.drawable.bg_email_wrong)
            isValid = false
        } else if (!CnaUtils.checkDateValidity(binding.etDob.text.toString())) {
            binding.tvErrorDob.visible()
            binding.tvErrorDob.text = getString(R.string.enter_valid_dob)
            binding.etDob.setBackgroundResource(R.drawable.bg_email_wrong)
            isValid = false
        }

        // Of the three checkboxes only cbNewMeconnectAcc is required; the news and promotions
        // boxes never block sign-up.
        if (!binding.cbNewMeconnectAcc.isChecked) {
            binding.warning2.visible()
            binding.warning2.visible()
            binding.tvErrorAgree.text = getString(R.string.checkbox)
            isValid = false
        }
        return isValid
    }


    //===================Focus Listeners for step 2==========================/

    // Resets the DOB error state on every text change
    private fun etDobTextChangeListener() {
        // Adds the shared myTextWatcher. The slash-inserting watcher from etDobOnTextChange is
        // added as well, so both run on each edit.
        binding.etDob.addTextChangedListener(myTextWatcher)
    }

    // If EditText is focused change the text color to white and show the keyboard,
    // otherwise back to light white and hide the keyboard
    private fun etDobListener() {
        // Focus changes on the date field also drive the keyboard: it opens when the field gains
        // focus and closes when it loses it.
        binding.etDob.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tvDob.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                CnaUtils.showKeyboard(requireContext(), binding.etDob)
            } else {
                binding.tvDob.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_white_700
                    )
                )
                CnaUtils.hideKeyboard(requireContext(), binding.etDob)
            }
        }

    }

    /**
     * Initialized when the fragment is constructed, so it already exists when onViewCreated adds
     * it. It touches the binding only inside its callbacks.
     */
    private val myTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            Logger.i("beforeTextChanged", "beforeTextChanged")
        }

        // Every change to the date hides the DOB error and restores the normal background,
        // clearing the marks left by validateSignUpStep2Fields.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.etDob.visible()
            binding.tvErrorDob.hide()

            binding.etDob.setBackgroundResource(R.drawable.bg_selected_menu)
        }

        override fun afterTextChanged(s: Editable?) {
            Logger.i("afterTextChanged", "afterTextChanged")
        }
    }

    // While changing any text, shows the tvDob textview above the edittext
    // and adds the date slashes automatically while typing forward
    private fun etDobOnTextChange() {

        // Locals captured by the watcher below, so they keep their values between callbacks.
        // length is the text length before an edit and count is the length after it.
        var count = 0

        var length = 0

        binding.etDob.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {
                // Records the length before the edit so afterTextChanged can tell typing forward
                // from deleting.
                length = s?.length ?: 0
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {
                binding.tvDob.visible()
            }

            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                count = s.length
                // A slash is added only when the text grew and reached length 2 or 5, giving two
                // characters, a slash, two characters, a slash and the rest. Example: "1" → "12"
                // grows 1→2 and becomes "12/". Deleting "12/" → "12" shrinks 3→2, so no slash is
                // re-added.
                if (count > length && (count == 2 || count == 5)) {
                    // Appending inside afterTextChanged fires the watchers again. On that pass
                    // length is 2 and count is 3, so no second slash is added.
                    s.append('/')
                }
            }
        })
    }

    //===================Validate edittext for step 2 ends=========================//

    // Clicking CREATE NOW button will pass the validated date of birth after formatting and start the sign up
    private fun btnCreateNow() {
        // Only valid step 2 input goes forward. The DOB is converted by changeToYYYYMMDD before it
        // is stored, and userSignUp starts the request whose reply reaches signUpDataFlow.
        binding.btnCreateNow.setOnClickListener {
            if (validateSignUpStep2Fields()) {
                signUpViewModel.setStepTwoData(signUpViewModel.changeToYYYYMMDD(binding.etDob.text.toString()))
                signUpViewModel.userSignUp()
            }
        }
    }

    // If CheckBox is focused change the text color to white and back to light white
    private fun cbNewsUpdatesListener() {
        // The checkbox text turns white while it has focus and returns to color_white_700 when it
        // loses focus; the next two listeners do the same for the other boxes.
        binding.cbNewsUpdates.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.cbNewsUpdates.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            } else {
                binding.cbNewsUpdates.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_white_700
                    )
                )
            }
        }
    }

    // If CheckBox is focused change the text color to white and back to light white
    private fun cbReceivePromotionsListener() {
        binding.cbReceivePromotions.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.cbReceivePromotions.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            } else {
                binding.cbReceivePromotions.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_white_700
                    )
                )
            }
        }

    }

    // If CheckBox is focused change the text color to white and back to light white
    private fun cbNewMeconnectAccListener() {
        binding.cbNewMeconnectAcc.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.cbNewMeconnectAcc.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            } else {
                binding.cbNewMeconnectAcc.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_white_700
                    )
                )
            }
        }

    }

    // When checkbox is checked, removes the checkbox error message
    private fun cbNewsUpdatesCheckedListener() {
        // Checking any of the three boxes hides the shared warning2 error, even though validation
        // only requires cbNewMeconnectAcc.
        binding.cbNewsUpdates.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                hideCheckboxError()
            }
        }
    }

    // When checkbox is checked, removes the checkbox error message
    private fun cbReceivePromotionsCheckedListener() {
        binding.cbReceivePromotions.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                hideCheckboxError()
            }
        }
    }

    // When checkbox is checked, removes the checkbox error message
    private fun cbNewMeconnectAccCheckedListener() {
        binding.cbNewMeconnectAcc.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                hideCheckboxError()
            }
        }
    }

    //==============Change the EditText drawable to Error==================================

    private fun enterEmail() {
        // Marks the email field as in error and shows its error view; the caller supplies the
        // message text.
        binding.etEmail.setBackgroundResource(R.drawable.bg_error)
        binding.tvErrorEmail.visible()
    }

    /**
     * Shows the password warning and hides the password description in its place.
     */
    private fun enterPwd() {
        binding.etPassword.setBackgroundResource(R.drawable.bg_error)
        binding.warning1.visibility = View.VISIBLE
        binding.tvPwdDescription.hide()
    }

    private fun enterFirstName() {
        binding.etFirstname.setBackgroundResource(R.drawable.bg_error)
        binding.tvErrorFirstname.visible()
    }

    private fun enterLastName() {
        binding.etLastname.setBackgroundResource(R.drawable.bg_error)
        binding.tvErrorLastname.visible()
    }

    private fun enterDob() {
        binding.etDob.setBackgroundResource(R.drawable.bg_error)
        binding.tvErrorDob.visible()
    }

    //==============Hide the textview error on checkbox and radiobutton==================================

    //Hide the errortext for checkbox when it is checked
    private fun hideCheckboxError() {
        binding.warning2.hide()
    }

    //Hide the errortext for radiobutton when it is checked
    private fun hideRadioButtonError() {
        binding.tvErrorGender.hide()
    }


    //===================Hides signup step 1 and 2 on backpress==========================/

    // Goes back from step 2 to step 1, or from step 1 to the qrcode layout clearing the step 1 fields,
    // returns true when neither step is shown
    fun onbackPress(): Boolean {
        // The current step is read from visibility. From step 2 it goes back to step 1 and
        // refocuses email; from step 1 it goes to the entry layout and clears the form. Both cases
        // return false, meaning the back press was handled here.
        return if (binding.meconnectStep2.visibility == View.VISIBLE) {
            binding.meconnectStep2.gone()
            binding.meconnectStep1.visible()
            binding.etEmail.requestFocus()
            adobePageViewPath = "/signup/step-1"
            adobeUUID = "cnatv_create-account-step1_uuid"
            signUpViewModel.adobeAnalytics(adobePageViewPath, adobeUUID)
            false
        } else if (binding.meconnectStep1.visibility == View.VISIBLE) {
            // Leaving step 1 wipes its fields, so reopening it starts from an empty form.
            binding.meconnectStep1.gone()
            binding.stepQrcode.visible()
            clearText()
            adobePageViewPath = "/create-account"
            adobeUUID = "cnatv_create-account_uuid"
            signUpViewModel.adobeAnalytics(adobePageViewPath, adobeUUID)
            false
        } else {
            // True when neither step is visible, which covers both the entry layout and the
            // welcome panel, so the caller can perform its own back action.
            true
        }
    }


    //===================Opens Terms and Conditions dialog==========================/

    //Clicking "VIEW TERMS AND CONDITIONS" button opens a dialog which shows Terms and Conditions
    private fun btnViewTermsAndConditions() {
        // Opens the terms dialog on the activity's supportFragmentManager under this fragment's
        // tag.
        binding.btnViewTerms.setOnClickListener {
            // A new dialog instance is created on every click.
            val dialogue = TermsAndConditionsDialogue.create()
            CnaUtils.showDialogFragment(
                dialogue,
                "",
                "",
                tag,
                requireActivity().supportFragmentManager
            )
        }
    }

    private fun reTryApi() {
        // Called when the user accepts the warning dialog. It closes the dialog only if the
        // network is back and the dialog is still visible; otherwise the dialog stays on screen.
        if (Utils.isNetworkAvailable(context) && Utils.commonDialogIsVisible(mCommonWarningDialog)) {
            hideCommonDialog()
        }
    }

    /**
     * Hides whichever dialog mCommonWarningDialog currently refers to.
     */
    private fun hideCommonDialog() {
        Utils.hideCommonDialog(mCommonWarningDialog)
    }

    private fun showCommonDialog(commonWarningDialog: CommonWarningDialog) {
        // Shows the dialog on childFragmentManager only while this fragment is added or visible.
        if (this.isVisible || this.isAdded)
            Utils.showCommonDialog(childFragmentManager, commonWarningDialog)
    }

    private fun showNetworkLossDialog() {
        // A visible older dialog is hidden before the field is replaced, so at most one
        // network-loss dialog is left showing.
        if (mCommonWarningDialog?.isVisible == true) {
            hideCommonDialog()
        }
        // Passing this fragment as the click interface routes the dialog's buttons to onAccepted
        // and onRejected below.
        mCommonWarningDialog =
            Utils.createCommonWarningDialog(
                this,
                CommonWarning.NETWORK_LOSS,
                requireContext()
            )
        mCommonWarningDialog?.let {
            showCommonDialog(it)
        }
        // Losing the network is logged as the technical-issue page.
        adobePageViewPath = "/technical-issue"
        adobeUUID = "cnatv_technical-issue_uuid"
        signUpViewModel.adobeAnalytics(adobePageViewPath, adobeUUID)
    }

    /**
     * Accepting the dialog only attempts to dismiss it through reTryApi; no request is repeated
     * here.
     */
    override fun onAccepted(dialogCode: Int?) {
        reTryApi()
    }

    override fun onRejected(dialogCode: Int?) {
        // Rejecting the network-loss dialog exits the app; rejecting any other dialog code does
        // nothing.
        if (dialogCode == CommonWarning.NETWORK_LOSS) {
            Utils.exitApp(requireActivity())
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps the analytics session in step with this fragment's pause and resume.
        adobeAnalytics.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resume passes the application instance to the analytics client.
        adobeAnalytics.onResume(requireActivity().application)
    }


    override fun onStart() {
        super.onStart()
        // onViewCreated sets a non-empty path before the first onStart, so a page view is sent
        // every time the fragment starts. It pairs whatever path is current with the
        // create-account UUID.
        if (adobePageViewPath.isNotEmpty()) {
            adobeUUID = "cnatv_create-account_uuid"
            signUpViewModel.adobeAnalytics(
                adobePageViewPath,
                adobeUUID
            )
        }
    }

    // Resets the step 1 error views, clears the step 1 edittexts and the gender selection
    private fun clearText() {
        // The error views end up INVISIBLE and the password description VISIBLE.
        binding.tvErrorEmail.visibility = View.VISIBLE
        binding.warning1.visibility = View.VISIBLE
        binding.tvErrorFirstname.visibility = View.VISIBLE
        binding.tvErrorLastname.visibility = View.VISIBLE
        binding.tvErrorGender.visibility = View.VISIBLE

        binding.tvErrorEmail.visibility = View.INVISIBLE
        binding.warning1.visibility = View.INVISIBLE
        binding.tvErrorFirstname.visibility = View.INVISIBLE
        binding.tvErrorLastname.visibility = View.INVISIBLE
        binding.tvErrorGender.visibility = View.INVISIBLE

        binding.tvPwdDescription.visibility = View.VISIBLE

        //Clear edittext
        binding.etEmail.text.clear()
        // Each clear fires that field's TextWatcher with empty text, so the backgrounds and labels
        // those watchers set are what remains afterwards. btnCreateOneNow resets the backgrounds
        // when step 1 is opened again.
        binding.etPassword.text.clear()
        binding.etFirstname.text.clear()
        binding.etLastname.text.clear()
        // Unchecks the gender options. The radio listener ignores the -1 id that this reports, so
        // the gender already stored in the view model is not reset.
        binding.radioGrp.clearCheck()


    }
}
