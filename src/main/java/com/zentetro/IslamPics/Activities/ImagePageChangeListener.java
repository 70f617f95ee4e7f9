/*
 * Keeps the image screen's current name and page counter in step with the ViewPager; only page
 * selection does any work, and scroll callbacks are ignored.
 */
package com.zentetro.IslamPics.Activities;

import android.support.v4.view.ViewPager;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final activity_image_info activity;

    ImagePageChangeListener(activity_image_info activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentName = (String) activity.imageNames.get(position);
        // Position is zero-based, so page 0 of 12 images shows 1, the separator, then 12.
        activity.counterText.setText((position + 1) + " \u0645\u0646 " + activity.imageNames.size());
    }
}
