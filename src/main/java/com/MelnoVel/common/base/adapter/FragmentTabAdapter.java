/*
 * Pager adapter that serves a fixed list of fragments with matching tab titles by position. Both
 * lists are kept by reference, so it reads the caller's own lists.
 */
package com.melnovel.common.base.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
        // Indexes titles with the fragment position, so titles needs at least as many entries as
        // fragments.
        return titles.get(position);
    }

    /**
     * Returns null instead of the superclass state, so this adapter puts nothing into saved state.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
