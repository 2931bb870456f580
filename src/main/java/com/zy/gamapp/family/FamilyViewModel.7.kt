package com.zy.gamapp.family

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.utils.AppLogger
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FamilyViewModel : BaseViewModel() {
    private val familyRepository = FamilyRepository()

    fun quitFamily(liveRequestCallback: LiveRequestCallback<Empty?>) {
        val lifecycleOwner = liveRequestCallback.lifecycleOwner;
        // The request is tied to the callback's owner, so it is cancelled when that owner is
        // destroyed, and callbacks run on the main thread. catch only sees failures from the
        // repository flow; an exception thrown inside onResponse is not routed to onError.
        lifecycleOwner.lifecycleScope.launch {
            familyRepository.quitFamily()
                .catch { e -> liveRequestCallback.onError(e) }
                .collect { response -> liveRequestCallback.onResponse(response) }
        }
    }

    /**
     * 家族活跃度
     */
    fun reportFamilyActive(
        familyId: Int,
        seconds: Int,
        leave: Int,
        liveRequestCallback: LiveRequestCallback<Empty?>
    ) {
        val lifecycleOwner = liveRequestCallback.lifecycleOwner;
        lifecycleOwner.lifecycleScope.launch {
            familyRepository.reportFamilyActive(familyId, seconds, leave)
                .catch { e -> liveRequestCallback.onError(e) }
                .collect { response -> liveRequestCallback.onResponse(response) }
        }
    }

    fun sendNobleExperienceCard(
        userId: String,
        liveRequestCallback: LiveRequestCallback<Empty?>
    ) {
        val lifecycleOwner = liveRequestCallback.lifecycleOwner;
        lifecycleOwner.lifecycleScope.launch {
            familyRepository.sendNobleExperienceCard(userId)
                .catch { e -> liveRequestCallback.onError(e) }
                .collect { response -> liveRequestCallback.onResponse(response) }
        }
    }

    /**
     * 提交家族设置
     */
    fun submitFamilySettings(
        wrap: FamilySettingWrap,
        liveRequestCallback: LiveRequestCallback<Empty?>
    ) {
        val lifecycleOwner = liveRequestCallback.lifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            familyRepository.submitFamilySettings(wrap)
                .catch { e -> liveRequestCallback.onError(e) }
                .collect { response -> liveRequestCallback.onResponse(response) }
        }
    }

    fun transOwner(userId: String, liveRequestCallback: LiveRequestCallback<Empty?>) {
        val lifecycleOwner = liveRequestCallback.lifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            familyRepository.transOwner(userId)
                .catch { e -> liveRequestCallback.onError(e) }
                .collect { response -> liveRequestCallback.onResponse(response) }
        }
    }

    fun applyJoin(id: Int, inviteUserId: String, timestamp: Long, liveRequestCallback: LiveRequestCallback<JoinWays?>) {
        // Unlike the other calls, this runs in viewModelScope on the IO dispatcher, so onError and
        // onResponse are invoked on a background thread, and the request outlives the callback's
        // lifecycle owner until the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // Logs the worker thread, which shows the work really left the main thread.
            AppLogger.log("viewModelScope launch thread name:${Thread.currentThread().name}" )
            familyRepository.applyJoin(id, inviteUserId, timestamp)
                .map { response: GamResponse<JoinWays> -> response }
                .catch { e -> liveRequestCallback.onError(e) }
                .collect { response -> liveRequestCallback.onResponse(response) }
        }
    }
}
