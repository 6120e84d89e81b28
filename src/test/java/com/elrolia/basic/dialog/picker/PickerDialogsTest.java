/*
 * Exercises each picker dialog the way the app's screens open it. Each dialog is built directly or
 * through DateDialogFactory, DoubleDialogFactory or SingleDialogFactory, shown through
 * PickerTestHost, moved by dragging its wheels and confirmed with tv_sure. Every listener stores
 * what it receives in the shared result field, which is compared with the expected string or date.
 * The last test shows each picker, recreates the hosting activity and checks that no fragment
 * tagged picker is left afterwards.
 */
package com.elrolia.basic.dialog.picker;

import static com.elrolia.basic.dialog.picker.PickerTestHost.day;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.dialog.date.EventDialogOfcsrq;
import com.elrolia.basic.dialog.picker.dialog.doubles.BaseDoubleColumnDialog;
import com.elrolia.basic.dialog.picker.dialog.doubles.EventDialogOfMediacineTime;
import com.elrolia.basic.dialog.picker.dialog.single.BaseSingleColumnDialog;
import com.elrolia.basic.dialog.picker.dialog.single.SingleColumnDialogOfcffs;
import com.elrolia.basic.dialog.picker.factory.DateDialogFactory;
import com.elrolia.basic.dialog.picker.factory.DoubleDialogFactory;
import com.elrolia.basic.dialog.picker.factory.SingleDialogFactory;
import com.elrolia.basic.dialog.picker.listener.OnLunarDateSetListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/** Each picker dialog as its screens open it, confirmed after a pick. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerDialogsTest {
    private final PickerTestHost host = new PickerTestHost();
    /**
     * Written by every listener in this class; JUnit makes a new instance per test, so it starts
     * null, and it stays null when a dialog refuses to confirm.
     */
    private Object result;

    @Test
    public void startTimeDialogReturnsTheDayAndTime() {
        EventDialogOfcsrq dialog = host.show(DateDialogFactory.getDialog(DateDialogFactory.EVENT_DOUBLE_DIALOG_DATE4, day(2021, 3, 5, 8, 30),
                new OnLunarDateSetListener() {
                    @Override
                    public void onDateSet(EventDialogOfcsrq d, Date date, boolean isLunar, boolean hideYear, boolean doubleBirthday) {
                        result = date;
                    }
                }));
        // Two items on the day wheel and one on the hour wheel turn 5 March 08:30 into 7 March
        // 09:30, the date expected below.
        host.scroll(dialog, R.id.day, 2);
        host.scroll(dialog, R.id.hour, 1);
        host.click(dialog, R.id.tv_sure);
        assertEquals(new Date(day(2021, 3, 7, 9, 30)), result);
    }

    @Test
    public void medicineTimeDialogRefusesTimesUnderAnHourApart() {
        EventDialogOfMediacineTime dialog = new EventDialogOfMediacineTime();
        dialog.setCurrent("8点,30分,2次,10分钟");
        dialog.setCompare(Arrays.asList("9点,00分,1次,0分钟"));
        dialog.setRightListener(new BaseSingleColumnDialog.RightListener() {
            @Override
            public void right(String t) {
                result = t;
            }
        });
        host.show(dialog);
        // 8:30 is less than an hour from the compared 9:00, so confirming does nothing: the
        // listener is not called and the dialog stays open.
        host.click(dialog, R.id.tv_sure);
        assertNull(result);
        assertTrue(dialog.getDialog().isShowing());

        // One item back on the hour wheel gives 7:30, a full hour from 9:00, so confirmation now
        // goes through with the other three fields unchanged.
        host.scroll(dialog, R.id.wheelView1, -1);
        host.click(dialog, R.id.tv_sure);
        assertEquals("7点,30分,2次,10分钟", result);
    }

    @Test
    public void doubleColumnDialogsReturnBothColumns() {
        BaseDoubleColumnDialog time = DoubleDialogFactory.getDiaLoig(DoubleDialogFactory.EVENT_DOUBLE_DIALOG_TXSJ);
        time.setCurrent("7点,30分");
        time.setRightListener(new BaseDoubleColumnDialog.RightListener() {
            @Override
            public void right(String t) {
                result = t;
            }
        });
        host.show(time);
        // Fifteen items on the minute wheel move 30 to 45, which means one item per minute.
        host.scroll(time, R.id.wheelView2, 15);
        host.click(time, R.id.tv_sure);
        assertEquals("7点,45分", result);

        // one reminder has no interval: the interval wheel gives way to "无"
        BaseDoubleColumnDialog repeat = DoubleDialogFactory.getDiaLoig(DoubleDialogFactory.EVENT_DOUBLE_DIALOG_JXTX);
        repeat.setCurrent("1次,0分钟");
        // Reuses the first dialog's listener so all three dialogs write to the same result field.
        repeat.setRightListener(time.rightListener);
        host.show(repeat);
        // With a count of one, tvNull is visible in place of the interval.
        assertEquals(android.view.View.VISIBLE, repeat.tvNull.getVisibility());
        host.click(repeat, R.id.tv_sure);
        assertEquals("1次,0分钟", result);

        // the first hour offers one minute less: the interval wheel moves to its last minute
        BaseDoubleColumnDialog interval = DoubleDialogFactory.getDiaLoig(DoubleDialogFactory.EVENT_DOUBLE_DIALOG_JGSJ);
        interval.setCurrent("1个小时,59分钟");
        interval.setRightListener(time.rightListener);
        host.show(interval);
        // Moving from 1 hour to 0 hours keeps 59 minutes in the result, the last minute the
        // zero-hour list offers.
        host.scroll(interval, R.id.wheelView1, -1);
        host.click(interval, R.id.tv_sure);
        assertEquals("0个小时,59分钟", result);
    }

    @Test
    public void singleColumnDialogsReturnTheItem() {
        // The cast means index 0 must yield a SingleColumnDialogOfcffs; any other type fails here.
        SingleColumnDialogOfcffs every = (SingleColumnDialogOfcffs) SingleDialogFactory.getDiaLoig(0);
        every.setUnit("星期");
        every.setMaxValue(52);
        every.setCurrent("3");
        every.setRightListener(new BaseSingleColumnDialog.RightListener() {
            @Override
            public void right(String t) {
                result = t;
            }
        });
        host.show(every);
        // One item on moves 3 to 4, and defHead already shows the new value before confirmation.
        host.scroll(every, R.id.wheelView1, 1);
        assertEquals("每4个星期", every.defHead.getText().toString());
        host.click(every, R.id.tv_sure);
        assertEquals("4", result);

        BaseSingleColumnDialog cycle = SingleDialogFactory.getDiaLoig(2);
        cycle.setCurrent("月");
        cycle.setRightListener(every.rightListener);
        host.show(cycle);
        // Confirming without scrolling returns the value set by setCurrent unchanged.
        host.click(cycle, R.id.tv_sure);
        assertEquals("月", result);
    }

    @Test
    public void builtPickersCloseWhenTheActivityIsRecreated() {
        // a rotation brings each picker back without its config and listeners: it closes
        for (DialogFragment picker : Arrays.<DialogFragment>asList(
                new LunarTimev2PickerDialog.Builder().setCurrentMillseconds(day(2021, 3, 5)).build(),
                new OptionsPickerDialog.Builder().setAlString(Arrays.asList(Arrays.asList("早", "晚")))
                        .setAlints(new ArrayList<>(Arrays.asList(1))).build(),
                DateDialogFactory.getDialog(DateDialogFactory.EVENT_DOUBLE_DIALOG_DATE2, day(2000, 3, 5), null),
                new LunarTimePickerDialog.Builder().setCurrentMillseconds(day(2021, 3, 5)).build())) {
            PickerTestHost shown = new PickerTestHost();
            shown.show(picker);
            assertNull(pickerAfterRecreation(shown));
        }
    }

    /**
     * Asserts that the picker is showing, recreates the activity through its controller, idles so
     * the restore finishes, and returns whatever fragment the new activity's manager holds under
     * the picker tag.
     */
    private static Fragment pickerAfterRecreation(PickerTestHost host) {
        assertTrue(((DialogFragment) host.activity.getSupportFragmentManager().findFragmentByTag("picker")).getDialog().isShowing());
        host.controller.recreate();
        PickerTestHost.idle();
        return host.controller.get().getSupportFragmentManager().findFragmentByTag("picker");
    }
}
