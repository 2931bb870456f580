package com.zy.gamapp.family

/** Family recruitment data (list, record, detail or the one just published). */
class FamilyRecruit
