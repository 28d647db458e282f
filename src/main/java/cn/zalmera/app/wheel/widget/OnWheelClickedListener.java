package cn.zalmera.app.wheel.widget;

/**
 * Wheel item click listener interface.
 * <p>
 * The onItemClicked() method is called whenever a wheel item is clicked (pressed and released). 
 */
public interface OnWheelClickedListener {
	
	/**
	 * Callback method to be invoked when item clicked
	 * @param wheel the wheel view
	 * @param itemIndex the index of clicked item
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
