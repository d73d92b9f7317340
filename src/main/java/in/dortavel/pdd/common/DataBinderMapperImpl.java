/*
 * Data-binding mapper for four layouts. It turns an R.layout ID into a small index through
 * layoutIds, checks that the root view's tag names the matching layout, and builds the binding
 * class for that layout. Layouts it does not know yield null. collectDependencies adds the
 * library's base-adapters mapper alongside this one. Binding-variable names and tag-to-layout
 * lookups come from the shared BindingKeys and LayoutIdMap tables.
 */
package in.dortavel.pdd.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.helpers.BindingKeys;
import app.ui.helpers.LayoutIdMap;

import in.dortavel.pdd.common.databinding.AdapterItemEndTestBindingImpl;
import in.dortavel.pdd.common.databinding.FragmentPreviewCommonBindingImpl;
import in.dortavel.pdd.common.databinding.LayoutAdapterItemBindingImpl;
import in.dortavel.pdd.common.databinding.LayoutVerificationCardBindingImpl;

import java.util.ArrayList;
import java.util.List;

import util.HashHelper;
import in.dortavel.cec.app.R;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Maps each handled R.layout ID to an index from 1 to 4; SparseIntArray.get returns 0 for any
    * other ID, which is why the lookups test for a value above 0.
    */
   public static final SparseIntArray layoutIds;

   static {
      SparseIntArray ids = new SparseIntArray(4);
      layoutIds = ids;
      ids.put(R.layout.adapter_item_end_test, 1);
      layoutIds.put(R.layout.fragment_preview_common, 2);
      layoutIds.put(R.layout.layout_adapter_item, 3);
      layoutIds.put(R.layout.layout_verification_card, 4);
   }

   @Override
   public final List<DataBinderMapper> collectDependencies() {
      ArrayList dependencies = new ArrayList(1);
      dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return dependencies;
   }

   @Override
   public final String convertBrIdToString(int id) {
      return (String) BindingKeys.keys.get(id);
   }

   /**
    * R.layout.layout_adapter_item becomes index 3, the view's tag must then equal
    * "layout/layout_adapter_item_0", and a LayoutAdapterItemBindingImpl is returned. Any other tag
    * throws IllegalArgumentException with a message built by HashHelper.concatMessage. A known
    * layout with a null tag throws RuntimeException, while an unknown layout returns null without
    * the tag being read.
    */
   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // The parameter is reused to hold the index rather than the resource ID.
      layoutId = layoutIds.get(layoutId);
      if (layoutId > 0) {
         Object tag = view.getTag();
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         if (layoutId != 1) {
            if (layoutId != 2) {
               if (layoutId != 3) {
                  if (layoutId == 4) {
                     if (!"layout/layout_verification_card_0".equals(tag)) {
                        throw new IllegalArgumentException(HashHelper.concatMessage(tag, "The tag for layout_verification_card is invalid. Received: "));
                     }

                     return new LayoutVerificationCardBindingImpl(component, view);
                  }
               } else {
                  if (!"layout/layout_adapter_item_0".equals(tag)) {
                     throw new IllegalArgumentException(HashHelper.concatMessage(tag, "The tag for layout_adapter_item is invalid. Received: "));
                  }

                  return new LayoutAdapterItemBindingImpl(component, view);
               }
            } else {
               if (!"layout/fragment_preview_common_0".equals(tag)) {
                  throw new IllegalArgumentException(HashHelper.concatMessage(tag, "The tag for fragment_preview_common is invalid. Received: "));
               }

               return new FragmentPreviewCommonBindingImpl(component, view);
            }
         } else {
            if (!"layout/adapter_item_end_test_0".equals(tag)) {
               throw new IllegalArgumentException(HashHelper.concatMessage(tag, "The tag for adapter_item_end_test is invalid. Received: "));
            }

            return new AdapterItemEndTestBindingImpl(component, view);
         }
      }

      return null;
   }

   /**
    * Checks only the first view's tag, and only for a known layout; every path that does not throw
    * returns null, so none of the handled layouts binds to several root views.
    */
   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }

      return null;
   }

   /**
    * Looks the tag up in LayoutIdMap.layoutIds; a null tag, or a tag missing from the map, gives
    * 0.
    */
   @Override
   public final int getLayoutId(String tag) {
      int layoutId = 0;
      if (tag == null) {
         return 0;
      } else {
         Integer value = (Integer) LayoutIdMap.layoutIds.get(tag);
         if (value == null) {
            layoutId = 0;
         } else {
            layoutId = value;
         }

         return layoutId;
      }
   }
}
