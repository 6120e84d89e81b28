/*
 * Shows the user's reminder balance and a list of reminder packages loaded from the server, and
 * starts a WeChat payment for the package the user picks. onCreate registers the screen with
 * EventBus, creates the WeChat API handle and builds the views, then fires two requests: account
 * info and package list. Each package row's buy button calls toPay with the package type and
 * stores the bought count in newPackNum. toPay gets signed payment parameters from the server and
 * passes them to WeChat. A later RxEvent.PayResult on EventBus reaches payResult, which adds
 * newPackNum to the balance held in accountBean.
 */
package cn.mc.module.event.ui.more;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.AccountBean;
import cn.mc.module.event.bean.ActivityGroupBean;
import cn.mc.module.event.bean.PayResultBean;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.data.api.EventApi;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.base.BaseWebActivity;
import com.elrolia.basic.base.McSubscriber;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BuyServicePackageActivity extends BaseActivity {
    private LinearLayout llShop;
    private TextView tvName;
    private EventItem tvBalance;
    private TextView tvCountOrder;
    private TextView tvUserProtocol;
    private ImageView ivAvatar;
    /**
     * Account from the last successful getAccountInfo call; it stays null until then, and
     * payResult skips the balance update while it is null.
     */
    private AccountBean accountBean;
    /**
     * Created in onCreate with the app id; toPay uses it both to check that WeChat is installed
     * and to send the payment request.
     */
    private IWXAPI api;
    /**
     * Count of the package last tapped, written by the row's buy button and read by payResult when
     * a success event arrives.
     */
    public int newPackNum;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers that are not activities, such as an application context,
     * open this screen.
     */
    public static void startAt(Context context) {
        Intent intent = new Intent(context, BuyServicePackageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, KeyConstant.WECHAT_APP_ID);

        // Registration comes before any request so payResult can receive payment events. The guard
        // avoids registering the same subscriber twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.activity_buy_service);
        setTitle(R.string.title_shop_remind_package);
        ((TextView) findViewById(com.elrolia.basic.R.id.title_tv)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The views must be looked up before the requests start, because both response callbacks
        // write into them. initView itself starts the package request, so it and the account
        // request run at the same time.
        initView();
        getAccountInfo();
    }


    private void initView() {
        ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        llShop = (LinearLayout) findViewById(R.id.ll_shop);
        tvUserProtocol = (TextView) findViewById(R.id.tv_user_protocol);
        tvBalance = (EventItem) findViewById(R.id.tv_balance);
        tvCountOrder = (TextView) findViewById(R.id.tv_count_order);

        getResources().getStringArray(R.array.remind_package);

        // The activity itself is the listener, and taps on these two links arrive in
        // onNoDoubleClick.
        tvUserProtocol.setOnClickListener(this);
        tvCountOrder.setOnClickListener(this);

        getRemindPackage();
    }

    @Override
    public void onNoDoubleClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_user_protocol) {
            BaseWebActivity.start(this, ApiConstant.USER_YHXY);
        } else if (id == R.id.tv_count_order) {
            BaseWebActivity.start(this, ApiConstant.USER_SYQD + "?ud=" + new BaseRequstBean().toJson());
        }
    }

    /**
     * Builds one package row showing leftDesc and rightDesc. The bean rides on the button's tag,
     * so the click code reads the row's own data back from the tapped view.
     */
    public View getRemindItem(ActivityGroupBean data) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_shop_remind_package, null);

        TextView tvPackage = (TextView) view.findViewById(R.id.tv_package);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        TextView btnShop = (TextView) view.findViewById(R.id.btn_shop);
        view.findViewById(R.id.line);

        tvPackage.setText(data.leftDesc);
        tvPrice.setText(data.rightDesc);

        btnShop.setTag(data);
        btnShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityGroupBean activityGroupBean = (ActivityGroupBean) v.getTag();
                toPay(activityGroupBean.type);
                // Drops the last two characters of leftDesc and parses the rest as the count; for
                // example, a leftDesc whose text before its final two characters is 10 gives 10.
                // The count is kept so payResult can add it once payment succeeds.
                newPackNum = ParseUtil.parseInt(activityGroupBean.leftDesc.substring(0, activityGroupBean.leftDesc.length() - 2));
            }
        });

        return view;
    }


    /**
     * Stops with a toast when WeChat is missing. Otherwise it posts the package type to the
     * server, and a successful reply becomes a WeChat payment request.
     */
    public void toPay(String setMealType) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(com.elrolia.basic.R.string.no_install_weixin);
            return;
        }

        // The dialog stays up for the whole request and is closed in onComplete.
        showDialog();
        HttpManager.getUserHttpApi(this).create(EventApi.class).payWx(new PayBean(setMealType).toJson())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<BaseResultBean<PayResultBean>>() {
                    @Override
                    public void onNext(BaseResultBean<PayResultBean> result) {
                        if (result.isSuccess()) {
                            // Copies the server's signed fields into the request one to one: page
                            // goes into packageValue, and extData is a fixed string.
                            PayReq req = new PayReq();
                            PayResultBean data = result.getData();

                            req.appId = data.appid;
                            req.partnerId = data.partnerid;
                            req.prepayId = data.prepayid;
                            req.nonceStr = data.noncestr;
                            req.timeStamp = data.timestamp;
                            req.packageValue = data.page;
                            req.sign = data.sign;
                            req.extData = "app data";

                            // The payment outcome does not come back here; payResult handles it
                            // when the RxEvent.PayResult arrives.
                            api.sendReq(req);
                        }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        closeDialog();
                    }
                });
    }

    /**
     * Fills the balance, name and avatar, and keeps the account in accountBean so payResult can
     * update the balance in place.
     */
    public void getAccountInfo() {
        HttpManager.getUserHttpApi(this).create(EventApi.class).getAccountInfo(new BaseRequstBean().toJson())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<BaseResultBean<AccountBean>>() {
                    @Override
                    public void onNext(BaseResultBean<AccountBean> result) {
                        if (result.isSuccess()) {
                            accountBean = result.getData();
                            if (accountBean != null) {
                                tvBalance.setTvRight(accountBean.totalNum + "次");
                                // An empty nickname falls back to the mobile number of the cached
                                // user.
                                tvName.setText(StringUtils.isEmpty(accountBean.nickName) ? UserInfo.getInstance().getUserInfo().getMobile() : accountBean.nickName);
                                // The avatar comes from the cached user info, not from the account
                                // reply, with default_avator as the placeholder.
                                ImageGlideUtils.showRoundImage(BuyServicePackageActivity.this, UserInfo.getInstance().getUserInfo().getHeadPicUrl(), ivAvatar, R.mipmap.default_avator);
                            }
                        }
                    }
                });
    }


    @Subscribe
    public void payResult(RxEvent.PayResult payResult) {
        if (payResult.isSuccess) {
            // Adds the bought count to the current totalNum and keeps the sum, so the balance shows
            // the new total without fetching the account again. For a totalNum of "5" and a
            // newPackNum of 10 it shows 15.
            if (accountBean != null) {
                int total = ParseUtil.parseInt(accountBean.totalNum) + newPackNum;
                accountBean.totalNum = String.valueOf(total);
                tvBalance.setTvRight(total + "次");
            }
        }
        ToastUtils.showShort(payResult.resultInfo);
    }

    public void getRemindPackage() {
        // Loads the package list and rebuilds the shop rows from it; a failed reply only shows the
        // server message.
        HttpManager.getUserHttpApi(this).create(EventApi.class).getRemindPackage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<BaseResultBean<List<ActivityGroupBean>>>() {

                    @Override
                    public void onNext(BaseResultBean<List<ActivityGroupBean>> result) {
                        if (result.isSuccess()) {
                            List<ActivityGroupBean> resultList = result.getData();
                            // Clearing first means a repeat load replaces the rows instead of
                            // adding duplicates.
                            llShop.removeAllViews();
                            for (int i = 0; i < resultList.size(); i++) {
                                View remindItem = getRemindItem(resultList.get(i));
                                llShop.addView(remindItem);
                                // the last item has no divider line
                                if (i >= resultList.size() - 1) {
                                    remindItem.findViewById(R.id.line).setVisibility(View.GONE);
                                } else {
                                    remindItem.findViewById(R.id.line).setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ToastUtils.showShort(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Request body for payWx: the base request fields plus setMealType, which carries the tapped
     * package's type.
     */
    public class PayBean extends BaseRequstBean {

        public String setMealType;

        public PayBean(String setMealType) {
            this.setMealType = setMealType;
        }
    }

}
