/*
 * Draws a circular water-fill progress view: a background drawable, two scrolling wave shapes
 * composited onto it with SRC_ATOP, and a gradient ring arc. A repeating wave animator moves the
 * wave offsets, and updateWavePoints rebuilds the curve points from them each frame. A separate
 * 500 ms level animator moves the water line baseY toward a target computed by computeWaveOffset.
 * The level fields are shared with the package's listener classes, and progress is animated only
 * after the window has focus and layout has run.
 */
package com.beldatia.techapp.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 水波纹进度视图
 */
public class WaveView extends View {
    // 移动速度
    public static float speedSlow = 10, speedNormal = 30, speedFast = 40;
    private ProgressListener progressListener;
    // 进度管理
    private ObjectAnimator waveAnimator;
    private ValueAnimator progressAnimator;
    // 扇形进度
    private SweepGradient sweepGradient;
    // 背景资源
    private int backgroundResId;
    private long currentMax;
    private ImageView imageView;
    private Context context;
    private final String TAG = "WaveView";
    // 背景画笔
    private Paint fillPaint;
    private Paint wavePaint;
    private Path frontPath;
    private Path backPath;
    // 颜色
    private int waveColor = 0xff0000ff;
    private int bgColor = 0xffffffff;
    /**
     * Side of the square view. initView sets it to 300dp; an EXACTLY measure spec replaces it, and
     * the larger of the two sides is then used for both.
     */
    float viewWidth = 0, viewHeight = 0;
    float lastWidth = 0;
    float lastHeight = 0;
    /**
     * Horizontal length of one wave curve. computeWaveLayout sets it to viewWidth / 2.5 − 10, for
     * example 290 for a 750 px wide view.
     */
    float waveLength = 0;
    private float waveAmplitude = 0;
    private String mode = "circle";
    // 前景Points
    private List<Point> frontPoints = new ArrayList<Point>();
    // 背景Points
    private List<Point> backPoints = new ArrayList<Point>();
    /**
     * Makes computeWaveLayout build the initial points and speeds only on its first call; nothing
     * in this class sets it back to true.
     */
    private boolean needsRebuild = true;
    /**
     * Guards the one-time start of the wave animator on the first focus change.
     */
    private boolean waveStarted = false;
    private boolean needsRedraw = false;
    /**
     * While true, onMeasure skips its own square sizing; it is cleared when the window loses
     * focus.
     */
    boolean measured = false;
    /**
     * Set by WaveLayoutListener after a focused layout; until then, setProgress stores the value
     * without animating.
     */
    boolean progressActive = false;
    boolean windowFocused = false;

    /**
     * Y coordinate of the water line. viewHeight means empty, and smaller values mean fuller,
     * because canvas y grows downward.
     */
    float baseY = 0;
    /**
     * Water line captured by computeWaveOffset before a level animation; WaveOffsetUpdateListener
     * subtracts the animated offset from it.
     */
    float previousBaseY = 0;
    /**
     * Full fill height, normally viewHeight.
     */
    float targetHeight = 0;
    /**
     * Empty-space height at the last computed level, targetHeight × (1 − progressFraction); the
     * next level change is measured from it.
     */
    float fractionOffset = 0;
    /**
     * Scroll offsets in pixels, advanced each frame by WaveAnimatorUpdateListener and wrapped to 0
     * at two wavelengths.
     */
    float frontOffset = 0;
    float backOffset = 0;
    // 背景波纹振幅装饰系数
    private float backAmplitudeScale = 1.5f;
    // 速度常量
    private int speedModeSlow = 1, speedModeNormal = 2, speedModeFast = 3;
    // 当前速度
    float currentSpeed = speedNormal;
    // 当前速度模式
    private int speedMode = speedModeNormal;
    //当前进度数
    long progress = 0;
    private long pendingProgress = 0;
    //目标进度数
    long max = 0;
    /**
     * setProgress stores the unfilled share, (max − progress) / max, here; for example, max 100
     * and progress 25 give 0.75.
     */
    float progressFraction = 0;
    // 扇形旋转角度
    private float sweepAngleTarget = 0;
    float sweepAngle = 0;
    // 渐变颜色数组
    private int[] gradientColors = new int[]{
            Color.rgb(0xa7, 0xcb, 0xf3),
            Color.rgb(0x91, 0xc0, 0xf7),
            Color.rgb(0x5c, 0xb1, 0xfa),
            Color.rgb(0x2af, 0xa0, 0xfc),
    };

