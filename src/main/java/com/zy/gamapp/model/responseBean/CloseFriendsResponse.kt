package com.zy.gamapp.model.responseBean

/** A page of the user's close friends. */
class CloseFriendsResponse
