package com.branetix.request.game;

import com.branetix.game.YjGameApi;
import com.branetix.game.thrift.MSR_GetNearby;
import com.branetix.game.thrift.MobileScoreApi$Client;
import com.branetix.oauth.UserTokenManager;
import com.branetix.util.log.YJLog;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

/**
 * @category 通过LBS 获取附近好友接口
 */
public class LbsRequest extends GameThriftRequest {
    private static final String TAG = "LbsRequest";

    /**
     * This field is static, so every LbsRequest shares the manager last set by any constructor.
     * init runs again on each construction.
     */
    private static UserTokenManager tokenManager = null;

    public LbsRequest() {
        super();

        //设置UserTokenManager
        tokenManager = UserTokenManager.getInstance();
        tokenManager.init(YjGameApi.getContext());

    }

    /**
     * 请求成功
     *
     * @param object 本次请求返回的结果数据
     */
    @Override
    public void onSuccess(Object object) {


    }

    /**
     * 请求失败
     *
     * @param resultCode   返回码
     * @param errorMessage 错误信息
     */
    @Override
    public void onError(int resultCode, String errorMessage) {

    }

    /**
     * 获取附近好友列表
     *
     * @param leaderboardId 排行榜ID
     * @param longitude     经度
     * @param latitude      纬度
     * @param sort          排序方式
     */
    public final void queryNearby(int leaderboardId, String longitude, String latitude, int sort) {
        // A new protocol and client are made per call over the instance's httpClient.
        TProtocol protocol = createProtocol(httpClient);
        MobileScoreApi$Client sdk = new MobileScoreApi$Client(protocol);
        try {

            // getNearby takes the latitude first.
            MSR_GetNearby msr = sdk.getNearby(
                    tokenManager.getScoreApiHeader(),
                    leaderboardId,
                    latitude,
                    longitude,
                    sort
            );

            // The server marks success with code 10000. Any other code goes to onError, together
            // with the server message.
            if (msr.getCode() != 10000) {
                onError(msr.getCode(), msr.getMessage());
            } else {
                onSuccess(msr);
            }


        } catch (TException e) {
            // Transport failures reach onError with code -1, which no server reply uses.
            YJLog.e(TAG, "获取附近好友时出现异常," + e.getMessage());
            onError(-1, e.getMessage());
        }
    }
}
