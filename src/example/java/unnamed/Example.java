/*
 * Robolectric test that drives the camera library end to end. It builds one camera DeviceBean in
 * home data under a set user and registers a stored cloud answer for the camera-info API. It then
 * runs three sections in order, a night mode page, a live panel and a cruise mode dialog, printing
 * what each returns. Every message posted to the shared SafeHandler is printed, and idle() drains
 * the main looper after each action so that posted work has landed before the next print.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.blackpanel.R;
import com.tuya.smart.camera.ipccamerasdk.business.CameraBusiness;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/**
 * The library in use, as the app's screens use it: a camera in the home data and its info in the
 * cloud, a settings page, a live panel, and the cruise mode dialog in an Activity. Each step prints
 * what it got back. Run: {@code mvn -B test -Dtest=Example}.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * One id is used for the DeviceBean, the cloud answer's devId parameter, each model and the
     * dialog, so they all refer to the same camera.
     */
    private static final String CAMERA = "camera-1";

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        TuyaHomeSdk.getUserInstance().setUser(new TuyaHomeSdk.User("user-1"));
        DeviceBean camera = new DeviceBean();
        camera.setDevId(CAMERA);
        camera.setName("Front door");
        camera.setIsOnline(true);
        camera.setPv("2.0");
        camera.getDps().put(CameraDeviceManager.DP_NIGHT_VISION, CameraNightVisionOption.AUTO.getDpValue());
        camera.getDps().put(CameraDeviceManager.DP_CRUISE_MODE, CruiseMode.FULL_CURISE.getDpValue());
        TuyaHomeSdk.getDataInstance().putDeviceBean(camera);
        // Registers the answer Business gives to the camera-info API when it is asked with exactly
        // these params; another devId would not match this entry.
        Business.putAnswer(CameraBusiness.API_CAMERA_INFO, Map.of("devId", CAMERA),
            "{id:'c1',p2pId:'p2p-1',p2pSpecifiedType:2,"
            + "password:'pw',vedioClarity:4,audioAttributes:{callMode:[1,2],hardwareCapability:[2]},p2pConfig:{initStr:'init',p2pKey:'key',ices:[]}}");
        SafeHandler handler = new SafeHandler(msg -> {
            // Prints msg.what and arg1 for every message, and adds obj only when it is non-null.
            System.out.println("  message " + msg.what + " arg1 " + msg.arg1 + (msg.obj == null ? "" : " obj " + msg.obj));
            return true;
        });

        System.out.println("Night mode page:");
        CameraNightModeModel page = new CameraNightModeModel(context, handler, CAMERA);
        printRows(page.b());
        page.a(CameraNightVisionOption.ON);
        // Runs the work queued by the action before the rows are read again; without it the second
        // print could show the old state.
        idle();
        printRows(page.b());
        page.onDestroy();

        System.out.println("Live panel: camera info, create, connect, preview:");
        CameraPanelModel panel = new CameraPanelModel(context, handler, CAMERA);
        panel.loadCameraInfo();
        panel.createCameraDevice();
        panel.connect();
        panel.startPreview();
        idle();
        panel.onDestroy();

        System.out.println("Cruise mode dialog:");
        // setup() drives the Activity through create, start and resume, which gives the dialog a
        // live FragmentManager to be shown in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CruiseModeDialog dialog = CruiseModeDialog.newInstance(CAMERA, 2);
        dialog.show(activity.getFragmentManager(), "cruise");
        // show() only queues a fragment transaction. Draining the looper commits it, so
        // isVisible() and getView() below see the created dialog instead of null.
        idle();
        System.out.println("  shown: " + dialog.isVisible() + ", device cruise mode " + camera.getDps().get(CameraDeviceManager.DP_CRUISE_MODE));
        dialog.getView().findViewById(R.id.cruise_model_pre).performClick();
        dialog.getView().findViewById(R.id.confirm).performClick();
        idle();
        System.out.println("  after memory-point cruise and confirm: shown " + dialog.isVisible()
            + ", device cruise mode " + camera.getDps().get(CameraDeviceManager.DP_CRUISE_MODE));
    }

    /**
     * A NormaItem prints its id, title and a [x] or [ ] check mark; any other row, such as a
     * SpaceItem, prints only its class's simple name.
     */
    private static void printRows(List<IDisplayableItem> rows) {
        for (IDisplayableItem row : rows) {
            if (row instanceof NormaItem) {
                NormaItem item = (NormaItem) row;
                System.out.println("  row " + item.getId() + " " + item.getTitle() + (item.isChecked() ? " [x]" : " [ ]"));
            } else {
                System.out.println("  " + row.getClass().getSimpleName());
            }
        }
    }

    private static void idle() {
        // Runs every task queued on the main looper up to now, which Robolectric does not do on
        // its own.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
