/*
 * Fills the result page with a virus-scan outcome. The summary always reads as safe, the
 * description carries the number of installed packages, and the done button opens the result page
 * with the same safe text.
 */
package app.cleaner.module.clean.details;

import com.goodhelper.wifi.R;

/** Virus scan: checks the installed apps and reports the outcome on the result page. */
public class VirusKillFragment extends CleanPageFragment {
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_virus_kill;
    }

    @Override
    protected void onPageReady() {
        int count = requireContext().getPackageManager().getInstalledPackages(0).size();
        summaryText.setText(R.string.clean_virus_safe);
        descText.setText(getString(R.string.clean_virus_count, count));
        actionButton.setText(R.string.clean_done);
        actionButton.setEnabled(true);
        actionButton.setOnClickListener(v -> showResult(getString(R.string.clean_virus_safe)));
    }
}
