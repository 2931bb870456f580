package com.zy.gamapp.family

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.tencent.qcloud.tim.uikit.modules.message.AirdropList
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.utils.AppLogger
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.NNno00o
import kotlinx.coroutines.launch

// View model for family features: creating a family, pushing entrance effects and fetching
// airdrop data, with most results handed to a live request callback.
class FamilyViewModel : BaseViewModel() {

    private val familyRepository = FamilyRepository()

    fun createFamily(url: String, familyName: String, liveRequestCallback: LiveRequestCallback<FamilyWrap>) {
        // viewModelScope keeps this running until the view model is cleared, even if the screen
        // that asked has gone.
        viewModelScope.launch(Dispatchers.Main) {
            AppLogger.log("viewModelScope launch thread name:" + Thread.currentThread().name)
            familyRepository.createFamily(url, familyName)
                .NNno00o { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun entranceEffectPush(familyId: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            // The collect with empty handlers is what starts the request; the outcome is dropped,
            // so callers never learn whether the push worked.
            familyRepository.entranceEffectPush(familyId)
                .NNno00o { }
                .collect { }
        }
    }

    fun getAirDrop(
        bagId: String,
        isGetUsable: Boolean,
        liveRequestCallback: LiveRequestCallback<AirdropDetails>
    ) {
        // Runs in the callback owner's lifecycleScope rather than viewModelScope, so the request
        // is cancelled once that owner is destroyed and no callback fires afterwards.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.getAirDrop(bagId, isGetUsable)
                .NNno00o { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun getAirDropDetails(
        id: String,
        LiveRequestCallback: LiveRequestCallback<AirdropDetails>
    ) {
        // The parameter shadows the LiveRequestCallback type, so inside this body that name means
        // the argument.
        LiveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.getAirDropDetails(id)
                .NNno00o { LiveRequestCallback.onError(it) }
                .collect { LiveRequestCallback.onSuccess(it) }
        }
    }

    fun getAirDropList(
        liveRequestCallback: LiveRequestCallback<AirdropList>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.getAirDropList()
                .NNno00o { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun getAirdropCanGet(
        liveRequestCallback: LiveRequestCallback<AirdropDetails>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.getAirdropCanGet()
                .NNno00o { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

}
