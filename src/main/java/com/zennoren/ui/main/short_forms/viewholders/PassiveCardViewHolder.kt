package com.zennoren.ui.main.short_forms.viewholders

/**
 * A Fast page that is no story (an ad): selecting it shows no tooltip and refreshes nothing.
 */
interface PassiveCardViewHolder
