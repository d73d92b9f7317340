/*
 * One RecyclerView adapter serves several unrelated lists, and the final viewType field picks
 * which one. onCreateViewHolder, onBindViewHolder, getItemCount and onViewRecycled all switch on
 * that same field, so every row in one adapter uses the same layout and holder type. The list and
 * its helper live in the untyped data and extra fields and are cast on each call. Which field
 * holds the list depends on the mode: mode 1 and mode 5 read it from extra, the others from data.
 * The adapter also remembers the RecyclerView it is attached to, so the move methods can scroll
 * it.
 */
package app.defect.adapter;

import kotlin.collections.EmptyList;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.pdd.ui.DefectClickListener;
import app.pdd.ui.DefectImageViewHolder;
import app.pdd.ui.DefectViewHolder;
import app.pdd.ui.DefectViewerCallback;
import app.pdd.ui.ItemClickListener;
import pdd.UploadViewHolder;
import app.localization3.LanguageViewHolder;
import app.pdd2.FlowViewHolder;
import app.image.loader.ImageLoader;
import app.tnc.PddImagePreviewFragment;

import in.dortavel.capture.remote.Flow;
import in.dortavel.cdp.databinding.PddImagePreviewItemBinding;
import in.dortavel.diagno.diagno.viewmodel.DiagnoTestListViewModel;
import in.dortavel.diagno.ui.base.file.ImageUrl;
import in.dortavel.diagno.ui.base.response.DiagnoImages;
import in.dortavel.localization.ui.ChangeLanguageViewModel;
import in.dortavel.localization.ui.LanguageResponse;
import in.dortavel.pdd.common.remote.model.Defect;

import diagnostics2.DiagnoTestInfo;
import diagnostics2.TestStatus;

import jb.DefectImageHolder;
import upload.UploadItem;

