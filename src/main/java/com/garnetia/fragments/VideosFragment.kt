/*
 * Shows videos grouped by category. onCreateView inflates the layout and reads the category slug
 * and id from the arguments. It registers four observers on HomeViewModel and starts a network
 * fetch when online. At the same time, a background task reads cached categories, per-category
 * videos and live videos from the local database and binds three lists on the UI thread. Each
 * observer is built with this fragment, and the public setter methods rebuild the same adapters
 * from the shared lists arrayListVideoCategory and categoryVideoList. compositeDisposable collects
 * the network subscriptions and is cleared when the view goes away.
 */
package com.garnetia.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.fragments.listeners.HorizontalVideosObserver
import app.fragments.listeners.VideoCategoriesObserver
import app.fragments.listeners.VideoCategoryItemClickListener
import app.fragments.listeners.VideosCategoryObserver
import app.fragments.listeners.VideosNoDataObserver

import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.BrowserCategoryExpandableAdapter
import com.garnetia.adapters.VideosAdapter
import com.garnetia.adapters.VideosHorizontalAdapter
import com.garnetia.database.MyDB
import com.garnetia.models.CategoryVideoModel
import com.garnetia.models.UserModel
import com.garnetia.models.VideoCategoriesModel
import com.garnetia.models.VideoModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref
import com.garnetia.viewmodels.HomeViewModel

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.fragment_videos.view.*

import org.jetbrains.anko.doAsync

class VideosFragment : Fragment() {
    /**
     * Root view, assigned in onCreateView; the setter methods dereference it, so calling them
     * before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var v: View
    /**
     * Every cached category; the category adapter is given this same list instance, so it must be
     * refilled before an adapter is built on it.
     */
    var arrayListVideoCategory: ArrayList<VideoCategoriesModel> = arrayListOf()
    private var compositeDisposable = CompositeDisposable()
    /**
     * One entry per selected category with its videos; the click handler looks up rows here by
     * adapter position, so its order must match what VideosAdapter was given.
     */
    var categoryVideoList: ArrayList<CategoryVideoModel> = arrayListOf()
    lateinit var categoryAdapter: BrowserCategoryExpandableAdapter
    private lateinit var videoAdapter: VideosAdapter
    private lateinit var homeViewModel: HomeViewModel

    /**
     * Stays "" and 0 when the fragment has no arguments or lacks these keys.
     */
    private var categorySlug = ""
    var categoryId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        v = inflater.inflate(R.layout.fragment_videos, container, false)
        arguments?.let {
            categorySlug = it.getString("selected_category_slug", "")
            categoryId = it.getInt("selected_category_id", 0)
        }
        // Scoped to the fragment, not its view; observers use viewLifecycleOwner so they are
        // removed with the view and not stacked when the view is recreated.
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        homeViewModel.categoryVideoSuccess.observe(viewLifecycleOwner, VideosCategoryObserver(this))
        homeViewModel.categoryVideoFailure.observe(viewLifecycleOwner, VideosNoDataObserver<String>(this))
        homeViewModel.videoCategorySuccess.observe(viewLifecycleOwner, VideoCategoriesObserver<ArrayList<VideoCategoriesModel>>(this))
        homeViewModel.liveVideoSuccess.observe(viewLifecycleOwner, HorizontalVideosObserver<ArrayList<VideoModel>>(this))


        // The network fetch runs only when connected; the cached load below runs either way.
        if (ConnectionDetector.isConnectingToInternet(activity!!)) {
            activity?.let {
                MyApplication.dialogStart(it, "")
            }
            activity?.let {
                homeViewModel.getCategoryVideos(compositeDisposable, it, categorySlug)
            }
        }
        v.lvCategories.onItemClickListener = VideoCategoryItemClickListener(this)

