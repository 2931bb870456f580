package com.zy.gamapp.family

import androidx.lifecycle.lifecycleScope
import com.zy.gamapp.base.LiveRequestCallback
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/**
 * Every query follows one shape: launch in the caller's lifecycle, transform, then collect, all
 * tied to one LiveRequestCallback.
 */
class FamilyViewModel : BaseViewModel(){

    /**
     * Each view model builds and holds its own repository instance.
     */
    private val familyRepository: FamilyRepository = FamilyRepository()

    /**家族活跃度统计*/
    fun queryFamilyMembersActiveStatistics(familyId: Int, page: Int,liveRequestCallback: LiveRequestCallback<FamilyManagerGuideTasks>){
        // The request runs in the callback owner's lifecycleScope, not a scope owned by this view
        // model, so collection is cancelled when that owner is destroyed, even if this view model
        // outlives it.
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            // The returned flow does nothing until collect runs here. Each emission passes through
            // the transform built from the same callback before the collector sees it.
            familyRepository.queryFamilyMembersActiveStatistics(familyId, page)
                .transform(queryFamilyMembersActiveStatisticsTransform(liveRequestCallback))
                .collect(queryFamilyMembersActiveStatisticsCollector(liveRequestCallback))
        }
    }

    /** 家族新成员统计 */
    fun queryFamilyNewMemberCount(liveRequestCallback: LiveRequestCallback<Count>){
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyNewMemberCount()
                .transform(queryFamilyNewMemberCountTransform(liveRequestCallback))
                .collect(queryFamilyNewMemberCountCollector(liveRequestCallback))
        }
    }

    fun queryFamilyOperationRecord(
        familyId: Int, page: Int,
        liveRequestCallback: LiveRequestCallback<FamilyOperationRecords>){
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyOperationRecord(familyId, page)
                .transform (queryFamilyOperationRecordTransform(liveRequestCallback))
                .collect(queryFamilyOperationRecordCollector(liveRequestCallback))
        }

    }

    //家族招募列表
    fun queryFamilyRecruitData(page:Int,size:Int,liveRequestCallback: LiveRequestCallback<FamilyRecruit>){
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyRecruitData(page, size)
                .transform(queryFamilyRecruitDataTransform(liveRequestCallback))
                .collect(queryFamilyRecruitDataCollector(liveRequestCallback))
        }
    }

    //家族招募详情
    fun queryFamilyRecruitDetail(recruitmentId:Int,liveRequestCallback: LiveRequestCallback<FamilyRecruit>){
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyRecruitDetail(recruitmentId)
                .transform(queryFamilyRecruitDetailTransform(liveRequestCallback))
                .collect(queryFamilyRecruitDetailCollector(liveRequestCallback))
        }
    }

    //家族招募记录
    fun queryFamilyRecruitRecord(page: Int, size: Int, liveRequestCallback: LiveRequestCallback<FamilyRecruit>) {
        liveRequestCallback.lifecycleOwner.lifecycleScope.launch {
            familyRepository.queryFamilyRecruitRecord(page, 10)
                .transform(queryFamilyRecruitRecordTransform(liveRequestCallback))
                .collect(queryFamilyRecruitRecordCollector(liveRequestCallback))
        }
    }
}
