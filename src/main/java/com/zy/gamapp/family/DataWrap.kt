package com.zy.gamapp.family

/** A family's statistics; the plaza banners are attached under famlies. */
class DataWrap {
    var famlies: Families? = null
}
