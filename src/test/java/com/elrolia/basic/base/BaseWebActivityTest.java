/*
 * Checks that BaseWebActivity.start, called from another activity, builds an intent that makes
 * BaseWebActivity load the given URL into a WebView inside the agent_web container. StandInServer
 * is started and Utils initialised first. The started intent is then taken from the opener's
 * shadow and replayed to build the web activity. findWebView walks the view tree because the
 * WebView can sit at any depth under the container.
 */
package com.elrolia.basic.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.elrolia.basic.R;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.utils.Utils;

import cn.mc.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseWebActivityTest {

    @Test
    public void opensThePageFromTheServer() {
        StandInServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        String url = ApiConstant.USER_YHXY;
        // A plain AppCompatActivity only acts as the caller; under Robolectric, start records its
        // intent on this activity's shadow instead of launching anything.
        android.app.Activity opener = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        BaseWebActivity.start(opener, url);
        Intent started = shadowOf(opener).getNextStartedActivity();
        // Building from the captured intent lets BaseWebActivity read the URL extra exactly as
        // start stored it.
        BaseWebActivity activity = Robolectric.buildActivity(BaseWebActivity.class, started).setup().get();

        LinearLayout parent = activity.findViewById(R.id.agent_web);
        WebView web = findWebView(parent);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Depth-first search that returns the first WebView found, or null when the subtree has none;
     * the caller passes the result straight to shadowOf.
     */
    private static WebView findWebView(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof WebView) return (WebView) child;
            if (child instanceof android.view.ViewGroup) {
                WebView web = findWebView((android.view.ViewGroup) child);
                if (web != null) return web;
            }
        }
        return null;
    }
}
