package com.zy.gamapp.ui.voiceroom.bean

/** A page of a party's users (managers, black list). */
class Users

/** A page of a party's users banned from talking. */
class UsersBanTalk

/** A room metadata entry that an admin reads. */
class MetaData

/** One user in a party's online list. */
class AudienceInfo
