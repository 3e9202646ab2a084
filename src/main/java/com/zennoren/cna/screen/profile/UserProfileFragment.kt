/*
 * Runs a TV profile screen with a Leanback menu list on one side and a content pane of child
 * fragments on the other. onViewCreated builds the menu adapter, loads the stored user and
 * subscribes to the view model's flows. A stored-user result sets the login state, starts a
 * profile fetch and rebuilds the menu. The profile result is either merged back into the data
 * store or, on a 401, turns into a warning dialog. Menu selections swap the child fragment and
 * send page analytics, sign-out runs through a confirm dialog to a timed success dialog, and
 * network loss shows a blocking dialog.
 */
package com.zennoren.cna.screen.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.SinglePresenterSelector
import androidx.lifecycle.lifecycleScope
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.data.User
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog

import com.app.cna.common.logger.Logger
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.common.utils.Utils
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.R
import com.zennoren.cna.databinding.FragmentUserProfileBinding
import com.zennoren.cna.screen.login.LoginActivity
import com.zennoren.cna.screen.profile.entities.ProfileMenu
import com.zennoren.cna.screen.profile.fragments.MyProfileFragment
import com.zennoren.cna.screen.profile.fragments.ProfileInformationFragment
import com.zennoren.cna.screen.profile.fragments.SignInOptionsFragment
import com.zennoren.cna.screen.profile.fragments.list.MyListBaseFragment
import com.zennoren.cna.screen.profile.interfaces.ClearDataStoreToken
import com.zennoren.cna.screen.profile.interfaces.SignInOptionClickListeners
import com.zennoren.cna.screen.profile.interfaces.UserProfileMenuClickListeners
import com.zennoren.cna.screen.profile.presenters.ProfileMenuPresenter
import com.zennoren.cna.screen.profile.viewmodel.UserProfileViewModel
import com.zennoren.cna.screen.signup.SignUpActivity
import com.zennoren.cna.util.AnalyticsUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.app.cna.common.utils.CommonConstants.CommonWarning
import com.zennoren.cna.util.Constants.AppConstant

/**
 * Implements the listener interfaces so that ProfileMenuPresenter, the sign-in options pane,
 * CommonWarningDialog and data-store clearing all call back into this fragment; the host activity
 * is expected to implement UserProfileMenuClickListeners (see onAttach).
 */
