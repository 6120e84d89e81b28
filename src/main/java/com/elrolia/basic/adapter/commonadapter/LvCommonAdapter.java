/*
 * A generic ListView adapter over mDatas that inflates rows from one of several layout ids and
 * leaves filling each row to subclasses through convert. The single itemSelect index picks the
 * layout and view type for every row, so setItemSelect switches all rows together and refreshes
 * the list. getView gets a holder from LvViewHolder for that layout, passes it with the position
 * and item to convert, and returns the holder's view.
 */
package com.elrolia.basic.adapter.commonadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class LvCommonAdapter<T> extends BaseAdapter
{
    protected Context mContext;
    protected List<T> mDatas;

    /**
     * Starts at 0, so the first layout is used until setItemSelect runs; it indexes itemLayoutId
     * and must stay below its length.
     */
    private int itemSelect;
    private int[] itemLayoutId;


    public LvCommonAdapter(Context context, List<T> mDatas, int... itemLayoutId)
    {
        this.mContext = context;
        this.mDatas = mDatas;
        this.itemLayoutId = itemLayoutId;
    }


    public void setItemSelect(int position)
    {
        this.itemSelect = position;

        notifyDataSetChanged();
    }



    @Override
    public int getCount()
    {
        return mDatas==null?0:mDatas.size();
    }


    @Override
    public int getViewTypeCount() {
        return itemLayoutId.length;
    }


    @Override
    public int getItemViewType(int position)
    {
        return itemSelect;
    }


    @Override
    public T getItem(int position)
    {
        // Past the end this returns null, which getView passes on to convert.
        if(position>=mDatas.size()){
            return null;
        }
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * 通过viewtype设置不同的类型
     *
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        final LvViewHolder holder = LvViewHolder.getHolder(mContext, convertView,
                parent, itemLayoutId[itemSelect], itemSelect);

        convert(holder, position, getItem(position));

        return holder.getConvertView();
    }



    public abstract void convert(LvViewHolder holder,int position, T t);

}
