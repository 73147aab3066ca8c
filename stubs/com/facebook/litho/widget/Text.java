/*
 * Stand-in for com.facebook.litho.widget.Text (Litho, litho-widget); see com.facebook.litho.Component.
 * Mounts a TextView with the text, size, colour, typeface, alignment and spacing it was given.
 */
package com.facebook.litho.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;

public final class Text extends Component {
  CharSequence text;
  float textSizePx = -1;
  Integer textColor;
  Typeface typeface;
  int textStyle = Typeface.NORMAL;
  Layout.Alignment alignment;
  TextAlignment textAlignment;
  float lineHeightPx = -1;
  float extraSpacingPx;
  int maxLines = Integer.MAX_VALUE;

  private Text() {
    super("Text");
  }

  public static Builder create(ComponentContext c) {
    Builder builder = new Builder();
    builder.init(c, new Text());
    return builder;
  }

  @Override
  protected Object onCreateMountContent(Context c) {
    return new TextView(c);
  }

  @Override
  protected void onMount(ComponentContext c, Object content) {
    TextView view = (TextView) content;
    view.setText(text);
    if (textSizePx >= 0) {
      view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
    }
    if (textColor != null) {
      view.setTextColor(textColor);
    }
    if (typeface != null || textStyle != Typeface.NORMAL) {
      view.setTypeface(typeface, textStyle);
    }
    if (lineHeightPx >= 0) {
      view.setLineHeight(Math.round(lineHeightPx));
    } else if (extraSpacingPx != 0) {
      view.setLineSpacing(extraSpacingPx, 1f);
    }
    view.setMaxLines(maxLines);
    int gravity = Gravity.START;
    if (textAlignment != null) {
      switch (textAlignment) {
        case CENTER:
          gravity = Gravity.CENTER_HORIZONTAL;
          break;
        case RIGHT:
        case TEXT_END:
        case LAYOUT_END:
          gravity = Gravity.END;
          break;
        default:
          gravity = Gravity.START;
      }
    } else if (alignment != null) {
      gravity = alignment == Layout.Alignment.ALIGN_CENTER ? Gravity.CENTER_HORIZONTAL
          : alignment == Layout.Alignment.ALIGN_OPPOSITE ? Gravity.END : Gravity.START;
    }
    view.setGravity(gravity | Gravity.TOP);
  }

  public static final class Builder extends Component.Builder<Builder> {
    private ComponentContext mContext;
    private Text mText;

    private void init(ComponentContext c, Text text) {
      super.init(c, 0, 0, text);
      mContext = c;
      mText = text;
    }

    private float dip(float dips) {
      return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, mContext.getResources().getDisplayMetrics());
    }

    public Builder text(CharSequence text) {
      mText.text = text;
      return this;
    }

    public Builder textSizeDip(float size) {
      mText.textSizePx = dip(size);
      return this;
    }

    public Builder textSizeSp(float size) {
      mText.textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, mContext.getResources().getDisplayMetrics());
      return this;
    }

    public Builder textColor(int color) {
      mText.textColor = color;
      return this;
    }

    public Builder textColorRes(int colorRes) {
      mText.textColor = ContextCompat.getColor(mContext.getAndroidContext(), colorRes);
      return this;
    }

    public Builder typeface(Typeface typeface) {
      mText.typeface = typeface;
      return this;
    }

    public Builder textStyle(int textStyle) {
      mText.textStyle = textStyle;
      return this;
    }

    public Builder alignment(Layout.Alignment alignment) {
      mText.alignment = alignment;
      return this;
    }

    public Builder textAlignment(TextAlignment textAlignment) {
      mText.textAlignment = textAlignment;
      return this;
    }

    public Builder lineHeightDip(float lineHeight) {
      mText.lineHeightPx = dip(lineHeight);
      return this;
    }

    public Builder extraSpacingDip(float extraSpacing) {
      mText.extraSpacingPx = dip(extraSpacing);
      return this;
    }

    public Builder maxLines(int maxLines) {
      mText.maxLines = maxLines;
      return this;
    }

    @Override
    public Builder getThis() {
      return this;
    }

    @Override
    public Text build() {
      return mText;
    }

    @Override
    public void setComponent(Component component) {
      mText = (Text) component;
    }
  }
}
