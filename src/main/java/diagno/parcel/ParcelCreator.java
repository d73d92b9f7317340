/*
 * Rebuilds thirty different model, request and response objects from an Android Parcel through one
 * shared Parcelable.Creator, with the type chosen by an integer fixed when the creator is built.
 * createFromParcel reads each type's fields in a fixed order from the parcel's current position.
 * Nested objects are handed to that type's own CREATOR, which keeps reading from the same parcel,
 * and most lists are filled through ParcelListHelper.readIntoList. newArray follows the same
 * index-to-type mapping, so both methods must be kept in step when a type is added or moved.
 */
package diagno.parcel;

import app.cec.screens.ParcelListHelper;

import android.os.Parcel;
import android.os.Parcelable;

import in.dortavel.diagno.rest.jarvisapi.request.GenerateImgUrlRequest;
import in.dortavel.diagno.rest.jarvisapi.request.ImageTxnRequest;
import in.dortavel.diagno.rest.jarvisapi.request.ProductVerientRequest;
import in.dortavel.diagno.rest.jarvisapi.request.SendImageUrlsRequest;
import in.dortavel.diagno.rest.jarvisapi.response.BoxSetup;
import in.dortavel.diagno.rest.jarvisapi.response.BoxTestsConfigResponse;
import in.dortavel.diagno.rest.jarvisapi.response.DragScreen;
import in.dortavel.diagno.rest.jarvisapi.response.Light;
import in.dortavel.diagno.rest.jarvisapi.response.Speaker;
import in.dortavel.diagno.rest.jarvisapi.response.SwipeScreen;
import in.dortavel.diagno.rest.jarvisapi.response.TestConfig;
import in.dortavel.diagno.ui.base.models.ActionConfigModel;
import in.dortavel.diagno.ui.base.models.EventUIItemModel;
import in.dortavel.diagno.ui.base.models.ExtraThemeDataModel;
import in.dortavel.diagno.ui.base.models.FileType;
import in.dortavel.diagno.ui.base.models.GroupUIModel;
import in.dortavel.diagno.ui.base.models.ImageConfigModel;
import in.dortavel.diagno.ui.base.models.StatusTitleMessageModel;
import in.dortavel.diagno.ui.base.models.TestUIModel;
import in.dortavel.diagno.ui.base.models.ThemeConfigModel;
import in.dortavel.diagno.ui.base.models.ThemeModel;
import in.dortavel.diagno.ui.base.models.TitleMessageModel;
import in.dortavel.diagno.ui.base.models.UIModel;
import in.dortavel.diagno.ui.base.response.Action;
import in.dortavel.diagno.ui.base.response.ActionConfig;
import in.dortavel.diagno.ui.base.response.DiagnoImages;
import in.dortavel.diagno.ui.base.response.DravoNorResponse;
import in.dortavel.diagno.ui.base.response.EventActionConfigItem;
import in.dortavel.diagno.ui.base.response.EventActionItem;
import in.dortavel.diagno.ui.base.response.EventConfiguration;
import in.dortavel.diagno.ui.base.response.ExtraThemeData;
import in.dortavel.diagno.ui.base.response.GroupUIItem;
import in.dortavel.diagno.ui.base.response.ImageConfig;
import in.dortavel.diagno.ui.base.response.LocaleConfigWrapperResponse;
import in.dortavel.diagno.ui.base.response.StatusTitleMessage;
import in.dortavel.diagno.ui.base.response.TestUIItem;
import in.dortavel.diagno.ui.base.response.Theme;
import in.dortavel.diagno.ui.base.response.ThemeConfig;
import in.dortavel.localization.ui.LanguageResponse;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Index 0 to 28 each name one type, and any other value, including negatives, falls to the default
 * branch and yields BoxTestsConfigResponse in both methods.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Picks the branch in both createFromParcel and newArray; it is never range-checked, so an
     * unlisted value silently selects the default type.
     */
    public final int typeIndex;

    public ParcelCreator(int i) {
        this.typeIndex = i;
    }

    /**
     * Reads strictly in sequence, so every read here must match the order and encoding the writer
     * used; one extra or missing readInt shifts every later field and corrupts the rest of the
     * object. The result is returned as Object and the caller casts it.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.typeIndex) {
            case 0:
                // The value is carried as its name string and turned back into a constant by
                // FileType.valueOf.
                return FileType.valueOf(parcel.readString());
            case 1: {
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                // Nullable Integer encoding: a presence int, then the value only when present;
                // ints 1, 7 give 7, while a single 0 gives null and consumes just one int.
                Integer number = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                // The presence int decides whether ThemeConfigModel.CREATOR runs at all; when it
                // is 0 nothing else is consumed for this field.
                ThemeConfigModel themeConfigModel = (ThemeConfigModel) (parcel.readInt() == 0 ? null : ThemeConfigModel.CREATOR.createFromParcel(parcel));
                // each list is written as a presence flag, then its size, then its items
                ArrayList eventItems = null;
                // A 0 flag leaves the list null, which differs from a present list whose size is 0
                // and gives an empty ArrayList.
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    eventItems = new ArrayList(size);
                    int i = 0;
                    // The loop ends only when the index returned by readIntoList equals size
                    // exactly, so each call must return the index advanced by the step passed in.
                    while (i != size) {
                        i = ParcelListHelper.readIntoList(EventUIItemModel.CREATOR, parcel, eventItems, i, 1);
                    }
                }
                // Nullable Boolean encoding: presence int, then a value int where any nonzero is
                // true; ints 1, 0 give FALSE and a lone 0 gives null.
                Boolean flag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                ArrayList testItems = null;
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    testItems = new ArrayList(size);
                    int i = 0;
                    while (i != size) {
                        i = ParcelListHelper.readIntoList(TestUIModel.CREATOR, parcel, testItems, i, 1);
                    }
                }
                // Arguments follow the read order above, which is the constructor's parameter
                // order, not necessarily the wire order of any other type.
                return new GroupUIModel(firstText, secondText, thirdText, number, themeConfigModel, eventItems, flag, testItems);
            }
            case 2:
                // Java evaluates arguments left to right, so the string is read before the
                // FileType presence flag, matching the wire order.
                return new ImageConfigModel(parcel.readString(), (FileType) (parcel.readInt() == 0 ? null : FileType.CREATOR.createFromParcel(parcel)));
            case 3:
                // The optional number comes first on the wire, before both strings.
                return new StatusTitleMessageModel(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString());
            // Starts with the same six fields as cases 1 and 8, then adds two optional Booleans, a
            // status list, a string and an action list.
            case 4: {
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                Integer number = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                ThemeConfigModel themeConfigModel = (ThemeConfigModel) (parcel.readInt() == 0 ? null : ThemeConfigModel.CREATOR.createFromParcel(parcel));
                ArrayList eventItems = null;
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    eventItems = new ArrayList(size);
                    int i = 0;
                    while (i != size) {
                        i = ParcelListHelper.readIntoList(EventUIItemModel.CREATOR, parcel, eventItems, i, 1);
                    }
                }
                Boolean firstFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                // Each optional Boolean costs one int when absent and two when present, so a wrong
                // flag here misaligns the status list that follows.
                Boolean secondFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                ArrayList statusMessages = null;
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    statusMessages = new ArrayList(size);
                    int i = 0;
                    while (i != size) {
                        i = ParcelListHelper.readIntoList(StatusTitleMessageModel.CREATOR, parcel, statusMessages, i, 1);
                    }
                }
                String fourthText = parcel.readString();
                ArrayList actionConfigs = null;
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    actionConfigs = new ArrayList(size);
                    int i = 0;
                    // items of this list may be null individually
                    while (i != size) {
                        // Unlike the other lists, items here are read inline with their own
                        // presence int instead of through readIntoList.
                        i++;
                        // For size 2 with item flags 0 then 1, the list becomes null followed by
                        // one ActionConfigModel read from the parcel.
                        actionConfigs.add(parcel.readInt() == 0 ? null : ActionConfigModel.CREATOR.createFromParcel(parcel));
                    }
                }
                return new TestUIModel(firstText, secondText, thirdText, number, themeConfigModel, eventItems, firstFlag, secondFlag, statusMessages, fourthText, actionConfigs);
            }
            case 5:
                // Two optional ThemeModel values in turn; the second ternary is written inverted
                // but applies the same rule, where nonzero means present.
                return new ThemeConfigModel((ThemeModel) (parcel.readInt() == 0 ? null : ThemeModel.CREATOR.createFromParcel(parcel)), (ThemeModel) (parcel.readInt() != 0 ? ThemeModel.CREATOR.createFromParcel(parcel) : null));
            case 6:
                // Two strings, then an optional ImageConfigModel, then an optional
                // ExtraThemeDataModel, read left to right.
                return new ThemeModel(parcel.readString(), parcel.readString(), (ImageConfigModel) (parcel.readInt() == 0 ? null : ImageConfigModel.CREATOR.createFromParcel(parcel)), (ExtraThemeDataModel) (parcel.readInt() != 0 ? ExtraThemeDataModel.CREATOR.createFromParcel(parcel) : null));
            case 7:
                return new TitleMessageModel(parcel.readString(), parcel.readString());
            // Same leading fields as case 1, ending with a single optional Boolean instead of a
            // flag and a test list.
            case 8: {
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                Integer number = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                ThemeConfigModel themeConfigModel = (ThemeConfigModel) (parcel.readInt() == 0 ? null : ThemeConfigModel.CREATOR.createFromParcel(parcel));
                ArrayList eventItems = null;
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    eventItems = new ArrayList(size);
                    int i = 0;
                    while (i != size) {
                        i = ParcelListHelper.readIntoList(EventUIItemModel.CREATOR, parcel, eventItems, i, 1);
                    }
                }
                // The final Boolean is read inside the argument list, so it is read only after the
                // event list has been fully consumed.
                return new UIModel(firstText, secondText, thirdText, number, themeConfigModel, eventItems, parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null);
            }
            case 9: {
                String text = parcel.readString();
                HashMap values = null;
                // A 0 flag leaves the map null; otherwise the size int is followed by that many
                // key and value pairs.
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    values = new HashMap(size);
                    int i = 0;
                    // The loop always consumes size pairs, but a repeated key overwrites the
                    // earlier entry, so the map can end up smaller than size.
                    while (i != size) {
                        i++;
                        // The key is read before the value because of argument order; readValue is
                        // given Action's class loader to resolve whatever type was written.
                        values.put(parcel.readString(), parcel.readValue(Action.class.getClassLoader()));
                    }
                }
                return new Action(text, values);
            }
            case 10:
                // A string, an optional Boolean (one or two ints), then an optional Action read by
                // Action.CREATOR.
                return new ActionConfig(parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), (Action) (parcel.readInt() != 0 ? Action.CREATOR.createFromParcel(parcel) : null));
            case 11:
                // Five strings, read in constructor order.
                return new DiagnoImages(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 12: {
                // An optional DiagnoImages, then three optional lists, each with its own presence
                // flag and size.
                DiagnoImages diagnoImages = (DiagnoImages) (parcel.readInt() == 0 ? null : DiagnoImages.CREATOR.createFromParcel(parcel));
                ArrayList testItems = null;
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    testItems = new ArrayList(size);
                    int i = 0;
                    while (i != size) {
                        i = ParcelListHelper.readIntoList(TestUIItem.CREATOR, parcel, testItems, i, 1);
                    }
                }
                ArrayList groupItems = null;
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    groupItems = new ArrayList(size);
                    int i = 0;
                    while (i != size) {
                        i = ParcelListHelper.readIntoList(GroupUIItem.CREATOR, parcel, groupItems, i, 1);
                    }
                }
                ArrayList eventActions = null;
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    eventActions = new ArrayList(size);
                    int i = 0;
                    while (i != size) {
                        i = ParcelListHelper.readIntoList(EventActionItem.CREATOR, parcel, eventActions, i, 1);
                    }
                }
                return new DravoNorResponse(diagnoImages, testItems, groupItems, eventActions);
            }
            case 13:
                // The leading int is not nullable and is always consumed, followed by a string and
                // an optional EventActionItem.
                return new EventActionConfigItem(parcel.readInt(), parcel.readString(), (EventActionItem) (parcel.readInt() == 0 ? null : EventActionItem.CREATOR.createFromParcel(parcel)));
            case 14:
                // A plain int, then an optional EventConfiguration.
                return new EventActionItem(parcel.readInt(), (EventConfiguration) (parcel.readInt() == 0 ? null : EventConfiguration.CREATOR.createFromParcel(parcel)));
            case 15:
                // Read order is string, string, optional Action, string, then two optional
                // ActionConfig values, each guarded by its own flag.
                return new EventConfiguration(parcel.readString(), parcel.readString(), (Action) (parcel.readInt() == 0 ? null : Action.CREATOR.createFromParcel(parcel)), parcel.readString(), (ActionConfig) (parcel.readInt() == 0 ? null : ActionConfig.CREATOR.createFromParcel(parcel)), (ActionConfig) (parcel.readInt() == 0 ? null : ActionConfig.CREATOR.createFromParcel(parcel)));
            case 16:
                // Two strings.
                return new ExtraThemeData(parcel.readString(), parcel.readString());
            case 17: {
                // A plain, always-present int comes before the strings here, unlike the Model
                // types.
                int intValue = parcel.readInt();
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                Integer number = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                ArrayList eventActionConfigs = null;
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    eventActionConfigs = new ArrayList(size);
                    int i = 0;
                    while (i != size) {
                        i = ParcelListHelper.readIntoList(EventActionConfigItem.CREATOR, parcel, eventActionConfigs, i, 1);
                    }
                }
                ThemeConfig themeConfig = (ThemeConfig) (parcel.readInt() == 0 ? null : ThemeConfig.CREATOR.createFromParcel(parcel));
                Boolean flag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                // Two optional Booleans close the record; the second is read inside the argument
                // list after the first has been fully consumed.
                return new GroupUIItem(intValue, firstText, secondText, number, eventActionConfigs, themeConfig, flag, parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null);
            }
            case 18:
                // A string, then an optional Integer.
                return new ImageConfig(parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            case 19: {
                // Read with readParcelable and no presence flag of ours; the concrete type comes
                // from the parcel itself, and the result is cast to LanguageResponse.
                LanguageResponse languageResponse = (LanguageResponse) parcel.readParcelable(LocaleConfigWrapperResponse.class.getClassLoader());
                // No presence flag precedes this size, so the list is never null; a negative size
                // makes the ArrayList constructor throw IllegalArgumentException.
                int size = parcel.readInt();
                ArrayList items = new ArrayList(size);
                int i = 0;
                while (i != size) {
                    i++;
                    // Each item is a full readParcelable record, so items may be of any Parcelable
                    // type the loader can resolve.
                    items.add(parcel.readParcelable(LocaleConfigWrapperResponse.class.getClassLoader()));
                }
                // The trailing boolean is a plain int, where nonzero means true, with no presence
                // flag, so it cannot be null.
                return new LocaleConfigWrapperResponse(languageResponse, items, parcel.readInt() != 0);
            }
            case 20:
                // The same layout as case 3: an optional Integer, then two strings.
                return new StatusTitleMessage(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString());
            case 21: {
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                // Two optional Integers in a row, each taking one or two ints.
                Integer firstNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer secondNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Boolean firstFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean secondFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                ArrayList statusMessages = null;
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    statusMessages = new ArrayList(size);
                    int i = 0;
                    while (i != size) {
                        i = ParcelListHelper.readIntoList(StatusTitleMessage.CREATOR, parcel, statusMessages, i, 1);
                    }
                }
                ThemeConfig themeConfig = (ThemeConfig) (parcel.readInt() == 0 ? null : ThemeConfig.CREATOR.createFromParcel(parcel));
                String fourthText = parcel.readString();
                ArrayList actionConfigs = null;
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    actionConfigs = new ArrayList(size);
                    int i = 0;
                    while (i != size) {
                        // These ActionConfig items go through readIntoList rather than the inline
                        // per-item flag used by case 4.
                        i = ParcelListHelper.readIntoList(ActionConfig.CREATOR, parcel, actionConfigs, i, 1);
                    }
                }
                ArrayList eventActionConfigs = null;
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    eventActionConfigs = new ArrayList(size);
                    int i = 0;
                    while (i != size) {
                        i = ParcelListHelper.readIntoList(EventActionConfigItem.CREATOR, parcel, eventActionConfigs, i, 1);
                    }
                }
                // Twelve fields, passed in the order they were read.
                return new TestUIItem(firstText, secondText, thirdText, firstNumber, secondNumber, firstFlag, secondFlag, statusMessages, themeConfig, fourthText, actionConfigs, eventActionConfigs);
            }
            case 22:
                // Two strings, then an optional ImageConfig and an optional ExtraThemeData.
                return new Theme(parcel.readString(), parcel.readString(), (ImageConfig) (parcel.readInt() == 0 ? null : ImageConfig.CREATOR.createFromParcel(parcel)), (ExtraThemeData) (parcel.readInt() != 0 ? ExtraThemeData.CREATOR.createFromParcel(parcel) : null));
            case 23:
                // Two optional Theme values, each read by Theme.CREATOR only when its flag is
                // nonzero.
                return new ThemeConfig((Theme) (parcel.readInt() == 0 ? null : Theme.CREATOR.createFromParcel(parcel)), (Theme) (parcel.readInt() != 0 ? Theme.CREATOR.createFromParcel(parcel) : null));
            case 24:
                // Three strings.
                return new GenerateImgUrlRequest(parcel.readString(), parcel.readString(), parcel.readString());
            case 25:
                // Five strings, in the same layout that case 27 reads as its list items.
                return new ImageTxnRequest(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 26:
                // Five optional Integers read left to right; ints 1, 3, 0, 0, 1, 9, 0 give 3,
                // null, null, 9, null and consume seven ints.
                return new ProductVerientRequest(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
            case 27: {
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                // The list items use the ImageTxnRequest layout from case 25.
                ArrayList imageRequests = null;
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    imageRequests = new ArrayList(size);
                    int i = 0;
                    while (i != size) {
                        i = ParcelListHelper.readIntoList(ImageTxnRequest.CREATOR, parcel, imageRequests, i, 1);
                    }
                }
                return new SendImageUrlsRequest(firstText, secondText, imageRequests);
            }
            case 28: {
                String text = parcel.readString();
                ArrayList lights = null;
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    lights = new ArrayList(size);
                    int i = 0;
                    while (i != size) {
                        i = ParcelListHelper.readIntoList(Light.CREATOR, parcel, lights, i, 1);
                    }
                }
                // An optional DragScreen, then an optional SwipeScreen, read after the light list.
                DragScreen dragScreen = (DragScreen) (parcel.readInt() == 0 ? null : DragScreen.CREATOR.createFromParcel(parcel));
                SwipeScreen swipeScreen = (SwipeScreen) (parcel.readInt() == 0 ? null : SwipeScreen.CREATOR.createFromParcel(parcel));
                // The optional Speaker is read last, inside the argument list.
                return new BoxSetup(text, lights, dragScreen, swipeScreen, (Speaker) (parcel.readInt() != 0 ? Speaker.CREATOR.createFromParcel(parcel) : null));
            }
            // Reached for 29 and for every index not listed above, including negative ones.
            default: {
                String text = parcel.readString();
                ArrayList testConfigs = null;
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    testConfigs = new ArrayList(size);
                    int i = 0;
                    while (i != size) {
                        i = ParcelListHelper.readIntoList(TestConfig.CREATOR, parcel, testConfigs, i, 1);
                    }
                }
                return new BoxTestsConfigResponse(text, testConfigs);
            }
        }
    }

    /**
     * Gives a typed array of the given length whose slots are all null, with the same index
     * mapping as createFromParcel.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.typeIndex) {
            case 0:
                return new FileType[size];
            case 1:
                return new GroupUIModel[size];
            case 2:
                return new ImageConfigModel[size];
            case 3:
                return new StatusTitleMessageModel[size];
            case 4:
                return new TestUIModel[size];
            case 5:
                return new ThemeConfigModel[size];
            case 6:
                return new ThemeModel[size];
            case 7:
                return new TitleMessageModel[size];
            case 8:
                return new UIModel[size];
            case 9:
                return new Action[size];
            case 10:
                return new ActionConfig[size];
            case 11:
                return new DiagnoImages[size];
            case 12:
                return new DravoNorResponse[size];
            case 13:
                return new EventActionConfigItem[size];
            case 14:
                return new EventActionItem[size];
            case 15:
                return new EventConfiguration[size];
            case 16:
                return new ExtraThemeData[size];
            case 17:
                return new GroupUIItem[size];
            case 18:
                return new ImageConfig[size];
            case 19:
                return new LocaleConfigWrapperResponse[size];
            case 20:
                return new StatusTitleMessage[size];
            case 21:
                return new TestUIItem[size];
            case 22:
                return new Theme[size];
            case 23:
                return new ThemeConfig[size];
            case 24:
                return new GenerateImgUrlRequest[size];
            case 25:
                return new ImageTxnRequest[size];
            case 26:
                return new ProductVerientRequest[size];
            case 27:
                return new SendImageUrlsRequest[size];
            case 28:
                return new BoxSetup[size];
            // Mirrors the default branch of createFromParcel, so any unlisted index gives a
            // BoxTestsConfigResponse array.
            default:
                return new BoxTestsConfigResponse[size];
        }
    }
}
