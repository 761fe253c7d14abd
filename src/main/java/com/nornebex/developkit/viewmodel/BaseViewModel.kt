package com.nornebex.developkit.viewmodel

import androidx.lifecycle.ViewModel
import com.nornebex.developkit.net.ServiceImpl

/**
 * A ViewModel that runs requests through launchService; the app declares requestServer for it
 * but has no view model of its own.
 */
abstract class BaseViewModel : ViewModel(), ServiceImpl
