package com.zennoren.cna.interfaces

import com.zennoren.cna.screen.home.domain.entities.Data

interface IItemClickListener {
    /**
     * data is nullable, so implementations must handle a click with no item.
     */
    fun onNewsItemClick(data: Data?)
}
