package app.callbacks;

import com.garnetia.utils.Navigations;

public final class InstructionsRunnable implements Runnable {
    public final PackageDataObserver holder;

    @Override
    public final void run() {
        // The argument order must match goToInstructions: paper name, paper id, package id,
        // package slug, category slug, then the English and Hindi descriptions.
        Navigations.INSTANCE.goToInstructions(
                holder.activity,
                holder.activity.selectedPaperName,
                holder.activity.paperId,
                holder.activity.getPackageId(),
                holder.activity.getPackageSlug(),
                holder.activity.getCategorySlug(),
                holder.activity.getDescription(),
                holder.activity.getDescriptionHindi()
        );
    }

    public InstructionsRunnable(PackageDataObserver holder) {
        this.holder = holder;
    }
}
