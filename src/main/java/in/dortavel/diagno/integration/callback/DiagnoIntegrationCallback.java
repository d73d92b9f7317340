package in.dortavel.diagno.integration.callback;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.callback.ExchangeError;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.responses.register.DeviceRegisterResponse;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All callbacks from Diagnosis SDK
 * */
@Keep
public interface DiagnoIntegrationCallback {
  /**
   * Returns the device registration data to the calling app.
   * @param deviceData Device data
   * */
  void getDeviceRegistration(@Nullable DeviceRegisterResponse deviceData);
  /**
   * Called when a test starts from SDK</br>
   * This callback can be used to perform any task related to starting of test
   * like displaying loader etc.
   *
   * @param testId        is an unique identifier of the current test
   * @param testName      represents name of the test
   * @param previousTest represents identifier of the test previously performed by the user.
   * */
  void onTestStart(@Nullable  String testId, @Nullable String testName, @Nullable String previousTest);
  /**
   * Called when a test successfully completes</br>
   * This callback can be used to perform any task related to completion of test.
   *
   * @param testId is an unique identifier of the current test.
   * @param testResults list of test result for current test.
   * @param testName represent name of the completed test.
   * */
  void onTestComplete(@NotNull String testId, @NotNull ArrayList<DiagnoseResult> testResults, @Nullable  String testName);

  /**
   * To change the title of the diagno page
   * @param title Title of the diagno page
   * */
  void setPageTitle(@NotNull String title);

  /**
   * Requests the quote data for the given quote id.
   * @param quoteId quote id
   * @param imei imei of the device
   * */
  void onRequestQuote(@NotNull String quoteId, @NotNull String imei);

  /**
   * After QC diagnosis, it gave us the quote data which can be used for placing the order
   * @param quoteData Quote data
   * */
  void onQuoteId(@NotNull CdpQuoteData quoteData);

  /**
   * Called when Diagnosis SDK is closed.</br>
   * This callback can be used to perform any task related to closure of SDK
   * like reloading data etc.
   *
   * */
  void onCdpSdkClosed();

  /**
   * Called when the app is closed without data.
   * */
  void onCloseAppWithoutData();

  /**
   * On Exchange error </br>
   * @param exchangeError TYPE: {@link ExchangeError}
   * @param isExchangingError Type : {@link Boolean}
   * */
  void onExchangeError(@NotNull ExchangeError exchangeError, boolean isExchangingError);

}
