package cn.pelsarix.swipemenu;

public interface SwipeMenuStateListener {
	/**
	 * Receives the string id of the menu reported as open.
	 */
	void menuIsOpen(String id);
}
