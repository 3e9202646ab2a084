/*
 * Shows a game card row by delegating to GameCardPresenter. The presenter is built on the row's
 * binding with a callback that forwards the chosen Game through onGameClick to the adapter
 * listener. The holder keeps the last bound GameItem, so rebind can reset the presenter and draw
 * the same item again. A top-level extension maps a lifestyle GameItem onto the article-details
 * GameItem, field by field.
 */
package com.zennoren.ui.branded.lifestyle

import com.zennoren.ui.main.details.article.ArticleDetailItem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.content.model.Game
import com.zennoren.ui.main.details.article.GameCardPresenter
import app.binding.GameSectionBinding

class GameCardVH(
  view: View, private val listener: LifeStyleArticleDetailsAdapter.Listener?
) : LifeStyleArticleDetailsVH(view) {

  private val binding: GameSectionBinding = GameSectionBinding.bind(view)
  /**
   * The lambda captures this holder, so each click reaches this row's listener.
   */
  private val gameCardPresenter: GameCardPresenter =
    GameCardPresenter(binding) { onGameClick(this, it) }
  private var gameItem: LifeStyleArticleItem.GameItem? = null

  init {
    // reset runs once at creation, before any bind.
    gameCardPresenter.reset()
  }

  override fun bindItem(item: LifeStyleArticleItem.GameItem) {
    // The item is stored before binding so that rebind can reproduce it later.
    gameItem = item; gameCardPresenter.bind(GameCardPresenter.fromItem(item))
  }

  fun rebind() {
    // If no item has been bound yet, rebind only resets the presenter and draws nothing.
    gameCardPresenter.reset(); gameItem?.let { gameCardPresenter.bind(GameCardPresenter.fromItem(it)) }
  }

  private fun onGameClick(holder: GameCardVH, game: Game) {
    holder.listener?.onGameClick(game)
  }

  companion object {
    fun create(
      parent: ViewGroup, listener: LifeStyleArticleDetailsAdapter.Listener?
    ): LifeStyleArticleDetailsVH {
      return GameCardVH(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_article_game_card, parent, false), listener
      )
    }
  }
}

/**
 * Copies the ten shared fields one to one without changing any value.
 */
fun LifeStyleArticleItem.GameItem.fromLifestyleItem(): ArticleDetailItem.GameItem {
    return ArticleDetailItem.GameItem(
        games = games,
        advertisement = advertisement,
        label = label,
        isLabelDisplay = isLabelDisplay,
        isShowTopBorder = isShowTopBorder,
        isShowBottomBorder = isShowBottomBorder,
        isLb1Ad = isLb1Ad,
        isShowAds = isShowAds,
        isCollapsed = isCollapsed,
        isSponsorshipEnabled = isSponsorshipEnabled
    )
}
