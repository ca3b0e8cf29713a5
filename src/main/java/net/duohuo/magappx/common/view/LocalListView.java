/*
 * Extends the pull-to-refresh list so that, while isHasMore is set, both pulls finish without
 * calling the page adapter. A top pull past its threshold shows a loading animation in a 60dp
 * header, then refreshes the adapter or ends at once. A bottom pull loads the next page only when
 * the adapter reports more.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;
import net.youyueapp.R;

public class LocalListView extends MagListView {
	
	/**
	 * Defaults to false; when true, each pull ends immediately instead of refreshing or paging.
	 */
	public boolean isHasMore = false;

	public LocalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTopUp(float percent) {
		// Scaling by 1.2 triggers at about 0.834: 0.85 gives 1.02 and refreshes, while 0.8 gives
		// 0.96 and cancels.
		if (percent * 1.2F >= 1) {
			((ImageView) topBox.findViewById(R.id.array))
					.setImageResource(R.drawable.pull_refresh_loading_anim);
			((AnimationDrawable) ((ImageView) topBox.findViewById(R.id.array))
					.getDrawable()).start();
			ViewGroup.LayoutParams tipParams = topBox.getLayoutParams();
			tipParams.height = (int) IUtil.dip2px(getContext(), 60);
			topBox.setLayoutParams(tipParams);
			((TextView) topBox.findViewById(R.id.tips)).setText("加载中...");
			if (getPageAdapter() == null) {
				onTopBack(true, "刷新完成");
			} else {
				if(isHasMore){
					onTopBack(true, "刷新完成");
				}else{
					getPageAdapter().refresh();
				}
			}
			return true;
		} else {
			onTopBack(false, "取消刷新");
			return true;
		}
	}

	@Override
	public boolean onBottomUp(float percent) {
		// Unscaled threshold; below 0.8 the footer is reset and false is returned.
		if (percent >= 0.8) {
			if (footBox != null) {
				((ImageView) footBox.findViewById(R.id.array))
						.setImageResource(R.drawable.pull_refresh_loading_anim);
				((AnimationDrawable) ((ImageView) footBox
						.findViewById(R.id.array)).getDrawable()).start();
				ViewGroup.LayoutParams tipParams = footBox.getLayoutParams();
				tipParams.height = (int) IUtil.dip2px(getContext(), 60);
				footBox.setLayoutParams(tipParams);
				((TextView) footBox.findViewById(R.id.tips))
						.setVisibility(View.GONE);
				if(isHasMore){
					onUpdateBottom(0);
				}else{
					if (getPageAdapter() == null) {
						onUpdateBottom(0);
					} else {
						if (getPageAdapter().hasMore()) {
							getPageAdapter().next();
						} else {
							onUpdateBottom(0);
						}
					}
				}


				return true;
			} else {
				// With no footer the pull still counts as handled.
				return true;
			}
		} else {
			onUpdateBottom(0);
			return false;
		}
	}

}
