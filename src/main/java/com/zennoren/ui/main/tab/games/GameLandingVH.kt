/*
 * Turns each kind of games landing item into a bound row. The abstract base gives every kind of
 * item an empty bind method, and each nested holder overrides only the one for its own item. Each
 * holder has a companion `create` that inflates its layout, and `CREATORS` maps view type ints to
 * these factories so an adapter can build holders by type. Clicks are never handled here: they are
 * forwarded to the shared `OnGameItemClickListener`. The card list holder nests a second
 * `GameLandingAdapter` on that same listener, so taps on its inner cards reach the same callbacks.
 */
package com.zennoren.ui.main.tab.games

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CtaBinding
import app.binding.CtaTitleBinding
import app.binding.GameCardBinding
import app.binding.GameCardListBinding
import app.binding.GameTypeBinding
import app.binding.LeaderAdBinding
import app.gameentry.GridSpacingItemDecoration
import app.ui.StoryViewHolder
import app.util.getDeviceType
import app.util.inflateView
import app.util.isTablet
import app.util.resolveThemeAttr
import app.util.setMargins2
import app.util.setTextOrGone
import com.zennoren.R

/**
 * Because the bind methods default to empty bodies, a caller can invoke any of them on any holder,
 * and only the subclass that matches the item reacts.
 */
abstract class GameLandingVH(view: View) : StoryViewHolder(view) {

    open fun bindAd(item: GameLandingItem.GameAdItem) {
    }

    open fun bindHeader(item: GameLandingItem.GameHeaderSectionItem) {
    }

    open fun bindSignIn(item: GameLandingItem.GameSignInItem) {
    }

    open fun bindCard(item: GameLandingItem.GameCardItem) {
    }

    open fun bindCardList(item: GameLandingItem.GameCardListItem) {
    }

    open fun bindGameType(item: GameLandingItem.GameTypeItem) {
    }

    class LeaderAdViewHolder(
        view: View,
        private val itemClickListener: GameLandingAdapter.OnGameItemClickListener
    ) : GameLandingVH(view) {
        private val binding = LeaderAdBinding.bind(view)
        /**
         * The layout's original background is captured once, at construction. A recycled holder
         * that showed a sponsor ad was recoloured by `setBackgroundColor`, so a later non-sponsor
         * bind rebuilds a fresh drawable from this state to restore it.
         */
        private val defaultBackground = binding.cnaAdsView.background?.constantState

        override fun bindAd(item: GameLandingItem.GameAdItem) {
            // Only the first ad for this device is shown. A null list, or one without it, loads nothing.
            val advertisement = item.ads?.firstOrNull { it.device == binding.root.context.getDeviceType() }
            // Sponsor ads get an empty label. Other ads use `item.label`, or fall back to the
            // advertisement string resource when it is null, so a non-sponsor item with no label
            // shows that string.
            val label =
                if (item.isSponsorAd) "" else item.label ?: binding.root.context.getString(R.string.advertisement)
            // The theme background colour applies only to sponsor ads. Null here selects the
            // restore branch below.
            val bgColor = if (item.isSponsorAd) itemView.resolveThemeAttr(android.R.attr.colorBackground) else null
            advertisement?.let {
                // The ad load and the background change are wrapped in a lambda given to the
                // listener, and this method never runs it itself. If no ad matches the device, the
                // listener is not called at all.
                itemClickListener.onAdLoadRequested {
                    binding.cnaAdsView.loadAd(
                        advertisement = it,
                        label = label,
                        labelDisplay = if (item.isSponsorAd) false else item.labelDisplay,
                        isTopBorder = item.showTopDivider,
                        isBottomBorder = if (item.isSponsorAd) false else item.showBottomDivider,
                    )
                    // Both branches must set the background, because this view may still carry the
                    // colour from an earlier sponsor bind.
                    if (bgColor != null) {
                        binding.cnaAdsView.setBackgroundColor(bgColor)
                    } else {
                        binding.cnaAdsView.background = defaultBackground?.newDrawable()
                    }
                }
            }
        }

        companion object {
            fun create(
                parent: ViewGroup,
                itemClickListener: GameLandingAdapter.OnGameItemClickListener
            ): GameLandingVH {
                val view = parent.inflateView(R.layout.item_leader_ad)
                return LeaderAdViewHolder(view, itemClickListener)
            }
        }
    }

