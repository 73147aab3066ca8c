/*
 * Litho component that keeps one HeaderCardData prop and builds its layout through
 * CreditProductPaymentDetailSpec.onCreateLayout, which receives that prop. Its Builder marks the
 * prop in a BitSet, and build rejects the component if the prop was never set.
 */
package com.brarilix.app.ui.specs;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.annotations.Prop;
import com.facebook.litho.annotations.ResType;
import com.brarilix.app.data.HeaderCardData;

import java.util.BitSet;

public final class CreditProductPaymentDetail extends Component {
  @com.facebook.litho.annotations.Comparable(type = 13)
  @Prop(resType = ResType.NONE)
  public HeaderCardData cardData;




  private CreditProductPaymentDetail() {
    super("CreditProductPaymentDetail");
  }

  /**
   * Width and height specs default to 0.
   */
  public static Builder create(ComponentContext c) {
    return create(c, 0, 0);
  }

  @Override
  public Component onCreateLayout(ComponentContext c) {
    return CreditProductPaymentDetailSpec.onCreateLayout(c, cardData
    );
  }

  public static Builder create(ComponentContext c, int widthSpec, int heightSpec) {
    Builder builder = new Builder();
    builder.init(c, widthSpec, heightSpec, new CreditProductPaymentDetail());
    return builder;
  }

  public static final class Builder extends Component.Builder<Builder> {
    public CreditProductPaymentDetail mCreditProductPaymentDetail;
    public ComponentContext mContext;
    /**
     * Entry 0 names the prop tracked by bit 0 of mRequired.
     */
    final private  String[] REQUIRED_PROPS_NAMES = new String[] {"cardData",
    };

    final private  int REQUIRED_PROPS_COUNT = 1;
    final private  BitSet mRequired = new BitSet(REQUIRED_PROPS_COUNT);

    private void init(ComponentContext context, int widthSpec, int heightSpec, CreditProductPaymentDetail c) {
      super.init(context, widthSpec, heightSpec, c);
      mCreditProductPaymentDetail = c;
      mContext = context;
      
      // Start with no props marked.
      mRequired.clear();
    }


    public Builder cardData(HeaderCardData value) {
      mCreditProductPaymentDetail.cardData = value;
      // A null value still marks the prop as set.
      mRequired.set(0);
      return this;
    }

    @Override
    public void setComponent(Component component) {
      // Later setter calls write into this instance instead.
      mCreditProductPaymentDetail = (CreditProductPaymentDetail) component;
    }

    public CreditProductPaymentDetail build() {
      // Litho's checkArgs fails when cardData was never supplied.
      checkArgs(REQUIRED_PROPS_COUNT, mRequired, REQUIRED_PROPS_NAMES);
      return mCreditProductPaymentDetail;
    }

    public Builder getThis() {
      return this;
    }
  }
}
