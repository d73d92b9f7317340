/*
 * Exposes whether an internet-capable network is present as a StateFlow that starts as true. The
 * first instance in a process registers one connectivity callback kept in NetworkState. Every
 * instance stores itself in NetworkState.networkViewModel, so NetworkState refers to the most
 * recently created one. onAvailable and onLost flip the flag, and retryNetworkCheck resets it to
 * true.
 */
package `in`.dortavel.cec.app.util

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui.network.NetworkState

class NetworkViewModel(application: Application) :
    AndroidViewModel(application){
    private val _isNetworkAvailable = MutableStateFlow(true)
    val isNetworkAvailable: StateFlow<Boolean> = _isNetworkAvailable

    init {
        // Registers once per process: later instances reuse the stored manager and callback
        // instead of registering a duplicate.
        if (NetworkState.connectivityManager==null) {
            val connectivityManager =
                application.applicationContext.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
            NetworkState.connectivityManager = connectivityManager
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                NetworkState.networkCallback
            )
        }
        NetworkState.networkViewModel = this
        NetworkState.connectivityManager?.let {
            val network = it.activeNetwork
            val connection = it.getNetworkCapabilities(network)
            // Covers both no active network (null capabilities) and a network lacking internet
            // capability; either sets the flow to false at creation.
            if (connection?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) != true){
                onLost()
            }
        }


    }


    fun onAvailable() {
        viewModelScope.launch {
            _isNetworkAvailable.value = true

        }
    }
    override fun onCleared() {
        super.onCleared()

    }


    fun onLost() {
        viewModelScope.launch {
            _isNetworkAvailable.value = false
        }
    }
    /**
     * Sets the flag back to true without checking connectivity; it stays true until onLost runs
     * again.
     */
    fun retryNetworkCheck() {
        viewModelScope.launch {
            _isNetworkAvailable.value = true
        }
    }
}
