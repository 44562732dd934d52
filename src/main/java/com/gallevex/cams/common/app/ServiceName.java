/*
 * Builds relative endpoint paths by prefixing each service name with the shared api segment.
 */
package com.gallevex.cams.common.app;

/**
 * 请求Url地址
 */

public class ServiceName {

    public static final String MODEL = "api/";


    //后台接口
    public static final String APP_USER = MODEL.concat("station/user");

    //文件上传接口
    public static final String FILE_SYSTEM = MODEL.concat("base/oss");


}
