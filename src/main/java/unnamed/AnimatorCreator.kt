/*
 * Defines a single-method interface that turns a target View into the array of Animators to run on
 * it.
 */
package unnamed

import android.animation.Animator
import android.view.View

/** 动画构造器，返回作用于目标视图的动画数组 */
fun interface AnimatorCreator {
    fun createAnimators(target: View): Array<Animator>
}
