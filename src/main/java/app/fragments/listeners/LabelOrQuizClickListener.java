/*
 * Click handler that uses the stored "label_option_quiz" flag to choose between the label screen
 * and the quizzes screen, passing the locally stored subcategory slug and id to either one.
 */
package app.fragments.listeners;

import android.view.View;

import com.garnetia.fragments.NavigationDrawerFragment;
import com.garnetia.utils.Navigations;
import com.garnetia.utils.SharePref;

public final class LabelOrQuizClickListener implements View.OnClickListener {

    public final NavigationDrawerFragment fragment;

    @Override
    public final void onClick(View view) {
        // When the flag is true, the label screen opens. When it is false, the quizzes screen
        // opens and also receives the stored subcategory name, with an empty string as its last
        // argument.
        if(SharePref.INSTANCE.getSharedPreferennceBooleanValue("label_option_quiz")) {
            Navigations.INSTANCE.goToLabel(this.fragment.requireActivity(),SharePref.INSTANCE.getSharePreferenceStringValue( "LocalSelectedSubCatSlug"), SharePref.INSTANCE.getSharedPreferenceIntValue( "LocalSelectedSubCatId"));
        } else {

            Navigations.INSTANCE.goToQuizzes(this.fragment.requireActivity(),SharePref.INSTANCE.getSharePreferenceStringValue( "LocalSelectedSubCatSlug"),SharePref.INSTANCE.getSharedPreferenceIntValue( "LocalSelectedSubCatId"),SharePref.INSTANCE.getSharePreferenceStringValue( "LocalSelectedSubCatName"),"");
        }
    }

    public LabelOrQuizClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }


}
