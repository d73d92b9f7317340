package in.dortavel.diagno.integration;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The Gson type of a quote response read as a plain map from field name to value (ActionFunction
 * kind 1 reads pq_id, quote_id and pickup_code from it).
 */
public final class DiagnoIntegrationFragment$StringObjectMapTypeTokenG extends TypeToken<Map<String, Object>> {
}
