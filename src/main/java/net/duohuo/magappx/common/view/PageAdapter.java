/*
 * Paging contract a MagListView finds by unwrapping its list adapter.
 */
package net.duohuo.magappx.common.view;

public interface PageAdapter {

	void refresh();

	void next();

	boolean hasMore();

}
