/*
 * Abstract list view that reports a finger release after dragging past either end to its subclass.
 * Header and footer boxes from one layout show feedback; onTouchEvent measures drags in units of
 * 100 dp.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;
import net.youyueapp.R;

public abstract class MagListView extends ListView {

	protected View topBox, footBox;

	private float downY;

	public MagListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		FrameLayout top = new FrameLayout(context), foot = new FrameLayout(context);
		inflate(context, R.layout.pull_refresh_box, top);
		inflate(context, R.layout.pull_refresh_box, foot);
		topBox = top.getChildAt(0);
		footBox = foot.getChildAt(0);
		addHeaderView(top);
		addFooterView(foot);
	}

	public PageAdapter getPageAdapter() {
		// Header and footer make ListView wrap the adapter in HeaderViewListAdapter, so it is
		// unwrapped here.
		Object adapter = getAdapter() == null ? null : ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter();
		return adapter instanceof PageAdapter ? (PageAdapter) adapter : null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = super.onTouchEvent(ev);
		// Drag since the last ACTION_DOWN per 100 dp: dragging 150 dp down gives 1.5.
		float percent = (ev.getY() - downY) / IUtil.dip2px(getContext(), 100);
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && percent != 0 && !canScrollVertically(percent > 0 ? -1 : 1)) {
			// Fires only when the list cannot scroll further that way; an upward drag passes its
			// magnitude to onBottomUp, and the callback's result replaces super's.
			return percent > 0 ? onTopUp(percent) : onBottomUp(-percent);
		}
		return handled;
	}

	public void onTopBack(boolean success, String tips) {
		((TextView) topBox.findViewById(R.id.tips)).setText(tips);
		topBox.getLayoutParams().height = 0;
		topBox.requestLayout();
	}

	public void onUpdateBottom(int height) {
		footBox.getLayoutParams().height = height;
		footBox.requestLayout();
	}

	public abstract boolean onTopUp(float percent);

	public abstract boolean onBottomUp(float percent);

}
