/*
 * Shows the course list: it sets up the toolbar and then adds the fragment that CourseModule
 * returns for its current category slug into containerAllCourses. It extends AppCompatActivity
 * rather than BaseActivity, so the stored language override is not applied here. The toolbar home
 * button acts as back.
 */
package com.garnetia.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.garnetia.R
import com.garnetia.utils.SetUpToolBar
import com.evriro.mycoursemodule.CourseModule

class AllCoursesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_courses)
        val toolbar = findViewById<Toolbar>(com.garnetia.app.R.id.toolbar)
        SetUpToolBar.setToolBar(toolbar, this, getString(R.string.courses), true, null, false, null)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            loadFragment(CourseModule.initializeOrRefreshCourseListing(CourseModule.categorySlug), "Courses_fragment")
        }

    }

    fun loadFragment(f: Fragment, tag: String) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.containerAllCourses, f, tag)
        fragmentTransaction.commit()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
