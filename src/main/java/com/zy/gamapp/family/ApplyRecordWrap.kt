package com.zy.gamapp.family

class ApplyRecordWrap
