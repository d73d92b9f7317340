package in.dortavel.diagno.core.callback;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.request.QuoteRequestData;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Callback interface for receiving diagnostic and quote-related events from the SDK.
 */
@Keep
public interface CompressedDiagnoCallback {

    /**
     * Called when the SDK is closed without data.
     */
    void onClosedWithoutData(boolean withData);

    /**
     * Called when a price quote is requested.
     *
     * @param data    Quote request data.
     * @param message Optional additional message (can be null).
     */
    void requestQuote(@NotNull QuoteRequestData data, @Nullable String message);

    /**
     * Called to set the page title.
     *
     * @param title The new page title (non-null).
     */
    void setPageTitle(@NotNull String title);

    /**
     * Called when a diagnostic test starts.
     */
    void onTestStart(@Nullable String testId, @Nullable String testName, @Nullable String runId);

    /**
     * Called when a diagnostic test completes.
     *
     * @param testCode The test code.
     * @param results  List of results produced by the test.
     * @param runId    Optional run identifier.
     */
    void onTestComplete(@NotNull String testCode,
                        @NotNull ArrayList<DiagnoseResult> results,
                        @Nullable String runId);

    /**
     * Called when an exchange error is reported.
     */
    void onExchangeError(@NotNull ExchangeError error, boolean isInitialized);

    /**
     * Called when the CDP SDK is closed.
     */
    void onCdpSdkClosed();
}