@AndroidEntryPoint
class UserProfileFragment : Hilt_UserProfileFragment(), ProfileMenuSelectedListener,
    SignInOptionClickListeners, CommonDialogClickInterface, ClearDataStoreToken {

    private val userProfileViewModel: UserProfileViewModel by viewModels()
    private lateinit var binding: FragmentUserProfileBinding
    /**
     * Mirror of what menuAdapter holds; getProfileMenus clears and refills both together so they
     * stay the same length.
     */
    private val profileMenus: ArrayList<ProfileMenu> = ArrayList()
    /**
     * Set from the stored token and read by getProfileMenus and the else branch of onMenuSelected
     * to choose between signed-in and signed-out content.
     */
    private var mIsUserLoggedIn: Boolean = false
    private lateinit var menuAdapter: ArrayObjectAdapter
    /**
     * View handed over by the presenter through myListView(); getProfileMenus clicks it after a
     * rebuild, and stays a no-op while it is null.
     */
    private var myListView: View? = null
    /**
     * Null when the fragment has no arguments, false when the key is absent; passed unchanged to
     * ProfileMenuPresenter.
     */
    private var isMyLIST: Boolean? = false
    /**
     * Last user emitted by the stored-user flow, whose token, issued and expiry are carried into
     * the merged profile user.
     */
    private var user: User? = null
    private var userProfileMenuClickListeners: UserProfileMenuClickListeners? = null
    /**
     * Holds only the sign-out confirmation; onRejected and the sign-out success path dismiss it.
     */
    private var warningDialog: CommonWarningDialog? = null
    /**
     * Holds whichever of the network-loss, account-deleted or unable-to-sign-in dialogs is
     * current; onAccepted checks its visibility before acting.
     */
    private var mCommonWarningDialog: CommonWarningDialog? = null
    @Inject
    lateinit var dispatcherProvider: DispatcherProvider
    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics
    /**
     * Both fields are shared by every analytics request and read only when the beacon result
     * arrives.
     */
    private var adobeAnalyticPath: String = ""
    private var adobeUUID: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the binding root takes its layout parameters from the
        // container the fragment manager adds it to.
        binding = FragmentUserProfileBinding.inflate(inflater)
        userProfileViewModel.getNetworkStatus()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Key must match the one written by newInstance.
        isMyLIST = arguments?.getBoolean("isMyList")
        // Formats app_version with the literal argument shown.
        binding.appVersion.text =
            context?.getString(R.string.app_version, "2.0.0")
        // Must run before setObservers: getProfileMenus uses the lateinit menuAdapter, so a user
        // result arriving first would throw UninitializedPropertyAccessException.
        setProfileMenuView()
        userProfileViewModel.getUserFromDataStore()
        setObservers()
        setUserStateFlowObserver()
    }

    private fun setUserStateFlowObserver() {
        userProfileViewModel.getUserDataFlow().onEach { apiResponseStatus ->
            when (apiResponseStatus) {
                is ApiResponseStatus.Error -> {
                    Logger.d(
                        "UserProfileFragment",
                        "apiResponseStatus Error ${apiResponseStatus.message}"
                    )
                }
                is ApiResponseStatus.Loading -> {
                    Logger.d("UserProfileFragment", "apiResponseStatus Loading")
                }
                is ApiResponseStatus.Success -> {
                    // A 401 arrives as Success with a status field, so it is tested here rather
                    // than in the Error branch; only its error text picks the dialog.
                    val isUnauthorized =
                        apiResponseStatus.responseValue?.status == 401
                    if (isUnauthorized) {
                        apiResponseStatus.responseValue?.error?.let {
                            handleProfileErrorState(it)
                        }
                    } else {
                        // Takes token, issued and expiry from the stored user and names, avatar
                        // and ssoId from the response; if the stored user is still null those
                        // three become null in what is written back.
                        val user = User(
                            user?.token,
                            apiResponseStatus.responseValue?.firstName,
                            apiResponseStatus.responseValue?.lastName,
                            apiResponseStatus.responseValue?.avatar,
                            user?.issued,
                            apiResponseStatus.responseValue?.ssoId,
                            user?.expiry
                        )
                        userProfileViewModel.setUserInDataStore(user)
                    }
                }
            }
        }.launchIn(lifecycleScope)
    }

    private fun setObservers() {
        // Stored-user flow: every Success recomputes the login state and rebuilds the menu and
        // content pane.
        userProfileViewModel.getUserStateFlow().onEach { apiResponseStatus ->
            when (apiResponseStatus) {
                is ApiResponseStatus.Error -> {
                    apiResponseStatus.message.showError()
                }
                is ApiResponseStatus.Loading ->
                    showLoading()

                is ApiResponseStatus.Success -> {
                    // Example: token null or "" gives false and the Sign in menu, while any
                    // non-empty token gives the signed-in menu.
                    mIsUserLoggedIn = !apiResponseStatus.responseValue.token.isNullOrEmpty()
                    user = apiResponseStatus.responseValue
                    // The profile fetch feeds getUserDataFlow, handled in
                    // setUserStateFlowObserver.
                    apiResponseStatus.responseValue.token?.let { userProfileViewModel.getUserProfile(it) }
                    getProfileMenus()
                }
            }
        }.launchIn(lifecycleScope)

        // LiveData observed with viewLifecycleOwner, so it stops with the view, unlike the flows
        // launched on the fragment's lifecycleScope.
        userProfileViewModel.signOutApiStateFlow.observe(viewLifecycleOwner) { apiResponseStatus ->
            when (apiResponseStatus) {
                is ApiResponseStatus.Error -> {
                    // Exact string comparison; an error with this message is handled the same way
                    // as Success, clearing the stored user and sending the sign-out beacon.
                    if (apiResponseStatus.message == "Too many follow-up requests: 21") {
                        userProfileViewModel.clearUserFromDataStore()
                        signOutAdobeAnalytics()
                    } else {
                        apiResponseStatus.message.showError()
                    }
                }

                is ApiResponseStatus.Loading ->
                    showLoading()

                is ApiResponseStatus.Success -> {
                    userProfileViewModel.clearUserFromDataStore()
                    signOutAdobeAnalytics()
                }
            }
        }

        userProfileViewModel.getSignOutStateFlow().onEach { apiResponseStatus ->
            when (apiResponseStatus) {
                is ApiResponseStatus.Error ->
                    apiResponseStatus.message.showError()

                is ApiResponseStatus.Loading ->
                    showLoading()

                is ApiResponseStatus.Success -> {
                    // The result of createCommonWarningDialog is asserted non-null, so a null
                    // dialog throws here.
                    val signOutSuccessfulDialog = Utils.createCommonWarningDialog(
                        this,
                        CommonWarning.SIGNOUT_SUCCESSFUL,
                        requireContext(),
                    )!!
                    showCommonDialog(signOutSuccessfulDialog)
                    // Keep the success dialog on screen for a few seconds before leaving
                    lifecycleScope.launch {
                        delay(AppConstant.THREE_SECOND_DELAY)
                        signOutSuccessfulDialog.dismiss()
                        warningDialog?.dismiss()
                        onSignOutSuccess()
                    }
                    // These lines run right away, before the delayed block, so the menu switches
                    // to signed-out while the success dialog is still showing.
                    mIsUserLoggedIn = false
                    setProfileMenuView()
                    getProfileMenus()
                    // Requests a new meId with an empty argument; the answer reaches meIdObserver,
                    // which updates CommonAnalyticUtils.currentMeID.
                    userProfileViewModel.getMeId("")
                }
            }
        }.launchIn(lifecycleScope)

        // Available dismisses only mCommonWarningDialog, Unavailable replaces it with the
        // network-loss dialog, and Checking asks the view model to probe again, which is expected
        // to emit one of the other two.
        userProfileViewModel.getNetworkStatus().observe(viewLifecycleOwner) {
            when (it) {
                NetworkStatus.Available -> {
                    hideCommonDialog()
                }
                NetworkStatus.Unavailable -> {
                    showNetworkLossDialog()
                }
                NetworkStatus.Checking -> {
                    userProfileViewModel.checkNetwork()
                }
            }
        }

        // Collected on IO within the view's lifecycle scope, so it is cancelled when the view is
        // destroyed. The beacon reads adobeAnalyticPath and adobeUUID when the result arrives, not
        // when the request was made, so both fields must be assigned before each adobeAnalytics
        // call.
        userProfileViewModel.getAdobeAnalyticDataFlow().onEach { apiResponseStatus ->
            when (apiResponseStatus) {
                is ApiResponseStatus.Error -> {
                    Logger.d("UserProfileFragment", "apiResponseStatus Error")
                }
                is ApiResponseStatus.Loading -> {
                    Logger.d("UserProfileFragment", "apiResponseStatus Loading")
                }
                is ApiResponseStatus.Success -> {
                    apiResponseStatus.responseValue?.let {
                        AnalyticsUtil.AdobeAnalytics.fireBeacon(
                            it,
                            adobeAnalyticPath,
                            adobeAnalytics,
                            "page_analytics",
                            adobeUUID
                        )
                    }
                }
            }
        }.launchIn(CoroutineScope(viewLifecycleOwner.lifecycleScope.coroutineContext + dispatcherProvider.io()))
        // Registered last, so all result flows are subscribed before onViewCreated returns.
        meIdObserver()
    }

    /**
     * Shared by both sign-out outcomes in signOutApiStateFlow: the matching error message and
     * Success.
     */
    private fun signOutAdobeAnalytics() {
        adobeAnalyticPath = "/signout-success"
        adobeUUID = "cnatv_signout-success_uuid"
        userProfileViewModel.adobeAnalytics(adobeAnalyticPath, adobeUUID)
    }

    private fun meIdObserver() {
        userProfileViewModel.getMeIdDataFlow().onEach { apiResponseStatus ->
            when (apiResponseStatus) {
                is ApiResponseStatus.Error -> {
                    Logger.d(javaClass.simpleName, "Error : ${apiResponseStatus.message}")
                }
                is ApiResponseStatus.Loading -> {
                    Logger.d(javaClass.simpleName, "Loading : ${apiResponseStatus.string}")
                }
                is ApiResponseStatus.Success -> {
                    apiResponseStatus.responseValue?.let {
                        CommonAnalyticUtils.apply {
                            // Writes process-wide state in CommonAnalyticUtils that other screens
                            // read, not fragment state.
                            currentMeID = it.meid
                        }
                        Logger.d(javaClass.simpleName, "meIdDataFlow : ${it.meid}")
                    }
                }
            }
        }.launchIn(lifecycleScope)
    }

    private fun showLoading() {
        Logger.d(javaClass.name, "setObservers Loading")
    }

    private fun String?.showError() {
        Logger.d(javaClass.name, "setObservers error = $this")
    }

    /**
     * Rebuilds from scratch: logged in gives 8 rows (header, My Profile, My List, Sign out,
     * header, About, Privacy Policy, Terms & Conditions) and logged out gives 6 (header, Sign in,
     * header and the same 3 information rows). The titles must match the cases in onMenuSelected.
     */
    private fun getProfileMenus() {
        profileMenus.clear()
        menuAdapter.clear()
        profileMenus.add(ProfileMenu("My Account", "Header"))
        if (mIsUserLoggedIn) {
            profileMenus.add(ProfileMenu("My Profile", "Menu"))
            profileMenus.add(ProfileMenu("My List", "Menu"))
            profileMenus.add(ProfileMenu("Sign out", "Menu"))
        } else {
            profileMenus.add(ProfileMenu("Sign in", "Menu"))
        }
        profileMenus.add(ProfileMenu("Information", "Header"))
        profileMenus.add(ProfileMenu("About", "Menu"))
        profileMenus.add(ProfileMenu("Privacy Policy", "Menu"))
        profileMenus.add(ProfileMenu("Terms & Conditions", "Menu"))
        menuAdapter.addAll(0, profileMenus)
        // addAll already notifies the change; this extra notify covers the same range, 0 to 8 or 0
        // to 6.
        menuAdapter.notifyArrayItemRangeChanged(0, profileMenus.size)
        // The content pane is reset without a back stack entry, so Back does not return to the
        // previous pane.
        val fragment =
            if (mIsUserLoggedIn) MyProfileFragment.newInstance() else SignInOptionsFragment.newInstance()
                com.zennoren.cna.util.Utils.replaceFragmentWithoutBackstack(
                    binding.myProfileContentContainer.id,
                    fragment, childFragmentManager, false
                )
        binding.userProfileMenuList.requestFocus()
        // The 100 ms delay gives the rebuilt list time to bind rows before the stored My List view
        // is clicked.
        lifecycleScope.launch {
            delay(100)
            myListView?.performClick()
        }
    }

    /**
     * Makes a fresh ArrayObjectAdapter each time, so callers that change the login state (sign-out
     * success, cleaDataStoreListener) call this before getProfileMenus fills the new adapter.
     */
    private fun setProfileMenuView() {
        menuAdapter = ArrayObjectAdapter()
        val adapter = ItemBridgeAdapter()
        adapter.setAdapter(menuAdapter)
        adapter.setPresenter(
            SinglePresenterSelector(
                ProfileMenuPresenter(
                    this,
                    isMyLIST
                )
            )
        )
        binding.userProfileMenuList.adapter = adapter
    }

    companion object {

        /**
         * Creates a new instance of this fragment, storing [isMyList]
         * in its arguments.
         *
         * @return A new instance of fragment UserProfileFragment.
         */
        @JvmStatic
        fun newInstance(isMyList: Boolean = false) = UserProfileFragment().apply {
            // Stores the flag under the key that onViewCreated reads back.
            arguments = Bundle().apply {
                putBoolean("isMyList", isMyList)
            }
        }
    }

    /**
     * Matches the exact titles built in getProfileMenus; anything else, such as a header title,
     * falls to else and shows the pane for the current login state.
     */
    override fun onMenuSelected(menu: String) {
        when (menu) {
            "Sign out" -> {
                // Accepting this dialog reaches onAccepted with SIGN_OUT, rejecting reaches
                // onRejected; the drawable is asserted non-null.
                warningDialog = CommonWarningDialog(
                    this,
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.zennoren.R.drawable.ic_warning_grey
                    )!!,
                    getString(R.string.sign_out_from_meconnect),
                    getString(R.string.are_you_sure_you_want_to_sign_out),
                    getString(R.string.ok),
                    getString(com.zennoren.R.string.cancel_text),
                    true,
                    CommonWarning.SIGN_OUT
                )
                warningDialog?.show(
                    childFragmentManager,
                    CommonWarningDialog::class.java.name
                )
                // Sets a process-wide flag in CommonAnalyticUtils as soon as the confirmation is
                // shown, before the user answers.
                CommonAnalyticUtils.isSignOutFlow = true
            }
            "My Profile" -> {
                val fragment = MyProfileFragment.newInstance()
                com.zennoren.cna.util.Utils.replaceFragmentWithOnlyCommit(
                    binding.myProfileContentContainer.id,
                    fragment,
                    MyProfileFragment::class.java.simpleName,
                    childFragmentManager
                )
            }
            "My List" -> {
                val fragment = MyListBaseFragment.newInstance()
                com.zennoren.cna.util.Utils.replaceFragmentWithOnlyCommit(
                    binding.myProfileContentContainer.id,
                    fragment,
                    MyProfileFragment::class.java.simpleName,
                    childFragmentManager
                )
            }
            "About" -> {
                // The About body is an HTML string resource flattened to plain text, and it is
                // passed with a null link, unlike the other two information pages.
                val fragment = ProfileInformationFragment.newInstance(
                    menu, HtmlCompat.fromHtml(
                        getString(R.string.profile_about_us_body_text),
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    ).toString(), null
                )
                com.zennoren.cna.util.Utils.replaceFragmentWithOnlyCommit(
                    binding.myProfileContentContainer.id,
                    fragment,
                    ProfileInformationFragment::class.java.simpleName,
                    childFragmentManager
                )
                // Both fields are set before the request because the beacon reads them when the
                // result arrives.
                adobeUUID = "cnatv_aboutus_uuid"
                adobeAnalyticPath = "/about-us"
                userProfileViewModel.adobeAnalytics(
                    adobeAnalyticPath,
                    adobeUUID
                )
            }
            "Privacy Policy" -> {
                val privacyPolicyText = getString(R.string.privacy_policy)
                val fragment = ProfileInformationFragment.newInstance(
                    menu,
                    privacyPolicyText,
                    getString(R.string.privacy_policy_link)
                )
                com.zennoren.cna.util.Utils.replaceFragmentWithOnlyCommit(
                    binding.myProfileContentContainer.id,
                    fragment,
                    ProfileInformationFragment::class.java.simpleName,
                    childFragmentManager
                )
                adobeUUID = "cnatv_privacy-policy_uuid"
                adobeAnalyticPath = "/privacy-policy"
                userProfileViewModel.adobeAnalytics(
                    adobeAnalyticPath,
                    adobeUUID
                )
            }
            "Terms & Conditions" -> {
                val privacyPolicyText = getString(R.string.terms_and_conditions)
                val fragment = ProfileInformationFragment.newInstance(
                    menu,
                    privacyPolicyText,
                    getString(R.string.terms_and_conditions_link)
                )
                com.zennoren.cna.util.Utils.replaceFragmentWithOnlyCommit(
                    binding.myProfileContentContainer.id,
                    fragment,
                    ProfileInformationFragment::class.java.simpleName,
                    childFragmentManager
                )
                adobeUUID = "cnatv_terms-and-condition_uuid"
                adobeAnalyticPath = "/terms-conditions"
                userProfileViewModel.adobeAnalytics(
                    adobeAnalyticPath,
                    adobeUUID
                )
            }
            "Sign in" -> {
                val fragment = SignInOptionsFragment.newInstance()
                com.zennoren.cna.util.Utils.replaceFragmentWithOnlyCommit(
                    binding.myProfileContentContainer.id,
                    fragment,
                    SignInOptionsFragment::class.java.simpleName,
                    childFragmentManager
                )
            }
            else -> {
                val fragment =
                    if (mIsUserLoggedIn) MyProfileFragment.newInstance() else SignInOptionsFragment.newInstance()
                com.zennoren.cna.util.Utils.replaceFragmentWithOnlyCommit(
                    binding.myProfileContentContainer.id,
                    fragment,
                    fragment::class.java.simpleName,
                    childFragmentManager
                )
            }
        }
        // Runs after every branch, including Sign out, where the dialog is shown on top.
        binding.myProfileContentContainer.requestFocus()
    }

    override fun onMenuLeftKeyClick() {
        // Forwards to the host activity; if onAttach could not cast the context, the listener is
        // null and nothing happens.
        lifecycleScope.launch {
            userProfileMenuClickListeners?.onClickLeft()
        }
    }

    private fun onSignOutSuccess() {
        lifecycleScope.launch {
            userProfileMenuClickListeners?.onSignOutSuccess()
        }
    }
    override fun myListView(view: View) {
        // Kept so that getProfileMenus can click it after each menu rebuild.
        myListView = view
    }

    override fun onSignInClicked() {
        startActivity(Intent(requireActivity(), LoginActivity::class.java))
    }

    override fun onSignUpClicked() {
        startActivity(Intent(requireActivity(), SignUpActivity::class.java))
    }


    override fun onClickLeftKey() {
        // Returns focus from the content pane to the menu list.
        binding.userProfileMenuList.requestFocus()
    }

    /**
     * Codes 108 and 105 are honoured only while that common dialog is visible. Accepting the 107
     * sign-out confirmation starts sign-out once the fragment is resumed.
     */
    override fun onAccepted(dialogCode: Int?) {
        // The first match wins. ACCOUNT_DELETED clears the stored user and opens sign-up, and
        // UNABLE_TO_SIGNIN clears it and opens login. SIGN_OUT waits for the resumed state before
        // calling signOut, whose results come back through the sign-out observers in setObservers.
        when {
            mCommonWarningDialog?.isVisible == true && dialogCode == CommonWarning.ACCOUNT_DELETED -> {
                userProfileViewModel.clearUserFromDataStore()
                mCommonWarningDialog?.dismiss()
                onSignUpClicked()
            }

            mCommonWarningDialog?.isVisible == true && dialogCode == CommonWarning.UNABLE_TO_SIGNIN -> {
                userProfileViewModel.clearUserFromDataStore()
                onSignInClicked()
                mCommonWarningDialog?.dismiss()
            }
            dialogCode == CommonWarning.SIGN_OUT -> {
                lifecycleScope.launchWhenResumed {
                    userProfileViewModel.signOut()
                }
            }
        }
    }

    override fun onRejected(dialogCode: Int?) {
        // Rejecting the network-loss dialog exits the app rather than dismissing it; both sign-in
        // failure dialogs end in a full local sign-out.
        when (dialogCode) {
            CommonWarning.SIGN_OUT -> {
                warningDialog?.dismiss()
                binding.userProfileMenuList.requestFocus()
            }
            CommonWarning.NETWORK_LOSS -> {
                Utils.exitApp(requireActivity())
            }
            CommonWarning.UNABLE_TO_SIGNIN,
            CommonWarning.ACCOUNT_DELETED -> {
                clearDataAndSignOut()
            }
        }
    }

    /**
     * The stored user is cleared at once, while signOut is postponed until the fragment is
     * resumed.
     */
    private fun clearDataAndSignOut() {
        mCommonWarningDialog?.dismiss()
        lifecycleScope.launchWhenResumed {
            userProfileViewModel.signOut()
        }
        userProfileViewModel.clearUserFromDataStore()
    }

    /**
     * Only one common dialog at a time: any visible one is dismissed and the new one is stored so
     * that a later Available status can dismiss it.
     */
    private fun showNetworkLossDialog() {
        if (mCommonWarningDialog?.isVisible == true) {
            hideCommonDialog()
        }
        val dialog = Utils.createCommonWarningDialog(
            this,
            CommonWarning.NETWORK_LOSS,
            requireContext()
        )!!
        mCommonWarningDialog = dialog
        showCommonDialog(dialog)
        // Only the path is changed, so adobeUUID keeps whatever value the last page beacon set.
        adobeAnalyticPath = "/technical-issue"
        userProfileViewModel.adobeAnalytics(
            adobeAnalyticPath,
            adobeUUID
        )
    }

    private fun showCommonDialog(commonWarningDialog: CommonWarningDialog) {
        // isVisible implies isAdded, so in practice the dialog is shown whenever the fragment is
        // attached and is silently skipped otherwise.
        if (isVisible || isAdded) {
            Utils.showCommonDialog(childFragmentManager, commonWarningDialog)
        }
    }

    private fun hideCommonDialog() {
        // Dismisses only mCommonWarningDialog; the sign-out confirmation and success dialogs are
        // not affected.
        mCommonWarningDialog?.dismiss()
    }

    override fun cleaDataStoreListener() {
        // Same reset to the signed-out menu as the sign-out success path, without the dialog or
        // navigation.
        mIsUserLoggedIn = false
        setProfileMenuView()
        getProfileMenus()
    }

    override fun requestItemFocusListener() {
        binding.userProfileMenuList.requestFocus()
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause and resume lifecycle to the injected adobeAnalytics so its session
        // follows the fragment.
        adobeAnalytics.onPause()
    }

    override fun onResume() {
        super.onResume()
        adobeAnalytics.onResume(requireActivity().application)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement the interface, the cast throws, the exception is
            // printed and the listener stays null, so the host callbacks become no-ops.
            userProfileMenuClickListeners = context as UserProfileMenuClickListeners?
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the activity reference so that coroutines finishing after detach call nothing.
        userProfileMenuClickListeners = null
    }

    private fun handleProfileErrorState(error: String) {
        // Exact text match on the server error; any other 401 message shows no dialog.
        if (error == "Account Deleted") {
            showAccountDeletedDialog()
        } else if (error == "User has changed the password after last sign in") {
            showUnableToSignInDialog()
        }
    }

    private fun showAccountDeletedDialog() {
        if (mCommonWarningDialog?.isVisible == true) {
            hideCommonDialog()
        }
        // Stored before showing so that onAccepted's visibility check on mCommonWarningDialog
        // matches this dialog; a null result throws at the assertion below.
        mCommonWarningDialog = Utils.createCommonWarningDialog(
            this,
            CommonWarning.ACCOUNT_DELETED,
            requireContext()
        )
        showCommonDialog(mCommonWarningDialog!!)
    }

    private fun showUnableToSignInDialog() {
        if (mCommonWarningDialog?.isVisible == true) {
            hideCommonDialog()
        }
        // Same replace-then-show pattern as showAccountDeletedDialog, with the UNABLE_TO_SIGNIN
        // code that onAccepted and onRejected handle.
        mCommonWarningDialog = Utils.createCommonWarningDialog(
            this,
            CommonWarning.UNABLE_TO_SIGNIN,
            requireContext()
        )
        showCommonDialog(mCommonWarningDialog!!)
    }

}
