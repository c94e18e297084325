/*
 * Shows a vertical list of running purchases from the local database, following the same flow as
 * the expired list. onCreateView inflates the layout and loads the rows off the main thread.
 * setAdapter, called on the main thread, builds the adapter on its first call and redraws it on
 * later ones, then shows or hides the empty-state layout. The host must be MyPurchasesActivity,
 * because the activity is cast to that type.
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

import org.jetbrains.anko.doAsync

class RunningPurchases : Fragment() {
    var myPurchasesAdapter: MyPurchasesAdapter? = null
    lateinit var v: View
    /**
     * This shadows the fragment's own activity property, so every use of activity in this class
     * reads this field. onAttach sets it before onCreateView runs.
     */
    private lateinit var activity: AppCompatActivity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = requireActivity() as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        v =
            inflater.inflate(
                com.garnetia.R.layout.fragment_running_purchases,
                container,
                false
            )

        v.findViewById<RecyclerView>(R.id.rvRunningPurchases).layoutManager =
            LinearLayoutManager(
                (activity as MyPurchasesActivity),
                RecyclerView.VERTICAL,
                false
            )

        // Load the running purchases from the local database off the main thread
        doAsync {
            // Passing false (not expired) selects the running purchases. Passing true gives the expired list in
            // ExpiredPurchases.
            val list =
                MyDB.getDb(activity as MyPurchasesActivity)?.purchaseDao()
                    ?.getRunningPurchasesFromLocal(false) as ArrayList<PackagePurchasesTable>

            // The adapter and view visibility may only be touched on the main thread, so the
            // result is posted back there.
            requireActivity().runOnUiThread {
                setAdapter(list)
            }
        }

        return v
    }


    private fun setAdapter(list: ArrayList<PackagePurchasesTable>) {
        if (myPurchasesAdapter == null){

            // Tagged purchase_tag_active, where the expired list passes purchase_tag_expired. The
            // click lambda is empty, so tapping a row here has no effect.
            myPurchasesAdapter =
                MyPurchasesAdapter(
                    (activity as MyPurchasesActivity),
                    list,
                    "purchase_tag_active"
                ) { position ->
                }
            v.findViewById<RecyclerView>(R.id.rvRunningPurchases).adapter = myPurchasesAdapter
        }else{
            myPurchasesAdapter!!.notifyDataSetChanged()
        }

        // A list of size 0 shows the no-data layout, and any larger size hides it.
        if (list.size > 0) {
            v.findViewById<RelativeLayout>(R.id.relNoDataLayoutRunningPurchase).visibility = View.GONE
        } else {
            v.findViewById<RelativeLayout>(R.id.relNoDataLayoutRunningPurchase).visibility = View.VISIBLE

        }
    }
}
