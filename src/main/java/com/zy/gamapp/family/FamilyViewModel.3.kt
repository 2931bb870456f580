package com.zy.gamapp.family

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import manager.FamilyManager
import storage.SharedPrefs

class FamilyViewModel : BaseViewModel() {

    private val familyRepository = FamilyRepository()

    fun giveGiftToNewComer(familyId: Int, toUserId: Long, liveRequestCallback: LiveRequestCallback<Empty>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // The request starts only after a 200 ms wait; if the owner's lifecycle is destroyed
            // meanwhile, the scope is cancelled and nothing is sent.
            delay(200)
            familyRepository.giveGiftToNewComer(familyId, toUserId)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun initiateLocalFamily() {
        // The cache key is per user, so another account's cached family is never loaded.
        val mySpKey = "family_my_" + UserInfo.getInstance().userId
        // An in-memory family always wins, so the cached copy never overwrites it.
        if (FamilyManager.hasMyFamily()) {
            return
        }
        val familyWrapJson =
            SharedPrefs.prefs().getString(mySpKey, "")
        if (familyWrapJson.isNullOrBlank()) {
            return
        }
        // TypeToken keeps the generic GamResponse<MyFamilyWrap> type for Gson despite erasure.
        val type: Type = object : TypeToken<GamResponse<MyFamilyWrap>>() {}.type
        // Parse or setter failures are only printed, and the family stays as it was.
        try {
            GsonUtils.fromJson<GamResponse<MyFamilyWrap>>(familyWrapJson, type)
                .data?.let { myFamilyWrap ->
                    try {
                        FamilyManager.setMyFamily(myFamilyWrap.myFamily)
                        FamilyManager.setFamilyWrap(myFamilyWrap.toFamilyWrap())
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun inviteJoin(userId: String, liveRequestCallback: LiveRequestCallback<Empty>) {
        // The callbacks fire only while the owner's scope is alive; after it is destroyed, neither
        // onError nor onSuccess is called.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.inviteJoin(userId)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun kickoff(userId: String, liveRequestCallback: LiveRequestCallback<Empty>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.kickoff(userId)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun mute(seconds: Int, userId: String, liveRequestCallback: LiveRequestCallback<Empty>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.mute(seconds, userId)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun optionToBlacklist(
        familyId: String,
        userId: String,
        deleted: Int,
        liveRequestCallback: LiveRequestCallback<Empty>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.addBlacklistMember(familyId, userId, deleted)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }
}
