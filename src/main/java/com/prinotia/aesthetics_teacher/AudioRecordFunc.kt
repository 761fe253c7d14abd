package com.prinotia.aesthetics_teacher

/**
 * One shared instance, reached through getInstance().
 */
class AudioRecordFunc private constructor() {

    companion object {
        private val instance = AudioRecordFunc()

        fun getInstance(): AudioRecordFunc = instance
    }
}
