/*
 * Wraps the server calls for families, the family plaza, recruitment, member management, tasks and
 * airdrops, and exposes each one as a cold Kotlin Flow that emits one GamResponse. Some methods
 * build their request inline: they wrap a JSONObject under the "requestParam" key with
 * wrapRequestParam, post it to the endpoint from HttpManager.apiUrl, and emit the typed reply. The
 * other methods pass their arguments and this repository to request helpers. Nothing is sent until
 * a flow is collected, and each new collection sends the request again. The only state kept here
 * is plaza data, which is written to SharedPrefs as Gson JSON.
 */
package com.zy.gamapp.family

import com.blankj.utilcode.util.GsonUtils
import com.drake.net.Net
import com.tencent.qcloud.tim.uikit.modules.family.FamilyTasks
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails
import com.tencent.qcloud.tim.uikit.modules.message.AirdropList
import com.zy.gamapp.m.GamRepository
import com.zy.gamapp.m.GlobalGamRepository
import com.zy.gamapp.model.responseBean.CloseFriendsResponse
import com.zy.gamapp.model.responseBean.GetTargetUsersResponse
import com.zy.gamapp.network.HttpManager
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import storage.SharedPrefs

import org.json.JSONObject

/**
 * Declares no fields, so its methods share no in-memory state; what they share is the SharedPrefs
 * keys below and the GlobalGamRepository singleton.
 */
class FamilyRepository : GamRepository() {


    /** The user's own family (GlobalGamRepository holds the call, shared with other screens). */
    fun fetchMyFamily(): Flow<GamResponse<MyFamilyWrap>> = GlobalGamRepository.instance.myFamily

    /**
     * Returns the flow built by the shared GlobalGamRepository instance instead of building its
     * own request, so the endpoint and parsing for a family looked up by id are defined there.
     */
    fun fetchFamilyById(familyId: Int): Flow<GamResponse<FamilyWrap>> =
        GlobalGamRepository.instance.getFamilyById(familyId)

    /** The chat menus of the family group (the menus call names no family: it is the user's own). */
    fun fetchFamilyChatMenus(familyId: Int): Flow<GamResponse<FamilyChatMenusWrap>> = queryFamilyChatMenus()

    /**
     * The JSONObject is empty but still goes through wrapRequestParam, so the server gets the
     * usual "requestParam" envelope with no fields. The type argument of execute names the class
     * the reply is turned into, here GamResponse of PlazaTab.
     */
    fun loadPlazaTab(): Flow<GamResponse<PlazaTab>> = flow {
        val param = wrapRequestParam("requestParam", JSONObject())
        val request = Net.post(HttpManager.apiUrl(262))
        request.body = HttpManager.createRequestBody(param)
        // No try/catch surrounds execute, so an exception it throws ends the flow and reaches the
        // collector rather than being emitted as a response. The same holds for every inline
        // request in this class.
        emit(request.execute<GamResponse<PlazaTab>>())
    }


    /**
     * Makes no network call here and only emits what the local helper returns. The write side of
     * the plaza tab cache is putPlazaTabLocal below.
     */
    fun loadPlazaTabLocal(): Flow<GamResponse<PlazaTab>> = flow {
        emit(queryFamilyPlazaTabInfoLocalRequest())
    }

    /**
     * Runs as a plain call rather than a flow, so the Gson serialization happens on the caller's
     * thread. It stores the whole GamResponse wrapper, not just the PlazaTab, and replaces any
     * earlier value under the fixed key "plazaTabLocal".
     */
    fun putPlazaTabLocal(plazaTab: GamResponse<PlazaTab>) {
        val json = GsonUtils.toJson(plazaTab)
        SharedPrefs.instance().putString(
            "plazaTabLocal",
            json
        )
    }


    fun queryFamilyPlaza(page: Int, size: Int): Flow<GamResponse<Families>> = flow {
        // this@FamilyRepository is needed because a bare this inside the flow builder is the
        // FlowCollector, not the repository. Every delegating method below passes it the same way.
        emit(queryFamilyPlazaRequest(page, size, this@FamilyRepository))
    }



