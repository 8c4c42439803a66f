package com.tuya.smart.ipc.panel.contract;

import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;

import unnamed.CameraDisplayConfig;

/**
 * The IPC live-view panel's contract.
 */
public interface CameraPanelContract {

    /**
     * The IPC panel's model: camera info, the P2P session, preview, mute, clarity, talk, record and
     * snapshot; results go to the handler.
     */
    interface IpcCameraPanelModel {

        boolean inOnline();

        int getSdkProvider();

        String getDeviceName();

        /** Creates the P2P link (2099). */
        void b();

        /** Loads the camera info (2094, 2053). */
        void m();

        /** The stored call mode. */
        int r();

        /** Asks the screen to refresh. */
        void y();

        /** Stores the panel's show mode. */
        void c(int showModel);

        /** The stored show mode. */
        int z();

        /** Queries the mute state (2090). */
        void n();

        /** Whether muted. */
        boolean u();

        /** Toggles mute (2024). */
        void b(ICameraP2P.PLAYMODE mode);

        /** Sets mute (2024). */
        void a(ICameraP2P.PLAYMODE mode, int muteStatus);

        /** Sets the clarity (2054). */
        void b(int clarity);

        /** Stops recording (2020). */
        void q();

        /** The view the video is drawn on. */
        void a(Object view);

        int o();

        void a(int index);

        boolean isConnect();

        /** Connects (2033). */
        void c();

        /** Disconnects. */
        void d();

        /** Starts the preview (2041). */
        void e();

        /** Stops the preview. */
        void f();

        /** Stops the video stream. */
        void s();

        String t();

        /** Starts talking (2022, 2021). */
        void g();

        /** Stops talking (2023). */
        void h();

        /** Whether the app plays the camera's sound. */
        boolean p();

        /** Snapshot into the folder (2017). */
        void a(String path);

        /** Snapshot with no answer. */
        void a(String name, String path);

        /** Starts recording (2019, 2018). */
        void b(String videoDir, String recordName);

        /** Whether the camera is awake. */
        boolean j();

        /** Turns the app's playing of the camera's sound on or off ({@link #p()}). */
        void a(boolean enable);

        /** Whether previewing. */
        boolean k();

        /** Whether recording. */
        boolean l();

        ICameraP2P.PLAYMODE v();

        void a(ICameraP2P.PLAYMODE mode);

        /** Whether talking. */
        boolean i();

        void a(CameraDisplayConfig config);

        /** Releases the view and the device manager. */
        void x();

        /** Whether the camera can record to cloud storage. */
        boolean w();

        /** The camera's video count. */
        int a();

        boolean A();

        void b(boolean flip);

        boolean B();

        /** The clarity. */
        int C();
    }
}
