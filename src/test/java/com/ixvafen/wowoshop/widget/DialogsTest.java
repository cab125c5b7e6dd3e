/*
 * Checks the app's small dialogs and one option picker on a bare Robolectric Activity:
 * SelectTwoDialog's default choice, preset choice and highlight colours, TipDialog's two callbacks
 * and its dismissal, EditSingleLineDialog's length limit, trimming and masking, and
 * ConpanyPicker's report of the picked option. Listeners append to the calls list, and each test
 * asserts on its string form.
 */
package com.ixvafen.wowoshop.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.wowoshop.R;
import com.ixvafen.wowoshop.wheel.ConpanyPicker;
import com.ixvafen.wowoshop.wheel.OptionPicker;
import com.ixvafen.wowoshop.widget.dialog.EditSingleLineDialog;
import com.ixvafen.wowoshop.widget.dialog.SelectTwoDialog;
import com.ixvafen.wowoshop.widget.dialog.TipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    /**
     * Records listener calls in order; JUnit creates a new instance per test, so each test starts
     * with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
    }

    /**
     * Casting to ColorDrawable means the option rows must have plain-colour backgrounds; the
     * returned ARGB value is compared against colour resources.
     */
    private int background(SelectTwoDialog dialog, int id) {
        return ((ColorDrawable) dialog.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void selectTwoDefaultsToTheFirstOptionAndFollowsTheTap() {
        final SelectTwoDialog dialog = new SelectTwoDialog(activity);
        dialog.setContentString("男", "女");
        dialog.setOnActionListener(new SelectTwoDialog.ActionListenter() {
            @Override
            public void selectOk() {
                calls.add(dialog.getCurrentSelectString());
            }
        });
        dialog.show();
        // With no preset, the first option is selected and highlighted in the theme colour.
        assertEquals("男", dialog.getCurrentSelectString());
        int theme = activity.getColor(R.color.theme_color);
        assertEquals(theme, background(dialog, R.id.ll_select_one));

        // One tap both calls selectOk with the new choice and swaps the colours: theme on the
        // tapped row, white on the other.
        dialog.findViewById(R.id.ll_select_two).performClick();
        assertEquals("[女]", calls.toString());
        assertEquals(theme, background(dialog, R.id.ll_select_two));
        assertEquals(activity.getColor(R.color.white), background(dialog, R.id.ll_select_one));
    }

    @Test
    public void selectTwoHighlightsAPresetChoice() {
        SelectTwoDialog dialog = new SelectTwoDialog(activity);
        dialog.setContentString("男", "女");
        // A choice set before show is honoured and highlighted.
        dialog.setCurrentSelectString("女");
        dialog.show();
        assertEquals("女", dialog.getCurrentSelectString());
        assertEquals(activity.getColor(R.color.theme_color), background(dialog, R.id.ll_select_two));
    }

    @Test
    public void tipDialogReportsActionAndCloseAndDismisses() {
        final TipDialog dialog = new TipDialog(activity);
        dialog.setContentString("电话", "4001234567", "拨打");
        dialog.setOnActionListener(new TipDialog.ActionListenter() {
            @Override
            public void onAction() {
                calls.add("action " + dialog.getContentString());
            }

            @Override
            public void onClose() {
                calls.add("close");
            }
        });
        dialog.show();
        assertEquals("4001234567", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // The action button reports the content and closes the dialog; it is shown again so the
        // close icon can be checked the same way.
        dialog.findViewById(R.id.tv_action).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[action 4001234567, close]", calls.toString());
    }

    @Test
    public void editSingleLineCutsToTheLimitAndMasksUnlessAllowed() {
        EditSingleLineDialog dialog = new EditSingleLineDialog(activity);
        // A limit of 6 cuts the 8-digit content to its first 6 characters, and input is masked by
        // default.
        dialog.setMaxLength(6);
        dialog.setContentString("支付密码", "12345678", "确定");
        dialog.show();
        EditText edit = dialog.findViewById(R.id.edit_content);
        assertEquals("123456", dialog.getContentString());
        assertTrue(edit.getTransformationMethod() instanceof PasswordTransformationMethod);

        EditSingleLineDialog plain = new EditSingleLineDialog(activity);
        // Allowing shown content swaps the masking for a plain transformation; the content comes
        // back trimmed of its surrounding spaces.
        plain.setAllowShowContent(true);
        plain.setContentString("昵称", " 小王 ", "确定");
        plain.show();
        assertEquals("小王", plain.getContentString());
        assertTrue(((EditText) plain.findViewById(R.id.edit_content)).getTransformationMethod()
                instanceof HideReturnsTransformationMethod);
        // Without a listener the buttons leave the dialog open.
        plain.findViewById(R.id.tv_action).performClick();
        assertTrue(plain.isShowing());
    }

    @Test
    public void pickedOptionReachesTheListener() {
        ConpanyPicker picker = new ConpanyPicker(activity);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                calls.add(option);
            }
        });
        picker.show();
        // The picker appears as an alert dialog; index 1 is the second item, and its text is what
        // the listener receives.
        ShadowAlertDialog shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("公司法人", shown.getItems()[1].toString());
        shown.clickOnItem(1);
        assertEquals("[公司法人]", calls.toString());
    }
}
