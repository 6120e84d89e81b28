/*
 * Hosts one event-list fragment in R.id.layout_frame and picks it from the "position" extra. A
 * value of -1 shows the full EventListFragment with the toolbar hidden. Any other value shows the
 * toolbar and an EventListChildernFragment, which gets that value as "type" and the flag "isFull".
 * For 0, 1 and 2 the toolbar also gets a title, and its add icon opens the create screen for the
 * same kind of event.
 */
package cn.mc.module.event.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mc.module.event.R;
import cn.mc.module.event.ui.birthday.AddBirthdayAnniversaryActivity;
import cn.mc.module.event.ui.important.ImportantEventEditActivity;
import cn.mc.module.event.ui.mediacine.TakeMedicineEventActivity;

import com.elrolia.basic.base.BaseActivity;

/**
 * 事件主页
 */

public class EventMainActivity extends BaseActivity {

    /**
     * Overwritten in onCreate and then read by the add-icon listener, so it decides both the
     * fragment shown and where the add icon leads.
     */
    int position = 0;

    public FragmentManager fragmentManager;

    private Fragment eventListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields -1, which selects the all-events mode.
        position = getIntent().getIntExtra("position", -1);//获取是否是全部事件

        setContentView(R.layout.activity_event_main);

        View toolBar = findViewById(R.id.tool_bar);
        ImageView setImg = getSetImg();
        setImg.setVisibility(View.VISIBLE);
        setImg.setImageResource(R.drawable.navbar_icon_add);
        setImg.setOnClickListener(evevtOnclick);

        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.rootView);

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (position == -1) {
            eventListFragment = new EventListFragment();
            toolBar.setVisibility(View.GONE);

        } else {
            // Only the per-type mode adds the status view to rootLayout, with a transparent color.
            addStatusView(rootLayout, R.color.transparent);
            toolBar.setVisibility(View.VISIBLE);
            switch (position) {
                case 0:
                    setTitle("重要事件");
                    break;
                case 1:
                    setTitle("生日纪念日");
                    break;
                case 2:
                    setTitle("用药事件");
                    break;
                default:
                    break;
            }
            eventListFragment = new EventListChildernFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", position);
            bundle.putBoolean("isFull", true);
            eventListFragment.setArguments(bundle);
        }

        // After recreation the fragment manager already holds the earlier fragment. Reusing it
        // instead of adding the new instance avoids stacking two lists in the same container.
        Fragment restoredFragment = fragmentManager.findFragmentById(R.id.layout_frame);
        if (restoredFragment == null) {
            fragmentTransaction.add(R.id.layout_frame, eventListFragment);
            fragmentTransaction.commit();
        } else {
            eventListFragment = restoredFragment;
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows callers to pass a non-Activity context, such as an application
     * context.
     */
    public static void startAt(Context context, int position) {
        Intent intent = new Intent(context, EventMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected boolean isInitImmersionBar() {
        return false;
    }

    /**
     * Only positions 0, 1 and 2 have a target, so in the all-events mode (-1) the add icon does
     * nothing.
     */
    View.OnClickListener evevtOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (position == 0) {
                ImportantEventEditActivity.startAt(EventMainActivity.this, null, "2");//跳转重要事件
            } else if (position == 1) {
                AddBirthdayAnniversaryActivity.start(EventMainActivity.this, null, 0);//跳转生日纪念日
            } else if (position == 2) {
                TakeMedicineEventActivity.start(EventMainActivity.this, null, 0);//用药事件
            }
        }
    };
}
