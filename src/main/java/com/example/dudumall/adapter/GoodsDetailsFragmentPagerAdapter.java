package com.example.dudumall.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.example.dudumall.bean.GoodsDetails;
import com.example.dudumall.fragment.GoodsDetailsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The two pages of the goods' bottom half: the description HTML and the parameters HTML, titled
 * from setData. Each page gets its HTML once both the reply and the page's view are there, in
 * whichever order they come.
 */
public class GoodsDetailsFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<GoodsDetailsFragment> fragments = new ArrayList<>();
    private String[] h5 = new String[2];

    public GoodsDetailsFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new GoodsDetailsFragment());
        fragments.add(new GoodsDetailsFragment());
        // A page whose view is made after the reply gets its HTML here.
        fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                int position = fragments.indexOf(f);
                if (position >= 0) {
                    fragments.get(position).setData(h5[position]);
                }
            }
        }, false);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void setData(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    public void setH5Data(GoodsDetails.MapBean map) {
        h5[0] = map.getGoods().getGoodsDesc();
        h5[1] = map.getGoods().getGoodsParam();
        // A page whose view already exists gets its HTML at once.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).getView() != null) {
                fragments.get(i).setData(h5[i]);
            }
        }
    }
}
