/*
 * Adds up the file sizes under the cache directories and formats the total.
 */
package com.garrilix.common.utils

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The size of the app's caches.
 */
object CacheSizeUtils {
    /**
     * The internal and external caches together, in MB with two decimals.
     */
    fun getCacheSize(context: Context): String {
        // externalCacheDir can be null when shared storage is unavailable; listOfNotNull drops it.
        val bytes = listOfNotNull(context.cacheDir, context.externalCacheDir).sumOf { sizeOf(it) }
        // 1572864 bytes gives "1.50".
        return String.format(Locale.ROOT, "%.2f", bytes / (1024.0 * 1024.0))
    }

    /**
     * A directory that cannot be listed counts as 0.
     */
    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
