/*
 * Spreads a draw's light over timed handler posts, one cell every STEP_MS, so that the final post
 * lands on the prize cell.
 */
package com.ralrolio.common_business.ninelottery.viewmodel

import android.os.Handler

/** The cells round the centre of a nine-grid, in the order the draw's light runs. */
private val RING = listOf(0, 1, 2, 5, 8, 7, 6, 3)

private const val STEP_MS = 80L

/**
 * Runs a draw's light twice round the ring, then on to the cell [target]: [light] hears each cell it
 * is on, and [done] runs when it stops.
 */
fun Handler.spinTo(target: Int, light: (Int) -> Unit, done: () -> Unit) {
    // For target 5 at ring index 3, steps = 16 + 3 + 1 = 20, and step 19 lights RING[19 % 8] = 5.
    // A target outside the ring gives 16 steps, ending on cell 3.
    val steps = RING.size * 2 + RING.indexOf(target) + 1
    for (step in 0 until steps) {
        postDelayed({
            light(RING[step % RING.size])
            if (step == steps - 1) done()
        }, step * STEP_MS)
    }
}
