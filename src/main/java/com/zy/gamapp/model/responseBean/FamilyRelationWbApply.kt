/*
 * Holds one record of IDs, state, timestamps as strings, and paging fields. Every field is
 * nullable and defaults to null, so it can be built with no arguments.
 */
package com.zy.gamapp.model.responseBean

data class FamilyRelationWbApply(
    val id: Long? = null,
    val familyId: Long? = null,
    val userId: Long? = null,
    val expireTime: String? = null,
    val state: Int? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    val pageIndex: Int? = null,
    val pageSize: Int? = null,
    val onLine: Int? = null,
    val expireDuration: Long? = null,
    val action: Int? = null
)
