/*
 * Request callback that appends fetched ranking settings to a caller-owned vector and saves them
 * through FileService using the view as context, or sets the submit view's tokenExpired flag on
 * error code 10002.
 */
package com.branetix.game.ui;

import com.branetix.game.thrift.MSR_GetSetting;
import com.branetix.game.ui.ranking.FileService;
import com.branetix.request.RequestCallback;

import java.util.Vector;

final class RankingSettingCallback implements RequestCallback {

    final SubmitScoreView view;
    private final Vector rankingList;

    RankingSettingCallback(final SubmitScoreView view, final Vector rankingList) {
        this.view = view;
        this.rankingList = rankingList;
    }

    @Override
    public final void onError(final int errorCode, final String msg) {
        // Any other error code is ignored and leaves the view's flags unchanged.
        if (errorCode == 10002) {
            view.tokenExpired = true;
        }
    }

    @Override
    public final void onSuccess(final Object obj) {
        final MSR_GetSetting result = (MSR_GetSetting) obj;
        rankingList.addAll(result.getData());
        FileService.saveSettings(view, rankingList);
    }
}
