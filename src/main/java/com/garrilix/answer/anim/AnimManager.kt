/*
 * Builds an image view sized by the chosen module, adds it to the activity's decor view and
 * animates its translation from the start view's window location to the end view's, then removes
 * it when the animation ends. The manager keeps the builder itself and reads its fields on every
 * startAnim call, so setter calls made on the builder after build still apply. One list of images
 * in flight is shared by the end callback and stopAnim.
 */
package com.garrilix.answer.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import unnamed.GlideImageLoader
import unnamed.dp2px

/**
 * Flies an image from one view to another over the activity: the start view's own image, or the
 * one at [Builder.setImageUrl] when that is a web address. Each [startAnim] flies one more.
 */
class AnimManager private constructor(private val builder: Builder) {

    /**
     * Images added to the decor view and not yet removed, either by their own animation's end or
     * by stopAnim.
     */
    private val flying = mutableListOf<View>()

    /**
     * Side of the flying image in dp. SMALL is also used when no module was set.
     */
    enum class AnimModule(val sizeDp: Int) {
        SMALL(24)
    }

    interface AnimListener {
        fun onAnimEnd(manager: AnimManager?)
        fun onAnimStart(manager: AnimManager?)
    }

    /**
     * Returns without doing anything unless the activity, start view and end view are all set.
     * Each call makes its own image and animator, so several images can fly at once, and each one
     * reports its start and end to the listener.
     */
    fun startAnim() {
        val activity = builder.activity ?: return
        val start = builder.startView ?: return
        val end = builder.endView ?: return
        val overlay = activity.window.decorView as ViewGroup
        val size = (builder.module ?: AnimModule.SMALL).sizeDp.dp2px()
        val image = ImageView(activity)
        if (start is ImageView) image.setImageDrawable(start.drawable)
        // Runs after the drawable copy, so a loaded address replaces the start view's image. An
        // address not starting with http keeps the copied drawable.
        if (builder.imageUrl.startsWith("http")) GlideImageLoader.loadPlain(activity, builder.imageUrl, image)
        // The image is placed at the decor view's top-left, so a translation equal to a window
        // location puts its corner at that location.
        overlay.addView(image, FrameLayout.LayoutParams(size, size))
        flying += image
        val from = IntArray(2).also { start.getLocationInWindow(it) }
        val to = IntArray(2).also { end.getLocationInWindow(it) }
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = builder.duration
            addUpdateListener {
                val f = it.animatedFraction
                // The path is linear: going from (100, 400) to (500, 80), fraction 0.5 gives (300,
                // 240).
                image.translationX = from[0] + (to[0] - from[0]) * f
                image.translationY = from[1] + (to[1] - from[1]) * f
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    builder.listener?.onAnimStart(this@AnimManager)
                }

                override fun onAnimationEnd(animation: Animator) {
                    overlay.removeView(image)
                    flying -= image
                    builder.listener?.onAnimEnd(this@AnimManager)
                }
            })
            start()
        }
    }

    /** Takes away the images still flying. */
    fun stopAnim() {
        flying.forEach { (it.parent as? ViewGroup)?.removeView(it) }
        flying.clear()
    }

    class Builder {
        internal var activity: Activity? = null
        internal var duration = 1000L
        internal var module: AnimModule? = null
        internal var startView: View? = null
        internal var endView: View? = null
        internal var listener: AnimListener? = null
        internal var imageUrl = ""

        fun setActivity(activity: Activity) = apply { this.activity = activity }

        fun setDuration(duration: Long) = apply { this.duration = duration }

        fun setAnimModule(module: AnimModule) = apply { this.module = module }

        fun setStartView(view: View) = apply { startView = view }

        fun setEndView(view: View) = apply { endView = view }

        fun setAnimListener(listener: AnimListener) = apply { this.listener = listener }

        fun setImageUrl(url: String) = apply { imageUrl = url }

        fun build() = AnimManager(this)
    }
}
