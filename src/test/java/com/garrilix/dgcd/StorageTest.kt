/*
 * Checks KvStorage alongside a running MainActivity. Stored values survive a recreate and clear
 * removes them. Missing keys return the caller's default for every type. The first-start time is
 * written by the first setup only.
 */
package com.garrilix.dgcd

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.KvStorage

@RunWith(RobolectricTestRunner::class)
class StorageTest {

    @Test
    fun valuesOutliveTheActivityAndClearEmptiesThem() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        KvStorage.putString("name", "battery")
        KvStorage.putInt("count", 7)
        // recreate destroys and rebuilds the activity, so the reads below show the values are not
        // held by that activity instance.
        controller.recreate()
        assertEquals("battery", KvStorage.getString("name", ""))
        assertEquals(7, KvStorage.getInt("count", 0))

        KvStorage.clear()
        assertEquals("", KvStorage.getString("name", ""))
        assertEquals(0, KvStorage.getInt("count", 0))
    }

    @Test
    fun missingKeysGiveTheirDefaults() {
        assertEquals("none", KvStorage.getString("missing", "none"))
        assertEquals(5, KvStorage.getInt("missing", 5))
        assertEquals(9L, KvStorage.getLong("missing", 9L))
        assertEquals(true, KvStorage.getBoolean("missing", true))
        assertEquals(1.5f, KvStorage.getFloat("missing", 1.5f))
    }

    @Test
    fun theFirstStartIsRecordedOnce() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val first = KvStorage.getLong("KEY_FIRST_START_TIME")
        assertTrue(first > 0)
        // The install-time key must hold exactly the value written as the first start time.
        assertEquals(first, KvStorage.getLong("key_app_installed_time"))
        // A second activity, set up and then recreated, must leave the recorded first start
        // unchanged.
        Robolectric.buildActivity(MainActivity::class.java).setup().recreate()
        assertEquals(first, KvStorage.getLong("KEY_FIRST_START_TIME"))
    }
}
