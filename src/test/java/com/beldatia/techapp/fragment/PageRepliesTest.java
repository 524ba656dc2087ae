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
import com.beldatia.techapp.activity.ProjectDetailsActivity;
import com.beldatia.techapp.activity.QingSongFundActivity;
import com.beldatia.techapp.http.callback.StringCallback;
import com.beldatia.techapp.support.Harness;
import com.beldatia.techapp.util.LoadingDialogHelper;
import com.squareup.okhttp.Request;

import java.net.SocketTimeoutException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** How the fund and project pages take replies that lack their parts, failures, and replies after the screen is gone. */
@RunWith(RobolectricTestRunner.class)
public class PageRepliesTest {

    @BeforeClass
    public static void startServer() {
        Harness.startServer();
    }

    private static <T extends android.support.v4.app.Fragment> T page(FragmentActivity activity, int pagerId, int position) {
        @SuppressWarnings("unchecked")
        T fragment = (T) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position);
        return fragment;
    }

    @Test
    public void fundPagesCloseTheSpinnerAndTakeRepliesWithoutTheirLists() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QingSongFundActivity.class).putExtra("gpId", "1");
        QingSongFundActivity fund = Robolectric.buildActivity(QingSongFundActivity.class, intent).setup().get();
        final InvestmentFragment investment = page(fund, R.id.viewPager, 0);
        waitUntil(() -> text(investment.fundSizeText).length() > 0);
        StringCallback[] replies = {new InvestmentDataCallback(investment), new SurveyLoadCallback(page(fund, R.id.viewPager, 1)),
                new NewsLoadCallback(page(fund, R.id.viewPager, 2)), new AllHasCastProjectLoadCallback(page(fund, R.id.viewPager_investment, 1))};
        for (StringCallback reply : replies) {
            LoadingDialogHelper.showLoading(fund);
            shadowOf(Looper.getMainLooper()).idle();
            reply.onResponse("{\"data\":[],\"managers\":[],\"industryCountList\":[]}");
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }

        new InvestmentDataCallback(investment).onResponse("{\"amountName\":\"1亿\",\"industryCountList\":[]}");
        assertEquals("0", text(investment.fundSizeText));
        assertEquals("0.00%", text(investment.historyInvestmentText));
        new ProductInfoLoadCallback(new ProductPresentationFragment()).onResponse("{}");
        new NewsLoadCallback(null).onError(new Request.Builder().url("https://api.example/").build(), new SocketTimeoutException());
    }

    @Test
    public void projectPagesTakeRepliesWithoutTheirPartsAndAfterTheScreenIsGone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class).putExtra("projectId", "101");
        ActivityController<ProjectDetailsActivity> screen = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup();
        PdOperationFragment operation = page(screen.get(), R.id.viewPager, 2);
        new PdOperationLoadCallback(operation).onResponse("{}");
        assertEquals(0, operation.milestones.size());

        final PdNewsFragment news = page(screen.get(), R.id.viewPager, 3);
        screen.pause().stop().destroy();
        new PdNewsLoadCallback(news).onResponse("{\"data\":[]}");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
