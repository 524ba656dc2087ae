/*
 * Robolectric tests that drive three of the app's views, plus its loading dialog helper, inside a
 * real Activity. Most tests put their view on screen through show, which sets a fixed-size content
 * view and drains the main looper. That lets layout and posted work finish before the assertions.
 * Each test then acts through ordinary view APIs, such as item clicks, raw touch events,
 * performClick or a second thread, and checks the view state and the listener calls that follow,
 * including their order.
 */
package com.beldatia.techapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.beldatia.techapp.support.Harness;
import com.beldatia.techapp.util.LoadingDialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own freshly
     * set-up Activity and nothing carries over between tests.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void show(View view, int width, int height) {
        activity.setContentView(view, new ViewGroup.LayoutParams(width, height));
        // Running the main looper's pending tasks here makes the layout pass and anything the view
        // posted complete, so child counts and positions are settled when the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dateSelectorHandsThePickedRowToItsListenerAndCloses() {
        TextView anchor = new TextView(activity);
        show(anchor, 300, 50);
        final List<String> events = new ArrayList<>();
        DateSelector selector = new DateSelector(activity, new ArrayList<>(Arrays.asList("3", "2", "1")),
                new DateSelector.OnDateSelectListener() {
                    @Override
                    public void onDismissed() {
                        events.add("dismissed");
                    }

                    @Override
                    public void onSelected(int position) {
                        events.add("selected " + position);
                    }
                }, anchor, "2");
        // The selector is asserted to be showing straight after construction, so the constructor
        // itself must open it.
        assertTrue(selector.isShowing());
        // The test relies on the content view being a FrameLayout whose first child is the list.
        ListView list = (ListView) ((FrameLayout) selector.getContentView()).getChildAt(0);
        // Row 1 holds the item "2", and its tv text must be that item followed by 季度, so the
        // adapter appends that suffix.
        assertEquals("2季度", Harness.text(list.getAdapter().getView(1, null, list).findViewById(com.beldatia.techapp.R.id.tv)));

        // This fires the list's item-click listener for position 1 with no row view.
        list.performItemClick(null, 1, 1);

        assertFalse(selector.isShowing());
        // The order is checked: the dismiss callback must arrive before the selection is reported.
        assertEquals(Arrays.asList("dismissed", "selected 1"), events);
    }

    @Test
    public void horizontalListLaysOutRowsSideBySideAndClicksThem() {
        HorizontalListView list = new HorizontalListView(activity, null);
        list.setAdapter(new ArrayAdapter<String>(activity, 0, Arrays.asList("甲", "乙", "丙", "丁", "戊")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = new TextView(activity);
                row.setText(getItem(position));
                // Every row is fixed at 100 by 40 px, so row i starts at x = 100 * i.
                row.setLayoutParams(new ViewGroup.LayoutParams(100, 40));
                return row;
            }
        });
        final int[] clicked = {-1};
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clicked[0] = position;
            }
        });
        // At a width of 250, rows start at 0, 100 and 200, and a fourth row would start at 300,
        // past the edge. Only three children are therefore expected, with the third only partly
        // visible.
        show(list, 250, 40);

        assertEquals(3, list.getChildCount());
        assertEquals(100, list.getChildAt(1).getLeft());
        assertEquals("丙", Harness.text(list.getChildAt(2)));

        int[] at = new int[2];
        list.getChildAt(1).getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        // The tap lands 50 px right and 20 px down from the second row's screen corner, which is
        // its centre.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 50, at[1] + 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + 50, at[1] + 20, 0));
        // Advancing the main looper clock by one second lets any delayed tap handling run before
        // the click is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(1, clicked[0]);
    }

    @Test
    public void tabStripMovesThePagerAndCallsThePageListener() {
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        InvestmentPagerSlidingTab tabs = new InvestmentPagerSlidingTab(activity, null);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = new View(activity);
                container.addView(view);
                return view;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return new String[]{"融资", "概况", "新闻"}[position];
            }
        });
        page.addView(tabs, new LinearLayout.LayoutParams(300, 40));
        page.addView(pager, new LinearLayout.LayoutParams(300, 200));
        // The pager is bound only after its adapter is set, so the tab strip can be built from the
        // three page titles.
        tabs.setViewPager(pager);
        final List<Integer> selected = new ArrayList<>();
        // The listener is registered on the tabs, not on the pager, yet it must still receive the
        // pager's page selections.
        tabs.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        show(page, 300, 240);

        // The tabs' first child is expected to be a LinearLayout holding one tab view per page, in
        // page order.
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        assertEquals("概况", Harness.text(strip.getChildAt(1)));
        strip.getChildAt(2).performClick();

        assertEquals(2, pager.getCurrentItem());
        // Exactly one callback, for page 2, is expected, so the listener must not also fire for
        // the initial page 0.
        assertEquals(Arrays.asList(2), selected);
    }

    @Test
    public void loadingHudShowsAndIsDismissedFromAnotherThread() throws Exception {
        LoadingDialogHelper.showLoading(activity);
        // getLatestDialog returns the most recently shown dialog, which here is the one
        // showLoading opened.
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());

        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                LoadingDialogHelper.dismissLoading();
            }
        });
        // Joining waits for dismissLoading to return on the worker thread. Idling the main looper
        // afterwards runs anything it posted there, so a dismissal made either directly or through
        // the main thread is seen.
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(hud.isShowing());
    }
}
