/*
 * Exercises the real-name flow in a plain activity. A tips dialog takes its title, content and
 * button texts from its arguments, and its cancel button depends on its type; its confirm button
 * opens the auth dialog. Every callback is flattened into a code,age,name,idNumber line in
 * results, so a test can compare the whole sequence.
 */
package com.veldeza.game.common.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.veldeza.game.common.sdk.utils.ResourceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RealNameDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> results = new ArrayList<>();

    private RealNameTipsDialog tips(int type) {
        RealNameTipsDialog dialog = new RealNameTipsDialog(activity, "实名认证", "请先实名", "去认证", "取消", type);
        dialog.setCallBack((code, age, name, idNumber) -> results.add(code + "," + age + "," + name + "," + idNumber));
        dialog.show();
        return dialog;
    }

    private TextView view(Dialog dialog, String name) {
        return dialog.findViewById(ResourceUtils.getResourceId(activity, "id", name));
    }

    @Test
    public void tipsShowTheirTextsAndCancelOnlyForTypesZeroAndOne() {
        for (int type = 0; type < 3; type++) {
            RealNameTipsDialog dialog = tips(type);
            assertEquals("实名认证", view(dialog, "tv_title").getText().toString());
            assertEquals("请先实名", view(dialog, "tv_content").getText().toString());
            assertEquals("去认证", view(dialog, "btn_confirm").getText().toString());
            // Types 0 and 1 show the cancel button and the line beside it; type 2 hides both.
            int shown = type < 2 ? View.VISIBLE : View.GONE;
            assertEquals(shown, view(dialog, "btn_cancel").getVisibility());
            assertEquals(shown, dialog.findViewById(ResourceUtils.getResourceId(activity, "id", "view_middle_line")).getVisibility());
        }
    }

    @Test
    public void cancelCallsBackCancelled() {
        RealNameTipsDialog dialog = tips(1);
        view(dialog, "btn_cancel").performClick();

        assertFalse(dialog.isShowing());
        // Cancel reports code 1 and age 0, with empty texts rather than null for the name and ID
        // number.
        assertEquals(List.of("1,0,,"), results);
    }

    @Test
    public void confirmOpensTheAuthDialogWhichRefusesAnEmptyField() {
        view(tips(2), "btn_confirm").performClick();
        // Confirm on the tips dialog leaves the auth dialog as the newest one shown.
        Dialog auth = ShadowDialog.getLatestDialog();
        assertTrue(auth instanceof RealNameAuthDialog);

        view(auth, "et_name").setText("张三");
        view(auth, "btn_confirm").performClick();
        assertEquals("请输入姓名和身份证号", ShadowToast.getTextOfLatestToast());
        // With only the name filled in, confirm shows a toast and the dialog stays open.
        assertTrue(auth.isShowing());

        // Born 30 years ago tomorrow: 29 until then.
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -30);
        birth.add(Calendar.DAY_OF_MONTH, 1);
        // Six leading characters put the birth date in digits 7 to 14, where getAge reads it. The
        // X comes after the date and is never parsed.
        String idNumber = String.format("110101%tY%<tm%<td123X", birth);
        view(auth, "et_id_number").setText(idNumber);
        view(auth, "btn_confirm").performClick();
        assertFalse(auth.isShowing());
        // Only the auth result arrives: code 0, age 29, then the entered texts.
        assertEquals(List.of("0,29,张三," + idNumber), results);
    }
}
