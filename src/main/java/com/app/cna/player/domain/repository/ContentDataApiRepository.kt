/*
 * Domain contract that fetches content by numeric id, with failures wrapped in Result.
 */
package com.app.cna.player.domain.repository

import com.app.cna.player.domain.entities.ContentDataResponse

interface ContentDataApiRepository {

  suspend   fun getContentData(nid: Int): Result<ContentDataResponse>

}
