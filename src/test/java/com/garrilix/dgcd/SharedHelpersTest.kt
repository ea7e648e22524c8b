/*
 * Unit-tests SoundPlayer, GlideImageLoader and FileUtils without a backend. listenToPlayers stops
 * any background music and names each raw sound's data source by its offset. It also gives every
 * player 300 ms and records the players made. source builds a player for a raw id so tests can see
 * which sound a recorded player reads. idle advances the main looper's clock so playback, delayed
 * volume changes and Glide's callbacks can complete.
 */
package com.garrilix.dgcd

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Looper
import android.widget.ImageView
import com.garrilix.common.utils.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.GlideImageLoader
import unnamed.KvStorage
import unnamed.SoundPlayer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SharedHelpersTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Every player made during the test, with the raw sound it was given. */
    private val players = mutableListOf<MediaPlayer>()

    private fun listenToPlayers() {
        // Background music is stopped before the list is cleared, so a player left from an earlier
        // test is not counted.
        SoundPlayer.stopBgMusic()
        DataSource.setFileDescriptorTransform { _, offset -> "raw@$offset" }
        players.clear()
        // A 300 ms length lets idle(400) play any sound to its end.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
    }

    /** Where a player made for this raw sound reads from. */
    private fun source(raw: Int) = shadowOf(MediaPlayer.create(app, raw)).dataSource

    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun backgroundMusicFollowsTheMusicSwitch() {
        listenToPlayers()
        KvStorage.putBoolean("KEY_OPEN_ANSWER_MUSIC", false)
        // With the music switch off, playBgMusic makes no player at all.
        SoundPlayer.playBgMusic()
        assertTrue(players.isEmpty())

        KvStorage.putBoolean("KEY_OPEN_ANSWER_MUSIC", true)
        SoundPlayer.playBgMusic()
        val bg = players.single()
        assertEquals(source(R.raw.dati_music), shadowOf(bg).dataSource)
        assertTrue(bg.isPlaying && bg.isLooping)
        SoundPlayer.pauseBgMusic()
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(bg).state)
    }

    @Test
    fun anEffectLowersTheMusicUntilItCompletes() {
        listenToPlayers()
        SoundPlayer.playBgMusic()
        SoundPlayer.playEffect(3)
        val (bg, effect) = players
        assertEquals(source(R.raw.nine_lottery_running_audio), shadowOf(effect).dataSource)
        assertTrue(effect.isPlaying)
        // An effect lowers the music to 0.1 and puts it back to 1.0 once the effect's 300 ms are
        // over.
        assertEquals(0.1f, shadowOf(bg).leftVolume)
        idle(400)
        assertEquals(1.0f, shadowOf(bg).leftVolume)

        SoundPlayer.playEffect(3)
        SoundPlayer.playEffect(3)
        val (playing, last) = players.takeLast(2)
        // Starting a new effect ends the player before the one still playing, so only the two
        // newest play together; at completion the earlier of them is ended and the newest stays
        // completed.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(effect).state)
        assertTrue(playing.isPlaying && last.isPlaying)
        idle(400)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).state)
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(last).state)
    }

    @Test
    fun pictureRightPlaysOnlyWithTheVoiceSwitch() {
        listenToPlayers()
        KvStorage.putBoolean("KEY_OPEN_ANSWER_VOICE", false)
        SoundPlayer.playAnswerPicRight()
        assertTrue(players.none { it.isPlaying })
        KvStorage.putBoolean("KEY_OPEN_ANSWER_VOICE", true)
        SoundPlayer.playAnswerPicRight()
        val right = players.last()
        assertTrue(right.isPlaying)
        assertEquals(source(R.raw.answer_pic_guess_right), shadowOf(right).dataSource)
    }

    /**
     * An 8 by 8 layout gives Glide a size to load for.
     */
    private fun sizedImageView() = ImageView(app).apply { layout(0, 0, 8, 8) }

    /** Lets Glide's threads finish and deliver to the main thread. */
    private fun awaitImage(view: ImageView, done: (ImageView) -> Boolean) {
        // Gives up silently after 200 rounds; the assertion after each call does the checking.
        repeat(200) {
            idle(10)
            if (done(view)) return
            Thread.sleep(10)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun imagesLoadIntoTheViewAndMissingOnesShowGray() {
        val file = File(app.cacheDir, "pic.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val plain = sizedImageView()
        GlideImageLoader.loadPlain(app, file, plain)
        awaitImage(plain) { it.drawable != null }
        assertNotNull(plain.drawable)

        val others = listOf<(ImageView) -> Unit>(
            { GlideImageLoader.loadWhite(app, file, it) },
            { GlideImageLoader.loadCroppedRounded(app, file, it, 4) },
            { GlideImageLoader.loadCircle(app, file, it) }
        ).map { load -> sizedImageView().also(load) }
        others.forEach { view -> awaitImage(view) { it.drawable != null && it.drawable !is ColorDrawable } }
        assertTrue(others.all { it.drawable != null && it.drawable !is ColorDrawable })

        val round = sizedImageView()
        GlideImageLoader.loadRounded(app, R.drawable.bg_top, round, 4f)
        awaitImage(round) { it.drawable != null && it.drawable !is ColorDrawable }
        assertFalse(round.drawable is ColorDrawable)

        val missing = sizedImageView()
        GlideImageLoader.loadGray(app, File(app.cacheDir, "none.png"), missing)
        // Never done, so it runs all 200 rounds and leaves time for the failed load to set its
        // gray placeholder.
        awaitImage(missing) { false }
        assertEquals(app.getColor(R.color.gray), (missing.drawable as ColorDrawable).color)

        val untouched = sizedImageView()
        // With a null context no load happens and the view keeps no drawable.
        GlideImageLoader.loadCircle(null, file, untouched)
        assertNull(untouched.drawable)
    }

    @Test
    fun filesAreReadAndDeleted() {
        val dir = File(app.cacheDir, "tree/inner").apply { mkdirs() }
        val file = File(dir, "a.txt").apply { writeText("电池\n良好") }
        assertTrue(FileUtils.isFileExists(file.path))
        // The line break is gone from both reads: "电池\n良好" comes back joined.
        assertEquals("电池良好", FileUtils.readFile(file.path))
        assertEquals("电池良好", FileUtils.readStreamToString(file.inputStream()))

        assertTrue(FileUtils.deleteFile(File(app.cacheDir, "tree")))
        assertFalse(File(app.cacheDir, "tree").exists())

        // A file whose delete() always fails makes deleteFile return false.
        val stuck = object : File(app.cacheDir, "stuck.txt") {
            override fun delete() = false
        }.apply { writeText("x") }
        assertFalse(FileUtils.deleteFile(stuck))
        File(app.cacheDir, "empty/inner").mkdirs()
        // Empty nested folders are removed and count as deleted.
        assertTrue(FileUtils.deleteFile(File(app.cacheDir, "empty")))
        val stuckDir = object : File(app.cacheDir, "stuckDir") {
            override fun delete() = false
        }.apply { mkdirs() }
        assertTrue(FileUtils.deleteFile(File(app.cacheDir, "gone.txt").apply { writeText("x") }))
        // A folder that refuses delete() makes deleteFile return false.
        assertFalse(FileUtils.deleteFile(stuckDir))
    }
}
