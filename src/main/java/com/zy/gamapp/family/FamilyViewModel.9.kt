package com.zy.gamapp.family

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class FamilyViewModel: BaseViewModel() {
    private val familyRepository = FamilyRepository()

    fun getAirdropRecord(pageNum: Int,liveRequestCallback: LiveRequestCallback<AirdropDetails>) {
        // Runs in the owner's lifecycleScope, so collection is cancelled when that owner is
        // destroyed, unlike the viewModelScope requests below.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {

            familyRepository.getAirdropRecord(pageNum)
                .catch {
                    it.printStackTrace()
                    liveRequestCallback.rspError(NO_NET, it.message)
                }
                .collect {
                    if (it.isSuccess()) {//加载成功
                        // A successful response with a null result calls neither callback.
                        it.result?.let {
                            liveRequestCallback.rspSuccess(it, NO_MORE == PAGE_SIZE)
                        }
                    } else {
                        liveRequestCallback.rspError(SERVER_API, it.msg)
                    }
                }
        }
    }

    fun loadAllFamilyMembers(familyId:Int,
                             liveRequestCallback: LiveRequestCallback<FamilyMembers>){
        // Runs on Dispatchers.IO, so both callbacks are invoked off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            delay(50)
            familyRepository.loadAllFamilyMembers(familyId)
                .catch {
                    liveRequestCallback.rspError(NO_NET, it.message)
                }
                .collect {
                    if (it.isSuccess()) {
                        it.result?.let {
                            liveRequestCallback.rspSuccess(it, NO_MORE == PAGE_SIZE)
                        }
                    } else {
                        liveRequestCallback.rspError(SERVER_API, it.msg)
                    }
                }
        }
    }

    /**列出家族的黑名单*/
    fun loadBlackListMembers(familyId:String,
                             page: Int,
                             liveRequestCallback: LiveRequestCallback<BlackListMembers>){
        viewModelScope.launch(Dispatchers.IO) {
            delay(50)
            // Requests the given page with 20 entries per page.
            familyRepository.loadBlackListMembers(familyId,page,20)
                .catch {
                    liveRequestCallback.rspError(NO_NET, it.message)
                }
                .collect {
                    if (it.isSuccess()) {
                        it.result?.let {
                            liveRequestCallback.rspSuccess(it, NO_MORE == PAGE_SIZE)
                        }
                    } else {
                        liveRequestCallback.rspError(SERVER_API, it.msg)
                    }
                }
        }
    }

    /**列出待审核列表*/
    fun loadNewMembersAxamine(
       page:Int,
       liveRequestCallback: LiveRequestCallback<ApplyRecordWrap>){
        viewModelScope.launch(Dispatchers.IO) {
            delay(50)
            familyRepository.qeuryNewMembersAxamine(page,20)
                .catch {
                    liveRequestCallback.rspError(NO_NET, it.message)
                }
                .collect {
                    if (it.isSuccess()) {
                        it.result?.let {
                            liveRequestCallback.rspSuccess(it, NO_MORE == PAGE_SIZE)
                        }
                    } else {
                        liveRequestCallback.rspError(SERVER_API, it.msg)
                    }
                }
        }
    }

    /**家族广场首页界面聚合接口*/
    fun loadPlazaTab(liveRequestCallback: LiveRequestCallback<PlazaTab>){
        viewModelScope.launch(Dispatchers.IO) {
            val plazaTabFlow = familyRepository.loadPlazaTab()
            val bannerFlow = familyRepository.queryFamilyBanner(34)
            //本地的数据
            val plazaTabDb = familyRepository.loadPlazaTabLocal()
            // combine emits only after both flows have produced a value. The banner list is
            // attached only when both responses succeed; a failed plazaTab is passed on unchanged.
            val flow4 = plazaTabFlow.combine(bannerFlow) { plazaTab, bannerList ->
                if (plazaTab.isSuccess()){
                    plazaTab.result?.let {
                        if (bannerList.isSuccess()){
                            it.banner = bannerList.result?.list
                        }
                    }
                }
                plazaTab
            }
            // A failed response has no result, maps to null here and is dropped in collect.
            val plazaTabServer = flow4.map { plazaTab -> plazaTab.result }
            // Emits the local cache first, then every server value; a null local value is skipped.
            // catch sits after transform so it covers the cache and server flows alike.
            plazaTabDb
                .transform { plazaTabLocal ->
                    //先返回本地的数据，再返回服务器的数据
                    plazaTabLocal?.let { emit(it) }
                    emitAll(plazaTabServer)
                }
                .catch {
                    liveRequestCallback.rspError(NO_NET, it.message)
                }
                .collect { plazaTab->
                    plazaTab?.let {
                        liveRequestCallback.rspSuccess(plazaTab,NO_MORE == PAGE_SIZE)
                    }
                }
        }
    }


}
