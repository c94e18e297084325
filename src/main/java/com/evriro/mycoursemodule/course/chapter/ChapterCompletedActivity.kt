/*
 * Shows the chapter-completed screen and wires its three controls to click listeners. The controls
 * are a close icon, a back-to-course text and a start-new-topic button, and each listener receives
 * this activity.
 */
package com.evriro.mycoursemodule.course.chapter

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.button.MaterialButton
import com.evriro.mycoursemodule.R
import app.course.chapter.click.BroadcastFinishClickListener
import app.course.chapter.click.FinishActivityClickListener
import app.course.chapter.click.NextChapterClickListener

class ChapterCompletedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chapter_completed)
        // These lookups must follow setContentView. If the layout lacks one of these ids,
        // setOnClickListener on the null result throws at launch.
        findViewById<ImageView>(R.id.closeBtn).setOnClickListener(
            FinishActivityClickListener(
                this@ChapterCompletedActivity
            )
        )
        findViewById<TextView>(R.id.goBackToCourseBtn).setOnClickListener(
            BroadcastFinishClickListener(
                this@ChapterCompletedActivity
            )
        )
        findViewById<MaterialButton>(R.id.startNewTopicBtn).setOnClickListener(
            NextChapterClickListener(
                this@ChapterCompletedActivity
            )
        )
    }
}
