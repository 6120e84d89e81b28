/*
 * Shows three buttons for camera, storage and microphone access, each enabled only while its
 * permission is still missing, and closes with RESULT_OK once all three are granted. Every resume
 * re-reads the permission state, so changes made in system settings are picked up on return. A
 * click asks the base class for one permission with its own request code, and
 * onRequestPermissionsResult matches that code to update the same button. A button's disabled
 * state doubles as the granted flag that the all-granted check reads.
 */
package cn.mc.module.memo.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.memo.R;

import com.gyf.barlibrary.ImmersionBar;
import com.elrolia.basic.base.BaseActivity;

/**
 * Desc : 相机、相册、麦克风权限提示页面
 */
public class PicturePermissionTipsActivity extends BaseActivity {

    /**
     * Request codes handed to the base class's permission helper and matched again in
     * onRequestPermissionsResult; the click handlers use the camera, record-audio and write codes.
     */
    public static final int CAMERAPERMISSION = 103;
    public static final int CAMERARECORDAUDIOPERMISSION = 102;
    public static final int RECORDAUDIOPERMISSION = 104;
    public static final int WRITEPERMISSION = 105;

    private TextView tv_camera_permission;
    private TextView tv_pic_permission;
    private TextView tv_mic_permission;
    private TextView tv_close;
    private ImmersionBar immersionBar;




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be bound before initEvent runs, because it attaches listeners to these
        // fields.
        setContentView(R.layout.sh_picture_permission);
        tv_camera_permission = findViewById(R.id.tv_camera_permission);
        tv_pic_permission = findViewById(R.id.tv_pic_permission);
        tv_mic_permission = findViewById(R.id.tv_mic_permission);
        tv_close = findViewById(R.id.tv_close);
        initEvent();
    }



    @Override
    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.init();


    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only once, so a permission granted in system settings
        // while the screen was in the background disables its button on return and may close the
        // screen.
        checkCameraRecordPermission();
    }


    private void initEvent() {
        tv_camera_permission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request code travels with the request so that the answer arrives in
                // onRequestPermissionsResult under CAMERAPERMISSION; when the helper reports true,
                // the button is disabled straight away.
                cameraPermiss = new String[]{Manifest.permission.CAMERA};
                if (isPermissionsAllGranted(cameraPermiss, CAMERAPERMISSION)) {
                    tv_camera_permission.setEnabled(false);
                }
            }
        });
        tv_mic_permission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler uses RECORDAUDIOPERMISSION (104), not CAMERARECORDAUDIOPERMISSION,
                // so the result is handled by the microphone case.
                recordPermiss = new String[]{Manifest.permission.RECORD_AUDIO};
                if (isPermissionsAllGranted(recordPermiss, RECORDAUDIOPERMISSION)) {
                    tv_mic_permission.setEnabled(false);
                }
            }
        });
        tv_pic_permission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The album button asks for storage write access, and its answer comes back under
                // WRITEPERMISSION.
                writePermiss = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (isPermissionsAllGranted(writePermiss, WRITEPERMISSION)) {
                    tv_pic_permission.setEnabled(false);
                }
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing here calls no setResult, so the caller gets the default canceled result
                // instead of RESULT_OK.
                finish();
            }
        });

    }

    /**
     * checkPermission returns true when the permission is denied, so the first branch of each pair
     * is the missing case, which keeps the button clickable; otherwise the button is disabled and
     * shows the granted text. For example, with camera granted and storage and microphone denied,
     * two buttons stay enabled and the screen stays open.
     */
    private void checkCameraRecordPermission() {
        if (checkPermission(this, Manifest.permission.CAMERA)) {
            tv_camera_permission.setEnabled(true);

        } else {
            tv_camera_permission.setEnabled(false);
            tv_camera_permission.setText("已开启使用相机权限");
        }
        if (checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            tv_pic_permission.setEnabled(true);
        } else {
            tv_pic_permission.setEnabled(false);
            tv_pic_permission.setText("已开启使用相册权限");
        }
        if (checkPermission(this, Manifest.permission.RECORD_AUDIO)) {
            tv_mic_permission.setEnabled(true);
        } else {
            tv_mic_permission.setEnabled(false);
            tv_mic_permission.setText("已开启使用麦克风权限");
        }
        // Success is reported only when all three buttons are disabled, that is, when every
        // permission is granted.
        if(!tv_camera_permission.isEnabled() && !tv_mic_permission.isEnabled() && !tv_pic_permission.isEnabled()){
            setResult(Activity.RESULT_OK);
            finish();
        }


    }

    private String[] cameraPermiss;
    private String[] recordPermiss;
    private String[] writePermiss;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted before the user answered;
        // nothing changes then.
        if (grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case CAMERAPERMISSION:
                // Each request carries a single permission, so only the first entry is read.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    tv_camera_permission.setEnabled(false);
                    tv_camera_permission.setText("已开启使用相机权限");
                    // This repeats the all-granted check so that granting the last missing
                    // permission closes the screen at once, without waiting for another resume.
                    if(!tv_camera_permission.isEnabled() && !tv_mic_permission.isEnabled() && !tv_pic_permission.isEnabled()){
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                } else {
                    // On denial a dialog points the user to system settings; the button stays
                    // enabled so the request can be tried again.
                    showPermissionDialog("无法使用相机", "请到手机的设置-权限管理-米橙提醒-开启相机权限");
                }
                break;
            case RECORDAUDIOPERMISSION:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    tv_mic_permission.setEnabled(false);
                    tv_mic_permission.setText("已开启使用麦克风权限");
                    if(!tv_camera_permission.isEnabled() && !tv_mic_permission.isEnabled() && !tv_pic_permission.isEnabled()){
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                } else {
                    showPermissionDialog("无法使用麦克风", "请到手机的设置-权限管理-米橙提醒-开启录音权限");
                }
                break;
            case WRITEPERMISSION:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    tv_pic_permission.setEnabled(false);
                    tv_pic_permission.setText("已开启使用相册权限");
                    if(!tv_camera_permission.isEnabled() && !tv_mic_permission.isEnabled() && !tv_pic_permission.isEnabled()){
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                } else {
                    showPermissionDialog("无法使用相册", "请到手机的设置-权限管理-米橙提醒-开启读写手机存储权限");
                }
                break;
            default:
                break;
        }
    }

    // 返回 true 表示该权限尚未授予
    private static boolean checkPermission(Context context, String Permission) {
        // Any state other than PERMISSION_DENIED counts as granted here.
        if (ContextCompat.checkSelfPermission(context, Permission) ==
                PackageManager.PERMISSION_DENIED) {
            return true;
        }
        return false;
    }


}
