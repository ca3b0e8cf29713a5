/*
 * Robolectric test where the test class itself serves as the paging adapter, logging each refresh
 * and next call into a string.
 */
package net.duohuo.magappx.common.view;

import static org.junit.Assert.assertEquals;

import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalListViewTest extends ArrayAdapter<String> implements PageAdapter {

	private String calls = "";

	public LocalListViewTest() {
		super(RuntimeEnvironment.getApplication(), 0);
	}

	public void refresh() {
		calls += "refresh ";
	}

	public void next() {
		calls += "next ";
	}

	public boolean hasMore() {
		// Always reports more pages.
		return true;
	}

	@Test
	public void pullsRefreshAndLoadNextPage() {
		LocalListView list = new LocalListView(getContext(), null);
		list.setAdapter(this);
		list.onTopUp(0.5f);
		list.onTopUp(1);
		list.onBottomUp(1);
		// Expects the three pull callbacks to trigger exactly one refresh followed by one next.
		assertEquals("refresh next ", calls);
	}

}
