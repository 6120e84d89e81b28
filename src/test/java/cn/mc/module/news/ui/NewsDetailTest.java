/*
 * Drives the three news detail screens with items fetched from the StandInServer's news list,
 * built into the same extras the list passes. The article screen must load the item's page URL in
 * its web view. The picture screen must caption each page as position/count followed by the
 * caption. The video screen must play the item's file URL from the play button, fill its progress
 * bar at the end and offer a replay that restarts buffering.
 */
package cn.mc.module.news.ui;

import static cn.mc.module.home.HomeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.mc.module.news.NewsApp;
import cn.mc.module.news.R;
import cn.mc.module.news.bean.NewsBean;
import cn.mc.module.news.bean.ResultBean;
import cn.mc.module.news.video.widget.VideoPlayerView;
import cn.mc.stub.server.StandInServer;

import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = NewsApp.class)
public class NewsDetailTest {

    @Test
    public void articleLoadsItsPageAndPicturesPageWithTheirCaptions() throws Exception {
        // Item 1021 on tab 0 is one with pictures.
        ResultBean.DataBean pictures = item(0, 1021);
        NewDetailOfArticle article = Robolectric.buildActivity(NewDetailOfArticle.class,
                new Intent().putExtra("news_url", pictures.getNewsUrl())).setup().get();
        // agent_web is a container, so the WebView is found by walking its children.
        WebView web = find(article.findViewById(R.id.agent_web), WebView.class);
        // Robolectric records the loaded URL without fetching it.
        assertEquals(pictures.getNewsUrl(), shadowOf(web).getLastLoadedUrl());

        Intent intent = new Intent().putExtra("key_array", pictures.getNewsContentPictures()).putExtra("key_index", 0)
                .putExtra("key_news_source", pictures.getNewsSource() + "  " + pictures.getAddTimeStr());
        NewDetailOfImage images = Robolectric.buildActivity(NewDetailOfImage.class, intent).setup().get();
        ViewPager pager = images.findViewById(R.id.browesPhotoVp);
        TextView caption = images.findViewById(R.id.tv_detail);
        assertEquals(3, pager.getAdapter().getCount());
        // Page 0 is shown as "1/3" followed by its caption.
        assertEquals("1/3 开篇镜头", caption.getText().toString());
        assertEquals("影视观察  12-17 06:50", ((TextView) images.findViewById(R.id.tv_source)).getText().toString());
        pager.setCurrentItem(2);
        // Page 2 is shown as "3/3".
        assertEquals("3/3 主演合影", caption.getText().toString());
    }

    @Test
    public void videoPlaysItsAddressFromThePlayButton() throws Exception {
        // Item 1023 on tab 20 is a video item.
        ResultBean.DataBean video = item(20, 1023);
        NewDetailOfVideo activity = Robolectric.buildActivity(NewDetailOfVideo.class, new Intent().putExtra("newInfo", video)).setup().get();
        assertEquals("航拍：初雪后的古城墙", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        VideoPlayerView view = activity.findViewById(R.id.exo_play_context_id);
        // Clicking the preview play control starts playback and hides the cover.
        view.getPreviewPlay().performClick();
        Player player = view.getPlayerView().getPlayer();
        assertEquals(video.getNewsContentVideo().getFileUrl(), player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals(View.GONE, activity.findViewById(R.id.news_video_cover).getVisibility());
        // the three-second clip plays to its end on the looper's clock
        await(() -> player.getPlaybackState() == Player.STATE_ENDED || player.getPlayerError() != null);
        assertEquals(null, player.getPlayerError());
        // The duration may differ from 3 000 ms by up to 50 ms.
        assertEquals(3000, player.getDuration(), 50);
        ProgressBar bar = activity.findViewById(R.id.progress_video);
        // At the end, the bar's progress equals its maximum.
        assertEquals(bar.getMax(), bar.getProgress());
        View replay = view.getReplayLayout();
        assertEquals(View.VISIBLE, replay.getVisibility());
        replay.findViewById(R.id.exo_player_replay_btn_id).performClick();
        assertEquals(View.GONE, replay.getVisibility());
        // Replay hides its layout and sends the player back to buffering.
        assertEquals(Player.STATE_BUFFERING, player.getPlaybackState());
    }

    /** An item as the news list serves it. */
    static ResultBean.DataBean item(int tab, long newsId) throws Exception {
        // ensureStarted returns the server's base address, and the path is appended with no
        // separator.
        URL url = new URL(StandInServer.ensureStarted() + "news/news/" + tab + "/20/0/0/remind");
        List<ResultBean.DataBean> data = new Gson().fromJson(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8), NewsBean.class).getResult().getData();
        // Returns the first item whose id matches.
        for (ResultBean.DataBean d : data) if (d.getNewsId() == newsId) return d;
        // Fails the calling test when the list has no such item.
        throw new AssertionError("no item " + newsId);
    }

    static <T> T find(View v, Class<T> type) {
        // Checks the view itself first, then its children in order, depth first; the first match
        // found is returned.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        // Reached when neither the view nor any descendant matches.
        return null;
    }
}
