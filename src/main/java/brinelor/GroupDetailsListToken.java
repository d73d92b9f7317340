/*
 * Gson type token that keeps the List of GroupDetails element type at runtime for deserialization.
 */
package brinelor;

import com.google.gson.reflect.TypeToken;

import in.dortavel.diagno.core.responses.GroupDetails;

import java.util.List;

public final class GroupDetailsListToken extends TypeToken<List<? extends GroupDetails>> {
}
