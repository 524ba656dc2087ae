/*
 * Fixes the WaveView water line when the level animation ends. baseY becomes targetHeight minus
 * the fractionOffset stored by computeWaveOffset, so the final level does not depend on the last
 * animated frame; the other callbacks do nothing.
 */
package com.beldatia.techapp.view;

import android.animation.Animator;

class WaveAnimatorEndListener implements Animator.AnimatorListener {

	final WaveView waveView;

	WaveAnimatorEndListener(WaveView view) {
		waveView = view;
	}

	@Override
	public void onAnimationStart(Animator animator) {

	}

	@Override
	public void onAnimationEnd(Animator animator) {
		waveView.baseY = waveView.targetHeight - waveView.fractionOffset;
	}

	@Override
	public void onAnimationCancel(Animator animator) {

	}

	@Override
	public void onAnimationRepeat(Animator animator) {

	}
}
