package com.evriro.mycoursemodule.course.chapter

import app.course.chapter.click.ChapterErrorObserver

/**
 * Retry of the chapter's error view: loads the chapter's topics again.
 */
class ChapterErrorRetryAction(private val owner: ChapterErrorObserver<*>) : () -> Unit {
    override fun invoke() {
        owner.activity.fetchTopics()
    }
}
