/*
 * Pairs a dialog with the context it was made from; it has no behaviour of its own.
 */
package cn.zalmera.app.util;

import android.app.Dialog;
import android.content.Context;

/**
 * ErrorToastTask 用到的对话框及其上下文
 */
class DialogHolder {
    Dialog dialog;
    Context context;
}
