// Stand-in for the offline-KYC SDK's host activity: shows the UIDAI page fragment, which opens the
// KYC sheet over it.
package co.belrabex.hyperokyc;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.kyc.ui.WebViewFragment;

public class OKYCActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), new WebViewFragment())
                    .commitNow();
        }
    }
}
