/*
 * Shows a vertical list of expired purchases read from the local database. onCreateView inflates
 * the layout and reads the purchase rows on a background thread. It then hands them to setAdapter
 * on the main thread, which builds the adapter once and shows or hides the empty-state layout. The
 * host must be MyPurchasesActivity, since several calls cast the activity to that type and the
 * cast throws otherwise.
 */
package com.garnetia.fragments.MyPurchases

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garnetia.activities.MyPurchasesActivity
import com.garnetia.adapters.MyPurchasesAdapter
import com.garnetia.app.R
import com.garnetia.database.MyDB
import com.garnetia.models.PackagePurchasesTable
import com.garnetia.utils.Navigations

import org.jetbrains.anko.doAsync

/**
 * Lists the purchases loaded with getRunningPurchasesFromLocal(true), the expired ones. Tapping a row opens the
 * test papers screen for that package.
 */
class ExpiredPurchases : Fragment() {
    var myPurchasesAdapter: MyPurchasesAdapter? = null
    lateinit var v: View
    /**
     * Set in onAttach, which runs before onCreateView, so it is ready by the time a row click
     * needs it for navigation.
     */
    private lateinit var activityCA: AppCompatActivity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityCA = requireActivity() as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        v =
            inflater.inflate(com.garnetia.R.layout.fragment_expired_purchases, container, false)

        v.findViewById<RecyclerView>(R.id.rvExpiredPurchases).layoutManager =
            LinearLayoutManager((activity as MyPurchasesActivity), RecyclerView.VERTICAL, false)

        // Load the expired purchases from the local database off the main thread
        doAsync {
            // Cast to ArrayList because setAdapter takes that type.
            val list =
                MyDB.getDb(activity as MyPurchasesActivity)?.purchaseDao()
                    ?.getRunningPurchasesFromLocal(true) as ArrayList<PackagePurchasesTable>


            // RecyclerView and visibility changes must run on the main thread, so the loaded list
            // is posted back there.
            requireActivity().runOnUiThread {
                setAdapter(list)
            }
        }

        return v
    }


    /**
     * The first call builds the adapter and attaches it to the RecyclerView. Later calls only tell
     * the existing adapter to redraw. Either way, the empty-state layout is then updated from the
     * size of the given list.
     */
    private fun setAdapter(list: ArrayList<PackagePurchasesTable>) {
        if (myPurchasesAdapter==null){

            // The click handler reads the tapped row by position from the same list and opens the
            // test papers screen with its package and category fields. The sale price is passed as
            // text by concatenating it onto an empty string.
            myPurchasesAdapter =
                MyPurchasesAdapter(
                    (activity as MyPurchasesActivity),
                    list,
                    "purchase_tag_expired"
                ) { position ->
                    Navigations.goToTestpapersActivity(
                        activityCA,
                        list[position].packageSlug,
                        list[position].categorySlug,
                        list[position].packageId,
                        list[position].packageName,
                        "" + list[position].salesPrice,
                        0,
                        list[position].categoryId,
                        null,
                        ""
                    )
                }
            v.findViewById<RecyclerView>(R.id.rvExpiredPurchases).adapter = myPurchasesAdapter
        }else{
            myPurchasesAdapter!!.notifyDataSetChanged()
        }


        // For example, 3 rows hide the no-data layout and 0 rows show it.
        if (list.size > 0) {
            v.findViewById<RelativeLayout>(R.id.relNoDataLayoutExpiredPurchase).visibility = View.GONE
        } else {
            v.findViewById<RelativeLayout>(R.id.relNoDataLayoutExpiredPurchase).visibility = View.VISIBLE

        }
    }
}
