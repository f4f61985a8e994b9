/*
 * Robolectric tests for the input sheet dialog. Each test gets a fresh activity and dialog holding
 * an EditText set as its input field, shown with the soft keyboard raised, then checks placement,
 * Enter handling, keyboard hiding and dismissal.
 */
package ui.bottomsheet;

import static org.junit.Assert.*;

import android.R;
import android.app.Activity;
import android.view.*;
import android.view.inputmethod.*;
import android.widget.*;

import org.junit.*;
import org.robolectric.*;

@org.junit.runner.RunWith(RobolectricTestRunner.class)
public class InputBottomSheetDialogTest {

    Activity activity = Robolectric.setupActivity(Activity.class);
    InputBottomSheetDialog dialog = new InputBottomSheetDialog(activity, 0, R.layout.expandable_list_content, R.layout.simple_list_item_1);
    EditText field = new EditText(activity);
    InputMethodManager imm = activity.getSystemService(InputMethodManager.class);

    {
        dialog.addContentView(field, new WindowManager.LayoutParams());
        dialog.setInputField(field);
        dialog.show();
        imm.showSoftInput(field, 0);
        Shadows.shadowOf(activity.getMainLooper()).idle();
    }

    boolean keyboardUp() {
        return Shadows.shadowOf(imm).isSoftInputVisible();
    }

    @Test public void opensTitleAboveContentAtBottom() {
        assertTrue(dialog.findViewById(R.id.text1).getBottom() <= dialog.findViewById(R.id.list).getTop());
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        // -1 is MATCH_PARENT, the width the base class gives the window.
        assertEquals(-1, dialog.getWindow().getAttributes().width);
    }

    @Test public void enterDownHidesKeyboardUnconsumed() {
        // A key-up Enter leaves the keyboard showing, and only the key-down hides it. The newline
        // in the text shows the event still reached the field.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(keyboardUp());
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertFalse(keyboardUp());
        assertEquals("\n", field.getText().toString());
    }

    @Test public void hideKeyboardWithoutFocusDoesNothing() {
        // With the field made unfocusable, a hide request must leave the keyboard showing.
        field.setFocusable(false);
        dialog.hideKeyboard();
        assertTrue(keyboardUp());
    }

    @Test public void dismissHidesKeyboardAndCloses() {
        dialog.dismiss();
        assertFalse(keyboardUp() || dialog.isShowing());
    }
}
