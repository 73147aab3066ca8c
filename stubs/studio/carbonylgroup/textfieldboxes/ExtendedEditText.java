// Stand-in for studio.carbonylgroup.textfieldboxes.ExtendedEditText (TextFieldBoxes library, not
// served): the text input that sits inside a TextFieldBoxes.
package studio.carbonylgroup.textfieldboxes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class ExtendedEditText extends AppCompatEditText {

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
