// Stand-in for the chat SDK (co.weldania, vendored and not served): opens a location message's place in a maps app.
package co.weldania.ui.chat;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;

public class LocationMessageClickListener implements View.OnClickListener {
    private final AppCompatActivity activity;
    private final LatLng latLng;

    public LocationMessageClickListener(AppCompatActivity activity, LatLng latLng) {
        this.activity = activity;
        this.latLng = latLng;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latLng.latitude + "," + latLng.longitude)));
    }
}
