/*
 * Opens the bunches screen for the tapped topic. It reads the slugs, id and name from the
 * activity's topic list at the clicked index, then logs the three slugs.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.garnetia.activities.PracticeTopicActivity;
import com.garnetia.utils.Navigations;

public final class TopicItemClickListener implements AdapterView.OnItemClickListener {
    public final PracticeTopicActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String category_slug = activity.getArrayListTopics().get(i).getCategorySLug();
        String section_slug = activity.getArrayListTopics().get(i).getSectionSLug();
        String topic_slug = activity.getArrayListTopics().get(i).getTopicSlug();
        int topic_id = activity.getArrayListTopics().get(i).getTopicId();
        // The topic name is stored on the activity, not in a local variable, so it stays readable
        // on the activity after the click.
        activity.selectedTopicName = activity.getArrayListTopics().get(i).getTopicName();
        // The category and section ids come from the activity itself, while the topic id and all
        // three slugs come from the tapped item.
        Navigations.INSTANCE.goToBunchesActivity(activity, activity.getCategoryId(), activity.getSectionId(), topic_id, activity.selectedTopicName, category_slug, section_slug, topic_slug);
        Log.d("PARAMETERS___", "Category Slug : " + category_slug + "\n" + "Section Slug : " + section_slug + "\n" + "TopicSlug : " + topic_slug);
    }

    public TopicItemClickListener(PracticeTopicActivity activity) {
        this.activity = activity;
    }
}
