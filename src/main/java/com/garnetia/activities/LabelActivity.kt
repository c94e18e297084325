package com.garnetia.activities

import android.os.Bundle
import com.garnetia.R
import com.garnetia.fragments.LabelFragment

/**
 * The quiz labels of an exam (Navigations.goToLabel): hosts LabelFragment, which reads
 * "category_slug" and "category_id" from the extras passed on as its arguments.
 */
class LabelActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.quiz)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, LabelFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
