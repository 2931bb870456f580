/*
 * Immutable value holding one splash screen's image, redirect target, time window and display
 * flags.
 */
package com.zy.gamapp.model.responseBean

 /**
  * Every property is non-null and has no default, so each construction must supply all fifteen
  * values.
  */
 data class AppSplashScreen(
     val createdAt: Long,
     val description: String,
     val id: Int,
     val imageUrl: String,
     val redirectTitle: String,
     val redirectUrl: String,
     val status: Int,
     val updatedAt: Long,
     val displayDuration:Int,
     val visibilityStatus:Int,
     val startTime:Long,
     val endTime:Long,
     val auditStatus:Int,
     val gender:Int,
     val ifShowLogo:Boolean
 )
