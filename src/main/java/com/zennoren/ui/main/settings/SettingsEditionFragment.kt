/*
 * Shows the settings screen where the user picks an edition from a list of radio buttons, and
 * passes the choice to a view model scoped to the activity. Loading starts when the fragment is
 * created. The view then watches two streams from the view model: one delivers the editions with
 * the current edition id and rebuilds the radio group, the other drives the refresh spinner and
 * error handling. Pull-to-refresh and the error retry both fetch again by the same path.
 */
package com.zennoren.ui.main.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.Menu
import com.zennoren.model.Resource.Companion.isError
import com.zennoren.model.Resource.Companion.isLoading
import com.zennoren.ui.BaseFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import app.binding.EditionOptionsBinding
import java.util.LinkedHashMap

@Instrumented
class SettingsEditionFragment : BaseFragment<EditionOptionsBinding>() {

    override fun getRecyclerViews(): List<RecyclerView>? = null

    /**
     * Scoped to the activity rather than this fragment, so its state stays alive when this screen
     * is popped.
     */
    val viewModel: SettingsEditionViewModel by activityViewModels { viewModelFactory }

    override fun createViewBinding(view: View): EditionOptionsBinding = EditionOptionsBinding.bind(view)

    @SuppressLint("InflateParams")
    fun createOptionButton(menu: Menu, editionId: String): RadioButton {
        // Inflated with no parent, so the layout's own params are not applied; they are set
        // explicitly below.
        val rb = LayoutInflater.from(context).inflate(R.layout.item_edition_option, null) as RadioButton
        // The tag keeps the whole Menu so the change listener can get the edition back from only
        // the checked view id.
        rb.tag = menu
        rb.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        rb.text = menu.title
        // Only a menu whose id equals editionId starts checked; if none match, the group shows
        // nothing selected.
        rb.isChecked = menu.id == editionId
        return rb
    }

    fun setEditionOptions(editions: List<Menu>, editionId: String) {
        viewBinding?.let { binding ->
            binding.rgEditionOptions.removeAllViews()
            // A RadioGroup reports a pre-checked child as a check change when it is added, so the
            // listener is removed first to keep the rebuild from calling selectEdition.
            binding.rgEditionOptions.setOnCheckedChangeListener(null)

            editions.forEach { menu ->
                binding.rgEditionOptions.addView(createOptionButton(menu, editionId))
            }

            // Attached only after the buttons are added, so it fires for user choices; a button
            // without a Menu tag is ignored.
            binding.rgEditionOptions.setOnCheckedChangeListener { group, checkedId ->
                val radioButton: RadioButton? = group.findViewById(checkedId)

                (radioButton?.tag as? Menu)?.also { menu ->
                    viewModel.selectEdition(
                        id = menu.id,
                        alias = menu.alias,
                        isLocalEdition = menu.isLocalEdition,
                        division = menu.division,
                        attributesClass = menu.attributesClass,
                        addSectionLandingId = menu.addSectionLandingId
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Load the editions once the fragment has reached the CREATED state
        lifecycleScope.launchWhenCreated {
            refreshEditions()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_settings_edition, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsManager.trackPage(SectionEvent("", "", null, "/settings/edition", "cna", LinkedHashMap()))
        viewBinding?.run {
            toolbar.tvName.text = getString(R.string.edition)
            toolbar.ivBack.setOnClickListener { findNavController().popBackStack() }
            swipeRefreshLayout.setOnRefreshListener { refreshEditions() }
        }

        val model = viewModel

        // Each update is a pair of the list and the selected id, and it replaces every button.
        model.editions.observe(viewLifecycleOwner) { (editions, editionId) ->
            setEditionOptions(editions, editionId)
        }

        model.result.observe(viewLifecycleOwner) { result ->
            viewBinding?.swipeRefreshLayout?.isRefreshing = result.isLoading()

            if (result.isError()) {
                // The retry action runs the same fetch as pull-to-refresh.
                onError(result.error, false) { refreshEditions() }
            }
        }
    }

    private fun refreshEditions() {
        viewModel.fetch()
    }

}
