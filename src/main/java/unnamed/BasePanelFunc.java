package unnamed;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.bean.ControlFuncBean;
import com.tuya.smart.camera.base.func.IPanelFunc;

/**
 * A control board button: holds its bean (suffix and state) and on an action posts its message
 * {@code what}, arg1 1 when the button is selected (the function is on) else 0, obj the action.
 */
public abstract class BasePanelFunc implements IPanelFunc {

    private final ControlFuncBean bean;
    private final int what;

    protected BasePanelFunc(String suffix, int what) {
        this.bean = new ControlFuncBean(suffix, ControlFuncBean.STATUS.UN_SELECT);
        this.what = what;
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
        int on = bean.getStatus() == ControlFuncBean.STATUS.SELECT ? 1 : 0;
        handler.sendMessage(MessageBuilder.build(what, on, data(action)));
    }

    /** The message's obj: the action. */
    protected Object data(String action) {
        return action;
    }
}
