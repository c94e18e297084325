// Stand-in for AnimatedRecyclerView 1.0.1 (com.mlsdev.animatedrv:library), which no registry here
// serves. The app uses it as a RecyclerView whose items animate in on scheduleLayoutAnimation():
// it gets a fade-in layout animation, and a vertical LinearLayoutManager when the layout names none.
package com.mlsdev.animatedrv

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AnimatedRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    init {
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
        layoutAnimation = LayoutAnimationController(AlphaAnimation(0f, 1f).apply { duration = 300 }, 0.15f)
    }
}
