package unnamed;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.bean.ControlFuncBean;
import com.tuya.smart.camera.base.func.IPanelFunc;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.function.Function;

/**
 * A control board button: holds its bean (suffix and state) and on an action posts its message
 * {@code what}, arg1 1 when the button is selected (the function is on) else 0, obj the action or
 * what the button's {@code data} makes of it; a button the live panel acts on also posts that
 * operation on the bus.
 */
public abstract class BasePanelFunc implements IPanelFunc {

    private final ControlFuncBean bean;
    private final int what;
    private final Function<String, Object> data;

    protected BasePanelFunc(String suffix, int what) {
        this(suffix, what, action -> action);
    }

    protected BasePanelFunc(String suffix, int what, Function<String, Object> data) {
        this.bean = new ControlFuncBean(suffix, ControlFuncBean.STATUS.UN_SELECT);
        this.what = what;
        this.data = data;
    }

    @Override
    public void a(ControlFuncBean.STATUS status) {
        bean.setStatus(status);
    }

    @Override
    public ControlFuncBean c() {
        return bean;
    }

    @Override
    public String d() {
        return bean.getId();
    }

    @Override
    public void a(String action, SafeHandler handler) {
        boolean on = bean.getStatus() == ControlFuncBean.STATUS.SELECT;
        Object obj = data.apply(action);
        handler.sendMessage(MessageBuilder.build(what, on ? 1 : 0, obj));
        operate(on, obj);
    }

    /** Asks the live panel on the bus for what the button does; {@code on}: the button is selected. */
    protected void operate(boolean on, Object obj) {
    }

    /** Posts the operation {@code type} at {@code step} for the panels on the bus. */
    protected void post(CameraEvent.EventType type, CameraEvent.CameraEventType step, Object obj) {
        TuyaSdk.getEventBus().post(new CameraEvent(type, step, 1, obj, null, null, System.identityHashCode(this)));
    }

    /** Starts the operation {@code type}, or stops it while the button is selected. */
    protected void toggle(CameraEvent.EventType type, boolean on, Object obj) {
        post(type, on ? CameraEvent.CameraEventType.STOP : CameraEvent.CameraEventType.START, obj);
    }
}