    fun queryFamilyPlazaByType(pageType: Int, page: Int, size: Int): Flow<GamResponse<Families>> =
        flow {
            // The argument order changes on the way to the helper: pageType is the third argument
            // there, after page and size. Any edit must keep that mapping.
            emit(queryFamilyPlazaByTypeRequest(page, size, pageType, this@FamilyRepository))
        }


    fun queryFamilyPlazaByTypeLocalFirstPage(type: Int): Flow<GamResponse<Families>> =
        flow {
            // Makes no network call here and only emits what the helper returns for the given
            // type. The per-tab write side is putFamilyPlazaByTypeFirstPageLocal below.
            emit(queryFamilyPlazaByTypeLocalFirstPageRequest(type))
        }

    /**
     * Each tab gets its own key because tabId is appended. For example, tabId 3 writes
     * "queryFamilyPlazaByTypeFirstPageLocal_3", so caching one tab never replaces another, while
     * saving the same tab again overwrites its earlier JSON.
     */
    fun putFamilyPlazaByTypeFirstPageLocal(tabId: Int, families: GamResponse<Families>) {
        val json = GsonUtils.toJson(families)
        SharedPrefs.instance().putString(
            "queryFamilyPlazaByTypeFirstPageLocal_" + tabId,
            json
        )
    }

    fun searchFamily(keyword: String): Flow<GamResponse<Families>> =
        flow { emit(searchFamilyRequest(keyword, this@FamilyRepository)) }

    fun queryFamilyRecruitData(page: Int, size: Int): Flow<GamResponse<FamilyRecruit>> =
        flow { emit(queryFamilyRecruitDataRequest(page, size, this@FamilyRepository)) }


    /**
     * Posts an empty envelope to its own endpoint and parses the reply as SettingDataWrap. That is
     * a different type from the one queryFamilySettings below returns.
     */
    fun queryFamilySettingData(): Flow<GamResponse<SettingDataWrap>> = flow {
        val param = wrapRequestParam("requestParam", JSONObject())
        val request = Net.post(HttpManager.apiUrl(209))
        request.body = HttpManager.createRequestBody(param)
        emit(request.execute<GamResponse<SettingDataWrap>>())
    }


    /**
     * Returns FamilySettingWrap, the same type that submitFamilySettings accepts, so a fetched
     * object can be edited and sent back without conversion.
     */
    fun queryFamilySettings(): Flow<GamResponse<FamilySettingWrap>> = flow {
        val param = wrapRequestParam("requestParam", JSONObject())
        val request = Net.post(HttpManager.apiUrl(202))
        request.body = HttpManager.createRequestBody(param)
        emit(request.execute<GamResponse<FamilySettingWrap>>())
    }


    fun queryFamilyMembers(page: Int, size: Int): Flow<GamResponse<FamilyMembers>> =
        flow { emit(queryFamilyMembersRequest(page, size, this@FamilyRepository)) }


    fun queryFamilyOperationRecord(page: Int, familyId: Int): Flow<GamResponse<FamilyOperationRecords>> =
        flow { emit(queryFamilyOperationRecordRequest(page, familyId, this@FamilyRepository)) }


    fun loadAllFamilyMembers(familyId: Int): Flow<GamResponse<FamilyMembers>> =
        flow { emit(loadAllFamilyMembersRequest(familyId, this@FamilyRepository)) }


    fun queryFamilyOnlineMembers(familyId: Int): Flow<GamResponse<OnLineMembers>> =
        flow { emit(queryFamilyOnlineMembersRequest(familyId, this@FamilyRepository)) }


    /**
     * Sends no family id or other argument, so the returned Count is not tied to any value passed
     * here.
     */
    fun queryFamilyNewMemberCount(): Flow<GamResponse<Count>> = flow {
        val param = wrapRequestParam("requestParam", JSONObject())
        val request = Net.post(HttpManager.apiUrl(220))
        request.body = HttpManager.createRequestBody(param)
        emit(request.execute<GamResponse<Count>>())
    }


    fun queryFamilyBeatingHeartRank(page: Int, likeType: Int): Flow<GamResponse<FamilyHeartBeatRank>> =
        flow { emit(queryFamilyBeatingHeartRankRequest(page, likeType, this@FamilyRepository)) }


