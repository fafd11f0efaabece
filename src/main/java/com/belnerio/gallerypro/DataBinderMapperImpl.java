/*
 * Resolves data-binding classes for the three layouts this module owns and returns null for every
 * other layout, so other mappers can try them. A layout resource id is first turned into a small
 * internal code through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked against the
 * expected layout tag before the matching binding class is built. collectDependencies adds the
 * base adapters mapper to the lookup chain.
 */
package com.belnerio.gallerypro;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.FrameBindingImpl;
import app.databinding.FragmentImageCropBindingImpl;
import app.databinding.AspectRatioItemBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCROP = 1;
  private static final int LAYOUT_FRAGMENTIMAGECROP = 2;
  private static final int LAYOUT_ITEMASPECTRATIO = 3;
  /**
   * Keys are layout resource ids and values are the codes 1 to 3. SparseIntArray.get returns 0 for
   * a missing key, which is why callers test for a code above 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_croppy, LAYOUT_ACTIVITYCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_crop, LAYOUT_FRAGMENTIMAGECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_aspect_ratio, LAYOUT_ITEMASPECTRATIO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag throws instead of returning null, because the layout id has already matched
      // one of the three owned layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCROP:  {
          // activity_croppy is bound by FrameBindingImpl. Any other tag string for this layout
          // throws and reports the value it received.
          if("layout/activity_croppy_0".equals(tag)) {
            return new FrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_croppy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGECROP:  {
          if("layout/fragment_image_crop_0".equals(tag)) {
            return new FragmentImageCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASPECTRATIO:  {
          if("layout/item_aspect_ratio_0".equals(tag)) {
            return new AspectRatioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_aspect_ratio is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. For the three known layouts the method still ends in
    // null, since no multi-view binding is built here.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
