/*
 * Base for the score API requests. Each instance opens one Thrift HTTP client to the URL in the
 * "rank.api.url" system property, or to the built-in default when that property is unset.
 * Subclasses wrap that client in a binary protocol on each call and report results through their
 * own onError and onSuccess overrides.
 */
package com.branetix.request.game;

import com.branetix.util.log.YJLog;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.THttpClient;
import org.apache.thrift.transport.TTransportException;

/**
 * 基于Thrift 接口的请求，基类
 */
 abstract class GameThriftRequest {

    private static final String TAG = "ThriftRequest";
    /**
     * Stays null if the constructor's URL parse fails, because that exception is only logged.
     */
    protected THttpClient httpClient = null;

    protected GameThriftRequest() {
        try {
            //初始化 THttpClient
            httpClient = new THttpClient(System.getProperty("rank.api.url", "https://rank.gameapi.example/mobileScoreApi"));
        } catch (TTransportException e) {
            YJLog.e(TAG, "解析URL出错," + e.getMessage());
        }
    }

    static TProtocol createProtocol(THttpClient httpClient) {
        return new TBinaryProtocol(httpClient);
    }

    /**
     * 请求失败的回调
     *
     * @param resultCode    返回码
     * @param errorMessage  错误信息
     */
    public abstract void onError(int resultCode, String errorMessage);

    /**
     * 请求成功的回调
     *
     * @param object 本次请求返回的结果数据
     */
    public abstract void onSuccess(Object object);
    
}
