/*
 * Plays the app's sounds from raw resources through MediaPlayer instances held in this object's
 * fields; each player is created on first use and then reused. The answer sounds and the
 * background music first check an on/off flag in KvStorage, while playButtonClick plays without
 * checking. playEffect maps an integer id to a sound effect and lowers the background music to 0.1
 * while it plays; the completion listener restores the volume to 1.0. stopBgMusic and stopAll
 * release players and clear their fields, so the next play call builds a fresh player.
 * pauseBgMusic keeps its player, so playBgMusic can resume it.
 */
package unnamed

import android.media.MediaPlayer
import com.garrilix.common.R
import com.garrilix.common.app.AppConstants

/**
 * 音频播放管理工具类
 */
object SoundPlayer {

    private var bgMusicPlayer: MediaPlayer? = null          // 背景音乐播放器
    private var effectPlayer: MediaPlayer? = null           // 音效播放器
    private var answerErrorPlayer: MediaPlayer? = null
    private var answerBtnClickPlayer: MediaPlayer? = null
    private var answerPicFailPlayer: MediaPlayer? = null
    private var answerRedPacketPlayer: MediaPlayer? = null
    private var answerPicRightPlayer: MediaPlayer? = null

    private var pendingPlayer: MediaPlayer? = null
    private var tertiaryPlayer: MediaPlayer? = null

    private var extraPlayer: MediaPlayer? = null

    /**
     * These are the ids that playEffect compares its argument against. Each A/B pair plays the
     * same sound; for example, 2 and 6 both play the coin-or-withdraw audio.
     */
    private var homeCoinType = 0
    private var redPacketClickType = 8
    private var coinOrWithdrawTypeA = 2
    private var redPacketComingTypeA = 1
    private var coinOrWithdrawTypeB = 6
    private var redPacketComingTypeB = 4
    private var redSignRandomType = 5
    private var redCountDownType = 7
    private var nineLotteryType = 3

