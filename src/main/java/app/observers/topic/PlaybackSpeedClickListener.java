/*
 * Opens the playback-speed dialog from the shared MyExoPlayerAudioManager, passing the video topic
 * activity, whenever the bound control is tapped.
 */
package app.observers.topic;

import android.view.View;

import com.evriro.mycoursemodule.course.topic.TopicVideoDetailActivity;
import com.evriro.mycoursemodule.utils.MyExoPlayerAudioManager;

public final class PlaybackSpeedClickListener implements View.OnClickListener {
    public final TopicVideoDetailActivity activity;

    @Override
    public final void onClick(View view) {
        MyExoPlayerAudioManager.INSTANCE.showPlaybackSpeedDialog(activity);
    }

    public PlaybackSpeedClickListener(TopicVideoDetailActivity activity) {
        super();
        this.activity=activity;
    }
}
