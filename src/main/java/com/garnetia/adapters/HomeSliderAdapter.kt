/*
 * Fills a RecyclerView of slider banners from SliderModel items. Each banner image is loaded with
 * Glide, and a tap on a banner's card is reported to onClick with its position.
 */
package com.garnetia.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnetia.R
import com.garnetia.models.SliderModel
import com.garnetia.utils.SharePref
import kotlinx.android.synthetic.main.item_slider.view.*

class HomeSliderAdapter(var context: Context,var arrayListSlider:ArrayList<SliderModel> ,var onClick: (pos: Int) -> Unit) :RecyclerView.Adapter<HomeSliderAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    override fun getItemCount(): Int {
        return arrayListSlider.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_slider, null)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model:SliderModel=arrayListSlider.get(position)
        Log.d("SLIDERIMAGE",model.image)
        // The URL is the stored image_path_slider prefix joined directly to model.image with no
        // separator added, so the prefix must end where the file name begins; dummy2 shows until
        // the load finishes.
        val builder =
            Glide.with(context).load(SharePref.getSharePreferenceStringValue("image_path_slider") + model.image).placeholder(R.drawable.dummy2)
        builder.into(holder.itemView.imgSlider)

        // The listener passes the position captured at bind time.
        holder.itemView.imageSliderCardView.setOnClickListener {
            onClick(position)
        }
    }

}
