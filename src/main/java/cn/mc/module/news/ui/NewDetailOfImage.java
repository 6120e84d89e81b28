/*
 * Shows a swipeable gallery of a news item's pictures, received as a serialized list in the
 * launching intent, with a caption counter and a share action. initView first reads the intent
 * through getParams_2, then builds the pager with MyAdapter. MyAdapter inflates one zoomable image
 * page per picture. The page listener keeps index and the caption in step with the visible page.
 */
package cn.mc.module.news.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mc.module.news.R;
import cn.mc.module.news.bean.ResultBean;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.dialog.UmengShareDialog;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.views.browes.PhotoView;

import java.util.ArrayList;

public class NewDetailOfImage extends BaseActivity implements View.OnClickListener {

    private MyAdapter mAdapter;
    private ViewPager browesPhotoVp;
    private ArrayList<ResultBean.DataBean.NewsContentPicturesBean> selectedPicture = new ArrayList<>();
    /**
     * Current 0-based page; it is replaced from the intent, then updated by the page listener.
     */
    private int index = 1;
    private TextView tvDetail;
    private TextView tvSource;
    private MenuItem deleteMenu;
    private boolean isDelete = false;

    private String shareurl;
    private String newsSource;
    private UmengShareDialog umengShareDialog;

    public void getParams_2() {
        Intent intent = getIntent();
        selectedPicture.clear();
        // The list read from "key_array" replaces the cleared one. It is null when the extra is
        // absent, which getCount treats as zero pages.
        selectedPicture = (ArrayList<ResultBean.DataBean.NewsContentPicturesBean>) intent.getSerializableExtra("key_array");
        shareurl = intent.getStringExtra("key_shareurl");
        newsSource = intent.getStringExtra("key_news_source");
        // 0-based page index. The default of 0 opens the first picture.
        index = intent.getIntExtra("key_index", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        // The extras must be read before the pager and caption are set up, since both use
        // selectedPicture and index.
        getParams_2();
        setContentView(R.layout.news_activity_new_detail_of_image);
        browesPhotoVp = (ViewPager) findViewById(R.id.browesPhotoVp);
        tvDetail = (TextView) findViewById(R.id.tv_detail);
        tvSource = (TextView) findViewById(R.id.tv_source);
        findViewById(R.id.iv_share).setOnClickListener(this);
        findViewById(R.id.tv_back).setOnClickListener(this);
        tvSource.setText(newsSource);
        mAdapter = new MyAdapter();
        browesPhotoVp.setAdapter(mAdapter);
        // Jumps to the starting page before the listener is attached, so onPageSelected does not
        // set the caption for that page; it is set explicitly below.
        browesPhotoVp.setCurrentItem(index);
        browesPhotoVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                index = i;
                // The caption is a 1-based counter plus the picture's description, e.g. index 2 of
                // 5 pictures gives "3/5 " followed by the description.
                tvDetail.setText((index + 1) + "/" + selectedPicture.size() + " " + selectedPicture.get(index).getDescribe());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Guards the initial caption against a null or empty list.
        if (selectedPicture != null && selectedPicture.size() > 0) {
            tvDetail.setText((index + 1) + "/" + selectedPicture.size() + " " + selectedPicture.get(index).getDescribe());
        }
    }

    public class MyAdapter extends PagerAdapter {

        private View view;

        @Override
        public int getCount() {
            return selectedPicture == null ? 0 : selectedPicture.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == o;
        }

        @Override
        @SuppressLint("NewApi")
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        @SuppressLint("NewApi")
        public Object instantiateItem(ViewGroup container, int position) {
            ResultBean.DataBean.NewsContentPicturesBean newsContentPicturesBean = selectedPicture.get(position);
            String centerUrl = newsContentPicturesBean.getImageUrl();
            // A fresh page is inflated for every position; the view field only holds the most
            // recent one.
            view = View.inflate(NewDetailOfImage.this, R.layout.news_browes_photo_item, null);
            PhotoView browesPhotoVideoIv = (PhotoView) view.findViewById(R.id.browesPhotoVideoIv);
                // Loads the picture URL into the PhotoView, passing a placeholder drawable and a
                // colour resource.
                ImageGlideUtils.lodingOrErrorImage(NewDetailOfImage.this, centerUrl, browesPhotoVideoIv, R.drawable.default_pic, R.color.color_0D333333);
            browesPhotoVideoIv.enable();
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page whenever notifyDataSetChanged is
            // called.
            return POSITION_NONE;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finishActivity();
        } else if (id == R.id.iv_share) {
            // The share dialog is built on first use and reused, with the share URL set again
            // before each show.
            if (umengShareDialog == null) {
                umengShareDialog = new UmengShareDialog(this);
            }
            umengShareDialog.setUrl(shareurl);
            umengShareDialog.show();
        }
    }
}
