// Stand-in for the capture SDK's selfie screen: hosts the capture fragment; the outcome goes to the
// app's handler.
package co.belrabex.hypersnapsdk.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import co.belrabex.hypersnapsdk.ui.face.capture.FaceCaptureFragment;
import co.belrabex.hypersnapsdk.ui.face.capture.FaceCompletionHandlerHolder;
import co.belrabex.hypersnapsdk.listeners.FaceCaptureCompletionHandler;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVResponse;

public class HVFaceActivity extends FragmentActivity {

    public static final String RESULT_KEY = "hvFaceResult";

    /** Hands an outcome to the app's handler. */
    public static void deliverResult(FaceCaptureCompletionHandler handler, HVError error, HVResponse response) {
        if (handler != null) handler.onResult(error, response);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            FaceCaptureFragment fragment = new FaceCaptureFragment();
            Bundle args = new Bundle();
            args.putSerializable("hvFaceConfig", getIntent().getSerializableExtra("hvFaceConfig"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitNow();
        }
    }

    /** The user stopped the capture. */
    public void stopCapture() {
        finish();
        deliverResult(FaceCompletionHandlerHolder.getInstance().completionHandler, new HVError(3, "Operation has been cancelled by the user"), null);
    }

    @Override
    public void onBackPressed() {
        finish();
        deliverResult(FaceCompletionHandlerHolder.getInstance().completionHandler, new HVError(3, "User clicked on the back button"), null);
    }
}
