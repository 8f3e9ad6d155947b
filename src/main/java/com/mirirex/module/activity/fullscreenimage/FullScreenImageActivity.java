/*
 * Pages through image addresses passed in the launching intent, one full-screen ImageView per
 * page. The anonymous PagerAdapter builds each page only when the pager asks for it. It shows a
 * placeholder drawable, then starts a DownloadImageTask that is given the view to fill. Pages that
 * leave the pager's window are taken out of the container.
 */
package com.mirirex.module.activity.fullscreenimage;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mirirex.R;
import com.mirirex.myapp.BaseActivity;

import java.util.ArrayList;

import network.DownloadImageTask;

/**
 * Shows the images whose addresses come under "imageList", one a page, opening at "position".
 */
public class FullScreenImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        final ArrayList<String> images = getIntent().getStringArrayListExtra("imageList");
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing extra gives zero pages, so the pager never asks for an item.
                return images == null ? 0 : images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is
                // enough to match a view to its page.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(FullScreenImageActivity.this);
                // The placeholder stays in place until the download replaces it, or for good if it
                // never does.
                imageView.setImageResource(R.drawable.no_image);
                new DownloadImageTask(imageView).execute(images.get(position));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Runs after setAdapter so the pager knows the page count when placing this index; without
        // the extra it opens the first page.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
