/*
 * Edits the birthday-blessing text-message settings for one event, shown in an activity started
 * with a BirthdayJiNianRiRequestBean and handing the edited bean back over EventBus. initData
 * reads the bean and refreshUi fills the rows, attaches listeners and renders a styled preview.
 * From then on, text watchers copy each row's edits into the bean's extra JSON and redraw the
 * preview. The phone dialog and the contacts picker supply numbers. Login state gates the blessing
 * switch, and the title's right action validates the rows, posts the bean and closes.
 */
package cn.mc.module.event.ui.birthday;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.request.BirthdayJiNianRiRequestBean;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.view.PhoneDialog;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.base.BaseTextWatcher;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.DialogInterface;
import com.elrolia.basic.utils.AccountValidatorUtil;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.DialogUtils;
import com.elrolia.basic.utils.EmojiExcludeFilter;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.views.CommonTitlebar;

import java.text.MessageFormat;

import me.jamesxu.androidspan.AndroidSpan;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 祝福短信界面
 */
public class ToBlessingsTextActivity extends BaseActivity {
    /**
     * Title bar whose left items close the screen and whose right item saves through tobless.
     */
    private CommonTitlebar title ;
    private EventItem eiToBless ;
    private EventItem eiBlessPhone ;
    private EventItem eiAppellation ;
    private EventItem eiSignature ;
    private EventItem eiChangeBlessText ;
    private TextView tvBlessText ;
    /**
     * Phone entry dialog, built in initView; it fills the phone row only when the user confirms a
     * number starting with "1".
     */
    private PhoneDialog phoneDialog ;
    /**
     * Shows the send time taken from the bean's begin time.
     */
    private TextView tvToBlessWarnning ;
    /**
     * Bean received from the intent; the listeners edit it in place, and tobless posts it back to
     * the caller.
     */
    private BirthdayJiNianRiRequestBean bean ;
    /**
     * Holds the blessing details; it is visible only while the user is logged in and the switch is
     * on.
     */
    private LinearLayout layoutBirthdayWishContent ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState) ;
        setContentView(R.layout.activity_toblessingstext);
        // Registration comes before initData so the subscriber methods can receive events as soon
        // as the screen exists; onDestroy unregisters to match.
        EventBus.getDefault().register(this) ;
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Entry point for callers; the bundle key must match the one initData reads.
     */
    public static void start(Context context , BirthdayJiNianRiRequestBean birthdayJiNianRiRequestBean){
        Bundle bundle = new Bundle() ;
        bundle.putSerializable("BirthdayJiNianRiRequestBean" , birthdayJiNianRiRequestBean);
        ActivityUtils.startActivity(bundle , context , ToBlessingsTextActivity.class);
    }

    private void initData(){
        // No null check is made, so this screen expects to be opened through start with a non-null
        // bean.
        bean = (BirthdayJiNianRiRequestBean) getIntent().getSerializableExtra("BirthdayJiNianRiRequestBean") ;
        refreshUi(bean);
    }

    private void refreshUi(BirthdayJiNianRiRequestBean bean){
        BirthdayJiNianRiRequestBean.ExtraJson extraJson =  bean.getExtraJson() ;
        boolean toBless = bean.isToBless();
        // A logged-out user always sees the switch off and the details hidden, whatever the bean's
        // toBless flag says.
        if(LoginInfo.getInstance(this).isLogin()){
            eiToBless.setSwitchChecked(toBless);
            if(toBless){
                layoutBirthdayWishContent.setVisibility(View.VISIBLE);
            }else{
                layoutBirthdayWishContent.setVisibility(View.GONE);
            }
        }else{
            eiToBless.setSwitchChecked(false);
            layoutBirthdayWishContent.setVisibility(View.GONE);
        }

        String str = extraJson.phone ;
        // An empty phone shows the placeholder "未添加"; tobless maps that placeholder back to an
        // empty string before saving.
        eiBlessPhone.setTvRight(TextUtils.isEmpty(str) ? "未添加" : str);
        setEiBlessPhoneTvColor(eiBlessPhone.getTvRightStr());

        eiAppellation.setTvRight(extraJson.appellation);

        // With no signature, the nickname is used and stored in bean.extraJson. If the nickname is
        // empty, the mobile number is only displayed, and the bean receives it later through the
        // signature watcher or tobless.
        if(TextUtils.isEmpty(extraJson.signature)){
            UserBean userInfo = UserInfo.getInstance().getUserInfo();
            String nickName = userInfo.getNickName() ;
            if(!TextUtils.isEmpty(nickName)){
                bean.extraJson.setSignature(nickName) ;
                eiSignature.setTvRight(nickName);
            }else{
                eiSignature.setTvRight(userInfo.getMobile());
            }
        }else{
            eiSignature.setTvRight(extraJson.signature);
        }


        // Rows are filled before the text watchers below are added, so this first fill does not
        // run them.
        setTvBlessText(extraJson.blessText , extraJson.appellation , extraJson.signature);

        // If a logged-out user turns the switch on, it is forced back off and a login prompt
        // appears; refreshLoginSuccess turns it on after a later login.
        eiToBless.setSwitchListener(new EventItem.SwitchCheckedListener() {
            @Override
            public void checked(boolean isChecked) {
                if(!LoginInfo.getInstance(ToBlessingsTextActivity.this).isLogin()){
                    eiToBless.setSwitchChecked(false);
                    DialogUtils.getInstance().showClearCacheDialog(mActivity , "" , "设置送生日祝福请先登录" , new DialogInterface.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            JumpUtils.toLoginActivity(mActivity);
                        }
                    } , new DialogInterface.OnClickNoListener() {
                        @Override
                        public void onClickNo() {
                            eiToBless.setSwitchChecked(false);
                        }
                    } , false , "立即登录");
                }else{
                    if(isChecked){
                        layoutBirthdayWishContent.setVisibility(View.VISIBLE);
                    }else{
                        layoutBirthdayWishContent.setVisibility(View.GONE);
                    }
                }
            }
        });
        eiChangeBlessText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlessingsTextActivity.start(ToBlessingsTextActivity.this);
            }
        });

        eiBlessPhone.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Pre-fills the dialog with the phone currently held in the bean.
                phoneDialog.setEdtInputContent(bean.extraJson.getPhone());
                phoneDialog.show();
            }
        });

        // Every change to the phone row, including a number confirmed in the dialog, is copied
        // into extraJson and recolours the row.
        eiBlessPhone.getTvRight().addTextChangedListener(new BaseTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String str = eiBlessPhone.getTvRight().getText().toString().trim() ;
                extraJson.setPhone(str);
                setEiBlessPhoneTvColor(str);
            }
        });
        // The appellation and signature watchers both store the trimmed text and then redraw the
        // preview from the stored values.
        eiAppellation.getTvRight().addTextChangedListener(new BaseTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String str = eiAppellation.getTvRight().getText().toString().trim() ;
                extraJson.setAppellation(str);
                setTvBlessText(extraJson.getBlessText() , extraJson.getAppellation(), extraJson.getSignature());
            }
        });

        eiSignature.getTvRight().addTextChangedListener(new BaseTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String str = eiSignature.getTvRight().getText().toString().trim() ;
                extraJson.setSignature(str) ;
                setTvBlessText(extraJson.getBlessText() , extraJson.getAppellation(), extraJson.getSignature());
            }
        });

        // Takes the time part after the first space and splits it on ':'. For a begin time whose
        // part after the space is "08:30", strings is ["08", "30"]. parseInt drops the leading
        // zero, so the message reads "8:30". A begin time with no space or no colon throws here.
        String[] strings = bean.getBeginTime().split(" ")[1].split(":");

        tvToBlessWarnning.setText(MessageFormat.format("祝福短信将于寿星生日当天{0}:{1}免费替你送出，请确保寿星手机号有效" , Integer.parseInt(strings[0]) , strings[1]));
    }

    /**
     * The placeholder or empty text gets the light grey colour and a real number gets the darker
     * one.
     */
    private void setEiBlessPhoneTvColor(String str){
        if(str.equals("未添加") || TextUtils.isEmpty(str)){
            eiBlessPhone.setTvRightColor(R.color.color_bbbbbb);
        }else{
            eiBlessPhone.setTvRightColor(R.color.color_666666);
        }
    }

    private void initView(){
        phoneDialog = new PhoneDialog(this);
        // Opens the system contact picker only when READ_CONTACTS is granted. The picker result
        // arrives in onActivityResult with request code 0.
        phoneDialog.setonClickAddressBookListener(new PhoneDialog.OnClickAddressBookListener() {
            @Override
            public void onClickAddressBookListener() {
                if(isPermissionGranted(Manifest.permission.READ_CONTACTS , 6)){
                    //打开通讯录界面
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI) , 0) ;
                }
            }
        });
        phoneDialog.setOnSureClickListener(new PhoneDialog.OnSureClickListener() {
            @Override
            public void onSureClickListener(String inputContent) {
                //点击了确定
                if(inputContent.startsWith("1")){
                    eiBlessPhone.setTvRight(inputContent);
                    phoneDialog.dismiss();
                }else{
                    ToastUtils.showShort("寿星手机号无效" , null);
                }
            }
        });

        tvToBlessWarnning = (TextView) findViewById(R.id.tv_toBless_warnning) ;
        title = (CommonTitlebar) findViewById(R.id.title);
        eiToBless = (EventItem) findViewById(R.id.ei_toBless);
        layoutBirthdayWishContent = (LinearLayout) findViewById(R.id.layout_birthday_wish_content) ;
        eiBlessPhone = (EventItem) findViewById(R.id.ei_blessPhone);
        TextView textView = eiBlessPhone.getTvRight() ;
        // Phone keyboard and an 11-character limit, which matches the length check in tobless.
        textView.setInputType(EditorInfo.TYPE_CLASS_PHONE);
        textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        eiAppellation = (EventItem) findViewById(R.id.ei_appellation);
        TextView textView1 = eiAppellation.getTvRight() ;
        textView1.setHint("未添加");
        textView1.setHintTextColor(ContextCompat.getColor(textView1.getContext() , R.color.color_bbbbbb));
        // Appellation and signature are limited to 10 characters with emoji excluded.
        textView1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10) , new EmojiExcludeFilter()});
        eiSignature = (EventItem) findViewById(R.id.ei_signature);
        TextView textView2 = eiSignature.getTvRight() ;
        textView2.setHint("未添加");
        // Takes the colour from textView1's context, which is the same activity context.
        textView2.setHintTextColor(ContextCompat.getColor(textView1.getContext() , R.color.color_bbbbbb));
        textView2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10) , new EmojiExcludeFilter()});
        eiChangeBlessText = (EventItem) findViewById(R.id.ei_changeBlessText);
        tvBlessText = (TextView) findViewById(R.id.tv_blessText) ;

        title.setAction(new CommonTitlebar.TitleBarOnClickListener() {
            @Override
            public void performAction(View v) {
                int id = v.getId();
                if (id == R.id.ll_left || id == R.id.tv_left) {
                    finishActivity();
                } else if (id == R.id.ll_right) {
                    tobless();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is handled without checking requestCode, since 0 is the only request this
        // screen starts.
        if(resultCode == RESULT_OK){
            //获取联系人成功
            ContentResolver contentResolver = getContentResolver() ;
            // First query gets the picked contact's _ID, which the second query uses to find that
            // contact's phone rows.
            Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null);
            cursor.moveToFirst();
            String contractId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            cursor.close();
            Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contractId,
                    null, null);

            // Each phone row overwrites the previous values, so with several numbers the last row
            // returned wins.
            while(phoneCursor != null && phoneCursor.moveToNext()){
                // 联系人电话
                String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.NUMBER));
                // 联系人姓名
                String name = phoneCursor.getString(phoneCursor.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                // Stores the contact name as the introduce value and turns it into the appellation
                // "亲爱的" plus the name.
                bean.setIntroduce(name);
                phoneNumber = AccountValidatorUtil.trimTelNum(phoneNumber) ;

                bean.getExtraJson().setPhone(phoneNumber).setAppellation("亲爱的" + name);
                // The number only reaches the dialog's input field here; the phone row changes
                // when the user confirms the dialog.
                phoneDialog.setEdtInputContent(phoneNumber);
            }
            if(phoneCursor != null){
                phoneCursor.close();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each return to the screen, for example after the login page. It reapplies the
        // signature fallback and matches the content's visibility to the switch, and logging out
        // forces both off.
        if(LoginInfo.getInstance(mActivity).isLogin()){
            BirthdayJiNianRiRequestBean.ExtraJson extraJson =  bean.getExtraJson() ;
            if(TextUtils.isEmpty(extraJson.signature)){
                UserBean userInfo = UserInfo.getInstance().getUserInfo();
                String nickName = userInfo.getNickName() ;
                if(!TextUtils.isEmpty(nickName)){
                    bean.extraJson.setSignature(nickName) ;
                    eiSignature.setTvRight(nickName);
                }else{
                    eiSignature.setTvRight(userInfo.getMobile());
                }
            }else{
                eiSignature.setTvRight(extraJson.signature);
            }
            if(eiToBless.isSwitchChecked()){
                layoutBirthdayWishContent.setVisibility(View.VISIBLE);
                eiToBless.setSwitchChecked(true);
            }else{
                layoutBirthdayWishContent.setVisibility(View.GONE);
                eiToBless.setSwitchChecked(false);
            }
        }else{
            layoutBirthdayWishContent.setVisibility(View.GONE);
            eiToBless.setSwitchChecked(false);
        }
    }

    /**
     * Turns on the switch after a successful login, so the user who tried to enable it gets the
     * intended state; onResume then shows the details.
     */
    @Subscribe
    public void refreshLoginSuccess(RxEvent.LoginSuccess loginSuccess){
        eiToBless.setSwitchChecked(true);
    }

    private void tobless() {
        // Reads the switch and all three rows into the bean first, so the bean is updated even
        // when validation fails below.
        bean.setToBless(eiToBless.isSwitchChecked());
        String str = eiBlessPhone.getTvRight().getText().toString().trim();
        String str1 = eiAppellation.getTvRight().getText().toString().trim();
        String str2 = eiSignature.getTvRight().getText().toString().trim();
        BirthdayJiNianRiRequestBean.ExtraJson extraJson1 =  bean.getExtraJson() ;
        bean.getExtraJson().setPhone("未添加".equals(str) ? "" : str).setAppellation(str1).setSignature(str2);

        // Checks run only when blessing is enabled, in this order: non-empty, at least 11
        // characters, leading "1", then appellation and signature. For example, "98765432100"
        // passes the length check and stops at "寿星手机号无效".
        if(bean.isToBless()) {
            //判断电话是否有效
            String phone = extraJson1.getPhone();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("寿星手机号不能为空");
                return;
            }
            if(phone.length() < 11){
                ToastUtils.showShort("寿星手机号必须为11位");
                return ;
            }
            if(!phone.startsWith("1")){
                ToastUtils.showShort("寿星手机号无效");
                return ;
            }
            if(TextUtils.isEmpty(extraJson1.getAppellation())){
                ToastUtils.showShort("寿星的称谓不能为空");
                return ;
            }
            if(TextUtils.isEmpty(extraJson1.getSignature())){
                ToastUtils.showShort("署名不能为空");
                return ;
            }
        }

        // Hands the updated bean to whichever subscriber listens for it, then closes this screen.
        EventBus.getDefault().post(bean);
        finishActivity();
    }

    @Subscribe
    public void getBlessText(RxEvent.BlessText blessText){
        String text = blessText.blessText ;
        BirthdayJiNianRiRequestBean.ExtraJson extraJsonNew = bean.getExtraJson().setBlessText(text);
        setTvBlessText(extraJsonNew.getBlessText() , extraJsonNew.getAppellation(), extraJsonNew.getSignature());
    }

    /**
     * Builds the preview in three spans. The example-tag prefix with the appellation and a Chinese
     * comma, and the "——" signature suffix, use the grey colour; the blessing text between them
     * uses the dark colour. With appellation A, text T and signature S, the preview reads "【示例提醒】
     * A，T——S".
     */
    private void setTvBlessText(String blessText , String appellation , String signature){
        int color1 = ContextCompat.getColor(tvBlessText.getContext() , R.color.color_808080) ;
        int color2 = ContextCompat.getColor(tvBlessText.getContext() , R.color.color_222222);

        AndroidSpan androidSpan = new AndroidSpan();
        androidSpan.drawForegroundColor("【示例提醒】 " + appellation + "，" , color1).drawForegroundColor(blessText , color2).drawForegroundColor("——" + signature , color1) ;
        tvBlessText.setText(androidSpan.getSpanText());
    }
}
