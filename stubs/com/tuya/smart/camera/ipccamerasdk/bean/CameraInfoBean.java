// Stand-in for the vendor SDK's camera info bean, as the cloud answers it: the camera's ids and
// password, its P2P type and config, clarity, video count, audio attributes and fisheye clarities.
package com.tuya.smart.camera.ipccamerasdk.bean;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

public class CameraInfoBean {

    private String id;
    private String p2pId;
    private int p2pSpecifiedType;
    private String password;
    private int vedioClarity;
    private int videoNum;
    private String panoramicInfo;
    private P2pConfig p2pConfig;
    private AudioAttributes audioAttributes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getP2pId() {
        return p2pId;
    }

    public void setP2pId(String p2pId) {
        this.p2pId = p2pId;
    }

    public int getP2pSpecifiedType() {
        return p2pSpecifiedType;
    }

    public void setP2pSpecifiedType(int p2pSpecifiedType) {
        this.p2pSpecifiedType = p2pSpecifiedType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getVedioClarity() {
        return vedioClarity;
    }

    public void setVedioClarity(int vedioClarity) {
        this.vedioClarity = vedioClarity;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    /** The fisheye clarities as a JSON array of {@link FishEyeClarity}. */
    public String getPanoramicInfo() {
        return panoramicInfo;
    }

    public void setPanoramicInfo(String panoramicInfo) {
        this.panoramicInfo = panoramicInfo;
    }

    public P2pConfig getP2pConfig() {
        return p2pConfig;
    }

    public void setP2pConfig(P2pConfig p2pConfig) {
        this.p2pConfig = p2pConfig;
    }

    public AudioAttributes getAudioAttributes() {
        return audioAttributes;
    }

    public void setAudioAttributes(AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
    }

    public static class P2pConfig {

        private String initStr;
        private String p2pKey;
        private JSONArray ices;

        public String getInitStr() {
            return initStr;
        }

        public void setInitStr(String initStr) {
            this.initStr = initStr;
        }

        public String getP2pKey() {
            return p2pKey;
        }

        public void setP2pKey(String p2pKey) {
            this.p2pKey = p2pKey;
        }

        public JSONArray getIces() {
            return ices;
        }

        public void setIces(JSONArray ices) {
            this.ices = ices;
        }
    }

    public static class AudioAttributes {

        private List<Integer> callMode;
        private List<Integer> hardwareCapability;

        public List<Integer> getCallMode() {
            return callMode;
        }

        public void setCallMode(List<Integer> callMode) {
            this.callMode = callMode;
        }

        public List<Integer> getHardwareCapability() {
            return hardwareCapability;
        }

        public void setHardwareCapability(List<Integer> hardwareCapability) {
            this.hardwareCapability = hardwareCapability;
        }
    }

    public static class FishEyeClarity {

        private String clarity;
        private String param;

        public String getClarity() {
            return clarity;
        }

        public void setClarity(String clarity) {
            this.clarity = clarity;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }
    }
}
