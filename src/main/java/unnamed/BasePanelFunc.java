package unnamed;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.bean.ControlFuncBean;
import com.tuya.smart.camera.base.func.IPanelFunc;

import java.util.function.Function;

/**
 * A control board button: holds its bean (suffix and state) and on an action posts its message
 * {@code what}, arg1 1 when the button is selected (the function is on) else 0, obj the action or
 * what the button's {@code data} makes of it.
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
        int on = bean.getStatus() == ControlFuncBean.STATUS.SELECT ? 1 : 0;
        handler.sendMessage(MessageBuilder.build(what, on, data.apply(action)));
    }
}
