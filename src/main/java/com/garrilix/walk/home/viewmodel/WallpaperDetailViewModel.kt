/*
 * Keeps the downloaded wallpaper ids in KvStorage as one comma-joined string and exposes them to
 * the viewer as a list.
 */
package com.garrilix.walk.home.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.KvStorage

/**
 * The wallpaper viewer's state: the ids already downloaded, kept in storage, and whether the
 * pictures fill the screen.
 */
class WallpaperDetailViewModel : BaseViewModel() {
    val wallpaperIds = MutableLiveData<List<String>>()
    val refreshEvent = MutableLiveData<Boolean>()
    val showAllScreen = MutableLiveData<Boolean>()

    fun loadWallpapers() {
        wallpaperIds.value = downloaded()
    }

    fun saveDownloaded(id: String) {
        // Appends without looking for the id first, so saving "b" onto "a,b" stores "a,b,b".
        // Observers of refreshEvent must call loadWallpapers to see the new list.
        KvStorage.putString(KEY_DOWNLOADED, (downloaded() + id).joinToString(","))
        refreshEvent.value = true
    }

    /**
     * An empty store splits into one empty string, which the filter drops, so nothing saved gives
     * an empty list.
     */
    private fun downloaded() = KvStorage.getString(KEY_DOWNLOADED, "").split(",").filter { it.isNotEmpty() }

    private companion object {
        const val KEY_DOWNLOADED = "KEY_WALLPAPER_DOWNLOADED"
    }
}
