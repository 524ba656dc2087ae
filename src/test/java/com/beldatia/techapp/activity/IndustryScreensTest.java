/*
 * Drives the industry detail screen and the pages it leads to. Each test opens LocalLifeActivity
 * with an industry id extra and polls with waitUntil until the asynchronous loads fill views or
 * adapters. It then checks texts, chart values, dialogs, toasts and the intents started. Harness
 * supplies the polling, the list pulls, the following of a started activity and the formatting of
 * chart values. Some steps call the screens' callbacks directly with crafted JSON or exceptions to
 * reach error and sparse-data branches.
 */
package com.beldatia.techapp.activity;

import static com.beldatia.techapp.support.Harness.follow;
import static com.beldatia.techapp.support.Harness.pull;
import static com.beldatia.techapp.support.Harness.waitUntil;
import static com.beldatia.techapp.support.Harness.ys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.support.Harness;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineDataSet;

import java.net.SocketTimeoutException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndustryScreensTest {

    /**
     * Runs once before any test in the class, since every test waits on replies to the requests
     * its screens send.
     */
    @BeforeClass
    public static void startServer() {
        Harness.startServer();
    }

    /**
     * Runs the activity through setup, so create, start and resume have happened when it returns;
     * loaded data arrives later, which is why callers poll before asserting.
     */
    private static LocalLifeActivity openIndustry(String industryId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalLifeActivity.class)
                .putExtra(ApiKeys.industryIdKey, industryId);
        return Robolectric.buildActivity(LocalLifeActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return Harness.text(activity.findViewById(id));
    }

    @Test
    public void quarterHeaderAndChartThenAnotherQuarter() {
        final LocalLifeActivity activity = openIndustry("1");
        // Treats a non-empty quarter label as the sign that the first load has finished and the
        // header and chart are filled.
        waitUntil(() -> text(activity, R.id.tv_quarter).length() > 0);

        assertEquals("人工智能", text(activity, R.id.tv_name));
        assertEquals("2024年第2季度", text(activity, R.id.tv_quarter));
        assertEquals("150.30", text(activity, R.id.tv1));
        assertEquals("7", text(activity, R.id.tv2));
        assertEquals("4月", text(activity, R.id.tv_month1));
        assertEquals("6月", text(activity, R.id.tv_month3));
        CombinedData chart = activity.combinedChart.getCombinedData();
        // ys joins a data set's y values with spaces in entry order, so three monthly points read
        // as three numbers.
        assertEquals("1.0 1.0 1.0", ys(((BarDataSet) chart.barData.getDataSetByIndex(0)).values));
        assertEquals("300.0 5000.0 2000.0", ys(((LineDataSet) chart.lineData.getDataSetByIndex(0)).values));

        // The tips icon opens a dialog, found as the latest one shown; tapping its iv view must
        // dismiss it.
        activity.findViewById(R.id.iv_chart_tips).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(Harness.text(tips.findViewById(R.id.tv)).startsWith("官方披露"));
        tips.findViewById(R.id.iv).performClick();
        assertFalse(tips.isShowing());

        activity.findViewById(R.id.ll_quarter).performClick();
        // Tapping the quarter row builds quarterPopup, whose content is a FrameLayout holding the
        // quarter list; position 1 is the second quarter.
        ListView quarters = (ListView) ((FrameLayout) activity.quarterPopup.getContentView()).getChildAt(0);
        quarters.performItemClick(null, 1, 1);

        // No waitUntil precedes these checks, so picking a quarter must redraw the header, month
        // labels and line values synchronously.
        assertEquals("2024年第1季度", text(activity, R.id.tv_quarter));
        assertEquals("17.00", text(activity, R.id.tv1));
        assertEquals("4", text(activity, R.id.tv2));
        assertEquals("1月", text(activity, R.id.tv_month1));
        assertEquals("1000.0 3000.0 3000.0", ys(((LineDataSet) activity.combinedChart.getCombinedData().lineData.getDataSetByIndex(0)).values));
    }

    @Test
    public void turnedScreenLoadsTheSameIndustryPages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalLifeActivity.class).putExtra(ApiKeys.industryIdKey, "1");
        // recreate() destroys and rebuilds the activity as a screen turn would; both lists must
        // still load on the rebuilt instance.
        LocalLifeActivity turned = Robolectric.buildActivity(LocalLifeActivity.class, intent).setup().recreate().get();
        final ListView events = turned.findViewById(R.id.lv);
        // Pager fragments carry the tag android:switcher:<pager id>:<position>, so position 1 is
        // the news page.
        final ListView news = turned.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":1").getView().findViewById(R.id.lv);
        waitUntil(() -> events.getAdapter() != null && news.getAdapter() != null);
        assertEquals(5, events.getAdapter().getCount());
        assertEquals(5, news.getAdapter().getCount());
    }

    @Test
    public void fiveEventsThenAllEventsPagedToNoMore() {
        LocalLifeActivity industry = openIndustry("1");
        final ListView events = industry.findViewById(R.id.lv);
        waitUntil(() -> events.getAdapter() != null);
        // The industry screen previews five events; ll_more opens the full, paged list.
        assertEquals(5, events.getAdapter().getCount());

        industry.findViewById(R.id.ll_more).performClick();
        final AllFinancingEventActivity all = follow(industry, AllFinancingEventActivity.class);
        waitUntil(() -> all.financingEvents.size() == 10);

        // pull with false loads the next page: ten rows become twelve, and the following pull
        // finds none, toasts no_more and keeps twelve.
        pull(all.listView, false);
        waitUntil(() -> all.financingEvents.size() == 12 && !all.listView.isRefreshing());
        assertEquals(12, all.adapter.getCount());
        // Index 10 is the first row of the second page.
        assertEquals("险峰长青", all.financingEvents.get(10).investor);

        pull(all.listView, false);
        waitUntil(() -> !all.listView.isRefreshing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_more), ShadowToast.getTextOfLatestToast());
        assertEquals(12, all.financingEvents.size());

        // pull with true refreshes from the top, replacing the twelve rows with the first ten
        // again.
        pull(all.listView, true);
        waitUntil(() -> all.financingEvents.size() == 10 && !all.listView.isRefreshing());

        all.listView.setRefreshing();
        // With the spinner forced on, a timeout passed straight to the refresh callback must still
        // end it; the request argument may be null.
        new FinancingEventRefreshCallback(all).onError(null, new SocketTimeoutException());
        assertFalse(all.listView.isRefreshing());
    }

    @Test
    public void fiveNewsThenAllNewsPagedAndRowsOpenTheirLinks() {
        LocalLifeActivity industry = openIndustry("1");
        final android.view.View page = industry.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":1").getView();
        final ListView news = page.findViewById(R.id.lv);
        waitUntil(() -> news.getAdapter() != null);
        assertEquals(5, news.getAdapter().getCount());

        news.performItemClick(null, 0, 0);
        // Tapping a news row starts NewWebViewActivity with the article address as the url extra.
        Intent web = shadowOf(industry).getNextStartedActivity();
        assertEquals(NewWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://api.example/files/news.html?id=12", web.getStringExtra("url"));

        page.findViewById(R.id.ll_more).performClick();
        final AllRelatedNewsActivity all = follow(industry, AllRelatedNewsActivity.class);
        waitUntil(() -> all.newsList.size() == 10);
        pull(all.listView, false);
        waitUntil(() -> all.newsList.size() == 12 && !all.listView.isRefreshing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_more), ShadowToast.getTextOfLatestToast());

        // Clicks position 12 of the inner ListView and checks the article address carried by the
        // started activity.
        all.listView.getRefreshableView().performItemClick(null, 12, 12);
        assertEquals("https://api.example/files/news.html?id=1", shadowOf(all).getNextStartedActivity().getStringExtra("url"));

        pull(all.listView, true);
        waitUntil(() -> all.newsList.size() == 10 && !all.listView.isRefreshing());
        all.listView.setRefreshing();
        new AllRelatedNewsListCallback(all).onError(null, new SocketTimeoutException());
        assertFalse(all.listView.isRefreshing());
    }

    /**
     * Covers three load outcomes: id 999 fails with net_error_tips and leaves quarterPopup null,
     * so the quarter row does nothing; id 4 shows its name but toasts no_data; id 5 toasts
     * no_more.
     */
    @Test
    public void failuresAndSparseIndustriesShowTheirMessages() {
        String netError = RuntimeEnvironment.getApplication().getString(R.string.net_error_tips);
        LocalLifeActivity failed = openIndustry("999");
        waitUntil(() -> netError.equals(ShadowToast.getTextOfLatestToast()));
        failed.findViewById(R.id.ll_quarter).performClick();
        assertNull(failed.quarterPopup);

        String noData = RuntimeEnvironment.getApplication().getString(R.string.no_data);
        final LocalLifeActivity noPhases = openIndustry("4");
        waitUntil(() -> noData.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("新能源汽车", text(noPhases, R.id.tv_name));
        // Cleared so the next check sees a toast raised by the direct callback call, not the
        // earlier one.
        ShadowToast.reset();
        // A reply with one quarter and one phase still toasts no_data, yet that quarter becomes
        // pickable and its label gains the quarter suffix checked below.
        new LocalLifeCallback(noPhases).onResponse("{\"industryName\":\"新能源汽车\",\"data\":[{\"quarter\":\"2024年第3\","
                + "\"quarterAmountTenMillion\":\"1\",\"quarterInvestCount\":\"1\",\"phaseData\":[{\"month\":\"2024-07\","
                + "\"phaseName\":\"A轮\",\"amountTenThousand\":\"100\",\"investCount\":\"1\"}]}]}");
        assertEquals(noData, ShadowToast.getTextOfLatestToast());
        noPhases.findViewById(R.id.ll_quarter).performClick();
        ((ListView) ((FrameLayout) noPhases.quarterPopup.getContentView()).getChildAt(0)).performItemClick(null, 0, 0);
        assertEquals("2024年第3季度", text(noPhases, R.id.tv_quarter));
        // A reply with no industryName and an empty amount must be handled without an exception;
        // getting past this call is the check.
        new LocalLifeCallback(noPhases).onResponse("{\"data\":[{\"quarter\":\"2024年第4\",\"quarterAmountTenMillion\":\"\"}]}");

        String noMore = RuntimeEnvironment.getApplication().getString(R.string.no_more);
        openIndustry("5");
        waitUntil(() -> noMore.equals(ShadowToast.getTextOfLatestToast()));
    }
}
