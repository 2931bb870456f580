/*
 * Turns each family request into a single call that returns a GamResponse. Flow-based requests
 * take the first value their flow emits. Collector-style bodies run through answerOf, which keeps
 * what they emit. The rest build a JSONObject and send it through post(), which passes the
 * parameters to wrapRequestParam under the key "requestParam", makes the body with
 * HttpManager.createRequestBody and executes it synchronously through Net. The plaza tab list is
 * read from SharedPrefs instead of the network.
 */
package com.zy.gamapp.family

import com.blankj.utilcode.util.GsonUtils
import com.drake.net.Net
import com.google.gson.reflect.TypeToken
import com.tencent.qcloud.tim.uikit.modules.family.FamilyTasks
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.zy.gamapp.model.responseBean.CloseFriendsResponse
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import org.json.JSONArray
import org.json.JSONObject
import storage.SharedPrefs
import com.zy.gamapp.family.queryFamilyOnlineMembers as onlineMembersFlow
import com.zy.gamapp.family.queryFamilyOperationRecord as operationRecordFlow
import com.zy.gamapp.family.queryFamilyPlaza as plazaFlow
import com.zy.gamapp.family.queryFamilyPlazaByType as plazaByTypeFlow
import com.zy.gamapp.family.queryFamilyPlazaByTypeLocalFirstPage as plazaByTypeLocalFlow
import com.zy.gamapp.family.queryFamilyRecruitData as recruitDataFlow
import com.zy.gamapp.family.queryFamilyRecruitDetail as recruitDetailFlow

/*
 * The single calls behind FamilyRepository's flows: each posts once and returns the server's
 * answer. Where the tree holds the call's body (FamilyRepositoryQuery*.kt, Mute.kt, Load*.kt,
 * Family*Flow.kt) it runs that; the other calls post their parameters under "requestParam" to
 * the family endpoint of their own (the tree names no id for them).
 */

/** Runs a call written as "emit into this collector" and returns what it emitted. */
private suspend fun <T> answerOf(call: suspend (FlowCollector<GamResponse<T>>) -> Unit): GamResponse<T> {
    // Each emit overwrites answer, so a body that emits twice returns its second value.
    var answer: GamResponse<T>? = null
    // The collector captures each emitted value instead of passing it on.
    call(FlowCollector { answer = it })
    // A body that emits nothing yields a freshly constructed GamResponse instead of null.
    return answer ?: GamResponse()
}

/**
 * Inline and reified, so execute can parse the answer as GamResponse of the concrete T. It is an
 * extension on FamilyRepository so it can call wrapRequestParam.
 */
private inline fun <reified T> FamilyRepository.post(url: String, param: JSONObject): GamResponse<T> {
    val request = Net.post(url)
    // The parameters go to wrapRequestParam with the key "requestParam" before becoming the
    // request body.
    request.body = HttpManager.createRequestBody(wrapRequestParam("requestParam", param))
    return request.execute<GamResponse<T>>()
}

/**
 * page(1, 20) gives {"pageNum":1,"pageSize":20}, to which callers may add more keys.
 */
private fun page(page: Int, size: Int) = JSONObject().put("pageNum", page).put("pageSize", size)

internal fun queryFamilyPlazaTabInfoLocalRequest(): GamResponse<PlazaTab> {
    val json = SharedPrefs.instance().getString("plazaTabLocal", "")
    // Nothing stored (null or empty) is reported as resultCode -1, so callers can tell a missing
    // copy from a real answer.
    if (json.isNullOrEmpty()) return GamResponse<PlazaTab>().apply { resultCode = -1 }
    // The stored text is parsed as a whole GamResponse, not only its data.
    return GsonUtils.fromJson(json, object : TypeToken<GamResponse<PlazaTab>>() {}.type)
}

/**
 * first() returns the flow's first emission and stops collecting; a flow that emits nothing makes
 * it throw NoSuchElementException.
 */
internal suspend fun queryFamilyPlazaRequest(page: Int, size: Int, repo: FamilyRepository) =
    repo.plazaFlow(page, size).first()

