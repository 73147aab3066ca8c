/*
 * Builds an ImageView and fills it from one of several sources chosen by the src string, then
 * applies tint, scaling and optional click behaviour. Later steps can replace earlier ones: the
 * chat-message path loads src again through Glide, and a stored user file or its placeholder is
 * loaded last. A view keeps only one click listener, so when tooltip text is present its listener
 * replaces the chat-message one.
 */
package com.brarilix.app.ui.android_blb.factoryBuilder.componentBuilder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import co.weldania.ui.chat.ImageMessageClickListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.net.GlideApp;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.dataModel.ImageViewData;
import com.brarilix.app.ui.android_blb.factoryBuilder.base.BaseComponentBuilder;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
import com.brarilix.app.ui.android_blb.utillities.FileUploadUtil;

import it.sephiroth.android.library.xtooltip.ClosePolicy;
import it.sephiroth.android.library.xtooltip.Tooltip;

import java.io.File;

import org.json.JSONObject;

public class ImageViewComponentBuilder extends BaseComponentBuilder {
    /**
     * Set by the members injector and read when a chat image is clicked, not when the view is
     * built.
     */
    public TabActivity tabActivity;
    @Override
    public View buildView(Context context, String pageKey, JSONObject component, DynamicViewHelper dynamicViewHelper) {
        ImageViewData imageViewData = SerializerUtility.fromJson(component.toString(), ImageViewData.class);

        ImageView image = new ImageView(context);
        dynamicViewHelper.setViewDataValues(context, image, imageViewData);
        // Sources are tested in order. An "http" prefix, which also matches "https", goes to the
        // helper's loader; a "base64/" prefix is decoded inline; any other non-null value is
        // treated as a drawable resource name. A null src leaves the image empty.
        if (imageViewData.getSrc() != null && imageViewData.getSrc().startsWith("http")) {
            dynamicViewHelper.loadImages(context,imageViewData.getSrc(), image);
        } else if (imageViewData.getSrc() != null && imageViewData.getSrc().startsWith("base64/")) {
            // replace removes every occurrence of "base64/", not only the prefix. If the bytes do
            // not decode to an image, decodeByteArray returns null and the view gets no bitmap.
            String base64ImageString = imageViewData.getSrc().replace("base64/", "");
            byte[] decodedString = Base64.decode(base64ImageString, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            image.setImageBitmap(decodedByte);
        }
        else if(imageViewData.getSrc() != null){
            String source = imageViewData.getSrc();
            // getIdentifier returns 0 when the package has no drawable with that name.
            image.setImageResource(context.getResources().getIdentifier(source,"drawable",context.getPackageName()));
        }
        if(imageViewData.getTint() != null){
            image.setColorFilter(Color.parseColor(imageViewData.getTint()));
        }
        imageViewData.setElevation(imageViewData.getElevation());
        image.setAdjustViewBounds(imageViewData.isAdjustViewBounds());
        if (imageViewData.getScaleType() != null) {
            // The name must match an ImageView.ScaleType constant exactly, such as "CENTER_CROP";
            // any other value throws IllegalArgumentException.
            image.setScaleType(ImageView.ScaleType.valueOf(imageViewData.getScaleType()));
        }
        if(imageViewData.isChatMessage()){
            GlideApp.with(context).load(imageViewData.getSrc())
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(image);
            image.setAdjustViewBounds(true);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageMessageClickListener imageMessageClickListener = new ImageMessageClickListener(tabActivity,context,imageViewData.getSrc());
                    imageMessageClickListener.onClick(v);
                }
            });
        }
        if(imageViewData.getToolTipText() != null){
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tooltip.Builder builder = new Tooltip.Builder(context);
                    builder.anchor(image, imageViewData.getXxOffSet(), imageViewData.getYyOffSet(), false);
                    builder.text(imageViewData.getToolTipText());
                    builder.arrow(imageViewData.isToolTipArrow());
                    builder.closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME);
                    builder.showDuration(imageViewData.getShowDuration());
                    builder.fadeDuration(imageViewData.getFadeDuration());
                    builder.activateDelay(imageViewData.getActivateDelay());
                    // The tooltip width is capped at 250 times density, for example 750 pixels at
                    // density 3.
                    builder.maxWidth((int) (DynamicViewHelper.getDensity(context) * 250.0F));
                    builder.styleId(imageViewData.getToolTipStyleId(context));
                    Tooltip toolTip = builder.create();
                    toolTip.show(image, Tooltip.Gravity.BOTTOM, false);

                }
            });
        }
        // The stored file is shown when it exists; otherwise the dummy photo is loaded. With
        // neither, whatever the earlier src steps loaded stays.
        if(imageViewData.getUserFileImage() != null){
            File fileUpload = FileUploadUtil.getFile(imageViewData.getUserFileImage(),context);
            if(fileUpload.exists()){
                dynamicViewHelper.getFileUploadUtil().setFileInImageView(image,fileUpload,context);
            }
            else if(imageViewData.getDummyPhoto() != null){
                dynamicViewHelper.loadImages(context,imageViewData.getDummyPhoto(),image);
            }
        }
        return image;
    }
    /**
     * Returns a tooltip offset of 40 times the density, but only when the display reports exactly
     * this density, dpi, height and width; every other display gets 0. For example, if getDensity
     * returns 3.5, the result is (int)(3.5 × 40) = 140.
     */
    public int getToolTipOffset(Context context){
        WindowManager wmgr = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wmgr.getDefaultDisplay().getMetrics(dm);
        float scale = DynamicViewHelper.getDensity(context);
        int tooltipOffset =  0;
        if(dm.density == 3.5 && dm.densityDpi == 560 && dm.heightPixels == 2924 && dm.widthPixels == 1440){
            tooltipOffset =  (int) (scale * 40f);
        }
        return tooltipOffset;
    }
}
