// Stand-in for AndroidX DataStore (preferences: PreferenceDataStoreSingletonDelegate, the preferencesDataStore
// property delegate) under the name the R8-merged lambda group beside it uses: name the data store's name.
package app.ui.lambdas;

public final class PreferenceStoreDelegate {
    public final String name;

    public PreferenceStoreDelegate(String name) {
        this.name = name;
    }
}
