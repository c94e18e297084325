/*
 * Opens the instructions screen for the paper selected in the holder's activity. It passes the
 * paper name, the paper and package ids, the package and category slugs, and both description
 * fields, all read when the runnable runs.
 */
package app.callbacks;

import com.garnetia.utils.Navigations;

public final class InstructionsRunnable implements Runnable {
    public final PackageDataObserver holder;

    @Override
    public final void run() {
        Navigations.INSTANCE.goToInstructions(
                holder.getActivity(),
                holder.getActivity().getSelectedPaperName(),
                holder.getActivity().getPaperId(),
                holder.getActivity().getPackageId(),
                holder.getActivity().getPackageSlug(),
                holder.getActivity().getCategorySlug(),
                holder.getActivity().getDescription(),
                holder.getActivity().getDescriptionHindi()
        );
    }

    public InstructionsRunnable(PackageDataObserver holder) {
        this.holder = holder;
    }
}
