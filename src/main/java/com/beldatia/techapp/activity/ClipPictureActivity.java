/*
 * Lets the user pan and pinch-zoom a picture under a crop frame, then saves the framed part of the
 * screen to a file and returns that file's path to the caller. onCreate decodes the image named by
 * the "path" extra at about screen size and turns it upright using its EXIF orientation. It also
 * hooks up touch handling and a layout listener. onTouch keeps imageMatrix in step with one-finger
 * drags and two-finger scaling, and each gesture starts again from savedMatrix. On save,
 * captureClipArea snapshots the window and cuts out the ClipView rectangle, and saveBitmap writes
 * it to outputPath before the result intent is set.
 */
package com.beldatia.techapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.util.PrefsHelper;
import com.beldatia.techapp.view.ClipView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ClipPictureActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
	ImageView imageView;
	private String outputPath;  //图片
    private TextView cancelButton;
    private TextView saveButton;
    private String imagePath;
    Bitmap bitmap;
	ClipView clipView;
	/**
	 * imageMatrix is the live transform shown on the image. savedMatrix is a copy taken when a
	 * gesture starts, so each move event is applied to that starting state rather than added to
	 * the previous move.
	 */
	Matrix imageMatrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	/**
	 * Gesture state: 0 idle, 1 one-finger drag, 2 two-finger pinch.
	 */
	private int touchMode = 0;
	private PointF startPoint = new PointF();
	private PointF midPoint = new PointF();
	private float oldDistance = 1f;		//初始设置为1防止被零除
	public int screenWidth = 0;
	public int screenHeight = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.cut_image);
            
            // Fixed name in the external cache. CustomersInformationActivity's camera flow writes
            // its photo to this same path, so in that flow the crop output replaces its own input.
            outputPath = getExternalCacheDir().getAbsolutePath() + "/clip.png";
            initScreenSize();
            imagePath = getIntent().getStringExtra("path");
        
           
            
            // The screen size is the decode target, so large photos are subsampled before they are
            // rotated.
            bitmap = decodeSampledBitmap(imagePath, screenWidth, screenHeight);
        
            int degree = getExifRotation(imagePath);
            // A null bitmap, for example from an unreadable path, finishes the screen.
            if(bitmap != null){
                if(degree != 0) {
                    bitmap = rotateBitmap(degree, bitmap);
                }
                   
            }else {
                finish();
            }
            
            imageView = (ImageView) findViewById(R.id.img);
            imageView.setOnTouchListener(this);
            // The rest of the setup waits until the image view has been laid out, and is handed to
            // ClipLayoutListener.
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ClipLayoutListener(this));
            saveButton = (TextView) findViewById(R.id.save);
            cancelButton = (TextView) findViewById(R.id.cancle);
           
            cancelButton.setOnClickListener(this);
           
            saveButton.setOnClickListener(this);
            
	}
	private void initScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }
	/**
	 * A first pass reads only the bounds. When both sides reach the requested size, the longer
	 * side's ratio is taken and inSampleSize becomes its integer part plus one. Example: 4000x3000
	 * with a 1080x1920 screen gives a ratio of about 3.70, so inSampleSize is 4 and the result is
	 * about 1000x750. A smaller image leaves the ratio at 0, so inSampleSize is 1 (full size). Any
	 * exception yields null.
	 */
	public Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        Bitmap bMap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            int targetHeight = outHeight;
            int targetWidth = outWidth;
            double sampleSize = 0;
            if (outWidth >= reqWidth && outHeight >= reqHeight) {
                if (outWidth > outHeight) {
                    sampleSize = (double) outWidth / reqWidth;
                    targetHeight = (int) (outHeight / sampleSize);
                    targetWidth = reqWidth;
                } else {
                    sampleSize = (double) outHeight / reqHeight;
                    targetWidth = (int) (outWidth / sampleSize);
                    targetHeight = reqHeight;
                }
            }
            // New options are built so that inJustDecodeBounds from the bounds pass is not carried
            // into the real decode.
            options = new BitmapFactory.Options();
            options.inSampleSize = (int) sampleSize + 1;
           
            options.inJustDecodeBounds = false;
            options.outHeight = targetHeight;
            options.outWidth = targetWidth;
            bMap = BitmapFactory.decodeFile(path, options);
               
        } catch (Exception e) {
        }
        return bMap;
    }
	/**
	 * Lays a full-screen ClipView over the content. The top bar height is passed on, and
	 * ClipReadyCallback receives this activity and the bitmap.
	 */
	void initClipView(int topBarHeight, Bitmap orignalBitmap) {
	
		clipView = new ClipView(ClipPictureActivity.this);
		clipView.setCustomTopBarHeight(topBarHeight);
		clipView.setOnClipReadyListener(new ClipReadyCallback(this, orignalBitmap));
		addContentView(clipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageView view = (ImageView) v;
		// Masking off the pointer index lets second-finger down and up events match their case
		// labels.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			savedMatrix.set(imageMatrix);
			startPoint.set(event.getX(), event.getY());
			touchMode = 1;
			break;
		// A pinch starts only when the fingers are more than 10 px apart. This also keeps
		// oldDistance, the later divisor, away from tiny values.
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDistance = getFingerSpacing(event);
			if (oldDistance > 10f) {
				savedMatrix.set(imageMatrix);
				calcMidPoint(midPoint, event);
				touchMode = 2;
			}
			break;
		case MotionEvent.ACTION_UP:
		// Lifting any finger ends the gesture. The finger left on the screen will not drag until a
		// new ACTION_DOWN arrives.
		case MotionEvent.ACTION_POINTER_UP:
			touchMode = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchMode == 1) {
				imageMatrix.set(savedMatrix);
				// The offset is measured from where the finger went down and is applied to the
				// saved matrix, not the current one.
				imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
			} else if (touchMode == 2) {
				float newDistance = getFingerSpacing(event);
				if (newDistance > 10f) {
					imageMatrix.set(savedMatrix);
					// Example: the fingers started 200 px apart and are now 300 px apart, so the
					// scale is 1.5 about the midpoint fixed when the pinch began.
					float scale = newDistance / oldDistance;
					imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);		//围绕某一点进行伸缩
				}
			}
			break;
		}
		// The matrix is applied after every event. Returning true keeps the view receiving the
		// rest of the gesture.
		view.setImageMatrix(imageMatrix);
		return true;
	}
	
	/**
	 * 计算两触点间的间距
	 */
	private float getFingerSpacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);	//当前两点之间的x轴间距
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
	
	/**
	 * 计算两触点间的中点
	 */
	private void calcMidPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);		//设置中点
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancle:	
			finish();
			break;
		case R.id.save:	 
			// Stores "clip" = "yes" in the personal preferences before the capture.
			PrefsHelper.putPersonalString(getApplicationContext(), "clip", "yes");
			// The crop is written to outputPath synchronously, so the file exists by the time the
			// caller receives the result.
			captureClipArea();
			Intent  i = new Intent();
			i.putExtra("path", outputPath);
			setResult(RESULT_OK, i);
			finish();
			break;
		}
	}
	private Bitmap rotateBitmap(int angle, Bitmap bitmap) {

                Matrix matrix = new Matrix();
                matrix.postRotate(angle);

                // Returns a new bitmap. For 90 or 270 degrees its width and height are swapped.
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
	/**
	 * Maps the EXIF orientation to degrees. Mirrored or other values, and read failures, give 0.
	 */
	private int getExifRotation(String path) {
		try {
			ExifInterface exifInterface = new ExifInterface(path);
		
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;
	}
	/**
	 * Cuts from a drawing-cache snapshot of the whole decor view, so the file holds what is on
	 * screen (the transformed image plus anything drawn over it), not the source bitmap. The row
	 * is the content view's top plus the clip's top margin; for example, 75 + 300 starts the cut
	 * at y = 375.
	 */
	private Bitmap captureClipArea() {									//获取裁剪区域图片
		View view = getWindow().getDecorView();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap screenshots = view.getDrawingCache();
		int width = clipView.getClipWidth();
		int height = clipView.getClipHeight();
		int topY = getWindow().findViewById(android.R.id.content).getTop();
		int leftX = clipView.getClipLeftMargin();
		int topmargin=clipView.getClipTopMargin();
	
		Bitmap bitmap = Bitmap.createBitmap(screenshots, leftX, topY + topmargin, width, height);
		saveBitmap(bitmap);
		// The drawing cache is released only after the cut has been made and saved.
		view.destroyDrawingCache();
		return bitmap;
	}
	
	/**
	 * Encodes as JPEG at quality 100. Flush or close errors are logged and otherwise ignored.
	 */
	public void saveBitmap(Bitmap bitmap)
	  {
	        File file = new File(outputPath);
	        FileOutputStream fOut = null;
	        try
	        {
	        	// If the file cannot be opened, nothing is written.
	        	file.createNewFile();
	            fOut = new FileOutputStream(file);
	        } catch (Exception e)
	        {
	            e.printStackTrace();
	            return;
	        }
	          
	        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
	        try
	        {
	            fOut.flush();
	            fOut.close();
	        } catch (IOException e)
	        {
	            e.printStackTrace();
	        }
	    }
}