internal suspend fun queryFamilyPlazaByTypeRequest(page: Int, size: Int, pageType: Int, repo: FamilyRepository) =
    repo.plazaByTypeFlow(page, size, pageType).first()

/**
 * Unlike the other calls, this one builds its own FamilyRepository instead of taking one.
 */
internal suspend fun queryFamilyPlazaByTypeLocalFirstPageRequest(type: Int) =
    FamilyRepository().plazaByTypeLocalFlow(type).first()

internal suspend fun queryFamilyRecruitDataRequest(page: Int, size: Int, repo: FamilyRepository) =
    repo.recruitDataFlow(page, size).first()

internal suspend fun queryFamilyRecruitDetailRequest(recruitmentId: Int, repo: FamilyRepository) =
    repo.recruitDetailFlow(recruitmentId).first()

/**
 * The body is a member extension on the collector, so with() supplies the instance and it (the
 * capturing collector) is the receiver.
 */
internal suspend fun queryFamilyRecruitRecordRequest(page: Int, size: Int, repo: FamilyRepository) =
    answerOf<FamilyRecruit> { with(FamilyRepositoryQueryFamilyRecruitRecord()) { it.queryFamilyRecruitRecord(page, size, repo) } }

internal suspend fun queryFamilyStatistiscRequest(dataType: Int, familyId: Int, repo: FamilyRepository) =
    answerOf<DataWrap> { with(FamilyRepositoryQueryFamilyStatistisc()) { it.queryFamilyStatistisc(dataType, familyId, repo) } }

internal suspend fun queryFamilyTaskStatusRequest(familyId: Int, repo: FamilyRepository) =
    answerOf<FamilyManagerDot> { with(FamilyRepositoryQueryFamilyTaskStatus()) { it.queryFamilyTaskStatus(familyId, repo) } }

internal suspend fun queryFamilyOnlineMembersRequest(familyId: Int, repo: FamilyRepository) =
    repo.onlineMembersFlow(familyId).first()

internal suspend fun queryFamilyOperationRecordRequest(page: Int, familyId: Int, repo: FamilyRepository) =
    repo.operationRecordFlow(page, familyId).first()

/**
 * Here the repository method takes the collector as its last argument.
 */
internal suspend fun loadAllFamilyMembersRequest(familyId: Int, repo: FamilyRepository) =
    answerOf<FamilyMembers> { repo.loadAllFamilyMembers(familyId, it) }

internal suspend fun loadBlackListMembersRequest(familyId: String, page: Int, size: Int, repo: FamilyRepository) =
    answerOf<BlackListMembers> { repo.loadBlackListMembers(familyId, page, size, it) }

internal suspend fun muteRequest(muteTime: Int, userId: String, repo: FamilyRepository) =
    answerOf<Empty> { repo.mute(muteTime, userId, it) }

/**
 * Here the collector comes first, before the page.
 */
internal suspend fun queryCloseFriendsRequest(page: Int, repo: FamilyRepository) =
    answerOf<CloseFriendsResponse> { repo.queryCloseFriends(it, page) }

internal suspend fun queryFamilyBannerRequest(type: Int, repo: FamilyRepository) =
    answerOf<FamilyBanner> { repo.queryFamilyBanner(it, type) }

internal suspend fun queryC2CBottomTasksRequest(toUserId: String, repo: FamilyRepository) =
    answerOf<FamilyTasks> { repo.queryC2CBottomTasks(it, toUserId) }

/** The search names no id of its own: apiUrl 214 on the stand-in (keyword: a family's name or id). */
internal fun searchFamilyRequest(keyword: String, repo: FamilyRepository) =
    repo.post<Families>(HttpManager.apiUrl(214), page(1, 20).put("keyword", keyword))

/**
 * The join request sends familyId, inviteUserId and timestamp together.
 */
internal fun applyJoinRequest(id: Int, timestamp: Long, inviteUserId: String, repo: FamilyRepository) =
    repo.post<JoinWays>(HttpManager.apiUrl(243),
        JSONObject().put("familyId", id).put("inviteUserId", inviteUserId).put("timestamp", timestamp))

