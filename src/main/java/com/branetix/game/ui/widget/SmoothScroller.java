package com.branetix.game.ui.widget;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Animates the target's scroll from fromY to toY over about ANIMATION_DURATION ms. It reposts
 * itself every FRAME_DELAY_MS until it lands or stop() is called.
 */
final class SmoothScroller implements Runnable {

    static final int FRAME_DELAY_MS = 16;
    static final int ANIMATION_DURATION = 190;

    final PullToRefreshBase target;

    private final int fromY, toY;
    private final Interpolator interpolator;
    private final Handler handler;

    private boolean running;
    private long startTime;
    private int currentY;

    public SmoothScroller(PullToRefreshBase ptrView, Handler handler, int fromY, int toY) {

        this.target = ptrView;

        running = true;
        startTime = -1;
        currentY = -1;

        this.handler = handler;
        this.fromY = fromY;
        this.toY = toY;

        interpolator = new AccelerateDecelerateInterpolator();
    }

    public final void stop() {
        running = false;
        handler.removeCallbacks(this);
    }

    @Override
    public final void run() {

        /**
         * Only set startTime if this is the first time we're starting, else
         * actually calculate the Y delta
         */
        if (startTime == -1) {
            startTime = System.currentTimeMillis();
        } else {

            /**
             * We do do all calculations in long to reduce software float
             * calculations. We use 1000 as it gives us good accuracy and
             * small rounding errors
             */
            long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / ANIMATION_DURATION;
            // Clamped so frames after the duration land exactly on toY and end the loop.
            normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

            // For example, fromY 0 and toY -60 at 500: interpolation 0.5 gives round(0.5*60) = 30,
            // so currentY = -30.
            final int deltaInterpolatedY = Math.round(interpolator.getInterpolation(normalizedTime / 1000f) * (fromY - toY));

            currentY = fromY - deltaInterpolatedY;
            target.scrollToY(currentY);
        }

        // If we're not at the target Y, keep going...
        if (running && (toY != currentY)) {
            handler.postDelayed(this, FRAME_DELAY_MS);
        }
    }
}
