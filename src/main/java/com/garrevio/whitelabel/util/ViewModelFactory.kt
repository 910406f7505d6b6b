/*
 * Builds ViewModels from an injected map of class-to-provider entries, trying the exact requested
 * class first and then any registered subtype.
 */
package com.garrevio.whitelabel.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators.get(modelClass)
        if(creator == null)
            for(it in creators)
                // For a requested base class or interface, this picks the first registered subtype
                // the map iteration reaches.
                if(modelClass.isAssignableFrom(it.key)) {
                    creator = it.value
                    break
                }
        if(creator == null)
            throw IllegalArgumentException("unknown model class $modelClass")
        // Any exception from the provider is rethrown wrapped in a RuntimeException.
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
