/*
 * Checks MainActivity's three tabs and its back-key exit. Each test signs in through Harness,
 * builds the activity, finds a tab page by its pager fragment tag and polls until asynchronous
 * loads fill it. It then asserts texts, adapter counts and the extras of the activities it starts.
 * The server is started once per class, and the LoginChecker singleton is stopped after every test
 * so its checks do not carry into the next one.
 */
package com.beldatia.techapp.activity;

import static com.beldatia.techapp.support.Harness.text;
import static com.beldatia.techapp.support.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.support.Harness;
import com.beldatia.techapp.util.LoginChecker;
import com.beldatia.techapp.util.PrefsHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    @BeforeClass
    public static void startServer() {
        Harness.startServer();
    }

    @After
    public void stopLoginChecks() {
        LoginChecker.getInstance().stop();
    }

    private static MainActivity openMain() {
        // Signs in before building the activity because the tabs' requests use the stored session;
        // one test replaces the stored access token afterwards to make them fail.
        Harness.signIn("13800138000", "demo123");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static View tab(MainActivity main, int position) {
        // Fragment tags follow android:switcher:<container id>:<position>; the tests use 0 for the
        // product tab, 1 for my investment and 2 for trends.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.layout_content + ":" + position).getView();
    }

    @Test
    public void startShowsTheProductTabWithTheDefaultProduct() {
        MainActivity main = openMain();
        final View product = tab(main, 0);
        waitUntil(() -> text(product.findViewById(R.id.tv1)).length() > 0);

        assertEquals(View.VISIBLE, product.getVisibility());
        // productIcon is enabled while the product tab shows and disabled once another tab is
        // chosen.
        assertTrue(main.productIcon.isEnabled());
        assertEquals("稳健成长一号", text(product.findViewById(R.id.tv1)));
        assertEquals("募集中", text(product.findViewById(R.id.tv2)));
        assertEquals("68", text(product.findViewById(R.id.tv_percent)));

        product.findViewById(R.id.tv3).performClick();
        // tv3 starts ProductPresentationActivity with the shown product's id as the productId
        // extra.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductPresentationActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("productId"));
    }

    @Test
    public void trendsTabShowsTheLatestMonthThenAPickedOne() {
        MainActivity main = openMain();
        main.findViewById(R.id.rb_trends).performClick();
        final View trends = tab(main, 2);
        final ListView industries = trends.findViewById(R.id.lv);
        waitUntil(() -> industries.getAdapter() != null);
        assertEquals(View.VISIBLE, trends.getVisibility());
        assertFalse(main.productIcon.isEnabled());
        // The trends tab opens on the latest month; the month popup lists months newest first, so
        // position 1 below is the month before.
        assertEquals("2024年6月", text(trends.findViewById(R.id.tv_months)));
        assertEquals("151.00", text(trends.findViewById(R.id.tv_total_money)));
        assertEquals("7", text(trends.findViewById(R.id.tv_total_event)));
        assertEquals(3, industries.getAdapter().getCount());

        trends.findViewById(R.id.tv_months).performClick();
        // The month popup is not held on a field, so it is taken as the application's latest popup
        // window.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) ((FrameLayout) popup).getChildAt(0)).performItemClick(null, 1, 1);
        assertEquals("2024年5月", text(trends.findViewById(R.id.tv_months)));
        assertEquals("185.00", text(trends.findViewById(R.id.tv_total_money)));
        assertEquals("4", text(trends.findViewById(R.id.tv_total_event)));
        assertEquals(3, industries.getAdapter().getCount());

        industries.performItemClick(null, 2, 2);
        // Row 2 of the industry list opens the industry screen with industryId 4.
        assertEquals("4", shadowOf(main).getNextStartedActivity().getStringExtra("industryId"));
    }

    @Test
    public void myInvestmentTabShowsTheCustomerAndThePickedProduct() {
        MainActivity main = openMain();
        main.findViewById(R.id.rb_myinvestment).performClick();
        final View mine = tab(main, 1);
        waitUntil(() -> text(mine.findViewById(R.id.tv5)).equals("500.00") && text(mine.findViewById(R.id.tv_name)).length() > 0);
        assertEquals("zhangwei", text(mine.findViewById(R.id.tv_name)));
        assertEquals("成长一号", text(mine.findViewById(R.id.tv_quarter)));
        assertEquals("母基金投资进度65%", text(mine.findViewById(R.id.tv1)));
        // tv3 here is a ProgressBar; its progress equals the percentage in tv1's label.
        assertEquals(65, ((ProgressBar) mine.findViewById(R.id.tv3)).getProgress());
        assertEquals("12.35%", text(mine.findViewById(R.id.tv6)));
        assertEquals(2, ((ListView) mine.findViewById(R.id.lv_1)).getAdapter().getCount());
        // Builds row 1 straight from the adapter, without laying out the list, to read its money
        // label.
        View fundRow = ((ListView) mine.findViewById(R.id.lv_1)).getAdapter().getView(1, null, null);
        assertEquals("投资金额  200万", text(fundRow.findViewById(R.id.tv_money)));
        assertEquals(3, ((ListView) mine.findViewById(R.id.lv_2)).getAdapter().getCount());
        // ll_seeinfo gets its own wait, as the earlier wait does not cover it.
        waitUntil(() -> mine.findViewById(R.id.ll_seeinfo).getVisibility() == View.VISIBLE);

        ((ListView) mine.findViewById(R.id.lv_1)).performItemClick(null, 1, 1);
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("gpId"));
        ((ListView) mine.findViewById(R.id.lv_2)).performItemClick(null, 0, 0);
        assertEquals("101", shadowOf(main).getNextStartedActivity().getStringExtra("projectId"));

        mine.findViewById(R.id.ll_quarter).performClick();
        // Picking the second product in the alert dialog reloads the tab; the amount 1200.00 marks
        // that its figures have arrived, after which rate and project count are checked.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(1);
        waitUntil(() -> text(mine.findViewById(R.id.tv5)).equals("1200.00"));
        assertEquals("创新二号", text(mine.findViewById(R.id.tv_quarter)));
        assertEquals("6.80%", text(mine.findViewById(R.id.tv6)));
        assertEquals(1, ((ListView) mine.findViewById(R.id.lv_2)).getAdapter().getCount());
    }

    @Test
    public void signedOutMyInvestmentTabShowsTheNetworkErrorToast() {
        MainActivity main = openMain();
        // An invalid stored access token makes the investment tab's request fail, which must end
        // in the network_error_pls_try_latter toast.
        PrefsHelper.putConfigString(main, ApiKeys.accessTokenKey, "expired");
        main.findViewById(R.id.rb_myinvestment).performClick();
        String error = RuntimeEnvironment.getApplication().getString(R.string.network_error_pls_try_latter);
        waitUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity main = openMain();
        // Keys other than back are not consumed, so onKeyDown returns false.
        assertFalse(main.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_UP,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP)));
        // The first back press only toasts a warning and keeps the activity; the second finishes
        // it. A null event is accepted for back.
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(main.isFinishing());
    }
}
