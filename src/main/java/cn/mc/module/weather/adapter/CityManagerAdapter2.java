/*
 * A plain RecyclerView adapter over the CityBean list passed in, which it uses directly, so
 * removals here change the caller's list too. Each item_city_manager2 row can swipe open a
 * right-hand delete menu. Binding fills the name, weather summary and icon, and hides the menu
 * icon for the located city. It also turns swiping off while fewer than two cities remain. Tapping
 * the revealed menu removes that city from the list, closes the swipe, and reports the city id and
 * local flag to the registered Click.
 */
package cn.mc.module.weather.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mc.module.weather.R;
import cn.mc.module.weather.beans.CityBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.custome.SwipeItemLayoutCustomer;
import com.elrolia.basic.utils.ResourcesUtils;

import java.util.List;

/**
 * 城市列表ListAdapter
 *
 */
public class CityManagerAdapter2 extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    private List<CityBean> mData;
    private Click click;

    public CityManagerAdapter2(Context context, List<CityBean> data) {
        this.mContext = context;
        this.mData =data;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_city_manager2, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final CityBean item = mData.get(position);
        LinearLayout llControl = holder.getView(R.id.ll_control);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvContent = holder.getView(R.id.tv_content);
        ImageView ivLocalFlag = holder.getView(R.id.iv_localFlag);
        ImageView ivImg = holder.getView(R.id.iv_img);
        ImageView ivControl = holder.getView(R.id.iv_control);
        ImageView ivMenu = holder.getView(R.id.iv_menu);
        View rightMenu = holder.getView(R.id.right_menu);
        final SwipeItemLayoutCustomer swipeItem = holder.getView(R.id.es);

        tvTitle.setText(item.getCity());
        tvContent.setText(item.getWeather() + "  " + item.getTempLow() + "°" + "/" + item.getTempHigh() + "°");

        // The item and holder are stored as tags on the menu view, and the listener reads them
        // from there when tapped.
        rightMenu.setTag(R.id.position, item);
        rightMenu.setTag(R.id.holder, holder);
        rightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityBean cityBeanTemp = (CityBean) v.getTag(R.id.position);
                BaseViewHolder holderTemp = (BaseViewHolder) v.getTag(R.id.holder);
                // The position comes from indexOf on the bound object, so it accounts for cities
                // removed after this row was bound.
                notifyItemRemoved(mData.indexOf(cityBeanTemp));
                mData.remove(cityBeanTemp);
                SwipeItemLayoutCustomer swipeItemTemp = holderTemp.getView(R.id.es);
                swipeItemTemp.close();
                if (click != null) {
                    // Passes the city id in the parameter named pos, not a list position.
                    click.index(cityBeanTemp.getCityId(), cityBeanTemp.getLocalFlag());
                }
                // When only one city is left, rebinding row 0 runs the size check below and
                // switches its swipe off.
                if (mData.size() < 2) {
                    notifyItemChanged(0);
                }
            }
        });
        // With fewer than two cities the row can't be swiped open, so the last remaining city has
        // no reachable delete menu.
        if (mData.size() < 2) {
            swipeItem.mSwipeEnable = false;
        } else {
            swipeItem.mSwipeEnable = true;
        }
        llControl.setTag(swipeItem);
        llControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the control area opens the menu in code, under the same two-city rule as
                // swiping.
                if (mData.size() > 1) {
                    SwipeItemLayoutCustomer swipeItem = (SwipeItemLayoutCustomer) v.getTag();
                    swipeItem.showMenu();
                }
            }
        });

        // The located city (flag 1) shows its marker and hides the menu icon; every other city
        // does the reverse.
        if (item.getLocalFlag() == 1) {
            ivLocalFlag.setVisibility(View.VISIBLE);
            ivMenu.setVisibility(View.GONE);
        } else {
            ivLocalFlag.setVisibility(View.GONE);
            ivMenu.setVisibility(View.VISIBLE);
        }
        // Removes the extension after the last dot before the name lookup, so "yin.png" maps to
        // drawable "yin".
        ivImg.setImageResource(ResourcesUtils.getDrawable(mContext, item.getImg().substring(0, item.getImg().lastIndexOf("."))));
    }


    @Override
    public int getItemCount() {
        return mData.size() ;
    }

    /**
     * 设置删除点击回调
     *
     * @param click
     */
    public void addClick(Click click) {
        this.click = click;
    }

    public void reMoveClick() {
        if (click != null) {
            click = null;
        }
    }

    public interface Click {
        void index(int pos, int localFlagd);
    }

}
