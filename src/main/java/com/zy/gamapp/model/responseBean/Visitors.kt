package com.zy.gamapp.model.responseBean

/** A page of the visitors page: who viewed the user, or users to meet when nobody did yet. */
class Visitors {
    var showDataDegree: Boolean = false
    var viewList: List<VisitorItem>? = null
    var userBases: List<UserBasesBean>? = null
}
