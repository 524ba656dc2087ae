/*
 * Global-layout callback that sets up the WaveView's level once the view has been laid out with
 * window focus. It stays registered, recording the current size on every pass, until a focused
 * pass finds progress not above max. That pass sets the fill fraction and baseline, marks the view
 * measured, and unregisters the listener.
 */
package com.beldatia.techapp.view;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

class WaveLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final WaveView waveView;

    WaveLayoutListener(WaveView view) {
        waveView = view;
    }

    @Override
    @SuppressLint("NewApi")
    public void onGlobalLayout() {
        // When currentSpeed equals one of the preset speeds, this selects it again and resets both
        // wave offsets to 0.
        waveView.setSpeed(waveView.currentSpeed);
        if (waveView.windowFocused) {
            waveView.progressActive = true;
            if (waveView.max < waveView.progress) {
            } else {
                waveView.progressFraction = (float) waveView.progress / waveView.max;
                waveView.baseY = waveView.computeWaveOffset();
                waveView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                waveView.measured = true;
            }
        }
        waveView.lastHeight = waveView.viewHeight;
        waveView.lastWidth = waveView.viewWidth;

    }
}
