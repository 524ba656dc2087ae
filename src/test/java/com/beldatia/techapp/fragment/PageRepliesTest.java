/*
 * Starts real activities from intents, takes their ViewPager or tab fragments from the
 * FragmentManager, and feeds each page's load callback replies it does not normally get: JSON
 * missing the fields the page reads, network errors, null or detached fragments, and replies that
 * arrive after the activity is destroyed. Most checks pass simply by not throwing. Where a value
 * is asserted, it is the page's fallback for the missing part. The server started once per class
 * answers the loads each screen makes by itself when it is created.
 */
package com.beldatia.techapp.fragment;

import static com.beldatia.techapp.support.Harness.text;
import static com.beldatia.techapp.support.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.beldatia.techapp.R;
import com.beldatia.techapp.activity.LocalLifeActivity;
import com.beldatia.techapp.activity.MainActivity;
import com.beldatia.techapp.activity.ProjectDetailsActivity;
import com.beldatia.techapp.activity.QingSongFundActivity;
import com.beldatia.techapp.apps.ApiKeys;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.support.Harness;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.net.SocketTimeoutException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** How the fund, project and industry pages and the main tabs take replies that lack their parts, failures, and replies after the screen is gone. */
@RunWith(RobolectricTestRunner.class)
public class PageRepliesTest {

    @BeforeClass
    public static void startServer() {
        Harness.startServer();
    }

