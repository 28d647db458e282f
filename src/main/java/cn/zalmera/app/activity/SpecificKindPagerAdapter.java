/*
 * Fragment pager with one page per entry in the activity's articleKinds. Each page is a
 * SpecificKindFragment that receives its kind's id under the typeId argument.
 */
package cn.zalmera.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.zalmera.app.fragment.SpecificKindFragment;

class SpecificKindPagerAdapter extends FragmentPagerAdapter {

    final SpecificKindActivity activity;
    FragmentManager fragmentManager;

    public SpecificKindPagerAdapter(SpecificKindActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
        fragmentManager = fm;
    }

    @Override
    public int getCount() {
        // The count is read from the live list, so the adapter must be notified after articleKinds
        // changes.
        return activity.articleKinds.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
        // the arguments set here stay with that fragment.
        SpecificKindFragment specificKindFragment = new SpecificKindFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeId", activity.articleKinds.get(position).getTypeId());
        specificKindFragment.setArguments(bundle);
        return specificKindFragment;
    }
}
