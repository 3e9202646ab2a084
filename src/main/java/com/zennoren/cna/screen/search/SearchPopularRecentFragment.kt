/*
 * Shows two groups of search chips, recent and popular, built from LiveData held by an
 * activity-scoped SearchViewModel. Each chip is inflated from one item layout, added to a
 * constraint layout and its paired layout-flow view, and recorded in the view model so the next
 * emission can remove the old chips before adding new ones. Popular data goes through loading,
 * error and success states; an error opens a warning dialog whose accept button retries and whose
 * reject button exits the app. Tapping any chip notifies the parent fragment's
 * SelectedQueryListener and asks the view model for result-page analytics, which come back through
 * observeDetailsData and may fire a beacon.
 */
package com.zennoren.cna.screen.search

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.setTextBackgroundColor
import com.app.cna.common.extension.setTextColors
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.common.utils.Utils
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.R
import com.zennoren.cna.databinding.FragmentSearchPopularRecentBinding
import com.zennoren.cna.screen.search.entities.PopularSearchResponseItem
import com.zennoren.cna.screen.search.interfaces.SelectedQueryListener
import com.zennoren.cna.util.AnalyticsUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.app.cna.common.utils.CommonConstants.CommonWarning
import com.zennoren.cna.util.Constants.AppConstant

@AndroidEntryPoint
class SearchPopularRecentFragment : Hilt_SearchPopularRecentFragment(), CommonDialogClickInterface {
    /**
     * Factory with no arguments; the fragment reads all its data from the shared view model.
     */
    companion object {
        @JvmStatic
        fun newInstance() = SearchPopularRecentFragment()
    }

    /**
     * Kept so a dialog already showing can be hidden before a new one is created, and so reTryApi
     * can check whether it is visible.
     */
    private var mCommonWarningDialog: CommonWarningDialog? = null
    /**
     * Set in onCreateView; every access uses a safe call, so UI updates do nothing while it is
     * null.
     */
    var binding: FragmentSearchPopularRecentBinding? = null
    private var loader: ProgressBar? = null

    /**
     * Scoped to the activity, so its data and the stored chip lists outlive this fragment's view.
     */
    private val searchViewModel: SearchViewModel by activityViewModels()
    /**
     * Set in onAttach only when the parent fragment implements the interface, and cleared in
     * onDetach.
     */
    private var searchPopular: SelectedQueryListener? = null

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchPopularRecentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loader stays hidden until the popular search data reports Loading.
        loader = binding?.commonLoader?.progressBarView
        Utils.hideLoader(loader)

        // A non-empty list shows the recent section, removes the chips added on the previous
        // emission, and rebuilds them, so three items always give three chips, not an extra three
        // on each emission.
        searchViewModel.recentSearches.observe(viewLifecycleOwner) { recent ->
            if (isAdded) {

                if (!recent.isNullOrEmpty()) {
                    binding?.tvRecentSearches?.visible()
                    binding?.recentConstraint?.visible()
                    searchViewModel.getRecentViewList()?.forEach { view ->
                        binding?.recentConstraint?.removeView(view)
                    }
                    searchViewModel.clearRecentViewList()
                    setTopMargin(binding?.tvPopularSearches, AppConstant.POPULAR_TOP_MARGIN)
                    recent.forEach { recent ->
                        addTextView((recent))
                    }
                } else {
                    binding?.recentConstraint?.gone()
                    binding?.tvRecentSearches?.gone()
                    // Once the recent section is gone, the popular header's top margin drops to 0,
                    // and requestLayout makes the new margin take effect.
                    setTopMargin(binding?.tvPopularSearches, 0)
                    binding?.tvPopularSearches?.requestLayout()

                }
            }
        }

