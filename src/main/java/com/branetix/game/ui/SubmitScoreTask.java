/*
 * Submits a score in the background and reports the outcome on the UI thread, steering everything
 * through flags on the SubmitScoreView. onPreExecute deletes the settings file, fetches the
 * location and closes the screen early if the score is already out of range. doInBackground checks
 * ranges and, unless the token expired or the score is out of range, submits with a
 * SubmitResultCallback that writes submitResults or userLocked back onto this task. onPostExecute
 * reads those fields and the view's flags to choose a rank display, a toast, a re-login or closing
 * the screen.
 */
package com.branetix.game.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.branetix.R;
import com.branetix.game.thrift.MSRE_Submit;
import com.branetix.oauth.OAuthView;
import com.branetix.oauth.UserTokenManager;
import com.branetix.util.log.YJLog;
import com.branetix.util.notification.ToastUtil;

import java.util.Hashtable;

import org.apache.thrift.TException;

final class SubmitScoreTask extends AsyncTask {

    final SubmitScoreView view;
    /**
     * SubmitResultCallback fills this with results keyed by leaderboard id; while it is null or
     * empty, showResult takes the failure path.
     */
    Hashtable submitResults = null;
    boolean userLocked = false;

    private SubmitScoreTask(final SubmitScoreView view) {
        this.view = view;
    }

    SubmitScoreTask(final SubmitScoreView view, final byte b) {
        this(view);
    }

    private Void submitScore() {
        // The range check runs first so that scoreOutOfRange is current for the test below.
        view.checkLeaderboardRanges();
        if (!view.tokenExpired) {
            if (!view.scoreOutOfRange) {
                try {
                    view.leaderboard.submitScore(view.leaderboardIds, view.score, view.longitude, view.latitude, new SubmitResultCallback(this));
                } catch (TException exception) {
                    // String.valueOf turns a null message into "null", so an exception without a
                    // message goes to the log branch instead of throwing here.
                    if (String.valueOf(exception.getMessage()).indexOf("Connection timed out") != -1) {
                        view.networkError = true;
                    } else {
                        YJLog.e("" + exception.getMessage());
                    }
                }
            }
        }
        return null;
    }

    private void showResult() {
        if (!view.tokenExpired) {
            if (view.networkError) {
                ToastUtil.showImageToast(view, R.string.yj_error_network, Toast.LENGTH_LONG);
                view.finish();
            } else if (!view.scoreOutOfRange) {
                // The rank comes only from the first leaderboard id's entry, both in the view and
                // in the toast.
                if (submitResults != null && !submitResults.isEmpty()) {
                    if (view.showRankInView) {
                        view.rankText.setText("当前排名：" + ((MSRE_Submit) submitResults.get(view.leaderboardIds[0])).getRank());
                        view.loadingView.setVisibility(View.GONE);
                    } else {
                        ToastUtil.showImageToast(view, "分数已提交服务器，当前排名" + ((MSRE_Submit) submitResults.get(view.leaderboardIds[0])).getRank(), Toast.LENGTH_SHORT);
                    }
                } else {
                    if (userLocked) {
                        ToastUtil.showImageToast(view, "您已被锁定，无法提交分数！", Toast.LENGTH_LONG);
                    } else {
                        ToastUtil.showImageToast(view, "分数提交失败！", Toast.LENGTH_LONG);
                    }
                    view.finish();
                }
            } else {
                if (view.multiRankingOutOfRange) {
                    ToastUtil.showImageToast(view, "提交多排行榜异常，某个排行榜的分数值超过上限或下限", Toast.LENGTH_SHORT);
                } else if (view.aboveUpperLimit) {
                    ToastUtil.showImageToast(view, "提交的分数值不能大于上限！", Toast.LENGTH_SHORT);
                } else if (view.belowLowerLimit) {
                    ToastUtil.showImageToast(view, "提交的分数值不能小于下限！", Toast.LENGTH_SHORT);
                }
                view.finish();
            }
        } else {
            // With an expired token the stored token is cleared and the login screen is opened;
            // this screen is not finished here.
            UserTokenManager.getInstance().setContext(view);
            UserTokenManager.getInstance().clearToken();
            final Intent intent = new Intent(view, OAuthView.class);
            view.startActivity(intent);
        }
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        return submitScore();
    }

    @Override
    protected final void onPostExecute(final Object result) {
        showResult();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        view.deleteSettingsFile();
        view.fetchLocation();
        if (view.scoreOutOfRange) {
            view.finish();
        }
    }
}
