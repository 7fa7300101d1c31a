/*
 * Adapts a fragment list and a title array to ViewPagerFragmentAdapter, pairing title i with
 * fragment i.
 */
package com.dralero.zmgy.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dralero.zmgy.base.ViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 以标题数组建页的 ViewPagerFragmentAdapter
 */
public class FragmentAdapter extends ViewPagerFragmentAdapter {

    public FragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        // The fragments are copied into a new list to fit List<Fragment>; the titles stay backed
        // by the given array.
        super(fm, new ArrayList<Fragment>(fragments), Arrays.asList(titles));
    }
}
