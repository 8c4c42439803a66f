package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.ipccamerasdk.p2p.CameraP2P;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Base of the live-view panel models: the device from the home data, its one device manager under
 * the names the panels read, whether the panel is shown ({@code isActive}, from
 * {@link #onResume()}/{@link #onPause()}), and the P2P link.
 */
public class BaseCameraPanelModel extends BaseCameraModel {

    protected String devId;
    protected DeviceBean deviceBean;
    protected CameraDeviceManager cameraP;
    protected boolean isActive;

    /** The app's screen that the IPC panel asks to refresh. */
    public interface PanelCallback {
        void refresh();
    }

    /** The P2P link to the camera, under both names the panels read; null without the device. */
    protected ICameraP2P cameraDevice;
    protected ICameraP2P cameraP2P;
    /** The one device manager {@code cameraP}, under the names the panels read. */
    protected CameraDeviceManager cameraControl;
    protected CameraDeviceManager cameraController;
    /** The generation of the device's P2P link, see {@link #getSdkProvider()}. */
    protected int deviceMode;
    protected int panelMode;
    /** The device's uuid and secret key, which a third-generation link is created with. */
    protected String uuid;
    protected String secretKey;
    /** Only the device's owner, not a user it is shared with, upgrades its firmware. */
    protected boolean firmwareUpgradable;
    protected PanelCallback panelCallback;

    // --- white live-view panel (CameraPanelPresenter) ---
    /** The P2P link under the name the white panel reads. */
    protected ICameraP2P cameraSdk;
    /** Only the device's owner, not a user it is shared with, manages its storage card and firmware. */
    protected boolean featureEnabled;

    public BaseCameraPanelModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
        this.devId = devId;
        deviceBean = device;
        cameraP = camera;
        cameraControl = cameraP;
        cameraController = cameraP;
        cameraDevice = createCameraP2P();
        cameraP2P = cameraDevice;
        cameraP.setCameraP2P(cameraP2P);
        deviceMode = getSdkProvider();
        panelMode = deviceMode;
        if (device != null) {
            uuid = device.getUuid();
            secretKey = device.getLocalKey();
            firmwareUpgradable = !device.getIsShare();
        }
        cameraSdk = cameraDevice;
        featureEnabled = device != null && !device.getIsShare();
        CameraFileUtils.init(context);
    }

    /** The P2P link to the device; none when the device is not in the home. */
    protected ICameraP2P createCameraP2P() {
        return device == null ? null : new CameraP2P(devId);
    }

    public boolean inOnline() {
        return device != null && device.getIsOnline();
    }

    /**
     * The generation of the device's P2P link, the major number of its protocol version: 1 connects
     * by P2P id, 2 creates the link from the camera's P2P config, 3 from the device's uuid and
     * secret key; 0 when the device or its version is missing.
     */
    public int getSdkProvider() {
        String pv = device == null ? null : device.getPv();
        return TextUtils.isEmpty(pv) ? 0 : (int) Double.parseDouble(pv);
    }

    public void setPanelCallback(PanelCallback panelCallback) {
        this.panelCallback = panelCallback;
    }

    public String getDevId() {
        return devId;
    }

    public void onResume() {
        isActive = true;
    }

    public void onPause() {
        isActive = false;
    }
}
