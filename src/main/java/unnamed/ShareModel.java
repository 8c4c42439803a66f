package unnamed;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.ipc.old.panelmore.bean.ShareInfoBean;

/**
 * The share of a shared device in the cloud: its share info, and leaving the share.
 */
public class ShareModel extends Business {

    public static final String API_SHARE_INFO = "camera.share.info";
    public static final String API_CANCEL_SHARE = "camera.share.cancel";

    /** Loads the share info of device {@code devId}. */
    public void loadShareInfo(String devId, ResultListener<ShareInfoBean> listener) {
        asyncRequest(API_SHARE_INFO, params("devId", devId), ShareInfoBean.class, listener);
    }

    /** Leaves the share of device {@code devId}. */
    public void cancelShare(String devId, ResultListener<Boolean> listener) {
        asyncRequest(API_CANCEL_SHARE, params("devId", devId), Boolean.class, listener);
    }
}
