/*
 * Keeps the medal wall's list of halls and a cached gallery per hall, and publishes the selected
 * hall with its gallery as LiveData. It starts from four built-in halls with empty galleries. A
 * loaded gallery merges its hall list over the current halls, stores its badges under a normalized
 * hall key, and reselects that hall. Every published state is rebuilt from orbitItems and
 * galleries, so both must be updated before a new state is set. The two request methods only
 * forward repository results or errors to the caller's callback and never change this state.
 */
package com.zy.gamapp.ui.mine.medalwall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zy.gamapp.R
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.model.responseBean.MedalWallGallery
import com.zy.gamapp.model.responseBean.MedalWallGalleryUiState
import com.zy.gamapp.model.responseBean.MedalWallOrbitItem
import com.zy.gamapp.model.responseBean.MedalWallUiState
import com.zy.gamapp.network.HttpManager
import com.zy.gamlib.base.ktx.setLiveDataValue
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class MedalWallGalleryViewModel : BaseViewModel() {

    private val repository = MedalWallRepository()
    private var orbitItems: List<MedalWallOrbitItem> = defaultOrbitItems()
    private var galleries: Map<String, MedalWallGallery> = defaultGalleries()

    /**
     * Declared after orbitItems and galleries because buildUiState(0) reads them while the
     * property initializes.
     */
    val uiState = MutableLiveData(buildUiState(0))

    val orbitItemsList: List<MedalWallOrbitItem>
        get() = orbitItems

    /**
     * Returns -1 for a null or blank id or when no hall matches. Ids are compared after changing
     * '-' to '_', so "star-cluster" finds "star_cluster".
     */
    fun indexOfHall(hallId: String?): Int {
        if (hallId.isNullOrBlank()) {
            return -1
        }
        return orbitItems.indexOfFirst { it.typeSub.isSameHall(hallId) }
    }

    fun selectIndex(index: Int) {
        val normalizedIndex = wrapIndex(index)
        // The index is wrapped first, so a request that wraps to the current selection posts no
        // new state.
        if (uiState.value?.selectedIndex == normalizedIndex) {
            return
        }
        uiState.setLiveDataValue(buildUiState(normalizedIndex))
    }

    fun onGalleryLoaded(gallery: MedalWallGallery, requestedHallId: String? = null) {
        // The hall is resolved before the merge, so a requested id wins over the ids inside the
        // gallery.
        val hallId = resolveHallId(gallery, requestedHallId)
        // mergeHallList reads the old orbitItems, so remote halls are filled from the previous
        // list before it is replaced.
        orbitItems = mergeHallList(gallery.hallList)
        // Badges are picked in three steps: those whose hallCode matches the hall, else all of the
        // gallery's badges, else the badges already cached for that hall.
        val normalizedGallery = gallery.copy(
            badges = gallery.badges.filter { it.hallCode.isSameHall(hallId) }
                .ifEmpty { gallery.badges.ifEmpty { galleries[hallId.normalizeHallId()]?.badges.orEmpty() } },
        )
        galleries = galleries.toMutableMap().also {
            it[hallId.normalizeHallId()] = normalizedGallery
        }
        val selectedIndex = orbitItems.indexOfFirst { it.typeSub.isSameHall(hallId) }
        // If the hall is not in the merged list, selection falls back to the first hall.
        uiState.setLiveDataValue(buildUiState(if (selectedIndex >= 0) selectedIndex else 0))
    }

    // Fills blank fields of the remote halls from the matching local hall.
    fun mergeHallList(remoteHallList: List<MedalWallOrbitItem>?): List<MedalWallOrbitItem> {
        // A null or empty remote list keeps the current halls unchanged.
        if (remoteHallList.isNullOrEmpty()) {
            return orbitItems
        }
        // associateBy keeps the last local item when two share a normalized id.
        val localByHall = orbitItems.associateBy { it.typeSub.normalizeHallId() }
        return remoteHallList.map { remoteItem ->
            val hallId = remoteItem.typeSub.normalizeHallId()
            val localItem = localByHall[hallId]
            // Each blank remote field takes the local value. type falls back to "badge_hall", and
            // title falls back to hallTitle's mapping.
            val type = remoteItem.type.orEmptyText().ifBlank { localItem?.type.orEmptyText().ifBlank { "badge_hall" } }
            val title = remoteItem.title.orEmptyText().ifBlank { localItem?.title.orEmptyText() }
                .ifBlank { hallTitle(hallId) }
            remoteItem.copy(
                type = type,
                typeSub = hallId.ifBlank { localItem?.typeSub.orEmpty().normalizeHallId() },
                title = title,
                staticUrl = remoteItem.staticUrl.orEmptyText().ifBlank { localItem?.staticUrl.orEmptyText() },
                effectUrl = remoteItem.effectUrl.orEmptyText().ifBlank { localItem?.effectUrl.orEmptyText() },
                bgUrl = remoteItem.bgUrl.orEmptyText().ifBlank { localItem?.bgUrl.orEmptyText() },
                remark = remoteItem.remark.orEmptyText().ifBlank { localItem?.remark.orEmptyText() },
                md5Key = remoteItem.md5Key.orEmptyText().ifBlank { localItem?.md5Key.orEmptyText() },
            )
        }
    }

    /**
     * Both arguments are ignored, so every hall gets the same zero-filled gallery with no badges.
     */
    fun createEmptyGallery(hallId: String?, hallLabel: String?): com.zy.gamapp.model.responseBean.MedalWallGallery {
        return MedalWallGallery(emptyList(), 0, 0.0, 0, 0, 0, false, false, emptyList())
    }

    /**
     * Ids are normalized first. Null, blank and unknown ids all get the galaxy_heart title, and
     * the two resource mappers below follow the same rule.
     */
    fun hallTitle(hallId: String?): String = when (hallId.normalizeHallId()) {
        "meteor_hall" -> "幻变流星馆"
        "eternal_temple" -> "永恒圣殿馆"
        "star_cluster" -> "星群馆"
        else -> "总馆"
    }

    fun hallTabRes(hallId: String?): Int = when (hallId.normalizeHallId()) {
        "meteor_hall" -> R.drawable.medalwall_detail_tab_meteor_stream
        "eternal_temple" -> R.drawable.medalwall_detail_tab_eternal_temple
        "star_cluster" -> R.drawable.medalwall_detail_tab_star_cluster
        else -> R.drawable.medalwall_detail_tab_galaxy_heart
    }

    fun hallBadgeRes(hallId: String?): Int = when (hallId.normalizeHallId()) {
        "meteor_hall" -> R.drawable.medalwall_hall_meteor_stream
        "eternal_temple" -> R.drawable.medalwall_hall_eternal_temple
        "star_cluster" -> R.drawable.medalwall_hall_star_cluster
        else -> R.drawable.medalwall_hall_galaxy_heart
    }

    /**
     * Wraps in both directions. With 4 halls, -5 gives (-1 + 4) % 4 = 3 and 6 gives 2. An empty
     * list gives 0.
     */
    fun wrapIndex(index: Int): Int {
        if (orbitItems.isEmpty()) {
            return 0
        }
        val count = orbitItems.size
        return ((index % count) + count) % count
    }

    private fun buildUiState(selectedIndex: Int): MedalWallGalleryUiState {
        val normalizedIndex = if (orbitItems.isEmpty()) 0 else wrapIndex(selectedIndex)
        // The first built-in hall stands in when the index has no item.
        val selectedItem = orbitItems.getOrElse(normalizedIndex) { defaultOrbitItems().first() }
        return MedalWallGalleryUiState(
            hallList = orbitItems,
            selectedIndex = normalizedIndex,
            selectedGallery = galleries[selectedItem.typeSub.normalizeHallId()]
                ?: createEmptyGallery(selectedItem.typeSub, hallTitle(selectedItem.typeSub)),
        )
    }

    /**
     * Priority: the requested id, then the first badge's hallCode, then the first listed hall,
     * then galaxy_heart.
     */
    private fun resolveHallId(gallery: MedalWallGallery, requestedHallId: String?): String {
        return when {
            !requestedHallId.isNullOrBlank() -> requestedHallId.normalizeHallId()
            gallery.badges.isNotEmpty() -> gallery.badges.first().hallCode.normalizeHallId()
            gallery.hallList.isNotEmpty() -> gallery.hallList.first().typeSub.normalizeHallId()
            else -> "galaxy_heart".normalizeHallId()
        }
    }

    private fun createHallItem(hallId: String, title: String, hasRedDot: Boolean = false): MedalWallOrbitItem {
        return MedalWallOrbitItem(
            0, "badge_hall", hallId.normalizeHallId(), title, "", "", "", "", 0, "", 0, 0, 1, hasRedDot,
        )
    }

    private fun defaultOrbitItems(): List<MedalWallOrbitItem> = listOf(
        createHallItem("galaxy_heart", "总馆", hasRedDot = true),
        createHallItem("star_cluster", "星群馆"),
        createHallItem("meteor_hall", "幻变流星馆"),
        createHallItem("eternal_temple", "永恒圣殿馆"),
    )

    private fun defaultGalleries(): Map<String, MedalWallGallery> = mapOf(
        "galaxy_heart".normalizeHallId() to createEmptyGallery("galaxy_heart", "总馆"),
        "star_cluster".normalizeHallId() to createEmptyGallery("star_cluster", "星群馆"),
        "meteor_hall".normalizeHallId() to createEmptyGallery("meteor_hall", "幻变流星馆"),
        "eternal_temple".normalizeHallId() to createEmptyGallery("eternal_temple", "永恒圣殿馆"),
    )

    /**
     * Blank ids never match, even each other, so items without an id are never selected by hall.
     */
    private fun String?.isSameHall(other: String?): Boolean {
        val first = this.normalizeHallId()
        val second = other.normalizeHallId()
        return first.isNotBlank() && second.isNotBlank() && first == second
    }

    /**
     * Only hyphens are replaced. Case and spaces are kept, so "Star_Cluster" stays different from
     * "star_cluster".
     */
    private fun String?.normalizeHallId(): String {
        return orEmptyText().replace('-', '_')
    }

    private fun String?.orEmptyText(): String {
        return this ?: ""
    }

    fun queryMedalWallGallery(
        hallCode: String,
        userId: String,
        liveRequestCallback: LiveRequestCallback<MedalWallGallery>,
    ) {
        // catch only handles failures from the repository flow, posting code -1000 with the error
        // text. Exceptions thrown inside collect are not handled there.
        viewModelScope.launch(Dispatchers.IO) {
            repository.queryMedalWallGallery(hallCode, userId).catch { exception ->
                liveRequestCallback.postValue(-1000, HttpManager.getErrorMessage(exception))
            }.collect { response ->
                liveRequestCallback.postValue(response)
            }
        }
    }

    fun oneClickClaim(
        liveRequestCallback: LiveRequestCallback<MedalWallUiState>,
    ) {
        // Same pattern as the gallery query. The claim result is not merged into uiState here.
        viewModelScope.launch(Dispatchers.IO) {
            repository.oneClickClaim().catch { exception ->
                liveRequestCallback.postValue(-1000, HttpManager.getErrorMessage(exception))
            }.collect { response ->
                liveRequestCallback.postValue(response)
            }
        }
    }
}
