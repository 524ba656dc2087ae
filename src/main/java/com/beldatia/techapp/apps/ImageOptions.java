/*
 * Builds four display configurations for the image loader once, when the class is first loaded,
 * and shares them as static fields, so every view that uses one gets the same placeholders,
 * caching and 500 ms fade-in.
 */
package com.beldatia.techapp.apps;

import android.graphics.Bitmap;

import com.beldatia.techapp.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * 图片加载参数配置
 *
 */
public class ImageOptions {
	/**
	 * One drawable covers loading, an empty URI and failure, so a missing or broken logo looks the
	 * same as one still loading.
	 */
	public static DisplayImageOptions defaultLogoOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.logo_default)
            .showImageForEmptyUri(R.drawable.logo_default)
            .showImageOnFail(R.drawable.logo_default)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .displayer(new FadeInBitmapDisplayer(500))
            .build();

	public static DisplayImageOptions myInvestmentOptions = new DisplayImageOptions.Builder()
	.showImageOnLoading(R.drawable.iv_myinvestment)
	.showImageForEmptyUri(R.drawable.iv_myinvestment)
	.showImageOnFail(R.drawable.iv_myinvestment)
	.cacheInMemory(true)
	.cacheOnDisk(true)
	.considerExifParams(true)
	.displayer(new FadeInBitmapDisplayer(500))
	.build();
	
	/**
	 * Sets no placeholder images, so only caching, EXIF rotation and the fade-in apply.
	 */
	public static DisplayImageOptions plainOptions = new DisplayImageOptions.Builder()
    .cacheInMemory(true)
    .cacheOnDisk(true)
    .considerExifParams(true)
    .displayer(new FadeInBitmapDisplayer(500))
    .build();
	
	/**
	 * Clears the view before each load, and with no memory cache enabled here, repeat displays
	 * decode again from the disk cache; RGB_565 uses 2 bytes per pixel, so a 1000×1000 bitmap
	 * needs about 2 MB instead of 4 MB in ARGB_8888.
	 */
	public static DisplayImageOptions launcherOptions = new DisplayImageOptions.Builder()
	 .showImageForEmptyUri(R.drawable.ic_launcher)
     .showImageOnFail(R.drawable.ic_launcher)
     .resetViewBeforeLoading(true)
     .cacheOnDisk(true)
     .imageScaleType(ImageScaleType.EXACTLY)
     .bitmapConfig(Bitmap.Config.RGB_565)
     .considerExifParams(true)
     .displayer(new FadeInBitmapDisplayer(500))
     .build();
}
