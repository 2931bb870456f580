package com.zy.gamapp.ui.dynamic.tvwall

import android.util.ArrayMap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.zy.gamapp.model.responseBean.CpWallListBean
import com.zy.gamapp.model.responseBean.TvLoopResponse
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamlib.base.mvvm.vm.BaseViewModel

/**
 * The TV wall's data (API 139 as HomePresenter asks it, with no timestamp: the latest gifts): the
 * gift TV's records, and the couples among them (who gave to whom) that the love-intention wall
 * shows; a refusal is its message.
 */
class TvWallViewModel : BaseViewModel() {
    val tvRecords = MutableLiveData<List<TvLoopResponse.GiftTvListBean>>()
    val cpWall = MutableLiveData<CpWallListBean>()
    val failure = MutableLiveData<String>()

    fun loadTvWall(owner: LifecycleOwner) {
        val params = ArrayMap<String, Any>()
        params["timestamp"] = ""
        ApiClient.request(owner, 139, "", params, TvLoopResponse::class.java, object : ResponseCallback<TvLoopResponse>() {
            override fun onSuccess(response: TvLoopResponse) {
                tvRecords.value = response.responseBean?.giftTvList.orEmpty()
                cpWall.value = GsonUtils.fromJson(response.data, CpWallListBean::class.java)
            }

            override fun onFailure(code: Int, message: String?) {
                failure.value = message
            }
        })
    }
}
