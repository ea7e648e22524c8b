/*
 * Wraps one MMKV instance, opened by ID in single-process mode with a crypt key, behind static put
 * and get helpers for String, Int, Long, Boolean, Float and Double values. Each getter returns the
 * caller's default when the key is absent. clear empties the whole instance.
 */
package unnamed

import com.tencent.mmkv.MMKV

object KvStorage {

    /** 保存 String */
    @JvmStatic
    fun putString(key: String, value: String) {
        kv.encode(key, value)
    }

    /** 读取 String */
    @JvmStatic
    fun getString(key: String, defaultValue: String): String = kv.decodeString(key, defaultValue).toString()

    /** 保存 Int */
    @JvmStatic
    fun putInt(key: String, value: Int) {
        kv.encode(key, value)
    }

    /** 读取 Int */
    @JvmStatic
    fun getInt(key: String, default: Int = 0): Int = kv.decodeInt(key, default)

    /** 保存 Long */
    @JvmStatic
    fun putLong(key: String, value: Long) {
        kv.encode(key, value)
    }

    /** 读取 Long */
    @JvmStatic
    fun getLong(key: String, default: Long = 0L): Long = kv.decodeLong(key, default)

    /** 保存 Boolean */
    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }
    /** 读取 Boolean */
    @JvmStatic
    fun getBoolean(key: String, default: Boolean = false): Boolean = kv.decodeBool(key, default)

    /** 保存 Float */
    @JvmStatic
    fun putFloat(key: String, value: Float) {
        kv.encode(key, value)
    }
    /** 读取 Float */
    @JvmStatic
    fun getFloat(key: String, default: Float): Float = kv.decodeFloat(key, default)

    /** 保存 Double */
    @JvmStatic
    fun putDouble(key: String, value: Double) {
        kv.encode(key, value)
    }

    /** 清除所有数据 */
    fun clear() {
        // clear has no @JvmStatic, so Java callers reach it through KvStorage.INSTANCE.
        kv.clear()
    }

    /**
     * The instance is created when the object is first accessed, so MMKV must already be
     * initialized before any method here runs.
     */
    private var kv = MMKV.mmkvWithID("MyID", MMKV.SINGLE_PROCESS_MODE, "MMKV_CRYPT_KEY_PLACEHOLDER")
}
