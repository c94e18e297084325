/*
 * Handles a tap on a video category row by reading the row's slug, name, id and subcategory list.
 * It then opens either the subcategory screen or the category videos screen. Navigation happens
 * only when the category is flagged in shared preferences or the device is online; otherwise a
 * short toast reports the connection error.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garnetia.R;
import com.garnetia.activities.VideosActivity;
import com.garnetia.models.VideoSubCatModel;
import com.garnetia.utils.ConnectionDetector;
import com.garnetia.utils.Navigations;
import com.garnetia.utils.SharePref;

import java.util.List;

public final class VideoCategoryClickListener implements AdapterView.OnItemClickListener {
    public final VideosActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String slugName = this.activity.getArrayListVideoCategory().get(position).getVideoCategorySlug();
        String subCategoryName = this.activity.getArrayListVideoCategory().get(position).getVideocategoryName();
        int subCategoryId = this.activity.getArrayListVideoCategory().get(position).getCategoryId();
        List<VideoSubCatModel> subCategories = this.activity.getArrayListVideoCategory().get(position).getSubCatList();
        // The key joins a fixed prefix with the id, so category 7 is checked under
        // "video_category_id7". A true value lets the tap through even offline.
        if (SharePref.INSTANCE.getSharedPreferennceBooleanValue("video_category_id" + subCategoryId) || ConnectionDetector.INSTANCE.isConnectingToInternet(this.activity)) {
            // A null or empty subcategory list leads to the category screen, with an empty string
            // as its last argument.
            if (subCategories != null && subCategories.size() > 0) {
                Navigations.INSTANCE.goToSubCatVideosActivity(this.activity, slugName, subCategoryName, subCategoryId, subCategories);
            } else {
                Navigations.INSTANCE.goToCategoryVideoActivity(this.activity, slugName, subCategoryName, subCategoryId, "");
            }
        } else {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity, this.activity.getString(R.string.error_internet_connection), 0).show();
        }
    }

    public VideoCategoryClickListener(VideosActivity activity) {
        this.activity = activity;
    }
}
