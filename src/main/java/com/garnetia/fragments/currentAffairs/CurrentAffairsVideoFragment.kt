/*
 * Shows the locally stored current affairs videos in a list and lets the user bookmark or
 * unbookmark each one. onCreateView inflates the layout and registers the view model observers,
 * then reads the videos from the local database on a background thread and builds the list through
 * setVideoAdapter on the UI thread. A bookmark tap flips the item's flag at once, updates the
 * database and sends the request through BookmarkViewModel. A successful save returns through
 * setBookmarkLocally, which stores the returned bookmark id in the database and on matching items
 * of videosArrayList, the list shared by the loader, click handlers and adapter.
 */
package com.garnetia.fragments.currentAffairs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.garnetia.R
import com.garnetia.adapters.CurrentAffairsVideoAdapter
import com.garnetia.database.MyDB
import com.garnetia.models.VideoModel
import com.garnetia.utils.Navigations
import com.garnetia.viewmodels.BookmarkViewModel
import com.garnetia.viewmodels.HomeViewModel

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.fragment_current_affairs_video.view.*

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.imageResource

class CurrentAffairsVideoFragment : Fragment() {

    private lateinit var v: View
    lateinit var homeViewModel : HomeViewModel
    lateinit var bookmarkViewModel: BookmarkViewModel
    private lateinit var act : Activity
    lateinit var videoAdapter : CurrentAffairsVideoAdapter
    private var compositeDisposable = CompositeDisposable()
    var videosArrayList = arrayListOf<VideoModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails with ClassCastException if the host context is not an Activity; act is
        // later used for database access and for posting work to the UI thread.
        this.act = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        v = inflater.inflate(R.layout.fragment_current_affairs_video, container, false)

        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        bookmarkViewModel = ViewModelProviders.of(this).get(BookmarkViewModel::class.java)

        // The response payload is ignored; each success just rebuilds the list from
        // videosArrayList.
        homeViewModel.videoResponseSuccess.observe(viewLifecycleOwner, Observer {
            setVideoAdapter()
        })
        homeViewModel.videoResponseFailure.observe(viewLifecycleOwner, Observer { })

        // The saved result carries both the video id and the bookmark id, so the local row and the
        // item in the list can get the new bookmark id.
        bookmarkViewModel.getSaveBookmarkSuccess().observe(viewLifecycleOwner, Observer {
            setBookmarkLocally(it.videoId, true, it.bookmarkId)
        })
        bookmarkViewModel.getSaveBookmarkFailed().observe(viewLifecycleOwner, Observer { })

        bookmarkViewModel.getRemoveBookmarkSuccess().observe(viewLifecycleOwner, Observer { })
        bookmarkViewModel.getRemoveBookmarkFailure().observe(viewLifecycleOwner, Observer { })

