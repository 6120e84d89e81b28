/*
 * Binds event rows into a list item that shows a title, a repeat description, notice time, icon,
 * age label and an on/off switch. When built with a fragment and a view model, the switch click
 * sends a ChangeStatusRequest through the view model. One observer pair, registered on the first
 * bind, then flips the last clicked switch back when the result fails or the call errors. When
 * built with only a Context, viewModel and fragment stay null: the switch and status text are
 * hidden, and the repeat text falls back to the row's title.
 */
package cn.mc.module.event.adapter;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import cn.mc.module.event.R;
import cn.mc.module.event.bean.EventListBean;
import cn.mc.module.event.bean.request.ChangeStatusRequest;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.ui.EventListChildernFragment;
import cn.mc.module.event.utils.CustomDateUtil;
import cn.mc.module.event.viewmodel.EventListViewModel;

import com.elrolia.basic.adapter.commonadapter.LvCommonAdapter;
import com.elrolia.basic.adapter.commonadapter.LvViewHolder;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.ParseUtil;
import com.elrolia.basic.utils.ResourcesUtils;
import com.elrolia.basic.utils.RxLiveData;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.util.List;

public class EventListAdapter extends LvCommonAdapter<EventListBean.RowsBean> {

    private Context mContext;
    /**
     * Same list passed to the base adapter; convert reads rows from it by position.
     */
    private List<EventListBean.RowsBean> mListData;
    private EventListViewModel viewModel;
    /**
     * The switch most recently clicked, shared by every row; the status observers revert this one
     * view, so with two quick clicks only the latest is reverted.
     */
    private Switch aSwitch;
    private EventListChildernFragment fragment;
    /**
     * Ensures the observers are registered once per adapter rather than once per bound row.
     */
    private boolean statusObserved;

    public EventListAdapter(EventListChildernFragment context, List<EventListBean.RowsBean> data, EventListViewModel viewModel) {
        super(context.getContext(), data, R.layout.event_item);
        this.viewModel = viewModel;
        mContext = context.getContext();
        this.fragment = context;
        mListData = data;
    }

    public EventListAdapter(Context context, List<EventListBean.RowsBean> data) {
        super(context, data, R.layout.event_item);
        mContext = context;
        mListData = data;

    }

    private ItemOnclickListener itemOnclickListener;

    public void setItemOnClickListener(ItemOnclickListener itemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener;
    }

