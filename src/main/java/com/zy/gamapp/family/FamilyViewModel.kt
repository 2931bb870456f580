package com.zy.gamapp.family

import android.os.SystemClock
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamlib.base.constant.currentUserExt
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.NNno00o
import kotlinx.coroutines.launch
import manager.FamilyManager
import storage.SharedPrefs

class FamilyViewModel : BaseViewModel() {
    companion object {
        private const val KEY_MY_FAMILY_PREFIX = "family_my_"

        private const val KEY_FAMILY_PREFIX = "family_"

        private const val KEY_FAMILY_CHAT_MENUS_PREFIX = "family_chat_menus_"
    }

    private val familyRepository = FamilyRepository()

    /**
     * 接受家族招募
     *
     * @param recruitmentId 招募ID
     * @param liveRequestCallback 回调
     */
    fun acceptFamilyRecruit(recruitmentId: Int, liveRequestCallback: LiveRequestCallback<Empty>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.acceptFamilyRecruit(recruitmentId)
                .NNno00o {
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
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.changeApplyStatus(applyUserId, id, status)
                .NNno00o {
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
            familyRepository.clearMember()
                .NNno00o {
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
        // The key must be built exactly as in fetchMyFamily, from the current user's id, or the
        // stale entry stays behind. A different user's entry is left as it is.
        val myFamilyKey: String = KEY_MY_FAMILY_PREFIX + UserInfo.getInstance().userId
        SharedPrefs.instance().remove(myFamilyKey)
        // The in-memory family state and currentUserExt are reset along with the stored entry, so
        // no stale family remains after clearing.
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
            familyRepository.dismissFamily()
                .NNno00o {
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
        var needShowLoading = false
        // This is a per-family key; family id 12 gives "family_12". It cannot clash with
        // "family_my_" keys, because an Int never starts with "my_".
        val familyKey = KEY_FAMILY_PREFIX + familyId
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // This checks only that the key exists, before loading it. An entry that is present
            // but unreadable still counts as cached here.
            needShowLoading = !SharedPrefs.instance().contains(familyKey)
            val familyWrap = SharedPrefs.instance()
                .load(familyKey, FamilyWrap::class.java)
            if (familyWrap?.family != null && familyWrap.familyMembers != null) {
                val familyCloned = familyWrap.family?.copy()
                // Kotlin's sortedBy is stable, so the second sort decides the order and grade only
                // breaks ties. Members with (position, grade) (1,3), (1,2), (0,5) come out as
                // (0,5), (1,2), (1,3).
                val orderedMembers = familyWrap.familyMembers
                    ?.sortedBy { it.getGrade() }
                    ?.sortedBy { it.getInFamilyPosition() }
                val familyWrap: FamilyWrap =
                    FamilyWrap(family = familyCloned, familyMembers = orderedMembers)
                familyWrap.family?.let {
                    it.isFromCache = true
                }
                // The timestamp is set on the wrap built from the cache, so it records when the
                // cache was shown.
                familyWrap.family?.lastFetchTimestamp = SystemClock.elapsedRealtime()
                displayApiResponseLocalDataAsync(
                    familyWrap,
                    lifecycleOwner,
                    liveRequestCallback
                )
            }
            // A cached entry means no network request at all, and the cached copy is the only
            // post. The fetch still runs when the key is missing, or when it exists but load
            // returned null.
            if (!needShowLoading && familyWrap != null) {
                return@launch
            }

            // Only positive ids are written back to the cache. Any response for id 0 or below is
            // posted but not stored.
            val response = FamilyRepository().fetchFamilyById(familyId)
            response
                .start(liveRequestCallback)
                .of { res ->
                    if (familyId > 0) {
                        // 保存到本地
                        SharedPrefs.instance().save(familyKey, res)
                    }
                    // lifecycleScope runs on the main dispatcher, so the wrap is built and posted
                    // off the IO dispatcher that did the load and save.
                    lifecycleOwner.lifecycleScope.launch {
                        val familyCloned = res.family?.copy()
                        val orderedMembers = res.familyMembers
                            ?.sortedBy { it.getGrade() }
                            ?.sortedBy { it.getInFamilyPosition() }
                        val familyWrap: FamilyWrap =
                            FamilyWrap(family = familyCloned, familyMembers = orderedMembers)
                        familyWrap.family?.let {
                            it.isFromCache = false
                        }
                        // The flags are set on the wrap that gets posted, so the saved res keeps
                        // whatever flags it arrived with.
                        familyWrap.family?.lastFetchTimestamp = SystemClock.elapsedRealtime()
                        liveRequestCallback.postValue(familyWrap)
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
        val lifecycleOwner = liveRequestCallback.lifecycleOwner
        val familyKey = KEY_FAMILY_PREFIX + familyId
        // The cache is never read here, but the fresh response is still written to it, so later
        // cached reads see this result.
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
                        familyWrap.family?.let {
                            it.isFromCache = false
                            it.lastFetchTimestamp = SystemClock.elapsedRealtime()
                        }
                        liveRequestCallback.postValue(familyWrap)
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
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            val response = SharedPrefs.instance()
                .load(familyMenusKey, FamilyChatMenusWrap::class.java)
            // A cached list that is empty is not shown. Each item is flagged isFromCache, and the
            // fresh response below always follows.
            if (response?.menus != null && response.menus.isNotEmpty()) {
                val familyMenusWrap = FamilyChatMenusWrap(menus = response.menus)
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

            familyRepository.fetchFamilyChatMenus(familyId)
                .start(liveRequestCallback)
                .of { res ->
                    if (familyId > 0) {
                        // 保存到本地
                        SharedPrefs.instance().save(familyMenusKey, res)
                    }
                    // Menus are saved before the wrap is built, so the stored copy never carries
                    // isFromCache = true.
                    lifecycleOwner.lifecycleScope.launch {
                        val familyChatMenusWrap: FamilyChatMenusWrap =
                            FamilyChatMenusWrap(menus = res.menus)
                        familyChatMenusWrap.menus?.forEach {
                            it.isFromCache = false
                        }
                        familyChatMenusWrap.lastFetchTimestamp = SystemClock.elapsedRealtime()
                        liveRequestCallback.postValue(familyChatMenusWrap)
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
        // With no owner, the work is tied to ProcessLifecycleOwner, so it lives for the whole
        // process rather than one screen.
        val lifecycleOwner = liveRequestCallback.owner ?: ProcessLifecycleOwner.get()
        val myFamilyKey = KEY_MY_FAMILY_PREFIX + UserInfo.getInstance().userId
        var needShowLoading = false
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            needShowLoading = !SharedPrefs.instance().contains(myFamilyKey)

            // 如果已经有缓存则显示缓存内容
            val myFamilyWrap = SharedPrefs.instance()
                .load(myFamilyKey, MyFamilyWrap::class.java)
            // Unlike fetchFamilyById, the cached copy never ends the work early. The server fetch
            // below always runs, so the callback can get two posts: cached, then fresh.
            if (!needShowLoading && myFamilyWrap != null) {
                val family = myFamilyWrap.family
                family?.let {
                    val familyName = it.name
                    // The global user state and FamilyManager are filled from the cache first, so
                    // other screens see the cached family until the response arrives.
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
                // This stamps when the cache was read, not when the data was fetched.
                // elapsedRealtime counts from boot, so stamps compare only within one boot.
                myFamilyWrap.lastFetchTimestamp = SystemClock.elapsedRealtime()
                displayApiResponseLocalDataAsync(
                    myFamilyWrap,
                    lifecycleOwner,
                    liveRequestCallback
                )
            }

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

                    // 缓存到本地
                    SharedPrefs.instance().save(myFamilyKey, res)

                    lifecycleOwner.lifecycleScope.launch {
                        liveRequestCallback.postValue(res)
                    }
                }
        }
    }

    /**
     * 强制从服务器刷新我的家族数据（不使用缓存判断）
     */
    fun fetchMyFamilyFromServer(liveRequestCallback: LiveRequestCallback<MyFamilyWrap>) {
        val myFamilyKey = KEY_MY_FAMILY_PREFIX + UserInfo.getInstance().userId
        val lifecycleOwner = liveRequestCallback.lifecycleOwner
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // 如果已经有缓存则显示缓存内容
            val myFamilyWrap = SharedPrefs.instance()
                .load(myFamilyKey, MyFamilyWrap::class.java)

            // This shows the cache whenever it loads, with no contains check, then always asks the
            // server. Cached data can reach currentUserExt and FamilyManager before the fresh
            // response replaces it.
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
                        liveRequestCallback.postValue(res)
                    }
                }
        }
    }

}
