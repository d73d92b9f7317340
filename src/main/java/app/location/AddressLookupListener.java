/*
 * Turns a geocoder result into one string for the callback: the locality of the first address, or
 * "Not found" when the lookup reports an error, the list is empty, or that address has no
 * locality.
 */
package app.location;

import kotlin.collections.CollectionsKt;

import android.location.Address;
import android.location.Geocoder.GeocodeListener;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AddressLookupListener implements GeocodeListener {
    public final Function1 callback;

    public AddressLookupListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onError(String str) {
        // The error message is ignored.
        this.callback.invoke("Not found");
    }

    @Override
    public final void onGeocode(List addresses) {
        String locality = "Not found";
        Address address = (Address) CollectionsKt.firstOrNull(addresses);
        if (address != null) {
            String found = address.getLocality();
            if (found != null) {
                locality = found;
            }
        }
        this.callback.invoke(locality);
    }
}
