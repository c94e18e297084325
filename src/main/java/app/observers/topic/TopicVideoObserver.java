/*
 * Loads a video topic into the detail screen. It stores and binds the topic, then builds the
 * VideoModel to play from the topic's video data and subscribes a VideoQualityObserver for the
 * topic's quality options. Finally it publishes the URL, server type and stored access token to
 * the view model as a parameter map. The map is built from the VideoModel set just before, so this
 * order matters. A null topic does nothing.
 */
package app.observers.topic;

import androidx.lifecycle.Observer;

import app.helpers.AppHelper;

import com.evriro.mycoursemodule.CourseModule;
import com.evriro.mycoursemodule.course.topic.TopicVideoDetailActivity;
import com.evriro.mycoursemodule.data.TopicModel;
import com.evriro.mycoursemodule.data.TopicVideoModel;
import com.evriro.mycoursemodule.data.VideoModel;
import com.evriro.mycoursemodule.utils.GetSetSharedPrefs;

import java.util.HashMap;

import timber.log.Timber;

public final class TopicVideoObserver<T> implements Observer {
    public final TopicVideoDetailActivity activity;

    @Override
    public void onChanged(Object o) {
        TopicModel topicModel=(TopicModel)o;
        if (topicModel!=null)
        {
            activity.setCurrentTopic(topicModel);
            activity.bindTopicDetails();
            TopicVideoModel video=topicModel.getTopicVideoModel();
            if (video!=null)
            {
                Timber.e(
                        AppHelper.newBuilderWithString("VideoPath -> ")
                                .append(video.getVideoPath()).toString()
                );

                // Type 1 builds the URL by joining the module's topic video base path and the MPD
                // file name, e.g. base "P" and file "f.mpd" give "Pf.mpd". Any other type,
                // including null, uses the stored video path as it is. A null type is recorded as
                // 0.
                activity.setVideoModel((video.getVideoType()!=null && video.getVideoType()==1) ?
                        new VideoModel(
                                topicModel.getGetTitle(),
                                CourseModule.INSTANCE.getTopicVideoPath()+
                                        video.getVideoMpdFileName(),
                                "",
                                video.getVideoType(),null
                        )
                        :
                        new VideoModel(
                                topicModel.getGetTitle(),
                                video.getVideoPath(),
                                "",
                                video.getVideoType()!=null ?video.getVideoType() : 0 ,null
                        ));
            }
            //observe video quality models for this topic
            activity.getViewModel()
                    .getVideoQualityModelsLD()
                    .observe(activity,new VideoQualityObserver<>(topicModel,this));

            // If the topic had no video, setVideoModel was not called on this pass, so the model
            // read here comes from earlier activity state. If it is null, no parameters are
            // published.
            VideoModel videoModel=activity.getVideoModel();
            if (videoModel!=null)
            {
                //params to set in viewmodel
                HashMap<String,Object> params=new HashMap<>();
                // A null URL is sent as an empty string. setValue needs the main thread, which is
                // where LiveData calls onChanged. The token is read fresh from shared preferences
                // on each emission.
                String url=videoModel.getUrl();
                params.put("VideoUrl",url!=null ? url : "");
                params.put("VideoType",videoModel.getVideoServerType());
                params.put("VideoToken",GetSetSharedPrefs.INSTANCE.getData("vimeo_access_token"));

                //set params in viewmodel
                activity.getViewModel()
                        .getVideoUrlParamsMLD()
                        .setValue(params);

            }
        }
    }

    public TopicVideoObserver(TopicVideoDetailActivity activity) {
        super();
        this.activity=activity;
    }
}
