/*
 * Backs the battery settings screen. Three electric funcs build the item list, and the camera
 * supplies the battery level and the low-power tip bounds. A chosen tip level is staged with
 * a(int) and sent to the camera only by f(). Low-power tip events post message 1 to the handler.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.SpaceItem;
import com.tuya.smart.ipc.panelmore.model.ICameraElectricModel;

import java.util.ArrayList;
import java.util.List;

public class CameraElectricModel extends BaseCameraModel implements ICameraElectricModel {
    private List<ICameraFunc> funcs = new ArrayList<>();
    private List<IDisplayableItem> items = new ArrayList<>();
    /**
     * Starts at 0, and f() sends whatever a(int) last staged, so calling f() before any a(int)
     * sends 0.
     */
    private int lowPowerTipLevel = 0;

    public CameraElectricModel(Context context, SafeHandler safeHandler, String devId) {
        super(context, devId, safeHandler);
        initFuncs();
    }

    private void initFuncs() {
        this.funcs.add(new ElectricFunc(this.camera));
        this.funcs.add(new ElectricDetailFunc(this.camera));
        this.funcs.add(new ElectricStatusFunc2(this.camera));
    }

    private void buildItems() {
        this.items.clear();
        // A space item always heads the list, even when no func adds items.
        this.items.add(new SpaceItem());
        for (ICameraFunc cameraFunc : this.funcs) {
            if (cameraFunc.b()) {
                this.items.addAll(cameraFunc.a(this.mContext));
            }
        }
    }

    @Override
    public List<IDisplayableItem> b() {
        buildItems();
        return this.items;
    }

    @Override
    public int c() {
        return this.camera.getLowPowerTipMin();
    }

    @Override
    public int d() {
        return this.camera.getLowPowerTipMax();
    }

    @Override
    public int e() {
        if (this.camera != null) {
            // The level is unboxed from an Integer; 0 is returned only when there is no camera.
            return ((Integer) this.camera.getElectricLevel()).intValue();
        }
        return 0;
    }

    @Override
    public void a(int level) {
        this.lowPowerTipLevel = level;
    }

    @Override
    public void f() {
        if (this.camera != null) {
            // Nothing is sent when the camera is missing, and the staged level stays as it was.
            this.camera.setLowPowerTip(this.lowPowerTipLevel);
        }
    }

    private void showLowPowerTip(CameraEvent cameraEvent) {
        this.mHandler.sendEmptyMessage(1);
    }

    @Override
    public void onEventMainThread(CameraEvent cameraEvent) {
        super.onEventMainThread(cameraEvent);
        if (cameraEvent.getEventType() == CameraEvent.EventType.ELECTRIC_LOW_POWER_TIP) {
            showLowPowerTip(cameraEvent);
        }
    }
}
