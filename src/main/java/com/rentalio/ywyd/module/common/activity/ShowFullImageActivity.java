/*
 * Full-screen image viewer. start() puts a list of image URLs and a starting index into the
 * Intent, and initGetIntent reads them back. initView then hides the system bars and builds a
 * swipeable pager over the list. initListener keeps the "n/total" counter current and closes the
 * screen when the user taps an image or the background. initGetIntent must run before initView,
 * because the adapter is built from list. initView must run before initListener, because
 * initListener uses adapter.
 */
package com.rentalio.ywyd.module.common.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.rentalio.ywyd.databinding.ActivityShowFullImageBinding;
import com.rentalio.ywyd.module.base.BaseActivity;
import com.rentalio.ywyd.module.common.adapter.SamplePagerAdapter;

import java.io.Serializable;
import java.util.List;

public class ShowFullImageActivity extends BaseActivity {

    private ActivityShowFullImageBinding binding;
    private List<String> list;
    private int position;
    private static final String IMG_LIST = "imgList";
    private static final String POSITION = "position";
    private SamplePagerAdapter adapter;
    private RequestManager glide;

    public static void start(Context context, List<String> list, int position) {
        Intent intent = new Intent(context, ShowFullImageActivity.class);
        // The cast requires list to be a Serializable implementation such as ArrayList; otherwise
        // it throws ClassCastException before the activity starts.
        intent.putExtra(IMG_LIST, (Serializable) list);
        intent.putExtra(POSITION, position);
        context.startActivity(intent);
    }

    @Override
    public View initLayout() {
        binding = ActivityShowFullImageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initGetIntent() {
        super.initGetIntent();
        list = (List<String>) getIntent().getSerializableExtra(IMG_LIST);
        // If the extra is missing, the viewer opens on the first image.
        position = getIntent().getIntExtra(POSITION, 0);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();

        glide = Glide.with(this);
        adapter = new SamplePagerAdapter(list,glide);
        binding.viewpagerImageshow.setAdapter(adapter);
        if (position != 0){
            binding.viewpagerImageshow.setCurrentItem(position);
        }else {
            binding.viewpagerImageshow.setCurrentItem(0);
        }
    }

    @Override
    public void initListener() {

        binding.viewpagerImageshow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter is rewritten on every scroll callback using the leftmost visible
                // page. For example, index 2 of 5 images shows "3/5".
                binding.chooseNumText.setText(String.format("%d/%d",position+1,list.size()));
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });

        // The adapter forwards taps on the photo and taps outside it, so any tap on an image
        // closes the viewer, as does a tap on the root layout.
        adapter.setOnItemClickListener(view -> {
            finish();
        });
        binding.rlMain.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean viewAndData() {
        return true;
    }
}
