/*
 * Wraps chat SDK contact calls for the UI. addContact first turns away the current user and
 * existing contacts by launching the app's alert activity with a "msg" extra. Otherwise it sends
 * the request on a worker thread behind a progress dialog and reports the result on the UI thread.
 * addContactAsync sends without any UI, and login2 records the credentials in
 * MyApplication.chatManager only after the SDK reports success. Callers reach these through the
 * single instance created on first use.
 */
package cn.zalmera.app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.chat.activity.AlertDialog;
import cn.zalmera.app.chat.ChatManager;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;

/**
 * 好友操作工具类
 * 
 */
public class FriendUtil {

	private static FriendUtil instance;

	private FriendUtil() {
	}

	public static FriendUtil getInstance() {
		if (instance == null) {
			instance = new FriendUtil();
		}
		return instance;
	}

	/***
	 * 登录2
	 * 
	 * @param username
	 * @param pwd
	 */
	public void login2(final String username, final String pwd) {
		// The progress and error callbacks are empty, so a failed login leaves the stored username
		// and password unchanged and shows nothing.
		EMChatManager.getInstance().login(username, pwd, new EMCallBack() {// 回调
					@Override
					public void onSuccess() {
						MyApplication.chatManager.setUsername(username);
						MyApplication.chatManager.setPassword(pwd);
					}

					@Override
					public void onProgress(int progress, String status) {

					}

					@Override
					public void onError(int code, final String message) {
					}
				});
	}

	/**
	 * 添加contact
	 * 
	 * @param username
	 * @param msg
	 *            附言 默认值null
	 * @param activity
	 *            调用该方法的activity
	 */
	public void addContact(final String username, final String msg, final Activity activity) {
		if (MyApplication.getInstance().getChatUsername().equals(username)) {
			activity.startActivity(new Intent(activity, AlertDialog.class).putExtra("msg", "不能添加自己"));
			return;
		}
		// Both checks run on the calling thread before any dialog appears, so no request is sent
		// for the user themself or for an existing contact.
		if (((ChatManager) ChatManager.getInstance()).getContacts().containsKey(username)) {
			// 如果此联系人还在之前的黑名单原封不动的话，这里可能是无法发送成功的，需要先从黑名单中移除，再发送好友请求
			if (EMContactManager.getInstance().getBlackListUsernames().contains(username)) {
				activity.startActivity(new Intent(activity, AlertDialog.class).putExtra("msg", "此用户已是你好友(被拉黑状态)，从黑名单列表中移出即可"));
				return;
			}
			String st1 = activity.getString(R.string.This_user_is_already_your_friend);
			activity.startActivity(new Intent(activity, AlertDialog.class).putExtra("msg", st1));
			return;
		}

		// The dialog cannot be dismissed by touching outside, so it stays until a UI-thread
		// callback from the worker dismisses it.
		final ProgressDialog pd = new ProgressDialog(activity);
		pd.setMessage(activity.getResources().getString(R.string.Is_sending_a_request));
		pd.setCanceledOnTouchOutside(false);
		pd.show();
		new Thread(new Runnable() {
			public void run() {
				try {
					// 调用sdk发送好友请求
					String reason = msg;
					// The SDK call blocks, which is why it runs off the UI thread; a null or empty
					// note is replaced with "hello".
					if (reason == null || reason.equals("")) {
						reason = "hello";
					}
					EMContactManager.getInstance().addContact(username, reason);
					activity.runOnUiThread(new Runnable() {
						public void run() {
							pd.dismiss();
							String s1 = activity.getResources().getString(R.string.send_successful);
							Toast.makeText(activity, s1, Toast.LENGTH_LONG).show();
							activity.finish();
						}
					});
				} catch (final Exception e) {
					// On failure the exception message is appended directly to the localized
					// failure text.
					activity.runOnUiThread(new Runnable() {
						public void run() {
							pd.dismiss();
							String s2 = activity.getResources().getString(R.string.Request_add_buddy_failure);
							Toast.makeText(activity, s2 + e.getMessage(), Toast.LENGTH_LONG).show();
							activity.finish();
						}
					});
				}
			}
		}).start();
		// The activity is finished once the request completes and the dialog is dismissed.
	}

	/**
	 * 添加contact 异步方法，在新线程中执行
	 * 
	 * 
	 * @param username
	 * @param reason
	 */
	public void addContactAsync(final String username, final String reason, final boolean b) {
		new Thread(new Runnable() {
			public void run() {
				try {
					EMContactManager.getInstance().addContact(username, reason);
					// When b is true, conversations are reloaded only after a successful send;
					// exceptions are printed and the caller is never told.
					if (b) {
						// 刷新联系人，刷新聊天列表
						MyApplication.chatManager.reloadConversations();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
