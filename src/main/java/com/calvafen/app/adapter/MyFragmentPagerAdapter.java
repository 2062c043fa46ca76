/*
 * Supplies ViewPager2 with a fixed list of fragments that were already created, one page per entry
 * in list order.
 */
package com.calvafen.app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentPagerAdapter extends FragmentStateAdapter {
    private List<Fragment> fragmentsList;

    public MyFragmentPagerAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<Fragment> fragmentsList) {
        super(fragmentActivity);
        this.fragmentsList = fragmentsList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) { return this.fragmentsList.get(position);}

    @Override
    public int getItemCount() { return this.fragmentsList.size();}
}
