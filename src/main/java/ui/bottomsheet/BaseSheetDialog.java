/*
 * Builds a dialog that stacks an optional title layout above an optional content layout in one
 * vertical column, and pins its window to the bottom edge at full width with height wrapping the
 * content.
 */
package ui.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.*;

public class BaseSheetDialog extends Dialog {

    public BaseSheetDialog(final @NonNull Context context, final int themeResId,
            final @Nullable Integer contentViewRes, final @Nullable Integer titleViewRes) {
        super(context, themeResId);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        // The title is inflated first so that it sits above the content. A null resource is
        // skipped, and if both are null the sheet stays empty.
        for (Integer viewRes : new Integer[] {titleViewRes, contentViewRes}) {
            if (viewRes != null) {
                getLayoutInflater().inflate(viewRes, sheet);
            }
        }
        setContentView(sheet);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
