package com.brarilix.app.ui.specs;

import android.content.Context;

import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.brarilix.app.data.ButtonData;
import com.fenbelix.core.proto.ProtoButton;
import com.fenbelix.core.proto.ProtoClickListener;

import in.rebase.app.R;

/**
 * A server-driven button on a Litho page: its text, and a tap that opens its page (uri and data
 * uri) in the server-driven page fragment.
 */
public class ProtoButtonLithoSpec {

    public static ProtoButton onCreateMountContent(Context context) {
        return new ProtoButton(context);
    }

    public static void onMount(ComponentContext c, ProtoButton button, @Prop ButtonData buttonData) {
        button.setText(buttonData.getText());
        button.setOnClickListener(new ProtoClickListener(ProtoClickListener.NextLayoutType.blb, true,
                R.layout.dynamic_reward, buttonData.getUri(), buttonData.getDataUri(), null, null));
    }
}
