/*
 * Stand-in for com.facebook.litho.fresco.FrescoImage (Litho's litho-fresco, which no served library
 * holds); see com.facebook.litho.Component. Mounts a Fresco GenericDraweeView driven by the given
 * controller, with the given scale type.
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
    return new GenericDraweeView(c);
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
