// Stand-in for MMKV, whose native library can't load here: each instance is kept in the
// SharedPreferences named after its mmap id, under the context given to initialize().
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val mmapID: String) {

    private val prefs: SharedPreferences
        get() = rootContext.getSharedPreferences(mmapID, Context.MODE_PRIVATE)

    /**
     * Each write here is a synchronous commit() to disk, unlike MMKV, which writes into a
     * memory-mapped file.
     */
    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()

    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Float): Boolean = prefs.edit().putFloat(key, value).commit()

    /** Kept as the double's bits, which SharedPreferences can hold. */
    fun encode(key: String, value: Double): Boolean =
        prefs.edit().putLong(key, java.lang.Double.doubleToRawLongBits(value)).commit()

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun decodeInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun decodeLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun decodeFloat(key: String, defaultValue: Float): Float = prefs.getFloat(key, defaultValue)

    fun clear() {
        prefs.edit().clear().commit()
    }

    companion object {
        const val SINGLE_PROCESS_MODE = 1

        private lateinit var rootContext: Context

        @JvmStatic
        fun initialize(context: Context): String {
            rootContext = context.applicationContext ?: context
            return rootContext.filesDir.absolutePath + "/mmkv"
        }

        /** The crypt key is not applied: SharedPreferences stays in the app's private storage. */
        @JvmStatic
        fun mmkvWithID(mmapID: String, mode: Int, cryptKey: String?): MMKV = MMKV(mmapID)
    }
}
