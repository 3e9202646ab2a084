/*
 * Posts a bookmark-list status to LiveData through postValue, which delivers it on the main
 * thread, so any thread can call this.
 */
package com.zennoren.cna.screen.home.viewmodel

import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.profile.entities.MyListAllResponse

suspend fun HomeFragmentViewModel.postBookmarkList(status: ApiResponseStatus<out ArrayList<MyListAllResponse>>) {
    return myListMutableLiveData.postValue(status)
}
