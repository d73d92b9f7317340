/*
 * Collects the image URLs that a response refers to into one list: the four status images from the
 * response's image set, then the light and dark theme icons and images of each test, then the
 * light and dark icons of each group. Every URL comes from ImageUrl's folder-based builder using
 * the image set's base URL and this extractor's folder name. A null base URL or file name simply
 * adds nothing. Duplicates are kept, and the list follows the order of the response.
 */
package in.dortavel.diagno.ui.base.file;

import parcels.FileTypeCompanion;

import kotlin.jvm.internal.Intrinsics;

import app.ui.filetype.FileTypeSwitchMap;

import androidx.annotation.Keep;

import in.dortavel.diagno.ui.base.models.FileType;
import in.dortavel.diagno.ui.base.response.DiagnoImages;
import in.dortavel.diagno.ui.base.response.DravoNorResponse;
import in.dortavel.diagno.ui.base.response.GroupUIItem;
import in.dortavel.diagno.ui.base.response.ImageConfig;
import in.dortavel.diagno.ui.base.response.TestUIItem;
import in.dortavel.diagno.ui.base.response.Theme;
import in.dortavel.diagno.ui.base.response.ThemeConfig;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

@Keep
public final class UrlExtractor {
    /**
     * Folder placed between the base URL and icon names, and before images whose type maps to
     * index 1.
     */
    @NotNull
    private final String folderName;

    public UrlExtractor(@NotNull String folderName) {
        Intrinsics.checkNotNullParameter(folderName, "folderName");
        this.folderName = folderName;
    }

    /**
     * Adds the built URL only when getUrl returns one, i.e. when both the base URL and the icon
     * name are non-empty.
     */
    private final void addIcon(String baseUrl, String iconUrl, ArrayList<String> urls) {
        String url = ImageUrl.INSTANCE.getUrl(baseUrl, this.folderName, iconUrl);
        if (url != null) {
            urls.add(url);
        }
    }

    /**
     * Picks how to build an image URL from the config's numeric type, which is matched against the
     * FileType ids.
     */
    private final void addImage(String baseUrl, ImageConfig imageConfig, ArrayList<String> urls) {
        FileType fileType;
        if (imageConfig == null) {
            return;
        }
        FileTypeCompanion companion = FileType.Companion;
        Integer type = imageConfig.getType();
        companion.getClass();
        FileType[] values = FileType.values();
        int length = values.length;
        int i = 0;
        // Linear search for the first FileType whose id equals the type; a null type or an id with
        // no match ends with fileType null.
        while (true) {
            if (i >= length) {
                fileType = null;
                break;
            }
            fileType = values[i];
            if (type != null && type.intValue() == fileType.getId()) {
                break;
            } else {
                i++;
            }
        }
        // Converts the enum into the switch map's index so the branches below can test it; no
        // match gives -1 and the image is skipped.
        int typeIndex = fileType == null ? -1 : FileTypeSwitchMap.$SwitchMap$in$dortavel$diagno$ui$base$models$FileType[fileType.ordinal()];
        if (typeIndex == -1) {
            return;
        }
        // Index 1 places the image under this extractor's folder, like an icon.
        if (typeIndex == 1) {
            String url = ImageUrl.INSTANCE.getUrl(baseUrl, this.folderName, imageConfig.getUrl());
            if (url != null) {
                urls.add(url);
            }
        } else if (typeIndex != 2) {
            if (typeIndex != 3) {
                // Any index other than 1 to 3 throws NoWhenBranchMatchedException; index 3 itself
                // adds no URL.
                throw new NoWhenBranchMatchedException();
            }
        } else {
            // Index 2 passes an empty folder, which getUrl leaves blank, so the URL is the base
            // URL followed directly by the file name.
            String url2 = ImageUrl.INSTANCE.getUrl(baseUrl, "", imageConfig.getUrl());
            if (url2 != null) {
                urls.add(url2);
            }
        }
    }

    @Keep
    @NotNull
    public final ArrayList<String> getImageUrls(@NotNull DravoNorResponse uiResponse) {
        String baseUrl;
        Theme theme;
        Intrinsics.checkNotNullParameter(uiResponse, "uiResponse");
        // Starts empty; when the image set or its base URL is missing, every add below is skipped
        // and this empty list is returned.
        ArrayList<String> urls = new ArrayList<>();
        DiagnoImages diagnoImages = uiResponse.getDiagnoImages();
        if (diagnoImages != null) {
            baseUrl = diagnoImages.getBaseUrl();
        } else {
            baseUrl = null;
        }
        DiagnoImages diagnoImages2 = uiResponse.getDiagnoImages();
        // Status images go in the fixed order positive, negative, warning, alert, each skipped
        // when absent.
        addIcon(baseUrl, diagnoImages2 != null ? diagnoImages2.getPosImage() : null, urls);
        DiagnoImages diagnoImages3 = uiResponse.getDiagnoImages();
        addIcon(baseUrl, diagnoImages3 != null ? diagnoImages3.getNegImage() : null, urls);
        DiagnoImages diagnoImages4 = uiResponse.getDiagnoImages();
        addIcon(baseUrl, diagnoImages4 != null ? diagnoImages4.getWarnImage() : null, urls);
        DiagnoImages diagnoImages5 = uiResponse.getDiagnoImages();
        addIcon(baseUrl, diagnoImages5 != null ? diagnoImages5.getAlertImage() : null, urls);
        ArrayList<TestUIItem> testList = uiResponse.getTestList();
        if (testList != null) {
            Iterator<TestUIItem> it = testList.iterator();
            while (it.hasNext()) {
                TestUIItem testUIItem = it.next();
                ThemeConfig themeConfig = testUIItem.getThemeConfig();
                // For each test: light icon, light image, dark icon, dark image; a missing theme
                // config or theme passes null, which adds nothing.
                addIcon(baseUrl, (themeConfig == null || (theme = themeConfig.getLightTheme()) == null) ? null : theme.getIconUrl(), urls);
                ThemeConfig themeConfig2 = testUIItem.getThemeConfig();
                addImage(baseUrl, (themeConfig2 == null || (theme = themeConfig2.getLightTheme()) == null) ? null : theme.getImageConfig(), urls);
                ThemeConfig themeConfig3 = testUIItem.getThemeConfig();
                addIcon(baseUrl, (themeConfig3 == null || (theme = themeConfig3.getDarkTheme()) == null) ? null : theme.getIconUrl(), urls);
                ThemeConfig themeConfig4 = testUIItem.getThemeConfig();
                addImage(baseUrl, (themeConfig4 == null || (theme = themeConfig4.getDarkTheme()) == null) ? null : theme.getImageConfig(), urls);
            }
        }
        // Groups contribute only their light and dark icons, never a theme image.
        ArrayList<GroupUIItem> groupList = uiResponse.getGroupList();
        if (groupList != null) {
            Iterator<GroupUIItem> it2 = groupList.iterator();
            while (it2.hasNext()) {
                GroupUIItem groupUIItem = it2.next();
                ThemeConfig themeConfig5 = groupUIItem.getThemeConfig();
                addIcon(baseUrl, (themeConfig5 == null || (theme = themeConfig5.getLightTheme()) == null) ? null : theme.getIconUrl(), urls);
                ThemeConfig themeConfig6 = groupUIItem.getThemeConfig();
                addIcon(baseUrl, (themeConfig6 == null || (theme = themeConfig6.getDarkTheme()) == null) ? null : theme.getIconUrl(), urls);
            }
        }
        return urls;
    }
}
