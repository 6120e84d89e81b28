/*
 * Checks how UmengShareDialog handles share targets. With no matching app installed, tapping a
 * target dismisses the dialog, fires its SuperDialog dismiss listener and shows a notice toast.
 * Once the package is registered with the shadow package manager, a share closes the dialog with
 * no toast. Calling onError with the missing-app code in the message toasts a notice for that
 * platform. The main looper is idled after each click so that posted work such as toasts and
 * dismissal runs before the checks.
 */
package com.elrolia.basic.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.support.v7.app.AppCompatActivity;

import com.elrolia.basic.R;
import com.elrolia.basic.utils.Utils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UmengShareDialogTest {

    @Test
    public void shareToAnAppThatIsNotInstalledClosesWithANotice() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Utils.init(activity.getApplication());
        // A one-element array lets the anonymous listener set a flag the test reads afterwards.
        final boolean[] dismissed = new boolean[1];
        UmengShareDialog dialog = new UmengShareDialog(activity);
        dialog.setOnDismissListener(new SuperDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissed[0] = true;
            }
        });
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txt_share_wechat).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(dismissed[0]);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        // with WeChat on the device the share goes out through the share stand-in, which answers
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering the package with the shadow package manager is what lets the installed check
        // pass for this target.
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        // Cleared so the null check below proves that the second share toasted nothing, rather
        // than seeing the earlier notice.
        ShadowToast.reset();
        dialog.show();
        dialog.findViewById(R.id.txt_share_group).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // a failed share reporting a missing app names that app
        dialog.onError(SHARE_MEDIA.QQ, new IllegalStateException("错误码：2008"));
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
    }
}
