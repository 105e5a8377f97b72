/*
 * Touch events drive a small state machine (idle, pull, release, refreshing), and showState turns
 * the state into the header's text, progress and top padding. The header hides behind a negative
 * top padding equal to its height. The list takes the scroll callbacks for itself, forwards them,
 * and starts a load-more at the last row. A started refresh or load stays locked until the owner's
 * matching complete call.
 */
package com.dalterix.soccer.client.android.framework.views;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalterix.soccer.client.android.framework.LayoutIds;
import com.dalterix.soccer.client.android.framework.StringResourceIds;
import com.dalterix.soccer.client.android.framework.ViewIds;
import com.dalterix.soccer.client.android.framework.utils.Action;
import com.dalterix.soccer.client.android.framework.utils.Callback;

/**
 * A list that refreshes when pulled down past its top (header pull_to_refresh_header) and loads
 * more when scrolled to its end (footer load_more_footer). The owner hears onRefresh() and
 * onLoadMore() and answers with onRefreshComplete() and onLoadMoreComplete().
 */
public class PullAndLoadListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Header states; only REFRESHING keeps the header fully shown once the finger is lifted.
	 */
	static final int STATE_IDLE = 0;
	static final int STATE_PULL_TO_REFRESH = 1;
	static final int STATE_RELEASE_TO_REFRESH = 2;
	static final int STATE_REFRESHING = 3;

	private Callback onRefreshListener;
	private Action onLoadMoreListener;
	/**
	 * The outside scroll listener; the list is its own scroll listener and forwards every event
	 * here.
	 */
	private OnScrollListener onScrollListener;

	private View headerView;
	private ProgressBar headerProgress;
	private TextView headerText;
	private TextView headerUpdatedAt;
	/**
	 * Measured once in init; both the hiding offset and the pull threshold use it.
	 */
	private int headerHeight;
	private int headerTopPadding;

	private View footerView;
	private ProgressBar footerProgress;

	private int state = STATE_IDLE;
	private boolean loadingMore = false;
	private int scrollState = SCROLL_STATE_IDLE;
	/**
	 * Finger position where the pull began, or -1 while no pull is being tracked.
	 */
	private float pullStartY = -1;

	public PullAndLoadListView(Context context) {
		super(context);
		init(context);
	}

	public PullAndLoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullAndLoadListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		headerView = inflater.inflate(LayoutIds.pull_to_refresh_header, this, false);
		headerProgress = (ProgressBar) headerView.findViewById(ViewIds.pull_to_refresh_progress);
		headerText = (TextView) headerView.findViewById(ViewIds.pull_to_refresh_text);
		headerUpdatedAt = (TextView) headerView.findViewById(ViewIds.pull_to_refresh_updated_at);
		headerTopPadding = headerView.getPaddingTop();
		addHeaderView(headerView);

		footerView = inflater.inflate(LayoutIds.load_more_footer, this, false);
		footerProgress = (ProgressBar) footerView.findViewById(ViewIds.load_more_progressBar);
		footerProgress.setVisibility(View.GONE);
		addFooterView(footerView);

		// Measured with unspecified specs because the header isn't laid out yet; its natural
		// height is what must be hidden.
		headerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerHeight = headerView.getMeasuredHeight();
		showState(STATE_IDLE);
		// super is called because this class's own setOnScrollListener only stores the outside
		// listener.
		super.setOnScrollListener(this);
	}

	public void setOnRefreshListener(Callback listener) {
		onRefreshListener = listener;
	}

	public void setOnLoadMoreListener(Action listener) {
		onLoadMoreListener = listener;
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		onScrollListener = listener;
	}

	/** The refresh is over: the header hides again. */
	public void onRefreshComplete() {
		// The update time is shown only when a refresh was running; otherwise this call just
		// resets the header.
		if (state == STATE_REFRESHING) {
			headerUpdatedAt.setText(DateUtils.formatDateTime(getContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
			headerUpdatedAt.setVisibility(View.VISIBLE);
		}
		showState(STATE_IDLE);
		invalidateViews();
	}

	/** Loading more is over: the footer's progress hides. */
	public void onLoadMoreComplete() {
		// Clears the lock, so the next scroll to the end can start another load.
		loadingMore = false;
		footerProgress.setVisibility(View.GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Without a refresh listener, or while a refresh runs, touches go straight to the list.
		if (onRefreshListener != null && state != STATE_REFRESHING) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				pullStartY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				// A drag that began mid-list starts tracking once it reaches the top, so it can
				// still pull.
				if (pullStartY < 0 && getFirstVisiblePosition() == 0) pullStartY = event.getY();
				if (pullStartY >= 0 && getFirstVisiblePosition() == 0) {
					// The header follows half of the finger's way down
					int pull = (int) ((event.getY() - pullStartY) / 2);
					// E.g. with headerHeight 60 and the finger 150 px below the start, pull is 75
					// and passes 60, so the state is release-to-refresh and the top padding of
					// headerTopPadding + 15 shows the whole header.
					if (pull > 0) {
						showState(pull > headerHeight ? STATE_RELEASE_TO_REFRESH : STATE_PULL_TO_REFRESH);
						setHeaderPadding(headerTopPadding - headerHeight + pull);
					} else if (state != STATE_IDLE) {
						showState(STATE_IDLE);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				pullStartY = -1;
				// Releasing past the threshold starts the refresh, and this event isn't passed on
				// to the list.
				if (state == STATE_RELEASE_TO_REFRESH) {
					showState(STATE_REFRESHING);
					onRefreshListener.onRefresh();
					return true;
				}
				if (state == STATE_PULL_TO_REFRESH) showState(STATE_IDLE);
				break;
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int newState) {
		// Remembered for the load-more check in onScroll.
		scrollState = newState;
		if (onScrollListener != null) onScrollListener.onScrollStateChanged(view, newState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (onScrollListener != null) onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		// Only the user's scrolling to the last row asks for more, and only while the rows don't all fit
		if (onLoadMoreListener != null && !loadingMore && state != STATE_REFRESHING && scrollState != SCROLL_STATE_IDLE
				&& visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount >= totalItemCount) {
			// Locked until onLoadMoreComplete; e.g. 20 items in total, header and footer included,
			// with 8 visible from 12 gives 12 + 8 >= 20, so it fires once.
			loadingMore = true;
			footerProgress.setVisibility(View.VISIBLE);
			onLoadMoreListener.onLoadMore();
		}
	}

	/**
	 * Stores the state and updates the header; only refreshing and idle move the header, and the
	 * pull states leave its padding to onTouchEvent.
	 */
	private void showState(int newState) {
		state = newState;
		switch (newState) {
		case STATE_PULL_TO_REFRESH:
			headerProgress.setVisibility(View.GONE);
			headerText.setText(StringResourceIds.MISC_PullToRefresh_V3);
			break;
		case STATE_RELEASE_TO_REFRESH:
			headerProgress.setVisibility(View.GONE);
			headerText.setText(StringResourceIds.MISC_ReleaseToRefresh);
			break;
		case STATE_REFRESHING:
			headerProgress.setVisibility(View.VISIBLE);
			headerText.setText(StringResourceIds.MISC_Refreshing_V3);
			setHeaderPadding(headerTopPadding);
			break;
		default:
			headerProgress.setVisibility(View.GONE);
			headerText.setText(StringResourceIds.MISC_PullToRefresh_V3);
			// Hidden above the first row
			setHeaderPadding(headerTopPadding - headerHeight);
			break;
		}
	}

	private void setHeaderPadding(int top) {
		// Only the top padding changes; the other sides keep their values.
		headerView.setPadding(headerView.getPaddingLeft(), top, headerView.getPaddingRight(), headerView.getPaddingBottom());
	}
}