    fun queryFamilyMembersActiveStatistics(
        page: Int,
        familyId: Int
    ): Flow<GamResponse<FamilyManagerGuideTasks>> =
        flow { emit(queryFamilyMembersActiveStatisticsRequest(page, familyId, this@FamilyRepository)) }


    fun entranceEffectPush(familyId: Int): Flow<GamResponse<FamilyMembers>> =
        flow { emit(entranceEffectPushRequest(familyId, this@FamilyRepository)) }


    /**
     * Changes server state, and the flow is cold, so each collection posts the dismiss request
     * again. Collect it once per user action.
     */
    fun dismissFamily(): Flow<GamResponse<Empty>> = flow {
        val param = wrapRequestParam("requestParam", JSONObject())
        val request = Net.post(HttpManager.apiUrl(215))
        request.body = HttpManager.createRequestBody(param)
        emit(request.execute<GamResponse<Empty>>())
    }

    /**
     * Takes familyId as a String, while most family calls here take an Int. Callers must convert
     * to match.
     */
    fun loadBlackListMembers(familyId: String, page: Int, size: Int): Flow<GamResponse<BlackListMembers>> =
        flow { emit(loadBlackListMembersRequest(familyId, page, size, this@FamilyRepository)) }


    /**
     * content is nullable and is passed to the helper unchanged, so any null handling happens
     * there.
     */
    fun publishFamilyRecruit(
        totalNum: Int,
        reward: Int,
        content: String?
    ): Flow<GamResponse<FamilyRecruit>> =
        flow { emit(publishFamilyRecruitRequest(totalNum, reward, content, this@FamilyRepository)) }


    fun queryFamilyRecruitRecord(page: Int, size: Int): Flow<GamResponse<FamilyRecruit>> =
        flow { emit(queryFamilyRecruitRecordRequest(page, size, this@FamilyRepository)) }



    fun queryFamilyTaskStatus(familyId: Int): Flow<GamResponse<FamilyManagerDot>> =
        flow { emit(queryFamilyTaskStatusRequest(familyId, this@FamilyRepository)) }


    fun queryFamilyRecruitDetail(recruitmentId: Int): Flow<GamResponse<FamilyRecruit>> =
        flow { emit(queryFamilyRecruitDetailRequest(recruitmentId, this@FamilyRepository)) }


    /**
     * dataType comes before familyId, both here and in the helper call.
     */
    fun queryFamilyStatistisc(dataType: Int, familyId: Int): Flow<GamResponse<DataWrap>> =
        flow { emit(queryFamilyStatistiscRequest(dataType, familyId, this@FamilyRepository)) }


    fun submitFamilySettings(familySettingWrap: FamilySettingWrap): Flow<GamResponse<Empty>> =
        flow { emit(submitFamilySettingsRequest(familySettingWrap, this@FamilyRepository)) }


    /**
     * Like dismissFamily, this sends an empty envelope that names no family, and it is sent again
     * on every collection.
     */
    fun quitFamily(): Flow<GamResponse<Empty>> = flow {
        val param = wrapRequestParam("requestParam", JSONObject())
        val request = Net.post(HttpManager.apiUrl(212))
        request.body = HttpManager.createRequestBody(param)
        emit(request.execute<GamResponse<Empty>>())
    }


    fun createFamily(url: String, familyName: String): Flow<GamResponse<FamilyWrap>> =
        flow { emit(createFamilyRequest(url, familyName, this@FamilyRepository)) }

    /**
     * The reply type is Empty, so the GamResponse wrapper alone carries the outcome of the check.
     */
    fun queryCreateFamilyCondition(): Flow<GamResponse<Empty>> = flow {
        val param = wrapRequestParam("requestParam", JSONObject())
        val request = Net.post(HttpManager.apiUrl(219))
        request.body = HttpManager.createRequestBody(param)
        emit(request.execute<GamResponse<Empty>>())
    }

    fun updateFamilyData(type: String, content: String): Flow<GamResponse<Empty>> =
        flow { emit(updateFamilyDataRequest(type, content, this@FamilyRepository)) }

    fun qeuryNewMembersAxamine(page: Int, size: Int): Flow<GamResponse<ApplyRecordWrap>> =
        flow { emit(qeuryNewMembersAxamineRequest(page, size, this@FamilyRepository)) }


