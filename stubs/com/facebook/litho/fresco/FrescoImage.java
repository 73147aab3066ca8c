/*
 * Stand-in for com.facebook.litho.fresco.FrescoImage (Litho's litho-fresco, which no served library
 * holds); see com.facebook.litho.Component. Mounts a Fresco GenericDraweeView driven by the given
 * controller, with the given scale type, measured as Litho measures it: by its aspect ratio (Litho's
 * imageAspectRatio, 1 by default; no spec of the app sets it), the width it may take giving the height
 * (width / ratio), or a fixed height giving the width.
 */
package com.facebook.litho.fresco;

import android.content.Context;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;

public final class FrescoImage extends Component {
  DraweeController controller;
  ScalingUtils.ScaleType actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP;
  float imageAspectRatio = 1f;

  private FrescoImage() {
    super("FrescoImage");
  }

  public static Builder create(ComponentContext c) {
    Builder builder = new Builder();
    builder.init(c, new FrescoImage());
    return builder;
  }

  @Override
  protected Object onCreateMountContent(Context c) {
    return new GenericDraweeView(c) {
      // Litho's MeasureUtils.measureWithAspectRatio.
      @Override
      protected void onMeasure(int widthSpec, int heightSpec) {
        int widthMode = MeasureSpec.getMode(widthSpec), width = MeasureSpec.getSize(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec), height = MeasureSpec.getSize(heightSpec);
        int widthBasedHeight = (int) Math.ceil(width / imageAspectRatio);
        int heightBasedWidth = (int) Math.ceil(height * imageAspectRatio);
        if (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED) {
          setMeasuredDimension(0, 0);
        } else if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
          setMeasuredDimension(width, height);
        } else if (widthMode == MeasureSpec.EXACTLY || (widthMode == MeasureSpec.AT_MOST && heightMode != MeasureSpec.EXACTLY
            && (heightMode == MeasureSpec.UNSPECIFIED || widthBasedHeight <= height))) {
          setMeasuredDimension(width, heightMode == MeasureSpec.UNSPECIFIED ? widthBasedHeight : Math.min(widthBasedHeight, height));
        } else {
          setMeasuredDimension(widthMode == MeasureSpec.UNSPECIFIED ? heightBasedWidth : Math.min(heightBasedWidth, width), height);
        }
      }
    };
  }

  @Override
  protected void onMount(ComponentContext c, Object content) {
    GenericDraweeView view = (GenericDraweeView) content;
    view.getHierarchy().setActualImageScaleType(actualImageScaleType);
    view.setController(controller);
  }

  public static final class Builder extends Component.Builder<Builder> {
    private FrescoImage mImage;

    private void init(ComponentContext c, FrescoImage image) {
      super.init(c, 0, 0, image);
      mImage = image;
    }

    public Builder controller(DraweeController controller) {
      mImage.controller = controller;
      return this;
    }

    public Builder actualImageScaleType(ScalingUtils.ScaleType scaleType) {
      mImage.actualImageScaleType = scaleType;
      return this;
    }

    public Builder scaleType(ScalingUtils.ScaleType scaleType) {
      return actualImageScaleType(scaleType);
    }

    @Override
    public Builder getThis() {
      return this;
    }

    @Override
    public FrescoImage build() {
      if (mImage.controller == null) {
        throw new IllegalStateException("The following props are not marked as optional and were not supplied: [controller]");
      }
      return mImage;
    }

    @Override
    public void setComponent(Component component) {
      mImage = (FrescoImage) component;
    }
  }
}
