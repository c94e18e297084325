/*
 * Shows each video as a card with a Glide-loaded thumbnail and its duration text. Tapping a card
 * reads the stored mobile number: with none stored it opens login, otherwise it opens that video's
 * details. The slug passed to details is the constructor's categorySlug, or the video's own
 * videoCategorySLug when categorySlug is empty. Both navigation paths cast context to Activity, so
 * the adapter must be built with an Activity context.
 */
package com.garnetia.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnetia.R
import com.garnetia.models.UserModel
import com.garnetia.models.VideoModel
import com.garnetia.utils.Navigations
import com.garnetia.utils.SharePref
import java.util.ArrayList
import kotlinx.android.synthetic.main.item_video_horizontal.view.*

class VideosHorizontalAdapter(
    var context: Context, var arrayList: ArrayList<VideoModel>,
    var categorySlug: String
) : RecyclerView.Adapter<VideosHorizontalAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val n = arrayList[position]
        // The dummy1 drawable shows until the thumbnail loads, or if it never loads.
        Glide.with(context).load(n.thumbnail).placeholder(R.drawable.dummy1)
            .into(holder.itemView.imgHorizontalVideo)
        holder.itemView.txtVideoDuration.text = n.duration

        // The card is found by id through com.garnetia.app.R, a different R class from the
        // com.garnetia.R used to inflate the layout.
        val params = holder.itemView.findViewById<CardView>(com.garnetia.app.R.id.cvVideoHorizontalParent)

        params.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // A missing mobile number (or one stored as "null") means the user is not logged in
                if (SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER) == "null"
                    || SharePref.getSharePreferenceStringValue(UserModel.KEY_MOBILE_NUMBER).isEmpty()) {
                    // The cast throws ClassCastException if the adapter was given a context that
                    // is not an Activity.
                    Navigations.goToLogin(context as Activity, true, false)
                } else {
                    // For example, with categorySlug empty and the video's videoCategorySLug set,
                    // the details screen gets the video's slug. Any non-empty categorySlug takes
                    // precedence.
                    val slug = if (categorySlug.isEmpty()) n.videoCategorySLug else categorySlug
                    Navigations.goToVideoDetails(context as Activity, slug, n)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_video_horizontal,
                parent,
                false
            )
        )

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
