/*
 * Stand-in for com.facebook.litho.widget.Card (Litho, litho-widget); see com.facebook.litho.Component.
 * Mounts a CardView (elevation, background colour) holding its content component.
 */
package com.facebook.litho.widget;

import android.content.Context;
import android.util.TypedValue;

import androidx.cardview.widget.CardView;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;

public final class Card extends Component {
  Component content;
  float elevationPx = -1;
  Integer cardBackgroundColor;
  Integer clippingColor;

  private Card() {
    super("Card");
  }

  public static Builder create(ComponentContext c) {
    Builder builder = new Builder();
    builder.init(c, new Card());
    return builder;
  }

  @Override
  protected Object onCreateMountContent(Context c) {
    return new CardView(c);
  }

  @Override
  protected void onMount(ComponentContext c, Object mountContent) {
    CardView card = (CardView) mountContent;
    if (elevationPx >= 0) {
      card.setCardElevation(elevationPx);
    }
    if (cardBackgroundColor != null) {
      card.setCardBackgroundColor(cardBackgroundColor);
    }
    // clippingColor: Litho paints it into the corners outside a rounded card, to hide content drawn
    // there; CardView clips its content to the rounded outline itself, so nothing needs painting.
    if (content != null) {
      card.addView(mountChild(c, content));
    }
  }

  public static final class Builder extends Component.Builder<Builder> {
    private ComponentContext mContext;
    private Card mCard;

    private void init(ComponentContext c, Card card) {
      super.init(c, 0, 0, card);
      mContext = c;
      mCard = card;
    }

    private float dip(float dips) {
      return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, mContext.getResources().getDisplayMetrics());
    }

    public Builder content(Component content) {
      mCard.content = content;
      return this;
    }

    public Builder content(Component.Builder<?> content) {
      mCard.content = content.build();
      return this;
    }

    public Builder elevationDip(float elevation) {
      mCard.elevationPx = dip(elevation);
      return this;
    }

    public Builder cardBackgroundColor(int color) {
      mCard.cardBackgroundColor = color;
      return this;
    }

    public Builder clippingColor(int color) {
      mCard.clippingColor = color;
      return this;
    }

    @Override
    public Builder getThis() {
      return this;
    }

    @Override
    public Card build() {
      return mCard;
    }

    @Override
    public void setComponent(Component component) {
      mCard = (Card) component;
    }
  }
}
