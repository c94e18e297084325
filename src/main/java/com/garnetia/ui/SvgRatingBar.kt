/*
 * Replaces the rating bar's progress drawable with tiled star rows. applyBitmapShader walks the
 * drawable tree, turns vector drawables into bitmaps, and makes each bitmap a rounded
 * ShapeDrawable filled by a BitmapShader that repeats it across the width. Progress and
 * secondary-progress layers are wrapped in horizontal ClipDrawables so the rating level shows part
 * of the row. The first bitmap met during the walk is kept, and onMeasure later uses it to set the
 * width.
 */
package com.garnetia.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.VectorDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.graphics.drawable.DrawableWrapper
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.garnetia.R

class SvgRatingBar : AppCompatRatingBar {

    /**
     * Four corners, each given as an x and y radius of 5 pixels.
     */
    private val roundedRadii = floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f)
    /**
     * With no inset and no inner radii, this is a filled rounded rectangle, shared by every
     * generated ShapeDrawable.
     */
    private val roundRectShape = RoundRectShape(roundedRadii, null, null)

    private var firstBitmap: Bitmap? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, R.attr.ratingBarStyle)

    /**
     * This init must stay below the property initializers; otherwise the firstBitmap initializer
     * would run later and reset it to null.
     */
    init{
        // The cast requires the top-level progress drawable to be a LayerDrawable.
        progressDrawable = applyBitmapShader(progressDrawable, false) as LayerDrawable
    }

    // Рекурсивно проходим по всему Drawable дереву рейтингбара и нежно превращаем BitmapDrawable-ы в
    // Drawable-ы с повторением Bitmap-ы, нарисованными в BitmapShaderы
    private fun applyBitmapShader(drawable: Drawable, clipDrawable: Boolean): Drawable {
        var tempDrawable = drawable

        if (drawable is DrawableWrapper) {
            val wrapped = drawable.wrappedDrawable
            wrapped?.let { drawable.wrappedDrawable = applyBitmapShader(it, clipDrawable) }
        } else if (drawable is LayerDrawable) {
            // Each layer's clip flag comes from its id, so only progress layers are clipped and
            // the background is not.
            tempDrawable = (0 until drawable.numberOfLayers)
                .map { i ->
                    val id = drawable.getId(i)
                    applyBitmapShader(
                        drawable.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress
                    )
                }.toTypedArray()
                .let { LayerDrawable(it) }
                .also {
                    // The new LayerDrawable has no ids, so they are copied by index; the rating
                    // bar finds its progress layers by these ids.
                    for (i in 0 until it.numberOfLayers) it.setId(i, drawable.getId(i))
                }
        }
        else if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            if(firstBitmap == null)
                firstBitmap = bitmap
            // REPEAT tiles the star horizontally, while CLAMP stretches its edge rows vertically.
            val bitmapShader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            val shapeDrawable = ShapeDrawable(roundRectShape).also {
                it.paint.shader = bitmapShader
                it.paint.colorFilter = drawable.paint.colorFilter
            }
            // The clip is anchored at the start, so a level of 5000 out of 10000 shows the left
            // half of the row.
            tempDrawable = if (clipDrawable) ClipDrawable(shapeDrawable, Gravity.START, ClipDrawable.HORIZONTAL) else shapeDrawable
        } else if(tempDrawable is VectorDrawable) tempDrawable = applyBitmapShader(drawableToBitmapDrawable(tempDrawable), clipDrawable)
        else if(tempDrawable is VectorDrawableCompat) tempDrawable = applyBitmapShader(drawableToBitmapDrawable(tempDrawable), clipDrawable)
        return tempDrawable
    }

    // Converting any Drawable to BitmapDrawable, considering its intrinsic bounds
    private fun drawableToBitmapDrawable(drawable: Drawable): BitmapDrawable {
        // A drawable with no intrinsic size (-1) makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return BitmapDrawable(resources, bitmap)
    }

    // Width is the star bitmap's width times the number of stars
    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Example: a 20 px star with 5 stars requests 100 px, which the measure spec can still
        // reduce.
        if(firstBitmap != null)
            setMeasuredDimension(resolveSizeAndState(firstBitmap!!.width * numStars, widthMeasureSpec, 0), measuredHeight)
    }
}
