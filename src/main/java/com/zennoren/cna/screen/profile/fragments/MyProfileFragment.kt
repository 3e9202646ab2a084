/*
 * Shows the signed-in user's full name and reports a profile page view to analytics. Both inputs
 * come from MyProfileViewModel. onCreate requests the analytics data. onViewCreated registers the
 * two flow collectors before asking for the user from the data store. userStateFlow drives the
 * loader and the name label. adobeAnalyticDataFlow fires a beacon unless its page name matches
 * CommonAnalyticUtils.previousPage. onResume and onPause pass the lifecycle on to the injected
 * adobeAnalytics.
 */
package com.zennoren.cna.screen.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.data.User
import com.app.cna.common.extension.hide
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.common.utils.Utils
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.databinding.FragmentMyProfileBinding
import com.zennoren.cna.screen.profile.viewmodel.MyProfileViewModel
import com.zennoren.cna.util.AnalyticsUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class MyProfileFragment : Hilt_MyProfileFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = MyProfileFragment()
    }

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    private var _uiStateJob: Job? = null

    private val myProfileViewModel: MyProfileViewModel by viewModels()

    lateinit var binding: FragmentMyProfileBinding

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is requested before any view exists, but its result is only handled by the
        // adobeAnalyticDataFlow collector that onViewCreated starts; the path and uuid match those
        // passed to fireBeacon below.
        myProfileViewModel.adobeAnalytics("/profile", "cnatv_my-profile_uuid")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentMyProfileBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        // Called after setObservers, so the Loading and Success states it produces reach
        // collectors that are already registered.
        myProfileViewModel.getUserFromDataStore()
    }

    private fun setObservers() {
        // The job is kept so onDestroyView can cancel it; launchWhenStarted also pauses collection while
        // the fragment is below STARTED.
        _uiStateJob = lifecycleScope.launchWhenStarted {
            // collectLatest would cancel a running block when a newer status arrives, but these
            // branches never suspend, so each one completes.
            myProfileViewModel.userStateFlow.collectLatest { status ->
                when (status) {
                    is ApiResponseStatus.Error -> {
                        // Errors are logged and the loader is hidden; the rest of the screen keeps
                        // whatever state it last had.
                        Logger.d(this::class.java.name, "setObservers Loading")
                        Utils.hideLoader(binding.commonLoader.progressBarView)
                    }
                    is ApiResponseStatus.Loading -> {
                        // The profile name stays hidden while loading, so no empty profile name shows
                        // behind the loader.
                        Utils.showLoader(binding.commonLoader.progressBarView)
                        binding.tvProfileName.hide()
                    }
                    is ApiResponseStatus.Success -> {
                        // The name is set before root and label are made visible, so the label
                        // never shows stale text.
                        setProfileDetails(status.responseValue)
                        binding.root.visible()
                        binding.tvProfileName.visible()
                        Utils.hideLoader(binding.commonLoader.progressBarView)
                    }
                }
            }
        }
        // onEach sits upstream of flowOn, so the when block and fireBeacon run on the io
        // dispatcher. Collection ends with the view lifecycle scope, so this job needs no manual
        // cancel.
        myProfileViewModel.adobeAnalyticDataFlow.onEach { status ->
            when (status) {
                is ApiResponseStatus.Error -> {
                    Logger.d("MyProfileFragment", "Error : ${status.message}")
                }
                is ApiResponseStatus.Loading -> {
                    Logger.d("MyProfileFragment", "Loading : ${status.string}")
                }
                is ApiResponseStatus.Success -> {
                    val response = status.responseValue
                    // With a null response the left side becomes the string "null"; if that
                    // differs from previousPage, response?.let still skips the beacon.
                    if (response?.omniture?.mcsAepPagename.toString() != CommonAnalyticUtils.previousPage) {
                        response?.let {
                            AnalyticsUtil.AdobeAnalytics.fireBeacon(
                                response,
                                "/profile",adobeAnalytics,
                                "page_analytics",
                                "cnatv_my-profile_uuid"
                            )
                        }
                    }
                }
            }
        }.flowOn(dispatcherProvider.io()).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    internal fun setProfileDetails(user: User) {
        // For firstName "Ana" and lastName "Lee" the label reads "Ana Lee".
        binding.tvProfileName.text = user.firstName + " " + user.lastName
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // launchWhenStarted runs in the fragment's lifecycleScope, which outlives the view;
        // without this cancel, the collector would keep writing to a destroyed binding.
        _uiStateJob?.cancel()
    }

    override fun onPause() {
        super.onPause()
        adobeAnalytics.onPause()
    }

    override fun onResume() {
        super.onResume()
        val application = requireActivity().application
        // requireActivity throws if the fragment is not attached.
        adobeAnalytics.onResume(application)
    }
}
