/*
 * Checks that TalkModeModel takes its call mode from CameraSettingsStore under the same device id.
 * It also checks that its two setters write the mode back to that store.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TalkModeModelTest extends PageFixture {

    @Test
    public void listsChecksAndStoresTheCallMode() {
        Context context = RuntimeEnvironment.getApplication();
        CameraSettingsStore store = new CameraSettingsStore(context, "talk");
        // The mode is stored before the model is built, so the first entry can show as checked
        // once a count exists.
        store.putInt("callmode", 1);
        device("talk");
        TalkModeModel model = new TalkModeModel(context, handler, "talk");
        // With a mode stored but no "callmode_count", a() gives nothing.
        assertTrue(model.a().isEmpty());

        store.putInt("callmode_count", 2);
        assertTrue(((NormaItem) model.a().get(0)).isChecked());
        // The "_2" suffix becomes the stored mode 2.
        model.a("3003_2", ICameraFunc.a.CHECK, true);
        assertEquals(2, store.getInt("callmode", -1));
        // The int setter writes straight to the store, taking the mode from 2 back to 1.
        model.a(1);
        assertEquals(1, store.getInt("callmode", -1));
        model.onDestroy();
    }
}
