/*
 * Connects screens to FamilyRepository for family features. Most public methods start a coroutine,
 * collect one or more repository flows and report to a LiveRequestCallback through postValue,
 * onSuccess/onError, onCallback, handleResult or rspSuccess/rspError. A coroutine runs either in
 * the callback's lifecycle owner scope, which ends with that owner, or in viewModelScope, which
 * ends when the view model is cleared. Family detail, chat menus and the current user's family are
 * cached in SharedPrefs under keys built from the companion prefixes, so a cached copy can be
 * shown before the network result. My-family data is also pushed into FamilyManager and
 * currentUserExt, which clearMyFamilyCache resets and initiateLocalFamily restores from the stored
 * JSON.
 */
package com.zy.gamapp.family

import android.os.SystemClock
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.modules.family.FamilyTasks
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.tencent.qcloud.tim.uikit.modules.message.AirdropList
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.model.responseBean.CloseFriendsResponse
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.utils.AppLogger
import com.zy.gamlib.base.constant.currentUserExt
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import java.lang.reflect.Type
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import family.FamilyManager
import storage.SharedPrefs

/**
 * The only field is familyRepository. Every other piece of family state lives outside the view
 * model, in SharedPrefs, FamilyManager and currentUserExt, so two instances see the same cache.
 */
class FamilyViewModel : BaseViewModel() {
    companion object {
        /**
         * The current user's family key is this prefix plus UserInfo's user id, so user id 1001
         * maps to family_my_1001. initiateLocalFamily writes the same prefix as a literal string,
         * so the two must change together.
         */
        private const val KEY_MY_FAMILY_PREFIX = "family_my_"

        /**
         * A family detail entry is keyed by family id, so family 7 is stored as family_7. A
         * numeric id can't start with my_ or chat_menus_, so these keys never collide with the
         * other two prefixes.
         */
        private const val KEY_FAMILY_PREFIX = "family_"

        /**
         * Chat menus are keyed by family id too, so family 7's menus are stored as
         * family_chat_menus_7.
         */
        private const val KEY_FAMILY_CHAT_MENUS_PREFIX = "family_chat_menus_"
    }

    /**
     * Most requests share this repository. fetchFamilyById and fetchFamilyByIdNoCache build a
     * fresh FamilyRepository for their network call.
     */
    val familyRepository = FamilyRepository()

