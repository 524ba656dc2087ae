/*
 * Moves the WaveView's water line up by the animated offset, measured from previousBaseY, the
 * level before the animation started. It also sets the ring's sweep to 3.6 degrees per progress
 * unit; for example, progress 25 gives 90 degrees.
 */
package com.beldatia.techapp.view;

import android.animation.ValueAnimator;

class WaveOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final WaveView waveView;

	WaveOffsetUpdateListener(WaveView view) {
		waveView = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		float offset = (Float) valueAnimator.getAnimatedValue();
		waveView.baseY = waveView.previousBaseY - offset;
		waveView.sweepAngle = 360 / 100f * waveView.progress; //进度条
	}
}
