package com.zy.gamapp.model.responseBean

/** A call being dialled to this user. */
class DiallingResponse
