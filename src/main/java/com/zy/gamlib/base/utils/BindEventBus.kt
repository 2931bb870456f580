package com.zy.gamlib.base.utils

/** Marks a screen whose base registers it with the app's EventBus while it lives. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BindEventBus
