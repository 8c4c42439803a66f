// Stand-in for the vendor SDK's camera P2P link interface: only the members called through it.
package com.tuya.smart.camera.ipccamerasdk.p2p;

public interface ICameraP2P {

    /** What the link plays: the live view or a recording. */
    enum PLAYMODE {
        LIVE, PLAYBACK
    }
}
