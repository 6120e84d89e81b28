/*
 * Shows the draw details of one lottery issue. startActivity packs a ListBean into the Intent.
 * initData reads its id back and asks the view model for that issue. The observer then fills the
 * header text views, replaces the prize table rows and builds a horizontal strip of draw and
 * reference numbers. The whole screen is one RecyclerView, rv_prize, whose adapter has no data
 * rows and carries three header views. The last header contains a nested list, rv_prize_content,
 * for the prizes. initUI runs first because the observer writes into the views and adapters it
 * creates.
 */
package cn.mc.module.lottery.ui;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.lottery.R;
import cn.mc.module.lottery.adapter.LotteryNumberAdapter;
import cn.mc.module.lottery.adapter.SingleLotteryResultAdapter;
import cn.mc.module.lottery.beans.ListSingleLotteryResult;
import cn.mc.module.lottery.beans.SingleLotteryResult;
import cn.mc.module.lottery.beans.request.SingleLotteryRequest;
import cn.mc.module.lottery.viewmodel.LotteryViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SingleLotteryResultActivity extends BaseAacActivity<LotteryViewModel> {
    /**
     * Starts empty as the prize adapter's data; the observer swaps in real rows with replaceData.
     */
    private List<SingleLotteryResult.ResultBean.PrizesBean> prizesBeans = new ArrayList<>();

    private RecyclerView rv_prize;
    private RecyclerView rv_prize_content;
    private RecyclerView rv_number;
    private TextView tv_issueno;
    private TextView tv_day;
    private TextView tv_name;
    private TextView tv_weekend;
    private TextView tv_totalmoney;
    private TextView tv_saleamount;

    private SingleLotteryResultAdapter singleLotteryResultAdapter;
    private LotteryNumberAdapter lotteryNumberAdapter;
    private UseLessAdapter useLessAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.singlelotteryresult_activity;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setTitle("开奖详情");
        setLeftText(R.string.lottery_back);

        initUI();
        initData();
        addObserver();
    }

    private void addObserver() {
        mViewmodel.mSingleLotteryResultRXData.observeData(this, new Observer<BaseResultBean<SingleLotteryResult>>() {
            @Override
            public void onChanged(@Nullable BaseResultBean<SingleLotteryResult> singleLotteryResultBaseResultBean) {
                SingleLotteryResult.ResultBean result = singleLotteryResultBaseResultBean.getData().getResult();
                String name = result.getName();

                tv_name.setText(name);
                // The issue number is shown with a "期" suffix appended.
                tv_issueno.setText(result.getIssueno() + "期");
                tv_day.setText(result.getDay());
                tv_weekend.setText(result.getWeekend());
                tv_totalmoney.setText(result.getTotalmoney());
                tv_saleamount.setText(result.getSaleamount());

                List<SingleLotteryResult.ResultBean.PrizesBean> prizes = result.getPrizes();
                singleLotteryResultAdapter.replaceData(prizes);

                String referNumber = result.getRefernumber();
                String numberOrigin = result.getNumber();

                // Draw numbers are split on commas, and non-empty reference numbers are appended
                // after them. With number "01,05,12" and refernumber "08", the list becomes
                // [01,05,12,08]. An empty refernumber splits to a single empty string, passes
                // neither test and is skipped.
                List<String> number = Arrays.asList(numberOrigin.split(","));
                List<String> referNumbers = Arrays.asList(referNumber.split(","));
                List<String> numbers = new ArrayList<>();
                numbers.addAll(number);

                //只有一个参考号码时，要求它不为空
                boolean referNoRealNum = false;
                if (referNumbers.size() == 1 && !TextUtils.isEmpty(referNumbers.get(0))) {
                    referNoRealNum = true;
                }
                //有参考号码时追加到开奖号码后面
                if (referNumbers.size() > 1 || referNoRealNum == true) {
                    numbers.addAll(referNumbers);
                }

                // Lays the numbers out in one horizontal row.
                LinearLayoutManager gridLayoutManager = new LinearLayoutManager(SingleLotteryResultActivity.this, LinearLayoutManager.HORIZONTAL, false);
                rv_number.setLayoutManager(gridLayoutManager);
                // number.size() (3 in the example) is the index where the appended reference
                // numbers begin in numbers.
                lotteryNumberAdapter = new LotteryNumberAdapter(numbers, number.size());
                rv_number.setAdapter(lotteryNumberAdapter);
            }
        });
    }

    private void initUI() {
        //头部开奖结果等信息
        rv_prize = (RecyclerView) findViewById(R.id.rv_prize);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_prize.setLayoutManager(mLayoutManager);

        // Its data list stays empty; the adapter exists only to hold the header views added below.
        useLessAdapter = new UseLessAdapter(new ArrayList<>());
        rv_prize.setAdapter(useLessAdapter);

        // Inflated against rv_prize for layout params but not attached, because addHeaderView
        // attaches them.
        View viewInfo = LayoutInflater.from(this).inflate(R.layout.head_singlelotteryresult, rv_prize, false);
        View viewtitle = LayoutInflater.from(this).inflate(R.layout.head_table_title_singlelotteryresult, rv_prize, false);
        View viewContent = LayoutInflater.from(this).inflate(R.layout.head_table_content_singlelotteryresult, rv_prize, false);
        // The prize table is a second RecyclerView nested inside the third header view.
        rv_prize_content = (RecyclerView) viewContent.findViewById(R.id.rv_prize_content);

        DividerItemDecoration decoration = new DividerItemDecoration(this, 1, Color.parseColor("#E5E5E5"), 1, false);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_prize_content.addItemDecoration(decoration);
        rv_prize_content.setLayoutManager(manager);
        singleLotteryResultAdapter = new SingleLotteryResultAdapter(prizesBeans);
        rv_prize_content.setAdapter(singleLotteryResultAdapter);

        tv_issueno = (TextView) viewInfo.findViewById(R.id.tv_issueno);
        tv_day = (TextView) viewInfo.findViewById(R.id.tv_day);
        tv_name = (TextView) viewInfo.findViewById(R.id.tv_name);
        tv_weekend = (TextView) viewInfo.findViewById(R.id.tv_weekend);
        rv_number = (RecyclerView) viewInfo.findViewById(R.id.rv_number);
        tv_saleamount = (TextView) viewInfo.findViewById(R.id.tv_saleamount);
        tv_totalmoney = (TextView) viewInfo.findViewById(R.id.tv_totalmoney);

        // Headers appear in the order added: issue info, then table title, then prize table.
        useLessAdapter.addHeaderView(viewInfo);
        useLessAdapter.addHeaderView(viewtitle);
        useLessAdapter.addHeaderView(viewContent);
    }

    //空数据适配器，只用来承载头部视图
    private class UseLessAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public UseLessAdapter(@Nullable List<String> data) {
            // The item layout would only be used if rows were added, and nothing here adds any.
            super(R.layout.singlelotteryresult_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
        }
    }

    /**
     * The activity class is resolved by name. If the lookup throws, the stack trace is printed and
     * nothing starts. The bean goes under the "listBean" key that initData reads back.
     */
    public static void startActivity(Context context, ListSingleLotteryResult.ListBean listBean) {
        try {
            Bundle bundle = new Bundle();
            bundle.putSerializable("listBean", listBean);

            Class<?> aClass = Class.forName("cn.mc.module.lottery.ui.SingleLotteryResultActivity");
            if (aClass != null) {
                Intent intent = new Intent(context, aClass);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // The extra must be present and of this type; its id becomes the body of the single-issue
        // request.
        ListSingleLotteryResult.ListBean listBean = (ListSingleLotteryResult.ListBean) getIntent().getSerializableExtra("listBean");
        String body = new SingleLotteryRequest(listBean.getId()).toJson();
        mViewmodel.getSingleLotteryResultData(body);

    }
}
