/*
 * Shows a collapsible section in a RecyclerView. Position 0 holds a header with the title and an
 * arrow icon, and each later position holds one DiagnoTestInfo row with its icon and status image.
 * Collapsing is done at bind time: item rows get GONE visibility and zero height. The owner
 * toggles expanded through onHeaderClick and must then trigger a rebind. submitItems swaps the
 * list and rebinds everything.
 */
package app.defect.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.dortavel.diagno.ui.base.file.ImageUrl;
import in.dortavel.diagno.ui.base.response.DiagnoImages;

import diagnostics2.DiagnoTestInfo;

import app.image.loader.ImageLoader;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import in.dortavel.cec.app.R;

public final class ItemsAdapter extends RecyclerView.Adapter {
   /**
    * Nothing in this class changes this flag; the owner flips it and rebinds.
    */
   public boolean expanded;
   public Function0 onHeaderClick;
   /**
    * Starts empty, so the count is 1 (header only) until submitItems is called. It must hold a
    * List of DiagnoTestInfo for the casts below.
    */
   public Object items = EmptyList.INSTANCE;
   public final String title;
   /**
    * The only constructor sets this to true, so the arrow and the collapse logic are always
    * active.
    */
   public final boolean headerEnabled;

   public ItemsAdapter(String title) {
      this.title = title;
      this.headerEnabled = true;
   }

   // One header row followed by one row per item.
   @Override
   public final int getItemCount() {
      return ((List) this.items).size() + 1;
   }

   @Override
   public final int getItemViewType(int position) {
      // Type 0 is the header and type 1 is an item row; onCreateViewHolder picks the layout from
      // this value.
      return position == 0 ? 0 : 1;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      String baseUrl = null;
      boolean headerEnabled = this.headerEnabled;
      if (holder instanceof TitleIconHolder) {
         TitleIconHolder titleHolder = (TitleIconHolder) holder;
         TextView titleView = titleHolder.title;
         ImageView icon = titleHolder.icon;
         titleView.setText(this.title);
         titleView.setTextColor(holder.itemView.getContext().getColor(R.color.reason_text_color));
         if (headerEnabled) {
            icon.setVisibility(0);
            // The arrow points the other way (180 degrees) while expanded.
            icon.setRotation(this.expanded ? 180.0F : 0.0F);
            holder.itemView.setOnClickListener(new ClickDispatcher(0, this));
            return;
         }
         // The listener is cleared as well, so a recycled header does not keep an old click
         // handler.
         icon.setVisibility(8);
         holder.itemView.setOnClickListener(null);
         return;
      }
      if (holder instanceof ImagesHolder) {
         // The header takes position 0, so position 1 maps to items[0].
         DiagnoTestInfo testInfo = (DiagnoTestInfo) ((List) this.items).get(position - 1);
         ImagesHolder imagesHolder = (ImagesHolder) holder;
         ImageView thumbnail = imagesHolder.thumbnail;
         imagesHolder.title.setText(testInfo.testName);
         ImageView icon = imagesHolder.icon;
         String imgUrl = testInfo.imgUrl;
         ImageUrl imageUrl = ImageUrl.INSTANCE;
         DiagnoImages images = imageUrl.getImages();
         // A null base URL is passed when ImageUrl has no images. An empty or null URL falls back
         // to the bundled test icon.
         String url = imageUrl.getUrl(images != null ? images.getBaseUrl() : baseUrl, imageUrl.getFolderName(), imgUrl);
         if (url != null && url.length() != 0) {
            ImageLoader.Companion.loadInto(ImageLoader.Companion.getInstance(), icon, url);
         } else {
            icon.setImageResource(R.drawable.ic_test_item);
         }
         holder.itemView.getContext();
         // Ordinals 2 and 4 show the fail image, 3 shows the passed image, and any other ordinal
         // clears the image with resource 0.
         int ordinal = testInfo.testStatus.ordinal();
         switch(ordinal) {
         case 2:
         case 4:
            thumbnail.setImageResource(R.drawable.ic_status_fail);
            break;
         case 3:
            thumbnail.setImageResource(R.drawable.ic_passed_section);
            break;
         default:
            thumbnail.setImageResource(0);
         }

         // The last row has no divider overlay.
         imagesHolder.overlay.setVisibility(position == ((List) this.items).size() ? 8 : 0);
         // Both branches set visibility and height because recycled holders keep earlier values.
         // -2 is WRAP_CONTENT.
         if (headerEnabled && !this.expanded) {
            holder.itemView.setVisibility(8);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null) {
               layoutParams.height = 0;
            }
         } else {
            holder.itemView.setVisibility(0);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null) {
               layoutParams.height = -2;
            }
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == 0) {
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_icon, parent, false);
         Intrinsics.checkNotNull(view);
         return new TitleIconHolder(view);
      }
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_images, parent, false);
      Intrinsics.checkNotNull(view);
      return new ImagesHolder(view);
   }

   // Replaces the rows under the header and rebinds the list.
   public final void submitItems(List list) {
      // The given list is stored as is, and notifyDataSetChanged rebinds every row, header
      // included.
      this.items = list;
      notifyDataSetChanged();
   }
}
