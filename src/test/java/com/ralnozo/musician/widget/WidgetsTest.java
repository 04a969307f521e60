/*
 * Runs three custom widgets inside a plain Robolectric activity that has an AppCompat theme.
 * StateFrameLayout must show one state page at a time and hand the content back its own
 * visibility. LoadMoreRecycleView must ask for the next page only when a scroll reaches its footer
 * and no load is running. PullRefreshLayout must refresh only on a pull past the header's span.
 * After each step the main looper is idled for two seconds so posted layout, scroll and animation
 * work finishes. Counters are one-element arrays so that anonymous listeners can change them.
 */
package com.ralnozo.musician.widget;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnozo.musician.R;
import com.ralnozo.musician.widget.loadmore.LoadMore;
import com.ralnozo.musician.widget.loadmore.LoadMoreListener;
import com.ralnozo.musician.widget.loadmore.LoadMoreRecycleView;
import com.ralnozo.musician.widget.loadmore.LoadMoreViewModel;
import com.ralnozo.musician.widget.pullrefreshview.layout.BaseHeaderView;
import com.ralnozo.musician.widget.pullrefreshview.layout.PullRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The widgets are built from this activity, so the AppCompat theme is set before any of
        // them is created.
        activity.setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
    }

    private static void idle() {
        // Running the paused main looper for two seconds runs posted tasks and any delayed ones
        // due in that time, such as scrolls and spring-backs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void stateFrameLayoutSwitchesStates() {
        StateFrameLayout layout = new StateFrameLayout(activity);
        View content = new View(activity);
        // The content starts INVISIBLE so the test can show that returning to the content restores
        // that value instead of forcing VISIBLE.
        content.setVisibility(View.INVISIBLE);
        layout.addView(content);
        final int[] reloads = {0};
        // The listener is tied to a state name and a child id inside that state's page, and it is
        // reached later through getStateView.
        layout.setStateViewOnClickListener("STATE_NO_NETWORK", R.id.tv_reload, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloads[0]++;
            }
        });
        layout.setDefaultNoDataMsg("暂未收藏歌曲");

        layout.changeState("STATE_LOADING");
        // While a state page is showing, the content is GONE.
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, layout.getStateView("STATE_LOADING").getVisibility());
        assertEquals(View.GONE, layout.getStateView("STATE_NO_NETWORK").getVisibility());

        layout.changeState("STATE_NO_DATA");
        View noData = layout.getStateView("STATE_NO_DATA");
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(View.GONE, layout.getStateView("STATE_LOADING").getVisibility());
        // The default no-data message replaces the text of the no-data page's tv_no_data.
        assertEquals("暂未收藏歌曲", ((TextView) noData.findViewById(R.id.tv_no_data)).getText().toString());

        layout.changeState("STATE_NO_NETWORK");
        layout.getStateView("STATE_NO_NETWORK").findViewById(R.id.tv_reload).performClick();
        assertEquals(1, reloads[0]);

        // back to the content: the state pages hide and the content gets its own visibility back
        layout.changeState("STATE_CONTENT");
        assertEquals(View.INVISIBLE, content.getVisibility());
        assertEquals(View.GONE, layout.getStateView("STATE_NO_NETWORK").getVisibility());
        assertEquals(View.GONE, noData.getVisibility());
    }

    @Test
    public void loadMoreRecycleViewAsksForNextPageAtEnd() {
        LoadMoreRecycleView recyclerView = new LoadMoreRecycleView(activity);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(activity));
        LoadMoreViewModel viewModel = recyclerView.getViewModel();
        final int[] loads = {0};
        viewModel.setListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loads[0]++;
            }

            @Override
            public void onStateChanged(LoadMoreViewModel viewModel) {
            }
        });
        viewModel.setLoadMoreEnable(true);
        recyclerView.setAdapter(new TextAdapter(30));
        activity.setContentView(recyclerView);
        idle();
        // 31 is the 30 data rows plus one footer row, added because load-more is enabled.
        assertEquals(31, recyclerView.getAdapter().getItemCount());

        // the first page arrived but the end is not on screen: nothing is asked for
        viewModel.setHaveMoreData(true);
        viewModel.loadMoreComplete();
        idle();
        assertEquals(0, loads[0]);

        // scrolled to the end: the next page is asked for once, and not again while it loads
        recyclerView.scrollToPosition(30);
        idle();
        assertEquals(1, loads[0]);
        // The state stays LOADING until loadMoreComplete or loadMoreError, and that is what stops
        // a second request during the scroll below.
        assertEquals(LoadMore.STATE_LOADING, viewModel.getState());
        scrollAwayAndBack(recyclerView);
        assertEquals(1, loads[0]);

        // a failed page waits for the next scroll to the end, then retries
        viewModel.loadMoreError();
        // After an error, staying at the end does not retry; a new scroll that reaches the end is
        // needed.
        idle();
        assertEquals(1, loads[0]);
        scrollAwayAndBack(recyclerView);
        assertEquals(2, loads[0]);

        // the last page: the footer goes away and nothing more is asked for
        viewModel.setHaveMoreData(false);
        viewModel.loadMoreComplete();
        idle();
        // With no more data the footer row is removed and the count drops back to the 30 data
        // rows.
        assertEquals(30, recyclerView.getAdapter().getItemCount());
        scrollAwayAndBack(recyclerView);
        assertEquals(2, loads[0]);
    }

    /**
     * Scrolls up 200 px and then down 400 px so that a fresh scroll ends at the bottom; the extra
     * 200 px are cut off at the end of the list, so the list stays at its end.
     */
    private static void scrollAwayAndBack(RecyclerView recyclerView) {
        recyclerView.scrollBy(0, -200);
        idle();
        recyclerView.scrollBy(0, 400);
        idle();
    }

    @Test
    public void pullRefreshLayoutCallsRefreshListener() {
        // The header is the first child at 100 px high and the content the second; setHeader links
        // the header to the layout's pull logic.
        PullRefreshLayout layout = new PullRefreshLayout(activity);
        TestHeader header = new TestHeader(activity);
        layout.addView(header, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        layout.addView(new View(activity), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setHeader(header);
        final int[] refreshes = {0};
        layout.setOnRefreshListener(new BaseHeaderView.OnRefreshListener() {
            @Override
            public void onRefresh(BaseHeaderView baseHeaderView) {
                refreshes[0]++;
            }
        });
        activity.setContentView(layout);
        idle();

        // a pull shorter than the span springs back without refreshing
        drag(layout, 100, 250);
        // The finger moves 150 px here and 400 px in the next pull, against a span of 100 px, and
        // only the longer pull gets past the span, so the header moves less than the finger.
        idle();
        assertEquals(0, refreshes[0]);
        assertEquals(0f, layout.getMoveY(), 0.01f);
        assertEquals(BaseHeaderView.NONE, header.state);

        // a pull past the span refreshes once and holds the header at the span
        drag(layout, 100, 500);
        idle();
        assertEquals(1, refreshes[0]);
        assertEquals(BaseHeaderView.REFRESHING, header.state);
        // While refreshing, the layout holds moveY at the header's span of 100.
        assertEquals(100f, layout.getMoveY(), 0.01f);

        // the screen ends the refresh: the header closes
        layout.setRefreshing(false);
        // Ending the refresh closes the header back to 0 and resets its state to NONE.
        idle();
        assertEquals(0f, layout.getMoveY(), 0.01f);
        assertEquals(BaseHeaderView.NONE, header.state);

        // a disabled layout does not pull
        layout.setEnabled(false);
        // With the layout disabled, the same 400 px pull neither moves the header nor refreshes.
        drag(layout, 100, 500);
        idle();
        assertEquals(1, refreshes[0]);
        assertTrue(layout.getMoveY() == 0);
    }

    /**
     * Builds a gesture at x=50: DOWN at fromY, ten MOVEs 10 ms apart that each cover a tenth of
     * the distance, then UP at toY 120 ms after the DOWN. For 100 to 250 each step is 15 px.
     */
    private static void drag(View view, float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        send(view, MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            send(view, MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 10, 0));
        }
        send(view, MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    private static void send(View view, MotionEvent event) {
        view.dispatchTouchEvent(event);
        // Each event came from MotionEvent.obtain, so it is recycled once it has been dispatched.
        event.recycle();
    }

    /**
     * A header with a fixed span of 100 that records its latest state for the asserts.
     */
    private static class TestHeader extends BaseHeaderView {
        int state = NONE;

        TestHeader(Activity activity) {
            super(activity);
        }

        @Override
        public float getSpanHeight() {
            return 100;
        }

        @Override
        protected void onStateChange(int state) {
            this.state = state;
        }
    }

    /**
     * Serves count text rows of fixed 50 px height, so the list can be scrolled.
     */
    private static class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;

        TextAdapter(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("item " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
