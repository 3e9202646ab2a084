package com.zennoren.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.connectivity.ConnectivityMonitor
import app.dialogs.RetryDialog
import app.signin.DefaultSignInFragmentArgs
import app.util.baseUrlResId
import auth.LoggedInState
import com.zennoren.R
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.autho.AuthViewModel
import com.zennoren.ui.ageSignal.AgeSignalViewModel
import com.zennoren.di.BaseFragmentEntryPoint
import com.zennoren.ui.main.MainUiViewModel
import com.zennoren.ui.main.tab.games.GameViewModel
import dagger.hilt.android.EntryPointAccessors

/**
 * Base of the app's screens: the view model factory and analytics from the app component, the
 * view models shared with MainActivity, and the view binding that lives from onViewCreated to
 * onDestroyView.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var analyticsManager: AnalyticsManager

    // Scoped to the activity, so these are MainActivity's own instances.
    val mainUiViewModel: MainUiViewModel by activityViewModels { viewModelFactory }
    val mixPanelViewModel: MixPanelViewModel by activityViewModels { viewModelFactory }
    val authViewModel: AuthViewModel by activityViewModels { viewModelFactory }
    val authenticationViewModel: AuthenticationViewModel by activityViewModels { viewModelFactory }
    val homeDataViewModel: HomeDataViewModel by activityViewModels { viewModelFactory }
    val navigationViewModel: NavigationViewModel by activityViewModels { viewModelFactory }
    val bookmarkViewModel: BookmarkViewModel by activityViewModels { viewModelFactory }
    val gameViewModel: GameViewModel by activityViewModels { viewModelFactory }
    val ageSignalViewModel: AgeSignalViewModel by activityViewModels { viewModelFactory }

    lateinit var connectivityManager: ConnectivityMonitor

    /** Asks for the reader's age signal when online; MainActivity opens the age gate on a blocked answer. */
    fun checkAgeSignal() = AgeSignalCheck(this).invoke()

    var viewBinding: VB? = null

    /** The action to finish once the user has signed in, if any. */
    @set:JvmName("assignPendingAction")
    var pendingAction: PendingAction? = null

    var bookmarkEnabled = false

    /** Bookmarking needs a signed-in reader: pages call this whenever the sign-in state changes. */
    fun updateLoginState(loggedIn: Boolean) {
        bookmarkEnabled = loggedIn
    }

    val isLoggedIn: Boolean
        get() = authViewModel.getUserState().value is LoggedInState

    /** Opens the sign-in screen; [pendingAction] is finished once the reader has signed in. */
    fun requireLogin(pendingAction: PendingAction) {
        findNavController().navigate(R.id.openDefaultSignIn, DefaultSignInFragmentArgs(pendingAction).toBundle())
    }

    abstract fun createViewBinding(view: View): VB

    /** Lists whose adapters are released with the view, so they do not hold on to it. */
    abstract fun getRecyclerViews(): List<RecyclerView>?

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val injector = EntryPointAccessors.fromApplication(
            context.applicationContext,
            BaseFragmentEntryPoint::class.java
        )
        viewModelFactory = injector.viewModelFactory()
        analyticsManager = injector.analyticsManager()
        connectivityManager = injector.connectivityMonitor()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = createViewBinding(view)
    }

    /** Called while the view binding still exists, before the view goes. */
    open fun onDestroyBinding() {}

    /**
     * The address of [url] on [brand]'s site: a site path gets the site's base address, a full
     * address stays; a blank one gives null.
     */
    fun resolveBrandUrl(url: String, brand: String): String? = when {
        url.isBlank() -> null
        url.startsWith("http") -> url
        else -> getString(brand.baseUrlResId).trimEnd('/') + "/" + url.trimStart('/')
    }

    /** [resolveBrandUrl] for a link read as `link.resolveBrandUrl(brand)`. */
    @JvmName("resolveLinkBrandUrl")
    fun String.resolveBrandUrl(brand: String): String? = resolveBrandUrl(this, brand)

    override fun onDestroyView() {
        onDestroyBinding()
        getRecyclerViews()?.forEach { it.adapter = null }
        viewBinding = null
        super.onDestroyView()
    }

    /**
     * Offers a retry; closing the prompt without retrying goes back to the tabs when needGoHome.
     */
    fun onError(error: Throwable?, needGoHome: Boolean, errorAction: () -> Unit) {
        RetryDialog(requireContext(), errorAction) {
            if (needGoHome) {
                findNavController().popBackStack(R.id.mainFragment, false)
            }
        }.show()
    }
}
