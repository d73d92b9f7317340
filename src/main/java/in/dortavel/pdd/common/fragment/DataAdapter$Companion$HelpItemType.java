/*
 * Describes a help item kind by an id, a layout value and a type string.
 */
package in.dortavel.pdd.common.fragment;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public interface DataAdapter$Companion$HelpItemType {
    int getId();
    int getLayout();
    @NotNull
    String getType();
}
