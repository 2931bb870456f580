/*
 * Keeps a most-recent-first list of search keywords as a JSON string array under one key in a
 * key-value store, which defaults to SharedPrefs. Each add reloads the list from storage, edits it
 * and writes it back, so managers that share a key see each other's changes.
 */
package com.zy.gamapp.ui.voiceroom.search

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import storage.SharedPrefs

class SearchHistoryManager(
    private val storage: KeyValueStore = SharedPreferencesStore(),
    private val storageKey: String = DEFAULT_STORAGE_KEY,
    private val maxSize: Int = DEFAULT_MAX_SIZE
) {

    interface KeyValueStore {
        fun getString(key: String, defaultValue: String): String
        fun putString(key: String, value: String)
        fun remove(key: String)
    }

    class SharedPreferencesStore : KeyValueStore {
        override fun getString(key: String, defaultValue: String): String {
            return SharedPrefs.prefs().getString(key, defaultValue) ?: ""
        }

        override fun putString(key: String, value: String) {
            SharedPrefs.prefs().putString(key, value)
        }

        override fun remove(key: String) {
            SharedPrefs.prefs().remove(key)
        }
    }

    fun loadHistory(): List<String> {
        val stored = storage.getString(storageKey, "")
        if (stored.isBlank()) return emptyList()
        // Unparseable stored text counts as no history instead of throwing, and a JSON null also
        // gives an empty list.
        return try {
            Gson().fromJson<List<String>>(stored, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        } catch (e: Throwable) {
            emptyList()
        }
    }

    fun addToHistory(keyword: String): List<String> {
        val trimmed = keyword.trim()
        if (trimmed.isBlank()) return loadHistory()
        val list = loadHistory().toMutableList()
        // Removing any existing copy before inserting at the front moves a repeated keyword to the
        // top, so [b, a] plus "a" gives [a, b]. With a maxSize of 10, an eleventh entry drops the
        // oldest.
        list.removeAll { it == trimmed }
        list.add(0, trimmed)
        while (list.size > maxSize) {
            list.removeAt(list.lastIndex)
        }
        saveHistory(list)
        return list
    }

    fun clear() {
        storage.remove(storageKey)
    }

    fun saveHistory(list: List<String>) {
        if (list.isEmpty()) {
            storage.remove(storageKey)
        } else {
            storage.putString(storageKey, Gson().toJson(list))
        }
    }

    companion object {
        const val DEFAULT_STORAGE_KEY = "party_room_search_history"
        const val DEFAULT_MAX_SIZE = 10
    }
}
