/*
 * Runnable that closes the dialog held by a DialogHolder, then shows a short toast with the
 * toasticon string followed by the exception's message.
 */
package cn.zalmera.app.util;

import android.widget.Toast;

import cn.zalmera.app.R;

class ErrorToastTask implements Runnable {
    final DialogHolder dialogHolder;
    final Exception error;

    ErrorToastTask(DialogHolder holder, Exception exception) {
        dialogHolder = holder;
        error = exception;
    }

    @Override
    public void run() {
        dialogHolder.dialog.dismiss();
        String message = dialogHolder.context.getResources().getString(R.string.toasticon);
        // The toast uses the application context. A null message is appended as the text "null".
        Toast.makeText(dialogHolder.context.getApplicationContext(), message + this.error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
