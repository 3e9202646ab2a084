/*
 * Shows a progress card that lists menu components and how many of their shorts the user has
 * already read, with a header message that depends on whether everything is read. bindItem stores
 * the ShortFormState and rebuilds the list. updateSwipedShorts rebuilds it from a new set of read
 * shorts against that stored state, so it does nothing until bindItem has run. createComponents
 * returns both the adapter items and the all-read flag, and as a side effect it records read
 * shorts that belong to no shown component.
 */
package com.zennoren.ui.main.short_forms.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ShortFormBinding2
import app.pelvato.ShortFormAdapter
import app.pelvato.ShortFormProgressCardAdapter
import app.pelvato.items.ComponentProgressCardGridItem
import app.pelvato.items.ComponentProgressCardItem
import app.pelvato.items.ComponentProgressCardListItem
import app.pelvato.items.ShortFormProgressItem
import app.pelvato.items.ShortFormState
import app.util.bindTopInsetMargin
import com.zennoren.R
import com.zennoren.content.db.entity.ComponentType
import com.zennoren.content.db.entity.ShortsEntity
import com.zennoren.short_forms.models.ShortFormMenuComponent
import com.zennoren.util.addDividerDrawable

class ProgressCardViewHolder(
    view: View,
    listener: ShortFormAdapter.ItemInteractionListener?,
) : ShortFormViewHolder(view) {

    private val binding: ShortFormBinding2 = ShortFormBinding2.bind(view)
    /**
     * Last bound state. It stays null until bindItem runs, and while it is null updateSwipedShorts
     * and updateHeaderText return early.
     */
    private var state: ShortFormState? = null
    /**
     * Swiped shorts whose IDs belong to no listed component. Every createComponents call assigns
     * it, and reading it before the first call throws.
     */
    lateinit var expiredShortsEntities: List<ShortsEntity>
        private set
    /**
     * Menu selections inside the card go to the holder's listener as category clicks; with a null
     * listener they are dropped.
     */
    private val adapter: ShortFormProgressCardAdapter = ShortFormProgressCardAdapter(object : ShortFormProgressCardAdapter.ProgressCardListener {
        override fun onMenuItemSelected(shortFormComponent: ShortFormMenuComponent) {
            listener?.onCategoryClick(shortFormComponent)
        }
    })

    init {
        binding.run {
            progressList.addDividerDrawable(R.drawable.transparent_divider_vertical_tinny, 1)
            progressList.adapter = adapter
            back.bindTopInsetMargin()
            // The back view reports a retry to the listener, not a back action.
            back.setOnClickListener { listener?.onRetryClicked() }
        }
    }

    fun updateSwipedShorts(swipedShorts: List<ShortsEntity>, selectedUuid: String?) {
        val state = state ?: return
        val (items, allRead) = createComponents(state.menuComponents, swipedShorts, selectedUuid)
        adapter.submitList(items)
        updateHeaderText(allRead)
    }

    /**
     * The all-read message is the same whether or not the state is filtered. Otherwise the
     * filtered state asks the user to pick a category among the unread ones, and the unfiltered
     * state also invites swiping on. The up arrow shows only when the state is unfiltered and not
     * everything is read; passing null removes it.
     */
    fun updateHeaderText(allRead: Boolean) {
        val state = state ?: return

        binding.swipeMessage.text = if (state.isFiltered) {
            if (allRead) {
                itemView.context.getString(R.string.short_all_stories_read)
            } else {
                itemView.context.getString(R.string.short_unread_and_choose_category)
            }
        } else {
            if (allRead) {
                itemView.context.getString(R.string.short_all_stories_read)
            } else {
                itemView.context.getString(R.string.short_choose_category_or_swipe_next)
            }
        }

        val drawableUp = if (state.isFiltered || allRead) {
            null
        } else {
            androidx.core.content.res.ResourcesCompat.getDrawable(itemView.context.resources, R.drawable.ic_arrow_up_grey, null)
        }

        binding.swipeMessage.setCompoundDrawablesWithIntrinsicBounds(null, drawableUp, null, null)
    }

    override fun bindItem(item: ShortFormState) {
        binding.shortFormRoot.applyDimensionRatio(item.isPortrait)
        state = item

        val (items, allRead) = createComponents(item.menuComponents, item.shorts)
        adapter.submitList(items)
        updateHeaderText(allRead)
    }

    /**
     * Example: component A has shorts 1 and 2, B has 3, and the swiped shorts are 1, 3 and 9. A
     * gets read short 1 and B gets 3, expiredShortsEntities holds 9, and the flag is false because
     * 2 is unread. With no listed components the flag is true.
     */
    fun createComponents(
        components: List<ShortFormMenuComponent>,
        swipedShorts: List<ShortsEntity>,
        swipedUuid: String? = ""
    ): Pair<List<ShortFormProgressItem>, Boolean> {
        val excludeShorts = mutableListOf<String?>()
        val swipedIds = swipedShorts.map { it.id }
        // components of type 63 are left out of the progress card
        val components = components.filter { it.type != ComponentType.SHORT_FORM_ARTICLE }.map { component ->
            val pelvaTo = component.pelvaTo?.map { it.id } ?: emptyList() // IDs of the component's shorts
            val shortsIds = pelvaTo intersect swipedIds.toSet() // shorts in component that are read
            val shorts = component.pelvaTo?.filter { shortsIds.contains(it.id) } ?: emptyList() // read shorts in component
            excludeShorts.addAll(pelvaTo)
            // A component counts as just finished only when its uuid matches and the whole swiped
            // list has as many entries as the component has shorts.
            val isSwiped = component.uuid == swipedUuid && swipedShorts.size == pelvaTo.size
            ComponentProgressCardItem(component.copy(swipedNow = isSwiped, swipedShortForm = shorts))
        }

        // The pair's second value is true only when every short of the listed components appears
        // among the swiped IDs.
        return ArrayList<ShortFormProgressItem>().apply {
            // With exactly three components the trailing list item is still added, holding an
            // empty list.
            if (components.size >= 3) {
                addAll(components.subList(0, 3)) // add first 3 items
                add(ComponentProgressCardListItem(components.subList(3, components.size).map { ComponentProgressCardGridItem(it.component) })) // add the rest as a single list item
            } else {
                addAll(components)
            }

            // excludeShorts holds every short ID of the listed components, so any swiped ID
            // outside it counts as expired.
            val expiredIds = swipedIds subtract excludeShorts.toSet()
            expiredShortsEntities = swipedShorts.filter { expiredIds.contains(it.id) }
        } to (excludeShorts subtract swipedIds.toSet()).isEmpty()
    }

    companion object {
        fun create(parent: ViewGroup, listener: ShortFormAdapter.ItemInteractionListener?): ShortFormViewHolder =
            ProgressCardViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_short_form_progress_card, parent, false),
                listener
            )
    }
}
