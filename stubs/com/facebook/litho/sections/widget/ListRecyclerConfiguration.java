/*
 * Stand-in for com.facebook.litho.sections.widget.ListRecyclerConfiguration (Litho,
 * litho-sections-widget); see com.facebook.litho.Component. A linear list's orientation and binder
 * settings.
 */
package com.facebook.litho.sections.widget;

import androidx.recyclerview.widget.RecyclerView;

public class ListRecyclerConfiguration {
  final int orientation;
  final RecyclerBinderConfiguration binderConfiguration;

  private ListRecyclerConfiguration(int orientation, RecyclerBinderConfiguration binderConfiguration) {
    this.orientation = orientation;
    this.binderConfiguration = binderConfiguration;
  }

  public static class Builder {
    private int mOrientation = RecyclerView.VERTICAL;
    private RecyclerBinderConfiguration mBinderConfiguration = new RecyclerBinderConfiguration.Builder().build();

    public Builder orientation(int orientation) {
      mOrientation = orientation;
      return this;
    }

    public Builder recyclerBinderConfiguration(RecyclerBinderConfiguration configuration) {
      mBinderConfiguration = configuration;
      return this;
    }

    public ListRecyclerConfiguration build() {
      return new ListRecyclerConfiguration(mOrientation, mBinderConfiguration);
    }
  }
}
