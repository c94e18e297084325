/*
 * Builds a share message from the fragment's current question and its options, in the language set
 * on the question model, and hands it to the app's share intent. The message holds the prompt
 * line, the question, one dash line per option, and a store link ending in the app's package name.
 */
package app.fragments.listeners;

import android.text.Spanned;
import android.util.Log;
import android.view.View;

import com.garnetia.MyApplication;
import com.garnetia.fragments.PracticeTestFragment;
import com.garnetia.models.QuizOptionsModel;

import java.util.ArrayList;
import java.util.Iterator;

import app.helpers.AppHelper;

public final class ShareQuestionClickListener implements View.OnClickListener {
    public final PracticeTestFragment fragment;

    @Override
    public final void onClick(View view) {

            StringBuilder optionsBuilder = new StringBuilder();
            String shareMessage = "";
            String playstoreLink = "Practice Daily for free at " + MyApplication.Companion.getPlaystoreLink() + MyApplication.Companion.getAppPackageName(fragment.requireActivity());
            // Language 1 picks getQuestion and getOption; any other value picks the Hindi getters.
            // Joining the Spanned into a String keeps its text but not its styling.
            Spanned spannedQuestion = this.fragment.questionModel.getLanguageSelected()==1 ?  MyApplication.Companion.getHtmlFormattedString(this.fragment.questionModel.getQuestion()) : MyApplication.Companion.getHtmlFormattedString(this.fragment.questionModel.getQuestionHindi());
            ArrayList options = this.fragment.optionsArrayList;
            Iterator iterator = options.iterator();

            while(iterator.hasNext()) {
                QuizOptionsModel optionsModel = (QuizOptionsModel)iterator.next();
                // Each option adds a newline, a dash with two spaces, the text and a newline.
                // Options A and B give "\n-  A\n\n-  B\n".
                optionsBuilder.append("\n");
                if(fragment.questionModel.getLanguageSelected()==1) {
                    optionsBuilder.append("-  ").append(optionsModel.getOption()).append("\n");
                }else{
                    optionsBuilder.append("-  ").append(optionsModel.getOptionHindi()).append("\n");
                }
            }
        shareMessage = "Can you answer this?" +
                '\n' +
                spannedQuestion + "?\n" + optionsBuilder;
        // AppHelper.appendTwoToString receives the message with the separator and the store link,
        // and its result becomes the final message that is shared and logged under SHAREINTENT.
        shareMessage = AppHelper.appendTwoToString(new StringBuilder(shareMessage), "\n \n", playstoreLink);
            MyApplication.Companion.shareIntent(this.fragment.requireActivity(), shareMessage);
        Log.d("SHAREINTENT",shareMessage);


    }

    public ShareQuestionClickListener(PracticeTestFragment fragment) {
        this.fragment = fragment;
    }


}
