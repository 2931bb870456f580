package com.zy.gamapp.interfaces

/** Where a share starts: a live room or a voice party. */
enum class SceneType { LIVE, PARTY }
