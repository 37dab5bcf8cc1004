/*
 * Leaderboard queries against the score API: the leaderboard name setting, one page of rankings,
 * and the caller's own rank. Each method builds a fresh binary protocol and client over the
 * instance's HTTP client, sends the score API header from the shared token manager, and blocks
 * until the reply arrives. A reply code other than 10000 is logged and passed to onError, while
 * 10000 passes the whole reply object to onSuccess. A Thrift exception reaches onError with code
 * -1. Subclasses supply the callbacks, which are empty here.
 */
package com.branetix.request.game;

import com.branetix.game.Leaderboard;
import com.branetix.game.YjGameApi;
import com.branetix.game.thrift.MSR_GetRank;
import com.branetix.game.thrift.MSR_GetRankingByPage;
import com.branetix.game.thrift.MSR_GetSetting;
import com.branetix.game.thrift.MobileScoreApi$Client;
import com.branetix.oauth.UserTokenManager;
import com.branetix.util.log.YJLog;

import java.util.Vector;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

/**
 * @category 排行榜接口
 */
public class LeaderboardRequest extends GameThriftRequest {

    private static final String TAG = "LeaderboardRequest";
    /**
     * Static, so all instances share one reference; every constructor reassigns it and calls init
     * again with the API context before any query reads the header.
     */
    private static UserTokenManager tokenManager = null;

    public LeaderboardRequest() {
        super();

        //设置UserTokenManager
        tokenManager = UserTokenManager.getInstance();
        tokenManager.init(YjGameApi.getContext());
    }

    /**
     * 请求失败的回调
     *
     * @param resultCode   返回码
     * @param errorMessage 错误信息
     */
    @Override
    public void onError(int resultCode, String errorMessage) {

    }

    /**
     * 请求成功的回调
     *
     * @param object 本次请求返回的结果数据
     */
    @Override
    public void onSuccess(Object object) {

    }

    /**
     * 获取排行榜名称
     */
    public final void getLeaderboardName() {
        TProtocol protocol = createProtocol(httpClient);
        MobileScoreApi$Client sdk = new MobileScoreApi$Client(protocol);
        try {
            // Blocking HTTP round trip; the header is read from the token manager at call time,
            // and onSuccess later receives the reply object itself, not an extracted payload.
            MSR_GetSetting msr = sdk.getSetting(
                    tokenManager.getScoreApiHeader()
            );
            if (msr.getCode() != 10000) {
                YJLog.e(TAG, "获取排行榜名称时出现异常：errorCode=" + msr.getCode() + " ,errorMessage=" + msr.getMessage());
                onError(msr.getCode(), msr.getMessage());
            } else {
                onSuccess(msr);
            }

        } catch (TException e) {
            YJLog.e(TAG, "获取排行榜名称时出现异常：" + e.getMessage());
            // -1 marks the exception path, so onError gets the exception's message rather than a
            // message from a server reply.
            onError(-1, e.getMessage());
        }
    }

    /**
     * 请求排行榜分页数据
     *
     * @param type 排行榜类型
     * @param page 第几页
     */
    public final void getRankingPage(int type, int page) {
        TProtocol protocol = createProtocol(httpClient);
        MobileScoreApi$Client sdk = new MobileScoreApi$Client(protocol);
        try {
            // Page size is fixed by Leaderboard.PAGE_SIZE; callers choose only the ranking type
            // and the page number.
            MSR_GetRankingByPage msr = sdk.getRankingByPage(
                    tokenManager.getScoreApiHeader(),
                    type,
                    page,
                    Leaderboard.PAGE_SIZE
            );
            if (msr.getCode() != 10000) {
                YJLog.e(TAG, "获取排行榜分页时异常：errorCode=" + msr.getCode() + " ,errorMessage=" + msr.getMessage());
                onError(msr.getCode(), msr.getMessage());
            } else {
                onSuccess(msr);
            }

        } catch (TException e) {
            YJLog.e(TAG, "获取排行榜时异常：" + e.getMessage());
            onError(-1, e.getMessage());
        }
    }


    /**
     * 请求我的排名数据
     *
     * @param fields 请求返回的字段名称
     */
    public final void getMyRank(Vector fields) {
        TProtocol protocol = createProtocol(httpClient);
        MobileScoreApi$Client sdk = new MobileScoreApi$Client(protocol);
        try {
            // fields is sent to the server unchanged and names the fields the reply should carry.
            MSR_GetRank msr = sdk.getRank(
                    tokenManager.getScoreApiHeader(),
                    fields
            );
            if (msr.getCode() != 10000) {
                YJLog.e(TAG, "获取我的排名时异常： errorCode=" + msr.getCode() + " ,errorMessage=" + msr.getMessage());
                onError(msr.getCode(), msr.getMessage());
            } else {
                onSuccess(msr);
            }
        } catch (TException e) {
            YJLog.e(TAG, "获取我的排名时异常:" + e.getMessage());
            onError(-1, e.getMessage());
        }
    }
}
