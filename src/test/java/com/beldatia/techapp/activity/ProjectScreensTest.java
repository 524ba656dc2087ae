/*
 * Covers the project detail screen and the screens reached from it. openProject starts
 * ProjectDetailsActivity with a projectId extra, and page finds one of its four pager pages by
 * fragment tag. loaded polls until a list on a page has rows, so checks run only after the
 * asynchronous loads land. Other tests follow taps into the team, operation, paged-news and
 * participated-project screens, and call callbacks directly to reach error and edge replies.
 */
package com.beldatia.techapp.activity;

import static com.beldatia.techapp.support.Harness.follow;
import static com.beldatia.techapp.support.Harness.pull;
import static com.beldatia.techapp.support.Harness.text;
import static com.beldatia.techapp.support.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.support.Harness;
import com.beldatia.techapp.util.PrefsHelper;
import com.beldatia.techapp.view.HorizontalListView;

import com.squareup.okhttp.Request;

import java.net.SocketTimeoutException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProjectScreensTest {

    @BeforeClass
    public static void startServer() {
        Harness.startServer();
    }

    static ProjectDetailsActivity openProject(String projectId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class).putExtra("projectId", projectId);
        return Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup().get();
    }

    /**
     * Pager fragments are tagged android:switcher:<pager id>:<position>; the tests use 0 for
     * finance, 1 for survey, 2 for operation and 3 for news.
     */
    static View page(ProjectDetailsActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
    }

    /**
     * Requires at least one row as well as an adapter, so callers can build row views as soon as
     * it returns.
     */
    static ListAdapter loaded(View page, int listId) {
        final ListView list = page.findViewById(listId);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list.getAdapter();
    }

    @Test
    public void headerAndEachPageShowTheProject() {
        final ProjectDetailsActivity activity = openProject("101");
        // A non-empty name is taken as the sign that the whole header has been filled.
        waitUntil(() -> activity.nameView.getText().length() > 0);
        assertEquals("深瞳科技", text(activity.nameView));
        assertEquals("23.50%", text(activity.yieldPercent));
        assertEquals("人工智能", text(activity.industryName));
        assertEquals("8.5亿人民币", text(activity.valuationView));

        ListAdapter rounds = loaded(page(activity, 0), R.id.lv_pd_finance);
        assertEquals(2, rounds.getCount());
        // Each round row splits its date into a year label and a month-day label.
        assertEquals("2024", text(rounds.getView(0, null, null).findViewById(R.id.tv_year)));
        assertEquals("02-16", text(rounds.getView(0, null, null).findViewById(R.id.tv_date)));

        View survey = page(activity, 1);
        ListAdapter company = loaded(survey, R.id.lv_pd_survey1);
        assertEquals(7, company.getCount());
        assertEquals("北京深瞳科技有限公司", text(company.getView(0, null, null).findViewById(R.id.tv_2)));
        assertEquals(5, loaded(survey, R.id.lv_pd_survey2).getCount());
        assertEquals(3, ((HorizontalListView) survey.findViewById(R.id.gv)).getAdapter().getCount());
        assertTrue(text(survey.findViewById(R.id.tv_state)).startsWith("专注于计算机视觉"));
        // The indicator's first child is the tab strip; its second tab selects the survey page.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicatorTab)).getChildAt(0);
        strip.getChildAt(1).performClick();
        // Idles the main looper so posted page-change and layout work runs before the height
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring the survey page at the pager's width with unbounded height gives its natural
        // height, which the pager must match, so the pager sizes itself to the current page.
        survey.measure(View.MeasureSpec.makeMeasureSpec(activity.viewPager.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(survey.getMeasuredHeight(), activity.viewPager.getHeight());

        ListAdapter milestones = loaded(page(activity, 2), R.id.lv_pd_operation);
        assertEquals("2024-02", text(milestones.getView(0, null, null).findViewById(R.id.tv_date)));

        ListAdapter news = loaded(page(activity, 3), R.id.lv_pd_news);
        assertEquals(5, news.getCount());
        assertEquals("深瞳科技亮相世界人工智能大会", text(news.getView(0, null, null).findViewById(R.id.tv_title)));
    }

    @Test
    public void moreThanFiveRoundsCollapseBehindTheFooter() {
        ProjectDetailsActivity activity = openProject("301");
        View finance = page(activity, 0);
        ListAdapter rounds = loaded(finance, R.id.lv_pd_finance);
        // Counts exclude one footer row: three rounds show while collapsed, and six after ll_more
        // expands the list.
        assertEquals(3, rounds.getCount() - 1);

        finance.findViewById(R.id.ll_more).performClick();
        assertEquals(6, ((ListView) finance.findViewById(R.id.lv_pd_finance)).getAdapter().getCount() - 1);
    }

    @Test
    public void pagesLeadToTheTeamTheOperationDataAndThePagedNews() {
        ProjectDetailsActivity activity = openProject("101");
        View survey = page(activity, 1);
        loaded(survey, R.id.lv_pd_survey1);
        // ll on the survey page opens the management team screen, whose list holds four members.
        survey.findViewById(R.id.ll).performClick();
        ManagementTeamActivity team = follow(activity, ManagementTeamActivity.class);
        assertEquals(4, ((ListView) team.findViewById(R.id.lv)).getAdapter().getCount());

        page(activity, 2).findViewById(R.id.ll_1).performClick();
        OperationDataActivity operation = follow(activity, OperationDataActivity.class);
        assertEquals("运营数据", text(operation.findViewById(R.id.tv_title)));
        operation.findViewById(R.id.iv_back).performClick();
        assertTrue(operation.isFinishing());

        page(activity, 3).findViewById(R.id.ll).performClick();
        final PdNewsActivity news = follow(activity, PdNewsActivity.class);
        // The news screen loads ten items first; the pull below adds two more.
        waitUntil(() -> news.news != null && news.news.size() == 10);
        pull(news.refreshListView, false);
        waitUntil(() -> news.news.size() == 12 && !news.refreshListView.isRefreshing());
        // Feeding the more-callback one extra item appends it, giving thirteen rows once header
        // and footer views are subtracted.
        new PdNewsMoreCallback(news).onResponse("{\"data\":[{\"title\":\"第13条\"}]}");
        assertEquals(13, news.listView.getCount() - news.listView.getHeaderViewsCount() - news.listView.getFooterViewsCount());
        // Clicking position 12 starts the detail screen with that row's title as the title extra.
        news.listView.performItemClick(null, 12, 12);
        assertEquals("深瞳科技发布新一代智能分析平台", shadowOf(news).getNextStartedActivity().getStringExtra("title"));
        // An empty object reply to the list callback clears the list to zero items.
        new PdNewsListCallback(news).onResponse("{}");
        assertEquals(0, news.news.size());
    }

    @Test
    public void participatedProjectsOpenTheTappedProject() {
        // ParticipateActivity needs a session, so the test signs in before building it.
        Harness.signIn("13800138000", "demo123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParticipateActivity.class).putExtra("productId", "11");
        final ParticipateActivity activity = Robolectric.buildActivity(ParticipateActivity.class, intent).setup().get();
        waitUntil(() -> activity.adapter != null);
        assertEquals(4, activity.adapter.getCount());

        // Tapping row 1 starts the project screen with projectId 103 and also stores that id in
        // the personal preferences.
        activity.listView.performItemClick(null, 1, 1);
        assertEquals("103", shadowOf(activity).getNextStartedActivity().getStringExtra("projectId"));
        assertEquals("103", PrefsHelper.getPersonalString(activity, "projectId", ""));
    }

    @Test
    public void unknownProjectShowsTheNetworkErrorToast() {
        ProjectDetailsActivity activity = openProject("999");
        String netError = RuntimeEnvironment.getApplication().getString(R.string.net_error_tips);
        waitUntil(() -> netError.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        // After the reset, a timeout passed straight to ProjectDetailsCallback.onError must raise
        // net_error_tips again.
        new ProjectDetailsCallback(activity).onError(new Request.Builder().url("https://api.example/").build(), new SocketTimeoutException());
        assertEquals(netError, ShadowToast.getTextOfLatestToast());
    }
}
