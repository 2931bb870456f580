/*
 * Produces fixed paged data for the rank and record tabs, so the list screens can run without a
 * server. loadPage picks a builder by tab. Each builder makes a full first page of 20 rows and a
 * shorter second page, with hasMore true only on page 1.
 */
package com.zy.gamapp.ui.voiceroom.mythical

// Builds local test pages for the mythical rank and record tabs.
object MythicalRankDemo {
    const val DEBUG = false

    fun loadPage(tab: MythicalRankTab, page: Int): MythicalRankPageResponse {
        return when (tab) {
            MythicalRankTab.ROOM_RECORD -> buildRecordPage(page)
            MythicalRankTab.ROOM_RANK, MythicalRankTab.PERSONAL_RANK -> buildRankPage(tab, page)
        }
    }

    fun buildRankPage(tab: MythicalRankTab, page: Int): MythicalRankPageResponse {
        val pageSize = 20
        val startRank = (page - 1) * pageSize + 1
        // Page 1 covers ranks 1..20; from page 2 on, a page has 12 rows, so page 2 is 21..32,
        // which matches total 32.
        val endRank = if (page >= 2) startRank + 11 else startRank + pageSize - 1
        // Damage falls as rank rises: rank 1 gives 148625 and rank 32 gives 106000.
        val list = (startRank..endRank).map { rank ->
            MythicalRankItem(
                rank = rank,
                name = if (tab == MythicalRankTab.ROOM_RANK) "神话房间$rank" else "神话玩家$rank",
                damageValue = 150000L - rank * 1375L
            )
        }
        // Only the room rank tab carries the caller's own room entry; the personal tab gets null.
        val selfRoom = if (tab == MythicalRankTab.ROOM_RANK) {
            MythicalSelfRoomInfo(rank = 26, name = "我的房间(测试)", damageValue = 68000L)
        } else null
        return MythicalRankPageResponse(hasMore = page < 2, list = list, selfRoom = selfRoom, total = 32)
    }

    fun buildRecordPage(page: Int): MythicalRankPageResponse {
        val pageSize = 20
        val startRank = (page - 1) * pageSize + 1
        // Page 2 holds 10 rows (21..30), which matches total 30.
        val endRank = if (page >= 2) startRank + 9 else startRank + pageSize - 1
        // The time is built from the rank: hour is rank mod 24 and minute is rank*3 mod 60, so
        // rank 25 gives 01:15:00.
        val list = (startRank..endRank).map { rank ->
            MythicalRankItem(
                rank = rank,
                name = "记录来源$rank",
                recordName = "礼物$rank",
                damageValue = 3200L + rank * 73L,
                recordTime = "2026-03-16 ${"%02d".format(rank % 24)}:${"%02d".format((rank * 3) % 60)}:00"
            )
        }
        return MythicalRankPageResponse(hasMore = page < 2, list = list, total = 30)
    }
}
