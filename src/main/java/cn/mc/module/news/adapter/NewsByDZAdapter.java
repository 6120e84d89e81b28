/*
 * Binds a list of article news items into RecyclerView rows that show the author avatar, nickname,
 * formatted time, article text, like and comment counts, and an optional first image.
 * onCreateViewHolder inflates one row layout, and the holder looks up its child views once;
 * onBindViewHolder then fills those views from the item at the given position. A tap on a row
 * reads the item back from the root view's tag and opens the article detail screen, passing the
 * item's URL in a bundle under "news_url". The constructor keeps the caller's list itself, so
 * changes to that list show only after the adapter is notified.
 */
package cn.mc.module.news.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.news.R;
import cn.mc.module.news.bean.ResultBean;
import cn.mc.module.news.ui.FrTodayNews;
import cn.mc.module.news.ui.NewDetailOfArticle;

import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.util.List;

public class NewsByDZAdapter extends RecyclerView.Adapter<NewsByDZAdapter.NewsByDzAHolder> {

    /**
     * Backing list supplied by the caller; positions index straight into it, and its size is the
     * item count.
     */
    private List<ResultBean.DataBean> mData;
    /**
     * The fragment supplies its Context for inflating rows and loading images, and its Activity
     * for starting the detail screen.
     */
    private FrTodayNews context;

    public NewsByDZAdapter(FrTodayNews context,List<ResultBean.DataBean> mData) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public NewsByDzAHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewsByDzAHolder newsByHolder = new NewsByDzAHolder(
                LayoutInflater.from(context.getContext()).inflate(R.layout.news_item_news_by_dz, parent, false));
        return newsByHolder;
    }

    @Override
    public void onBindViewHolder(NewsByDzAHolder holder, int position) {
        ResultBean.DataBean data = mData.get(position);
        // The author avatar is loaded as a rounded image, with the default avatar drawable passed
        // in alongside the URL.
        ImageGlideUtils.showRoundImage(context.getContext(), data.getNewsAuthor().getAvatarUrl(),
                holder.ivAvator, R.drawable.news_default_avator);
        holder.tvNickName.setText(data.getNewsAuthor().getNickName());
        holder.tvTime.setText(TimeUtils.getDateMM_DD_HHMM(data.getDisplayTime()));
        holder.tvContent.setText(data.getNewsContentArticle().getArticleText());
        // Counts are concatenated with "" so that setText receives a String; a bare int would be
        // taken as a string resource id.
        holder.tvGood.setText("" + data.getLikeCount());
        holder.tvComment.setText("" + data.getCommentCount());

        // Only the first image is shown, and only when the array is non-null and non-empty;
        // visibility is set in both branches because a recycled row keeps the previous item's
        // state.
        if(data.getNewsContentArticle().getArticleImages() != null && data.getNewsContentArticle().getArticleImages().length>0) {
            holder.ivBigImage.setVisibility(View.VISIBLE);
            ImageGlideUtils.showNoneImage(context.getContext(), "http:"+data.getNewsContentArticle().getArticleImages()[0],
                    holder.ivBigImage, R.drawable.default_pic
            );
        }else{
            holder.ivBigImage.setVisibility(View.GONE);
        }

        // the last item has no divider line
        if(position >= mData.size()-1 ){
            // With 5 items, only position 4 hides the divider; the else branch restores it on rows
            // recycled from the last position.
            holder.buttomLine.setVisibility(View.GONE);
        }else{
            holder.buttomLine.setVisibility(View.VISIBLE);
        }

        // The item is stored as the view's tag so the click handler reads whatever item the row is
        // bound to at click time.
        holder.rootView.setTag(data);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResultBean.DataBean dataBean = (ResultBean.DataBean)v.getTag();
                Bundle bundle = new Bundle();
                bundle.putString("news_url",dataBean.getNewsUrl());
                ActivityUtils.startActivity(bundle,context.getActivity(),NewDetailOfArticle.class);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }



    /**
     * Each field is looked up once when the row is inflated and then reused on every bind of that
     * row.
     */
    public  class NewsByDzAHolder extends NewsAdapter.BaseViewHolder{

        public ImageView ivAvator;
        public TextView tvNickName;
        public TextView tvTime;
        public TextView tvContent;
        public ImageView ivBigImage;
        public TextView tvGood;
        public TextView tvComment;
        public View buttomLine;

        public NewsByDzAHolder(View itemView) {
            super(itemView);
            ivAvator = itemView.findViewById(R.id.iv_avator);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivBigImage = itemView.findViewById(R.id.iv_big_image);
            tvGood = itemView.findViewById(R.id.tv_good);
            tvComment = itemView.findViewById(R.id.tv_comment);
            buttomLine = itemView.findViewById(R.id.buttom_line);

        }

    }
}