    /**
     * Posts an empty envelope and parses the reply as FamilyRecommendNew.
     */
    fun getFamilyRecommend(): Flow<GamResponse<FamilyRecommendNew>> = flow {
        val param = wrapRequestParam("requestParam", JSONObject())
        val request = Net.post(HttpManager.apiUrl(241))
        request.body = HttpManager.createRequestBody(param)
        emit(request.execute<GamResponse<FamilyRecommendNew>>())
    }

    fun reportFamilyActive(familyId: Int, seconds: Int, leave: Int): Flow<GamResponse<Empty>> =
        flow { emit(reportFamilyActiveRequest(familyId, seconds, this@FamilyRepository)) }


    fun getFamilyWelcomeText(type: String): Flow<GamResponse<FamilyWelComeText>> =
        flow { emit(getFamilyWelcomeTextRequest(type, this@FamilyRepository)) }

    fun queryUserList(userIdList: List<String>): Flow<GamResponse<RecentUsers>> =
        flow { emit(queryUserListRequest(userIdList, this@FamilyRepository)) }

    fun queryFollows(page: Int, likeType: Int): Flow<GamResponse<GetTargetUsersResponse>> =
        flow { emit(queryFollowsRequest(page, likeType, this@FamilyRepository)) }

    fun queryCloseFriends(page: Int): Flow<GamResponse<CloseFriendsResponse>> =
        flow { emit(queryCloseFriendsRequest(page, this@FamilyRepository)) }

    fun getAirDropDetails(bagId: String): Flow<GamResponse<AirdropDetails>> =
        flow { emit(getAirDropDetailsRequest(bagId, this@FamilyRepository)) }

    fun getAirDrop(bagId: String, isGetUsable: Boolean): Flow<GamResponse<AirdropDetails>> =
        flow { emit(getAirDropRequest(bagId, isGetUsable, this@FamilyRepository)) }


    /**
     * Always asks for page 1 with a page size of 10. There is no paging argument, so later pages
     * cannot be reached through this method.
     */
    fun getAirDropList(): Flow<GamResponse<AirdropList>> = flow {
        val body = JSONObject().apply {
            put("pageSize", 10)
            put("pageNum", 1)
        }
        val param = wrapRequestParam("requestParam", body)
        val request = Net.post(HttpManager.apiUrl(277))
        request.body = HttpManager.createRequestBody(param)
        emit(request.execute<GamResponse<AirdropList>>())
    }

    /**
     * Posts an empty envelope. Its reply is parsed as AirdropDetails, the same type used by the
     * detail, claim and record calls.
     */
    fun getAirdropCanGet(): Flow<GamResponse<AirdropDetails>> = flow {
        val param = wrapRequestParam("requestParam", JSONObject())
        val request = Net.post(HttpManager.apiUrl(281))
        request.body = HttpManager.createRequestBody(param)
        emit(request.execute<GamResponse<AirdropDetails>>())
    }

    fun getAirdropRecord(pageNum: Int): Flow<GamResponse<AirdropDetails>> =
        flow { emit(getAirdropRecordRequest(pageNum, this@FamilyRepository)) }


    /**
     * status is an Int code passed straight through with applyUserId and id. This method does not
     * check its range.
     */
    fun changeApplyStatus(applyUserId: String, id: String, status: Int): Flow<GamResponse<Empty>> =
        flow { emit(changeApplyStatusRequest(applyUserId, id, status, this@FamilyRepository)) }


    fun queryFamilyBanner(type: Int): Flow<GamResponse<FamilyBanner>> = flow {
        emit(queryFamilyBannerRequest(type, this@FamilyRepository))
    }


    fun positionChange(userId: String, positionLevel: Int): Flow<GamResponse<Empty>> =
        flow { emit(positionChangeRequest(userId, positionLevel, this@FamilyRepository)) }


    fun acceptFamilyRecruit(recruitmentId: Int): Flow<GamResponse<Empty>> =
        flow { emit(acceptFamilyRecruitRequest(recruitmentId, this@FamilyRepository)) }


    fun kickoff(userId: String): Flow<GamResponse<Empty>> =
        flow { emit(kickoffRequest(userId, this@FamilyRepository)) }


