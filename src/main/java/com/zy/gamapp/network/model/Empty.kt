package com.zy.gamapp.network.model

/** Data type of the calls whose answer carries nothing but its result code. */
class Empty
