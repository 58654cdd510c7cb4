/*
 * Supplies a ViewPager with fragments and titles by position, from two parallel lists owned by the
 * adapter. replaceItems swaps both lists together and calls notifyDataSetChanged. setData forwards
 * to it, and setFragments passes an empty title list. The page count follows the fragment list
 * alone.
 */
package app.cleaner.module.clean.details;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that displays fragments with titles.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Copies the elements, so later changes to the caller's lists do not reach the adapter.
     */
    public TabPagerAdapter(FragmentManager fm, @NonNull List<String> titles, @NonNull List<Fragment> fragments) {
        super(fm);
        this.titles.addAll(titles);
        this.fragments.addAll(fragments);
    }

    /**
     * Replace the pager content with the provided titles/fragments.
     */
    public void replaceItems(List<String> titles, List<Fragment> fragments) {
        // If either argument is null, the content stays unchanged and no change notification is
        // sent.
        if (titles != null && fragments != null) {
            this.titles.clear();
            this.fragments.clear();
            this.titles.addAll(titles);
            this.fragments.addAll(fragments);
            this.notifyDataSetChanged();
        }
    }

    public List<Fragment> getFragments() {
        // Returns the internal list itself, so edits through it are not announced by
        // notifyDataSetChanged.
        return fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Needs a title at every queried position. After setFragments the title list is empty, so
        // pages set that way must not be asked for a title.
        return titles.get(position);
    }



    public void setData(List<String> titles, List<Fragment> fragments) {
        replaceItems(titles, fragments);
    }

    /** Pages without titles (CleanWxQqDetailsActivity draws its own tab row). */
    public void setFragments(List<Fragment> fragments) {
        replaceItems(new ArrayList<>(), fragments);
    }
}
