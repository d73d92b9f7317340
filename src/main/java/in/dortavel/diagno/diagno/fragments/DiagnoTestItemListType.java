/*
 * Gson type token for a list of DiagnoTestInfo, kept as a subclass so the element type survives
 * erasure.
 */
package in.dortavel.diagno.diagno.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import diagnostics2.DiagnoTestInfo;

public final class DiagnoTestItemListType extends TypeToken<List<? extends DiagnoTestInfo>> {
}
