/*
 * Shows the default product with a wave view, a rotating image and a percent label. initView
 * inflates the layout and requests the product info; the request repeats on every resume and when
 * the page turns visible with a non-zero curentMax, and ProductInfoLoadCallback receives each
 * reply. While the page is visible a Timer runs ProgressRefreshTask every 30 ms; that task and
 * ProgressHandler both get this fragment, whose package-private count, speed and curentMax they
 * can reach. cancelTimer stops the timer when the page hides or the fragment is destroyed.
 */
package com.beldatia.techapp.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.http.ApiClient;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.beldatia.techapp.view.WaveView;

import java.util.Timer;
import java.util.TimerTask;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ProductPresentationFragment extends BaseFragment implements View.OnClickListener {
	private String TAG = "ProductPresentationFragment";
	private LinearLayout frag_productpresentation;
	private long progress;
	private Button bt;
	ImageView iv_rotate;
	WaveView waveView;
	TextView tv_percent;
	TextView productNameText;
	TextView statusNameText;
	private TextView productDetailText;
	
	int count = 0;
	int speed = 5;
	int curentMax = 0;
	/**
	 * Created up front so the first cancelTimer call has a Timer to cancel.
	 */
	private Timer timer = new Timer();
	/**
	 * This first task is never scheduled. startTimer() replaces it.
	 */
	private TimerTask timerTask = new ProgressTimerTask(this); 
	Handler handler = new ProgressHandler(this);
	String productId;
	String progressRaise;
	int totalProgress;
	
	@Override
	public View initView() {
		inflateViews();
		loadData("https://api.example/techappApiV1//gps/getDefalut/product");
		
		return frag_productpresentation;
	}

	private void loadData(String url) {
		LoadingDialogHelper.showLoading(getActivity());
		ApiClient.get().url(url).build()
				.execute(new ProductInfoLoadCallback(this));
	}

	private void inflateViews() {
		frag_productpresentation = (LinearLayout) View.inflate(
				getActivity(), R.layout.frag_product, null);
		
		waveView = (WaveView) frag_productpresentation.findViewById(R.id.waveview);
		iv_rotate = (ImageView) frag_productpresentation.findViewById(R.id.iv_rotate);
		tv_percent = (TextView) frag_productpresentation.findViewById(R.id.tv_percent);
		productNameText = (TextView) frag_productpresentation.findViewById(R.id.tv1);
		statusNameText = (TextView) frag_productpresentation.findViewById(R.id.tv2);
		productDetailText = (TextView) frag_productpresentation.findViewById(R.id.tv3);
		productDetailText.setOnClickListener(new ProductDetailClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume requests the product again.
		loadData("https://api.example/techappApiV1//gps/getDefalut/product");
	}

	@Override
	public void onClick(View v) {
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// The old timer must be cancelled before startTimer() makes a new one, or several timers would
		// drive the progress at once.
		cancelTimer();
		if (isVisibleToUser) startTimer();
		// A hidden page only stops its timer. Until curentMax is non-zero, super.setUserVisibleHint
		// is never called, so the base class misses the hint.
		if(isVisibleToUser&&iv_rotate!=null&&curentMax!=0){
			// Turns 3.6 degrees per unit of curentMax plus 3, about a pivot at 45% of the image's
			// width and 363% of its height; curentMax 50 turns 0 to 183 degrees.
			RotateAnimation rotateAnimation = new RotateAnimation(0,3.6f*curentMax+3f,RotateAnimation.RELATIVE_TO_SELF,0.45f, RotateAnimation.RELATIVE_TO_SELF,3.63f);
			// 31.5 ms per unit, so curentMax 50 runs 1575 ms; setFillAfter keeps the final angle.
			rotateAnimation.setDuration((int)(31.5*curentMax));
			rotateAnimation.setRepeatCount(0);
			rotateAnimation.setInterpolator(new LinearInterpolator());
			rotateAnimation.setFillAfter(true);
			iv_rotate.startAnimation(rotateAnimation);
			loadData("https://api.example/techappApiV1//gps/getDefalut/product");
			super.setUserVisibleHint(isVisibleToUser);
		}
		
	}
	
	public void startTimer() {
		timerTask = new ProgressRefreshTask(this);
		timer = new Timer();
		// A cancelled Timer cannot be rescheduled, so a new one is made each time; the first run
		// comes after 100 ms, then every 30 ms.
		timer.schedule(timerTask, 100, 30);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the timer thread once the fragment is gone.
		cancelTimer();
	}

	final void cancelTimer() {
		// Resetting count restarts the progress from zero the next time startTimer() runs.
		count = 0;
		// Both fields are null after an earlier cancel, and these checks let cancelTimer run
		// again, such as on a hide followed by onDestroy.
		if (timer != null) {
			timer.cancel();
		}
		timer = null;
		if (timerTask != null) {
			timerTask.cancel();
		}
		timerTask = null;
	}


}
