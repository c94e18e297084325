/*
 * Copies each emitted video list into the video fragment's own list, logs every video under the
 * VIDEOARRAY tag, and then calls setVideoAdapter. The progress dialog closes first.
 */
package app.currentaffairs.callbacks;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.garnetia.MyApplication;
import com.garnetia.fragments.currentAffairs.CurrentAffairsVideoFragment;
import com.garnetia.models.VideoModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class VideoListObserver<T> implements Observer {
    public final CurrentAffairsVideoFragment fragment;
    public VideoListObserver(CurrentAffairsVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        ArrayList videoArrayList = (ArrayList) obj;
        MyApplication.Companion.dialogStop();
        // The fragment's list is cleared and refilled in place rather than replaced with the
        // emitted list object.
        fragment.getVideosArrayList().clear();
        fragment.getVideosArrayList().addAll(videoArrayList);
        // Each element is cast to VideoModel, so a list holding any other type throws
        // ClassCastException here, after the fragment's list has already been replaced.
        Iterator it = fragment.getVideosArrayList().iterator();
        while (it.hasNext()) {
            Log.d("VIDEOARRAY", "API : " + ((VideoModel) it.next()));
        }
        fragment.setVideoAdapter();
    }
}
