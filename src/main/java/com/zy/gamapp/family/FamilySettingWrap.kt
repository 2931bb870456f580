/*
 * Declares FamilySettingWrap as an empty class with no members or state.
 */
package com.zy.gamapp.family

class FamilySettingWrap
