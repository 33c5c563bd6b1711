/*
 * Pager adapter that serves pages and the page count straight from the activity's photoFragments
 * list. The list must therefore be complete before this adapter is attached.
 */
package cn.telveza.recruit.ui.pictrue;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.telveza.recruit.ui.comm.pictrue.PrePhotoFragment;

class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    final PerViewImgActivity activity;


    PhotoPagerAdapter(PerViewImgActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public PrePhotoFragment getItem(int position) {
        // Returns the stored instance instead of creating a new one, so a page the state adapter
        // dropped and later asks for again gets the same fragment object.
        return this.activity.photoFragments.get(position);
    }

    @Override
    public int getCount() {
        return this.activity.photoFragments.size();
    }
}
