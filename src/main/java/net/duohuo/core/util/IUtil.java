/*
 * Converts density-independent pixels to screen pixels using display density.
 */
package net.duohuo.core.util;

import android.content.Context;

public class IUtil {

	public static float dip2px(Context context, float dp) {
		return dp * context.getResources().getDisplayMetrics().density;
	}

}