/**
 * Uses getUrl instead of apiUrl. A null content leaves the key out, since org.json's put removes a
 * key whose value is null.
 */
internal fun publishFamilyRecruitRequest(totalNum: Int, reward: Int, content: String?, repo: FamilyRepository) =
    repo.post<FamilyRecruit>(HttpManager.getUrl(265),
        JSONObject().put("totalNum", totalNum).put("reward", reward).put("content", content))

/**
 * Also built with getUrl, like publishing.
 */
internal fun acceptFamilyRecruitRequest(recruitmentId: Int, repo: FamilyRepository) =
    repo.post<Empty>(HttpManager.getUrl(267), JSONObject().put("recruitmentId", recruitmentId))

internal fun queryFamilyMembersRequest(page: Int, size: Int, repo: FamilyRepository) =
    repo.post<FamilyMembers>(HttpManager.apiUrl(203), page(page, size))

/**
 * Sends pageNum and likeType but no pageSize.
 */
internal fun queryFamilyBeatingHeartRankRequest(page: Int, likeType: Int, repo: FamilyRepository) =
    repo.post<FamilyHeartBeatRank>(HttpManager.apiUrl(204), JSONObject().put("pageNum", page).put("likeType", likeType))

internal fun queryFamilyMembersActiveStatisticsRequest(page: Int, familyId: Int, repo: FamilyRepository) =
    repo.post<FamilyManagerGuideTasks>(HttpManager.apiUrl(205), JSONObject().put("pageNum", page).put("familyId", familyId))

internal fun entranceEffectPushRequest(familyId: Int, repo: FamilyRepository) =
    repo.post<FamilyMembers>(HttpManager.apiUrl(206), JSONObject().put("familyId", familyId))

/**
 * The settings are turned into JSON with Gson, so every field Gson writes from the wrap is posted
 * under its JSON name.
 */
internal fun submitFamilySettingsRequest(familySettingWrap: FamilySettingWrap, repo: FamilyRepository) =
    repo.post<Empty>(HttpManager.apiUrl(207), JSONObject(GsonUtils.toJson(familySettingWrap)))

internal fun createFamilyRequest(url: String, familyName: String, repo: FamilyRepository) =
    repo.post<FamilyWrap>(HttpManager.apiUrl(210), JSONObject().put("coverImage", url).put("familyName", familyName))

internal fun updateFamilyDataRequest(type: String, content: String, repo: FamilyRepository) =
    repo.post<Empty>(HttpManager.apiUrl(211), JSONObject().put("type", type).put("content", content))

/**
 * Paged with the same page() helper as the member list.
 */
internal fun qeuryNewMembersAxamineRequest(page: Int, size: Int, repo: FamilyRepository) =
    repo.post<ApplyRecordWrap>(HttpManager.apiUrl(213), page(page, size))

internal fun reportFamilyActiveRequest(familyId: Int, seconds: Int, repo: FamilyRepository) =
    repo.post<Empty>(HttpManager.apiUrl(216), JSONObject().put("familyId", familyId).put("seconds", seconds))

internal fun getFamilyWelcomeTextRequest(type: String, repo: FamilyRepository) =
    repo.post<FamilyWelComeText>(HttpManager.apiUrl(218), JSONObject().put("type", type))

/**
 * The ids are posted as a JSON array under userIdList.
 */
internal fun queryUserListRequest(userIdList: List<String>, repo: FamilyRepository) =
    repo.post<RecentUsers>(HttpManager.apiUrl(221), JSONObject().put("userIdList", JSONArray(userIdList)))

internal fun queryFollowsRequest(page: Int, likeType: Int, repo: FamilyRepository) =
    repo.post<GetTargetUsersResponse>(HttpManager.apiUrl(222), JSONObject().put("pageNum", page).put("likeType", likeType))

internal fun getAirDropDetailsRequest(bagId: String, repo: FamilyRepository) =
    repo.post<AirdropDetails>(HttpManager.apiUrl(278), JSONObject().put("bagId", bagId))