    /**
     * 接受家族招募
     *
     * @param recruitmentId 招募ID
     * @param liveRequestCallback 回调
     */
    fun acceptFamilyRecruit(recruitmentId: Int, liveRequestCallback: LiveRequestCallback<Empty>) {
        // The job belongs to the callback's lifecycle owner, so it is cancelled once that owner is
        // destroyed. When the flow throws, the observer gets an empty GamResponse rather than the
        // exception, so the failure detail is not passed on.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.acceptFamilyRecruit(recruitmentId)
                .catch {
                    liveRequestCallback.postValue(GamResponse())
                }
                .collect {
                    liveRequestCallback.postValue(it)
                }
        }
    }

    /**
     * 处理加入家族申请
     *
     * @param applyUserId 申请人ID
     * @param id 申请ID
     * @param status 状态
     * @param liveRequestCallback 回调
     */
    fun changeApplyStatus(
        applyUserId: String,
        id: String,
        status: Int,
        liveRequestCallback: LiveRequestCallback<Empty>,
    ) {
        // Same pattern as acceptFamilyRecruit. applyUserId, id and status go to the repository
        // unchanged, and the observer gets either the server response or an empty GamResponse on a
        // thrown error.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.changeApplyStatus(applyUserId, id, status)
                .catch {
                    liveRequestCallback.postValue(GamResponse())
                }
                .collect {
                    liveRequestCallback.postValue(it)
                }
        }
    }

    /**
     * 清除家族成员
     *
     * @param memberId 成员ID
     * @param liveRequestCallback 回调
     */
    fun clearMember(memberId: Int, liveRequestCallback: LiveRequestCallback<Empty>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // Each emission is posted as is, and a thrown error becomes an empty GamResponse.
            familyRepository.clearMember()
                .catch {
                    liveRequestCallback.postValue(GamResponse())
                }
                .collect {
                    liveRequestCallback.postValue(it)
                }
        }
    }

    /**
     * 清理我的家族缓存
     */
    fun clearMyFamilyCache() {
        // This is the same key that fetchMyFamily and fetchMyFamilyFromServer write. Once it is
        // removed, fetchMyFamily's contains check fails and only the network result is posted.
        val myFamilyKey: String = KEY_MY_FAMILY_PREFIX + UserInfo.getInstance().userId
        SharedPrefs.instance().remove(myFamilyKey)
        // The in-memory holders are cleared along with the stored entry. For currentUserExt,
        // family id 0 and an empty name are the reset values.
        FamilyManager.setCurrentFamily(null)
        FamilyManager.setFamilyMembers(null)
        currentUserExt.familyId = 0
        currentUserExt.familyName = ""
    }

    /**
     * 解散家族
     *
     * @param liveRequestCallback 回调
     */
    fun dismissFamily(liveRequestCallback: LiveRequestCallback<Empty>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // The observer gets the dismiss response, or an empty GamResponse if the flow throws.
            familyRepository.dismissFamily()
                .catch {
                    liveRequestCallback.postValue(GamResponse())
                }
                .collect {
                    liveRequestCallback.postValue(it)
                }
        }
    }

    /**
     * 获取家族信息
     *
     * @param familyId 家族ID
     * @param liveRequestCallback 回调
     */
    fun fetchFamilyById(familyId: Int, liveRequestCallback: LiveRequestCallback<FamilyWrap>) {
        val lifecycleOwner = liveRequestCallback.lifecycleOwner
        // Records whether the key was absent before the load. It is combined with the loaded
        // wrap's contents to decide whether the network call is skipped.
        var needShowLoading = false
        val familyKey = KEY_FAMILY_PREFIX + familyId
        // Runs on the IO dispatcher because the SharedPrefs read and the JSON parse happen inside
        // it. Posting back to the UI goes through the lifecycleScope launches further down.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            needShowLoading = !SharedPrefs.instance().contains(familyKey)
            val familyWrap = SharedPrefs.instance()
                .load(familyKey, FamilyWrap::class.java)
            // A cached wrap counts only when it has both a family and a member list. With either
            // one missing, nothing is shown from the cache.
            if (familyWrap?.family != null && familyWrap.familyMembers != null) {
                // The cache flags are set on a copied family inside a new FamilyWrap, not on the
                // object that was loaded.
                val familyCloned = familyWrap.family?.copy()
                // These are two stable sorts, so members end up ordered by in-family position, and
                // members with the same position keep grade order. Example: C(position 0, grade
                // 5), A(position 1, grade 3) and B(position 1, grade 2) end up as C, B, A.
                val orderedMembers = familyWrap.familyMembers
                    ?.sortedBy { it.getGrade() }
                    ?.sortedBy { it.getInFamilyPosition() }
                // This local shadows the loaded familyWrap only inside the if block. The
                // early-return check after the block still reads the wrap that came from
                // SharedPrefs.
                val familyWrap: FamilyWrap =
                    FamilyWrap(family = familyCloned, familyMembers = orderedMembers)
                familyWrap.family?.let {
                    it.isFromCache = true
                }
                // elapsedRealtime counts from device boot, so this timestamp can only be compared
                // with other elapsedRealtime values taken in the same boot.
                familyWrap.family?.lastFetchTimestamp = SystemClock.elapsedRealtime()
                // The cached copy goes to the callback first, before any network request is made.
                displayApiResponseLocalDataAsync(
                    familyWrap,
                    lifecycleOwner,
                    liveRequestCallback
                )
            }
            // A cached entry with a family and members means no network request at all, and the
            // cached copy is the only post. The fetch still runs when the key is missing, or when
            // load returned null or an entry without a family or members.
            if (!needShowLoading && familyWrap?.family != null && familyWrap.familyMembers != null) {
                return@launch
            }

            // The of block receives the fetched result, which is saved and then reshaped for the
            // callback.
            val response = FamilyRepository().fetchFamilyById(familyId)
            response
                .start(liveRequestCallback)
                .of { res ->
                    if (familyId > 0) {
                        // 保存到本地
                        SharedPrefs.instance().save(familyKey, res)
                    }
                    // Sorting and flagging run in a new coroutine on lifecycleScope's main
                    // dispatcher. postSuccess therefore runs on the UI thread, after the save has
                    // already finished on IO.
                    lifecycleOwner.lifecycleScope.launch {
                        val familyCloned = res.family?.copy()
                        // Uses the same two-pass ordering as the cached path, so cached and fresh
                        // lists show members in the same order.
                        val orderedMembers = res.familyMembers
                            ?.sortedBy { it.getGrade() }
                            ?.sortedBy { it.getInFamilyPosition() }
                        val familyWrap: FamilyWrap =
                            FamilyWrap(family = familyCloned, familyMembers = orderedMembers)
                        familyWrap.family?.let {
                            it.isFromCache = false
                        }
                        familyWrap.family?.lastFetchTimestamp = SystemClock.elapsedRealtime()
                        liveRequestCallback.postSuccess(familyWrap)
                    }
                }
        }
    }

    /**
     * 直接从服务器获取家族信息，不使用缓存
     *
     * @param familyId 家族ID
     * @param liveRequestCallback 回调
     */
    fun fetchFamilyByIdNoCache(familyId: Int, liveRequestCallback: LiveRequestCallback<FamilyWrap>) {
        // Never reads the cache but still writes it, so a later fetchFamilyById for the same
        // positive id can show this result straight away.
        val lifecycleOwner = liveRequestCallback.lifecycleOwner
        val familyKey = KEY_FAMILY_PREFIX + familyId
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // 直接从服务器获取，不使用缓存
            FamilyRepository().fetchFamilyById(familyId)
                .start(liveRequestCallback)
                .of { res ->
                    if (familyId > 0) {
                        // 保存到本地缓存
                        SharedPrefs.instance().save(familyKey, res)
                    }
                    lifecycleOwner.lifecycleScope.launch {
                        val familyCloned = res.family?.copy()
                        val orderedMembers = res.familyMembers
                            ?.sortedBy { it.getGrade() }
                            ?.sortedBy { it.getInFamilyPosition() }
                        val familyWrap: FamilyWrap =
                            FamilyWrap(family = familyCloned, familyMembers = orderedMembers)
                        // The flag and the timestamp are set together. When the fetched family is
                        // null, neither is set and the wrap is posted with a null family.
                        familyWrap.family?.let {
                            it.isFromCache = false
                            it.lastFetchTimestamp = SystemClock.elapsedRealtime()
                        }
                        liveRequestCallback.postSuccess(familyWrap)
                    }
                }
        }
    }

    /**
     * 获取家族聊天菜单
     *
     * @param familyId 家族ID
     * @param liveRequestCallback 回调
     */
    fun fetchFamilyChatMenus(
        familyId: Int,
        liveRequestCallback: LiveRequestCallback<FamilyChatMenusWrap>,
    ) {
        val lifecycleOwner = liveRequestCallback.lifecycleOwner
        val familyMenusKey = KEY_FAMILY_CHAT_MENUS_PREFIX + familyId
        // The menus are loaded and parsed on the IO dispatcher, and the fresh result is posted
        // back on the main dispatcher.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            val response = SharedPrefs.instance()
                .load(familyMenusKey, FamilyChatMenusWrap::class.java)
            // A missing or empty menu list counts as no cache, so nothing is shown until the
            // network answers.
            if (response?.menus != null && response.menus.isNotEmpty()) {
                val familyMenusWrap = FamilyChatMenusWrap(menus = response.menus)
                // Here the cache flag is set on every menu item, and the timestamp on the wrapper.
                // In fetchFamilyById both are set on the family.
                familyMenusWrap.menus?.forEach {
                    it.isFromCache = true
                }
                familyMenusWrap.lastFetchTimestamp = SystemClock.elapsedRealtime()
                displayApiResponseLocalDataAsync(
                    familyMenusWrap,
                    lifecycleOwner,
                    liveRequestCallback,
                )
            }

            // Nothing returns early here. The network request always runs, even after cached menus
            // were handed over, so the callback can receive both the cached menus and the fresh
            // ones.
            familyRepository.fetchFamilyChatMenus(familyId)
                .start(liveRequestCallback)
                .of { res ->
                    if (familyId > 0) {
                        // 保存到本地
                        SharedPrefs.instance().save(familyMenusKey, res)
                    }
                    // Builds a new wrapper holding only the menus, and posts it on the main
                    // dispatcher.
                    lifecycleOwner.lifecycleScope.launch {
                        val familyChatMenusWrap: FamilyChatMenusWrap =
                            FamilyChatMenusWrap(menus = res.menus)
                        familyChatMenusWrap.menus?.forEach {
                            it.isFromCache = false
                        }
                        familyChatMenusWrap.lastFetchTimestamp = SystemClock.elapsedRealtime()
                        liveRequestCallback.postSuccess(familyChatMenusWrap)
                    }
                }
        }
    }

    /**
     * 获取我的家族
     *
     * @param liveRequestCallback 回调
     */
    fun fetchMyFamily(liveRequestCallback: LiveRequestCallback<MyFamilyWrap>) {
        // The owner is nullable. Without one, the work runs in the process-wide lifecycle scope,
        // which lasts as long as the app process, so the fetch is not cancelled with any screen.
        val lifecycleOwner = liveRequestCallback.owner ?: ProcessLifecycleOwner.get()
        val myFamilyKey = KEY_MY_FAMILY_PREFIX + UserInfo.getInstance().userId
        var needShowLoading = false
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The cache branch needs the key to exist and the load to return a wrap. A present key
            // with unreadable JSON shows nothing.
            needShowLoading = !SharedPrefs.instance().contains(myFamilyKey)

            // 如果已经有缓存则显示缓存内容
            val myFamilyWrap = SharedPrefs.instance()
                .load(myFamilyKey, MyFamilyWrap::class.java)
            if (!needShowLoading && myFamilyWrap != null) {
                // Cached data is pushed into currentUserExt and FamilyManager before the callback
                // sees it, so code that reads those holders matches what is displayed.
                val family = myFamilyWrap.family
                family?.let {
                    val familyName = it.name
                    currentUserExt.familyId = it.id
                    currentUserExt.familyName = familyName.toString()
                }
                myFamilyWrap.family?.let {
                    FamilyManager.setCurrentFamily(it)
                }
                myFamilyWrap.familyMembers?.let {
                    FamilyManager.setFamilyMembers(it)
                }
                myFamilyWrap.family?.apply {
                    isFromCache = true
                }
                // This timestamp sits on the MyFamilyWrap itself, while the family detail paths
                // stamp the family object.
                myFamilyWrap.lastFetchTimestamp = SystemClock.elapsedRealtime()
                displayApiResponseLocalDataAsync(
                    myFamilyWrap,
                    lifecycleOwner,
                    liveRequestCallback
                )
            }

            // Runs after the cache branch in every case, so fetchMyFamily never skips the network.
            // The callback can be served twice: once from the cache and once from the server.
            familyRepository.fetchMyFamily()
                .start(liveRequestCallback)
                .of { res ->
                    val family = res.family
                    // The holders are updated from the server result on the IO thread, before the
                    // post is scheduled. A null family or null member list leaves the previous
                    // value in FamilyManager.
                    family?.let {
                        val familyName = it.name
                        currentUserExt.familyId = it.id
                        currentUserExt.familyName = familyName.toString()
                    }
                    res.family?.let {
                        FamilyManager.setCurrentFamily(it)
                    }
                    res.familyMembers?.let {
                        FamilyManager.setFamilyMembers(it)
                    }
                    // isFromCache and lastFetchTimestamp are set before saving, so the stored JSON
                    // carries false and the fetch time. The cache branch sets isFromCache back to
                    // true when it reads the entry.
                    res.family?.let {
                        it.isFromCache = false
                    }
                    res.lastFetchTimestamp = SystemClock.elapsedRealtime()

                    // 缓存到本地
                    SharedPrefs.instance().save(myFamilyKey, res)

                    // Posting switches to lifecycleScope's main dispatcher.
                    lifecycleOwner.lifecycleScope.launch {
                        liveRequestCallback.postSuccess(res)
                    }
                }
        }
    }

    /**
     * 强制从服务器刷新我的家族数据（不使用缓存判断）
     */
    fun fetchMyFamilyFromServer(liveRequestCallback: LiveRequestCallback<MyFamilyWrap>) {
        // Differs from fetchMyFamily in two ways. The cache is shown whenever load returns a wrap,
        // with no contains check, and the owner is the callback's lifecycleOwner, with no
        // process-wide fallback.
        val myFamilyKey = KEY_MY_FAMILY_PREFIX + UserInfo.getInstance().userId
        val lifecycleOwner = liveRequestCallback.lifecycleOwner
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // 如果已经有缓存则显示缓存内容
            val myFamilyWrap = SharedPrefs.instance()
                .load(myFamilyKey, MyFamilyWrap::class.java)

            // The stored wrap goes through the same holder updates and cache flag as in
            // fetchMyFamily before it reaches the callback.
            myFamilyWrap?.let {
                val family = it.family
                family?.let { f ->
                    val familyName = f.name
                    currentUserExt.familyId = f.id
                    currentUserExt.familyName = familyName.toString()
                }
                it.family?.let { f ->
                    FamilyManager.setCurrentFamily(f)
                }
                it.familyMembers?.let { members ->
                    FamilyManager.setFamilyMembers(members)
                }
                it.family?.apply {
                    isFromCache = true
                }
                it.lastFetchTimestamp = SystemClock.elapsedRealtime()
                displayApiResponseLocalDataAsync(
                    it,
                    lifecycleOwner,
                    liveRequestCallback
                )
            }

            // The server result replaces the holders and the stored entry just as in
            // fetchMyFamily, then goes to postSuccess on the main dispatcher.
            familyRepository.fetchMyFamily()
                .start(liveRequestCallback)
                .of { res ->
                    val family = res.family
                    family?.let {
                        val familyName = it.name
                        currentUserExt.familyId = it.id
                        currentUserExt.familyName = familyName.toString()
                    }
                    res.family?.let {
                        FamilyManager.setCurrentFamily(it)
                    }
                    res.familyMembers?.let {
                        FamilyManager.setFamilyMembers(it)
                    }
                    res.family?.let {
                        it.isFromCache = false
                    }
                    res.lastFetchTimestamp = SystemClock.elapsedRealtime()

                    // 更新缓存
                    SharedPrefs.instance().save(myFamilyKey, res)

                    lifecycleOwner.lifecycleScope.launch {
                        liveRequestCallback.postSuccess(res)
                    }
                }
        }
    }

    /**
     * Each request runs in the caller's lifecycleScope and reports through its LiveRequestCallback.
     */
    //获取空投领取信息
    fun getAirdropRecordAndDetails(liveRequestCallback: LiveRequestCallback<Pair<AirdropDetails, AirdropList>>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // Both flows are mapped into Result first. Code 0 counts as success, and any other
            // code becomes an error carrying the server message and code. The airdrop record
            // requested is always page 1.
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
                    // combine waits until both flows have emitted, then produces a value for every
                    // new emission of either one. The record result is checked first, so when both
                    // fail the callback sees the record's message and status code.
                    return@combine Result.error(res_drop.message ?: "", res_drop.statusCode)
                }
                if (!res_drop_list.isSuccessful) {
                    return@combine Result.error(res_drop_list.message ?: "", res_drop_list.statusCode)
                }
                // On success the two payloads are paired, with the record details first and the
                // airdrop list second.
                return@combine Result.success(Pair(res_drop.data,res_drop_list.data))
            }.map {
                // A loading result switches the indicator on and is passed through unchanged.
                // Every other result first switches it off, and a failure also calls onFail before
                // an error Result goes on to handleResult.
                when{
                    it.isLoading()->{
                        liveRequestCallback.onLoading(it.isLoading())
                        return@map Result.loading(it.isLoading())
                    }
                }
                liveRequestCallback.onLoading(it.isLoading())
                when{
                    it.isSuccessful->{
                        return@map Result.success(it.data!!)
                    }
                    it.isFail()->{
                        liveRequestCallback.onFail(it.message)
                        return@map Result.error(it.message,it.statusCode)
                    }
                }
                // A result that is neither successful nor failed becomes an error with an empty
                // message and code 0.
                return@map Result.error("",0)
            }.collect{result->
                handleResult(liveRequestCallback,result)
            }
        }
    }

    fun getFamilyRecommend(liveRequestCallback: LiveRequestCallback<FamilyRecommendNew>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Applies the same loading, success and failure mapping as getAirdropRecordAndDetails
            // to one flow. Because the coroutine runs on IO, onLoading and onFail are called from
            // a background thread, and handleResult receives every mapped Result, loading ones
            // included.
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
            // type goes to the repository unchanged. The welcome text then passes through the same
            // mapping as getFamilyRecommend, on the IO dispatcher.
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
            // Uses the same mapping, but in lifecycleScope's default main dispatcher, so
            // onLoading, onFail and handleResult run on the UI thread here.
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
            // SystemClock.sleep blocks the IO worker thread for 500 ms rather than suspending, so
            // the reward request starts half a second after the call.
            SystemClock.sleep(500)
            // familyId and taskId go to the repository unchanged. The response then passes through
            // the same loading, success and failure mapping used above.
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

    fun giveGiftToNewComer(familyId: Int, toUserId: Long, liveRequestCallback: LiveRequestCallback<Empty>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // delay suspends this main-dispatcher coroutine for 200 ms without blocking the
            // thread, then sends the gift request. Errors go to onError and each emission goes to
            // onSuccess.
            delay(200)
            familyRepository.giveGiftToNewComer(familyId, toUserId)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun initiateLocalFamily() {
        // The literal matches KEY_MY_FAMILY_PREFIX, so this reads the entry that fetchMyFamily
        // writes for the current user.
        val mySpKey = "family_my_" + UserInfo.getInstance().userId
        // A family already held in memory wins over the stored copy, so this method only fills
        // FamilyManager when it has none.
        if (FamilyManager.hasMyFamily()) {
            return
        }
        val familyWrapJson =
            SharedPrefs.prefs().getString(mySpKey, "")
        if (familyWrapJson.isNullOrBlank()) {
            return
        }
        // TypeToken gives Gson the MyFamilyWrap type that fetchMyFamily stores under this key.
        val type: Type = object : TypeToken<MyFamilyWrap>() {}.type
        // The outer try covers malformed JSON, and the inner one covers failures while converting
        // or installing the parsed wrap. Either way the error is only printed and the method
        // returns normally.
        try {
            GsonUtils.fromJson<MyFamilyWrap>(familyWrapJson, type)
                ?.let { myFamilyWrap ->
                    try {
                        // setMyFamily runs first, so if toFamilyWrap or setFamilyWrap throws, the
                        // my-family value has already been replaced.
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
        // userId goes to the repository unchanged. Each emission goes to onSuccess and a thrown
        // error to onError.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.inviteJoin(userId)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun kickoff(userId: String, liveRequestCallback: LiveRequestCallback<Empty>) {
        // Same reporting as inviteJoin: emissions go to onSuccess and errors to onError, both on
        // the owner's main dispatcher.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.kickoff(userId)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun mute(seconds: Int, userId: String, liveRequestCallback: LiveRequestCallback<Empty>) {
        // seconds and userId are passed through without any check. A zero or negative seconds
        // value reaches the repository as it is.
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
            // familyId and userId stay strings here, and deleted is forwarded as the third
            // argument of addBlacklistMember.
            familyRepository.addBlacklistMember(familyId, userId, deleted)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    /**
     * 发起招募
     */
    fun publishFamilyRecruit(
        totalNum: Int,
        reward: Int,
        content: String?,
        liveRequestCallback: LiveRequestCallback<FamilyRecruit>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // onStart switches the loading indicator on before the request is collected. The error
            // handler and the collector are objects built per call, and the handler is invoked
            // with the catch block's FlowCollector receiver and the throwable.
            familyRepository.publishFamilyRecruit(totalNum, reward, content)
                .onStart { liveRequestCallback.onLoading(true) }
                .catch { PublishRecruitErrorHandler(liveRequestCallback)(this, it) }
                .collect(PublishRecruitResultCollector(liveRequestCallback))
        }
    }

    /**
     * 查询好友
     */
    fun queryCloseFriends(
        page: Int,
        liveRequestCallback: LiveRequestCallback<CloseFriendsResponse>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // page is forwarded as it is. Loading starts before the request, and the error and
            // result handling sit in the given helper and collector.
            familyRepository.queryCloseFriends(page)
                .onStart { liveRequestCallback.onLoading(true) }
                .catch { handleCloseFriendsError(liveRequestCallback, it) }
                .collect(CloseFriendsCollector(liveRequestCallback))
        }
    }

    /**
     * 查询创建家族条件
     */
    fun queryCreateFamilyCondition(
        liveRequestCallback: LiveRequestCallback<Empty>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // Same shape as queryCloseFriends: loading is switched on in onStart, then the request
            // goes through its own error helper and collector.
            familyRepository.queryCreateFamilyCondition()
                .onStart { liveRequestCallback.onLoading(true) }
                .catch { handleCreateFamilyConditionError(liveRequestCallback, it) }
                .collect(CreateFamilyConditionCollector(liveRequestCallback))
        }
    }

    /**
     * 家族心动值排行榜
     */
    fun queryFamilyBeatingHeartRank(
        page: Int,
        likeType: Int,
        liveRequestCallback: LiveRequestCallback<FamilyHeartBeatRank>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // page and likeType go to the ranking request unchanged, with loading switched on
            // first.
            familyRepository.queryFamilyBeatingHeartRank(page, likeType)
                .onStart { liveRequestCallback.onLoading(true) }
                .catch { handleFamilyBeatingHeartRankError(liveRequestCallback, it) }
                .collect(FamilyBeatingHeartRankCollector(liveRequestCallback))
        }
    }

    /**
     * 查询家族管理指引
     */
    fun queryFamilyManagerGuide(
        familyId: Int,
        liveRequestCallback: LiveRequestCallback<Empty>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // familyId is forwarded. The error handler is built per call and invoked with the
            // catch collector and the throwable.
            familyRepository.queryFamilyManagerGuide(familyId)
                .onStart { liveRequestCallback.onLoading(true) }
                .catch { QueryFamilyManagerGuideErrorHandler(liveRequestCallback)(this, it) }
                .collect(QueryFamilyManagerGuideCollector(liveRequestCallback))
        }
    }

    /**
     * 查询家族管理指引任务
     */
    fun queryFamilyManagerGuideTasks(
        familyId: Int,
        groupId: String,
        liveRequestCallback: LiveRequestCallback<FamilyManagerGuideTasks>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // familyId and groupId both go to the repository. Loading is switched on before the
            // request starts.
            familyRepository.queryFamilyManagerGuideTasks(familyId, groupId)
                .onStart { liveRequestCallback.onLoading(true) }
                .catch { QueryFamilyManagerGuideTasksErrorHandler(liveRequestCallback)(this, it) }
                .collect(QueryFamilyManagerGuideTasksCollector(liveRequestCallback))
        }
    }

    /**家族活跃度统计*/
    fun queryFamilyMembersActiveStatistics(familyId: Int, page: Int,liveRequestCallback: LiveRequestCallback<FamilyManagerGuideTasks>){
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // No onStart here, so the loading indicator is not switched on by this method. Errors
            // and results go through handler and collector objects built per call.
            familyRepository.queryFamilyMembersActiveStatistics(familyId, page)
                .catch { QueryFamilyMembersActiveStatisticsErrorHandler(liveRequestCallback)(this, it) }
                .collect(QueryFamilyMembersActiveStatisticsCollector(liveRequestCallback))
        }
    }

    /** 家族新成员统计 */
    fun queryFamilyNewMemberCount(liveRequestCallback: LiveRequestCallback<Count>){
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // Also has no onStart. The count arrives through the given collector, and failures
            // through the per-call error handler.
            familyRepository.queryFamilyNewMemberCount()
                .catch { QueryFamilyNewMemberCountErrorHandler(liveRequestCallback)(this, it) }
                .collect(QueryFamilyNewMemberCountCollector(liveRequestCallback))
        }
    }

    fun queryFamilyOperationRecord(
        familyId: Int, page: Int,
        liveRequestCallback: LiveRequestCallback<FamilyOperationRecords>){
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // Each response is posted as is, and a thrown error goes to onError instead of
            // becoming an empty response.
            familyRepository.queryFamilyOperationRecord(familyId, page)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.postValue(it) }
        }

    }

    //家族招募列表
    fun queryFamilyRecruitData(page:Int,size:Int,liveRequestCallback: LiveRequestCallback<FamilyRecruit>){
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // page and size are forwarded. Errors and results are handled by objects built per
            // call.
            familyRepository.queryFamilyRecruitData(page, size)
                .catch { FamilyRecruitErrorHandler(liveRequestCallback)(this, it) }
                .collect(FamilyRecruitCollector(liveRequestCallback))
        }
    }

    //家族招募详情
    fun queryFamilyRecruitDetail(recruitmentId:Int,liveRequestCallback: LiveRequestCallback<FamilyRecruit>){
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // Fetches one recruitment by its id, with errors routed through the per-call handler.
            familyRepository.queryFamilyRecruitDetail(recruitmentId)
                .catch { FamilyRecruitDetailErrorHandler(liveRequestCallback)(this, it) }
                .collect(FamilyRecruitDetailCollector(liveRequestCallback))
        }
    }

    //家族招募记录
    fun queryFamilyRecruitRecord(page: Int, size: Int, liveRequestCallback: LiveRequestCallback<FamilyRecruit>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // Paging values are forwarded unchanged, and the record collector is typed to
            // FamilyRecruit.
            familyRepository.queryFamilyRecruitRecord(page, size)
                .catch { QueryFamilyRecruitRecordError(liveRequestCallback)(this, it) }
                .collect(FamilyRecruitRecordCollector<FamilyRecruit>(liveRequestCallback))
        }
    }

    /**
     * 家族设置
     */
    fun queryFamilySettings(liveRequestCallback: LiveRequestCallback<FamilySettingWrap>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // A thrown error reaches the observer as an empty GamResponse rather than through
            // onError.
            familyRepository.queryFamilySettings()
                .catch { liveRequestCallback.postValue(GamResponse()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }


    /**
     * 查询家族统计信息，并同时查询家族横幅
     */
    fun queryFamilyStatistisc(
        dataType: Int,
        familyId: Int,
        liveRequestCallback: LiveRequestCallback<DataWrap>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Blocks the IO thread for 500 ms, then combines the statistics with banner list 33.
            // The merge keeps its merged data, or an empty DataWrap when it has none.
            SystemClock.sleep(500)
            combine(
                familyRepository.queryFamilyStatistisc(dataType, familyId),
                familyRepository.queryFamilyBanner(33)
            ) { statistics, banner -> QueryFamilyStatisticsMerge()(statistics, banner).data ?: DataWrap() }
                .catch { liveRequestCallback.postValue(GamResponse()) }
                .collect {
                    // The observer always receives resultCode 0 with the merged data here. Only a
                    // thrown error produces an empty GamResponse.
                    liveRequestCallback.postValue(
                        GamResponse<DataWrap>()
                            .apply {
                                resultCode = 0
                                data = it
                            }
                    )
                }
        }
    }

    /**
     * 查询家族任务状态 红点
     */
    fun queryFamilyTaskStatus(
        familyId: Int,
        liveRequestCallback: LiveRequestCallback<FamilyManagerDot>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Runs on IO and posts each response, or an empty GamResponse when the flow throws.
            familyRepository.queryFamilyTaskStatus(familyId)
                .catch { liveRequestCallback.postValue(GamResponse()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    fun queryFollows(
        page: Int,
        likeType: Int,
        liveRequestCallback: LiveRequestCallback<GetTargetUsersResponse>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // page and likeType are forwarded, and failures become an empty GamResponse.
            familyRepository.queryFollows(page, likeType)
                .catch { liveRequestCallback.postValue(GamResponse()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }


    /**
     *  查询最近聊天
     */
    fun queryRecentChat(
        page: Int,
        liveRequestCallback: LiveRequestCallback<CloseFriendsResponse>
    ) {
        // Only the first page is loaded; later pages answer with an empty list
        if (page > 1) {
            liveRequestCallback.postValue(
                GamResponse<CloseFriendsResponse>()
                    .apply {
                        // The reply is built locally with resultCode 0 and an empty userNetizen
                        // list, so no request is made for these pages.
                        resultCode = 0
                        data = CloseFriendsResponse()
                            .apply {
                                userNetizen = emptyList()
                            }
                    }
            )
            return
        }
        // Pages 1 and below go here, and the view model itself is passed to loadRecentChat along
        // with the callback.
        loadRecentChat(liveRequestCallback, this)
    }

    fun querySettingData(
        liveRequestCallback: LiveRequestCallback<SettingDataWrap>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // Posts the setting data, or an empty GamResponse when the flow throws.
            familyRepository.queryFamilySettingData()
                .catch { liveRequestCallback.postValue(GamResponse()) }
                .collect { liveRequestCallback.postValue(it) }
        }
    }

    fun quitFamily(liveRequestCallback: LiveRequestCallback<Empty?>) {
        val lifecycleOwner = liveRequestCallback.lifecycleOwner;
        lifecycleOwner.lifecycleScope.launch {
            // The callback's type allows a null payload. The whole response goes to onResponse,
            // and a thrown error to onError.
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
            // seconds and leave are forwarded to the activity report unchanged. The response goes
            // to onResponse.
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
            // userId is forwarded, and the response goes to onResponse or the error to onError.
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
            // The wrap is sent as given, with no changes or checks made here.
            familyRepository.submitFamilySettings(wrap)
                .catch { e -> liveRequestCallback.onError(e) }
                .collect { response -> liveRequestCallback.onResponse(response) }
        }
    }

    fun transOwner(userId: String, liveRequestCallback: LiveRequestCallback<Empty?>) {
        val lifecycleOwner = liveRequestCallback.lifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Passes the target userId to the ownership transfer, and reports through onResponse
            // or onError.
            familyRepository.transOwner(userId)
                .catch { e -> liveRequestCallback.onError(e) }
                .collect { response -> liveRequestCallback.onResponse(response) }
        }
    }

    fun applyJoin(id: Int, inviteUserId: String, timestamp: Long, liveRequestCallback: LiveRequestCallback<JoinWays?>) {
        // viewModelScope outlives the caller's screen, so the join request keeps running after
        // that screen is gone and only stops when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            AppLogger.log("viewModelScope launch thread name:${Thread.currentThread().name}" )
            familyRepository.applyJoin(id, inviteUserId, timestamp)
                .map { response: GamResponse<JoinWays> -> response }
                .catch { e -> liveRequestCallback.onError(e) }
                .collect { response -> liveRequestCallback.onResponse(response) }
        }
    }

    // View model for family features: creating a family, pushing entrance effects and fetching
    // airdrop data, with most results handed to a live request callback.
    fun createFamily(url: String, familyName: String, liveRequestCallback: LiveRequestCallback<FamilyWrap>) {
        // Runs in viewModelScope on the main dispatcher, so onSuccess and onError are called on
        // the UI thread even if the creating screen has closed.
        viewModelScope.launch(Dispatchers.Main) {
            AppLogger.log("viewModelScope launch thread name:" + Thread.currentThread().name)
            familyRepository.createFamily(url, familyName)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun entranceEffectPush(familyId: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            // Fire-and-forget: both errors and results are dropped, so callers get no signal
            // either way.
            familyRepository.entranceEffectPush(familyId)
                .catch { }
                .collect { }
        }
    }

    fun getAirDrop(
        bagId: String,
        isGetUsable: Boolean,
        liveRequestCallback: LiveRequestCallback<AirdropDetails>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // bagId and isGetUsable are forwarded. Results go to onSuccess and errors to onError.
            familyRepository.getAirDrop(bagId, isGetUsable)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun getAirDropDetails(
        id: String,
        LiveRequestCallback: LiveRequestCallback<AirdropDetails>
    ) {
        LiveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // Loads one airdrop by id. The parameter shares its name with its type, and every call
            // below goes to that parameter.
            familyRepository.getAirDropDetails(id)
                .catch { LiveRequestCallback.onError(it) }
                .collect { LiveRequestCallback.onSuccess(it) }
        }
    }

    fun getAirDropList(
        liveRequestCallback: LiveRequestCallback<AirdropList>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // Loads the airdrop list alone, without the record that getAirdropRecordAndDetails
            // pairs it with.
            familyRepository.getAirDropList()
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun getAirdropCanGet(
        liveRequestCallback: LiveRequestCallback<AirdropDetails>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // Reports the airdrop that can currently be claimed through onSuccess, or the error
            // through onError.
            familyRepository.getAirdropCanGet()
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onSuccess(it) }
        }
    }

    fun getAirdropRecord(pageNum: Int,liveRequestCallback: LiveRequestCallback<AirdropDetails>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {

            // A thrown error is reported as NO_NET with the exception message, and a non-success
            // response as SERVER_API with the server message. A success whose result is null
            // reaches neither rspSuccess nor rspError.
            familyRepository.getAirdropRecord(pageNum)
                .catch {
                    it.printStackTrace()
                    liveRequestCallback.rspError(NO_NET, it.message)
                }
                .collect {
                    if (it.isSuccess()) {//加载成功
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
        viewModelScope.launch(Dispatchers.IO) {
            // Waits 50 ms on the IO dispatcher before requesting. Reporting follows the same
            // NO_NET / SERVER_API split as getAirdropRecord, and the callbacks run on the IO
            // thread.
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
            // The page size is fixed at 20. familyId stays a string for this request.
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
            // Also uses a page size of 20. A success with a null result produces no callback, as
            // in the other rsp-style loaders.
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
            // Nothing is requested until collect runs below: the local tab is read first, then the
            // server tab combined with banner list 34.
            val plazaTabFlow = familyRepository.loadPlazaTab()
            val bannerFlow = familyRepository.queryFamilyBanner(34)
            //本地的数据
            val plazaTabDb = familyRepository.loadPlazaTabLocal()
            // The banner list is copied onto the plaza result only when both responses succeed.
            // Otherwise the plaza response passes through without banners.
            val flow4 = plazaTabFlow.combine(bannerFlow) { plazaTab, bannerList ->
                if (plazaTab.isSuccess()){
                    plazaTab.result?.let {
                        if (bannerList.isSuccess()){
                            it.appBannerList = bannerList.result?.appBannerList
                        }
                    }
                }
                plazaTab
            }
            // A failed server response maps to its null result, which the collect step drops.
            val plazaTabServer = flow4.map { plazaTab -> plazaTab.result }
            // For each local emission, transform first emits the stored tab if it has a result,
            // then every server value. The callback can therefore fire with local data and then
            // with fresh data, and the server flow only starts once the local one emits.
            plazaTabDb
                .transform { plazaTabLocal ->
                    //先返回本地的数据，再返回服务器的数据
                    plazaTabLocal.result?.let { emit(it) }
                    emitAll(plazaTabServer)
                }
                .catch {
                    // An error in the local read, either request or the combine stops the whole
                    // chain and is reported as NO_NET. Values already delivered stay on screen.
                    liveRequestCallback.rspError(NO_NET, it.message)
                }
                .collect { plazaTab->
                    plazaTab?.let {
                        liveRequestCallback.rspSuccess(plazaTab,NO_MORE == PAGE_SIZE)
                    }
                }
        }
    }

    // Family requests launched in the view model scope; each collects the repository flow
    // into the given request callback.
    /**
     * Emissions go to onSuccess; a throwable reaching the catch block goes to onError.
     */
    fun positionChange(userId: String, positionLevel: Int, liveRequestCallback: LiveRequestCallback<Empty>) {
        viewModelScope.launch(Dispatchers.Main) {
            AppLogger.log("viewModelScope launch thread name:${Thread.currentThread().name}")
            // userId and positionLevel are forwarded. The call runs in viewModelScope on the main
            // dispatcher and logs the thread name first.
            familyRepository.positionChange(userId, positionLevel)
                .catch {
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
            // Runs on IO, so onSuccess and onError are called from a background thread here, not
            // the main thread.
            familyRepository.queryC2CBottomTasks(toUserId)
                .catch {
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
            // Same as queryC2CBottomTasks but keyed by familyId. The callbacks also run on the IO
            // thread.
            familyRepository.queryFamilyBottomTasks(familyId)
                .catch {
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
            // The page size is fixed at 20, and the request starts 50 ms after the call. The delay
            // suspends without blocking the main thread.
            delay(50)
            familyRepository.queryFamilyMembers(page, size = 20)
                .catch {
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
        viewModelScope.launch(Dispatchers.Main) {
            // catch only prints the stack trace, so a failure ends the flow without calling the
            // callback. A null data field is replaced by a fresh OnLineMembers before
            // toMutableList.
            familyRepository.queryFamilyOnlineMembers(familyId)
                .catch {
                    it.printStackTrace()
                }.map {
                    (it.data ?: OnLineMembers()).toMutableList()
                }.collect {
                    liveRequestCallback.postSuccess(it)
                }
        }
    }

    fun queryFamilyPlaza(page: Int, liveRequestCallback: LiveRequestCallback<Families>) {
        viewModelScope.launch(Dispatchers.IO) {
            // The banner result is ignored and only the plaza page is forwarded. combine still
            // waits for the banner flow to emit once, and a banner failure goes to onError just
            // like a plaza one.
            combine(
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
            // An identity map; the remote responses pass through unchanged.
            val remoteMappedFlow = remoteArFlow.map { response ->
                response
            }
            // This collector is used only by the page-1 error path below, to replay the stored
            // first page.
            val localCollector = FlowCollector<GamResponse<Families>> {
                liveRequestCallback.onCallback(it)
            }

            // The first page also reads the locally stored copy
            (if (page == 1) listOf(localFlow, remoteMappedFlow) else listOf(remoteMappedFlow))
                .merge()
                .catch { error ->
                    if (page == 1) {
                        // On any error for page 1, the local flow is collected again into the
                        // callback, so the stored first page is shown instead of the error. Errors
                        // on later pages go to onError.
                        localFlow.collect(localCollector)
                    } else {
                        liveRequestCallback.onError(error)
                    }
                }.collect {
                    // merge forwards values in the order they arrive, so on page 1 the local and
                    // remote results may reach onCallback in either order.
                    liveRequestCallback.onCallback(it)
                }
        }
    }


    /** 搜索家族（名称或ID） */
    fun searchFamily(keyword: String, liveRequestCallback: LiveRequestCallback<Families>) {
        viewModelScope.launch(Dispatchers.IO) {
            // keyword is sent as it is. The results go to onCallback on the IO thread.
            familyRepository.searchFamily(keyword)
                .catch { liveRequestCallback.onError(it) }
                .collect { liveRequestCallback.onCallback(it) }
        }
    }

    fun sendAirDrop(
        familyId: String,
        templateId: String,
        isDelay: Boolean,
        liveRequestCallback: LiveRequestCallback<AirdropDetails>
    ) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // familyId, templateId and isDelay are forwarded. The response goes to onCallback, and
            // a thrown error to onError.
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
        // Each of the four update helpers passes a fixed type string and the new content to
        // updateFamilyData.
        updateFamilyData("COVER", conver, liveRequestCallback)
    }

    fun updateFamilyDataDeclaration(
        declaration: String,
        liveRequestCallback: LiveRequestCallback<Empty>
    ) {
        // Forwards the declaration text with its fixed type string.
        updateFamilyData("DECLARATION ", declaration, liveRequestCallback)
    }

    fun updateFamilyName(
        name: String,
        liveRequestCallback: LiveRequestCallback<Empty>
    ) {
        // Forwards the new name with the NAME type string.
        updateFamilyData("NAME", name, liveRequestCallback)
    }

    fun updateFamilyNotice(
        notice: String,
        liveRequestCallback: LiveRequestCallback<Empty>
    ) {
        // Forwards the notice text with the NOTICE type string.
        updateFamilyData("NOTICE", notice, liveRequestCallback)
    }

    fun updateFamilyData(
        type: String,
        content: String,
        liveRequestCallback: LiveRequestCallback<Empty>
    ) {
        // Runs in viewModelScope on IO, so the update finishes even if the screen closes, and
        // onCallback is called from a background thread.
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

            // Unlike updateFamilyData, a failure is only logged and the given collector receives
            // nothing, so a caller waiting for an emission gets none on error.
            familyRepository.updateFamilyData(type, content)
                .catch { error ->
                    AppLogger.log("updateFamilyData0 error:${error.message}, collector:$flowCollector")
                }.collect(flowCollector)
        }
    }
}
