package com.zy.gamapp.model.responseBean

/** One relation a family member may build with another (BuildRelationsResponse.configList); read by no screen. */
class FamilyRelationConfig
