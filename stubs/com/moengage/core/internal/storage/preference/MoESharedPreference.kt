// Stand-in for the MoEngage SDK's preference wrapper over android SharedPreferences.
package com.moengage.core.internal.storage.preference

import android.content.SharedPreferences

interface MoESharedPreference {
    fun putString(key: String, value: String)
    fun getString(key: String, defaultValue: String?): String?
    fun putBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putInt(key: String, value: Int)
    fun getInt(key: String, defaultValue: Int): Int
    fun putLong(key: String, value: Long)
    fun getLong(key: String, defaultValue: Long): Long
    fun putStringSet(key: String, value: Set<String>)
    fun getStringSet(key: String, defaultValue: Set<String>): Set<String>?
    fun removeKey(key: String)
}

class SharedPreferenceImpl(private val preferences: SharedPreferences) : MoESharedPreference {
    override fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()
    override fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)
    override fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
    override fun getBoolean(key: String, defaultValue: Boolean) = preferences.getBoolean(key, defaultValue)
    override fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
    override fun getInt(key: String, defaultValue: Int) = preferences.getInt(key, defaultValue)
    override fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()
    override fun getLong(key: String, defaultValue: Long) = preferences.getLong(key, defaultValue)
    override fun putStringSet(key: String, value: Set<String>) = preferences.edit().putStringSet(key, value).apply()
    override fun getStringSet(key: String, defaultValue: Set<String>): Set<String>? =
        preferences.getStringSet(key, defaultValue)
    override fun removeKey(key: String) = preferences.edit().remove(key).apply()
}
