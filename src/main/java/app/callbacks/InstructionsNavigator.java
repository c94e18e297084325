/*
 * Leaves the instructions screen for the question screen of the selected paper, choosing one of
 * three Navigations routes from two flags set at construction. Every route gets the same
 * arguments: paper id, package id, paper time, package and category slugs, false, the current
 * language, and the locally stored sub-category id. The instructions activity is finished
 * afterwards.
 */
package app.callbacks;

import com.garnetia.activities.InstructionsActivity;
import com.garnetia.utils.Navigations;
import com.garnetia.utils.SharePref;

public final class InstructionsNavigator implements Runnable {
    public final InstructionsActivity holder;
    /**
     * Read only when isSectionTest is false.
     */
    public final boolean isSectionTest;
    public final boolean isSectionWise;

    public InstructionsNavigator(InstructionsActivity holder, boolean isSectionTest, boolean isSectionWise) {
        this.holder = holder;
        this.isSectionTest = isSectionTest;
        this.isSectionWise = isSectionWise;
    }

    @Override
    public final void run() {
        // Flag pairs map as: (true, any) to goToTestSectionQuestion, (false, true) to
        // goToTestQuestionSectionWise, and (false, false) to goToTestQuestion.
        if (isSectionTest) {
            // The sub-category id is read from shared preferences when run executes, not when the
            // runnable is built, so a later change to it is picked up.
            Navigations.INSTANCE.goToTestSectionQuestion(
                    holder,
                    holder.getPaperId(),
                    holder.getPackageId(),
                    holder.getSelectedPaperTime(),
                    holder.getPackageSlug(),
                    holder.getCategorySlug(),
                    false,
                    holder.getCurrentLanguage(),
                    SharePref.INSTANCE.getSharedPreferenceIntValue("LocalSelectedSubCatId"));
        } else {
            if(isSectionWise) {
                Navigations.INSTANCE.goToTestQuestionSectionWise(
                        holder,
                        holder.getPaperId(),
                        holder.getPackageId(),
                        holder.getSelectedPaperTime(),
                        holder.getPackageSlug(),
                        holder.getCategorySlug(),
                        false,
                        holder.getCurrentLanguage(),
                        SharePref.INSTANCE.getSharedPreferenceIntValue("LocalSelectedSubCatId"));
            } else {
                Navigations.INSTANCE.goToTestQuestion(
                        holder,
                        holder.getPaperId(),
                        holder.getPackageId(),
                        holder.getSelectedPaperTime(),
                        holder.getPackageSlug(),
                        holder.getCategorySlug(),
                        false,
                        holder.getCurrentLanguage(),
                        SharePref.INSTANCE.getSharedPreferenceIntValue("LocalSelectedSubCatId"));
            }
        }
        // Runs after whichever route was taken, so the instructions screen closes in every case.
        holder.finish();
    }
}
