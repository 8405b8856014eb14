/*
 * Picks and caches the server address set, and locates an app folder on external storage.
 */
package com.zenromex.cskz.busi.config;

import android.os.Environment;

import java.io.File;

/**
 * <p>服务配置</p>
 *
 **/
public class ServerConfig {

    //服务器模式：系统属性 cskz.server（本机桩服务器地址）给出时为测试环境
    private static int mode = System.getProperty("cskz.server") == null ? 102 : 101;
    //服务器地址
    private static ServerUrls instance = null;

    /**
     * 获取服务器地址
     *
     * @return 服务器地址
     */
    public static ServerUrls getInstance() {
        // mode is fixed when the class loads. A set cskz.server property gives 101 and the debug
        // URLs; otherwise it gives 102 and the release URLs. The first call creates the instance
        // and later calls reuse it.
        if (null == instance) {
            switch (mode) {
                // 测试环境
                case 101:
                    instance = new DebugServerUrls();
                    break;
                // 生产环境
                case 102:
                    instance = new ReleaseServerUrls();
                    break;
            }
        }
        return instance;
    }

    //获取本地存储路径
    public static File getStorageDir() {
        // Returns null unless external storage is mounted. It also returns null when the Cskz
        // folder does not exist and mkdirs fails; an existing folder is returned as is.
        String state = Environment.getExternalStorageState();
        File file = null;
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File mDirectory = Environment.getExternalStorageDirectory();

            String strPath = mDirectory.getPath() + File.separator + "Cskz";
            file = new File(strPath);
            if (!file.exists()) {
                boolean result = file.mkdirs();
                if (!result) {
                    file = null;
                }
            }
        }
        return file;
    }

}
