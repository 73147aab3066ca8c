package success;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/** Last screen of the KYC sheet: the details were fetched; Continue closes the flow. */
public class ContinueFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView text = new TextView(inflater.getContext());
        text.setText("Your Aadhaar details have been fetched successfully.");
        Button button = new Button(inflater.getContext());
        button.setText("Continue");
        button.setOnClickListener(v -> requireActivity().finish());
        layout.addView(text);
        layout.addView(button);
        return layout;
    }
}