        observePoplarSearch()
        observeDetailsData()

    }

    /**
     * reTryApi calls this again after a failure, so the popular section can be reloaded.
     */
    private fun observePoplarSearch() {
        searchViewModel.getPopularSearchData().observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponseStatus.Error -> {
                    Log.d("SearchRowFragment", "Error : " + it.message)
                    // The dialog is shown first, and then the loader is hidden so it does not spin
                    // behind the dialog.
                    showApiFailDialog()
                    Utils.hideLoader(loader)
                }

                is ApiResponseStatus.Loading ->
                    Utils.showLoader(loader)

                is ApiResponseStatus.Success -> {
                    Utils.hideLoader(loader)

                    // Chips from the previous success are removed before the list is rebuilt, so
                    // they do not pile up.
                    searchViewModel.getPopularViewList()?.forEach { view ->
                        binding?.popularConstraint?.removeView(view)
                    }
                    searchViewModel.clearPopularViewList()
                    // A null list adds no chips, which leaves the popular section empty.
                    val searchList = it.responseValue as List<PopularSearchResponseItem>?
                    searchList?.forEach { search ->
                        addPopularView((search))
                    }
                }
            }
        }
    }

    private fun observeDetailsData() {

        searchViewModel.adobeAnalyticDataFlow.observe(viewLifecycleOwner) { adobeData ->
            when (adobeData) {

                is ApiResponseStatus.Error ->
                    Logger.d("SearchPopularRecentFragment", "Error : " + adobeData.message)

                is ApiResponseStatus.Loading ->
                    Logger.d("SearchPopularRecentFragment", "Loading : " + adobeData.string)


                is ApiResponseStatus.Success -> {
                    val adobeObject = adobeData.responseValue as AnalyticsPageViewResponse?
                    val path = adobeObject?.omniture?.mcsAepPagename
                    // The beacon fires only when the page name differs from
                    // CommonAnalyticUtils.previousPage; a null page name is compared as the text
                    // "null".
                    if (path.toString() != CommonAnalyticUtils.previousPage && adobeObject != null) {
                        AnalyticsUtil.AdobeAnalytics.fireBeacon(
                            adobeObject,
                            searchViewModel.adobePathStr,
                            adobeAnalytics,
                            "page_analytics",
                            searchViewModel.adobeUUIDStr
                        )
                    }
                }
            }

        }
    }

    /**
     * tv must be non-null and must have ConstraintLayout layout params, or the cast throws. This
     * method does not call requestLayout itself.
     */
    fun setTopMargin(tv: TextView?, value: Int) {
        val params = tv?.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = value
    }

    /**
     * Builds one recent-search chip. A tap on it goes through the same popularSearchClicked path
     * as a popular chip.
     */
    fun addTextView(item: PopularSearchResponseItem) {

        val inflater = LayoutInflater.from(context)
        // The parent is passed only so the layout can be inflated; the chip is not attached here,
        // and its layout params are replaced just below.
        val textView = inflater.inflate(R.layout.popular_item, requireView() as ViewGroup, false)
        val textTV = textView.findViewById<TextView>(R.id.tv_popular)
        textTV!!.text = item.name
        textView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        // A generated id keeps each chip distinct, because the layouts it is added to refer to
        // children by id.
        textView.id = View.generateViewId()
        textView.isFocusable = true
        textView.isFocusableInTouchMode = true
        textTV!!.setTextBackgroundColor(R.drawable.bg_circular_corner_background_black)

        // The chip is not attached yet, so its root view is the chip itself. Focus gives it a
        // light background with black text, and losing focus brings back the dark background with
        // white text.
        textView.rootView?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                textTV!!.setTextBackgroundColor(R.drawable.bg_circular_corner)
                textTV!!.setTextColors(R.color.black)
            } else {
                textTV!!.setTextBackgroundColor(R.drawable.bg_circular_corner_background_black)
                textTV!!.setTextColors(R.color.white)
            }
        }
        textView.setOnClickListener { popularSearchClicked(item) }
        // Returning false leaves every key event to the default handling.
        textView.setOnKeyListener(View.OnKeyListener { _, _, _ ->
            false
        })

        // The chip is recorded before it is added, so the next recent emission can find it and
        // remove it.
        searchViewModel.addRecentViewsInList(textView)
        binding?.recentConstraint?.addView(textView)
        binding?.recentLayoutFlow?.addView(textView)

    }

    /**
     * Same build as addTextView, but the chip goes into the popular containers and the view
     * model's popular list.
     */
    private fun addPopularView(item: PopularSearchResponseItem) {
        val inflater = LayoutInflater.from(context)
        val textView = inflater.inflate(R.layout.popular_item, requireView() as ViewGroup, false)
        val textTV = textView.findViewById<TextView>(R.id.tv_popular)
        textTV!!.text = item.name
        textView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        textView.id = View.generateViewId()
        textView.isFocusable = true
        textView.isFocusableInTouchMode = true
        textTV!!.setTextBackgroundColor(R.drawable.bg_circular_corner_background_black)
        textView.rootView?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                textTV!!.setTextBackgroundColor(R.drawable.bg_circular_corner)
                textTV!!.setTextColors(R.color.black)
            } else {
                textTV!!.setTextBackgroundColor(R.drawable.bg_circular_corner_background_black)
                textTV!!.setTextColors(R.color.white)
            }
        }
        textView.setOnClickListener { popularSearchClicked(item) }
        textView.setOnKeyListener(View.OnKeyListener { _, _, _ ->
            false
        })

        searchViewModel.addPopularViewsInList(textView)
        binding?.popularConstraint?.addView(textView)
        binding?.popularLayoutFlow?.addView(textView)

    }

    /**
     * The parent is always notified. Analytics state is set only when the name is non-null: the
     * keyword is stored, then the result-page path and UUID are set, and then the request is made.
     */
    private fun popularSearchClicked(item: PopularSearchResponseItem) {
        searchPopular?.onSelectedQueryItem(item)
        val url = item.name
        if (url != null) {
            CommonAnalyticUtils.keyWordFromSearchScreen = url
            //adobe
            searchViewModel.adobePathStr = "/search/result-page"
            searchViewModel.adobeUUIDStr = "cnatv_search-result_uuid"
            searchViewModel.adobeAnalytics(
                searchViewModel.adobePathStr,
                searchViewModel.adobeUUIDStr
            )

        }
    }

    /**
     * If the parent fragment is missing or does not implement the listener, the exception is
     * caught and logged, and searchPopular stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            searchPopular = parentFragment as SelectedQueryListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        searchPopular = null
    }

    /**
     * Show api failure dialog
     */
    private fun showApiFailDialog() {
        // A dialog that is already showing is hidden first, so repeated errors do not stack
        // dialogs.
        if (mCommonWarningDialog?.isVisible == true) {
            Utils.hideCommonDialog(mCommonWarningDialog)
        }
        mCommonWarningDialog = Utils.createCommonWarningDialog(
            this@SearchPopularRecentFragment,
            CommonWarning.API_FAIL,
            requireContext()
        )
        showCommonDialog(mCommonWarningDialog)
    }

    /**
     * Show common dialog fragment
     * @param commonWarningDialog: CommonWarningDialog
     */
    private fun showCommonDialog(commonWarningDialog: CommonWarningDialog?) {
        // The dialog is shown only while the fragment is attached to its host.
        if (isVisible || isAdded) {
            Utils.showCommonDialog(childFragmentManager, commonWarningDialog)
        }
    }

    /**
     * Accepted call back from dialog
     */
    override fun onAccepted(dialogCode: Int?) {
        reTryApi()
    }

    /**
     * Rejected button Action
     */
    override fun onRejected(dialogCode: Int?) {
        Utils.exitApp(requireActivity())
    }

    /**
     * Trigger reTryApi
     */
    private fun reTryApi() {

        // Without a network, the dialog stays open and nothing is retried.
        if (!Utils.isNetworkAvailable(context)) {
            return
        }

        // A dialog that is still visible is dismissed, and popular search observation starts
        // again.
        if (Utils.commonDialogIsVisible(mCommonWarningDialog)) {
            Utils.hideCommonDialog(mCommonWarningDialog)
            observePoplarSearch()
        }

    }


}
