// Stand-in for the capture SDK's retake prompt: shows why the picture was refused and offers Retake.
package co.belrabex.hypersnapsdk.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.RetakeFinishClickListener;
import co.belrabex.hypersnapsdk.imaging.ElapsedTimer;

public class HVRetakeActivity extends HVBaseActivity {

    public ElapsedTimer timer = new ElapsedTimer();
    /** "Face" or "Doc" retake. */
    public String retakeKind;
    /** The capture's config (HVFaceConfig or HVDocConfig). */
    public Object config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean face = getIntent().getBooleanExtra("face", false);
        retakeKind = face ? "FaceRetake" : "DocRetake";
        config = getIntent().getSerializableExtra("config");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(this);
        message.setText(getIntent().getStringExtra("retryMessage"));
        Button retake = new Button(this);
        retake.setText("Retake");
        retake.setOnClickListener(new RetakeFinishClickListener(this));
        root.addView(message);
        root.addView(retake);
        setContentView(root);
    }
}
