/*
 * Binds video news items into list rows that each hold an inline player and a gated play flow.
 * createBaseViewHolder supplies a VideoVideoHolder, which builds one ManualPlayer per row. convert
 * fills in the title, play URI, cover, source line and a duration and size hint, then wires up the
 * preview play button. A play tap records the row's player on the fragment, then either starts it
 * directly or, when the item needs authorisation, first requests an authorised video record from
 * the server. The network callbacks report back through the shared Handler: what 0 shows a toast
 * with the text in obj, and any other what starts the ManualPlayer in obj.
 */
package cn.mc.module.news.adapter;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mc.module.news.R;
import cn.mc.module.news.api.NewsHttpManager;
import cn.mc.module.news.bean.ResultBean;
import cn.mc.module.news.bean.VideoAuthBean;
import cn.mc.module.news.ui.FrTodayNews;
import cn.mc.module.news.video.video.ManualPlayer;
import cn.mc.module.news.video.widget.VideoPlayerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.elrolia.basic.custome.WeiboDialogUtils;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.TimeUtils;
import com.elrolia.basic.utils.ToastUtils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class NewsByVideoAdapter extends BaseQuickAdapter<ResultBean.DataBean,BaseViewHolder> {

    /**
     * The fragment provides Context and Activity, and it receives the player picked by the most
     * recent tap in its currentPlayer field.
     */
    private FrTodayNews frTodayNews;

    private Dialog loadingDialog;
    /**
     * The callbacks send messages here so that toasts and player starts run on the Handler's
     * thread rather than on the callback's thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                ToastUtils.showShort(msg.obj.toString());
            }else{
                ManualPlayer  userPlayer = (ManualPlayer)msg.obj;
                userPlayer.startPlayer();
            }
        }
    };

    public NewsByVideoAdapter(FrTodayNews frTodayNews, @Nullable List<ResultBean.DataBean> data) {
        super(R.layout.news_item_video, data);
        this.frTodayNews = frTodayNews;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultBean.DataBean item) {
        // The cast holds because createBaseViewHolder always returns a VideoVideoHolder.
        final VideoVideoHolder baseViewHolder = (VideoVideoHolder)helper;

        baseViewHolder.userPlayer.setTitle(item.getTitle());
         final ResultBean.DataBean.NewsContentVideo newsContentVideo = item.getNewsContentVideo();

        baseViewHolder.userPlayer.setPlayUri(newsContentVideo.getFileUrl());
        // Records which video this recycled row now shows; the authorisation callback compares
        // this value against the URL it requested.
        baseViewHolder.url = newsContentVideo.getFileUrl();
        baseViewHolder.userPlayer.setTag(baseViewHolder.getAdapterPosition());
        VideoPlayerView playerView = baseViewHolder.playerView;

        PlayerView playerView1 = playerView.getPlayerView();
        TextView tvSize = playerView1.findViewById(R.id.exo_controls_size);
        TextView tvTitle = playerView1.findViewById(R.id.exo_controls_title1);
       View ivPlay =  playerView1.findViewById(R.id.exo_preview_play);
        ivPlay.setTag(R.id.id_obj,item);
        // The play button carries both the item and the row's ManualPlayer, which the holder
        // stored as the VideoPlayerView's tag, so the click handler reads both from the clicked
        // view.
        ivPlay.setTag(R.id.id_exo_play_btn,playerView.getTag());
        TextView videoLength = playerView.getPlayHintLayout().findViewById(R.id.video_length);
        Double videoSize = newsContentVideo.getVideoSize();
        long durationTime = newsContentVideo.getDurationTime();
        // The size is divided by 1024 twice and then rounded half-up to two decimals, so 1,000,000
        // gives 0.95 and 3,670,016 gives 3.5.
        BigDecimal   b   =   new   BigDecimal(videoSize/1024/1024);
        float   f1   =   b.setScale(2,   BigDecimal.ROUND_HALF_UP).floatValue();

        // mm is whole minutes and ss is the leftover seconds. For example, 125 s gives 02:05.
        // Minutes are not capped, so 3725 s gives 62:05.
        int mm = (int)durationTime/60;
        int ss =(int)durationTime-mm*60;

        // Values below 10 are zero-padded, so 7 becomes "07", while 12 stays "12".
        String sm2 = mm<10? "0"+mm:""+mm;
        String ss2 =  ss<10? "0"+ss:""+ss;
        // The hint shows the mm:ss duration, then a separator, then the approximate size with an
        // "M" suffix, for example 02:05 and 3.5M.
        String content = "视频时长 "+sm2+":"+ss2+"  |  "+"流量约"+f1+"M";
        videoLength.setText(content);
        LogUtils.i("NewsByVideoAdapter = " +content);

        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               final ResultBean.DataBean dataBean = (ResultBean.DataBean)v.getTag(R.id.id_obj);
                frTodayNews.currentPlayer = (ManualPlayer) v.getTag(R.id.id_exo_play_btn);
                Log.e("播放地址授权前====start","===================================");
                Log.e("",dataBean.getNewsContentVideo().getFileUrl());
                Log.e("播放地址授权前====end","===================================");
                // Only an authAccess value of exactly "1" goes through the authorisation request;
                // any other value, including null, starts the already-set URI at once.
                if("1".equals(dataBean.getNewsContentVideo().getAuthAccess())){

                    // The URL is captured before the request so the response can be matched to the
                    // video the row showed when it was tapped.
                    final String requestedUrl = dataBean.getNewsContentVideo().getFileUrl();
                    NewsHttpManager httpManager = new NewsHttpManager(frTodayNews.getActivity());
                    httpManager.authAccess(dataBean.getNewsContentVideo().getAuthAccessUrl(),  new Callback(){
                        @Override
                        public void onFailure(Call call, IOException e) {

                            // On failure, a runnable is posted that then sends a what 0 message
                            // carrying the load_error string, which shows a toast.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Message message = Message.obtain();
                                    message.obj = frTodayNews.getActivity().getString(R.string.load_error);
                                    message.what =0;
                                    handler.sendMessage(message);
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            WeiboDialogUtils.closeDialog(loadingDialog);
                          VideoAuthBean videoAuthBean = null;
                            try {
                                // Any exception while reading or parsing the body ends in the
                                // invalid-resource toast, and playback is not started.
                                videoAuthBean = new Gson().fromJson(response.body().string(), VideoAuthBean.class);
                            }catch (Exception e){
                                Message message = Message.obtain();
                                message.obj = "该资源无效";
                                message.what =0;
                                handler.sendMessage(message);
                                return;
                            }
                            // A null parse result or a non-zero code is treated the same way as a
                            // parse failure.
                            if(videoAuthBean == null || videoAuthBean.getCode()!=0){
                                Message message = Message.obtain();
                                message.obj = "该资源无效";
                                message.what =0;
                                handler.sendMessage(message);
                                return;
                            }
                            // The authorised video record replaces the item's own, so later binds
                            // of this item use the new URL.
                            dataBean.setNewsContentVideo(videoAuthBean.getResult());

                            Log.e("播放地址授权后====start","===================================");
                            Log.e("",dataBean.getNewsContentVideo().getFileUrl());
                            Log.e("播放地址授权后====end","===================================");
                            // If the row has been rebound to a different video while the request
                            // ran, the player is left alone; the item still keeps its updated
                            // record.
                            if(!TextUtils.equals(requestedUrl, baseViewHolder.url)){
                                return;
                            }
                            // The authorised URI is set on the player, and a what 1 message then
                            // starts that player through the Handler.
                            baseViewHolder.userPlayer.setPlayUri(dataBean.getNewsContentVideo().getFileUrl());
                            Message message = Message.obtain();
                            message.what =1;
                            message.obj = baseViewHolder.userPlayer;
                            handler.sendMessage(message);
                        }
                    });

                }else{
                    // Videos that need no authorisation start on the player whose URI was set
                    // during binding.
                    baseViewHolder.userPlayer.startPlayer();
                }

            }
        });
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(item.getTitle());
        ImageView ivPreview =  playerView1.findViewById(R.id.exo_preview_image);
        // The controls' size field is filled with the duration as formatted by TimeUtils, separate
        // from the mm:ss hint above.
        tvSize.setText(TimeUtils.vidroPlareyDuration(durationTime));
        baseViewHolder.tvNewsSource.setText(item.getNewsSource()+"  "+item.getNewsReleaseTimeStr());
        // The cover image is loaded into the preview, with a colour resource passed as the
        // fallback.
        ImageGlideUtils.showNoneImage(frTodayNews.getActivity(),
                newsContentVideo.getCoverImage(),
                ivPreview,
                R.color.color_ece8ea);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // The row is inflated with the fragment's Context, while the holder gets the Activity for
        // building its player.
        return new VideoVideoHolder(frTodayNews.getActivity(),LayoutInflater.from(frTodayNews.getContext()).inflate(layoutResId, parent, false));
    }
}
