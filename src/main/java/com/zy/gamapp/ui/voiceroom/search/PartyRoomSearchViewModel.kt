/*
 * Runs the voice-party room search screen. search trims the keyword, cancels any earlier search
 * and collects the repository flow, then publishes loading, the keyword history and a SearchResult
 * through LiveData. searchResults holds past keywords from SearchHistoryManager, not rooms; room
 * items are carried inside uiState.
 */
package com.zy.gamapp.ui.voiceroom.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zy.gamapp.ui.voiceroom.VoicePartyRepository
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PartyRoomSearchViewModel(
    private val historyManager: SearchHistoryManager = SearchHistoryManager(),
    private val voicePartyRepository: VoicePartyRepository = VoicePartyRepository()
) : BaseViewModel() {

    val searchResults = MutableLiveData<List<String>>()
    val loading = MutableLiveData(false)
    val uiState = MutableLiveData<SearchResult>(SearchResult.Idle)

    var lastKeyword: String = ""
        private set

    private var searchJob: Job? = null

    fun loadHistory() {
        searchResults.value = historyManager.loadHistory()
    }

    fun clearHistory() {
        historyManager.clear()
        searchResults.value = emptyList()
    }

    fun search(keyword: String) {
        val trimmed = keyword.trim()
        // A blank keyword only resets uiState to Idle and leaves loading and lastKeyword as they
        // were. For example, "   " trims to "" and returns here.
        if (trimmed.isBlank()) {
            uiState.value = SearchResult.Idle
            return
        }

        lastKeyword = trimmed
        loading.value = true

        // Cancelling first stops a slower earlier search from overwriting the state set by the
        // newer one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            voicePartyRepository.searchParty(trimmed)
                .catch {
                    loading.value = false
                    uiState.value = SearchResult.Error("搜索失败，请稍后重试")
                }
                .collect { response ->
                    loading.value = false
                    // The keyword enters history only when a response is emitted, so searches that
                    // fail in the flow are not recorded.
                    val updatedHistory = historyManager.addToHistory(trimmed)
                    searchResults.value = updatedHistory

                    // A response with no data or no room list gives an empty Success rather than
                    // an Error.
                    val items = response.data?.voicePartyInfos
                        ?.map { it.toSearchResultItem() }
                        ?: emptyList()
                    // A numeric keyword is treated as a room id that can be joined directly
                    val isDirectJoin = trimmed.toLongOrNull() != null
                    uiState.value = SearchResult.Success(trimmed, items, isDirectJoin)
                }
        }
    }
}
