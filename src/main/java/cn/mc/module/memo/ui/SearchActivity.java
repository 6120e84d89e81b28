/*
 * Searches shorthand entries as the user types and lists the matches; picking one posts its client
 * UUID and the search text on EventBus and closes the screen. Each text change stores the key in
 * currentSearchKey and asks the view model to search. The view model's live data hands the result
 * to an observer, which refills the shared tabShortHands list that the adapter reads. create runs
 * initView and then initData, so the adapter exists before any typing.
 */
package cn.mc.module.memo.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.memo.R;
import cn.mc.module.memo.adapter.ApSearch;
import cn.mc.module.memo.viewmodel.ShorthandListViewModel;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.table.TabShortHand;
import com.elrolia.basic.utils.AnimatorUtils;
import com.elrolia.basic.utils.ScreenUtils;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc : SearchActivity
 */
public class SearchActivity extends BaseAacActivity<ShorthandListViewModel> {

    private RelativeLayout titleLayout;
    private EditText edSearch;
    private TextView tvCancel;
    private TextView tvSearch;
    private View line;
    private ListView lvSh;
    /**
     * This backing list is shared with the adapter; it is changed in place and the adapter
     * notified, never replaced.
     */
    private List<TabShortHand> tabShortHands = new ArrayList<>();
    private View searchLayout;
    public String SEARCH_ALL = "8859-1";
    /**
     * Holds the latest text from the search box, except that "mctx" is stored as the empty string;
     * it is also handed to the adapter and to the selection event.
     */
    public String currentSearchKey;

    @Override
    protected boolean isInitImmersionBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sh_activity_search;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        initView();
        initData();
        addObserver();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        // The new-task flag lets this be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private ApSearch apSearch;

    private void initData() {
        apSearch = new ApSearch(this, tabShortHands);
        lvSh.setAdapter(apSearch);
        lvSh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes tabShortHands directly, which holds because the adapter was
                // built on this same list.
                TabShortHand tabShortHand = tabShortHands.get(position);
                EventBus.getDefault().post(new RxEvent.ShSearch(tabShortHand.clientUuid,currentSearchKey));
                finishActivity();
            }
        });
    }

    private void addObserver() {
        /***
         * 查询的回调
         */
        mViewmodel.searchRxLiveData.observeDataForever(new Observer<BaseResultBean<List<TabShortHand>>>() {

            @Override
            public void onChanged(@Nullable BaseResultBean<List<TabShortHand>> tabShortHandBaseResultBean) {
                /**
                 * 查询出结果之后要分都种情况进行显示，1、有数据，2、没有数据
                 * 在SearchActivity中显示的是tabShortHandBaseResultBean，因此根据tabShortHandBaseResultBean中的是否成功和是否有数据进行处理
                 */

                //查询成功
                if (tabShortHandBaseResultBean.isSuccess() && !StringUtils.isEmpty(edSearch.getText().toString())) {
                    tabShortHands.clear();
                    List<TabShortHand> data = tabShortHandBaseResultBean.getData();
                    searchLayout.setVisibility(View.VISIBLE);
                    // For example, three matches fill the list, show the divider and format
                    // sh_search with "3"; no matches leave the list empty and format it with "0".
                    if (data.size() > 0) {
                        line.setVisibility(View.VISIBLE);
                        tabShortHands.addAll(data);
                        tvSearch.setText(getString(R.string.sh_search, tabShortHands.size() + ""));

                    } else {
                        line.setVisibility(View.GONE);
                        tvSearch.setText(getString(R.string.sh_search, tabShortHands.size() + ""));
                        // currentSearchKey is empty here only when "mctx" was typed, so an empty
                        // result for that key hides the whole result area.
                        if(StringUtils.isEmpty(currentSearchKey)){
                            searchLayout.setVisibility(View.GONE);
                        }
                    }

                    // The adapter gets the key the search used after the list is refilled, then
                    // redraws.
                    apSearch.setKey(currentSearchKey);
                    apSearch.notifyDataSetChanged();


                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.tv_cancel){
            finish();
        }
    }

    private void initView() {
        titleLayout = findViewById(R.id.title_layout);
        edSearch = findViewById(R.id.ed_search);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSearch = findViewById(R.id.tv_search);
        line = findViewById(R.id.line);
        lvSh = findViewById(R.id.lv_sh);
        searchLayout = findViewById(R.id.search_layout);
        tvCancel.setOnClickListener(this);
        // Pads the title by the status bar height so that it sits below the status bar.
        findViewById(R.id.title_layout).setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        edSearch.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentSearchKey = s.toString();
                // Clearing the box empties the list locally without running a query.
                if (StringUtils.isEmpty(currentSearchKey)) {
                    searchLayout.setVisibility(View.GONE);
                    tabShortHands.clear();
                    apSearch.notifyDataSetChanged();
                } else {
                    // Typing "mctx" runs the search with an empty key instead of the literal text.
                    if("mctx".equals(currentSearchKey)){
                        currentSearchKey = "";
                    }
                    mViewmodel.searchSh(currentSearchKey);
                }

            }
        });

    }


    @Override
    public void finish() {
        // The keyboard is hidden while the edit field is still attached, before super.finish; the
        // exit animation is applied only after it.
        Utils.hideKeyboard(this,edSearch);
        super.finish();
        AnimatorUtils.exitAnimator(this);
    }
}
