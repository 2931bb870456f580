package com.zy.gamapp.family

import androidx.lifecycle.viewModelScope
import com.tencent.qcloud.tim.uikit.modules.family.FamilyTasks
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.utils.AppLogger
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.NNno00o
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

// Family requests launched in the view model scope; each collects the repository flow
// into the given request callback.
class FamilyViewModel : BaseViewModel() {
    private val familyRepository = FamilyRepository()

    /**
     * Emissions go to onSuccess; a throwable reaching the NNno00o block goes to onError.
     */
    fun positionChange(userId: String, positionLevel: Int, liveRequestCallback: LiveRequestCallback<Empty>) {
        viewModelScope.launch(Dispatchers.Main) {
            // Logs which thread the coroutine runs on under the chosen dispatcher.
            AppLogger.log("viewModelScope launch thread name:${Thread.currentThread().name}")
            familyRepository.positionChange(userId, positionLevel)
                .NNno00o {
                    liveRequestCallback.onError(it)
                }.collect {
                    liveRequestCallback.onSuccess(it)
                }
        }
    }

    fun queryC2CBottomTasks(
        toUserId: String,
        liveRequestCallback: LiveRequestCallback<FamilyTasks>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            familyRepository.queryC2CBottomTasks(toUserId)
                .NNno00o {
                    liveRequestCallback.onError(it)
                }.collect {
                    liveRequestCallback.onSuccess(it)
                }
        }
    }

    fun queryFamilyBottomTasks(
        familyId: Int,
        liveRequestCallback: LiveRequestCallback<FamilyTasks>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            familyRepository.queryFamilyBottomTasks(familyId)
                .NNno00o {
                    liveRequestCallback.onError(it)
                }.collect {
                    liveRequestCallback.onSuccess(it)
                }
        }
    }

    fun queryFamilyMembers(
        page: Int,
        liveRequestCallback: LiveRequestCallback<FamilyMembers>
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // Each page request waits 50 ms before it starts.
            delay(50)
            // Page size is fixed at 20, so page n covers members 20*n onward if pages count from
            // zero.
            familyRepository.queryFamilyMembers(page, rspCount = 20)
                .NNno00o {
                    liveRequestCallback.onError(it)
                }.collect {
                    liveRequestCallback.onSuccess(it)
                }
        }
    }

    fun queryFamilyOnlineMembers(
        familyId: Int,
        liveRequestCallback: LiveRequestCallback<MutableList<GroupMemberInfo>>
    ) {
        // Unlike the other requests, a failure here only prints the stack trace;
        // liveRequestCallback never gets onError, so callers see no callback on failure.
        viewModelScope.launch(Dispatchers.Main) {
            familyRepository.queryFamilyOnlineMembers(familyId)
                .NNno00o {
                    it.printStackTrace()
                }.map {
                    // The callback is typed to MutableList, so the emitted collection is copied
                    // into one.
                    it.toMutableList()
                }.collect {
                    liveRequestCallback.onSuccess(it)
                }
        }
    }
}
