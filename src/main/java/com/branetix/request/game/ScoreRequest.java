/*
 * Submits one score to one or more leaderboards through the score API, sending the token manager's
 * header along with the score, the extra info and the signature. A reply code other than 10000 is
 * logged and handed to onError, and 10000 hands the reply to onSuccess. Unlike the leaderboard
 * queries, a Thrift exception is not routed to onError: it is logged and rethrown to the caller as
 * a new TException.
 */
package com.branetix.request.game;

import com.branetix.game.YjGameApi;
import com.branetix.game.thrift.MSR_Submit;
import com.branetix.game.thrift.MobileScoreApi$Client;
import com.branetix.oauth.UserTokenManager;
import com.branetix.util.log.YJLog;

import java.util.Vector;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

/**
 * @category 提交分数接口
 */
public class ScoreRequest extends GameThriftRequest {

    private static final String TAG = "ScoreRequest";
    /**
     * Shared by all instances and reassigned by every constructor, which also calls init again
     * with the API context.
     */
    private static UserTokenManager tokenManager = null;

    public ScoreRequest() {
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
     * 提交分数
     *
     * @param leaderboardIds 排行榜ID
     * @param score          分数
     * @param addInfo        附加描述信息
     * @param signature      挑战宣言
     * @throws TException 请求出现异常时抛出
     */
    public final void submitScore(Vector leaderboardIds,
                                  int score,
                                  String addInfo,
                                  String signature
    ) throws TException {
        TProtocol protocol = createProtocol(httpClient);
        MobileScoreApi$Client sdk = new MobileScoreApi$Client(protocol);
        try {
            MSR_Submit msr = sdk.submit(
                    tokenManager.getScoreApiHeader(),
                    leaderboardIds,
                    score,
                    addInfo,
                    signature
            );
            if (msr.getCode() != 10000) {
                YJLog.e(TAG, "提交分数时出现异常：" + msr.getCode() + "  - " + msr.getMessage());
                onError(msr.getCode(), msr.getMessage());
            } else {
                onSuccess(msr);
            }

        } catch (TException e) {
            YJLog.e(TAG, "提交分数时出现异常：" + e.getMessage());
            // Only the message survives, prefixed with "----"; the original exception is not
            // attached as the cause, so callers must catch TException themselves.
            throw new TException("----" + e.getMessage());
        }
    }
}
