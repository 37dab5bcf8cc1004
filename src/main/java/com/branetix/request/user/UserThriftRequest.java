/*
 * Base for user API requests, built like the score requests but pointed at the "user.api.url"
 * system property or its default. The protected constructor opens the HTTP client and inits the
 * shared token manager. getUserInfo then sends a header holding the current uid and access token,
 * together with the target user ID. Code 10000 passes the reply to onSuccess, and any other code
 * goes to onError; a Thrift exception also goes to onError, with code -1. Both callbacks do
 * nothing unless a subclass overrides them.
 */
package com.branetix.request.user;

import com.branetix.game.YjGameApi;
import com.branetix.game.thrift.user.MAR_GetUserInfo;
import com.branetix.game.thrift.user.UserApi$Client;
import com.branetix.game.thrift.user.UserApiHeader;
import com.branetix.oauth.UserTokenManager;
import com.branetix.util.log.YJLog;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.THttpClient;
import org.apache.thrift.transport.TTransportException;

/**
 * 用户接口
 * 基于Thrift，用户接口基类
 */
public class UserThriftRequest {
    private static final String TAG = "ThriftRequest";
    private static UserTokenManager tokenManager = null;
    /**
     * Stays null if the URL cannot be parsed, since that exception is only logged.
     */
    protected THttpClient httpClient = null;

    protected UserThriftRequest() {

        try {
            //解析URL
            httpClient = new THttpClient(System.getProperty("user.api.url", "https://dev.user.gameapi.example/userApi"));
        } catch (TTransportException e) {
            YJLog.e(TAG, "parse error：," + e.getMessage());
        }
        //设置UserTokenManager
        tokenManager = UserTokenManager.getInstance();
        tokenManager.init(YjGameApi.getContext());
    }

    private static TProtocol createProtocol(THttpClient httpClient) {
        return new TBinaryProtocol(httpClient);
    }

    /**
     * 请求成功
     *
     * @param object 本次请求返回的结果数据
     */
    public void onSuccess(Object object) {


    }

    /**
     * 请求失败
     *
     * @param resultCode   返回码
     * @param errorMessage 错误信息
     */
    public void onError(int resultCode, String errorMessage) {

    }

    /**
     * 获取用户信息
     *
     * @param fuid 要查询的用户ID
     */
    public final void getUserInfo(int fuid) {
        TBinaryProtocol protocol = new TBinaryProtocol(httpClient);
        UserApi$Client sdk = new UserApi$Client(protocol);
        try {
            //设置用户头
            UserApiHeader header = new UserApiHeader();
            // The header is built fresh on each call, so a uid or access token that changed in the
            // token manager after construction is picked up here.
            header.setUId(tokenManager.getUid());
            header.setAccessToken(tokenManager.getAccessToken());

            MAR_GetUserInfo msr = sdk.getUserInfo(header, fuid);
            if (msr.getCode() != 10000) {
                YJLog.e(TAG, "get UserInfo Error：" + msr.getCode() + "  - " + msr.getMessage());
                onError(msr.getCode(), msr.getMessage());
            } else {
                onSuccess(msr);
            }
        } catch (TException e) {
            YJLog.e(TAG, "get UserInfo Error.");
            onError(-1, e.getMessage());
        }
    }

}
