package com.zy.gamapp.family

import java.io.Serializable

/** One member of a family. */
class FamilyMemberListItem : Serializable
