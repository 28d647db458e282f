/*
 * Message handler for the collection screen whose switch has no cases, so every message is
 * ignored.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;

class CollectionHandler extends Handler {

	final CollectionActivity activity;

	CollectionHandler(final CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		}
	}
}
