/*
 * Collects a name and ID number in a dialog whose layout and views are looked up by name at
 * runtime. The confirm button refuses empty fields with a toast. Otherwise it closes the dialog
 * and reports code 0 with the age taken from the ID number's birth date, so setCallBack must run
 * first.
 */
package com.veldeza.game.common.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.veldeza.game.common.sdk.callback.RealNameCallBack;
import com.veldeza.game.common.sdk.utils.ResourceUtils;
import com.veldeza.game.common.sdk.widget.Toaster;

import java.util.Calendar;

/**
 * 实名认证
 */

public class RealNameAuthDialog extends Dialog {

    private Context context;
    private EditText nameView, idNumberView;
    private Button confirmButton;
    private RealNameCallBack listener;

    public RealNameAuthDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // Neither an outside touch nor the back key closes the dialog, so a result always comes
        // from the confirm button.
        setCanceledOnTouchOutside(false);

        setCancelable(false);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must come before setContentView, because Android refuses window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题
        View view = LayoutInflater.from(context).inflate(ResourceUtils.getResourceId(context, "layout", "console_game_common_real_name_auth_dialog"), null);
        setContentView(view);

        nameView = findViewById(ResourceUtils.getResourceId(context, "id", "et_name"));
        idNumberView = findViewById(ResourceUtils.getResourceId(context, "id", "et_id_number"));

        confirmButton = findViewById(ResourceUtils.getResourceId(context, "id", "btn_confirm"));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameView.getText().toString().trim();
                String idNumber = idNumberView.getText().toString().trim();
                // Checked after trim, so a field of spaces counts as empty and the dialog stays
                // open.
                if (name.isEmpty() || idNumber.isEmpty()) {
                    Toaster.makeText(context, "请输入姓名和身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                RealNameAuthDialog.this.dismiss();
                listener.onResult(0, getAge(idNumber), name, idNumber);
            }
        });
    }

    /**
     * The birth date is digits 7 to 14 of the ID number (yyyyMMdd); a shorter number gives 0.
     */
    private static int getAge(String idNumber) {
        if (idNumber.length() < 14) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.YEAR) * 10000 + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
        // Two yyyyMMdd numbers differ by 10000 per year, with month and day held only in the last
        // four digits, so the division counts whole years. A birthday one day ahead of today,
        // after 30 years, leaves just under 300000, which gives 29.
        return (today - Integer.parseInt(idNumber.substring(6, 14))) / 10000;
    }

    public void setCallBack(RealNameCallBack listener) {
        this.listener = listener;
    }

}
