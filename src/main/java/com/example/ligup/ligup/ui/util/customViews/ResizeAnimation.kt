/*
 * Animates a view's layout height by rewriting its layout params and requesting a layout on every
 * frame.
 */
package com.example.ligup.ligup.ui.util.customViews

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

// Changes a view's height from fromHeight to toHeight (pixels).
class ResizeAnimation(private val view: View, private val fromHeight: Float, private val toHeight: Float) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // The height moves linearly with interpolated time and is cut to whole pixels: 100 to 300
        // at 0.25 gives 150.
        view.layoutParams.height = (fromHeight + (toHeight - fromHeight) * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
