/*
 * Renders a game section that either lists an item's games or shows an ad in their place,
 * collapsing the list to its first few games behind a show-more toggle. setupRecyclerView runs
 * before bind, so the adapter and click handlers are in place. bind registers an ad-state
 * listener, optionally starts a sponsorship ad load, then calls updateExpandState. That call
 * submits the visible games, animates the toggle bar and picks the ad or game layout. The
 * collapsed flag lives on the item, so it survives a rebind of the same item.
 */
package com.zennoren.ui.main.details.article

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.setPadding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.zennoren.R
import com.zennoren.content.model.AdsState
import com.zennoren.content.model.AdsStateChangeListener
import com.zennoren.content.model.Game
import com.zennoren.util.clearItemDecorations
import app.binding.GameSectionBinding
import app.display.GridSpacingDecoration
import app.display.SpacingConfig
import app.util.dpToPx
import app.util.dpToPxByDensity
import app.util.screenWidthDp

class GameCardPresenter(
    private val binding: GameSectionBinding,
    private val onGameClick: (Game) -> Unit
) {
    /**
     * Item being shown; the show-more click flips its isCollapsed flag, and bind swaps it out.
     */
    private var currentItem: ArticleDetailItem.GameItem? = null

    /** The listener this presenter last added to currentItem's advertisement. */
    private var adsListener: AdsStateChangeListener? = null

    /**
     * Built on first use, normally when setupRecyclerView attaches it, and kept across rebinds.
     */
    val adapter by lazy {
        GameCardsAdapter { game ->
            onGameClick(game)
        }
    }

    /**
     * Ad mode hides the dividers and title, shows the ad view, and frames the root with a border
     * and 16dp padding. showGameLayout undoes each of these.
     */
    private fun showAdLayout() {
        binding.apply {
            vTopDivider.visibility = View.GONE
            vBottomDivider.visibility = View.GONE
            tvTitle.visibility = View.GONE
            cnaAdsView.visibility = View.VISIBLE
            root.setBackgroundResource(R.drawable.bg_border_black)
            root.setPadding(root.context.dpToPxByDensity(16))
        }
    }

    private fun showGameLayout() {
        binding.apply {
            vTopDivider.visibility = View.VISIBLE
            vBottomDivider.visibility = View.VISIBLE
            tvTitle.visibility = View.VISIBLE
            cnaAdsView.visibility = View.GONE
            root.background = null
            root.setPadding(0)
        }
    }

    private fun collapseGames() {
        val transition = AutoTransition().apply {
            duration = 500
        }
        TransitionManager.beginDelayedTransition(binding.root, transition)

        // Collapsed: the show-more bar's bottom is tied to the list's bottom instead of sitting
        // below it, so it overlays the end of the list, with 40dp top padding. expandGames
        // reverses both constraints. The params are changed after beginDelayedTransition, so the
        // move is animated.
        val layoutParams = binding.flShowMore.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.apply {
            topToBottom = ConstraintLayout.LayoutParams.UNSET
            bottomToBottom = binding.rvGame.id
        }

        val dp40 = binding.flShowMore.resources.getDimensionPixelSize(R.dimen.dp_40)
        val dp16 = binding.flShowMore.resources.getDimensionPixelSize(R.dimen.dp_16)
        binding.flShowMore.setPadding(0, dp40, 0, dp16)

        // The arrow goes back to 0 degrees when collapsed and turns to 180 on expand, over the
        // same 500 ms.
        binding.ivExpandCollapse.animate()
            .rotation(0f)
            .setDuration(transition.duration)
            .start()
    }

    private fun expandGames() {
        val transition = AutoTransition().apply {
            duration = 500
        }
        TransitionManager.beginDelayedTransition(binding.root, transition)

        val layoutParams = binding.flShowMore.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.apply {
            topToBottom = binding.rvGame.id
            bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        }

        binding.ivExpandCollapse.animate()
            .rotation(180f)
            .setDuration(transition.duration)
            .start()

        val dpValue16 = binding.flShowMore.resources.getDimensionPixelSize(R.dimen.dp_16)
        binding.flShowMore.setPadding(0, dpValue16, 0, 0)
    }

    private fun updateExpandState() {
        val item = currentItem ?: return

        val transition = AutoTransition().apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }
        TransitionManager.beginDelayedTransition(binding.root, transition)

        // Collapsed shows only getGameColumns() games. With 7 games on a 600dp screen that is
        // take(2); on an 820dp screen it is take(4). take returns every game when there are fewer.
        val showMoreText = if (item.isCollapsed) {
            adapter.submitList(item.games.take(getGameColumns()))
            collapseGames()
            R.string.show_more
        } else {
            adapter.submitList(item.games)
            expandGames()
            R.string.show_less
        }
        binding.tvShowMore.setText(showMoreText)

        // Runs after the expand or collapse so the layout choice is applied last. Only ADS_LOADED
        // picks the ad layout; any other state restores the game layout.
        if (item.advertisement.adsState == AdsState.ADS_LOADED) showAdLayout() else showGameLayout()
    }

    fun bind(item: ArticleDetailItem.GameItem) {
        // Removes the listener added for the previous item, so its advertisement stops calling
        // into this presenter once a different item is bound.
        adsListener?.let { old -> currentItem?.let { it.advertisement.onAdsStateChangedList.remove(old) } }
        currentItem = item

        // The lambda captures this item, so a late callback writes to the advertisement it came
        // from.
        adsListener = AdsStateChangeListener { onAdsStateChanged(item, it) }
        item.advertisement.onAdsStateChangedList.add(adsListener!!)

        // This visibility is not final. updateExpandState at the end of bind sets cnaAdsView
        // again, which leaves it hidden unless the state is already ADS_LOADED or a loaded
        // callback arrives later.
        if (item.isSponsorshipEnabled) {
            binding.cnaAdsView.visibility = View.VISIBLE
            val ad = item.advertisement
            binding.cnaAdsView.setCustomParam(ad.customParam)
            binding.cnaAdsView.loadAd(
                advertisement = ad,
                label = item.label,
                labelDisplay = item.isLabelDisplay,
                isTopBorder = item.isShowTopBorder,
                isBottomBorder = item.isShowBottomBorder,
                keywordsCheck = item.isLb1Ad,
                showAd = item.isShowAds
            )
        } else {
            binding.cnaAdsView.visibility = View.GONE
        }
        // Picks the longest landing description among the games. A null counts as length -1, so
        // any non-null text wins, and an empty list or all-null values give an empty string. For
        // "ab", null and "abcd" the result is "abcd". The title line below works the same way.
        adapter.articleUrl = (item.games.maxByOrNull { it.getGameLandingDesc()?.length ?: -1 }?.getGameLandingDesc() ?: "")
        adapter.articleTitle = (item.games.maxByOrNull { it.getGameLandingTitle()?.length ?: -1 }?.getGameLandingTitle() ?: "")

        updateExpandState()
    }

    private fun onAdsStateChanged(item: ArticleDetailItem.GameItem, adsState: AdsState) {
        // A loaded state switches to the ad layout, and nothing here switches back. A later state
        // only updates the stored value, which the next updateExpandState reads.
        if (adsState.isLoaded()) {
            showAdLayout()
        }
        if (adsState != item.advertisement.adsState) {
            item.advertisement.adsState = adsState
        }
    }

    /**
     * Games shown while collapsed: 4 on a wide screen, which is two rows of the 2-column grid,
     * else 2 rows of the linear list.
     */
    fun getGameColumns(): Int = if (isWideScreen()) 4 else 2

    fun setupRecyclerView() {
        val context = binding.root.context
        val layoutManager = if (isWideScreen()) GridLayoutManager(context, 2) else LinearLayoutManager(context)
        // Cleared first because this runs again on each refresh; without it, spacing decorations
        // would pile up.
        binding.rvGame.clearItemDecorations()
        if (isWideScreen()) {
            binding.rvGame.addItemDecoration(
                GridSpacingDecoration(
                    spanCount = 2,
                    spacing = SpacingConfig(context.dpToPx(16), context.dpToPx(16))
                )
            )
        }
        binding.rvGame.layoutManager = layoutManager
        binding.rvGame.adapter = adapter

        // No item animations, so the list change on each toggle appears at once and only the
        // layout transition animates.
        binding.rvGame.itemAnimator = null

        binding.llShowMore.setOnClickListener {
            // Flips the flag on the item model rather than in the presenter, so the choice
            // persists if the same item is bound again.
            currentItem?.apply { isCollapsed = !isCollapsed }
            updateExpandState()
        }
        // Setting a listener makes the bar clickable, so taps on it are consumed instead of
        // reaching the list it overlaps when collapsed.
        binding.flShowMore.setOnClickListener {
            // intentionally does nothing
        }
    }

    /**
     * Width in dp is read at call time unless passed in. 820 and above counts as wide, so 819
     * gives the linear list and 2 collapsed games.
     */
    fun isWideScreen(width: Int = screenWidthDp): Boolean {
        return width >= 820
    }
}