    /**
     * Looks a page up by the android:switcher:pagerId:position tag a FragmentPagerAdapter gives
     * its pages, so only pages the pager has already created are found; the cast is unchecked, so
     * a wrong T fails at the caller.
     */
    private static <T extends android.support.v4.app.Fragment> T page(FragmentActivity activity, int pagerId, int position) {
        @SuppressWarnings("unchecked")
        T fragment = (T) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position);
        return fragment;
    }

    @Test
    public void fundPagesCloseTheSpinnerAndTakeRepliesWithoutTheirLists() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QingSongFundActivity.class).putExtra("gpId", "1");
        ActivityController<QingSongFundActivity> screen = Robolectric.buildActivity(QingSongFundActivity.class, intent).setup();
        QingSongFundActivity fund = screen.get();
        final InvestmentFragment investment = page(fund, R.id.viewPager, 0);
        // Waits for the page's own first load so that the replies injected below do not race with
        // it.
        waitUntil(() -> text(investment.projectCountText).length() > 0);
        // Four callbacks spread over both pagers; each gets the same reply, whose arrays are all
        // empty.
        StringCallback[] replies = {new InvestmentDataCallback(investment), new SurveyLoadCallback(page(fund, R.id.viewPager, 1)),
                new NewsLoadCallback(page(fund, R.id.viewPager, 2)), new AllHasCastProjectLoadCallback(page(fund, R.id.viewPager_investment, 1))};
        for (StringCallback reply : replies) {
            // The spinner is shown and the looper idled before each reply, so the assertion shows
            // that this reply, and not an earlier one, closed it.
            LoadingDialogHelper.showLoading(fund);
            shadowOf(Looper.getMainLooper()).idle();
            reply.onResponse("{\"data\":[],\"managers\":[],\"industryCountList\":[]}");
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }

        // A reply without a project count or a follow-on rate is expected to show 0 and 0.00%.
        new InvestmentDataCallback(investment).onResponse("{\"amountName\":\"1亿\",\"industryCountList\":[]}");
        assertEquals("0", text(investment.projectCountText));
        assertEquals("0.00%", text(investment.followOnRateText));
        // A fragment that was never attached, and then a null fragment given a timeout, must both
        // be handled without throwing.
        new ProductInfoLoadCallback(new ProductPresentationFragment()).onResponse("{}");
        new NewsLoadCallback(null).onError(new Request.Builder().url("https://api.example/").build(), new SocketTimeoutException());

        MotherFundProjectFragment mother = page(fund, R.id.viewPager_investment, 0);
        NewsFragment news = page(fund, R.id.viewPager, 2);
        // Destroying the activity first makes the next two replies land on fragments whose screen
        // is gone; idling the looper afterwards runs anything they posted.
        screen.pause().stop().destroy();
        // Calls the parsing step directly with a 200 response whose project list is empty.
        new MotherFundProjectCallback(mother).parseNetworkResponse(reply("{\"myProjectList\":[]}"));
        new NewsLoadCallback(news).onResponse("{\"data\":[]}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a 200 HTTP/1.1 response with a JSON body; OkHttp's Response.Builder requires a
     * request, which is never sent.
     */
    private static Response reply(String body) {
        return new Response.Builder().request(new Request.Builder().url("https://api.example/").build()).protocol(Protocol.HTTP_1_1)
                .code(200).body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }

    @Test
    public void projectPagesTakeRepliesWithoutTheirPartsAndAfterTheScreenIsGone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class).putExtra("projectId", "101");
        ActivityController<ProjectDetailsActivity> screen = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup();
        PdOperationFragment operation = page(screen.get(), R.id.viewPager, 2);
        // An empty object has no milestones, and the list is expected to be empty rather than
        // null.
        new PdOperationLoadCallback(operation).onResponse("{}");
        assertEquals(0, operation.milestones.size());
        PdFinanceFragment finance = page(screen.get(), R.id.viewPager, 0);
        // An empty phaseDate must not stop the round from being added with its phaseName as the
        // round.
        new PdFinanceLoadCallback(finance).onResponse("{\"investments\":[{\"phaseDate\":\"\",\"phaseName\":\"A轮\"}]}");
        assertEquals("A轮", finance.finances.get(0).getRounds());

        final PdNewsFragment news = page(screen.get(), R.id.viewPager, 3);
        screen.pause().stop().destroy();
        new PdNewsLoadCallback(news).onResponse("{\"data\":[]}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void industryPagesTakeRepliesWithoutTheirDataAndAfterTheScreenIsGone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalLifeActivity.class).putExtra(ApiKeys.industryIdKey, "1");
        ActivityController<LocalLifeActivity> screen = Robolectric.buildActivity(LocalLifeActivity.class, intent).setup();
        final RelatedNewsFragment news = page(screen.get(), R.id.viewPager, 1);
        // Once the first load has filled the list, a reply without data is expected to leave it
        // showing five rows.
        waitUntil(() -> news.newsList.getAdapter() != null);
        new RelatedNewsLoadCallback(news).onResponse("{}");
        assertEquals(5, news.newsList.getAdapter().getCount());

        FinancingEventFragment events = page(screen.get(), R.id.viewPager, 0);
        screen.pause().stop().destroy();
        new FinancingEventCallback(events).onResponse("{\"data\":[]}");
        // Both a reply and an error after destruction must be taken without throwing.
        new FinancingEventCallback(events).onError(new Request.Builder().url("https://api.example/").build(), new SocketTimeoutException());
    }

    @Test
    public void mainTabsTakeDecimalAndEmptyFiguresAndStopTheirTimerWhenHiddenOrGone() throws Exception {
        // The main tabs load per-account data, so a token is stored before the activity starts.
        Harness.signIn("13800138000", "demo123");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        final ProductPresentationFragment product = page(screen.get(), R.id.layout_content, 0);
        // curentMax turning positive marks the product page's own first load as arrived.
        waitUntil(() -> product.curentMax > 0);
        // progressRaise 45.5 is expected to become 45, so a decimal string must parse and lose its
        // fraction instead of failing.
        new ProductInfoLoadCallback(product).onResponse("{\"product\":{\"productId\":\"11\",\"progressRaise\":\"45.5\"}}");
        assertEquals(45, product.totalProgress);

        LoadingDialogHelper.dismissHud();
        shadowOf(Looper.getMainLooper()).idle();
        // Hiding the tab must close the spinner and leave message 100 unqueued; the sleep gives
        // other threads time to post it before the check.
        product.setUserVisibleHint(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(100);
        assertFalse(product.handler.hasMessages(100));

        screen.get().findViewById(R.id.rb_myinvestment).performClick();
        final MyInvestmentFragment mine = page(screen.get(), R.id.layout_content, 1);
        waitUntil(() -> mine.gpListView.getAdapter() != null && mine.gpListView.getAdapter().getCount() > 0);
        // progressInvest 12.5 is expected as bar progress 12.
        new ProductInfoCallback(mine).onResponse("{\"progressInvest\":\"12.5\",\"progressChildInvest\":\"3.5\"}");
        assertEquals(12, mine.motherFundProgressBar.getProgress());

        screen.get().findViewById(R.id.rb_trends).performClick();
        final TrendsFragment trends = page(screen.get(), R.id.layout_content, 2);
        waitUntil(() -> text(trends.tv_total_event).length() > 0);
        // A null monthAmountTenMillion must be taken without throwing.
        new TrendsLoadCallback(trends).onResponse("{\"data\":[{\"month\":\"6\",\"monthAmountTenMillion\":null,\"monthInvestCount\":\"3\"}]}");

        // Making the page visible again could queue its timer message; destroying the activity
        // must still leave message 100 unqueued.
        product.setUserVisibleHint(true);
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
        assertFalse(product.handler.hasMessages(100));
    }
}