    /**
     * Sends an empty envelope that changes server state, so, as with dismissFamily, each
     * collection repeats the request.
     */
    fun clearMember(): Flow<GamResponse<Empty>> = flow {
        val param = wrapRequestParam("requestParam", JSONObject())
        val request = Net.post(HttpManager.apiUrl(258))
        request.body = HttpManager.createRequestBody(param)
        emit(request.execute<GamResponse<Empty>>())
    }


    fun getGroupOnlineMemberCount(familyId: Int): Flow<GamResponse<OnlineCount>> =
        flow { emit(getGroupOnlineMemberCountRequest(familyId, this@FamilyRepository)) }


    fun getReward(familyId: Int, taskId: Int): Flow<GamResponse<Empty>> =
        flow { emit(getRewardRequest(familyId, taskId, this@FamilyRepository)) }


    fun giveGiftToNewComer(familyId: Int, toUserId: Long): Flow<GamResponse<Empty>> =
        flow { emit(giveGiftToNewComerRequest(familyId, toUserId, this@FamilyRepository)) }


    /**
     * familyId is a String here, while the other reward calls above take an Int. isDelay is passed
     * to the helper unchanged.
     */
    fun sendAirDrop(familyId: String, templateId: String, isDelay: Boolean): Flow<GamResponse<AirdropDetails>> =
        flow { emit(sendAirDropRequest(familyId, templateId, isDelay, this@FamilyRepository)) }


    fun sendNobleExperienceCard(userId: String): Flow<GamResponse<Empty>> =
        flow { emit(sendNobleExperienceCardRequest(userId, this@FamilyRepository)) }


    /**
     * fetchFamilyChatMenus returns this same flow, so changing the endpoint or the reply type here
     * changes both methods.
     */
    fun queryFamilyChatMenus(): Flow<GamResponse<FamilyChatMenusWrap>> = flow {
        val param = wrapRequestParam("requestParam", JSONObject())
        val request = Net.post(HttpManager.apiUrl(289))
        request.body = HttpManager.createRequestBody(param)
        emit(request.execute<GamResponse<FamilyChatMenusWrap>>())
    }
    /**
     * Takes the family id as an Int. Its C2C counterpart below takes the other user's id as a
     * String, and both yield FamilyTasks.
     */
    fun queryFamilyBottomTasks(familyId: Int): Flow<GamResponse<FamilyTasks>> =
        flow { emit(queryFamilyBottomTasksRequest(familyId, this@FamilyRepository)) }




    fun queryC2CBottomTasks(toUserId: String): Flow<GamResponse<FamilyTasks>> =
        flow { emit(queryC2CBottomTasksRequest(toUserId, this@FamilyRepository)) }


    fun queryFamilyManagerGuide(familyId: Int): Flow<GamResponse<Empty>> =
        flow { emit(queryFamilyManagerGuideRequest(familyId, this@FamilyRepository)) }

    fun queryFamilyManagerGuideTasks(familyId: Int, groupId: String): Flow<GamResponse<FamilyManagerGuideTasks>> =
        flow { emit(queryFamilyManagerGuideTasksRequest(familyId, this@FamilyRepository)) }

    fun addBlacklistMember(familyId: String, userId: String, deleted: Int): Flow<GamResponse<Empty>> = flow {
        emit(addBlacklistMemberRequest(familyId, userId, deleted, this@FamilyRepository))
    }


    fun transOwner(userId: String): Flow<GamResponse<Empty>> = flow {
        emit(transOwnerRequest(userId, this@FamilyRepository))
    }


    /**
     * muteTime comes before userId, both here and in the helper call. This method applies no limit
     * to the time value.
     */
    fun mute(muteTime: Int, userId: String): Flow<GamResponse<Empty>> = flow {
        emit(muteRequest(muteTime, userId, this@FamilyRepository))
    }


    fun inviteJoin(userId: String): Flow<GamResponse<Empty>> = flow {
        emit(inviteJoinRequest(userId, this@FamilyRepository))
    }

    /**
     * The helper receives timestamp before inviteUserId, which is the reverse of this method's
     * parameter order. Keep that mapping when either signature changes.
     */
    fun applyJoin(id: Int, inviteUserId: String, timestamp: Long): Flow<GamResponse<JoinWays>> = flow {
        emit(applyJoinRequest(id, timestamp, inviteUserId, this@FamilyRepository))
    }

}
