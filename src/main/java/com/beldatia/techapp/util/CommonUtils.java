/*
 * Static helpers used across the app: posting to the main thread, checking phone and ID numbers,
 * fixing a ListView's height to its full content, reading the screen width, building a PDF viewer
 * chooser and formatting numbers. The two height helpers share one formula, the rows' summed
 * heights plus one divider between each pair, and differ only in how they measure rows.
 */
package com.beldatia.techapp.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.beldatia.techapp.apps.QiandaoApplication;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 公共工具类
 * 作用: 提供各种常用的辅助方法
 */
public class CommonUtils {

    // 主线程执行
    public static void runOnUiThread(Runnable runnable) {
        // The runnable is always queued, even when called from the main thread, so it runs later
        // and never right away.
        QiandaoApplication.getMainHandler().post(runnable);
    }

    // 验证手机号
    public static boolean isPhoneNumber(String phone) {
        // Matches exactly 11 digits, the first being 1, and an empty or null value gives false.
        return TextUtils.isEmpty(phone) ? false : phone.matches("[1][0123456789]\\d{9}");
    }

    // 验证身份证
    public static boolean isIdCard(String idCard) {
        // Accepts 15 or 18 characters, all digits except that the last may be x or X.
        return TextUtils.isEmpty(idCard) ? false : idCard.matches("^(\\d{14}|\\d{17})(\\d|[xX])$");
    }

    // 设置ListView高度
    public static void fitListViewHeight(ListView listView) {
        if (listView == null) {
            return;
        }
        // The adapter must be a BaseAdapter, or this cast throws.
        BaseAdapter listAdapter = (BaseAdapter) listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                View listItem = listAdapter.getView(i, null, listView);
                // Zero specs are UNSPECIFIED in both directions, so each row takes its natural
                // size.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            // For example, three rows of 100px with a 2px divider give 300 plus 2 times 2, so 304.
            layoutParams.height = (listAdapter.getCount() - 1) * listView.getDividerHeight() + totalHeight;
            listView.setLayoutParams(layoutParams);
        }
    }

    // 设置ListView高度（另一种方式）
    public static void measureListViewHeight(ListView listView, Context context) {
        ListAdapter adapter = listView.getAdapter();
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (adapter != null) {
            int totalHeight = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                View listItem = adapter.getView(i, null, listView);
                // Rows are measured at full screen width rather than the list's own width.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(getScreenWidth(context), View.MeasureSpec.EXACTLY);
                // The size part of an UNSPECIFIED spec is ignored.
                listItem.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(widthSpec, View.MeasureSpec.UNSPECIFIED));
                totalHeight += listItem.getMeasuredHeight();
            }
            params.height = (adapter.getCount() - 1) * listView.getDividerHeight() + totalHeight;
            listView.setLayoutParams(params);
        }
    }

    // 获取屏幕宽度
    public static int getScreenWidth(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    // 创建打开PDF的Intent
    public static Intent createPdfOpenIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // A new task, so a non-activity context can start this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        // The chooser wraps the view intent, so the user picks an app each time.
        return Intent.createChooser(intent, "Open File");
    }

    // 格式化小数
    public static String formatDecimal(double value) {
        // Always two decimals without grouping, for example 1234.5 gives "1234.50" and 0.125 gives
        // "0.12" under DecimalFormat's default half-even rounding.
        return new DecimalFormat("#0.00").format(value);
    }
}
