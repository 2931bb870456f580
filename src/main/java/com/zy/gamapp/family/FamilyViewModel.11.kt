package com.zy.gamapp.family

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.utils.AppLogger
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.N0ooonnn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class FamilyViewModel : BaseViewModel() {

    private val familyRepository = FamilyRepository()


    fun queryFamilyPlaza(page: Int, liveRequestCallback: LiveRequestCallback<Families>) {
        // The callbacks run on an IO thread here, so any UI work inside them must switch threads
        // itself.
        viewModelScope.launch(Dispatchers.IO) {
            // Only the plaza result reaches the callback; the lambda below drops the banner value.
            N0ooonnn(
                familyRepository.queryFamilyPlaza(page, 20),
                //轮播图
                familyRepository.queryFamilyBanner(34)
            ) { plaza, _ ->
                plaza
            }.catch {
                liveRequestCallback.onError(it)
            }.collect {
                liveRequestCallback.onCallback(it)
            }
        }
    }

    fun queryFamilyPlazaByType(
        pageType: Int,
        page: Int,
        liveRequestCallback: LiveRequestCallback<Families>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val localFlow = familyRepository.queryFamilyPlazaByTypeLocalFirstPage(pageType)
            val remoteArFlow = familyRepository.queryFamilyPlazaByType(pageType, page, 20)
            val remoteMappedFlow = remoteArFlow.map { response ->
                response
            }
            // This is used only when the first-page merge fails.
            val localCollector = FlowCollector<GamResponse<Families>> {
                liveRequestCallback.onCallback(it)
            }

            // The first page also reads the locally stored copy
            (if (page == 1) listOf(localFlow, remoteMappedFlow) else listOf(remoteMappedFlow))
                .merge()
                .catch { error ->
                    if (page == 1) {
                        // A first-page failure is never reported. The local copy is sent again
                        // instead, so the callback may get the local result twice if merge emitted
                        // it before the remote error.
                        localFlow.collect(localCollector)
                    } else {
                        liveRequestCallback.onError(error)
                    }
                }.collect {
                    liveRequestCallback.onCallback(it)
                }
        }
    }


    fun sendAirDrop(
        familyId: String,
        templateId: String,
        isDelay: Boolean,
        liveRequestCallback: LiveRequestCallback<AirdropDetails>
    ) {
        // This runs in the caller's lifecycle scope, not viewModelScope, so it is cancelled when
        // that owner is destroyed. Its callbacks run on the main thread.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.sendAirDrop(familyId, templateId, isDelay)
                .catch {
                    liveRequestCallback.onError(it)
                }.collect {
                    liveRequestCallback.onCallback(it)
                }
        }
    }

    fun updateFamilyCover(
        conver: String,
        liveRequestCallback: LiveRequestCallback<Empty>
    ) {
        updateFamilyData("COVER", conver, liveRequestCallback)
    }

    fun updateFamilyDataDeclaration(
        declaration: String,
        liveRequestCallback: LiveRequestCallback<Empty>
    ) {
        updateFamilyData("DECLARATION ", declaration, liveRequestCallback)
    }

    fun updateFamilyName(
        name: String,
        liveRequestCallback: LiveRequestCallback<Empty>
    ) {
        updateFamilyData("NAME", name, liveRequestCallback)
    }

    fun updateFamilyNotice(
        notice: String,
        liveRequestCallback: LiveRequestCallback<Empty>
    ) {
        updateFamilyData("NOTICE", notice, liveRequestCallback)
    }

    /**
     * The four update methods share this; the type string goes to the repository unchanged.
     */
    fun updateFamilyData(
        type: String,
        content: String,
        liveRequestCallback: LiveRequestCallback<Empty>
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            AppLogger.log("viewModelScope launch thread name:${Thread.currentThread().name}")

            familyRepository.updateFamilyData(type, content)
                .catch {
                    liveRequestCallback.onError(it)
                }.collect {
                    liveRequestCallback.onCallback(it)
                }
        }
    }

    fun updateFamilyData0(
        type: String,
        content: String,
        flowCollector: FlowCollector<GamResponse<Empty>>
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            AppLogger.log("viewModelScope launch thread name:${Thread.currentThread().name}")

            // Failures are only logged, and flowCollector receives nothing on error. Callers
            // therefore cannot tell a failure from no reply.
            familyRepository.updateFamilyData(type, content)
                .catch { error ->
                    AppLogger.log("updateFamilyData0 error:${error.message}, collector:$flowCollector")
                }.collect(flowCollector)
        }
    }

}
