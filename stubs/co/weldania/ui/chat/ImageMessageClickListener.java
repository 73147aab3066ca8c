// Stand-in for the chat SDK (co.weldania, vendored and not served): opens an image message's picture in an image viewer.
package co.weldania.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ImageMessageClickListener implements View.OnClickListener {
    private final AppCompatActivity activity;
    private final String url;

    public ImageMessageClickListener(AppCompatActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public ImageMessageClickListener(AppCompatActivity activity, Context context, String url) {
        this(activity, url);
    }

    @Override
    public void onClick(View view) {
        if (url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "image/*");
            activity.startActivity(intent);
        }
    }
}
