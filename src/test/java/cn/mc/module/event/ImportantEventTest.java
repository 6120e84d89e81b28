package cn.mc.module.event;

import static cn.mc.module.event.EventTestSupport.await;
import static cn.mc.module.event.EventTestSupport.event;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.mc.module.event.ui.important.ImportantEventEditActivity;
import cn.mc.module.event.ui.important.RepeatMethodActivity;
import cn.mc.module.event.bean.request.SaveEventRequest;

import com.elrolia.basic.utils.calendar.DateUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = EventTestApp.class)
public class ImportantEventTest {

    @Test
    public void savesAWeeklyEventFromTheEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImportantEventEditActivity.class).putExtra("strCreate", "2");
        ImportantEventEditActivity edit = Robolectric.buildActivity(ImportantEventEditActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.search_et)).setText("周会");

        SaveEventRequest request = new SaveEventRequest().setBeginTime("2030-01-07 09:30:00").setRepetitiveModeType(0);
        RepeatMethodActivity repeat = Robolectric.buildActivity(RepeatMethodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RepeatMethodActivity.class).putExtra("OBJ", request)).setup().get();
        repeat.findViewById(R.id.method1_3).performClick();
        repeat.findViewById(R.id.right_tv).performClick();
        assertTrue(((TextView) edit.findViewById(R.id.tv_repeat)).getText().toString().startsWith("每个星期"));

        edit.findViewById(R.id.right_tv).performClick();
        await(() -> event("周会") != null);
        JsonObject saved = event("周会");
        assertEquals(2, saved.get("repetitiveModeType").getAsInt());
        assertEquals("2", saved.get("times").getAsString());
        assertEquals(4, saved.get("frequency").getAsInt());
        assertNotNull(saved.get("beginTime"));
        assertNull(event("不存在"));
    }
}
