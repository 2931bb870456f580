/*
 * Exposes red packet operations to the UI. Each public request method starts a coroutine in
 * viewModelScope on Dispatchers.IO, gets a flow of RequestState values from the single
 * RedPacketRepository instance, and reports each state to the caller's LiveRequestCallback. Failed
 * and Error states both go to postError, taking their text from the message and msg fields
 * respectively, while Success sends its data to postSuccess. The flow is then collected with a
 * WrappedCollector built around the same callback. Without that terminal collect the onEach step
 * would never run. Calls are independent and may overlap, since nothing in this class serialises
 * them, and pending work is cancelled with viewModelScope when the ViewModel is cleared.
 */
package com.zy.gamapp.redpackage

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.family.Available
import com.zy.gamapp.family.CheckRedPacketStatusResult
import com.zy.gamapp.family.CoverData
import com.zy.gamapp.family.OpenRedPacket
import com.zy.gamapp.family.RedpackDetail
import com.zy.gamapp.network.model.Empty
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RedPacketViewModel : BaseViewModel() {
    /**
     * Created once per ViewModel and shared by every request method. No other state is kept here,
     * so results reach the caller only through the callbacks.
     */
    private val repository = RedPacketRepository()

    /**
     * Unlike the other requests, this one passes the repository flow through openRedPacketMapper
     * together with a timestamp before its states are dispatched.
     */
    fun openRedPacket(id: Int, liveRequestCallback: LiveRequestCallback<OpenRedPacket>) {
        // Read on the calling thread before launch, so it marks when the open was requested rather
        // than when the IO coroutine starts. elapsedRealtime counts milliseconds since boot and is
        // not affected by wall-clock changes.
        val timestamp = SystemClock.elapsedRealtime()
        viewModelScope.launch(Dispatchers.IO) {
            // The mapper receives the repository flow and the captured timestamp, and the states
            // it emits are the ones routed to the callback below.
            openRedPacketMapper(
                this@RedPacketViewModel.repository.openRedPacket(id),
                timestamp
            )
                .onEach {
                    // Failed and Error are both reported as errors, but they carry their text in
                    // differently named fields, message and msg.
                    when (it) {
                        is RequestState.Failed ->
                            liveRequestCallback.postError(it.message)
                        is RequestState.Error ->
                            liveRequestCallback.postError(it.msg)
                        is RequestState.Success ->
                            liveRequestCallback.postSuccess(it.data)
                    }
                }
                .collect(WrappedCollector(liveRequestCallback))
        }
    }

    /**
     * familyId is nullable and is passed unchanged to the repository. The result type is
     * CheckRedPacketStatusResult, the same type that checkRedpacketStatus and
     * fetchEarliestRedpacket deliver.
     */
    fun sendRedPackage(
        amount: Int,
        totalCount: Int,
        words: String,
        familyId: Int?,
        liveRequestCallback: LiveRequestCallback<CheckRedPacketStatusResult>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            this@RedPacketViewModel.repository.sendRedPackage(
                amount,
                totalCount,
                words,
                familyId
            )
                .onEach {
                    when (it) {
                        is RequestState.Failed ->
                            liveRequestCallback.postError(it.message)
                        is RequestState.Error ->
                            liveRequestCallback.postError(it.msg)
                        is RequestState.Success ->
                            liveRequestCallback.postSuccess(it.data)
                    }
                }
                .collect(WrappedCollector(liveRequestCallback))
        }
    }


    /**
     * 获取红包领取列表
     */
    fun getRedPacketSnatchedList(
        redPacketId: Int,
        page: Int,
        liveRequestCallback: LiveRequestCallback<RedpackDetail>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Named arguments map redPacketId to the repository's id parameter. page is forwarded
            // as given, with no bounds check here.
            this@RedPacketViewModel.repository.getRedPacketSnatchedList(id = redPacketId, page = page)
                .onEach {
                    when (it) {
                        is RequestState.Failed -> {
                            liveRequestCallback.postError(it.message)
                        }

                        is RequestState.Error -> {
                            liveRequestCallback.postError(it.msg)
                        }

                        is RequestState.Success -> {
                            liveRequestCallback.postSuccess(it.data)
                        }
                    }
                }
                .collect(WrappedCollector(liveRequestCallback))
        }
    }

    fun takeOffCover(liveRequestCallback: LiveRequestCallback<Empty>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The type value 8 is fixed here, so callers cannot choose it.
            this@RedPacketViewModel.repository.takeOffCover(type = 8)
                .onEach {
                    when (it) {
                        is RequestState.Failed -> {
                            liveRequestCallback.postError(it.message)
                        }

                        is RequestState.Error -> {
                            liveRequestCallback.postError(it.msg)
                        }

                        is RequestState.Success -> {
                            liveRequestCallback.postSuccess(it.data)
                        }
                    }
                }
                .collect(WrappedCollector(liveRequestCallback))
        }
    }

    /**
     * Looks up the state of one red packet by id and routes the result through the same error and
     * success handling as the other requests.
     */
    fun checkRedpacketStatus(
        id: Int,
        liveRequestCallback: LiveRequestCallback<CheckRedPacketStatusResult>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            this@RedPacketViewModel.repository.checkRedpacketStatus(id)
                .onEach {
                    when (it) {
                        is RequestState.Failed ->
                            liveRequestCallback.postError(it.message)
                        is RequestState.Success ->
                            liveRequestCallback.postSuccess(it.data)
                        is RequestState.Error ->
                            liveRequestCallback.postError(it.msg)
                    }
                }
                .collect(WrappedCollector(liveRequestCallback))
        }
    }

    fun doNothing() {

    }

    fun queryCurrentUseRedPacketCover(liveRequestCallback: LiveRequestCallback<CoverData>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Requests with a fixed type of 1. queryRedPacketCover below also passes 1,
            // positionally.
            this@RedPacketViewModel.repository.queryCurrentUseRedPacketCover(type = 1)
                .onEach {
                    when (it) {
                        is RequestState.Error -> {
                            liveRequestCallback.postError(it.msg)
                        }

                        is RequestState.Failed -> {
                            liveRequestCallback.postError(it.message)
                        }

                        is RequestState.Success -> {
                            liveRequestCallback.postSuccess(it.data)
                        }
                    }
                }
                .collect(WrappedCollector(liveRequestCallback))
        }
    }

    fun queryAvailableDiamond(liveRequestCallback: LiveRequestCallback<Available>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Takes no arguments. The Available result reaches the caller only on success, while
            // both failure kinds go to postError.
            this@RedPacketViewModel.repository.queryAvailableDiamond()
                .onEach {
                    when (it) {
                        is RequestState.Error -> {
                            liveRequestCallback.postError(it.msg)
                        }

                        is RequestState.Failed -> {
                            liveRequestCallback.postError(it.message)
                        }

                        is RequestState.Success -> {
                            liveRequestCallback.postSuccess(it.data)
                        }
                    }
                }
                .collect(WrappedCollector(liveRequestCallback))
        }
    }

    fun fetchEarliestRedpacket(
        id: Int,
        liveRequestCallback: LiveRequestCallback<CheckRedPacketStatusResult>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // SystemClock.sleep blocks rather than suspends, so it holds an IO thread for the full
            // 800 ms before the request is even created, and cancelling viewModelScope does not
            // cut it short.
            SystemClock.sleep(800L)
            this@RedPacketViewModel.repository.fetchEarliestRedpacket(id)
                .onEach {
                    when (it) {
                        is RequestState.Failed -> liveRequestCallback.postError(it.message)
                        is RequestState.Error -> liveRequestCallback.postError(it.msg)
                        is RequestState.Success -> liveRequestCallback.postSuccess(it.data)
                    }
                }
                .collect(WrappedCollector(liveRequestCallback))
        }
    }

    /**
     * id and checked are forwarded unchanged. A successful call yields Empty, so postSuccess
     * carries no payload beyond signalling completion.
     */
    fun dressUp(
        id: Int,
        checked: Int,
        liveRequestCallback: LiveRequestCallback<Empty>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            this@RedPacketViewModel.repository.dressUp(id, checked)
                .onEach {
                    when (it) {
                        is RequestState.Error -> liveRequestCallback.postError(it.msg)

                        is RequestState.Failed -> liveRequestCallback.postError(it.message)

                        is RequestState.Success -> liveRequestCallback.postSuccess(it.data)
                    }
                }
                .collect(WrappedCollector(liveRequestCallback))
        }
    }

    fun queryRedPacketCover(liveRequestCallback: LiveRequestCallback<CoverData>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Uses the same fixed type 1 as queryCurrentUseRedPacketCover but through a separate
            // repository call; both report CoverData.
            this@RedPacketViewModel.repository.queryRedPacketCover(1)
                .onEach {
                    when (it) {
                        is RequestState.Error -> {
                            liveRequestCallback.postError(it.msg)
                        }

                        is RequestState.Failed -> {
                            liveRequestCallback.postError(it.message)
                        }

                        is RequestState.Success -> {
                            liveRequestCallback.postSuccess(it.data)
                        }
                    }
                }
                .collect(WrappedCollector(liveRequestCallback))
        }
    }
}
