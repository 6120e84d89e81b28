/*
 * Shows the memo entry screen: a transparent toolbar with a bold title and no back or settings
 * icons, and a tappable area that opens ShMainActivity. It also drives a chained sync through the
 * shared ShorthandListViewModel. Resuming the fragment, or showing it again after it was hidden,
 * calls synchData once. The findDataRxLiveData observers then keep requesting more until a result
 * reports the last page. The flag field stays false while that chain runs, so repeated resume or
 * show events cannot start a second chain.
 */
package cn.mc.module.memo.ui;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.memo.R;
import cn.mc.module.memo.viewmodel.ShorthandListViewModel;

import com.elrolia.basic.base.BaseAacFragment;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.ScreenUtils;

import org.greenrobot.eventbus.Subscribe;

public class FrShortandMain extends BaseAacFragment<ShorthandListViewModel> {

    /**
     * True only when no sync chain is in progress. It is cleared when a sync starts and set again
     * only when the last page arrives or the sync state reports an error.
     */
    private boolean flag = true;
    private  LinearLayout shLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.fr_shorthand_layout;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initData() {
        initView();
    }

    private void initView() {
        shLayout = findViewById(R.id.sh_layout);
        View backImg = findViewById(R.id.back_img);
        backImg.setVisibility(View.GONE);
        ImageView setImg = findViewById(R.id.set_img);
        TextView title = findViewById(R.id.title_tv);
        View toolbar = findViewById(R.id.tool_bar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        // Pushing the toolbar down by the status bar height stops the transparent toolbar from
        // drawing underneath the status bar.
        params.topMargin = ScreenUtils.getStatusBarHeight(getActivity());
        toolbar.setLayoutParams(params);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setImg.setVisibility(View.GONE);
        // The fragment itself is the click listener, and taps on this area are handled in
        // onNoDoubleClick.
        shLayout.setOnClickListener(this);
        title.setText("记录");
        // Each result that is not the last page (isLastPage != 1) immediately requests the next
        // sync. A multi-page sync therefore proceeds one step per result until isLastPage == 1
        // re-arms flag.
        viewModel.findDataRxLiveData.observeDataForever(new Observer<BaseResultBean>() {
            @Override
            public void onChanged(@Nullable BaseResultBean baseResultBean) {
                if (baseResultBean.isLastPage != 1) {
                    viewModel.synchData();
                }else {
                    flag = true;
                }
            }
        });

        viewModel.findDataRxLiveData.observeStateForever(new Observer<RxLiveData.State>() {
            @Override
            public void onChanged(@Nullable RxLiveData.State state) {
                // An error ends the chain, so flag is restored and the next resume or show retries
                // the sync.
                if(state.isError()){
                    flag = true;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (flag){
            flag = false;
            viewModel.synchData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (flag){
                flag = false;
                viewModel.synchData();
            }
        }
    }
    @Subscribe
    public void refreshLogin(RxEvent.LoginSuccess event){
    }

    @Override
    public void onNoDoubleClick(View v) {
        if(v.getId() == R.id.sh_layout){
            Intent intent = new Intent(getContext(), ShMainActivity.class);
            getContext().startActivity(intent);
        }
    }
}
