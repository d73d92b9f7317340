/*
 * Retrofit declaration of one POST to /v1/diagno-sessions that sends a DiagnoSessionRequest as the
 * body and returns a Flow of ApiResponse. The Flow return type only works with a matching call
 * adapter, such as the FlowCallAdapterFactory the net helpers register.
 */
package in.dortavel.diagno.rest.jarvisapi.part;

import androidx.annotation.Keep;

import in.dortavel.diagno.rest.ApiResponse;
import in.dortavel.diagno.rest.service.ServiceGroupTag;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PartPerformApiServices {

  @Keep
  final class ServiceGroupKey {
    /**
     * Has to stay a compile-time constant because ServiceGroupTag uses it as an annotation value.
     */
    @NotNull
    public static final String PART_PERFORMANCE = "part-performance";
    @NotNull
    public static final ServiceGroupKey INSTANCE = new ServiceGroupKey();

    private ServiceGroupKey() {
    }
  }

  @ServiceGroupTag(ServiceGroupKey.PART_PERFORMANCE)
  @POST(value = "/v1/diagno-sessions")
  @NotNull
  public Flow<ApiResponse<DiagnoSessionResponse>> createDiagnoSession(@Body @NotNull DiagnoSessionRequest request);
}
