package com.privinia.android.module.home.ui.view

/** Hold-to-talk: idle, waiting for the voice token, or recognising. */
enum class AsrState { IDLE, LOADING, ASRING }
