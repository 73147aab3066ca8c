/*
 * Stand-in for com.facebook.litho.widget.Image (Litho, litho-widget); see com.facebook.litho.Component.
 * Mounts an ImageView showing the drawable.
 */
package com.facebook.litho.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;

public final class Image extends Component {
  Drawable drawable;
  ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

  private Image() {
    super("Image");
  }

  public static Builder create(ComponentContext c) {
    Builder builder = new Builder();
    builder.init(c, new Image());
    return builder;
  }

  @Override
  protected Object onCreateMountContent(Context c) {
    ImageView view = new ImageView(c);
    view.setAdjustViewBounds(true);
    return view;
  }

  @Override
  protected void onMount(ComponentContext c, Object content) {
    ImageView view = (ImageView) content;
    view.setScaleType(scaleType);
    view.setImageDrawable(drawable);
  }

  public static final class Builder extends Component.Builder<Builder> {
    private ComponentContext mContext;
    private Image mImage;

    private void init(ComponentContext c, Image image) {
      super.init(c, 0, 0, image);
      mContext = c;
      mImage = image;
    }

    public Builder drawable(Drawable drawable) {
      mImage.drawable = drawable;
      return this;
    }

    public Builder drawableRes(int drawableRes) {
      mImage.drawable = ContextCompat.getDrawable(mContext.getAndroidContext(), drawableRes);
      return this;
    }

    public Builder scaleType(ImageView.ScaleType scaleType) {
      mImage.scaleType = scaleType;
      return this;
    }

    @Override
    public Builder getThis() {
      return this;
    }

    @Override
    public Image build() {
      return mImage;
    }

    @Override
    public void setComponent(Component component) {
      mImage = (Image) component;
    }
  }
}