        // Load the current affairs videos stored locally
        doAsync {
            val localVideoList = MyDB.getDb(act)?.bookmarkDao()
            // Reads every locally stored current affairs video (the flag is isCurrentAffairs, not
            // the bookmark), so unbookmarking a row keeps it listed.
            val videosVideo = localVideoList?.fetchCurrentAffairsVideos(true) as ArrayList<VideoModel>
            // Clearing first keeps a repeated load from duplicating entries.
            videosArrayList.clear()
            videosArrayList.addAll(videosVideo)

            for (per in videosVideo){
                Log.d("VIDEOARRAY","LOCAL : $per")
            }

            // Views and the adapter may only be touched on the main thread, so the result is
            // handed back there.
            act.runOnUiThread { setVideoAdapter() }
        }


        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each call with a non-empty list creates a new layout manager and adapter, replacing any
     * earlier one. With an empty list it only shows the no-data layout.
     */
    fun setVideoAdapter() {

        if (videosArrayList.isNotEmpty()){
            v.rvCurrentAffairs.layoutManager = LinearLayoutManager(act)

            val onItemClick: (Int) -> Unit = { position: Int ->
                Navigations.goToVideoDetails(act, "", videosArrayList[position])
            }
            // Toggles on the current flag. The item is changed and redrawn before the request
            // finishes, so the icon updates immediately.
            val onBookmarkClick: (Int) -> Unit = { position: Int ->
                val videoModel = videosArrayList[position]
                Log.d("ModelAffected", "" + videoModel)

                if (videoModel.isBookmarked) {
                    // Removal clears the local row to not bookmarked with bookmark id 0.
                    removeBookmark(videoModel)
                    videoModel.isBookmarked = false
                    videoAdapter.notifyItemChanged(position)
                } else if (!videoModel.isBookmarked) {
                    // The item's current bookmarkId is written locally at first. The real id
                    // arrives later through getSaveBookmarkSuccess and setBookmarkLocally.
                    addBookmark(videoModel)
                    videoModel.isBookmarked = true
                    videoAdapter.notifyItemChanged(position)
                }

                if (videosArrayList.isEmpty()){
                    v.relNoDataLayoutCA.visibility = View.VISIBLE
                    v.imgNoDataImageCA.imageResource = R.drawable.video_placeholder
                    v.txtNoDataCA.text = getString(R.string.error_no_video_bookmark)
                }

            }
            // Show clicks have no effect on this screen.
            val onShowClick : (Int) -> Unit = {}

                videoAdapter = CurrentAffairsVideoAdapter(act, videosArrayList,  false, onItemClick, onBookmarkClick, onShowClick)

              v.rvCurrentAffairs.adapter = videoAdapter

              v.relNoDataLayoutCA.visibility = View.GONE

        } else {
            v.relNoDataLayoutCA.visibility = View.VISIBLE
            v.imgNoDataImageCA.imageResource = R.drawable.video_placeholder
            v.txtNoDataCA.text = getString(R.string.error_no_video_bookmark)
        }


    }

    /**
     * Sends the remove request with the stored bookmark id, then resets the local row on a
     * background thread.
     */
    private fun removeBookmark(model: VideoModel) {
        bookmarkViewModel.removeBookmark(act, compositeDisposable, model.bookmarkId)

        doAsync {
            val db = MyDB.getDb(act)

            val bookmarkDao = db?.bookmarkDao()

            bookmarkDao?.changeBookmarkStatusVideos(model.videoId, false, 0)

        }
    }

    fun addBookmark(videoModel: VideoModel) {


        doAsync {
            val db = MyDB.getDb(act)

            val bookmarkDao = db?.bookmarkDao()

            bookmarkDao?.changeBookmarkStatusVideos(videoModel.videoId, true, videoModel.bookmarkId)

            // The save request is started from the background thread, after the local row is
            // already marked as bookmarked.
            bookmarkViewModel.saveBookmark(act, compositeDisposable, 2, 0, videoModel.videoId, 0)

        }

    }

    /**
     * Every matching video in the list gets the new status and bookmark id. For example, a save
     * for video 7 that returns bookmark 31 sets isBookmarked true and bookmarkId 31 on each loaded
     * item with videoId 7.
     */
    fun setBookmarkLocally(
        id: Int,
        status: Boolean,
        bookmarkId: Int
    ) {

        doAsync {

            Log.d("Rx_BOOKMARKSAVE", "VideoID : $id" + "\nBookmark Id : $bookmarkId")

            val db = MyDB.getDb(act)
            val bookmarkDao = db?.bookmarkDao()
            bookmarkDao?.changeBookmarkStatusVideos(id, status, bookmarkId)

            // The item fields are changed in place on the main thread, which the adapter reads
            // them on, and the whole list is redrawn.
            act.runOnUiThread {
                /** Update the bookmark state of the loaded videos with this id **/
                val videosToSet = videosArrayList.filter { it.videoId == id }

                // More than one loaded item can share a videoId, so the filter updates all of them
                // and not just the first.
                for(ite in videosToSet){
                    ite.isBookmarked = status
                    ite.bookmarkId = bookmarkId
                }
                // A full refresh is used because the positions of the changed items are not
                // tracked.
                videoAdapter.notifyDataSetChanged()
            }

        }

    }

}
