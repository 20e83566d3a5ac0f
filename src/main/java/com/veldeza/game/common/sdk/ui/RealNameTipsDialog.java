/*
 * Shows a prompt with a title, content and confirm/cancel texts that the user cannot dismiss from
 * outside. Confirm closes it and opens a RealNameAuthDialog that gets the same callback; cancel
 * closes it and reports onResult(1, 0, "", "") to that callback. Type 0 or 1 shows the cancel
 * button and its divider line; any other type hides both, so confirm is the only way out.
 * setCallBack should be called before the dialog is shown, since the cancel handler calls listener
 * directly.
 */
package com.veldeza.game.common.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.veldeza.game.common.sdk.callback.RealNameCallBack;
import com.veldeza.game.common.sdk.utils.ResourceUtils;

/**
 * 实名认证提示
 */

public class RealNameTipsDialog extends Dialog {

    private Context context;
    private String title, content, confirmText, cancelText;
    private TextView titleView, contentView;
    private View middleLine;
    private Button confirmButton, cancelButton;
    private RealNameCallBack listener;
    /**
     * Only 0 and 1 keep the cancel option visible; init checks this value once, when the dialog is
     * built.
     */
    private int type;

    public RealNameTipsDialog(Context context, String title, String content, String confirmText, String cancelText,int type) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.type = type;
        init();
    }

    /**
     * Runs from the constructor, so every view is set up before show and the texts cannot change
     * afterwards.
     */
    private void init() {
        setCanceledOnTouchOutside(false);

        // Together with the line above, this blocks outside touches and the back key, so only the
        // buttons can close the dialog.
        setCancelable(false);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题
        // The layout and the view ids below are looked up by name at runtime, so renaming those
        // resources breaks the lookups.
        View view = LayoutInflater.from(context).inflate(ResourceUtils.getResourceId(context, "layout", "console_game_common_real_name_tips_dialog"), null);
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Example: a 1920-pixel-wide landscape display gives a minimum width of 960; a
            // 1080-wide portrait display gives 864 through the 0.8 branch. Other orientation
            // values set no minimum.
            view.setMinimumWidth((int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.5));
            //横过来
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            view.setMinimumWidth((int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8));
            // 竖过来
        }

        setContentView(view);

        titleView = findViewById(ResourceUtils.getResourceId(context, "id", "tv_title"));
        titleView.setText(title);

        contentView = findViewById(ResourceUtils.getResourceId(context, "id", "tv_content"));
        contentView.setText(content);

        middleLine = findViewById(ResourceUtils.getResourceId(context, "id", "view_middle_line"));

        confirmButton = findViewById(ResourceUtils.getResourceId(context, "id", "btn_confirm"));
        confirmButton.setText(confirmText);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RealNameTipsDialog.this.dismiss();
                RealNameAuthDialog real = new RealNameAuthDialog(context);
                // Passes on whatever listener is set at the moment of the click.
                real.setCallBack(listener);
                real.show();
            }
        });

        cancelButton = findViewById(ResourceUtils.getResourceId(context, "id", "btn_cancel"));
        cancelButton.setText(cancelText);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RealNameTipsDialog.this.dismiss();
                listener.onResult(1,0,"","");
            }
        });
        if (type==0||type==1){
            middleLine.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        }else {
            middleLine.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }

    }

    public void setCallBack(RealNameCallBack listener) {
        this.listener = listener;
    }

}
