// Stand-in for the vendor SDK's device bean: what the panels read of a device, and the camera's
// state as its data points, a map from code to value.
package com.tuya.smart.sdk.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only a few of the vendor SDK's device fields, each as a plain getter and setter. The data
 * point map starts empty and has no setter, and getDps returns that same map, so callers fill and
 * change it in place.
 */
public class DeviceBean {

    private String devId;
    private String name;
    private boolean isOnline;
    private boolean isShare;
    private String uiName;
    private String localKey;
    private String productId;
    private String pv;
    private String uuid;
    private ProductBean productBean;
    private Map<String, Object> dps = new HashMap<>();

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public boolean getIsShare() {
        return isShare;
    }

    public void setIsShare(boolean isShare) {
        this.isShare = isShare;
    }

    public String getUiName() {
        return uiName;
    }

    public void setUiName(String uiName) {
        this.uiName = uiName;
    }

    public String getLocalKey() {
        return localKey;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public ProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public static class ProductBean {

        private UiInfo uiInfo;

        public UiInfo getUiInfo() {
            return uiInfo;
        }

        public void setUiInfo(UiInfo uiInfo) {
            this.uiInfo = uiInfo;
        }
    }

    public static class UiInfo {

        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
