/*
 * A bottom sheet dialog that hides the soft keyboard when Enter is pressed in a registered input
 * field, and again before the dialog is dismissed. setInputField attaches the shared Enter
 * listener to the given field, and hideKeyboard acts on whichever view currently has focus in the
 * dialog window.
 */
package ui.bottomsheet;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InputBottomSheetDialog extends BaseSheetDialog {

    public EditText inputField;

    // Hides the soft keyboard when Enter is pressed, without consuming the event
    public EnterKeyListener keyListener =
            new EnterKeyListener() {
                @Override
                public final boolean onKey(final View v, final int keyCode, final KeyEvent event) {
                    // Checking ACTION_DOWN stops the hide from running twice, once on press and
                    // once on release.
                    if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                        Log.d("mol-MolBottomSheetDialog", "KEYCODE_ENTER");
                        hideKeyboard();
                    }
                    // Returning false leaves the event to the field and any later handlers.
                    return false;
                }
            };

    public InputBottomSheetDialog(final @NonNull Context context, final int themeResId,
            final @Nullable Integer contentViewRes, final @Nullable Integer titleViewRes) {
        super(context, themeResId, contentViewRes, titleViewRes);
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public final void setInputField(final EditText inputField) {
        this.inputField = inputField;

        // Passing null clears the reference but leaves the listener on any field set earlier.
        if (this.inputField != null) {
            this.inputField.setOnKeyListener(keyListener);
        }
    }

    @Override public final void dismiss() {
        // Hiding before super.dismiss runs while the dialog window and its focused view still
        // exist.
        hideKeyboard();

        super.dismiss();
    }

    public interface EnterKeyListener extends View.OnKeyListener  {}
}
