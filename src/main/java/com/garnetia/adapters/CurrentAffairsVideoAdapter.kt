/*
 * Binds a list of VideoModel entries to item_bookmark_video rows, showing the title in English or
 * Hindi depending on a stored language preference. The isSHowViews flag switches every row between
 * a view-count-and-share layout and a time-ago layout. Taps on the thumbnail area, the title or
 * the bookmark icon pass the row position to caller lambdas. The share icon builds its text and
 * hands it to MyApplication.shareIntent. Binding the final row calls lastItemReached, so the
 * caller can append to arrayListVideo for paging.
 */
package com.garnetia.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garnetia.MyApplication
import com.garnetia.R
import com.garnetia.models.VideoModel
import com.garnetia.utils.SharePref

import kotlinx.android.synthetic.main.item_bookmark_video.view.*
import org.jetbrains.anko.imageResource

class CurrentAffairsVideoAdapter
    (
    var context: Context,
    var arrayListVideo: ArrayList<VideoModel>,
    var isSHowViews: Boolean,
    var onCLick: (Int) -> Unit,
    var onBookmarkClicked: (Int) -> Unit,
    var lastItemReached: (Int) -> Unit,
) : RecyclerView.Adapter<CurrentAffairsVideoAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)


    override fun getItemCount(): Int {
        return arrayListVideo.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val entity = arrayListVideo[position]

        // Any value other than "en", including an unset preference, shows VideoNameHindi.
        if (SharePref.getSharePreferenceStringValue("selected_language") == "en")
            holder.itemView.txtTitleVideo.text=entity.videoName else holder.itemView.txtTitleVideo.text=entity.VideoNameHindi


        // dummy2 shows until Glide has loaded the thumbnail URL.
        Glide.with(context)
            .load(entity.thumbnail)
            .placeholder(R.drawable.dummy2)
            .into(holder.itemView.imgThumbnail)

        Log.d("VIDEO_THUMB", entity.thumbnail)

        holder.itemView.txtDurationVideo.text = entity.duration

        // Both branches set the visibility of every view they touch, because a recycled holder
        // keeps whatever state the previous row left on it.
        if (isSHowViews) {

            holder.itemView.imgShare.visibility = View.VISIBLE
            holder.itemView.linViews.visibility = View.VISIBLE

            holder.itemView.txtDayAgo.visibility = View.GONE
            holder.itemView.txtDayAgo.text = ""

            // For example, videoViews 120 gives "120" plus a space plus the localized views
            // string.
            holder.itemView.txtViews.text =
                buildString {
                    append(
                        entity.videoViews
                    ).append(" ").append(context.getString(R.string.views))
                }

        } else {
            holder.itemView.imgShare.visibility = View.GONE
            holder.itemView.linViews.visibility = View.GONE

            holder.itemView.txtDayAgo.visibility = View.VISIBLE
            holder.itemView.txtDayAgo.text = entity.timeAgo
        }

        // The icon is set in both states so that a recycled row never shows a stale bookmark.
        if (entity.isBookmarked) {
            holder.itemView.imgBookmark.imageResource = R.drawable.ic_bookmark_selected
        } else {
            holder.itemView.imgBookmark.imageResource = R.drawable.ic_bookmark
        }

        // The lambdas capture the position at bind time, so a row keeps reporting its old index
        // until it is bound again.
        holder.itemView.relVideoPreviewImageLayout.setOnClickListener {
            onCLick.invoke(position)
        }

        holder.itemView.txtTitleVideo.setOnClickListener {
            onCLick.invoke(position)
        }

        holder.itemView.imgBookmark.setOnClickListener {
            onBookmarkClicked.invoke(position)
        }

        holder.itemView.imgShare.setOnClickListener {
            // The shared text is the prefix, a blank line, the English video name, a newline and
            // the YouTube URL, read from the list at the captured position.
            MyApplication.shareIntent(context,
                MyApplication.videoSharePrefix
                        + "\n\n"
                        + arrayListVideo[position].videoName
                        + "\n" + arrayListVideo[position].youtubeUrl
            )

        }

        // Notify the caller when the last item is bound so it can load more
        if(position == itemCount-1){
            Log.d("LASTITEMREACHEDVIDEO", "" + position)
            // This fires every time the last row is bound, including when it is rebound, so with
            // 10 items binding position 9 calls lastItemReached(9) each time.
            lastItemReached.invoke(position)
        }


    }

    // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies the
    // layout params.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_bookmark_video,
                parent,
                false
            )
        )
    }
}
