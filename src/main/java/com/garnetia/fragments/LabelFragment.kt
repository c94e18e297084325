/*
 * Shows the labels of one category, whose slug and id come from the fragment arguments, as a
 * tappable list. onCreateView registers the view model observers, asks the server for labels when
 * online and, at the same time, reads cached labels from the local database on a background
 * thread. Both sources refill the shared list and rebuild the adapter. The serverLoaded flag stops
 * a late cache result from replacing server data. Tapping a row opens quizzes for that category
 * and label, and the subscriptions gathered in compositeDisposable are cleared in onDestroy.
 */
package com.garnetia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.adapters.LabelAdapter
import com.garnetia.database.MyDB
import com.garnetia.models.LabelModel
import com.garnetia.utils.ConnectionDetector
import com.garnetia.utils.Navigations
import com.garnetia.viewmodels.LabelViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_label.*
import org.jetbrains.anko.doAsync

class LabelFragment : Fragment() {

    private lateinit var rootView: View
    lateinit var labelViewModel : LabelViewModel
    lateinit var adapter: LabelAdapter
    lateinit var catSlug: String
    var catId: Int = 0
    var compositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_label, container, false)
        // Throws if the arguments or the category_slug entry are missing.
        catSlug = arguments?.getString("category_slug")!!
        // getInt gives 0 when category_id is absent; the !! fails only when there are no arguments
        // at all.
        catId = arguments?.getInt("category_id")!!
        labelViewModel = ViewModelProviders.of(this).get(LabelViewModel::class.java)
        keepObserve()
        callGetLabelApi()
        // load the labels cached in the local database
        doAsync {
            // Database rows fill the list only while no server data has been delivered.
            val cached = activity?.let {
                val db = MyDB.getDb(it)
                db?.quizDao()?.getLabelData()
            }
            activity?.runOnUiThread{
                // The view can be gone by the time the background read finishes, and server data
                // that arrived first wins.
                if (cached != null && view != null && !serverLoaded) {
                    list.clear()
                    list.addAll(cached)
                    setLabelAdapter()
                }
            }
        }
        return rootView
    }
    var list = ArrayList<LabelModel>()
    private var serverLoaded = false


    fun callGetLabelApi(){
        // Offline, no request is made, so only cached rows can fill the list.
        if (!ConnectionDetector.isConnectingToInternet(activity!!)) {
            return
        }
        activity?.let {
            labelViewModel.getLabelData(compositeDisposable, it , catSlug)
        }
    }

    fun keepObserve(){
        labelViewModel.labelList.observe(viewLifecycleOwner, Observer<Any> {
            val labelList = it as ArrayList<LabelModel>
            MyApplication.dialogStop()
            // Set before refilling so that a cache read finishing later leaves these rows alone.
            serverLoaded = true
            list.clear()
            list.addAll(labelList)
            setLabelAdapter()
        })

        labelViewModel.responseFailure.observe(viewLifecycleOwner , Observer<Any>{
            it as String
            // A failure only reveals the empty-state layout and leaves any rows already shown in
            // place.
            labelNoDataLayout.visibility = View.VISIBLE
        })
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Each call builds a new layout manager and adapter over the same list instance.
     */
    fun setLabelAdapter(){
        rvLabel.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        adapter = activity?.let {
            LabelAdapter(
                list,
                it
            ){
                    // The callback's position indexes list to pick the label name and id passed to
                    // the quiz screen.
                    Navigations.goToQuizzes(activity!!, catSlug , catId, list[it].name,
                        list[it].labelId.toString())
            }
        }!!
        rvLabel.adapter = adapter
    }
}
