/*
 * Receives the clamped count after each plus or minus click.
 */
package cn.zalmera.app.discover.widget;

public interface OnCountChangeListener {
    public void onCountChanged(int count);
}