internal fun getAirDropRequest(bagId: String, isGetUsable: Boolean, repo: FamilyRepository) =
    repo.post<AirdropDetails>(HttpManager.apiUrl(279), JSONObject().put("bagId", bagId).put("isGetUsable", isGetUsable))

internal fun sendAirDropRequest(familyId: String, templateId: String, isDelay: Boolean, repo: FamilyRepository) =
    repo.post<AirdropDetails>(HttpManager.apiUrl(280),
        JSONObject().put("familyId", familyId).put("templateId", templateId).put("isDelay", isDelay))

/**
 * The page size is fixed at 10.
 */
internal fun getAirdropRecordRequest(pageNum: Int, repo: FamilyRepository) =
    repo.post<AirdropDetails>(HttpManager.apiUrl(282), JSONObject().put("pageNum", pageNum).put("pageSize", 10))

/**
 * FamilyDataActivity sends status 1 to accept and 2 to refuse an application.
 */
internal fun changeApplyStatusRequest(applyUserId: String, id: String, status: Int, repo: FamilyRepository) =
    repo.post<Empty>(HttpManager.apiUrl(224), JSONObject().put("applyUserId", applyUserId).put("id", id).put("status", status))

/**
 * The target user is posted under the key toUserId.
 */
internal fun positionChangeRequest(userId: String, positionLevel: Int, repo: FamilyRepository) =
    repo.post<Empty>(HttpManager.apiUrl(225), JSONObject().put("toUserId", userId).put("positionLevel", positionLevel))

internal fun kickoffRequest(userId: String, repo: FamilyRepository) =
    repo.post<Empty>(HttpManager.apiUrl(226), JSONObject().put("toUserId", userId))

internal fun transOwnerRequest(userId: String, repo: FamilyRepository) =
    repo.post<Empty>(HttpManager.apiUrl(227), JSONObject().put("toUserId", userId))

internal fun inviteJoinRequest(userId: String, repo: FamilyRepository) =
    repo.post<Empty>(HttpManager.apiUrl(230), JSONObject().put("toUserId", userId))

/**
 * Sends the family id as a String, unlike the Int ids of most other calls.
 */
internal fun addBlacklistMemberRequest(familyId: String, userId: String, deleted: Int, repo: FamilyRepository) =
    repo.post<Empty>(HttpManager.apiUrl(231), JSONObject().put("familyId", familyId).put("toUserId", userId).put("deleted", deleted))

internal fun getGroupOnlineMemberCountRequest(familyId: Int, repo: FamilyRepository) =
    repo.post<OnlineCount>(HttpManager.apiUrl(234), JSONObject().put("familyId", familyId))

internal fun getRewardRequest(familyId: Int, taskId: Int, repo: FamilyRepository) =
    repo.post<Empty>(HttpManager.apiUrl(235), JSONObject().put("familyId", familyId).put("taskId", taskId))

/**
 * Here toUserId is a Long, while other calls pass the target user as a String.
 */
internal fun giveGiftToNewComerRequest(familyId: Int, toUserId: Long, repo: FamilyRepository) =
    repo.post<Empty>(HttpManager.apiUrl(236), JSONObject().put("familyId", familyId).put("toUserId", toUserId))

internal fun sendNobleExperienceCardRequest(userId: String, repo: FamilyRepository) =
    repo.post<Empty>(HttpManager.apiUrl(237), JSONObject().put("toUserId", userId))

internal fun queryFamilyBottomTasksRequest(familyId: Int, repo: FamilyRepository) =
    repo.post<FamilyTasks>(HttpManager.apiUrl(238), JSONObject().put("familyId", familyId))

internal fun queryFamilyManagerGuideRequest(familyId: Int, repo: FamilyRepository) =
    repo.post<Empty>(HttpManager.apiUrl(239), JSONObject().put("familyId", familyId))

/**
 * Posts only familyId and parses the answer as FamilyManagerGuideTasks.
 */
internal fun queryFamilyManagerGuideTasksRequest(familyId: Int, repo: FamilyRepository) =
    repo.post<FamilyManagerGuideTasks>(HttpManager.apiUrl(242), JSONObject().put("familyId", familyId))
