/*
 * Single callback with no arguments, called when a loading step finishes; it carries no result and
 * no error.
 */
package cn.zalmera.app.callback;

/**
 * Told when a tab fragment has loaded its data and filled its views (goods and service detail).
 */
public interface LoadCallback {
	void onComplete();
}
