/*
 * Loads leaderboard pages per tab and the room's attack records, then publishes each result tagged
 * with its tab. In paging-only mode, page 1 is built locally with no request. Otherwise a
 * repository flow is collected on the IO dispatcher. Successes go to one shared LiveData, and
 * failures go to a tab-paired error LiveData; both also reach an optional callback.
 */
package com.zy.gamapp.ui.voiceroom.mythical

import androidx.lifecycle.viewModelScope
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.HttpManager
import com.zy.gamlib.base.live.SingleEventLiveData
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MythicalRankViewModel : BaseViewModel() {

    private val repository = MythicalRankRepository()

    /**
     * Both loaders post here, so observers must use the tab inside MythicalRankResult to tell
     * leaderboard pages from attack records.
     */
    val leaderboardLiveData = SingleEventLiveData<MythicalRankResult>()

    val errorLiveData = SingleEventLiveData<Pair<MythicalRankTab, String>>()

    fun loadLeaderboard(
        partyId: Long,
        roomId: String,
        tab: MythicalRankTab,
        isPagingOnly: Boolean = false,
        resultCallback: LiveRequestCallback<MythicalRankPageResponse>? = null
    ) {
        // Paging-only mode ignores partyId, roomId and resultCallback, and always posts page 1 for
        // the given tab.
        if (isPagingOnly) {
            // Posts the locally built first page without a network request
            leaderboardLiveData.postValue(MythicalRankResult(tab, MythicalRankDemo.loadPage(tab, 1)))
            return
        }
        // The work runs off the main thread, so results are delivered with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMythicalLeaderboard(roomId, partyId, tab)
                .catch { throwable ->
                    val message = HttpManager.getErrorMessage(throwable)
                    errorLiveData.postValue(tab to message)
                    // The callback receives failures as code -1000 plus the resolved message,
                    // alongside the tab-paired error post.
                    resultCallback?.postValue(-1000, message)
                }
                .collect { response ->
                    leaderboardLiveData.postValue(
                        MythicalRankResult(tab, response.data ?: MythicalRankPageResponse())
                    )
                    // A response whose data is null is still posted, as an empty
                    // MythicalRankPageResponse; the callback gets the raw response.
                    resultCallback?.postValue(response)
                }
        }
    }

    fun loadAttackRecords(
        partyId: Long,
        roomId: String,
        isPagingOnly: Boolean = false,
        resultCallback: LiveRequestCallback<MythicalRankPageResponse>? = null
    ) {
        // This mirrors loadLeaderboard, but the tab is fixed to ROOM_RECORD for both the local
        // page and the network results.
        if (isPagingOnly) {
            leaderboardLiveData.postValue(
                MythicalRankResult(
                    MythicalRankTab.ROOM_RECORD,
                    MythicalRankDemo.loadPage(MythicalRankTab.ROOM_RECORD, 1)
                )
            )
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            repository.getMythicalAttackRecords(roomId, partyId)
                .catch { throwable ->
                    val message = HttpManager.getErrorMessage(throwable)
                    errorLiveData.postValue(MythicalRankTab.ROOM_RECORD to message)
                    resultCallback?.postValue(-1000, message)
                }
                .collect { response ->
                    leaderboardLiveData.postValue(
                        MythicalRankResult(MythicalRankTab.ROOM_RECORD, response.data ?: MythicalRankPageResponse())
                    )
                    resultCallback?.postValue(response)
                }
        }
    }
}
