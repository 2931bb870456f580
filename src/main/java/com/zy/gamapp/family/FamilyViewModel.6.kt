package com.zy.gamapp.family

import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.model.responseBean.CloseFriendsResponse
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.N0ooonnn
import kotlinx.coroutines.flow.NNno00o

/**
 * Each query runs in the lifecycleScope of the callback's lifecycleOwner, so it is cancelled when
 * that owner is destroyed, and its result goes to that callback.
 */
class FamilyViewModel : BaseViewModel() {

    val familyRepository = FamilyRepository()

    /**
     * 家族设置
     */
    fun queryFamilySettings(liveRequestCallback: LiveRequestCallback<FamilySettingWrap>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilySettings()
                .NNno00o { liveRequestCallback.postValue(GamResponse()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }


    /**
     * 查询家族统计信息，并同时查询家族横幅
     */
    fun queryFamilyStatistisc(
        dataType: Int,
        familyId: Int,
        liveRequestCallback: LiveRequestCallback<DataWrap>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // SystemClock.sleep blocks the worker thread for 500 ms before either query starts,
            // and the coroutine cannot be cancelled during that wait.
            SystemClock.sleep(500)
            // The statistics and banner flows are merged into a single DataWrap before being
            // posted.
            N0ooonnn(
                familyRepository.queryFamilyStatistisc(dataType, familyId),
                familyRepository.queryFamilyBanner(33)
            ) { statistics, banner -> DataWrap(statistics, banner) }
                .NNno00o { liveRequestCallback.postValue(GamResponse()) }
                .collect {
                    // resultCode is always 0 here; the outcome of each of the two queries travels
                    // only inside DataWrap.
                    liveRequestCallback.postValue(
                        GamResponse<DataWrap>()
                            .apply {
                                resultCode = 0
                                data = it
                            }
                    )
                }
        }
    }

    /**
     * 查询家族任务状态 红点
     */
    fun queryFamilyTaskStatus(
        familyId: Int,
        liveRequestCallback: LiveRequestCallback<FamilyManagerDot>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            familyRepository.queryFamilyTaskStatus(familyId)
                .NNno00o { liveRequestCallback.postValue(GamResponse()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    /**
     * page and likeType are passed to the repository unchecked.
     */
    fun queryFollows(
        page: Int,
        likeType: Int,
        liveRequestCallback: LiveRequestCallback<GetTargetUsersResponse>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFollows(page, likeType)
                .NNno00o { liveRequestCallback.postValue(GamResponse()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }


    /**
     *  查询最近聊天
     */
    fun queryRecentChat(
        page: Int,
        liveRequestCallback: LiveRequestCallback<CloseFriendsResponse>
    ) {
        // Only the first page is loaded; later pages answer with an empty list
        if (page > 1) {
            liveRequestCallback.postValue(
                GamResponse<CloseFriendsResponse>()
                    .apply {
                        resultCode = 0
                        data = CloseFriendsResponse()
                            .apply {
                                userNetizen = emptyList()
                            }
                    }
            )
            return
        }
        // Pages 1 and below, including 0 or negative values, reach this point, and the repository
        // is called without the page number.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryRecentChat()
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    fun querySettingData(
        liveRequestCallback: LiveRequestCallback<SettingDataWrap>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilySettingData()
                .NNno00o { liveRequestCallback.postValue(GamResponse()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

}