    @Override
    public void convert(final LvViewHolder helper, int position, EventListBean.RowsBean item) {
        // The row is read from mListData by position rather than from item.
        final EventListBean.RowsBean rowsBean = mListData.get(position);
        LogUtils.e("convert", "convert");
        View convertView = helper.getConvertView();
        EventItem eventItem = helper.getView(R.id.ei_time);
        ImageView imageTypeView = helper.getView(R.id.img_type);
        TextView tvTitle = helper.getView(R.id.tv_title);
        final TextView tvData = helper.getView(R.id.tv_data);
        TextView statusView = helper.getView(R.id.tv_status);
        TextView tvYearsOld = helper.getView(R.id.tv_yearsOld);

        tvData.setText(rowsBean.getNoticeTimeText());
        eventItem.setSwitchChecked(rowsBean.isEnable());

        // The position is stored on the view and read back at click time, because recycled views
        // are rebound to other rows; itemOnclickListener must be set before any row is clicked.
        convertView.setTag(R.id.position, position);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.position);
                itemOnclickListener.onItemClick(position);
            }
        });

        tvTitle.setText(rowsBean.getIntroduce());
        // Fragment type 0 describes the repeat rule; other types, or no fragment, show the row's
        // title instead.
        if (fragment != null && fragment.type == 0) {
            // Repeat types 1 to 7 start from the calcRepeat text and may be replaced below. Type 7
            // has no case, so it keeps calcRepeat's result.
            if (ParseUtil.parseInt(rowsBean.getRepetitiveModeType()) != 0 && ParseUtil.parseInt(rowsBean.getRepetitiveModeType()) <= 7) {
                eventItem.setTvLeft(CustomDateUtil.calcRepeat(rowsBean.getFrequency(), rowsBean.getPer(), rowsBean.getTimes(), rowsBean.getLunar()));
                long time = Long.valueOf(rowsBean.getBeginTime());
                switch (Integer.valueOf(rowsBean.getRepetitiveModeType())) {
                    case 0:
                        eventItem.setTvLeft("一次性事件");

                        break;
                    case 1:
                        eventItem.setTvLeft("每天");
                        break;
                    case 2:
                        eventItem.setTvLeft("每个" + DateUtil.timeStampToString(time, "EEEE"));
                        break;
                    case 3:
                        eventItem.setTvLeft("每2个星期的" + DateUtil.timeStampToString(time, "EEEE"));
                        break;
                    case 4:
                        if (rowsBean.getLunar() == 0) {
                            eventItem.setTvLeft("每月" + DateUtil.timeStampToString(time, "d号"));
                        } else {
                            String lunarime1 = DateUtil.getDate(time, true, false);
                            // The lunar branch keeps only the last two characters of the lunar
                            // date string, which the inline comment says is the day.
                            eventItem.setTvLeft("每月" + lunarime1.substring(lunarime1.length() - 2));//取农历日期字符串的最后两位
                        }
                        break;
                    case 5:
                        // The ordinal word comes from DateUtil.calendarWeek1, indexed by
                        // DateUtil.dayOfMonth(time) minus one, followed by the weekday name.
                        eventItem.setTvLeft("每月第" + DateUtil.calendarWeek1[DateUtil.dayOfMonth(time) - 1] + "个" + DateUtil.timeStampToString(time, "EEEE"));

                        break;
                    case 6:
                        eventItem.setTvLeft("每年" + DateUtil.getDate(time, rowsBean.getLunar() == 1, false));

                        break;
                }
            } else {//包含 0
                if (ParseUtil.parseInt(rowsBean.getRepetitiveModeType()) == 0) {
                    eventItem.setTvLeft("一次性事件");
                } else {
                    // Types above 7 index the repeat_method string array from 8, so type 8 reads
                    // entry 0 and type 9 reads entry 1.
                    eventItem.setTvLeft(mContext.getResources().getStringArray(R.array.repeat_method)[ParseUtil.parseInt(rowsBean.getRepetitiveModeType()) - 8]);
                }
            }

        } else {
            eventItem.setTvLeft(rowsBean.getTitle());
        }
        eventItem.setTvLeftSize(12);
        // Fragment type 1 shows an age label. Row type 1 gives a calendar prefix (lunar 0 means
        // 公历, anything else 农历): with a lunar of 0 and an age of 30 this is "公历30周岁", or "公历生日"
        // when ignoreYear is set. Row type 2 gives age plus "周年". Other row types leave the text
        // as it was.
        if (fragment != null && fragment.type == 1) {
            tvYearsOld.setVisibility(View.VISIBLE);
            if (rowsBean.getType() == 1) {
                if (rowsBean.getIgnoreYear()) {
                    tvYearsOld.setText((rowsBean.getLunar() == 0 ? "公历" : "农历") + "生日");
                } else {
                    tvYearsOld.setText((rowsBean.getLunar() == 0 ? "公历" : "农历") + rowsBean.getAge() + "周岁");
                }
            } else if (rowsBean.getType() == 2) {
                tvYearsOld.setText(rowsBean.getAge() + "周年");
            }
        }

        // The last argument is false when there is no fragment or the fragment type is 1, and true
        // otherwise.
        TimeUtils.setTvTimeContent(statusView, String.valueOf(rowsBean.getIntervalDay()), rowsBean.getNoticeTimeText(), rowsBean.getIntervalTime(), fragment == null ? false : fragment.type == 1 ? false : true);

        // Only a base64 icon loads through Glide, and only a named icon resolves to a drawable id.
        // When both are set, neither branch runs and the view keeps its previous image.
        if (!TextUtils.isEmpty(rowsBean.getIcon()) || !TextUtils.isEmpty(rowsBean.getIconBase64())) {
            //图片可能默认的base64  自定义的str
            if (TextUtils.isEmpty(rowsBean.getIcon()) && !TextUtils.isEmpty(rowsBean.getIconBase64())) {
                //base64地址
                ImageGlideUtils.defaultLoadImageView(mContext, rowsBean.getIconBase64(), imageTypeView);
            } else if (!TextUtils.isEmpty(rowsBean.getIcon()) && TextUtils.isEmpty(rowsBean.getIconBase64())) {
                //普通的地址
                imageTypeView.setImageResource(ResourcesUtils.getDrableId(mContext, rowsBean.getIcon()));
            }
        } else {
            imageTypeView.setImageDrawable(null);
        }

        final Switch switchBtn = eventItem.getSwitchBtn();
        if (viewModel == null) {
            statusView.setVisibility(View.INVISIBLE);
            switchBtn.setVisibility(View.INVISIBLE);
            tvData.setTextColor(mContext.getResources().getColor(R.color.color_80707070));
        } else {
            statusView.setVisibility(View.VISIBLE);
            switchBtn.setVisibility(View.VISIBLE);
        }
        switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aSwitch = (Switch) v;
                //1=开启，0=未开启
                int status = (aSwitch.isChecked() ? 1 : 0);
                viewModel.changeStatus(new ChangeStatusRequest(rowsBean.getId(), status ^ 1));
            }
        });

        if (fragment != null && !statusObserved) {
            statusObserved = true;
            viewModel.changeStatusRxLiveData.observeData(fragment, new Observer<BaseResultBean>() {
                @Override
                public void onChanged(@Nullable BaseResultBean baseResultBean) {
                    if (!baseResultBean.isSuccess()) {
                        aSwitch.setChecked(!aSwitch.isChecked());
                    }
                }
            }).observeState(fragment, new Observer<RxLiveData.State>() {
                @Override
                public void onChanged(@Nullable RxLiveData.State state) {
                    if (state.isError()) {
                        aSwitch.setChecked(!aSwitch.isChecked());
                    }
                }
            });
        }
    }

    public interface ItemOnclickListener {
        void onItemClick(int position);
    }
}
