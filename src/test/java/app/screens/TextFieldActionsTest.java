/*
 * Checks the cases of ButtonClickListener3, which takes a target object and a case number and, on
 * click, acts on that target, using plain EditTexts and anonymous targets. Each onClick is given a
 * null view, so no case reads the view it is given. The last test covers the EditText form of
 * DeferredAction.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ButtonClickListener3 cases 1-4 on the text-field delegates, and DeferredAction's keyboard. */
@RunWith(RobolectricTestRunner.class)
public class TextFieldActionsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void clearTextClearsField() {
        w2.d_2 holder = new w2.d_2();
        holder.i = new EditText(context);
        holder.i.setText("abc");
        // Case 2 empties the holder's field.
        new ButtonClickListener3(holder, 2).onClick(null);
        assertEquals("", holder.i.getText().toString());
    }

    @Test
    public void passwordToggleSwapsMaskingAndKeepsCursor() {
        w2.t_2 toggle = new w2.t_2();
        toggle.f = new EditText(context);
        toggle.f.setText("secret");
        toggle.f.setSelection(3);
        // Case 4 switches masking on and off, keeping the cursor at 3 each time.
        ButtonClickListener3 listener = new ButtonClickListener3(toggle, 4);
        listener.onClick(null);
        assertTrue(toggle.f.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, toggle.f.getSelectionEnd());
        listener.onClick(null);
        assertNull(toggle.f.getTransformationMethod());
        assertEquals(3, toggle.f.getSelectionEnd());
    }

    @Test
    public void dropdownAndDatePickerCases() {
        // The counters live in an array so that the anonymous classes can increment them.
        int[] calls = {0, 0};
        new ButtonClickListener3(new w2.j() {
            @Override
            public void u() {
                calls[0]++;
            }
        }, 3).onClick(null);
        ButtonClickListener3 picker = new ButtonClickListener3(new com.google.android.material.datepicker.n_2() {
            @Override
            public void g() {
                calls[1]++;
            }
        }, 1);
        // Case 1 throws, but the second counter below shows that g() was called first.
        assertThrows(NullPointerException.class, () -> picker.onClick(null));
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
    }

    @Test
    public void deferredActionShowsKeyboard() {
        new DeferredAction(new EditText(context)).run();
        // The shown state is read from the shadow of the input method service.
        assertTrue(shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }
}