        // Load the cached categories and videos off the main thread, then bind them on the UI thread
        doAsync {

            // Each DAO result is cast straight to ArrayList, so the DAO must return that type.
            val videoCategoryList = activity?.let { MyDB.getDb(it)?.bookmarkDao()?.fetchSelectedVideoCategory(true) } as ArrayList<VideoCategoriesModel>
            val allVideoCategory = MyDB.getDb(activity!!)?.bookmarkDao()?.fetchAllVideocategoies() as ArrayList<VideoCategoriesModel>
            val allLiveVideos = MyDB.getDb(activity!!)?.bookmarkDao()?.getLiveVideos(true) as ArrayList<VideoModel>


            // Cleared before rebuilding so a repeated load does not duplicate entries.
            categoryVideoList.clear()
            // Example: two selected categories holding 3 and 0 videos give two entries, the second
            // with an empty list.
            for ((number, data) in videoCategoryList.withIndex()) {
                val videoList = MyDB.getDb(activity!!)?.bookmarkDao()?.fetchVideosByCategoryId(data.categoryId) as ArrayList<VideoModel>;

                val categoryVideo = CategoryVideoModel(data.categoryId, data.videoCategorySlug, data.videocategoryName)
                categoryVideo.arrayList = arrayListOf()
                categoryVideo.arrayList?.let { videoList?.let { it1 -> it.addAll(it1) } }

                categoryVideo.arrayList?.let {
                    for (value in it) {
                        Log.d("VIDEOARRAYLIST", "Number :$number\n$value\n")
                    }
                }


                categoryVideoList.add(categoryVideo);
            }
            // Replaced, not appended, so the category list always mirrors the full table.
            arrayListVideoCategory.clear()
            arrayListVideoCategory.addAll(allVideoCategory!!)


            // View changes must run on the main thread; requireActivity throws if the fragment has
            // been detached by the time the database reads finish.
            requireActivity().runOnUiThread {

                allLiveVideos.forEach {
                    Log.d("LIVEVIDEOS", "" + it)
                }
                // The live strip is made visible only when at least one live video exists;
                // otherwise its visibility is left as the layout set it.
                if (allLiveVideos.size > 0) {
                    v.linTopConstraintlayout.visibility = View.VISIBLE;
                    var horizontalVideosAdapter: VideosHorizontalAdapter? = null

                    val horizontalVideoList: ArrayList<VideoModel> = arrayListOf()
                    horizontalVideoList.addAll(allLiveVideos)

                    v.rvLiveVideos.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                    activity?.let {
                        horizontalVideosAdapter = VideosHorizontalAdapter(it, horizontalVideoList, "")
                    }
                    v.rvLiveVideos.adapter = horizontalVideosAdapter
                }

                videoCategoryList.forEach {
                    Log.d("SELECTEDCATEGORIES", "" + it)
                }

                categoryAdapter = BrowserCategoryExpandableAdapter(activity!!, arrayListVideoCategory)
                v.lvCategories.adapter = categoryAdapter
                v.lvCategories.setExpanded(true)


                v.rvVideos.layoutManager = LinearLayoutManager(activity)

                // The mobile number in preferences must be non-empty and not the literal text
                // "null"; then the clicked row's slug, name and id open the category screen, else
                // the login screen opens.
                videoAdapter = VideosAdapter(activity!!, categoryVideoList) { position ->

                    if (SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER) != "null"
                            && SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER).isNotEmpty()) {
                        val categorySlug = categoryVideoList[position].categorySlug
                        val categoryName = categoryVideoList[position].categoryName
                        val categroyId = categoryVideoList[position].categoryId
                        activity?.let {
                            Navigations.goToCategoryVideoActivity(it, categorySlug, categoryName, categroyId, "")
                        }
                    } else {
                        activity?.let { Navigations.goToLogin(it, true, false) }
                    }


                }
                v.rvVideos.adapter = videoAdapter


                // The empty state appears only when all three lists are empty; for example 0
                // selected, 0 live and 5 categories still shows the content.
                if (videoCategoryList.size <= 0 && allLiveVideos.size <= 0 && arrayListVideoCategory.size <= 0) {
                    v.txtBrowseByCategoryText.visibility = View.GONE
                    v.nscVideosMainParent.visibility = View.GONE
                    v.relNoDataVideos.visibility = View.VISIBLE
                } else {
                    v.txtBrowseByCategoryText.visibility = View.VISIBLE
                    v.nscVideosMainParent.visibility = View.VISIBLE
                    v.relNoDataVideos.visibility = View.GONE
                }


            }


        }


        return v
    }


    /**
     * Copies the given list so later changes by the caller do not reach the adapter; the strip's
     * visibility is not changed here.
     */
    fun setHorizontalVideoAdapter(liveVideos: ArrayList<VideoModel>) {
        v.rvLiveVideos.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        v.rvLiveVideos.adapter = VideosHorizontalAdapter(requireActivity(), ArrayList(liveVideos), "")
    }

    /**
     * Binds whatever arrayListVideoCategory holds now, so callers fill it first.
     */
    fun setVideoCategoryAdapter() {
        categoryAdapter = BrowserCategoryExpandableAdapter(requireActivity(), arrayListVideoCategory)
        v.lvCategories.adapter = categoryAdapter
        v.lvCategories.setExpanded(true)
    }

    /**
     * Same login check as the handler built in onCreateView, but requireActivity throws instead of
     * skipping when detached.
     */
    fun setCategoryVideoAdapter() {
        v.rvVideos.layoutManager = LinearLayoutManager(activity)
        videoAdapter = VideosAdapter(requireActivity(), categoryVideoList) { position ->
            val mobile = SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER)
            if (mobile != "null" && mobile.isNotEmpty()) {
                val category = categoryVideoList[position]
                Navigations.goToCategoryVideoActivity(requireActivity(), category.categorySlug, category.categoryName, category.categoryId, "")
            } else {
                Navigations.goToLogin(requireActivity(), true, false)
            }
        }
        v.rvVideos.adapter = videoAdapter
    }

    override fun onDestroyView() {
        // clear disposes pending subscriptions but leaves the container usable, so fetches from a
        // recreated view can still be added.
        compositeDisposable.clear()
        super.onDestroyView()
    }

}