    class HeaderViewHolder(
        view: View,
        private val itemClickListener: GameLandingAdapter.OnGameItemClickListener
    ) : GameLandingVH(view) {
        private val binding = CtaTitleBinding.bind(view)

        init {
            // The click handler is registered once per holder rather than on each bind. It takes
            // no item data, so a recycled holder needs no rebinding for it.
            binding.cta.setOnClickListener(::onSeeAllClick)
        }

        private fun onSeeAllClick(view: View) {
            itemClickListener.onSeeAllClicked()
        }

        override fun bindHeader(item: GameLandingItem.GameHeaderSectionItem) {
            with(binding) {
                // A sponsor header always passes an empty title, whatever `item.title` holds,
                // while the call-to-action text is still bound.
                title.setTextOrGone(if (item.isSponsorAd) "" else item.title)
                cta.setTextOrGone(item.cta)
            }
        }

        companion object {
            fun create(
                parent: ViewGroup,
                itemClickListener: GameLandingAdapter.OnGameItemClickListener
            ): GameLandingVH {
                val view = parent.inflateView(R.layout.item_game_header_section)
                return HeaderViewHolder(view, itemClickListener)
            }
        }
    }

    class SignInViewHolder(
        view: View, private val itemClickListener: GameLandingAdapter.OnGameItemClickListener
    ) : GameLandingVH(view) {
        private val binding = CtaBinding.bind(view)

        init {
            // This is registered once, like the header's handler. A tap always reports a sign-in
            // request and does not depend on which item is bound.
            binding.tvCta.setOnClickListener(::onCtaClick)
        }

        private fun onCtaClick(view: View) {
            itemClickListener.onSignInClicked()
        }

        override fun bindSignIn(item: GameLandingItem.GameSignInItem) {
            with(binding) {
                tvTitle.setTextOrGone(item.title)
                tvDesc.setTextOrGone(item.desc)
                tvCta.setTextOrGone(item.cta)
            }
        }

        companion object {
            fun create(
                parent: ViewGroup,
                itemClickListener: GameLandingAdapter.OnGameItemClickListener
            ): GameLandingVH {
                val view = parent.inflateView(R.layout.item_game_sign_in_card)
                return SignInViewHolder(view, itemClickListener)
            }
        }
    }

    class GameTypeViewHolder(
        view: View, itemClickListener: GameLandingAdapter.OnGameItemClickListener
    ) : GameLandingVH(view) {
        private val binding = GameTypeBinding.bind(view)

        override fun bindGameType(item: GameLandingItem.GameTypeItem) {
            with(binding) {
                // The type title is hidden on every bind, and only the description text from the
                // item is shown.
                tvGameType.isVisible = false
                tvGameTypeDesc.setHtmlText(item.gameTypeDesc)
            }
        }

        companion object {
            fun create(
                parent: ViewGroup,
                itemClickListener: GameLandingAdapter.OnGameItemClickListener
            ): GameLandingVH {
                val view = parent.inflateView(R.layout.item_game_type)
                return GameTypeViewHolder(view, itemClickListener)
            }
        }
    }

    class GameCardListViewHolder(view: View, private val itemClickListener: GameLandingAdapter.OnGameItemClickListener) : GameLandingVH(view) {
        private val binding = GameCardListBinding.bind(view)

        /**
         * One nested adapter per holder, created on the first bind and reused on later rebinds. It
         * shares the outer click listener.
         */
        private val adapter: GameLandingAdapter by lazy {
            createAdapter(
                itemClickListener
            )
        }

