/*
 * Runs one of several click actions chosen by caseIndex. Each case casts target to the type that
 * case expects, so a listener built with a mismatched target fails with ClassCastException on
 * click, not at construction. Case 0 opens the privacy policy page in a Custom Tab for an
 * InfoFragment. Case 2 empties an edit field, and case 3 calls u on its target. Any other index
 * switches a text field between masked and plain text.
 */
package app.screens;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener3 implements View.OnClickListener {

    /**
     * Fixed at construction and picks the branch in onClick, so the target passed with it must
     * match the type that branch casts to.
     */
    public final int caseIndex;
    public final Object target;

    public ButtonClickListener3(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex){
            case 0:
                InfoFragment fragment = (InfoFragment) this.target;
                // A null target throws here, before any intent is built.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CustomTabsIntent intent = new CustomTabsIntent.Builder().build();
                Intrinsics.checkNotNullExpressionValue(intent, "build(...)");
                Context context = fragment.getContext();
                // getContext is null while the fragment is not attached, and then the click does
                // nothing.
                if (context != null) {
                    try {
                        // The URI joins the https scheme, the authority and the single path
                        // segment privacypolicy.
                        intent.launchUrl(context, new Uri.Builder().scheme("https").authority("app-developer.example").appendPath("privacypolicy").build());
                    } catch (ActivityNotFoundException e) {
                        // Reached when no installed app can handle the view intent. Duration 0 is
                        // Toast.LENGTH_SHORT.
                        Toast.makeText(fragment.getContext(), 2131755216, 0).show();
                    }
                }
                return;
            case 1:
                ((com.google.android.material.datepicker.n_2) this.target).g();
                throw null;
            case 2:
                w2.d_2 holder = (w2.d_2) this.target;
                EditText editText = holder.i;
                // With no edit field attached the click is ignored and q is not called.
                if (editText != null) {
                    Editable text = editText.getText();
                    // The text is cleared in place through its Editable. A null Editable skips
                    // only the clear, and q still runs.
                    if (text != null) {
                        text.clear();
                    }
                    holder.q();
                }
                return;

            case 3:
                w2.j dropdown = (w2.j) this.target;
                dropdown.u();
                return;

            default:
                w2.t_2 toggle = (w2.t_2) this.target;
                TextView field = toggle.f;
                if (field != null) {
                    // Read before the transformation changes, because swapping the transformation
                    // method can move the caret; it is put back below.
                    int selectionEnd = field.getSelectionEnd();
                    // A masked field becomes plain text when the method is removed. Anything else,
                    // including no method at all, gets masked.
                    if (toggle.f != null && toggle.f.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        toggle.f.setTransformationMethod(null);
                    } else {
                        toggle.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd is -1 when the field has no selection, and then the caret is
                    // left where the swap put it.
                    if (selectionEnd >= 0) {
                        toggle.f.setSelection(selectionEnd);
                    }
                    toggle.q();
                }
                return;
        }
    }
}