import in.dortavel.pdd.common.sealed.ProgressStatus;
import state.GroupUploadingStatus;
import state.UploadFailedStatus;
import state.IdleStatus;
import state.UploadedStatus;
import state.GroupUploadFailedStatus;
import state.UploadingStatus;
import state.ThumbnailUploadFailedStatus;
import state.VerifiedStatus;
import state.VerifyingStatus;
import state.VerificationFailedStatus;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import in.dortavel.cec.app.R;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   // Selects which list this adapter serves; data and extra hold that list's items and helpers.
   public final int viewType;
   public Object data;
   public Object extra;

   /**
    * Language mode with data and extra both null; getItemCount returns 0 until extra is given a
    * list, since mode 1 is the only mode that checks for null.
    */
   public MultiTypeAdapter() {
      this.viewType = 1;
   }

   /**
    * Used by the idle, verifying, uploading and group-uploading states, so a recycled row does not
    * keep a previous state's icon.
    */
   private static void loadDefaultStatusIcon(UploadViewHolder holder) {
      Picasso.get().load(R.drawable.ic_upload_default).into(holder.statusIcon);
   }

   // Scales the bitmap to fit 300x400 and draws it with rounded corners.
   private static void setRoundedBitmap(ImageView view, Bitmap bitmap) {
      // Fits the image inside a 300x400 box while keeping its aspect ratio. For example, 1000x2000
      // gives ratio 0.5, which is below 0.75, so the size becomes 200x400. 1600x900 gives ratio
      // 1.78, so height = 300 / 1.78 = 168 after int truncation, and the size becomes 300x168.
      float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
      int width = 300;
      float maxWidth = 300;
      int height = 400;
      float maxHeight = 400;
      if (maxWidth / maxHeight > ratio) {
         width = (int) (maxHeight * ratio);
      } else {
         height = (int) (maxWidth / ratio);
      }
      Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
      Bitmap rounded = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(rounded);
      Paint paint = new Paint();
      Rect rect = new Rect(0, 0, scaled.getWidth(), scaled.getHeight());
      RectF rectF = new RectF(rect);
      paint.setAntiAlias(true);
      // Clears the new bitmap to fully transparent, so the area outside the rounded rectangle
      // stays clear.
      canvas.drawARGB(0, 0, 0, 0);
      paint.setColor(-12434878);
      // Draws an opaque rounded mask with a 30px radius. Under SRC_IN the bitmap drawn next keeps
      // only the pixels where this mask has alpha, so the paint's color never shows.
      canvas.drawRoundRect(rectF, 30.0F, 30.0F, paint);
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
      canvas.drawBitmap(scaled, rect, rect, paint);
      view.setImageBitmap(rounded);
   }

   /**
    * Visibility 0 is VISIBLE. The idle state passes an empty string, which leaves the message view
    * visible but blank.
    */
   private static void showMessage(UploadViewHolder holder, String message) {
      TextView messageText = holder.messageText;
      messageText.setVisibility(0);
      messageText.setText(message);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Switches on the adapter's field, not the viewType parameter. getItemViewType is not
      // overridden, so RecyclerView passes the default 0 and every row of this adapter gets the
      // same kind of holder.
      switch (this.viewType) {
         case 0: {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diagno_test, parent, false);
            return new DiagnoTestViewHolder(view);
         }
         case 1: {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
            // In language mode, data holds the view model and extra holds the items. Each holder
            // gets the view model and is registered as its own row's click listener.
            ChangeLanguageViewModel viewModel = (ChangeLanguageViewModel) this.data;
            LanguageViewHolder holder = new LanguageViewHolder(view);
            holder.viewModel = viewModel;
            View nameView = view.findViewById(R.id.language_name);
            holder.languageName = (TextView) nameView;
            View checkView = view.findViewById(R.id.language_check);
            holder.flagView = (ImageView) checkView;
            view.setOnClickListener(holder);
            return holder;
         }
         case 2: {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_defect, parent, false);
            DefectViewHolder holder = new DefectViewHolder(view);
            View titleView = view.findViewById(R.id.defect_title);
            holder.titleText = (TextView) titleView;
            View previewView = view.findViewById(R.id.defect_preview);
            holder.previewText = (TextView) previewView;
            return holder;
         }
         case 3: {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_defect_image, parent, false);
            DefectImageViewHolder holder = new DefectImageViewHolder(view);
            View imageView = view.findViewById(R.id.defect_image);
            holder.image = (ImageView) imageView;
            return holder;
         }
         case 4: {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_verification_card, parent, false);
            return new UploadViewHolder(view);
         }
         case 5: {
            // Mode 5 uses data binding. Here data must be the preview fragment, used as the
            // binding's lifecycle owner, while the defect items come from extra.
            PddImagePreviewItemBinding binding = PddImagePreviewItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            binding.setLifecycleOwner((PddImagePreviewFragment) this.data);
            return new DefectImageHolder(binding);
         }
         default: {
            // Any viewType other than 0 to 5 falls here, as the flow chooser list.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_choser, parent, false);
            return new FlowViewHolder(view);
         }
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Every branch runs inside this try, so any throwable, including a
      // NoWhenBranchMatchedException from the test status mapping, is rethrown unchanged by
      // sneakyThrow.
      try {
         switch (this.viewType) {
            case 0: {
               DiagnoTestViewHolder testHolder = (DiagnoTestViewHolder) holder;
               View actionView = testHolder.actionView;
               // data starts as the empty list from the view model constructor and is replaced
               // through submitList.
               DiagnoTestInfo test = (DiagnoTestInfo) ((List) this.data).get(position);
               TextView nameText = testHolder.nameText;
               String name = test.testName;
               TestStatus status = test.testStatus;
               nameText.setText(name);
               ImageView iconView = testHolder.iconView;
               String imageName = test.imgUrl;
               ImageUrl imageUrl = ImageUrl.INSTANCE;
               DiagnoImages images = imageUrl.getImages();
               // The URL is built from the base URL of the loaded images (null when none are
               // loaded), the folder name and the test's image name. A null or empty result shows
               // the bundled test icon instead.
               String url = imageUrl.getUrl(images != null ? images.getBaseUrl() : null, imageUrl.getFolderName(), imageName);
               if (url != null && url.length() != 0) {
                  ImageLoader.Companion.loadInto(ImageLoader.Companion.getInstance(), iconView, url);
               } else {
                  iconView.setImageResource(R.drawable.ic_test_item);
               }
               CardView card = (CardView) testHolder.itemView.findViewById(R.id.test_card);
               Context context = testHolder.itemView.getContext();
               // Maps status ordinals to card colors: 0 and 1 are white, 2 and 4 use the selected
               // background, and 3 uses the unselected one. Any other ordinal throws
               // NoWhenBranchMatchedException.
               int ordinal = status.ordinal();
               if (ordinal != 0 && ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal == 3) {
                        card.setCardBackgroundColor(context.getColor(R.color.card_unselected_background));
                     } else {
                        if (ordinal != 4) {
                           throw new NoWhenBranchMatchedException();
                        }
                        card.setCardBackgroundColor(context.getColor(R.color.card_selected_background));
                     }
                  } else {
                     card.setCardBackgroundColor(context.getColor(R.color.card_selected_background));
                  }
               } else {
                  card.setCardBackgroundColor(context.getColor(android.R.color.white));
               }
               // The action view shows only for a RUNNING test that is skippable. Otherwise it
               // becomes INVISIBLE (4), which hides it but keeps its space in the layout.
               if (status == TestStatus.RUNNING && test.isSkippable) {
                  actionView.setVisibility(0);
               } else {
                  actionView.setVisibility(4);
               }
               // A fresh listener is attached on every bind, so it always carries the test and
               // position this row currently shows.
               actionView.setOnClickListener(new DiagnoTestClickListener(this, test, position));
               return;
            }
            case 1: {
               LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
               List languages = (List) this.extra;
               LanguageResponse response = (LanguageResponse) languages.get(position);
               ImageView checkIcon = languageHolder.flagView;
               // Stores the response on the holder, which onCreateViewHolder made the row's click
               // listener, so a click can see which language the row shows.
               languageHolder.languageResponse = response;
               languageHolder.languageName.setText(response.getName());
               if (response.isSelected()) {
                  checkIcon.setImageDrawable(checkIcon.getContext().getDrawable(R.drawable.ic_check_selected));
               } else {
                  checkIcon.setImageDrawable(checkIcon.getContext().getDrawable(R.drawable.ic_check_unselected));
               }
               return;
            }
            case 2: {
               DefectViewHolder defectHolder = (DefectViewHolder) holder;
               View previewText = defectHolder.previewText;
               Defect defect = (Defect) ((List) this.data).get(position);
               defectHolder.titleText.setText(defect.getTi());
               String riu = defect.getRiu();
               // The preview link appears only when the defect has a non-empty riu. Otherwise it
               // is set to GONE (8), which also removes its space.
               if (riu != null && riu.length() != 0) {
                  previewText.setVisibility(0);
                  previewText.setOnClickListener(new DefectClickListener(0, this, defect));
               } else {
                  previewText.setVisibility(8);
               }
               return;
            }
            case 3: {
               DefectImageViewHolder imageHolder = (DefectImageViewHolder) holder;
               // In mode 3, data is an ArrayList of image URL strings. Each image gets a click
               // listener that carries its position and the value 1.
               RequestCreator creator = Picasso.get().load((String) ((ArrayList) this.data).get(position));
               ImageView imageView = imageHolder.image;
               creator.into(imageView);
               imageView.setOnClickListener(new ItemClickListener(this, position, 1));
               return;
            }
            case 4: {
               UploadViewHolder uploadHolder = (UploadViewHolder) holder;
               ImageView statusIcon = uploadHolder.statusIcon;
               View progressView = uploadHolder.progressView;
               TextView labelText = uploadHolder.labelText;
               List items = (List) this.data;
               labelText.setText(((UploadItem) items.get(position)).image.getLabel());
               TextView detailText = uploadHolder.detailText;
               // The detail line is hidden at the start of every bind, so a recycled row does not
               // keep an old error. Only the failure states below show it again.
               detailText.setVisibility(8);
               detailText.setVisibility(8);
               Bitmap thumbnail = ((UploadItem) items.get(position)).bitmap;
               String fileName = ((UploadItem) items.get(position)).image.getFileName();
               ImageView previewImage = uploadHolder.previewImage;
               View previewFrame = uploadHolder.previewFrame;
               previewImage.setVisibility(0);
               previewFrame.setVisibility(0);
               // With a file name, the full image is decoded from its content URI on the calling
               // thread: through ImageDecoder on API 28 and up, through MediaStore below that. Any
               // failure is logged and leads to the stored thumbnail.
               if (fileName != null) {
                  Bitmap bitmap;
                  if (Build.VERSION.SDK_INT >= 28) {
                     Object source;
                     try {
                        source = ImageDecoder.createSource(previewImage.getContext().getContentResolver(),
                              Uri.parse(fileName));
                     } catch (Exception exception) {
                        Log.d("UploadListAdapter", String.valueOf(exception.getMessage()));
                        source = null;
                     }
                     try {
                        // Only IOException is caught here. Failures of createSource are already
                        // caught above as any Exception, which leaves source null.
                        bitmap = source != null ? ImageDecoder.decodeBitmap((ImageDecoder.Source) source) : null;
                     } catch (IOException exception) {
                        Log.d("UploadListAdapter", String.valueOf(exception.getMessage()));
                        bitmap = null;
                     }
                  } else {
                     try {
                        bitmap = MediaStore.Images.Media.getBitmap(previewImage.getContext().getContentResolver(),
                              Uri.parse(fileName));
                     } catch (IOException exception) {
                        Log.d("UploadListAdapter", String.valueOf(exception.getMessage()));
                        bitmap = null;
                     }
                  }
                  // A decoded image is shown as it is. Only the thumbnail path is scaled and
                  // rounded by setRoundedBitmap.
                  if (bitmap != null) {
                     previewImage.setImageBitmap(bitmap);
                  } else {
                     setRoundedBitmap(previewImage, thumbnail);
                  }
               } else {
                  setRoundedBitmap(previewImage, thumbnail);
               }
               // The value 2 tells the shared ItemClickListener type that the click came from an
               // upload row's action button.
               uploadHolder.actionButton.setOnClickListener(new ItemClickListener(this, position, 2));
               // Each state sets the message, the progress view and the status icon. Verified and
               // uploaded show the uploaded icon. Uploading and group uploading show the progress
               // view. The four failure states also show errorMessage in the detail line and use
               // the done icon. A state of any other type, or null, matches no branch and updates
               // none of these views.
               ProgressStatus state = ((UploadItem) items.get(position)).state;
               if (state instanceof IdleStatus) {
                  showMessage(uploadHolder, "");
                  progressView.setVisibility(4);
                  loadDefaultStatusIcon(uploadHolder);
               } else if (state instanceof VerifyingStatus) {
                  // Unlike the idle branch, this branch does not change the progress view's
                  // visibility.
                  showMessage(uploadHolder, ((VerifyingStatus) state).getProgressMessage());
                  loadDefaultStatusIcon(uploadHolder);
               } else if (state instanceof VerifiedStatus) {
                  progressView.setVisibility(4);
                  showMessage(uploadHolder, ((VerifiedStatus) state).getProgressMessage());
                  Picasso.get().load(R.drawable.ic_upload_uploaded).into(statusIcon);
                  progressView.setVisibility(4);
               } else if (state instanceof UploadingStatus) {
                  progressView.setVisibility(0);
                  showMessage(uploadHolder, ((UploadingStatus) state).getProgressMessage());
                  loadDefaultStatusIcon(uploadHolder);
               } else if (state instanceof UploadedStatus) {
                  showMessage(uploadHolder, ((UploadedStatus) state).getProgressMessage());
                  Picasso.get().load(R.drawable.ic_upload_uploaded).into(statusIcon);
                  progressView.setVisibility(4);
               } else if (state instanceof ThumbnailUploadFailedStatus) {
                  ThumbnailUploadFailedStatus failed = (ThumbnailUploadFailedStatus) state;
                  String message = failed.getProgressMessage();
                  String detail = failed.errorMessage;
                  showMessage(uploadHolder, message);
                  detailText.setVisibility(0);
                  detailText.setText(detail);
                  Picasso.get().load(R.drawable.ic_upload_done).into(statusIcon);
                  progressView.setVisibility(4);
               } else if (state instanceof VerificationFailedStatus) {
                  VerificationFailedStatus rejected = (VerificationFailedStatus) state;
                  String message = rejected.getProgressMessage();
                  String detail = rejected.errorMessage;
                  showMessage(uploadHolder, message);
                  detailText.setVisibility(0);
                  detailText.setText(detail);
                  Picasso.get().load(R.drawable.ic_upload_done).into(statusIcon);
                  progressView.setVisibility(4);
               } else if (state instanceof GroupUploadingStatus) {
                  progressView.setVisibility(0);
                  showMessage(uploadHolder, ((GroupUploadingStatus) state).getProgressMessage());
                  loadDefaultStatusIcon(uploadHolder);
               } else if (state instanceof UploadFailedStatus) {
                  UploadFailedStatus error = (UploadFailedStatus) state;
                  String message = error.getProgressMessage();
                  String detail = error.errorMessage;
                  showMessage(uploadHolder, message);
                  detailText.setVisibility(0);
                  detailText.setText(detail);
                  Picasso.get().load(R.drawable.ic_upload_done).into(statusIcon);
                  progressView.setVisibility(4);
               } else if (state instanceof GroupUploadFailedStatus) {
                  GroupUploadFailedStatus invalid = (GroupUploadFailedStatus) state;
                  String message = invalid.getProgressMessage();
                  String detail = invalid.errorMessage;
                  showMessage(uploadHolder, message);
                  detailText.setVisibility(0);
                  detailText.setText(detail);
                  Picasso.get().load(R.drawable.ic_upload_done).into(statusIcon);
                  progressView.setVisibility(4);
               }
               return;
            }
            case 5: {
               DefectImageHolder imageHolder = (DefectImageHolder) holder;
               // In mode 5 the items are an ArrayList of Defect in extra, because data holds the
               // fragment.
               Defect defect = (Defect) ((ArrayList) this.extra).get(position);
               PddImagePreviewItemBinding binding = imageHolder.binding;
               binding.errorMsg.setText(defect.getTi());
               binding.errorMsg.setTextColor(binding.getRoot().getResources().getColor(R.color.imei_status_text));
               // Glide loads the defect's riu into the icon. onViewRecycled clears this request,
               // so a late result cannot land in a row that now shows another defect.
               RequestManager manager = Glide.with(binding.getRoot().getContext());
               String riu = defect.getRiu();
               manager.load(riu).into(binding.icon);
               // An sc of -1 shows the pass icon, 1 shows the fail icon, and any other value shows
               // the pending icon.
               if (defect.getSc() == -1) {
                  binding.status.setImageResource(R.drawable.ic_status_pass);
               } else if (defect.getSc() == 1) {
                  binding.status.setImageResource(R.drawable.ic_status_fail);
               } else {
                  binding.status.setImageResource(R.drawable.ic_status_pending);
               }
               // Applies the binding's pending changes now rather than on the next frame, so the
               // row is complete before it is measured and drawn.
               binding.executePendingBindings();
               return;
            }
            default: {
               FlowViewHolder flowHolder = (FlowViewHolder) holder;
               TextView titleText = flowHolder.titleView;
               // The default mode reads an ArrayList of Flow from data. Clicking a card reports
               // its position with the value 3.
               ArrayList flows = (ArrayList) this.data;
               titleText.setText(((Flow) flows.get(position)).getTi());
               flowHolder.subtitleView.setText(((Flow) flows.get(position)).getDes());
               String img = ((Flow) flows.get(position)).getImg();
               Picasso.get().load(img).into(flowHolder.iconView);
               flowHolder.cardView.setOnClickListener(new ItemClickListener(this, position, 3));
               return;
            }
         }
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   @Override
   public final int getItemCount() {
      // Reads the list from the same field and with the same cast as onBindViewHolder for each
      // mode. Only mode 1 returns 0 for a null list; the other modes need their list set.
      switch (this.viewType) {
         case 0:
            return ((List) this.data).size();
         case 1: {
            List languages = (List) this.extra;
            return languages != null ? languages.size() : 0;
         }
         case 2:
            return ((List) this.data).size();
         case 3:
            return ((ArrayList) this.data).size();
         case 4:
            return ((List) this.data).size();
         case 5:
            return ((ArrayList) this.extra).size();
         default:
            return ((ArrayList) this.data).size();
      }
   }

   @Override
   public void onViewRecycled(RecyclerView.ViewHolder holder) {
      // Only mode 5 holds work that must be cancelled on recycle, namely its Glide request. The
      // other modes do nothing here.
      switch (this.viewType) {
         case 5: {
            DefectImageHolder imageHolder = (DefectImageHolder) holder;
            PddImagePreviewItemBinding binding = imageHolder.binding;
            RequestManager manager = Glide.with(binding.getRoot().getContext());
            ImageView icon = binding.icon;
            manager.clear(icon);
            return;
         }
         default:
            return;
      }
   }

   /**
    * The caller must pass data and extra of the types that viewType's branches cast to. Nothing is
    * checked here, and a mismatch only fails later, when a cast runs.
    */
   public MultiTypeAdapter(Object data, Serializable extra, int viewType) {
      this.viewType = viewType;
      this.data = data;
      this.extra = extra;
   }

   /**
    * Test list mode starts empty, so its count is 0 until submitList. The view model is kept in
    * extra.
    */
   public MultiTypeAdapter(DiagnoTestListViewModel viewModel) {
      this.viewType = 0;
      this.data = EmptyList.INSTANCE;
      this.extra = viewModel;
   }

   /**
    * Defect list mode: the defects are in data and the viewer callback is kept in extra.
    */
   public MultiTypeAdapter(List defectList, DefectViewerCallback viewer) {
      this.viewType = 2;
      this.data = defectList;
      this.extra = viewer;
   }

   /**
    * Upload list mode: the items are in data and the function is kept in extra.
    */
   public MultiTypeAdapter(ArrayList dataSet, Function1 function) {
      this.viewType = 4;
      this.data = dataSet;
      this.extra = function;
   }

   // Rethrows checked exceptions from image decoding without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Always throws, so callers write throw sneakyThrow(...) only to satisfy the compiler, and
      // the RuntimeException return value is never produced.
      throw (T) thrown;
   }

   // Test list mode: replaces the DiagnoTestInfo list and rebinds the rows.
   public final void submitList(List list) {
      this.data = list;
      // Rebinds every row, with no per-item diff.
      notifyDataSetChanged();
   }

   // The list showing this adapter, while attached; the moves below scroll it.
   private RecyclerView attachedList;

   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      super.onAttachedToRecyclerView(recyclerView);
      // If the adapter is attached to a second list, that list replaces the first here, and
      // detaching either one clears the reference.
      this.attachedList = recyclerView;
   }

   @Override
   public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
      super.onDetachedFromRecyclerView(recyclerView);
      this.attachedList = null;
   }

   /** Scrolls the list showing these items one item on; on the last item nothing moves. */
   public final void moveToNextPos() {
      moveBy(1);
   }

   /** Scrolls the list showing these items one item back; on the first item nothing moves. */
   public final void moveToPrevPos() {
      moveBy(-1);
   }

   /**
    * Steps from the first visible item. For example, with item 3 first visible, +1 scrolls to 4.
    * If the first visible item is the last one, +1 reaches getItemCount() and nothing moves. When
    * nothing is visible the position is -1, so +1 scrolls to 0 and -1 does nothing. If the adapter
    * is detached, or the layout manager is not a LinearLayoutManager (or a subclass of it),
    * nothing happens.
    */
   private void moveBy(int step) {
      RecyclerView list = this.attachedList;
      if (list == null || !(list.getLayoutManager() instanceof androidx.recyclerview.widget.LinearLayoutManager)) {
         return;
      }
      int position = ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() + step;
      if (position >= 0 && position < getItemCount()) {
         list.smoothScrollToPosition(position);
      }
   }
}
