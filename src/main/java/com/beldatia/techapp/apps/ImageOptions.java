package com.beldatia.techapp.apps;

import android.graphics.Bitmap;

import com.a.a.b.a.d;
import com.a.a.b.c_2;
import com.beldatia.techapp.R;

/**
 * 图片加载参数配置
 *
 */
public class ImageOptions {
	/**
	 * Uses logo_default for all three placeholder slots, so a missing or failed logo still shows
	 * something.
	 */
	public static c_2 defaultLogoOptions = new c_2.a_2()
            .a(R.drawable.logo_default)
            .b(R.drawable.logo_default)
            .c(R.drawable.logo_default)
            .b(true)
            .c(true)
            .d(true)
            .a(new com.a.a.b.c.b(500))
            .a();

	/**
	 * Same settings as defaultLogoOptions, but with the investment drawable as the placeholder.
	 */
	public static c_2 myInvestmentOptions = new c_2.a_2()
	.a(R.drawable.iv_myinvestment)
	.b(R.drawable.iv_myinvestment)
	.c(R.drawable.iv_myinvestment)
	.b(true)
	.c(true)
	.d(true)
	.a(new com.a.a.b.c.b(500))
	.a();
	
	/**
	 * No placeholder drawables, so the view keeps its current content until the image arrives.
	 */
	public static c_2 plainOptions = new c_2.a_2()
    .b(true)
    .c(true)
    .d(true)
    .a(new com.a.a.b.c.b(500))
    .a();
	
	/**
	 * Decodes as RGB_565, which drops the alpha channel and halves memory per pixel compared with
	 * ARGB_8888.
	 */
	public static c_2 launcherOptions = new c_2.a_2()
	 .b(R.drawable.ic_launcher)
     .c(R.drawable.ic_launcher)
     .a(true)
     .c(true)
     .a(d.EXACTLY)
     .a(Bitmap.Config.RGB_565)
     .d(true)
     .a(new com.a.a.b.c.b(500))
     .a();
}
