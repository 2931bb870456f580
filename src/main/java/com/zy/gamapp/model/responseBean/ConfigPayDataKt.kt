/*
 * Turns the loosely written extra strings of ConfigPayData into style objects. Text is trimmed,
 * its punctuation is turned into ASCII and it is parsed with org.json. Any failure falls back to
 * an object whose colors are all null, so callers never handle parse errors.
 */
@file:JvmName("ConfigPayDataKt")

package com.zy.gamapp.model.responseBean

import org.json.JSONObject

/** Turns full-width quotes and punctuation into their ASCII forms so the text parses as JSON. */
private fun normalizeExtraJson(extra: String?): String? {
    if (extra.isNullOrBlank()) {
        return null
    }
    // Escaped quotes are unescaped first, so {\"a\":\"b\"} becomes {"a":"b"}; single curly quotes
    // also become double quotes.
    return extra.trim()
        .replace("\\\"", "\"")
        .replace('\u201c', '"')
        .replace('\u201d', '"')
        .replace('\u2018', '"')
        .replace('\u2019', '"')
        .replace('\uff1a', ':')
        .replace('\uff0c', ',')
        .replace('\uff1b', ',')
}

private fun parseExtraJson(extra: String?): JSONObject? {
    val normalizedExtra = normalizeExtraJson(extra) ?: return null
    // A JSONException from malformed text is caught here and turned into null.
    return runCatching { JSONObject(normalizedExtra) }.getOrNull()
}

private fun JSONObject.optNullableString(key: String): String? {
    // optString returns an empty string for a missing key, so absent and whitespace-only values
    // both become null.
    return optString(key).trim().takeIf { it.isNotEmpty() }
}

internal fun parseConfigPayStyleExtra(extra: String?): ConfigPayData.StyleExtra {
    val json = parseExtraJson(extra) ?: return ConfigPayData.StyleExtra()
    return ConfigPayData.StyleExtra(
        endTimeColor = json.optNullableString("endTimeColor"),
        floatColor = json.optNullableString("floatColor")
    )
}

internal fun parseBagMemberStyleExtra(extra: String?): ConfigPayData.BagMemberStyleExtra {
    val json = parseExtraJson(extra) ?: return ConfigPayData.BagMemberStyleExtra()
    return ConfigPayData.BagMemberStyleExtra(
        nameColor = json.optNullableString("nameColor"),
        numUnitColor = json.optNullableString("numUnitColor")
    )
}
