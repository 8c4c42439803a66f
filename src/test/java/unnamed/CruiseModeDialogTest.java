/*
 * Robolectric tests for the cruise mode dialog. Each test stores an online device bean with a
 * cruise mode data point in the home data. It then shows the dialog for that device with a given
 * count of memory points and taps views by id. Finally it checks the data point left by the write,
 * the toast shown and whether the dialog is still added. The bean is removed after each test, so
 * every test starts from the state that setUp gives it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.tuya.smart.camera.blackpanel.R;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CruiseModeDialogTest {

    private static final String ID = "cruise-mode";
    /**
     * The same instance is registered in the home data, so the assertions expect writes made
     * through the dialog to show up in this bean's data-point map, which mode() reads.
     */
    private final DeviceBean device = new DeviceBean();
    private Activity activity;

    @Before
    public void setUp() {
        device.setDevId(ID);
        device.setIsOnline(true);
        // Every test starts on full cruise; the first test replaces it with "1" before the dialog
        // is shown.
        device.getDps().put(CameraDeviceManager.DP_CRUISE_MODE, CruiseMode.FULL_CURISE.getDpValue());
        TuyaHomeSdk.getDataInstance().putDeviceBean(device);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TuyaHomeSdk.getDataInstance().removeDeviceBean(ID);
    }

    /**
     * Idles the main looper so the dialog's view exists before any click, and clicks the ids in
     * order. It idles again so posted results and dismissal are applied before the caller asserts.
     * With no ids, as in showAndTap(0), it only shows the dialog with zero points.
     */
    private CruiseModeDialog showAndTap(int points, int... ids) {
        CruiseModeDialog dialog = CruiseModeDialog.newInstance(ID, points);
        dialog.show(activity.getFragmentManager(), "mode");
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : ids) {
            dialog.getView().findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private Object mode() {
        return device.getDps().get(CameraDeviceManager.DP_CRUISE_MODE);
    }

    @Test
    public void opensOnTheDeviceModeAndWritesFullCruise() {
        // With memory cruise stored as "1", the pre selection mark is expected visible and the
        // full cruise mark gone.
        device.getDps().put(CameraDeviceManager.DP_CRUISE_MODE, "1");
        CruiseModeDialog dialog = showAndTap(0);
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.cruise_model_pre_select).getVisibility());
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.cruise_model_all_select).getVisibility());
        dialog.getView().findViewById(R.id.cruise_model_all).performClick();
        dialog.getView().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting full cruise writes "0" back, and confirm then dismisses the dialog.
        assertEquals("0", mode());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void memoryCruiseWithTwoPointsIsWritten() {
        CruiseModeDialog dialog = showAndTap(2, R.id.cruise_model_pre, R.id.confirm);
        assertEquals("1", mode());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void memoryCruiseWithOnePointShowsTheLimitAndStaysOpen() {
        // One memory point is too few, so confirm shows the limit toast, the stored mode stays "0"
        // from setUp and the dialog stays added.
        CruiseModeDialog dialog = showAndTap(1, R.id.cruise_model_pre, R.id.confirm);
        assertEquals(activity.getString(R.string.ipc_errmsg_cruise_memorypint_limit), ShadowToast.getTextOfLatestToast());
        assertEquals("0", mode());
        assertTrue(dialog.isAdded());
    }

    @Test
    public void failedWriteShowsFailAndStaysOpen() {
        // Going offline makes the write fail, so the fail toast appears, the mode is unchanged and
        // the dialog stays open with no loading indicator left showing.
        device.setIsOnline(false);
        CruiseModeDialog dialog = showAndTap(2, R.id.cruise_model_pre, R.id.confirm);
        assertEquals(activity.getString(R.string.fail), ShadowToast.getTextOfLatestToast());
        assertEquals("0", mode());
        assertTrue(dialog.isAdded());
        assertFalse(LoadingUtils.isShowing());
    }
}