        init {
            // The spacing decoration is added in `init`, so it is added only once per holder.
            // Adding it in bind would stack another decoration on each rebind. Phones get neither
            // the spacing nor the extra top margin.
            if (itemView.context.isTablet()) {
                val horizontalSpacing = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_24)
                val marginTop = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_16)
                binding.rvGameCard.addItemDecoration(
                    GridSpacingItemDecoration(
                        horizontalSpacing, false
                    )
                )
                binding.rvGameCard.setMargins2(0, marginTop, 0, 0)
            }
        }

        /**
         * Creates an instance of [GameLandingAdapter].
         */
        private fun createAdapter(itemClickListener: GameLandingAdapter.OnGameItemClickListener): GameLandingAdapter {
            return GameLandingAdapter(
                itemClickListener
            )
        }

        override fun bindCardList(item: GameLandingItem.GameCardListItem) {
            if (itemView.context.isTablet()) {
                // On tablets the column count follows the item's width. For example, screenWidthDp
                // 900 gives 3 columns, while 799 or 600 gives 2. Phones use a single vertical list
                // instead.
                val spanCount = if (item.screenWidthDp >= 800) {
                    3
                } else {
                    2
                }
                // A new layout manager is set on every bind, because each item may carry a
                // different screen width and so need a different span count.
                binding.rvGameCard.layoutManager = GridLayoutManager(itemView.context, spanCount)
            } else {
                binding.rvGameCard.layoutManager = LinearLayoutManager(itemView.context)
            }
            binding.rvGameCard.adapter = adapter
            // The nested adapter's contents are replaced with this item's cards, which is why a
            // recycled holder shows the new list.
            adapter.submitItems(item.gameCardItems)
        }

        companion object {
            fun create(
                parent: ViewGroup,
                itemClickListener: GameLandingAdapter.OnGameItemClickListener
            ): GameLandingVH {
                val view = parent.inflateView(R.layout.item_game_card_list)
                return GameCardListViewHolder(view, itemClickListener)
            }
        }
    }

    class GameCardViewHolder(
        view: View,
        private val itemClickListener: GameLandingAdapter.OnGameItemClickListener
    ) : GameLandingVH(view) {
        private val binding = GameCardBinding.bind(view)

        /**
         * The bound item is kept so that the click handlers, registered once in `init`, act on
         * whichever card is currently shown. Before the first bind it is null, and clicks are
         * ignored.
         */
        private var item: GameLandingItem.GameCardItem? = null

        init {
            binding.card.setBadgeOnClickListener(::onBadgeClick)
            binding.card.setGameCardOnClickListener(::onGameCardClick)
        }

        private fun onBadgeClick(view: View) {
            // A tap on the badge reports `onGameCtaClicked`, while a tap on the card body below
            // reports `onGameClicked`. Both pass the same game.
            item?.let { itemClickListener.onGameCtaClicked(it.game) }
        }

        private fun onGameCardClick(view: View) {
            item?.let { itemClickListener.onGameClicked(it.game) }
        }

        override fun bindCard(item: GameLandingItem.GameCardItem) {
            this.item = item
            // The card view receives the item's width along with the game and its longest
            // description.
            binding.card.bind(item.game, item.longestDesc, item.screenWidthDp)
        }

        companion object {
            fun create(
                parent: ViewGroup,
                itemClickListener: GameLandingAdapter.OnGameItemClickListener
            ): GameLandingVH {
                val view = parent.inflateView(R.layout.item_game_card)
                return GameCardViewHolder(view, itemClickListener)
            }
        }
    }

    companion object {
        /**
         * The keys come from `GamesViewType.viewType`. A view type with no entry here returns null
         * on lookup, so any type the adapter emits must be listed. If two entries share a key,
         * `mapOf` keeps the last one.
         */
        val CREATORS: Map<Int, (ViewGroup, GameLandingAdapter.OnGameItemClickListener) -> GameLandingVH> = mapOf(
            GamesViewType.ADS.viewType to LeaderAdViewHolder::create,
            GamesViewType.HEADER.viewType to HeaderViewHolder::create,
            GamesViewType.SIGN_IN_CARD.viewType to SignInViewHolder::create,
            GamesViewType.GAME_TYPE.viewType to GameTypeViewHolder::create,
            GamesViewType.GAME_CARD.viewType to GameCardViewHolder::create,
            GamesViewType.GAME_CARD_LIST.viewType to GameCardListViewHolder::create
        )

    }

}
