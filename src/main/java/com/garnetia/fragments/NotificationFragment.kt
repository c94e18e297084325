/*
 * Builds a notification screen whose arguments carry a NotificationTabModel under the key
 * notification_tab_model, then shows a vertical RecyclerView backed by NotificationListAdapter.
 * newInstance is the way to create it with that argument. onCreateView wires the list and builds
 * the adapter from the host activity alone, so no notification data is handed to it here.
 */
package com.garnetia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnetia.R
import com.garnetia.adapters.NotificationListAdapter
import com.garnetia.models.NotificationTabModel
import kotlinx.android.synthetic.main.fragment_notification.view.*

class NotificationFragment : Fragment() {

    lateinit var rootView: View
    lateinit var notificationListAdapter: NotificationListAdapter

    companion object {
        fun newInstance(notificationModel: NotificationTabModel?): NotificationFragment {
            val myFragment = NotificationFragment()
            val args = Bundle()
            // The model may be null, and a null value is still stored under this key.
            args.putSerializable("notification_tab_model", notificationModel)
            myFragment.arguments = args
            return myFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_notification, container, false)
        // requireActivity throws if the fragment is not attached; the default LinearLayoutManager
        // orientation is vertical.
        rootView.rvNotification.layoutManager = LinearLayoutManager(requireActivity())
        notificationListAdapter = NotificationListAdapter(requireActivity())
        rootView.rvNotification.adapter = notificationListAdapter
        return rootView
    }
}
