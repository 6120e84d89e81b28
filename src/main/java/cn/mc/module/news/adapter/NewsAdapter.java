/*
 * Feeds a RecyclerView with news items, picking one of three row layouts from each item's display
 * type and opening a detail screen when a row is tapped. getItemViewType maps displayType to a
 * view-type code, onCreateViewHolder inflates the matching holder, and onBindViewHolder dispatches
 * to one bind method per holder class before setting the divider and the click listener. Taps are
 * routed by newsType and contentType to the article, image or video screen. Videos marked for
 * authorization first fetch fresh video data over HTTP, and errors from that request reach the
 * user as toasts through a shared Handler.
 */
package cn.mc.module.news.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.news.R;
import cn.mc.module.news.api.NewsHttpManager;
import cn.mc.module.news.bean.ResultBean;
import cn.mc.module.news.bean.VideoAuthBean;
import cn.mc.module.news.ui.NewDetailOfArticle;
import cn.mc.module.news.ui.NewDetailOfImage;
import cn.mc.module.news.ui.NewDetailOfVideo;
import cn.mc.module.news.view.NewsImageView;

import com.google.gson.Gson;
import com.elrolia.basic.custome.WeiboDialogUtils;
import com.elrolia.basic.utils.ActivityUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.BaseViewHolder> {

    /**
     * View-type codes returned by getItemViewType for displayType 0, 1, 2 and 3 in that order;
     * onCreateViewHolder switches on them.
     */
    public static final int ONE_SMALL_IMAGE = 1001;
    public static final int ONE_BIH_IMAGE = 1002;
    public static final int THREE_SMALL_IMAGE = 1003;
    public static final int TEXT = 1004;
    /**
     * Corner radius passed to every ImageGlideUtils.loadCircle call in this adapter.
     */
    public static final int RADIUS = 4;

    private Context context;
    /**
     * Stored as given, not copied; getItemCount treats null as empty, while the bind and type
     * lookups index into it directly.
     */
    private List<ResultBean.DataBean> newsBeans;

    public NewsAdapter(Context context, List<ResultBean.DataBean> newsBeans) {
        this.newsBeans = newsBeans;
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewTYpe) {
        // ONE_BIH_IMAGE and TEXT both use the big-image holder, and TEXT rows hide the image area
        // later in bindOneBigImageHolder because their displayType is 3. Any code outside the four
        // cases, including the 0 that getItemViewType returns for other display types, leaves
        // holder null.
        BaseViewHolder holder = null;
        switch (viewTYpe) {
            case ONE_SMALL_IMAGE:
                holder = new OneSmallImageHolder(LayoutInflater.from(context).inflate(R.layout.news_item_one_small_image, parent, false));
                break;
            case ONE_BIH_IMAGE:
            case TEXT:
                holder = new OneBigImageHolder(LayoutInflater.from(context).inflate(R.layout.news_item_one_big_image, parent, false));
                break;
            case THREE_SMALL_IMAGE:
                holder = new ThreeSmallImageHolder(LayoutInflater.from(context).inflate(R.layout.news_item_three_small_image, parent, false));
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        ResultBean.DataBean newsBean = newsBeans.get(position);
        // Dispatch is by holder class, which onCreateViewHolder fixed from the view type, so TEXT
        // and ONE_BIH_IMAGE rows both reach bindOneBigImageHolder.
        if (holder instanceof OneSmallImageHolder) {
            bindOneSmallImageHolder((OneSmallImageHolder) holder, newsBeans.get(position));
        } else if (holder instanceof OneBigImageHolder) {
            bindOneBigImageHolder((OneBigImageHolder) holder, newsBeans.get(position));
        } else if (holder instanceof ThreeSmallImageHolder) {
            bindThreeSmallImageHolder((ThreeSmallImageHolder) holder, newsBeans.get(position));
        }

        //判断底部分割线显示隐藏
        if (position >= newsBeans.size() - 1) {
            // The last row hides its bottom divider and every other row shows it; e.g. with 5
            // items only position 4 hides it. Both branches set visibility because a recycled view
            // keeps its previous state.
            holder.rootView.findViewById(R.id.buttom_line).setVisibility(View.GONE);
        } else {
            holder.rootView.findViewById(R.id.buttom_line).setVisibility(View.VISIBLE);
        }

        /**
         * 新闻点击事件
         */
        holder.rootView.setTag(newsBeans.get(position));
        // The item is read back from the view tag at click time, so a recycled row opens the item
        // it is currently bound to.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResultBean.DataBean newsBean = (ResultBean.DataBean) v.getTag();
                /**
                 * 根据contentType跳转新闻详情界面
                 * 	    1：图片新闻
                 * 	    0、2：文章新闻
                 * 	    20：视频新闻
                 */
                Bundle bundle = null;
                // newsType 5 is checked first, so such items open as articles whatever their
                // contentType; content types 0 and 2 also open the article screen with the item's
                // URL.
                if (newsBean.getNewsType() == 5 || newsBean.getContentType() == 0 || newsBean.getContentType() == 2) {  // 2也按文章处理
                    bundle = new Bundle();
                    bundle.putString("news_url", newsBean.getNewsUrl());
                    ActivityUtils.startActivity(bundle, context, NewDetailOfArticle.class);
                } else if (newsBean.getContentType() == 1) {
                    bundle = new Bundle();
                    bundle.putSerializable("key_array", newsBean.getNewsContentPictures());
                    bundle.putInt("key_index", 0);
                    bundle.putString("key_news_source", newsBean.getNewsSource() + "  " + newsBean.getAddTimeStr());
                    ActivityUtils.startActivity(bundle, context, NewDetailOfImage.class);
                } else if (newsBean.getContentType() == 20) {
                    // An authAccess of "1" means playable video data must first be fetched from
                    // authAccessUrl behind a loading dialog; any other value opens the player with
                    // the data already on the item.
                    if ("1".equals(newsBean.getNewsContentVideo().getAuthAccess())) {//需要鉴权
                        Dialog loadingDialog = WeiboDialogUtils.createLoadingDialog(context);
                        new NewsHttpManager(context).authAccess(newsBean.getNewsContentVideo().getAuthAccessUrl(),
                                new okhttp3.Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        // The dialog is closed on both the failure and the
                                        // response path; the error text goes through handler so
                                        // the toast runs on the thread that created the adapter
                                        // rather than on the callback's thread.
                                        WeiboDialogUtils.closeDialog(loadingDialog);
                                        Message msg = Message.obtain();
                                        msg.obj = context.getString(R.string.load_error);
                                        handler.sendMessage(msg);
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        WeiboDialogUtils.closeDialog(loadingDialog);
                                        VideoAuthBean bean;
                                        try {
                                            // A body that cannot be read or parsed shows the
                                            // invalid-resource toast and returns before bean is
                                            // used.
                                            bean = new Gson().fromJson(response.body().string(), VideoAuthBean.class);
                                        } catch (Exception e) {
                                            Message msg = Message.obtain();
                                            msg.obj = "该资源无效";
                                            handler.sendMessage(msg);
                                            return;
                                        }
                                        // Code 0 replaces the item's video data with the
                                        // authorized result before opening the player, and because
                                        // newsBean is the list element itself, the list now
                                        // carries that data too; any other code shows the
                                        // invalid-resource toast.
                                        if (bean.getCode() == 0) {//成功
                                            newsBean.setNewsContentVideo(bean.getResult());
                                            toVideoPlaery(newsBean);
                                        } else {
                                            Message msg = Message.obtain();
                                            msg.obj = "该资源无效";
                                            handler.sendMessage(msg);
                                            return;
                                        }
                                    }
                                });
                    } else {
                        toVideoPlaery(newsBean);
                    }
                }
            }
        });

    }

    /**
     * Turns each message's obj into a short toast; every sender sets obj to a String, and the
     * no-argument Handler uses the looper of the thread constructing the adapter.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ToastUtils.showShort(msg.obj.toString());
        }
    };

    /**
     * The whole item goes to the video screen as a Serializable under newInfo, including any video
     * data replaced by authorization.
     */
    private void toVideoPlaery(ResultBean.DataBean newsDetailBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("newInfo", newsDetailBean);
        ActivityUtils.startActivity(bundle, context, NewDetailOfVideo.class);
    }


    /**
     * 绑定类型为1001数据
     */
    public void bindOneSmallImageHolder(OneSmallImageHolder holder, ResultBean.DataBean newsBean) {
        // The length label is shown by default and hidden only in the final branch, for items that
        // are neither video (20) nor picture (1) content.
        holder.tvNewsTitle.setText(newsBean.getTitle());
        // Shows the source and a relative time from DateUtil.getCompareTime on the display time;
        // question-and-answer items overwrite this below.
        holder.tvNewsSource.setText(newsBean.getNewsSource() + "  " + DateUtil.getCompareTime(newsBean.getDisplayTime()));
        holder.videoLength.setVisibility(View.VISIBLE);
        if (newsBean.getContentType() == 20) {//如果是视频
            // Video rows show the formatted duration and the video's cover image instead of the
            // item's image list.
            holder.videoLength.setText(TimeUtils.vidroPlareyDuration(newsBean.getNewsContentVideo().getDurationTime()));
            ImageGlideUtils.loadCircle(context, newsBean.getNewsContentVideo().getCoverImage(), holder.ivNewsImage, RADIUS, R.color.color_0D333333);
        } else if (newsBean.getContentType() == 1) {//如果图片数量
            // Picture rows show the picture count through the pictrue_news string and clear the
            // thumbnail when there is no first image, so a recycled row does not keep another
            // item's picture.
            holder.videoLength.setText(context.getString(R.string.pictrue_news, String.valueOf(newsBean.getNewsContentPictures().size())));
            if (newsBean.getImages() != null && newsBean.getImages().size() > 0) {
                ImageGlideUtils.loadCircle(context, newsBean.getImages().get(0).getImageUrl(), holder.ivNewsImage, RADIUS, R.color.color_0D333333);
            } else {
                holder.ivNewsImage.setImageDrawable(null);
            }
        } else {
            holder.videoLength.setVisibility(View.GONE);
            // newsType 5 replaces the source line with the answer count and takes its thumbnail
            // from the answer's first image.
            if (newsBean.getNewsType() == 5) {
                holder.tvNewsSource.setText(newsBean.getQaCount() + "回答");
                if (newsBean.getNewsContentAnswer() != null && newsBean.getNewsContentAnswer().getImages() != null && newsBean.getNewsContentAnswer().getImages().size() > 0) {
                    ImageGlideUtils.loadCircle(context, newsBean.getNewsContentAnswer().getImages().get(0).getImageUrl(), holder.ivNewsImage, RADIUS, R.color.color_0D333333);
                }
            } else {
                if (newsBean.getImages() != null && newsBean.getImages().size() > 0) {
                    ImageGlideUtils.loadCircle(context, newsBean.getImages().get(0).getImageUrl(), holder.ivNewsImage, RADIUS, R.color.color_0D333333);
                } else {
                    holder.ivNewsImage.setImageDrawable(null);
                }
            }
        }
    }

    /**
     * 绑定类型为1002和1004数据
     */
    public void bindOneBigImageHolder(OneBigImageHolder holder, ResultBean.DataBean newsBean) {
        holder.tvNewsTitle.setText(newsBean.getTitle());
        // Unlike the small-image row, the time here is the release-time string, and the length
        // label starts hidden.
        holder.tvNewsSource.setText(newsBean.getNewsSource() + "  " + newsBean.getNewsReleaseTimeStr());
        holder.videoLength.setVisibility(View.GONE);
        // displayType 3 is the TEXT view type, so those rows drop the whole image area and skip
        // the image, play button and length setup.
        if (newsBean.getDisplayType() == 3) {
            holder.newsImageLayout.setVisibility(View.GONE);
        } else {
            holder.newsImageLayout.setVisibility(View.VISIBLE);
            if (newsBean.getNewsType() == 5) {  //问答
                holder.tvNewsSource.setText(newsBean.getQaCount() + "回答");
                if (newsBean.getNewsContentAnswer() != null && newsBean.getNewsContentAnswer().getImages() != null && newsBean.getNewsContentAnswer().getImages().size() > 0) {
                    ImageGlideUtils.loadCircle(context, newsBean.getNewsContentAnswer().getImages().get(0).getImageUrl(), holder.ivNewsImage, RADIUS, R.color.color_0D333333);
                }
            } else {
                if (newsBean.getImages() != null && newsBean.getImages().size() > 0) {
                    ImageGlideUtils.loadCircle(context, newsBean.getImages().get(0).getImageUrl(), holder.ivNewsImage, RADIUS, R.color.color_0D333333);
                }
            }

            // Only video rows show the play button; the length label becomes visible for video and
            // picture rows and stays hidden for the rest.
            if (newsBean.getContentType() == 20) {//视频
                holder.plareyBtn.setVisibility(View.VISIBLE);
                try {
                    holder.videoLength.setText(TimeUtils.vidroPlareyDuration(newsBean.getNewsContentVideo().getDurationTime()));
                } catch (Exception e) {
                }
                holder.videoLength.setVisibility(View.VISIBLE);
            } else if (newsBean.getContentType() == 1) {
                holder.plareyBtn.setVisibility(View.GONE);
                holder.videoLength.setText(context.getString(R.string.pictrue_news, String.valueOf(newsBean.getNewsContentPictures().size())));
                holder.videoLength.setVisibility(View.VISIBLE);
            } else {
                holder.plareyBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绑定类型为1003数据
     */
    public void bindThreeSmallImageHolder(ThreeSmallImageHolder holder, ResultBean.DataBean newsBean) {
        holder.tvNewsTitle.setText(newsBean.getTitle());
        // Uses the same source and release-time line as the big-image row; question-and-answer
        // items replace it with the answer count.
        holder.tvNewsSource.setText(newsBean.getNewsSource() + "  " + newsBean.getNewsReleaseTimeStr());
        if (newsBean.getNewsType() == 5) {
            holder.tvNewsSource.setText(newsBean.getQaCount() + "回答");
            if (newsBean.getNewsContentAnswer() != null && newsBean.getNewsContentAnswer().getImages() != null) {
                // Always tries three slots. An out-of-range get is caught, so a list of two fills
                // two views and clears the third.
                for (int i = 0; i < 3; i++) {
                    try {
                        ResultBean.DataBean.NewsContentAnswer.ImagesBean model = newsBean.getNewsContentAnswer().getImages().get(i);
                        ImageGlideUtils.loadCircle(context, model.getImageUrl(), holder.ivNewsImages[i], RADIUS, R.color.color_0D333333);
                    } catch (Exception e) {
                        holder.ivNewsImages[i].setImageDrawable(null);
                    }
                }
            }
        } else {
            // Regular items fill the three slots from their own image list in the same way; a null
            // list skips the loop entirely.
            if (newsBean.getImages() != null) {
                for (int i = 0; i < 3; i++) {
                    try {
                        ResultBean.DataBean.ImagesBean model = newsBean.getImages().get(i);
                        ImageGlideUtils.loadCircle(context, model.getImageUrl(), holder.ivNewsImages[i], RADIUS, R.color.color_0D333333);
                    } catch (Exception e) {
                        holder.ivNewsImages[i].setImageDrawable(null);
                    }
                }
            }
        }
    }

    /**
     * Example: displayType 2 maps to THREE_SMALL_IMAGE (1003); a displayType outside 0 to 3 yields
     * 0, which has no case in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        ResultBean.DataBean newsBean = newsBeans.get(position);
        if (newsBean.getDisplayType() == 0) {
            return ONE_SMALL_IMAGE;
        } else if (1 == newsBean.getDisplayType()) {
            return ONE_BIH_IMAGE;
        } else if (2 == newsBean.getDisplayType()) {
            return THREE_SMALL_IMAGE;
        } else if (3 == newsBean.getDisplayType()) {
            return TEXT;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView does not call the bind or type methods
        // that index into it.
        return newsBeans == null ? 0 : newsBeans.size();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so onBindViewHolder can find the divider and attach the click tag without knowing
         * the subclass.
         */
        public View rootView;

        public BaseViewHolder(View view) {
            super(view);
            rootView = view;
        }
    }

    /**
     * Holder for ONE_SMALL_IMAGE rows; the thumbnail is a NewsImageView, and videoLength doubles
     * as the picture-count label.
     */
    public static class OneSmallImageHolder extends BaseViewHolder {
        public TextView tvNewsTitle;
        public TextView tvNewsSource;
        public NewsImageView ivNewsImage;
        public TextView videoLength;

        public OneSmallImageHolder(View view) {
            super(view);
            tvNewsTitle = (TextView) view.findViewById(R.id.tv_news_title);
            tvNewsSource = (TextView) view.findViewById(R.id.tv_news_source);
            ivNewsImage = (NewsImageView) view.findViewById(R.id.iv_news_image);
            videoLength = (TextView) view.findViewById(R.id.video_length);
        }
    }

    /**
     * Holder for ONE_BIH_IMAGE and TEXT rows; newsImageLayout is the area hidden for text rows,
     * and plareyBtn is shown only for video.
     */
    public static class OneBigImageHolder extends BaseViewHolder {
        public TextView tvNewsTitle;
        public TextView tvNewsSource;
        public ImageView ivNewsImage;
        public ImageView plareyBtn;
        public TextView videoLength;
        public View newsImageLayout;


        public OneBigImageHolder(View view) {
            super(view);
            tvNewsTitle = (TextView) view.findViewById(R.id.tv_news_title);
            tvNewsSource = (TextView) view.findViewById(R.id.tv_news_source);
            ivNewsImage = (ImageView) view.findViewById(R.id.iv_news_image);
            plareyBtn = (ImageView) view.findViewById(R.id.plarey_btn);
            videoLength = (TextView) view.findViewById(R.id.video_length);
            newsImageLayout = view.findViewById(R.id.news_image_layout);
        }
    }

    public static class ThreeSmallImageHolder extends BaseViewHolder {
        public TextView tvNewsTitle;
        public TextView tvNewsSource;
        /**
         * Fixed at three entries to match the three-slot loops in bindThreeSmallImageHolder;
         * indexes 0 to 2 hold image1 to image3.
         */
        public ImageView[] ivNewsImages = new ImageView[]{null, null, null};

        public ThreeSmallImageHolder(View view) {
            super(view);
            tvNewsTitle = (TextView) view.findViewById(R.id.tv_news_title);
            tvNewsSource = (TextView) view.findViewById(R.id.tv_news_source);
            ivNewsImages[0] = (ImageView) view.findViewById(R.id.iv_news_image1);
            ivNewsImages[1] = (ImageView) view.findViewById(R.id.iv_news_image2);
            ivNewsImages[2] = (ImageView) view.findViewById(R.id.iv_news_image3);

        }
    }
}
