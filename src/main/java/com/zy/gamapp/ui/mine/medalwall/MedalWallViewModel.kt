/*
 * Keeps a rotatable ring of hall items for the medal wall, shows popups for gift and rank rewards,
 * and passes repository results to callbacks. Each rotation replaces the ring list and pushes a
 * rebuilt UI state to uiState, so observers always get the current order. Both dialog methods
 * store the dialog they create, which lets the next call skip while it is still showing. The two
 * query methods collect repository flows on the IO dispatcher inside viewModelScope.
 */
package com.zy.gamapp.ui.mine.medalwall

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.model.responseBean.GiftItem
import com.zy.gamapp.model.responseBean.MedalWallOrbitItem
import com.zy.gamapp.model.responseBean.MedalWallUiState
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 勋章墙ViewModel
 */
class MedalWallViewModel : BaseViewModel() {
    companion object {
        const val GALAXY_HEART = "galaxy_heart"
    }

    @SuppressLint("StaticFieldLeak")
    private var giftBoxDialog: MedalWallGiftBoxDialog? = null
    private var rewardBoxDialog: MedalWallRewardBoxDialog? = null
    private val repository = MedalWallRepository()
    /**
     * The starting ring order; the rotate methods reorder orbitItems and leave this list as it is.
     */
    val defaultOrbitItems = listOf(
        MedalWallOrbitItem(25,"badge_hall", GALAXY_HEART, "银河之心·总馆", "", "", "", "", 0, "万星归处，荣耀始源", 0, 0, state = 1),
        MedalWallOrbitItem(26,"badge_hall", "star_cluster", "星群馆", "", "", "", "", 0, "群星初聚，勋章陈列于此。", 0, 0, state = 1),
        MedalWallOrbitItem(27,"badge_hall", "meteor_hall", "幻变流星馆", "", "", "", "", 0, "流星划轨，承载高光勋章。", 0, 0, state = 1),
        MedalWallOrbitItem(28,"badge_hall", "eternal_temple", "永恒圣殿馆", "", "", "", "", 0, "圣殿加冕，承载高阶段位奖励。", 0, 0, state = 1)
    )
    /**
     * Must be declared before uiState, because uiState's initial value is built from orbitItems.
     */
    var orbitItems = defaultOrbitItems.toList()
    val uiState = MutableLiveData(buildUiState())

    fun rotateOrbitLeft() {
        if (orbitItems.isEmpty()) return
        // Moves the first item to the end, so [A,B,C,D] becomes [B,C,D,A].
        orbitItems = (orbitItems.drop(1) + orbitItems.take(1)).toList()
        uiState.value = buildUiState()
    }

    fun rotateOrbitRight() {
        if (orbitItems.isEmpty()) return
        // Moves the last item to the front, so [A,B,C,D] becomes [D,A,B,C].
        orbitItems = (orbitItems.takeLast(1) + orbitItems.dropLast(1)).toList()
        uiState.value = buildUiState()
    }

    /**
     * Returns how many right rotations would bring the matching item to the front. With four items
     * and a match at index 1 the result is (4-1)%4 = 3. A match at index 0 or no match (index -1)
     * gives 0.
     */
    fun findOrbitOffset(itemId: String): Int {
        val index = orbitItems.indexOfFirst { it.typeSub == itemId }
        return if (index <= 0) 0 else (orbitItems.size - index) % orbitItems.size
    }

    fun isGalaxyHeart(itemId: String?): Boolean = itemId == GALAXY_HEART

    fun showGiftBox(context: Context, attachView: View, rewards: List<GiftItem>?) {
        // A second tap while the popup is open does nothing; a null or empty reward list shows
        // nothing.
        if (giftBoxDialog?.isShow() == true) return
        if (rewards.isNullOrEmpty()) return
        val dialog = MedalWallGiftBoxDialog(context)
        dialog.data = rewards
        giftBoxDialog = dialog
        XPopup.Builder(context)
            .atView(attachView)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Top)
            .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
            .shadowBgColor(Color.BLACK)
            .asCustom(dialog)
            .show()
    }

    fun showRewardBox(context: Context, scoreList: List<GiftItem>?, rankLevel: Int) {
        // Works the same way as the gift box guard: no new dialog while one is showing or when the
        // list is null or empty.
        if (rewardBoxDialog?.isShow() == true) return
        if (scoreList.isNullOrEmpty()) return
        val dialog = MedalWallRewardBoxDialog(context)
        dialog.setData(scoreList)
        dialog.rankLevel = rankLevel
        rewardBoxDialog = dialog
        XPopup.Builder(context)
            .shadowBgColor(Color.BLACK)
            .asCustom(dialog)
            .show()
    }

    /**
     * 查询勋章墙数据
     */
    fun queryMedalWallState(liveRequestCallback: LiveRequestCallback<MedalWallUiState>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.queryMedalWallState()
                .catch { liveRequestCallback.postValue(-1000, HttpManager.getErrorMessage(it)) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * 获取礼盒
     */
    fun obtainGiftBox(rankLevel:Int,liveRequestCallback: LiveRequestCallback<Empty>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.obtainGiftBox(rankLevel)
                .catch { liveRequestCallback.postValue(-1000, HttpManager.getErrorMessage(it)) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * Only orbitItems changes between builds; the rank text, counts and progress are fixed
     * literals.
     */
    private fun buildUiState(): MedalWallUiState = MedalWallUiState(
        orbitItems = orbitItems,
        currentRankText = "青铜",
        lightedCount = 1,
        totalCount = 88,
        progress = 50
    )
}
