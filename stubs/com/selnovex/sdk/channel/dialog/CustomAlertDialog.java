// Stand-in for the aggregator host of channel plug-ins, which no registry serves (see README).
package com.selnovex.sdk.channel.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A plain dialog laid out in code: title, info, then the negative and positive buttons. */
public class CustomAlertDialog extends Dialog {

    public interface CustomClickListener {
        void onCustomClick(View v, Dialog dialog);
    }

    private CustomAlertDialog(Activity activity) {
        super(activity);
    }

    public static class Builder {
        private boolean cancelable = true;
        private boolean autoDismiss = true;
        private String title, info, positiveText, negativeText;
        private CustomClickListener positiveListener, negativeListener;

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setIsAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setInfo(String info) {
            this.info = info;
            return this;
        }

        public Builder setPositiveButton(String text, CustomClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, CustomClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomAlertDialog create(Activity activity) {
            final CustomAlertDialog dialog = new CustomAlertDialog(activity);
            dialog.setCancelable(cancelable);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            layout.addView(titleView);
            TextView infoView = new TextView(activity);
            infoView.setText(info);
            layout.addView(infoView);
            layout.addView(button(dialog, android.R.id.button2, negativeText, negativeListener));
            layout.addView(button(dialog, android.R.id.button1, positiveText, positiveListener));
            dialog.setContentView(layout);
            return dialog;
        }

        private Button button(final Dialog dialog, int id, String text, final CustomClickListener listener) {
            Button button = new Button(dialog.getContext());
            button.setId(id);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onCustomClick(v, dialog);
                    if (autoDismiss) dialog.dismiss();
                }
            });
            return button;
        }
    }
}
