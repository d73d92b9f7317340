/*
 * Carries the generic type ArrayList<GroupItem> so Gson can rebuild group lists.
 */
package `in`.dortavel.diagno.diagno.builder

import com.google.gson.reflect.TypeToken

import `in`.dortavel.diagno.core.responses.GroupItem

import java.util.ArrayList

class GroupItemListTypeToken : TypeToken<ArrayList<GroupItem>>() {}
