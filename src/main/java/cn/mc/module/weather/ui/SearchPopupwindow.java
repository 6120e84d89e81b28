/*
 * A full-screen city search dialog shown over AddCityActivity. show() keeps the followed cities
 * from the given list in mData, builds the layout, and wires a text watcher that debounces typing
 * through mHandler. getdata then sends a search request off the main thread and shows the results
 * in the adapter on the main thread. Tapping a result that is not yet followed fills
 * requestCityAddBean and passes it to the activity's addCity. show() must be called for the views
 * to exist, since every view field is assigned there and the handler and callbacks use them.
 */
package cn.mc.module.weather.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.weather.R;
import cn.mc.module.weather.adapter.SearchListAdapter;
import cn.mc.module.weather.beans.HotCityBean;
import cn.mc.module.weather.beans.request.RequestCityAddSingleBean;
import cn.mc.module.weather.beans.request.RequestSearchCityBean;
import cn.mc.module.weather.data.api.WeHttpApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ScreenUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 搜索城市
 */
public class SearchPopupwindow extends Dialog implements View.OnClickListener {

    /**
     * The only message code mHandler uses; it marks a pending debounced search, so it can be found
     * and removed on the next keystroke.
     */
    private static final int MSG_SEARCH = 0x01;
    private AddCityActivity mContext;
    private LinearLayout ll_bg;
    private EditText atv_search;//搜索框
    private ImageView tv_cancel;//取消按钮
    private ImageView iv_clear;//清空
    private RecyclerView rlv_city;
    private SearchListAdapter searchListAdapter;
    /**
     * One bean is reused for every tap, and each tap overwrites its name, id and local flag before
     * it is handed to addCity.
     */
    private RequestCityAddSingleBean requestCityAddBean = new RequestCityAddSingleBean();
    /**
     * Holds the subscription of the latest search request, so the next getdata call can cancel it
     * before starting another one.
     */
    private Subscription mSearchSubscription;
    TextView tv_empty;

    List<HotCityBean> mData = new ArrayList<>();


    public SearchPopupwindow(AddCityActivity context) {
        super(context, R.style.search_dialog);
        this.mContext = context;
    }

    @SuppressLint("NewApi")
    public void show(View parent, List<HotCityBean> data) {
        // setStatusBarColor needs API 21, which is why NewApi is suppressed; the window hides the
        // keyboard at first, pans for it, and lays content under a transparent status bar.
        final Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        //透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setAttributes(params);


        // Cleared first so that repeated show() calls do not add the same cities twice; only
        // entries with followFlag 1 are kept.
        mData.clear();

        for (HotCityBean datum : data) {
            if (datum.getFollowFlag() == 1) {
                mData.add(datum);
            }
        }

        @SuppressLint("InflateParams") LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.pop_search_layout, null);
        ll_bg = layout.findViewById(R.id.ll_bg);
        tv_cancel = layout.findViewById(R.id.tv_cancel);
        rlv_city = layout.findViewById(R.id.rlv_city);
        atv_search = layout.findViewById(R.id.atv_search);
        iv_clear = layout.findViewById(R.id.iv_clear);
        tv_empty = layout.findViewById(R.id.tv_empty);
        iv_clear.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // The clear button stays hidden until the text watcher sees at least one character.
        iv_clear.setVisibility(View.GONE);

        searchListAdapter = new SearchListAdapter(R.layout.item_search_city);
        rlv_city.setLayoutManager(new LinearLayoutManager(mContext));
        rlv_city.setAdapter(searchListAdapter);
        searchListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only rows with followFlag 0 start an add; tapping a city that is already
                // followed does nothing.
                if (searchListAdapter.getData().get(position).getFollowFlag() == 0) {//0=未加关注 1=加关注
                    requestCityAddBean.setName(searchListAdapter.getData().get(position).getName());
                    requestCityAddBean.setCityId(searchListAdapter.getData().get(position).getId());
                    requestCityAddBean.setLocalFlag(searchListAdapter.getData().get(position).getLocalFlag());


                    mContext.addCity(requestCityAddBean);
                }
            }
        });
        atv_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Enter key events are consumed, so Enter never starts a search; searching relies
                // only on the debounce. IME action calls with a null event return false and get
                // default handling.
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        atv_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    iv_clear.setVisibility(View.GONE);
                    rlv_city.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                    rlv_city.setVisibility(View.VISIBLE);
                }

                // Debounce example: typing "b", "be" and "bei" less than 500 ms apart removes each
                // pending message, so only one search runs, 500 ms after the last keystroke.
                // Clearing the field cancels any pending search and schedules none.
                if (mHandler.hasMessages(MSG_SEARCH)) {
                    mHandler.removeMessages(MSG_SEARCH);
                }
                if (!TextUtils.isEmpty(s)) {
                    mHandler.sendEmptyMessageDelayed(MSG_SEARCH, 500);
                }
            }
        });
        // When the first child is not already a status_view, a dark spacer as tall as the status
        // bar is put at index 0. Because the window draws under a transparent status bar, this
        // keeps the search bar below it.
        if (layout.getChildAt(0).getId() != R.id.status_view) {
            View view = new View(mContext);
            view.setBackgroundColor(mContext.getResources().getColor(R.color.color_222222));
            view.setId(R.id.status_view);
            layout.addView(view, 0);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            lp.height = ScreenUtils.getStatusBarHeight(getContext());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            layout.setLayoutParams(lp);
        }

        setContentView(layout);
        show();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Reads the field when the message fires, not when it was scheduled, so the search
            // uses the text as it is after the last edit.
            getdata(atv_search.getText() + "");
        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.iv_clear) {
            atv_search.getText().clear();
        }
    }

    /**
     * Cancels the previous request before subscribing, so a slower earlier response cannot replace
     * the rows of a newer query once it has been cancelled.
     */
    private void getdata(String s) {
        if (mSearchSubscription != null) {
            mSearchSubscription.cancel();
        }
        HttpManager.getHttpApi(mContext)
                .create(WeHttpApi.class)
                .searchCity(new RequestSearchCityBean(s).toJson())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResultBean<List<HotCityBean>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        mSearchSubscription = s;
                        // Asks for unbounded demand, so the response is delivered as soon as it
                        // arrives.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(BaseResultBean<List<HotCityBean>> listBaseResultBean) {
                        // The background turns light grey only once the first result arrives.
                        ll_bg.setBackgroundColor(mContext.getResources().getColor(R.color.color_F5F5F5));

                        if (listBaseResultBean.data.size() == 0) {
                            tv_empty.setVisibility(View.VISIBLE);
                        } else {
                            tv_empty.setVisibility(View.GONE);
                        }

                        // The rows are replaced, not appended: the old data is cleared before the
                        // new list is added.
                        searchListAdapter.getData().clear();
                        searchListAdapter.addData(listBaseResultBean.data);
                    }

                    // A failed search is ignored, which leaves the previous rows and the empty
                    // label unchanged.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
