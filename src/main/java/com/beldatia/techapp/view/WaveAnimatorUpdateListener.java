/*
 * Advances the WaveView's waves on each frame of the repeating wave animator. The front offset
 * grows by currentSpeed and the back one by half of it, and each wraps to 0 once it reaches two
 * wavelengths. The wave points are then rebuilt and a redraw is posted.
 */
package com.beldatia.techapp.view;

import android.animation.ValueAnimator;

class WaveAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final WaveView waveView;

    WaveAnimatorUpdateListener(WaveView view) {
        waveView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        waveView.frontOffset += waveView.currentSpeed;
        waveView.backOffset += waveView.currentSpeed / 2;
        if (waveView.backOffset >= waveView.waveLength * 2) {
            waveView.backOffset = 0;
        }
        if(waveView.frontOffset >= waveView.waveLength * 2){
            waveView.frontOffset = 0;
        }
        waveView.updateWavePoints();
        waveView.postInvalidate();
    }

}
