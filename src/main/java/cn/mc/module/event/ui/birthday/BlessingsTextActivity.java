/*
 * Lists blessing texts grouped under person descriptions and returns the one the user taps.
 * initData sends the request to the view model and registers an observer that swaps the fetched
 * groups into the outer adapter. The outer adapter builds, for each group row, a nested list with
 * its own content adapter. Tapping a text posts it as RxEvent.BlessText on the default EventBus
 * and closes the screen.
 */
package cn.mc.module.event.ui.birthday;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.BlessingsTextData;
import cn.mc.module.event.bean.request.BlessingsTextRequest;
import cn.mc.module.event.viewmodel.BirthdayAniversaryMedicineEventViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.views.CommonTitlebar;
import com.elrolia.basic.views.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BlessingsTextActivity extends BaseAacActivity<BirthdayAniversaryMedicineEventViewModel> {
    private CommonTitlebar title;
    private RecyclerView rvBlesstext;
    private List<BlessingsTextData> dataBeans = new ArrayList<>();
    /**
     * Built at field initialization over dataBeans; replaceData later fills it with the fetched
     * groups.
     */
    private BlessingsTextAdapter blessingsTextAdapter = new BlessingsTextAdapter(dataBeans);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blessingstext;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        title = findViewById(R.id.title);
        rvBlesstext = findViewById(R.id.rv_blesstext);
        title.setAction(new CommonTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View view) {
                if (view.getId() == R.id.ll_left) {
                    finishActivity();
                }

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        rvBlesstext.setLayoutManager(layoutManager);
        rvBlesstext.setAdapter(blessingsTextAdapter);
    }

    public static void start(Activity activity) {
        ActivityUtils.startActivity(activity, BlessingsTextActivity.class);
    }

    private void initData() {
        BlessingsTextRequest blessingsTextRequest = new BlessingsTextRequest();
        mViewmodel.blessingsText(blessingsTextRequest);
        // The state stream drives the shared loading dialog; an unsuccessful response leaves the
        // list as it was.
        mViewmodel.blessingsTextRxLiveData.observeState(BlessingsTextActivity.this, loadingDialogObserver).observeData(this, new Observer<BaseResultBean<List<BlessingsTextData>>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<List<BlessingsTextData>> listBaseResultBean) {
                if (listBaseResultBean.isSuccess()) {
                    List<BlessingsTextData> data = listBaseResultBean.getData();
                    blessingsTextAdapter.replaceData(data);
                }
            }
        });
    }


    /**
     * Outer adapter: one row per group, showing its description above a nested list of its texts.
     */
    private class BlessingsTextAdapter extends BaseQuickAdapter<BlessingsTextData, BaseViewHolder> {

        public BlessingsTextAdapter(@Nullable List<BlessingsTextData> data) {
            super(R.layout.item_blessingstext_title, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, BlessingsTextData item) {
            TextView tvPersonDesc = helper.getView(R.id.tv_personDesc);
            final MaxRecyclerView rvText = helper.getView(R.id.rv_text);
            tvPersonDesc.setText(item.personDesc);

            // Each bind gives the nested list a fresh layout manager and content adapter over this
            // group's texts, so a recycled row drops the previous group's list.
            rvText.setLayoutManager(new LinearLayoutManager(BlessingsTextActivity.this.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            final BlessingsContentAdapter blessingsContentAdapter = new BlessingsContentAdapter(item.blessingsTextList);
            rvText.setAdapter(blessingsContentAdapter);
            blessingsContentAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped text is read from the inner adapter by position, posted, and the
                    // screen is closed at once.
                    String item1 = blessingsContentAdapter.getItem(position).text;
                    RxEvent.BlessText blessText = new RxEvent.BlessText();
                    blessText.blessText = item1;
                    EventBus.getDefault().post(blessText);
                    finishActivity();
                }


            });

        }

    }

    /**
     * Inner adapter for one group's texts, one content row per text.
     */
    private class BlessingsContentAdapter extends BaseQuickAdapter<BlessingsTextData.BlessingsTextListBean, BaseViewHolder> {

        public BlessingsContentAdapter(@Nullable List<BlessingsTextData.BlessingsTextListBean> data) {
            super(R.layout.item_blessingstext_content, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BlessingsTextData.BlessingsTextListBean item) {
            TextView tvText = (TextView) helper.getView(R.id.tv_text);
            // With 3 texts, positions 0 and 1 are below getItemCount() - 1 = 2 and show the
            // divider, while position 2 hides it.
            View vDivide = helper.getView(R.id.v_divide);
            tvText.setText(item.text);

                // the last item gets no divider
                if (helper.getLayoutPosition() < getItemCount() - 1) {
                    vDivide.setVisibility(View.VISIBLE);
                } else {
                    vDivide.setVisibility(View.GONE);
                }


        }
    }
}
