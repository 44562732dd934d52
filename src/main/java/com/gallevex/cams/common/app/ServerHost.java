package com.gallevex.cams.common.app;

/**
 * 请求Url地址
 */

public class ServerHost {

    // 服务器域名地址 (the JVM property cams.host points it elsewhere)
    public static final String SERVER_URL = System.getProperty("cams.host", "192.168.8.1");

    // 上传图片Uel
    public static final String UPLOAD_URL = "";

    //服务器IP +   LIVEPORT
    public static final String LIVE_URL = "http://" + SERVER_URL + ":8888/?action=stream";

    //服务器IP +  SPCKERPORT
    public static final String SOCKET_URL = SERVER_URL + ":6688";

    /**
     * Must match the port in LIVE_URL.
     */
    public static final int LIVE_PORT = 8888;


    /**
     * Must match the port in SOCKET_URL.
     */
    public static final int SOCKET_PORT = 6688;

    public static final String URL = "https://pic4.zhimg.com/80/v2-fe43b4747405315631b7b4f9b16f39bb_720w.jpg";

}