    @JvmStatic
    fun playAnswerBtnClick() {

        // KEY_OPEN_ANSWER_MUSIC is read fresh on every call and counts as on when it was never
        // stored. The picture-guess sounds use KEY_OPEN_ANSWER_VOICE instead.
        if (!KvStorage.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) return

        try {

            // If MediaPlayer.create returns null, the null-safe calls below do nothing, and the
            // next call tries to create the player again.
            if (answerBtnClickPlayer == null) {
                answerBtnClickPlayer = MediaPlayer.create(AppConstants.appContext, R.raw.answer_btn_click)
            }
            answerBtnClickPlayer?.setVolume(1f, 1f)

            // 未在播放时才开始播放
            if (answerBtnClickPlayer?.isPlaying == false) {
                // A click that is still playing is not restarted, so taps during it are dropped. A
                // player that has finished starts again from the beginning.
                answerBtnClickPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun playAnswerError() {

        if (!KvStorage.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) return

        try {

            if (answerErrorPlayer == null) {
                answerErrorPlayer = MediaPlayer.create(AppConstants.appContext, R.raw.answer_error)
            }
            answerErrorPlayer?.setVolume(1f, 1f)

            // 未在播放时才开始播放
            if (answerErrorPlayer?.isPlaying == false) {
                answerErrorPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun playAnswerPicFail() {

        if (!KvStorage.getBoolean("KEY_OPEN_ANSWER_VOICE", true)) return

        try {

            if (answerPicFailPlayer == null) {
                answerPicFailPlayer = MediaPlayer.create(AppConstants.appContext, R.raw.answer_pic_guess_fail)
            }
            answerPicFailPlayer?.setVolume(1f, 1f)

            // 未在播放时才开始播放
            if (answerPicFailPlayer?.isPlaying == false) {
                answerPicFailPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun playAnswerPicRight() {

        if (!KvStorage.getBoolean("KEY_OPEN_ANSWER_VOICE", true)) return

        try {

            if (answerPicRightPlayer == null) {
                answerPicRightPlayer = MediaPlayer.create(AppConstants.appContext, R.raw.answer_pic_guess_right)
            }
            answerPicRightPlayer?.setVolume(1f, 1f)

            // 未在播放时才开始播放
            if (answerPicRightPlayer?.isPlaying == false) {
                answerPicRightPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun playAnswerRedPacket() {

        if (!KvStorage.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) return

        try {

            if (answerRedPacketPlayer == null) {
                answerRedPacketPlayer = MediaPlayer.create(AppConstants.appContext, R.raw.answer_red_packet)
            }
            answerRedPacketPlayer?.setVolume(1f, 1f)

            // 未在播放时才开始播放
            if (answerRedPacketPlayer?.isPlaying == false) {
                answerRedPacketPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These getters expose some of the effect ids, and the returned values can be passed straight
     * to playEffect.
     */
    @JvmStatic fun getHomeCoinType(): Int = homeCoinType
    @JvmStatic fun getRedPacketClickType(): Int = redPacketClickType
    @JvmStatic fun getCoinOrWithdrawTypeA(): Int = coinOrWithdrawTypeA
    @JvmStatic fun getCoinOrWithdrawTypeB(): Int = coinOrWithdrawTypeB
    @JvmStatic fun getRedSignRandomType(): Int = redSignRandomType
    @JvmStatic fun getRedCountDownType(): Int = redCountDownType

    @JvmStatic
    fun playButtonClick() {
        // Shares answerBtnClickPlayer with playAnswerBtnClick but skips the music flag, so it
        // sounds even when answer music is turned off.
        try {
            if (answerBtnClickPlayer == null) {
                answerBtnClickPlayer = MediaPlayer.create(AppConstants.appContext, R.raw.answer_btn_click)
            }
            answerBtnClickPlayer?.setVolume(1f, 1f)

            // 未在播放时才开始播放
            if (answerBtnClickPlayer?.isPlaying == false) {
                answerBtnClickPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 播放音樂
    @JvmStatic
    fun playBgMusic() {

        if (!KvStorage.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) return

        try {
            if (bgMusicPlayer == null) {
                //选择音频文件
                bgMusicPlayer = MediaPlayer.create(AppConstants.appContext, R.raw.dati_music)
                // Looping is set only when the player is first created, so the track repeats until
                // it is paused or stopped.
                bgMusicPlayer?.isLooping = true
            }
            // 未在播放时才开始播放
            if (bgMusicPlayer?.isPlaying == false) {
                bgMusicPlayer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 停止音樂
    @JvmStatic
    fun stopBgMusic() {
        // Releasing the player and clearing the field makes the next playBgMusic build a new
        // player that starts the track from the top.
        if (bgMusicPlayer != null) {
            bgMusicPlayer?.stop()
            bgMusicPlayer?.release()
            bgMusicPlayer = null
        }
    }

    // 暫停音樂
    @JvmStatic
    fun pauseBgMusic() {
        try {
            // Pausing keeps the player, so a later playBgMusic finds it not playing and resumes
            // from the paused position.
            if (bgMusicPlayer != null && bgMusicPlayer!!.isPlaying) {
                bgMusicPlayer?.pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 設定背景音樂音量
    @JvmStatic
    fun setBgMusicVolume(vol: Float) {
        // Does nothing while no background player exists, so a volume set before playBgMusic is
        // not remembered.
        if (bgMusicPlayer != null) {
            bgMusicPlayer?.setVolume(vol, vol)
        }
    }

    /**
     * 音效播放完毕后恢复背景音乐音量
     */
    private fun onEffectCompleted(player: MediaPlayer) {
        // The volume returns to 1.0 even if a newer effect is still playing at this moment.
        setBgMusicVolume(1.0f)
        // A player that a newer effect replaced is let go once its sound is over.
        if (player !== effectPlayer) player.release()
    }

    /**
     * An unknown id creates no player, so the previous effectPlayer, if any, is started again when
     * it is idle. A known id replaces it, and releases it unless it is still playing.
     */
    @JvmStatic
    fun playEffect(res: Int) {
        try {
            // Kept so the method can tell afterwards whether this call replaced the current effect
            // player.
            val previous = effectPlayer
            // Every matching branch creates a new player, even for the same id as the last call,
            // so one effect can overlap itself.
            when {
                res == homeCoinType -> {
                    effectPlayer = MediaPlayer.create(AppConstants.appContext, R.raw.home_coin_anim_audio)
                }

                res == redPacketComingTypeA || res == redPacketComingTypeB -> {
                    effectPlayer = MediaPlayer.create(AppConstants.appContext, R.raw.red_packet_coming_audio)
                }

                res == coinOrWithdrawTypeA || res == coinOrWithdrawTypeB -> {
                    effectPlayer = MediaPlayer.create(AppConstants.appContext, R.raw.coin_or_withdraw_result_autio)
                }

                res == nineLotteryType -> {
                    effectPlayer = MediaPlayer.create(AppConstants.appContext, R.raw.nine_lottery_running_audio)
                }

                res == redSignRandomType -> {
                    effectPlayer = MediaPlayer.create(AppConstants.appContext, R.raw.red_sign_random_audio)
                }

                res == redCountDownType -> {
                    effectPlayer = MediaPlayer.create(AppConstants.appContext, R.raw.red_count_down_audio)
                }

                res == redPacketClickType -> {
                    effectPlayer = MediaPlayer.create(AppConstants.appContext, R.raw.red_packet_click_audio)
                }
            }
            // A replaced player that is idle is released at once. One that is still playing is
            // left to its completion listener, which releases it because it is no longer
            // effectPlayer. For example, playEffect(3) followed by playEffect(5) during the
            // lottery sound lets both sounds finish.
            if (previous !== effectPlayer && previous?.isPlaying == false) previous.release()
            // With an unknown id such as 9, effectPlayer is still the old player. If that player
            // has finished, it starts again from the beginning; if it is still playing, nothing
            // happens.
            effectPlayer?.apply {
                setVolume(1f, 1f)
                if (!isPlaying) {
                    // 音效播放期间压低背景音乐
                    setBgMusicVolume(0.1f)
                    start()
                    // The listener is set again on every start. On completion it restores the
                    // background volume and releases the player if it has been replaced.
                    setOnCompletionListener { mediaPlayer ->
                        onEffectCompleted(mediaPlayer)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun stopAll() {
        // Each player is stopped and released, and its field is set to null, so its play method
        // creates a new player next time. The background, effect and picture-guess players are
        // left as they are.
        pendingPlayer?.apply { stop(); release() }; pendingPlayer = null
        answerErrorPlayer?.apply { stop(); release() }; answerErrorPlayer = null
        answerRedPacketPlayer?.apply { stop(); release() }; answerRedPacketPlayer = null
        tertiaryPlayer?.apply { stop(); release() }; tertiaryPlayer = null
        extraPlayer?.apply { stop(); release() }; extraPlayer = null
        answerBtnClickPlayer?.apply { stop(); release() }; answerBtnClickPlayer = null
    }
}
