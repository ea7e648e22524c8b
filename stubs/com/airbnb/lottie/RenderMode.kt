// Stand-in for Lottie: how an animation is drawn.
package com.airbnb.lottie

enum class RenderMode {
    AUTOMATIC
}
