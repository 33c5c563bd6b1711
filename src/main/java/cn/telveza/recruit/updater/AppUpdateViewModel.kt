/*
 * Exposes one shared LiveData of update records, created on first read and then reused by every
 * later read for the life of the ViewModel.
 */
package cn.telveza.recruit.updater

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AppUpdateViewModel: ViewModel() {
    private val appUpdateLazy: Lazy<MutableLiveData<AppUpdateBean>> =
        lazy { MutableLiveData<AppUpdateBean>() }
    val appUpdateData: MutableLiveData<AppUpdateBean>
        get() = appUpdateLazy.value
}
