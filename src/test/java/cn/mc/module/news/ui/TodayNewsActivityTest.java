/*
 * Runs the news tabs under Robolectric against StandInServer. The first test takes the headlines
 * fragment from the activity's pager and waits for its first page. It pages forward with load-more
 * and back with a refresh, and checks the cache. It then follows clicks to the article, picture
 * and video screens and plays a video on the second tab. The second test hosts the fragment alone
 * for tab 4 and checks its joke rows. Both read results from views and from intents recorded by
 * the activity shadow, waiting on asynchronous loads with await.
 */
package cn.mc.module.news.ui;

import static cn.mc.module.home.HomeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.news.NewsApp;
import cn.mc.module.news.R;
import cn.mc.module.news.bean.ResultBean;
import cn.mc.module.news.video.video.VideoPlayerManager;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.utils.cache.ACache;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = NewsApp.class)
public class TodayNewsActivityTest {

    @Test
    public void tabsPageBothWaysCacheAndOpenArticlesAndAuthorisedVideos() throws Exception {
        StandInServer.ensureStarted();
        TodayNewsActivity activity = Robolectric.buildActivity(TodayNewsActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager_view);
        // getItem(0) is the headlines fragment; its list is reached through the fragment's view,
        // so the pager must already have created that view during setup.
        FrTodayNews headlines = (FrTodayNews) ((TodayNewsActivity.TabAdapter) pager.getAdapter()).getItem(0);
        RecyclerView list = headlines.getView().findViewById(R.id.news_list);
        // The first page holds 20 items; the child count is also awaited because getChildAt(0) is
        // read next and needs laid-out rows.
        await(() -> list.getAdapter().getItemCount() == 20 && list.getChildCount() > 0);
        assertEquals("新一代量子计算原型机完成百比特测试", ((TextView) list.getChildAt(0).findViewById(R.id.tv_news_title)).getText().toString());
        // The first page is also cached under "news_data0", and the cached JSON includes newsId
        // 1005.
        assertTrue(ACache.get(activity).getAsString("news_data0").contains("\"newsId\":1005"));

        // Calls the load-more handler directly; the next page adds 2 items, taking the count from
        // 20 to 22.
        headlines.onLoadmore((SmartRefreshLayout) headlines.getView().findViewById(R.id.refresh_layout));
        await(() -> list.getAdapter().getItemCount() == 22);
        // the banner of the first load folds away 1.5 s after it opened; a refresh shows its own
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        ((SmartRefreshLayout) headlines.getView().findViewById(R.id.refresh_layout)).autoRefresh();
        TextView banner = headlines.getView().findViewById(R.id.tv_refresh);
        // Right after autoRefresh the banner shows the text for 20 newly loaded items. When the
        // refresh finishes it switches to the up-to-date text, and the list is back to 20: the
        // refresh replaces the 22 items instead of appending to them.
        assertEquals("加载到20条新内容", banner.getText().toString());
        await(() -> "已更新为最新内容".equals(banner.getText().toString()) && list.getAdapter().getItemCount() == 20);

        list.getChildAt(0).performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewDetailOfArticle.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra("news_url").endsWith("news/article/1024"));

        // a picture item opens the pager; a video that asks for it goes through the access step first
        list.scrollToPosition(4);
        // Scrolling and idling lay out positions 3 and 4, so findViewHolderForAdapterPosition
        // finds holders for both.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent pictures = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewDetailOfImage.class.getName(), pictures.getComponent().getClassName());
        // The picture item passes its 3 images as a serializable list under "key_array".
        assertEquals(3, ((List<?>) pictures.getSerializableExtra("key_array")).size());
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent[] video = new Intent[1];
        // The video intent appears only after an asynchronous step, so the test polls for it; the
        // one-slot array lets the lambda keep the intent it popped.
        await(() -> (video[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(NewDetailOfVideo.class.getName(), video[0].getComponent().getClassName());
        // The URL handed to the video screen carries a grant query parameter.
        assertTrue(((ResultBean.DataBean) video[0].getSerializableExtra("newInfo")).getNewsContentVideo().getFileUrl().contains("news/video/1020?grant="));

        pager.setCurrentItem(1);
        Fragment videos = ((TodayNewsActivity.TabAdapter) pager.getAdapter()).getItem(1);
        RecyclerView videoList = videos.getView().findViewById(R.id.news_list);
        // The second tab lists 2 videos; both rows must be laid out because row 1 is read through
        // getChildAt.
        await(() -> videoList.getAdapter().getItemCount() == 2 && videoList.getChildCount() == 2);
        TextView hint = videoList.getChildAt(1).findViewById(R.id.video_length);
        assertEquals("视频时长 00:02  |  流量约0.02M", hint.getText().toString());
        videoList.getChildAt(1).findViewById(R.id.exo_preview_play).performClick();
        // The player and its media item appear asynchronously after the play click, so both are
        // awaited before the URI is read; the URI carries the same grant parameter.
        await(() -> VideoPlayerManager.getInstance().getVideoPlayer() != null
                && VideoPlayerManager.getInstance().getVideoPlayer().getPlayer().getCurrentMediaItem() != null);
        String uri = VideoPlayerManager.getInstance().getVideoPlayer().getPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
        assertTrue(uri, uri.contains("news/video/1020?grant="));
    }

    @Test
    public void jokesTabShowsAuthorsAndTexts() throws Exception {
        StandInServer.ensureStarted();
        // The fragment is hosted alone in a plain FragmentActivity with tabId 4 in its arguments,
        // not through the pager.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrTodayNews jokes = new FrTodayNews();
        Bundle args = new Bundle();
        args.putInt("tabId", 4);
        jokes.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, jokes).commitNow();
        // Marks the fragment visible, as a pager does for the selected tab; commitNow before it
        // has already created the fragment's view.
        jokes.setUserVisibleHint(true);
        RecyclerView list = jokes.getView().findViewById(R.id.news_list);
        await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("小明", ((TextView) first.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("天冷到什么程度？我家的猫都开始研究电热毯说明书了。", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("36", ((TextView) first.findViewById(R.id.tv_good)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_big_image).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_big_image).getVisibility());
        first.performClick();
        assertTrue(shadowOf(host).getNextStartedActivity().getStringExtra("news_url").endsWith("news/article/1002"));
    }
}
