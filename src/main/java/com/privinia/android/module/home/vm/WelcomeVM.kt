/*
 * An empty ViewModel that takes a repository but keeps no reference.
 */
package com.privinia.android.module.home.vm

import androidx.lifecycle.ViewModel
import com.privinia.android.module.home.repository.HomeRepository

class WelcomeVM(repository: HomeRepository): ViewModel() {

}
