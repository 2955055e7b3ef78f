/*
 * Loads the home screen's chat history and card questions from HomeRepository, each in its own
 * viewModelScope coroutine, and exposes the results through LiveData written by the matching
 * collectors. The two loads are independent, and a repeated call starts another collection without
 * stopping the earlier one.
 */
package com.privinia.android.module.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privinia.ai.android.base.bean.Rest
import com.privinia.android.module.home.model.CardQuestion
import com.privinia.android.module.home.model.HistoryBean
import com.privinia.android.module.home.repository.HomeRepository
import kotlinx.coroutines.launch

class HomeVM(private val repository: HomeRepository) : ViewModel() {

    fun loadHistory() {
        viewModelScope.launch {
            repository.loadHistory().collect(HistoryCollector(this@HomeVM))
        }
    }

    fun loadCardQuestion() {
        viewModelScope.launch {
            repository.loadCardQuestion().collect(CardQuestionCollector(this@HomeVM))
        }
    }

    val historyLiveData = MutableLiveData<Rest<List<HistoryBean>>>()
    val cardQuestionLiveData = MutableLiveData<Rest<CardQuestion>>()
}
