package com.zennoren.ui

import com.zennoren.model.Resource

/**
 * Fetches the footer menu from the repository.
 */
internal class FooterMenuLoader(
    private val model: HomeDataViewModel
) {
    /**
     * Returns the repository's Resource as is; the result is not checked here.
     */
    suspend fun invoke(): Resource<Unit> {
        return model.editionRepository.fetchFooterMenu()
    }
}
