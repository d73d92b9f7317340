/*
 * Receives three strings, the last a decrypted device-info text that is only logged, and turns
 * them into a server call on the fragment's view model. Kind 0 builds a registration request and
 * observes the registration data. The default builds a test-list fetch request and attaches three
 * observers that feed the results into the lock-check sequence. Both paths report an
 * INVALID_REQUEST exchange error when either of the first two strings is null, and both return
 * without a call when the fragment has no context.
 */
package app.binding2;

import android.content.Context;

import app.diagnostic.collect.LambdaDispatcher;
import app.diagnostic.collect.LiveDataObserver;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import in.dortavel.diagno.core.callback.ExchangeError;
import in.dortavel.diagno.core.callback.ExchangeSetup;
import in.dortavel.diagno.core.request.KeyDataRequestMap;
import in.dortavel.diagno.core.utils.log.CshLogger;
import in.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManager;
import in.dortavel.diagno.diagno.util.ExchangeErrorHelper;
import in.dortavel.diagno.integration.DiagnoIntegrationFragment;
import in.dortavel.diagno.integration.callback.FlowType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationFetchHandler implements Function3 {
    public final DiagnoIntegrationFragment fragment;
    public final int kind;

    public RegistrationFetchHandler(DiagnoIntegrationFragment diagnoIntegrationFragment, int i) {
        this.kind = i;
        this.fragment = diagnoIntegrationFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final DiagnoIntegrationFragment this$0 = this.fragment;
        String str = null;
        switch (this.kind) {
            case 0:
                String str2 = (String) obj;
                String str3 = (String) obj2;
                String str4 = (String) obj3;
                DiagnoIntegrationFragment.Companion companion = DiagnoIntegrationFragment.Companion;
                // Either missing value aborts with an exchange error; the third string is optional
                // and only logged.
                if (str2 == null || str3 == null) {
                    this$0.handleExchangeError(ExchangeErrorHelper.INSTANCE.createExchangeError("Device Registration Key, Data not generated", ExchangeError.Kind.INVALID_REQUEST, null), true);
                } else {
                    if (str4 != null) {
                        CshLogger.INSTANCE.d("Decrypted DeviceInfo", str4);
                    }
                    Context context = this$0.getContext();
                    if (context != null) {
                        // The stored transaction value may be null and is passed through as it is.
                        String string = context.getSharedPreferences("preferences", 0).getString("key_cec_Txn", null);
                        // getContext is checked again just before requireContext, which throws
                        // when the fragment has no context.
                        if (this$0.getContext() != null) {
                            CompressedDiagnoSdkManager.Companion companion2 = CompressedDiagnoSdkManager.Companion;
                            Context requireContext = this$0.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                            ExchangeSetup exchangeSetup = companion2.getExchangeSetup(requireContext);
                            String tempImei = exchangeSetup != null ? exchangeSetup.getTempImei() : null;
                            // The temp IMEI is split on "|" with no limit and its first piece is
                            // used; for example, "A|B" yields "A", and a value without "|" is used
                            // whole.
                            List list = tempImei != null ? StringsKt.split(tempImei, new String[]{"|"}, false, 0) : null;
                            if (list != null) {
                                str = (String) CollectionsKt.first(list);
                            }
                            KeyDataRequestMap keyDataRequestMap = new KeyDataRequestMap(str2, str3, string, str, this$0.dataKey, this$0.getPreferenceUtils().getCdpSessionId(), 3);
                            this$0.getViewModel().registerDevice(this$0.lang, this$0.getPreferenceUtils().getFlowType(), keyDataRequestMap);
                            // The split list is captured by the observer for handling the
                            // registration result. Observing with the view lifecycle owner ties
                            // the observer to the fragment's view, so it is removed when the view
                            // is destroyed.
                            this$0.getViewModel().getRegistrationData().observe(this$0.getViewLifecycleOwner(), new LiveDataObserver(new LambdaDispatcher(6, this$0, list), 8));
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                String str5 = (String) obj;
                String str6 = (String) obj2;
                String str7 = (String) obj3;
                DiagnoIntegrationFragment.Companion companion3 = DiagnoIntegrationFragment.Companion;
                if (str5 == null || str6 == null) {
                    this$0.handleExchangeError(ExchangeErrorHelper.INSTANCE.createExchangeError("Fetch Test List-> Key, Data not generated", ExchangeError.Kind.INVALID_REQUEST, null), true);
                } else {
                    if (str7 != null) {
                        CshLogger.INSTANCE.d("Decrypted DeviceInfo+UDID", str7);
                    }
                    Context context2 = this$0.getContext();
                    if (context2 != null) {
                        boolean z = this$0.useOfflineData;
                        ExchangeSetup exchangeSetup2 = CompressedDiagnoSdkManager.Companion.getExchangeSetup(context2);
                        String tempImei2 = exchangeSetup2 != null ? exchangeSetup2.getTempImei() : null;
                        if (tempImei2 != null) {
                            // Same IMEI handling as in kind 0, except that the split list is not
                            // kept.
                            str = (String) CollectionsKt.first(StringsKt.split(tempImei2, new String[]{"|"}, false, 0));
                        }
                        // By default key, data and transaction are left null, and only the IMEI
                        // part, data key and session id are sent.
                        KeyDataRequestMap keyDataRequestMap2 = new KeyDataRequestMap(null, null, null, str, this$0.dataKey, this$0.getPreferenceUtils().getCdpSessionId(), 3);
                        // For this one flow type the request instead carries key and data and
                        // omits the session id.
                        if (Intrinsics.areEqual(this$0.getPreferenceUtils().getFlowType(), FlowType.AMAZON.getValue())) {
                            keyDataRequestMap2 = new KeyDataRequestMap(str5, str6, null, str, this$0.dataKey, null, 3);
                        }
                        this$0.getViewModel().fetchData(keyDataRequestMap2, this$0.lang, z, this$0.getPreferenceUtils().getFlowType(), context2);
                        // After the fetch, three observers are attached: kinds 0 and 2 pass
                        // Resources from the RT data and UI data to checkLocks, and kind 1 takes
                        // the local UI JSON string. Each invoke attaches a fresh set.
                        this$0.getViewModel().getRtData().observe(this$0.getViewLifecycleOwner(), new LiveDataObserver(new LockStateObserver(this$0, str5, str6, 0), 8));
                        this$0.getViewModel().getLocalUIData().observe(this$0.getViewLifecycleOwner(), new LiveDataObserver(new LockStateObserver(this$0, str5, str6, 1), 8));
                        this$0.getViewModel().getUiData().observe(this$0.getViewLifecycleOwner(), new LiveDataObserver(new LockStateObserver(this$0, str5, str6, 2), 8));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
