package com.zy.gamapp.family

import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.tencent.qcloud.tim.uikit.modules.message.AirdropList
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.Pair

/**
 * Each request runs in the caller's lifecycleScope and reports through its LiveRequestCallback.
 */
class FamilyViewModel : BaseViewModel() {
    private val familyRepository = FamilyRepository()

    //获取空投领取信息
    fun getAirdropRecordAndDetails(liveRequestCallback: LiveRequestCallback<Pair<AirdropDetails, AirdropList>>) {
        // Tied to the caller's lifecycle rather than the ViewModel's, so collection is cancelled
        // when the owner is destroyed.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.getAirdropRecord(1).map {result->
                if(result.code!=0){
                    return@map  Result.error(result.message,result.code)
                }
                return@map Result.success(result.data)
            }.combine(
                familyRepository.getAirDropList().map {result->
                    if(result.code!=0){
                        return@map  Result.error(result.message,result.code)
                    }
                    return@map Result.success(result.data)
                }
            ) { res_drop, res_drop_list ->
                if (!res_drop.isSuccessful) {
                    // A null message becomes an empty string.
                    return@combine Result.error(res_drop.message ?: "", res_drop.statusCode)
                }
                if (!res_drop_list.isSuccessful) {
                    return@combine Result.error(res_drop_list.message ?: "", res_drop_list.statusCode)
                }
                return@combine Result.success(Pair(res_drop.data,res_drop_list.data))
            }.map {
                when{
                    // Loading results only update the indicator and pass through without reaching
                    // onFail.
                    it.isLoading()->{
                        liveRequestCallback.onLoading(it.isLoading())
                        return@map Result.loading(it.isLoading())
                    }
                }
                // Every non-loading result reaches this line, so onLoading(false) is sent before
                // success or failure is handled.
                liveRequestCallback.onLoading(it.isLoading())
                when{
                    it.isSuccessful->{
                        // A successful result whose data is null throws here and ends the
                        // collection.
                        return@map Result.success(it.data!!)
                    }
                    it.isFail()->{
                        // onFail is invoked before the error result is passed on to handleResult.
                        liveRequestCallback.onFail(it.message)
                        return@map Result.error(it.message,it.statusCode)
                    }
                }
                // A result that is neither successful nor failed becomes an error with an empty
                // message and code 0, without calling onFail.
                return@map Result.error("",0)
            }.collect{result->
                handleResult(liveRequestCallback,result)
            }
        }
    }

    fun getFamilyRecommend(liveRequestCallback: LiveRequestCallback<FamilyRecommendNew>) {
        // Runs on Dispatchers.IO, so onLoading and onFail are invoked off the main thread here,
        // unlike the calls launched without a dispatcher.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            familyRepository.getFamilyRecommend().map { result ->
                when{
                    result.isLoading()->{
                        liveRequestCallback.onLoading(result.isLoading())
                        return@map Result.loading(result.isLoading())
                    }
                }
                liveRequestCallback.onLoading(result.isLoading())
                when {
                    result.isSuccessful -> {
                        return@map Result.success(result.data!!)
                    }
                    result.isFail() -> {
                        liveRequestCallback.onFail(result.message)
                        return@map Result.error(result.message, result.statusCode)
                    }
                }
                return@map Result.error("", 0)
            }.collect {  result->
                handleResult(liveRequestCallback, result)
            }
        }
    }

    fun getFamilyWelcomText(
        type: String,
        liveRequestCallback: LiveRequestCallback<FamilyWelComeText>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            familyRepository.getFamilyWelcomeText(type).map { result ->
                when{
                    result.isLoading()->{
                        liveRequestCallback.onLoading(result.isLoading())
                        return@map Result.loading(result.isLoading())
                    }
                }
                liveRequestCallback.onLoading(result.isLoading())
                when {
                    result.isSuccessful -> {
                        return@map Result.success(result.data!!)
                    }
                    result.isFail() -> {
                        liveRequestCallback.onFail(result.message)
                        return@map Result.error(result.message, result.statusCode)
                    }
                }
                return@map Result.error("", 0)
            }.collect {  result->
                handleResult(liveRequestCallback, result)
            }
        }
    }

    /**
     * 获取群在线人数
     */
    fun getGroupOnlineMemberCount(
        familyId: Int,
        liveRequestCallback: LiveRequestCallback<OnlineCount>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.getGroupOnlineMemberCount(
                familyId
            ).map { result->
                when{
                    result.isLoading()->{
                        liveRequestCallback.onLoading(result.isLoading())
                        return@map Result.loading(result.isLoading())
                    }
                }
                liveRequestCallback.onLoading(result.isLoading())
                when {
                    result.isSuccessful -> {
                        return@map Result.success(result.data!!)
                    }
                    result.isFail() -> {
                        liveRequestCallback.onFail(result.message)
                        return@map Result.error(result.message, result.statusCode)
                    }
                }
                return@map Result.error("", 0)
            }.collect {  result->
                handleResult(liveRequestCallback, result)
            }
        }
    }
    /**
     * 获取家族红利
     */
    fun getReward(
        familyId: Int,
        taskId: Int,
        liveRequestCallback: LiveRequestCallback<Empty>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Blocks the IO worker thread for 500 ms before the request starts. The main thread is
            // not held because this coroutine runs on Dispatchers.IO.
            SystemClock.sleep(500)
            familyRepository.getReward(familyId,taskId)
                .map { result ->
                    when{
                        result.isLoading()->{
                            liveRequestCallback.onLoading(result.isLoading())
                            return@map Result.loading(result.isLoading())
                        }
                    }
                    liveRequestCallback.onLoading(result.isLoading())
                    when {
                        result.isSuccessful -> {
                            return@map Result.success(result.data!!)
                        }
                        result.isFail() -> {
                            liveRequestCallback.onFail(result.message)
                            return@map Result.error(result.message, result.statusCode)
                        }
                    }
                    return@map Result.error("", 0)
                }.collect {  result->
                    handleResult(liveRequestCallback,result)
                }
        }
    }
}
