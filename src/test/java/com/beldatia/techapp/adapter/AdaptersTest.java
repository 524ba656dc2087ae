/*
 * Exercises the list adapters under Robolectric by building rows from hand-made beans and reading
 * their text views back through Harness.text. The news test checks a row cap and the trimming of
 * date strings. The finance test drives a real ListView footer through expand and collapse taps.
 * The fund and trends tests check single rows built from sparse or raw values.
 */
package com.beldatia.techapp.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.beldatia.techapp.R;
import com.beldatia.techapp.bean.NewsBean;
import com.beldatia.techapp.bean.PdFinaceBean;
import com.beldatia.techapp.bean.QingSongJiJinBean;
import com.beldatia.techapp.bean.TrendsBean;
import com.beldatia.techapp.support.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * Robolectric's application, so the rows these adapters inflate use the app's own layouts and
     * resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static String text(View row, int id) {
        return Harness.text(row.findViewById(id));
    }

    /**
     * Builds count beans titled with their index, each date string carrying a T and a time so the
     * adapter's trimming has something to cut; the day is a literal 0 followed by i + 1, so a
     * count above 9 would give a three-digit day.
     */
    private static List<NewsBean.DataBean> news(int count) {
        List<NewsBean.DataBean> news = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            NewsBean.DataBean bean = new NewsBean.DataBean();
            bean.setInfoTitle("新闻" + i);
            bean.setNewsDatetime("2024-05-0" + (i + 1) + "T10:00:00");
            bean.setWebsite("财经网");
            news.add(bean);
        }
        return news;
    }

    @Test
    public void newsAdapterShowsFiveRowsWithTheDateBeforeT() {
        // Seven beans tell NewsAdapter's expected cap of five apart from AllNewsAdapter, which is
        // expected to show all seven.
        NewsAdapter adapter = new NewsAdapter(context, news(7));

        assertEquals(5, adapter.getCount());
        // A null convertView makes the adapter inflate a fresh row rather than reuse one.
        View row = adapter.getView(1, null, null);
        assertEquals("新闻1", text(row, R.id.tv_title));
        // Index 1 gets day digit i + 1 = 2, and everything from the T onward is expected to be
        // dropped.
        assertEquals("2024-05-02", text(row, R.id.tv_time));
        assertEquals(7, new AllNewsAdapter(context, news(7)).getCount());
        // A value with no T must come through whole, so the trimming cannot assume the separator
        // is present.
        List<NewsBean.DataBean> dateOnly = news(1);
        dateOnly.get(0).setNewsDatetime("2024-05-01");
        assertEquals("2024-05-01", text(new NewsAdapter(context, dateOnly).getView(0, null, null), R.id.tv_time));
    }

    /**
     * Years count up from 2010 by index, so the row at position 4 reads 2014.
     */
    private static ArrayList<PdFinaceBean> rounds(int count) {
        ArrayList<PdFinaceBean> rounds = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            PdFinaceBean bean = new PdFinaceBean();
            bean.setYear("201" + i);
            bean.setDate("06-01");
            bean.setRounds("A轮");
            bean.setMoney("数千万人民币");
            bean.setInvestment_institutions("红杉资本");
            rounds.add(bean);
        }
        return rounds;
    }

    @Test
    public void financeRoundsShowThreeAndAFooterAboveFiveAndAllAfterTheTap() {
        ListView list = new ListView(context);
        // The list gets layout params so it can measure; the adapter is handed the list itself,
        // and the footer count it reports is checked below.
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        PdFinanceAdapter adapter = new PdFinanceAdapter(context, list);
        list.setAdapter(adapter);
        // Six rounds is above five, so only three rows are expected and the footer is expected to
        // be shown.
        adapter.setItems(rounds(6));

        assertEquals(3, adapter.getCount());
        View footer = adapter.footerView;
        assertEquals(View.VISIBLE, footer.getVisibility());
        // Tapping ll_more expands the list to all six rows and switches the button label; tapping
        // the button itself collapses it to three again.
        footer.findViewById(R.id.ll_more).performClick();
        assertEquals(6, adapter.getCount());
        assertEquals("收起", text(footer, R.id.btn_loadmore));
        footer.findViewById(R.id.btn_loadmore).performClick();
        assertEquals(3, adapter.getCount());

        // With exactly five rounds every row shows and the list has no footer; going back to six
        // adds exactly one footer, not a second copy.
        adapter.setItems(rounds(5));
        assertEquals(5, adapter.getCount());
        assertEquals(0, list.getFooterViewsCount());
        assertEquals("2014", text(adapter.getView(4, null, list), R.id.tv_year));
        adapter.setItems(rounds(6));
        assertEquals(3, adapter.getCount());
        assertEquals(1, list.getFooterViewsCount());
    }

    @Test
    public void motherFundRowWithoutAPhaseIsFilled() {
        // Only the name is set; the phase and every other field stay null, so the row has to be
        // built without them.
        QingSongJiJinBean.MyProjectListBean project = new QingSongJiJinBean.MyProjectListBean();
        project.setProjectName("深瞳科技");
        MotherFundAdapter adapter = new MotherFundAdapter(context, new ArrayList<>(Arrays.asList(project)));
        assertEquals("深瞳科技", text(adapter.getView(0, null, null), R.id.tv_name));
    }

    @Test
    public void trendsRowShowsTheIndustryFigures() {
        // The money figure 12.5 is expected as 12.50, with two decimals, while the count and the
        // remark pass through unchanged.
        TrendsAdapter adapter = new TrendsAdapter(context, new ArrayList<>(Arrays.asList(
                new TrendsBean("人工智能", "12.5", "8", "3", "关注度上升"))));

        View row = adapter.getView(0, null, null);
        assertEquals("人工智能", text(row, R.id.tv_name));
        assertEquals("12.50", text(row, R.id.tv_money));
        assertEquals("8", text(row, R.id.tv_num));
        assertEquals("关注度上升", text(row, R.id.tv_wish));
    }
}
