// Stand-in for the offline-KYC SDK's edit text that hands a paste to a listener, which fills all
// the boxes from the clipboard.
package co.belrabex.hyperokyc.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class HVPasteHandleEditText extends AppCompatEditText {

    private OnPasteListener listener;

    public HVPasteHandleEditText(Context context) {
        super(context);
    }

    public HVPasteHandleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HVPasteHandleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCutCopyPasteListener(OnPasteListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste && listener != null) {
            listener.onPaste();
            return true;
        }
        return super.onTextContextMenuItem(id);
    }

    /** Told of a paste. */
    public interface OnPasteListener {
        void onPaste();
    }
}
