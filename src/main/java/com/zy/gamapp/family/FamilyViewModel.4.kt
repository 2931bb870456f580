package com.zy.gamapp.family

import androidx.lifecycle.lifecycleScope
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.model.responseBean.CloseFriendsResponse
import com.zy.gamapp.network.model.Empty
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class FamilyViewModel : BaseViewModel() {

    /**
     * One repository per ViewModel instance. Every request method launches a new coroutine, so
     * calling a method twice runs two collections side by side.
     */
    private val familyRepository = FamilyRepository()

    /**
     * 发起招募
     */
    fun publishFamilyRecruit(
        totalNum: Int,
        reward: Int,
        content: String?,
        liveRequestCallback: LiveRequestCallback<FamilyRecruit>
    ) {
        // This runs in the callback owner's lifecycleScope, not the ViewModel's. The request is
        // cancelled when that owner is destroyed, even while this ViewModel is still alive.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // onStart runs its action before the repository flow is collected, so the start
            // callback always fires before any result reaches the collector.
            familyRepository.publishFamilyRecruit(totalNum, reward, content)
                .onStart { publishFamilyRecruitStart(liveRequestCallback) }
                .collect { publishFamilyRecruitCollector(liveRequestCallback, it) }
        }
    }

    /**
     * 查询好友
     */
    fun queryCloseFriends(
        page: Int,
        liveRequestCallback: LiveRequestCallback<CloseFriendsResponse>
    ) {
        // As in publishFamilyRecruit, this is tied to the caller's lifecycle, and the start
        // callback comes before any results.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryCloseFriends(page)
                .onStart { queryCloseFriendsStart(liveRequestCallback) }
                .collect { queryCloseFriendsCollector(liveRequestCallback, it) }
        }
    }

    /**
     * 查询创建家族条件
     */
    fun queryCreateFamilyCondition(
        liveRequestCallback: LiveRequestCallback<Empty>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryCreateFamilyCondition()
                .onStart { queryCreateFamilyConditionStart(liveRequestCallback) }
                .collect { queryCreateFamilyConditionCollector(liveRequestCallback, it) }
        }
    }

    /**
     * 家族心动值排行榜
     */
    fun queryFamilyBeatingHeartRank(
        page: Int,
        likeType: Int,
        liveRequestCallback: LiveRequestCallback<FamilyHeartBeatRank>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyBeatingHeartRank(page, likeType)
                .onStart { queryFamilyBeatingHeartRankStart(liveRequestCallback) }
                .collect { queryFamilyBeatingHeartRankCollector(liveRequestCallback, it) }
        }
    }

    /**
     * 查询家族管理指引
     */
    fun queryFamilyManagerGuide(
        familyId: Int,
        liveRequestCallback: LiveRequestCallback<Empty>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyManagerGuide(familyId)
                .onStart { queryFamilyManagerGuideStart(liveRequestCallback) }
                .collect { queryFamilyManagerGuideCollector(liveRequestCallback, it) }
        }
    }

    /**
     * 查询家族管理指引任务
     */
    fun queryFamilyManagerGuideTasks(
        familyId: Int,
        groupId: String,
        liveRequestCallback: LiveRequestCallback<FamilyManagerGuideTasks>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyManagerGuideTasks(familyId, groupId)
                .onStart { queryFamilyManagerGuideTasksStart(liveRequestCallback) }
                .collect { queryFamilyManagerGuideTasksCollector(liveRequestCallback, it) }
        }
    }

}
