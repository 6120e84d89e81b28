/*
 * Test screen that records audio into temp.wav in the app cache directory. onCreate makes sure the
 * file exists, start hands its path to the shared AudioRecordFunc instance, and stop ends that
 * recording.
 */
package cn.mc.module.memo.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.mc.module.memo.R;
import cn.mc.module.memo.audio.AudioRecordFunc;
import cn.mc.module.memo.utils.PcmRecorder;

import java.io.File;
import java.io.IOException;

/**
 * @Desc : 测试录音类
 */
public class TestRecordActivity extends AppCompatActivity {

    AudioRecordFunc mRecord_1;
    String path;
    private File file;
    private PcmRecorder pcmRecorder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_record);
        path = getCacheDir().getAbsolutePath();
        // The empty file is created up front so the recorder gets a path that already exists; a
        // failure is only logged.
        file = new File(path, "temp.wav");
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void start(View view) {
        mRecord_1 = AudioRecordFunc.getInstance();
        // Uri.fromFile followed by getPath gives the same absolute path as the file built in
        // onCreate.
        mRecord_1.startRecordAndFile(Uri.fromFile(new File(path, "temp.wav")).getPath());
    }

    /**
     * Does nothing until start has run, because mRecord_1 is only assigned there.
     */
    public void stop(View view) {
        if (mRecord_1 == null) {
            return;
        }
        mRecord_1.stopRecordAndFile();
    }
}
