package com.prinotia.aesthetics_teacher

import android.media.MediaRecorder
import com.nornebex.developkit.showLog
import com.nornebex.developkit.util.FileUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RecordUtil : CoroutineScope by MainScope() {
    private var mediaRecorder: MediaRecorder? = null
    @Volatile private var duration = 0
    @Volatile private var isStop = false
    private var fileName = ""
    private val audioRecord: AudioRecordFunc by lazy { AudioRecordFunc.getInstance() }

    fun startRecord() {
        // MediaRecorder needs this order: source, output format, encoder, output file, then
        // prepare and start.
        mediaRecorder = MediaRecorder()
        // 音频源为麦克风
        mediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        // 以 AAC 编码输出 ADTS 格式
        mediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        mediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        // One file per recording in the cache directory, named by the current time in
        // milliseconds, such as "<millis>.aac".
        fileName = "${FileUtil.getCachePath()}/${System.currentTimeMillis()}.aac"
        mediaRecorder?.setOutputFile(fileName)
        // Failures in prepare or start are only logged. The recorder stays assigned, so stopRecord
        // still runs on it; its stop then fails and gives no file.
        try {
            mediaRecorder?.prepare()
            mediaRecorder?.start()
            timerStat()
        } catch (e: Exception) {
            showLog(e.message ?: "")
        }
    }

    fun stopRecord(): RecordData {
        // Only a recorder started since the last stop, and stopped cleanly, gives a file.
        var file = mediaRecorder?.let { File(fileName) }
        try {
            mediaRecorder?.let {
                it.stop()
                it.release()
            }
        } catch (e: java.lang.Exception) {
            file = null
            mediaRecorder?.let {
                it.reset()
                it.release()
            }

        }
        mediaRecorder = null
        // Ends the timer loop in timerStat.
        isStop = true
        return RecordData(file,duration)
    }

    private fun timerStat() {
        duration = 0
        isStop = false
        // Counts whole seconds, so a 2.7 s recording reports 2.
        launch(Dispatchers.IO) {
            while (!isStop) {
                delay(1000)
                duration++
            }
        }
    }

    data class RecordData(val file: File?, val duration: Int)

    fun release() {
        mediaRecorder?.release()
        isStop = true
    }
}
