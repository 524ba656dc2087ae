/*
 * Added to a running level animation so that the wave animation stops once that animation ends;
 * start, cancel and repeat are ignored.
 */
package com.beldatia.techapp.view;

import android.animation.Animator;

class WaveStopListener implements Animator.AnimatorListener {

	final WaveView waveView;

	WaveStopListener(WaveView view) {
		waveView = view;
	}

	@Override
	public void onAnimationStart(Animator animator) {

	}

	@Override
	public void onAnimationEnd(Animator animator) {
		waveView.stopWaveAnimator();
	}

	@Override
	public void onAnimationCancel(Animator animator) {

	}

	@Override
	public void onAnimationRepeat(Animator animator) {

	}
}
