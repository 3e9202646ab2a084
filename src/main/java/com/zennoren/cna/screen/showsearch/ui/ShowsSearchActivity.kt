/*
 * Hosts show search. On creation it starts the search fetch and renders each emission of
 * searchShows through ShowsSearchLive, then picks a mode from the "tid" intent extra. With no tid,
 * or an empty one, it adds ShowsSearchFragment to the container and hides the shared loader. With
 * a tid it observes showDetails, renders each value through ShowLive and requests details for that
 * tid. It also answers DialogListener callbacks, acting only on code 101 to open system settings
 * or close the app.
 */
package com.zennoren.cna.screen.showsearch.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData

import com.zennoren.cna.base.BaseActivity

import dagger.hilt.android.AndroidEntryPoint

import com.zennoren.cna.databinding.ActivityShowsSearchBinding

import androidx.fragment.app.DialogFragment
import dialogs.DialogListener

import androidx.core.view.isVisible
import androidx.core.view.isGone

import kotlin.system.exitProcess

import search.SearchViewModel

import show.ShowViewModel


@AndroidEntryPoint
class ShowsSearchActivity : Hilt_ShowsSearchActivity(), DialogListener{

    private val searchViewModel : SearchViewModel by viewModels()
    private lateinit var binding: ActivityShowsSearchBinding
    private val showViewModel : ShowViewModel by viewModels()
    private var tid : String?= null
    private var dialog: DialogFragment?= null

    companion object{
        const val initialCode=0
    }
    /**
     * Only code 101 is handled; null or any other code does nothing.
     */
    override fun onSettingsRequested(code: Int?) {
        when (code) {
            101 -> {
                val intent = Intent(Settings.ACTION_SETTINGS)
                startActivity(intent)
            }
        }
    }

    /**
     * finishAffinity closes every activity in this task before exitProcess ends the process.
     */
    override fun onExitRequested(code: Int?) {
        when (code) {
            101 -> {
                finishAffinity()
                exitProcess(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = ActivityShowsSearchBinding.inflate(layoutInflater)
        binding = view
        // The fetch starts before the observer is attached; the LiveData built from the flow
        // delivers values only while this activity is at least started.
        searchViewModel.fetchGetShows()
        searchViewModel.searchShows.asLiveData().observe(this, Observer {
            ShowsSearchLive(it, this@ShowsSearchActivity).apply { render() }
        })
        setContentView(binding.root)

        // Show loader while fetching content initially
        val progressBarView = binding.commonLoader.progressBarView
        if (progressBarView != null && progressBarView.visibility == View.GONE) {
            progressBarView.isVisible = true
        }

        tid = intent.extras?.getString("tid")
        if(tid==null || tid.equals(""))
        {
            // In list mode the fragment drives its own content, so the loader shown above is
            // hidden at once.
            val containerId = binding.fragmentContainer.id
            // Create fragment manually
            val fragment = ShowsSearchFragment.newInstance()

            val fragmentManager = supportFragmentManager
            fragmentManager.beginTransaction().apply {
                add(containerId, fragment, "showsSearchFragment")
                commit()
            }

            //Hide Loader
            val loaderView = binding.commonLoader.progressBarView
            if (loaderView != null && loaderView.visibility == View.VISIBLE) {
                loaderView.isGone = true
            }
        }
        else
        {
            // The observer is registered before the request so the result of getShowDetails
            // reaches ShowLive.
            showViewModel.showDetails.observe(this, Observer { value ->
                ShowLive(value,this,null).apply { render() }

            })

            // tid is a mutable property, so let is needed to pass it as non-null.
            tid?.let { showViewModel.getShowDetails(it) }
        }
    }

    fun dismissDialog(){
        val dialog = dialog
        // Dismissal happens only while the dialog is attached, and any exception it throws is
        // caught and ignored.
        try {
            if (dialog != null && dialog.isAdded){
                dialog.dismiss()
            }
        } catch (e:Exception){

        }
    }

}
