package com.zennoren.ui.main.short_forms.viewholders

/**
 * A Fast card with a like button: the screen asks it to show the like state again once a like
 * has been saved or refused.
 */
interface LikeableViewHolder {
    fun refreshLikeState()
}