    public interface ProgressListener {
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);

    }

    public WaveView(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * Reads the XML attributes when they are present, then sets a default 300dp square size,
     * creates the paths and paints, and registers the layout listener that finishes level setup.
     */
    private void initView(Context context, AttributeSet attrs) {
        if (null != attrs) {
            // 获取属性
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.WaveView);
            int bgColor = attributes.getColor(R.styleable.WaveView_bgColor, this.bgColor);
            int waveColor = attributes.getColor(R.styleable.WaveView_waveColor, this.waveColor);
            // max and progress are read as ints and widened; the current field values serve as the
            // fallbacks.
            int progressMax = attributes.getInt(R.styleable.WaveView_max, (int) this.max);
            int progressNum = attributes.getInteger(R.styleable.WaveView_progress, (int) this.progress);
            // 背景资源
            int backgroundResId = attributes.getResourceId(R.styleable.WaveView_waveBackground, R.drawable.bg_wave);
            this.bgColor = bgColor;
            this.waveColor = waveColor;
            this.max = progressMax;
            this.progress = progressNum;
            this.backgroundResId = backgroundResId;
            // 回收
            attributes.recycle();
        }
        this.viewWidth = DensityUtils.dpToPx(context, 300);
        this.viewHeight = DensityUtils.dpToPx(context, 300);
        frontPath = new Path();
        backPath = new Path();
        frontPath.setFillType(Path.FillType.EVEN_ODD);
        this.context = context;
        fillPaint = new Paint();
        fillPaint.setColor(bgColor);
        fillPaint.setStrokeWidth(1);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        wavePaint = new Paint();
        wavePaint.setStrokeWidth(1);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setAntiAlias(true);
        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new WaveLayoutListener(this));
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square: the larger side wins, so exact specs of 600×400 give 600×600.
        if (!measured) {
            measureWidth(widthMeasureSpec);
            measureHeight(heightMeasureSpec);
            if (viewHeight > viewWidth) {
                viewWidth = viewHeight;
            } else {
                viewHeight = viewWidth;
            }
            setMeasuredDimension((int) viewWidth, (int) viewHeight);
        }
        // Called on every measure, but it only does work the first time, guarded by needsRebuild.
        computeWaveLayout();
    }

    private void computeWaveLayout() {
        // 重置波纹
        if (needsRebuild) {
            needsRebuild = false;
            frontPoints.clear();
            backPoints.clear();
            waveLength = (float) (viewWidth / 2.5) - 10f;
            // The divisor comes from the speed preset, 30, 50 or 70, so faster speeds give taller
            // waves.
            waveAmplitude = viewHeight / getWaveHeight() - 10f;
            baseY = viewHeight;
            // waveCount × 4 + 1 points, one waveLength apart, make a row several times the view
            // width that can scroll without a gap. For example, width 750 and waveLength 290 give
            // waveCount 3 and 13 points.
            int waveCount = Math.round(viewWidth / waveLength);
            int left = 0;
            for (int i = 0; i < waveCount * 4 + 1; i++) {
                Point point = new Point();
                point.y = (int) baseY;
                if (i == 0) {
                    point.x = left;
                } else {
                    left = (int) (left + waveLength);
                    point.x = left;
                }
                frontPoints.add(point);
            }
            // The back row starts at the right edge and steps leftward, mirroring the front row.
            left = (int) (viewWidth);
            for (int i = 0; i < waveCount * 4 + 1; i++) {
                Point point = new Point();
                point.y = (int) baseY;
                if (i == 0) {
                    point.x = left;
                } else {
                    left = (int) (left - waveLength);
                    point.x = left;
                }
                backPoints.add(point);
            }
            // Speeds scale with width in dp: 300dp gives normal 15, slow 7.5 and fast 30 pixels
            // per frame. The fields are static, so every WaveView instance shares the values last
            // computed.
            speedNormal = (DensityUtils.pxToDp(context, viewWidth)) / 20;
            speedSlow = speedNormal / 2;
            speedFast = speedNormal * 2;
            speedNormal = speedNormal == 0 ? 1 : speedNormal;
            speedSlow = speedSlow == 0 ? 0.5f : speedSlow;
            speedFast = speedFast == 0 ? 2 : speedFast;
            // Keeps the selected preset now that the preset values have changed.
            if (speedMode == speedModeSlow) {
                currentSpeed = speedSlow;
            } else if (speedMode == speedModeFast) {
                currentSpeed = speedFast;
            } else {
                currentSpeed = speedNormal;
            }
        }
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
        needsRedraw = false;
    }

    /**
     * Compares currentSpeed with the three preset speeds; a speed that matches none of them gets
     * 50.
     */
    private int getWaveHeight() {
        int height;
        if (currentSpeed == speedFast) {
            height = 30;
        } else if (currentSpeed == speedSlow) {
            height = 70;
        } else {
            height = 50;
        }
        return height;
    }

    /**
     * Accepts only one of the three preset values and ignores anything else. Each accepted call
     * restarts both wave offsets at 0.
     */
    public void setSpeed(float speed) {
        if (speed != speedFast && speed != speedNormal && speed != speedSlow) {
            return;
        }

        if (speed == speedFast) {
            speedMode = speedModeFast;
        } else if (speed == speedSlow) {
            speedMode = speedModeSlow;
        } else {
            speedMode = speedModeNormal;
        }
        currentSpeed = speed;
        frontOffset = 0;
        backOffset = 0;
    }

    public void setMode(String mode) {

        this.mode = mode;
    }

    public void setMax(long max) {
        this.max = max;
        needsRedraw = false;
    }

    public void setCurentMax(long currentMax) {
        this.currentMax = currentMax;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setbgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * onDraw reads this on every frame, so the new color applies from the next frame.
     */
    public void setWaveColor(int waveColor) {
        this.waveColor = waveColor;
    }

    public void setProgress(long progress) {
        needsRedraw = false;
        // A value above max is clamped to max only while the current progress is still below max;
        // otherwise the call is ignored. With max 100 and progress 80, setProgress(120) becomes
        // 100, and a second setProgress(120) does nothing.
        if (progress > max) {
            if (this.progress < max) {
                progress = max;
            } else {
                return;
            }
        }

        // Starts the repeating wave animation on first use.
        if (waveAnimator == null) {
            startWaveAnimator();
        }

        // Ending a running level animation jumps it to its end level and runs its end listener, so
        // computeWaveOffset starts from a settled water line.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.end();
        }

        this.progress = progress;

        // Zero progress puts the water line back at the bottom and clears fractionOffset.
        if (progress == 0) {
            resetWave();
        }

        // Only after WaveLayoutListener has marked the view ready; before that, the value is just
        // stored.
        if (progressActive) {
            long progressDiff = max - progress;
            if (max < progress) {
                return;
            }
            progressFraction = (float) progressDiff / max;

            animateToProgress();
        }
    }

    public long getProgress() {
        return progress;
    }

    public long getMax() {
        return max;
    }

    /**
     * Rebuilds both rows on every animation frame. The front row starts at −frontOffset so it
     * slides left as the offset grows. The back row is rebuilt unshifted, and backOffset is added
     * later in onDraw; every point takes the current baseY.
     */
    final void updateWavePoints() {
        frontPoints.clear();
        backPoints.clear();
        waveAmplitude = viewHeight / getWaveHeight();
        int waveCount = Math.round(viewWidth / waveLength);
        int left = (int) (-frontOffset);
        for (int i = 0; i < waveCount * 4 + 1; i++) {
            Point point = new Point();
            point.y = (int) baseY;
            if (i == 0) {
                point.x = left;
            } else {
                left = (int) (left + waveLength);
                point.x = left;
            }
            frontPoints.add(point);
        }
        left = (int) (viewWidth);
        for (int i = 0; i < waveCount * 4 + 1; i++) {
            Point point = new Point();
            point.y = (int) baseY;
            if (i == 0) {
                point.x = left;
            } else {
                left = (int) (left - waveLength);
                point.x = left;
            }
            backPoints.add(point);
        }
    }

    public void resetWave() {
        needsRedraw = false;
        this.baseY = viewHeight;
        this.fractionOffset = 0;
    }

    /**
     * Returns how far the water line must rise from its current level and records the new level.
     * Example: with targetHeight 600, progressFraction 0.75 and a previous fractionOffset of 0,
     * the result is 150 and fractionOffset becomes 150. A later fraction of 0.5 gives 300 − 150 =
     * 150 more.
     */
    final int computeWaveOffset() {
        if (this.targetHeight == 0 && this.windowFocused) {
            this.targetHeight = viewHeight;
        }
        // Saved so that WaveOffsetUpdateListener animates relative to the level at the start.
        this.previousBaseY = baseY;
        int offsetY = (int) ((this.targetHeight - this.targetHeight * this.progressFraction)
                - this.fractionOffset);
        this.fractionOffset = (this.targetHeight - this.targetHeight * this.progressFraction);
        return offsetY;
    }

    private void animateToProgress() {
        startProgressAnimator();
    }


    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // Only an EXACTLY spec replaces the width; otherwise the 300dp default stays.
        if (specMode == MeasureSpec.EXACTLY) {// 相当于我们设置为match_parent或者为一个具体的数值
            viewWidth = specSize;
        }

        return (int) viewWidth;
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {// 相当于我们设置为match_parent或者为一个具体的数值
            viewHeight = specSize;
        }

        // Without focus it precomputes the level. With focus it puts the water line, the previous
        // line and targetHeight at the bottom, the empty level.
        if (!windowFocused) {
            computeWaveOffset();
        } else {
            baseY = viewHeight;
            previousBaseY = baseY;
            targetHeight = baseY;
        }
        return (int) viewHeight;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        frontPath.reset();
        backPath.reset();
        float progressHeight = baseY;
        float center = viewWidth / 2;
        // An offscreen layer makes the SRC_ATOP waves paint only over pixels the background
        // drawable has already drawn, so the water takes that drawable's shape.
        canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.MATRIX_SAVE_FLAG
                | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        drawBackground(context.getResources().getDrawable(backgroundResId), canvas);
        wavePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        if (!needsRedraw) {
            wavePaint.setColor(waveColor);
            float left = 0;
            // Each front point starts a curve one waveLength long. The bulges alternate: index 1,
            // 3 and so on curve upward, and even indices curve downward, each by the amplitude
            // plus 25 px.
            for (int i = 0; i < frontPoints.size(); i++) {
                int index = i + 1;
                if (frontPoints.size() > i) {
                    Point startPoint = frontPoints.get(i);
                    left = startPoint.x;
                    frontPath.moveTo(left, progressHeight);
                    if (index % 2 == 0 && index >= 2) {
                        frontPath.quadTo(left + waveLength / 2, progressHeight + waveAmplitude + 25,
                                left + waveLength, progressHeight);
                    } else {
                        frontPath.quadTo(left + waveLength / 2, progressHeight - waveAmplitude - 25,
                                left + waveLength, progressHeight);
                    }
                }
                wavePaint.setShader(new LinearGradient(waveLength / 2, waveAmplitude, waveLength / 2, targetHeight, Color.parseColor("#4d98ea"), Color.rgb(0x1e, 0x80, 0xe7), Shader.TileMode.CLAMP));
                wavePaint.setAlpha(100);
            }

            // The front row is filled down to the bottom and drawn only if its last point reached
            // the right edge; left holds that last x.
            if (left >= viewWidth) {
                frontPath.lineTo(viewWidth, viewHeight);
                frontPath.lineTo(0, viewHeight);
                frontPath.lineTo(0, progressHeight);
                frontPath.close();
                canvas.drawPath(frontPath, wavePaint);
            }
            // 背景波浪
            for (int i = 0; i < backPoints.size(); i++) {
                int index = (i + 1);
                if (backPoints.size() > i) {
                    Point startPoint = backPoints.get(i);
                    // The back row is shifted right by backOffset, its curves run leftward, and
                    // its amplitude is multiplied by backAmplitudeScale.
                    left = backOffset + startPoint.x;
                    backPath.moveTo(left, progressHeight);
                    if (index % 2 == 0 && index >= 2) {
                        backPath.quadTo(left - waveLength / 2,
                                progressHeight + waveAmplitude * backAmplitudeScale + 25,
                                left - waveLength, progressHeight);
                    } else {
                        backPath.quadTo(left - waveLength / 2,
                                progressHeight - waveAmplitude * backAmplitudeScale - 25,
                                left - waveLength, progressHeight);
                    }
                }

            }

            // The back row is closed and drawn only if its last point lies at least one view width
            // left of the origin.
            if (left <= -viewWidth) {
                backPath.lineTo(0, viewHeight);
                backPath.lineTo(viewWidth, viewHeight);
                backPath.lineTo(viewWidth, progressHeight);
                backPath.close();
                canvas.drawPath(backPath, wavePaint);
            }
            wavePaint.setXfermode(null);


            // Popping the layer composites the waves onto the canvas; the ring below is drawn
            // outside that layer.
            canvas.restore();

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE); //绘制空心圆
            paint.setStrokeWidth(10); //设置圆环的宽度
            // Rotating 270 degrees about the centre makes the arc start at the top instead of at
            // the right.
            canvas.rotate(270, viewWidth / 2, viewWidth / 2);
            // 设置渐变
            int[] ringColors = new int[]{
                    Color.parseColor("#b1d1ff"),
                    Color.parseColor("#5fa6fb"),
            };
            sweepGradient = new SweepGradient(viewWidth / 2, viewHeight / 2, ringColors, null);
            paint.setShader(sweepGradient);
            paint.setStrokeCap(Paint.Cap.ROUND);
            RectF rect = new RectF(5, 5, viewWidth - 5, viewHeight - 5);

            // No ring is drawn until an ImageView has been set and progress has produced a nonzero
            // sweep.
            if (imageView == null || sweepAngle == 0) return;
            canvas.drawArc(rect, 1, sweepAngle, false, paint);

            if (needsRedraw) {
                stopAfterAnimation();
            }
        }

    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        this.windowFocused = hasWindowFocus;
        if (!needsRedraw) {
            if (!waveStarted) {
                waveStarted = true;
                if (waveAnimator == null) startWaveAnimator();
            }
            if (!hasWindowFocus) {
                if (waveAnimator != null) {
                    waveAnimator.cancel();
                }
                if (progressAnimator != null) {
                    progressAnimator.end();
                }
                // Cleared so that the next measure computes the square size again.
                measured = false;

            } else {
                if (waveAnimator != null && !waveAnimator.isRunning()) {
                    startWaveAnimator();
                }
                if (progressAnimator != null && !progressAnimator.isRunning()) {
                    // Calling setProgress with the same value rebuilds and restarts the level
                    // animation.
                    setProgress(progress);
                }
            }
        } else if (windowFocused) {
            stopAfterAnimation();
        }
    }

    /**
     * A 100 ms animator repeated forever serves as a frame clock; each of its updates advances the
     * waves through WaveAnimatorUpdateListener.
     */
    private void startWaveAnimator() {
        this.waveAnimator = ObjectAnimator.ofFloat(this, "wave", 0, 100).setDuration(100);
        this.waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.waveAnimator.addUpdateListener(new WaveAnimatorUpdateListener(this));
        this.waveAnimator.start();
    }

    //波纹变化
    private void startProgressAnimator() {
        // Does nothing without focus. Otherwise it animates from 0 to the rise returned by
        // computeWaveOffset over 500 ms, and skips a negative rise or a water line at or above the
        // top.
        if (!windowFocused) {
            return;
        }
        measured = true;
        float targetY = computeWaveOffset();
        if (baseY <= 0 || targetY < 0) {
            return;
        }
        progressAnimator = ValueAnimator.ofFloat(0, targetY).setDuration(500);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addListener(new WaveAnimatorEndListener(this));
        progressAnimator.addUpdateListener(new WaveOffsetUpdateListener(this));
        progressAnimator.start();
    }

    /**
     * If a level animation exists, stopping waits for it to end through WaveStopListener;
     * otherwise the wave animation stops at once.
     */
    private void stopAfterAnimation() {
        if (this.progressAnimator != null) {
            this.progressAnimator.addListener(new WaveStopListener(this));
        } else {
            stopWaveAnimator();
        }
    }

    /**
     * Ends and drops a running wave animator; if none is running, it only requests a redraw.
     */
    final void stopWaveAnimator() {
        if (this.waveAnimator != null && this.waveAnimator.isRunning()) {
            this.waveAnimator.end();
            this.waveAnimator = null;
        } else {
            invalidate();
        }
    }

    //布局填充
    private void drawBackground(Drawable drawable, Canvas canvas) {
        int w = (int) viewWidth;
        int h = (int) viewHeight;
        Bitmap bitmap = Bitmap.createBitmap(w - 50, h - 50, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ALPHA_8 : Bitmap.Config.ALPHA_8);

        canvas.drawBitmap(bitmap, 50, 50, fillPaint);
        drawable.setBounds(50, 50, w - 50, h - 50);
        drawable.draw(canvas);
    }
}
