/*
 * Robolectric tests for the fund screen opened by gpId, for its pager pages and for the lists and
 * detail screens they lead to, all run against the server Harness starts once per class. Pages are
 * found in the FragmentManager by the tag FragmentPagerAdapter gives each page, loaded lists are
 * fetched through ProjectScreensTest.loaded, and follow builds the next screen from the intent the
 * fund screen started. Callbacks are also fed empty or partial JSON and a timeout directly, to
 * check whether they keep or clear rows and whether they end refreshing.
 */
package com.beldatia.techapp.activity;

import static com.beldatia.techapp.support.Harness.follow;
import static com.beldatia.techapp.activity.ProjectScreensTest.loaded;
import static com.beldatia.techapp.support.Harness.text;
import static com.beldatia.techapp.support.Harness.pull;
import static com.beldatia.techapp.support.Harness.waitUntil;
import static com.beldatia.techapp.support.Harness.ys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.support.Harness;
import com.beldatia.techapp.util.PrefsHelper;
import com.beldatia.techapp.view.HorizontalListView;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.net.SocketTimeoutException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FundScreensTest {

    @BeforeClass
    public static void startServer() {
        Harness.startServer();
    }

    private static QingSongFundActivity openFund(String gpId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QingSongFundActivity.class).putExtra("gpId", gpId);
        return Robolectric.buildActivity(QingSongFundActivity.class, intent).setup().get();
    }

    private static View page(QingSongFundActivity activity, int pagerId, int position) {
        // android:switcher:<pager id>:<position> is the tag FragmentPagerAdapter gives its
        // fragments, so page 0 of viewPager is android:switcher:<its id>:0; the fragment must
        // already exist when this is called.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position).getView();
    }

    @Test
    public void headerAndInvestmentPageWithItsProjects() {
        final QingSongFundActivity fund = openFund("1");
        // The header counts as loaded once gpName has text.
        waitUntil(() -> fund.gpName.getText().length() > 0);
        assertEquals("红杉资本中国", text(fund.gpName));
        assertEquals("www.hongshan.example", text(fund.website));

        final View investment = page(fund, R.id.viewPager, 0);
        waitUntil(() -> text(investment.findViewById(R.id.tv_fund_size)).length() > 0);
        assertEquals("11", text(investment.findViewById(R.id.tv_fund_size)));
        assertEquals("2", text(investment.findViewById(R.id.tv_quit_project)));
        assertEquals("27.27%", text(investment.findViewById(R.id.tv_history_investment)));
        assertEquals("500亿人民币", text(investment.findViewById(R.id.tv_paper_profit)));

        ListAdapter mine = loaded(page(fund, R.id.viewPager_investment, 0), R.id.lv_mother_fund);
        assertEquals(3, mine.getCount());
        ((ListView) page(fund, R.id.viewPager_investment, 0).findViewById(R.id.lv_mother_fund)).performItemClick(null, 1, 1);
        assertEquals("103", shadowOf(fund).getNextStartedActivity().getStringExtra("projectId"));

        View all = page(fund, R.id.viewPager_investment, 1);
        ListView preview = all.findViewById(R.id.lv_all_has_cast);
        assertEquals(3, loaded(all, R.id.lv_all_has_cast).getCount());
        // In the all-projects preview, position 1 starts nothing, while position 2 opens project
        // 103 and also stores it as projectId in the personal prefs.
        preview.performItemClick(null, 1, 1);
        assertNull(shadowOf(fund).getNextStartedActivity());
        preview.performItemClick(null, 2, 2);
        assertEquals("103", shadowOf(fund).getNextStartedActivity().getStringExtra("projectId"));
        assertEquals("103", PrefsHelper.getPersonalString(fund, "projectId", ""));

        all.findViewById(R.id.ll_see_all).performClick();
        final AllHasCastProjectActivity list = follow(fund, AllHasCastProjectActivity.class);
        // projectList is null until the first page arrives; it then holds 10 rows, and 11 after
        // one pull up.
        waitUntil(() -> list.projectList != null && list.projectList.size() == 10);
        pull(list.listView, false);
        waitUntil(() -> list.projectList.size() == 11 && !list.listView.isRefreshing());
        // One row given straight to the callback is appended, not swapped in: 11 plus 1 gives 12
        // data rows.
        new ProjectListMoreCallback(list).onResponse("{\"data\":[{\"projectName\":\"第12个\"}]}");
        ListView rows = list.listView.getRefreshableView();
        // Header and footer views are subtracted so that only data rows are counted.
        assertEquals(12, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        list.listView.setRefreshing();
        // The timeout path must end the refresh state set just before.
        new ProjectListMoreCallback(list).onError(null, new SocketTimeoutException());
        assertFalse(list.listView.isRefreshing());
    }

    @Test
    public void turnedScreenLoadsTheSameFundPages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QingSongFundActivity.class).putExtra("gpId", "1");
        // recreate tears the activity down and builds a new one, as a screen turn does; every page
        // must load again in the new instance.
        QingSongFundActivity turned = Robolectric.buildActivity(QingSongFundActivity.class, intent).setup().recreate().get();
        final View investment = page(turned, R.id.viewPager, 0);
        waitUntil(() -> text(investment.findViewById(R.id.tv_fund_size)).length() > 0);
        assertEquals(3, loaded(page(turned, R.id.viewPager_investment, 1), R.id.lv_all_has_cast).getCount());
        assertEquals(5, loaded(page(turned, R.id.viewPager, 2), R.id.lv_news).getCount());
        final HorizontalListView managers = page(turned, R.id.viewPager, 1).findViewById(R.id.hlv);
        // The manager strip counts as loaded once its adapter is set.
        waitUntil(() -> managers.getAdapter() != null);
    }

    @Test
    public void historyAndInvestmentStyleFromTheFundFigures() {
        final QingSongFundActivity fund = openFund("1");
        final View investment = page(fund, R.id.viewPager, 0);
        waitUntil(() -> text(investment.findViewById(R.id.tv_fund_size)).length() > 0);

        investment.findViewById(R.id.ll_history_investment).performClick();
        HistoryInvestmentActivity history = follow(fund, HistoryInvestmentActivity.class);
        // The count is read with no wait, so the history list must be filled when the screen is
        // set up.
        assertEquals(11, ((ListView) history.findViewById(R.id.lv_history_investment)).getAdapter().getCount());

        investment.findViewById(R.id.ll_investment_style).performClick();
        final InvestmentStyleActivity style = follow(fund, InvestmentStyleActivity.class);
        // Waits for barChart3 and pieChart only; barChart1 is read afterwards without a wait of
        // its own.
        waitUntil(() -> style.barChart3.getData() != null && style.pieChart.getData() != null);
        assertEquals("1.0 2.0 2.0 3.0 3.0", ys(((BarDataSet) ((com.github.mikephil.charting.charts.BarChart)
                style.findViewById(R.id.barChart1)).getData().getDataSetByIndex(0)).values));
        assertEquals("A轮 天使轮 B轮 C轮", String.join(" ", style.extraLabels));
        assertEquals("5.0 3.0 2.0 1.0", ys(((BarDataSet) style.barChart3.getData().getDataSetByIndex(0)).values));
        StringBuilder slices = new StringBuilder();
        for (PieEntry slice : style.pieChart.getData().getDataSetByIndex(0).values) slices.append(slice.label).append(' ');
        assertEquals("百万级 千万级 亿级 其他", slices.toString().trim());
        // The four tab labels must follow the same order as the pie slices.
        assertEquals("百万级 千万级 亿级 其他", String.join(" ", text(style.tabLabel1), text(style.tabLabel2),
                text(style.tabLabel3), text(style.tabLabel4)));

        // An empty response keeps the earlier labels; the partial one, with an empty count and an
        // empty amount list, must not throw.
        new InvestmentStyleCallback(style).onResponse("{}");
        assertEquals("A轮 天使轮 B轮 C轮", String.join(" ", style.extraLabels));
        new InvestmentStyleCallback(style).onResponse("{\"phaseCountList\":[{\"phaseName\":\"A轮\",\"investCount\":\"\"}],"
                + "\"amountDistributionList\":[]}");
    }

    @Test
    public void surveyManagersAndNewsLeadToTheirLists() {
        final QingSongFundActivity fund = openFund("1");
        final View survey = page(fund, R.id.viewPager, 1);
        final HorizontalListView managers = survey.findViewById(R.id.hlv);
        waitUntil(() -> managers.getAdapter() != null);
        // Three managers in the strip, while the full team list opened from ll shows four rows.
        assertEquals(3, managers.getAdapter().getCount());
        survey.findViewById(R.id.ll).performClick();
        PartnerTeamActivity team = follow(fund, PartnerTeamActivity.class);
        assertEquals(4, ((ListView) team.findViewById(R.id.lv)).getAdapter().getCount());

        View newsPage = page(fund, R.id.viewPager, 2);
        assertEquals(5, loaded(newsPage, R.id.lv_news).getCount());
        ((ListView) newsPage.findViewById(R.id.lv_news)).performItemClick(null, 0, 0);
        // Row 0 of the news page passes its title to the screen it starts.
        assertEquals("红杉资本中国年度退出回报创新高", shadowOf(fund).getNextStartedActivity().getStringExtra("title"));

        newsPage.findViewById(R.id.ll).performClick();
        final QingSongNewsActivity news = follow(fund, QingSongNewsActivity.class);
        // 10 rows at first and 12 after one pull; a second pull adds nothing and shows the no_more
        // toast.
        waitUntil(() -> news.news != null && news.news.size() == 10);
        pull(news.refreshListView, false);
        waitUntil(() -> news.news.size() == 12 && !news.refreshListView.isRefreshing());
        pull(news.refreshListView, false);
        String noMore = news.getString(R.string.no_more);
        waitUntil(() -> noMore.equals(ShadowToast.getTextOfLatestToast()) && !news.refreshListView.isRefreshing());
        news.listView.performItemClick(null, 1, 1);
        assertEquals("红杉资本中国年度退出回报创新高", shadowOf(news).getNextStartedActivity().getStringExtra("title"));
        // An empty response clears the rows instead of keeping them.
        new QingSongNewsListCallback(news).onResponse("{}");
        assertEquals(0, news.news.size());
    }

    @Test
    public void unknownFundsProjectsShowTheNetworkErrorToast() {
        // gpId 999 in the personal prefs makes the project list's request fail, which shows the
        // net_error_tips toast.
        PrefsHelper.putPersonalString(RuntimeEnvironment.getApplication(), "gpId", "999");
        Robolectric.buildActivity(AllHasCastProjectActivity.class).setup();
        String netError = RuntimeEnvironment.getApplication().getString(R.string.net_error_tips);
        waitUntil(() -> netError.equals(ShadowToast.getTextOfLatestToast()));
    }
}
