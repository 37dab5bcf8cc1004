/*
 * Request callback for a score submission that stores the response's per-leaderboard results on
 * the task, or sets the task's userLocked flag when the error message contains "user_locked".
 */
package com.branetix.game.ui;

import com.branetix.game.thrift.MSR_Submit;
import com.branetix.request.RequestCallback;

final class SubmitResultCallback implements RequestCallback {

    final SubmitScoreTask task;

    SubmitResultCallback(final SubmitScoreTask task) {
        this.task = task;
    }

    @Override
    public final void onError(final int errorCode, final String msg) {
        if (msg.contains("user_locked")) {
            task.userLocked = true;
        }
    }

    @Override
    public final void onSuccess(final Object obj) {
        final MSR_Submit submit = (MSR_Submit) obj;
        task.submitResults = submit.getData();
    }
}
