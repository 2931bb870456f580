package com.zy.gamapp.family

class RecentUsers
