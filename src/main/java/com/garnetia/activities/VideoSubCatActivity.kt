/*
 * Shows a list of video sub-categories that the previous screen passed in the intent, using a
 * vertical RecyclerView. Tapping a row opens the category video screen. It passes the parent
 * category's slug and id along with the tapped sub-category's name and slug.
 */
package com.garnetia.activities

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garnetia.R
import com.garnetia.adapters.VideoSubCatAdapter
import com.garnetia.models.VideoSubCatModel
import com.garnetia.utils.Navigations
import com.garnetia.utils.SetUpToolBar

import kotlinx.android.synthetic.main.activity_video_sub_cat.*

class VideoSubCatActivity : AppCompatActivity() {
    lateinit var list: List<VideoSubCatModel>
    lateinit var adapter: VideoSubCatAdapter
    private var videoCategorySlug: String = ""
    private var videoCategoryName: String = ""
    private var videocategoryId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_sub_cat)
        // The extra must be present, because the cast to a non-null List would fail on null. The
        // cast does not check the element types.
        list = intent.getSerializableExtra("video_sub_cat_list") as List<VideoSubCatModel>
        videoCategorySlug = intent?.extras?.getString("video_category_slug") ?: ""
        videoCategoryName = intent?.extras?.getString("video_category_name") ?: ""
        // getInt returns 0 when the key is absent. The elvis only applies when the intent or its
        // extras are null.
        videocategoryId = intent?.extras?.getInt("video_category_id") ?: 0
        SetUpToolBar.setToolBar(toolbar, this, videoCategoryName, true,
                null, false, null)
        setVideoSubCatAdapter()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun setVideoSubCatAdapter() {
        rvVideoSubCat.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter reports the tapped position p, which indexes the same list it was given. For
        // example, p = 2 passes list[2].name and list[2].slug.
        adapter = VideoSubCatAdapter(list, this) { p ->
            Navigations.goToCategoryVideoActivity(this, videoCategorySlug,
                    list[p].name,videocategoryId,list[p].slug)
        }
        rvVideoSubCat.adapter = adapter
    }
}
