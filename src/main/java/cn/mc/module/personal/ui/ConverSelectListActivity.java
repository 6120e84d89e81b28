/*
 * Shows a full-screen pager that previews a list of cover drawable ids, starting on the page
 * passed by the caller. The current page is tracked in position. When the set button is tapped,
 * the choice is stored as a one-based number under "key_personal_theme" in SPUtils. It then posts
 * a finishActivty event so the gallery that opened this screen closes too, and finishes itself.
 */
package cn.mc.module.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import cn.mc.module.personal.Adapter.ConverPicListAdapter;
import cn.mc.module.personal.R;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.views.PreviewViewPager;

import org.greenrobot.eventbus.EventBus;

public class ConverSelectListActivity extends BaseActivity implements View.OnClickListener {

    private PreviewViewPager viewPager;
    private int[] converList;
    private Button btnSet;
    private ConverPicListAdapter adapter;
    /**
     * Zero-based index of the page on screen; it starts from the intent and is updated by
     * onPageSelected.
     */
    private int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conver_list);
        findViewById(R.id.back_img).setVisibility(View.GONE);
        setLeftText(R.string.cancel);
        initUI();
        initListener();
        initViewPageAdapterData();
    }

    private void initUI() {
        // With no "position" extra the pager opens on the first page.
        position = getIntent().getIntExtra("position", 0);
        converList = getIntent().getIntArrayExtra("converList");
        viewPager = findViewById(R.id.pv_cover);
        btnSet = findViewById(R.id.btn_set);
    }

    /**
     * The extra keys here must match the ones read in initUI.
     */
    public static void startActivity(Context mActivity, int[] converList, int position) {
        Intent intent = new Intent(mActivity, ConverSelectListActivity.class);
        intent.putExtra("converList", converList);
        intent.putExtra("position", position);
        mActivity.startActivity(intent);
    }

    private void initViewPageAdapterData() {
        adapter = new ConverPicListAdapter(converList, this);
        viewPager.setAdapter(adapter);
        // The adapter has to be set first, or there is no page to jump to.
        viewPager.setCurrentItem(position);
    }

    private void initListener() {
        btnSet.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The field must follow the pager, because onClick reads this field rather than
                // asking the pager.
                ConverSelectListActivity.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_set) {
            // The stored value is one-based; for example, choosing page index 2 saves 3.
            int position = this.position + 1;
            SPUtils.getInstance().put("key_personal_theme", position);
            // CoverGalleryActivity subscribes to this event and finishes, so both screens close
            // together.
            EventBus.getDefault().post(new RxEvent.finishActivty());
            this.finish();
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
