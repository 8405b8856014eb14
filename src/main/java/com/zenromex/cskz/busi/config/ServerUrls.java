package com.zenromex.cskz.busi.config;

/**
 * <p>服务器地址</p>
 */
public interface ServerUrls {

    /**
     * 基础地址
     *
     * @return 服务地址
     */
    String getBaseUrl();

    /**
     * 构建完整地址
     *
     * @param baseUrl 基础地址
     * @param param   参数文本
     * @return 有效的访问地址
     */
    String buildUrl(String baseUrl, String param);
}
