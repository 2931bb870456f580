package com.zy.gamapp.ui.mine.web

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.zy.gamapp.network.ApiClient
import com.zy.gamapp.network.ResponseCallback
import com.zy.gamlib.base.mvvm.vm.BaseViewModel

/** The web games a scene offers (3: a live room), as the server lists them. */
class GameWebViewModel : BaseViewModel() {
    private val gameInfo = MutableLiveData<JsonObject>()

    fun gameInfoLiveData(): LiveData<JsonObject> = gameInfo

    /** Loads the games of [scene]; the ids narrow them to one game, party, live room or family when not empty. */
    fun loadGameInfo(scene: Int, gameId: String, roomId: String, liveId: String, familyId: String) {
        val params = ArrayMap<String, Any>()
        params["scene"] = scene
        params["gameId"] = gameId
        params["roomId"] = roomId
        params["liveId"] = liveId
        params["familyId"] = familyId
        ApiClient.request(this, 290, "requestParam", params, JsonObject::class.java,
            object : ResponseCallback<JsonObject>() {
                override fun onSuccess(data: JsonObject) {
                    gameInfo.value = data
                }

                override fun onFailure(code: Int, message: String?) {
                }
            })
    }

    override fun onCleared() {
        ApiClient.requestCancel(this)
        super.onCleared()
    }
}
