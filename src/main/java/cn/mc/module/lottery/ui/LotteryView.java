/*
 * Shows a home-screen card that lists lottery entries in a RecyclerView and sends taps and menu
 * choices to other lottery screens. inflateView runs getUpdateLotteryCardView, which inflates the
 * card body, finds rv_lottery and attaches a tap listener. It also registers the card's settings
 * menu. updateView later copies the data into mCardBeans and rebinds rv_lottery, so it must run
 * after inflateView or rv_lottery is still null. lotteryCollectId turns mCardBeans into the
 * comma-separated id string that the selection screen expects.
 */
package cn.mc.module.lottery.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.mc.module.lottery.R;
import cn.mc.module.lottery.adapter.LotteryAdapter;
import cn.mc.module.lottery.beans.LotteryListBean;

import com.elrolia.basic.base.card.BaseCardView;
import com.elrolia.basic.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 彩票
 */
public class LotteryView extends BaseCardView<List<LotteryListBean.ListBean>> {
    private LotteryAdapter lotteryAdapter;
    private RecyclerView rv_lottery;
    /**
     * Holds the entries from the last updateView call; lotteryCollectId reads it when the
     * selection menu item is tapped.
     */
    private List<LotteryListBean.ListBean> mCardBeans = new ArrayList<>();

    public LotteryView(Context mContext) {
        super(mContext);
    }

    @Override
    public void addEvent() {

    }

    @Override
    public void jumpDetail() {
        LotteryActivity.startActivity(mContext);
    }

    @Override
    public Bitmap getCardBitmap() {
        return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_home_lottery);
    }

    @Override
    public int getCardTitle() {
        return R.string.lottery_name;
    }

    @Override
    public void updateView(List<LotteryListBean.ListBean> dataBeans) {
        // The entries are copied into this field's own list, while the adapter on the next line
        // receives dataBeans itself.
        mCardBeans.clear();
        mCardBeans.addAll(dataBeans);
        // A new adapter is built on every update rather than refreshing the old one.
        lotteryAdapter = new LotteryAdapter(true,mContext, R.layout.lottery_item, dataBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Auto-measure lets the list size itself to its rows inside the card.
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv_lottery.setLayoutManager(linearLayoutManager);
        rv_lottery.setAdapter(lotteryAdapter);
        rv_lottery.setHasFixedSize(true);
        // With nested scrolling off, the list does not scroll on its own inside the card; scroll
        // gestures go to the enclosing container.
        rv_lottery.setNestedScrollingEnabled(false);
    }

    @Override
    public void inflateView(ViewGroup mLlCardBottom) {
        View updateLotteryCardView = getUpdateLotteryCardView();
        mLlCardBottom.addView(updateLotteryCardView);
        // The listener switches on the clicked view's id: 0 opens the selection screen with the
        // current ids, 1 opens lottery settings, 2 opens LotteryActivity, and any other id does
        // nothing.
        setSetting(mContext.getResources().getStringArray(R.array.card_lottery_menu_names), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case 0:
                        SelectLotteryActivity.startActivity(mContext, lotteryCollectId());
                        break;
                    case 1:
                        JumpUtils.toLotterySetActivity(mContext);
                        break;
                    case 2:
                        LotteryActivity.startActivity(mContext);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private View getUpdateLotteryCardView() {
        // Inflated without a parent because inflateView attaches it with addView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_lottery, null);
        rv_lottery = (RecyclerView) view.findViewById(R.id.rv_lottery);
        JumpActivity();
        return view;
    }

    private void JumpActivity() {
        rv_lottery.addOnItemTouchListener(new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every row opens the same screen, so position is ignored.
                LotteryActivity.startActivity(mContext);
            }
        }));
    }

    /**
     * Reports single taps on RecyclerView rows by watching intercepted touch events rather than
     * giving each row its own click listener.
     */
    public static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        private OnItemClickListener mListener;
        GestureDetector mGestureDetector;

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
            mListener = listener;
            // onSingleTapUp returns true, so the detector's onTouchEvent reports true for the
            // event that completes a tap, and the click fires once per tap.
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View childView = rv.findChildViewUnder(e.getX(), e.getY());
            // childView is null when the touch lands outside any row, and then no click is
            // reported.
            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
                // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) if the row is
                // being removed or rebound.
                mListener.onItemClick(childView, rv.getChildAdapterPosition(childView));
            }
            // Returning false never claims the gesture, so the RecyclerView still scrolls and this
            // listener only observes.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    //获取更新选择list
    public String lotteryCollectId() {
        if (mCardBeans == null) {
            return "-1";
        }
        // Appends each category id plus a comma and then drops the final comma: ids 3 and 7 give
        // "3,7,", then "3,7"; an empty list gives "".
        String str = "";
        for (int i = 0; i < mCardBeans.size(); i++) {
            String additionalId = mCardBeans.get(i).getLotteryCategoryId() + "";
            str += additionalId + ",";
        }
        if (str.length() > 0) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }
}
