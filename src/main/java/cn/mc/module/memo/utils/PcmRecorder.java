package cn.mc.module.memo.utils;

/** The PCM recorder the debug TestRecordActivity holds a field of (it records through AudioRecordFunc). */
public class PcmRecorder {
}
