package com.zennoren.cna.interfaces

import com.zennoren.cna.screen.home.domain.entities.Data

interface IItemClickListener {
    /** A click on a rail item. */
    fun onNewsItemClick(data: Data)
}
