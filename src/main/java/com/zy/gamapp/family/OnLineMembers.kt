package com.zy.gamapp.family

class OnLineMembers
